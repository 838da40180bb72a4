package focus

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import blikpayment.BlikDelegate
import com.google.android.material.textfield.TextInputLayout

/** The BLIK code input: its field shows the code's validation error once it loses focus. */
class BlikInputView(context: Context, @JvmField val blikDelegate: BlikDelegate) : LinearLayout(context) {
    @JvmField val binding = BlikInputBinding(EditText(context), TextInputLayout(context))
    @JvmField val localizedContext: Context = context

    init {
        binding.c.addView(binding.b)
        addView(binding.c)
        binding.b.onFocusChangeListener = FocusChangeDelegate(this, 0)
    }
}

/** b is the code's text field, c its layout. */
class BlikInputBinding(@JvmField val b: EditText, @JvmField val c: TextInputLayout)
