// Stand-in for the Flutter engine's method calls (renamed package).
package calls

import replies.Reply

class MethodInvocation(val method: String, val arguments: Any?)

interface InvocationHandler {
    fun complete(call: MethodInvocation, reply: Reply?)
}
