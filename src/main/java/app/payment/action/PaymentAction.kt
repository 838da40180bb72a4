package app.payment.action

/** What the host asks of a running payment flow. */
enum class PaymentAction { STOP }
