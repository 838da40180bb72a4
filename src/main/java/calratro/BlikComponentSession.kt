package calratro

import androidx.fragment.app.FragmentActivity
import dispose.OnDisposeCallback
import flutterapi.ComponentFlutterApi
import functions.Transformation
import session.SessionListener

/** The session-backed BLIK view. */
class BlikComponentSession(
    creationParams: Map<*, *>,
    activity: FragmentActivity,
    flutterApi: ComponentFlutterApi,
    onDispose: OnDisposeCallback,
    setCurrentComponent: Transformation<Any?, Any?>,
    val sessionListener: SessionListener,
) : BaseBlikComponent(creationParams, activity, flutterApi, onDispose, setCurrentComponent)
