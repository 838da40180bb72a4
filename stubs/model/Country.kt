// Stand-in for the payment SDK's country model.
package model

data class Country(val code: String, val name: String, val isSelected: Boolean = false)
