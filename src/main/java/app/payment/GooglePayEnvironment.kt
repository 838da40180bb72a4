package app.payment

/** The Google Pay environment the host asks for. */
enum class GooglePayEnvironment { TEST, PRODUCTION }
