package app.bridge

/** A value replied to the host (CallbackResultHandler case 2). */
class ReplyValue

/** A payload replied to the host (CallbackResultHandler case 5). */
class ReplyPayload

/** Builds a configured value; [kind] says which (ConfigProvider cases 1, 2 and 4 to 6). */
class ValueFactory(@JvmField val kind: Int)
