/*
 * Defines the three messages the component bridge exchanges: a lifecycle event, its optional
 * completion data, and that data's optional payment details. Each class turns into a list of its
 * fields in constructor order and back through fromList, which reads the same positions, so the
 * two must change together.
 */
package payment

import app.payment.CompletionStatus
import app.payment.ComponentLifecycleEvent

/** A component's lifecycle event as the Flutter bridge sends it: a list of its fields. */
data class LifecycleEventData(
    val event: ComponentLifecycleEvent,
    val componentId: String,
    val completionData: CompletionData? = null,
) {
    fun toList(): List<Any?> = listOf(event, componentId, completionData)

    companion object {
        // Throws ClassCastException when an element has the wrong type, and
        // IndexOutOfBoundsException when the list has fewer than three elements.
        fun fromList(list: List<Any?>) = LifecycleEventData(list[0] as ComponentLifecycleEvent, list[1] as String, list[2] as CompletionData?)
    }
}

/** How a component's payment ended, with the reason or the payment details. */
data class CompletionData(
    val completionStatus: CompletionStatus,
    val reason: String? = null,
    val paymentDetails: PaymentDetails? = null,
) {
    fun toList(): List<Any?> = listOf(completionStatus, reason, paymentDetails)

    companion object {
        fun fromList(list: List<Any?>) = CompletionData(list[0] as CompletionStatus, list[1] as String?, list[2] as PaymentDetails?)
    }
}

data class PaymentDetails(
    val pspReference: String?,
    val resultCode: String?,
    val merchantReference: String?,
    val details: Map<String, Any?>?,
    val order: Map<String, Any?>?,
) {
    fun toList(): List<Any?> = listOf(pspReference, resultCode, merchantReference, details, order)

    companion object {
        // The map casts are unchecked, so their key and value types are not verified here.
        @Suppress("UNCHECKED_CAST")
        fun fromList(list: List<Any?>) =
            PaymentDetails(list[0] as String?, list[1] as String?, list[2] as String?, list[3] as Map<String, Any?>?, list[4] as Map<String, Any?>?)
    }
}
