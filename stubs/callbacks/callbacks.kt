// Stand-in for the payment SDK's component callback and the result it reports, and the Flutter engine's default method call handlers.
package callbacks

import channel.MethodCallHandler
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.OrderResponse
import com.adyen.checkout.components.core.action.Action
import componenterrors.ComponentError
import permissions.PermissionRequest
import states.ComponentState

/** What a payment component reports to whoever created it. */
interface ComponentCallback {
    fun onError(componentError: ComponentError)

    fun handlePermissionRequest(permissionRequest: PermissionRequest)

    fun shouldInterceptActionData(actionComponentData: ActionComponentData): Boolean

    fun onStateChanged(state: ComponentState)

    fun onStateDismissed(state: ComponentState): Boolean

    fun onLoadingChanged(isLoading: Boolean)

    fun dispatchAction(action: Action)

    fun onResult(componentResult: ComponentResult)
}

data class ComponentResult(
    val resultCode: String?,
    val pspReference: String? = null,
    val merchantReference: String? = null,
    val details: Map<String, Any?>? = null,
    val order: OrderResponse? = null,
)

/** The engine's default handler of a system channel, one per kind. */
class MessageCallback(@JvmField val kind: Int) : MethodCallHandler
