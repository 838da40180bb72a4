package app.payment.handler

/** A handler of the values an observer sees. */
interface ObservedValueHandler : (Any?) -> Unit
