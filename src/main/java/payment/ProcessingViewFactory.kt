/*
 * Creates a view for the one view type it recognises: `IdealViewType` yields a
 * `ProcessingPaymentView`, and any other type throws `IllegalArgumentException`. Inflation is left
 * to the `ViewFactory` default.
 */
package payment

import android.content.Context
import android.view.LayoutInflater

import com.adyen.checkout.ui.core.internal.ui.view.ProcessingPaymentView

import views.PlatformView
import views.ViewFactory
import views.ViewType

class ProcessingViewFactory : ViewFactory {

    override fun createView(viewType: ViewType, context: Context): PlatformView = when (viewType) {
        IdealViewType -> ProcessingPaymentView(context)
        else -> throw IllegalArgumentException("Unsupported view type")
    }

    override fun inflateView(type: ViewType, inflater: LayoutInflater): PlatformView =
        super.inflateView(type, inflater)
}
