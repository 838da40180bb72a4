package calratro

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import dispose.OnDisposeCallback
import flutterapi.ComponentFlutterApi
import io.flutter.plugin.platform.PlatformView

/** A platform view that shows one payment component; its values come from the creation params. */
abstract class ComponentPlatformView(
    val creationParams: Map<*, *>,
    val activity: FragmentActivity,
    val flutterApi: ComponentFlutterApi,
    val onDispose: OnDisposeCallback,
    val setCurrentComponent: (Any?) -> Any?,
) : PlatformView {
    val componentId = creationParams["componentId"] as String? ?: ""
    val paymentMethodString = creationParams["paymentMethod"] as String? ?: ""
    val checkoutConfiguration = creationParams["checkoutConfiguration"] as Map<*, *>?
    val componentWrapper = ComponentWrapper(activity)

    override fun getView(): View = componentWrapper

    // The Flutter side learns which component's view is gone.
    override fun dispose() = onDispose(componentId)
}

/** The view that holds the payment component for its lifecycle owner. */
class ComponentWrapper(context: Context) : FrameLayout(context) {
    var component: Any? = null
        private set
    var lifecycleOwner: FragmentActivity? = null
        private set

    fun add(component: Any, lifecycleOwner: FragmentActivity) {
        this.component = component
        this.lifecycleOwner = lifecycleOwner
    }
}
