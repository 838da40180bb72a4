// Stand-in for the payment SDK's component error: the failure and its message.
package componenterrors

class ComponentError(val error: Throwable) {
    val errorMessage: String get() = error.message.orEmpty()
}
