// Stand-in for the payment SDK's swipe-to-reveal layout.
package com.adyen.checkout.ui.core.internal.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class AdyenSwipeToRevealLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
