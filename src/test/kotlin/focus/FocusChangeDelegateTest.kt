/*
 * Checks how BlikInputView's focus listener shows and clears the field error. The output data is
 * rebuilt from the mutable validation value each time the view asks for it.
 */
package focus

import org.robolectric.RuntimeEnvironment
import blikpayment.BlikOutputData
import common.FieldState
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FocusChangeDelegateTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheBlikErrorOnlyWhenLeavingAnInvalidField() {
        // The lambda reads validation on every call, so reassigning it below changes what the view
        // sees.
        var validation: Any = I4.p_2(android.R.string.cancel)
        val view = BlikInputView(context) { BlikOutputData(FieldState("12", validation)) }
        val field = view.binding.b
        field.onFocusChangeListener.onFocusChange(field, false)
        assertEquals(context.getString(android.R.string.cancel), view.binding.c.error)
        // Regaining focus clears the message and also turns the error state off.
        field.onFocusChangeListener.onFocusChange(field, true)
        assertNull(view.binding.c.error)
        assertFalse(view.binding.c.isErrorEnabled)
        // With this validation value, leaving the field shows no error.
        validation = I4.q_2
        field.onFocusChangeListener.onFocusChange(field, false)
        assertNull(view.binding.c.error)
    }
}
