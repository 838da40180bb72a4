// Stand-in for Cash App Pay's UI library: its branded button.
package app.cash.paykit.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/** The Cash App Pay button: a plain button. */
class CashAppPayButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Button(context, attrs)
