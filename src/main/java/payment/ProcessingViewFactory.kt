package payment

import android.content.Context
import android.view.LayoutInflater

import b8.L_2
import b8.l_2
import b8.m_2

import com.adyen.checkout.ui.core.internal.ui.view.ProcessingPaymentView

import o9.j_2

class ProcessingViewFactory : L_2 {

    /**
     * IdealViewType is the only supported type, and any other type throws
     * IllegalArgumentException.
     */
    override fun createView(viewType: m_2, context: Context): l_2 = when (viewType) {
        IdealViewType -> ProcessingPaymentView(context)
        else -> throw IllegalArgumentException("Unsupported view type")
    }

    override fun createViewWithInflater(viewType: m_2, inflater: LayoutInflater): l_2 =
        j_2.a(this, viewType, inflater)
}
