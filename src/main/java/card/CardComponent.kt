package card

import androidx.fragment.app.FragmentActivity
import dispose.OnDisposeCallback
import flutterapi.ComponentFlutterApi
import functions.Transformation

/** The standalone card view; ComponentSessionHandler gives it its payment component. */
class CardComponent(
    creationParams: Map<*, *>,
    activity: FragmentActivity,
    flutterApi: ComponentFlutterApi,
    onDispose: OnDisposeCallback,
    setCurrentComponent: Transformation<Any?, Any?>,
) : BaseCardComponent(creationParams, activity, flutterApi, onDispose, setCurrentComponent)
