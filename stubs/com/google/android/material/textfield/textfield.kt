// Stand-in for Material Components' text fields (com.google.android.material.textfield).
package com.google.android.material.textfield

import android.content.Context
import android.widget.LinearLayout

/** A layout around a text field that can show an [error]. */
open class TextInputLayout(context: Context) : LinearLayout(context) {
    var error: CharSequence? = null
}
