package card

import androidx.fragment.app.FragmentActivity
import dispose.OnDisposeCallback
import flutterapi.ComponentFlutterApi
import functions.Transformation
import session.SessionListener

/** The session-backed card view. */
class CardComponentSession(
    creationParams: Map<*, *>,
    activity: FragmentActivity,
    flutterApi: ComponentFlutterApi,
    onDispose: OnDisposeCallback,
    setCurrentComponent: Transformation<Any?, Any?>,
    val sessionListener: SessionListener,
) : BaseCardComponent(creationParams, activity, flutterApi, onDispose, setCurrentComponent)
