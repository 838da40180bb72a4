package calratro

import androidx.fragment.app.FragmentActivity
import dispose.OnDisposeCallback
import flutterapi.ComponentFlutterApi
import session.SessionListener
import sessionprovider.ComponentSessionProvider

/** Keeps only the [dispatcher] callback of the values it is given. */
class ComponentRegistry(
    activity: FragmentActivity,
    flutterApi: ComponentFlutterApi?,
    provider: ComponentSessionProvider?,
    sessionListener: SessionListener?,
    onDispose: OnDisposeCallback?,
    val dispatcher: OnDisposeCallback?
)
