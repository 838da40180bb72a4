// Stand-in for the payment SDK's Cash App Pay component parameters.
package cashappparams

class CashAppPayComponentParams(val isCheckedByDefault: Boolean)
