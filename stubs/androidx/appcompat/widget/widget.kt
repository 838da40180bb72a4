// Stand-in for AndroidX AppCompat's widgets.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

/** AppCompat's switch: the platform switch. */
class SwitchCompat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Switch(context, attrs)
