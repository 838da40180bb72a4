package flutterapi

/** The component API is the payment Flutter API under another name. */
typealias ComponentFlutterApi = payment.PaymentFlutterApi
