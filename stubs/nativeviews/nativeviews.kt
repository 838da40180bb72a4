// Stand-in for the Flutter plugin's native platform view: a plain frame for what the engine shows in it.
package nativeviews

import android.content.Context
import android.widget.FrameLayout
import componentview.ComponentView

class NativePlatformView(context: Context) : FrameLayout(context), ComponentView {
    override fun attach(delegate: delegates.CheckoutDelegate, lifecycleOwner: androidx.lifecycle.LifecycleOwner, localizedContext: Context) {}

    override fun getView() = this

    override fun dispose() {}
}
