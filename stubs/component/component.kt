// Stand-in for the payment SDK's component parameters (renamed package).
package component

import java.util.Locale

class CommonParams(val shopperLocale: Locale, val isCreatedByDropIn: Boolean)

class ComponentParams(
    val commonParams: CommonParams,
    val hideCvc: Boolean,
    val showToggle: Boolean,
    val isSubmitButtonVisible: Boolean
)
