package card

import androidx.fragment.app.FragmentActivity
import dispose.OnDisposeCallback
import flutterapi.ComponentFlutterApi

/** The standalone card view; ComponentSessionHandler gives it its payment component. */
class CardComponent(
    creationParams: Map<*, *>,
    activity: FragmentActivity,
    flutterApi: ComponentFlutterApi,
    onDispose: OnDisposeCallback,
    setCurrentComponent: (Any?) -> Any?,
) : BaseCardComponent(creationParams, activity, flutterApi, onDispose, setCurrentComponent)
