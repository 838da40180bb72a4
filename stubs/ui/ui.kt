// Stand-in for the payment SDK's country picker view: a plain list layout.
package ui

import android.content.Context
import android.widget.LinearLayout
import componentview.ComponentView

class CountryView(context: Context) : LinearLayout(context), ComponentView {
    override fun attach(delegate: delegates.CheckoutDelegate, lifecycleOwner: androidx.lifecycle.LifecycleOwner, localizedContext: Context) {}

    override fun getView() = this

    override fun dispose() {}
}
