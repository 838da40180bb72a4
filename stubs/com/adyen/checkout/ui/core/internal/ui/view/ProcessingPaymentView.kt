// Stand-in for the payment SDK's view of a payment in progress: a spinning progress bar.
package com.adyen.checkout.ui.core.internal.ui.view

import android.content.Context
import android.widget.ProgressBar
import componentview.ComponentView

class ProcessingPaymentView(context: Context) : ProgressBar(context), ComponentView {
    override fun attach(delegate: delegates.CheckoutDelegate, lifecycleOwner: androidx.lifecycle.LifecycleOwner, localizedContext: Context) {}

    override fun getView() = this

    override fun dispose() {}
}
