/*
 * Relays a native payment component's callbacks to the Flutter side. Results and errors become
 * RESULT lifecycle events tagged with componentId and sent through PaymentFlutterApi. Actions go
 * to the injected actionHandler, and dismissal goes to cancelCallback. Permission requests,
 * action-data interception and state changes get fixed answers. Only onError, onLoadingChanged and
 * onResult can be overridden by subclasses.
 */
package app.flutter.component

import callbacks.ComponentCallback
import callbacks.ComponentResult
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.action.Action
import componenterrors.ComponentError
import continuations.PermissionContinuation
import mappers.OrderMapper
import payment.CompletionData
import app.payment.CompletionStatus
import app.payment.ComponentLifecycleEvent
import payment.LifecycleEventData
import payment.PaymentDetails
import payment.PaymentFlutterApi
import paymenterrors.CancelledError
import paymenterrors.PaymentError
import permissionresults.PermissionResult
import permissions.PermissionRequest
import states.ComponentState

internal open class FlutterComponentListener(
    private val componentFlutterApi: PaymentFlutterApi,
    private val componentId: String,
    private val actionHandler: (action: Action) -> Unit,
    private val cancelCallback: () -> Unit,
) : ComponentCallback {

    override fun onError(componentError: ComponentError) {
        // The cast throws ClassCastException unless the component's error is a PaymentError.
        val error = componentError.error as PaymentError

        // Either signal alone means cancellation: a CancelledError with any message, or any error
        // whose message contains "Payment canceled", yields CANCELLED_BY_USER; everything else is
        // ERROR.
        val completionStatus = when {
            componentError.errorMessage.contains("Payment canceled") || error is CancelledError ->
                CompletionStatus.CANCELLED_BY_USER
            else -> CompletionStatus.ERROR
        }

        // The reason is the error's toString() form, and the empty trailing lambda ignores the
        // send's completion.
        componentFlutterApi.sendLifecycleEvent(
            LifecycleEventData(
                event = ComponentLifecycleEvent.RESULT,
                componentId = componentId,
                completionData = CompletionData(
                    completionStatus = completionStatus,
                    reason = error.toString(),
                ),
            ),
        ) {}
    }

    final override fun handlePermissionRequest(permissionRequest: PermissionRequest) {
        // The continuation is resumed at once with PERMISSION_REQUEST_NOT_HANDLED, so the
        // requester is never left waiting for a permission answer.
        val continuation = permissionRequest.continuation as PermissionContinuation
        continuation.resumeWith(PermissionResult.PERMISSION_REQUEST_NOT_HANDLED)
    }

    final override fun shouldInterceptActionData(actionComponentData: ActionComponentData): Boolean {
        // we don't need to intercept any action data
        return false
    }

    final override fun onStateChanged(state: ComponentState) {
        // no-op
    }

    final override fun onStateDismissed(state: ComponentState): Boolean {
        // Dismissing the component counts as cancellation, and the method always returns false.
        cancelCallback()
        return false
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // no-op
    }

    final override fun dispatchAction(action: Action) {
        actionHandler(action)
    }

    override fun onResult(componentResult: ComponentResult) {
        // On success, FINISHED is sent with the result's fields copied across; the order is mapped
        // only when present, otherwise it stays null.
        componentFlutterApi.sendLifecycleEvent(
            LifecycleEventData(
                event = ComponentLifecycleEvent.RESULT,
                componentId = componentId,
                completionData = CompletionData(
                    completionStatus = CompletionStatus.FINISHED,
                    paymentDetails = PaymentDetails(
                        pspReference = componentResult.pspReference,
                        resultCode = componentResult.resultCode,
                        merchantReference = componentResult.merchantReference,
                        details = componentResult.details,
                        order = componentResult.order?.let(OrderMapper::toPaymentOrder),
                    ),
                ),
            ),
        ) {}
    }
}
