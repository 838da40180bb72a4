// Stand-in for Material Components' text fields (com.google.android.material.textfield).
package com.google.android.material.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A layout around a text field that can show an error below it. */
open class TextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var isErrorEnabled = false
    /** Setting an error turns the error display on. */
    var error: CharSequence? = null
        set(value) {
            field = value
            if (value != null) isErrorEnabled = true
        }
}
