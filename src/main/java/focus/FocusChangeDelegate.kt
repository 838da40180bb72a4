/*
 * Routes focus changes from several kinds of view through one listener, with the `kind` fixed at
 * construction choosing which branch casts `target` and reacts. The input-field branches (0, 4 and
 * every other value) read the current validation result from the view's delegate. On gaining focus
 * they pass the view's `TextInputLayout` to `L2_2.b`. On losing focus with a `p_2` result they
 * pass that result's resource id, the view's localized context and the layout to `b3_2.v`. Kinds 1
 * to 3 update selection or end-icon state instead.
 */
package focus

import I4.p_2
import I4.q_2

import android.view.View
import android.widget.SearchView

import com.google.android.material.textfield.TextInputLayout

import fa.c_2
import fa.h_2

import n9.b3_2

import o9.L2_2

/**
 * Focus change listener shared by several views; [kind] selects the behaviour for [target].
 */
internal class FocusChangeDelegate(
    private val target: Any,
    private val kind: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Any `kind` outside 0 to 4, including negative values, reaches the last branch, so its
        // target must be a `q6.a_2` or the cast throws `ClassCastException`.
        when (kind) {
            0 -> {
                val blikView = target as BlikInputView
                val binding = blikView.binding
                val validation = blikView.blikDelegate.b().a.b
                if (hasFocus) {
                    // Focus gain is handled before the validation result is checked, so it runs
                    // whether the field is valid or not.
                    L2_2.b(binding.c as TextInputLayout)
                } else if (validation !is q_2) {
                    val reasonResId = (validation as p_2).a
                    val textInputLayout = binding.c as TextInputLayout
                    b3_2.v(blikView.localizedContext, reasonResId, "getString(...)", textInputLayout)
                }
            }
            1 -> {
                val searchView = target as SearchView
                searchView.isSelected = hasFocus
            }
            2 -> {
                val endIcon = target as c_2
                // This branch ignores `hasFocus`; the value passed to `t` comes from `u` on the
                // same object.
                endIcon.t(endIcon.u())
            }
            3 -> {
                val endIcon = target as h_2
                endIcon.l = hasFocus
                endIcon.q()
                // Only focus loss also calls `t(false)` and clears `m`, after `l` and `q()` have
                // run for both directions.
                if (!hasFocus) {
                    endIcon.t(false)
                    endIcon.m = false
                }
            }
            4 -> {
                val cardView = target as n4.p_2
                val binding = cardView.a
                val validation = cardView.cardDelegate.b().c.b
                if (hasFocus) {
                    L2_2.b(binding.f as TextInputLayout)
                } else if (validation is p_2) {
                    val textInputLayout = binding.f as TextInputLayout
                    b3_2.v(cardView.localizedContext, validation.a, "getString(...)", textInputLayout)
                }
            }
            else -> {
                val inputView = target as q6.a_2
                val binding = inputView.a
                val delegate = inputView.delegate
                val validation = ((delegate as o6.b_2).N.i() as p6.b_2).a.b
                if (hasFocus) {
                    L2_2.b(binding.d as TextInputLayout)
                } else if (validation is p_2) {
                    val textInputLayout = binding.d as TextInputLayout
                    b3_2.v(inputView.localizedContext, validation.a, "getString(...)", textInputLayout)
                }
            }
        }
    }
}
