package calratro

import androidx.fragment.app.FragmentActivity
import dispose.OnDisposeCallback
import flutterapi.ComponentFlutterApi

/** The standalone BLIK view; ComponentSessionHandler gives it its payment component. */
class BlikComponent(
    creationParams: Map<*, *>,
    activity: FragmentActivity,
    flutterApi: ComponentFlutterApi,
    onDispose: OnDisposeCallback,
    setCurrentComponent: (Any?) -> Any?,
) : BaseBlikComponent(creationParams, activity, flutterApi, onDispose, setCurrentComponent)
