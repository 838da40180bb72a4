package app.payment

/** A result replied to the host (CallbackResultHandler case 0). */
class ReplyResult

/** The shared defaults ConfigProvider gives for case 0. */
class SharedDefaults private constructor() {
    companion object {
        @JvmField
        val DEFAULT = SharedDefaults()
    }
}
