/*
 * Exercises CallbackResultHandler, which turns a result into the single list it sends to its reply
 * function, with the layout chosen by the case number it was built with. The reply helper builds a
 * handler, feeds it m_2(result) and returns the one value sent. The tests then cover plain values,
 * BridgeError, ComponentBridgeError and any other throwable.
 */
package app.payment

import app.bridge.BridgeError
import app.componentbridge.ComponentBridgeError
import app.replies.ErrorReplies
import fc.l_2
import fc.m_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CallbackResultHandlerTest {

    private fun reply(case: Int, result: Any?): List<Any?> {
        val sent = mutableListOf<Any?>()
        // invoke must return Unit and call the reply function exactly once; no send or a second
        // send fails the size check.
        assertSame(Unit, CallbackResultHandler({ sent += it }, case).invoke(m_2(result)))
        assertEquals(1, sent.size)
        @Suppress("UNCHECKED_CAST")
        return sent[0] as List<Any?>
    }

    @Test
    fun valueIsRepliedAsOneElementList() {
        val result = ReplyResult()
        assertEquals(listOf(result), reply(0, result))
        // Case 1 replies a null element whatever the value, while cases 0 and 7 pass the value
        // through, even when it is itself a list.
        assertEquals(listOf(null), reply(1, "ignored"))
        assertEquals(listOf(listOf("a")), reply(7, listOf("a")))
    }

    @Test
    fun bridgeErrorGivesCodeAndMessageInCasesOneToFive() {
        val error = BridgeError("E1", "bad")
        // Case 2 gives code, message and a null third slot, and case 0 matches
        // ErrorReplies.wrapError. At case 6 a BridgeError is handled like any throwable, so its
        // simple class name comes first.
        assertEquals(listOf("E1", "bad", null), reply(2, l_2(error)))
        assertEquals(ErrorReplies.wrapError(error), reply(0, l_2(error)))
        assertEquals("BridgeError", reply(6, l_2(error))[0])
    }

    @Test
    fun componentBridgeErrorGivesCodeAndMessageInCaseSixOnwards() {
        val error = ComponentBridgeError("C1", "broken")
        // Case 42 shows the ComponentBridgeError layout reaches well past six, while case 5 falls
        // back to the class name.
        assertEquals(listOf("C1", "broken", null), reply(42, l_2(error)))
        assertEquals("ComponentBridgeError", reply(5, l_2(error))[0])
    }

    @Test
    fun otherThrowableGivesNameTextAndStackTrace() {
        val error = IllegalStateException("boom", RuntimeException("root"))
        val list = reply(3, l_2(error))
        // Other throwables give the simple class name, then toString, then a details string that
        // starts with the cause and contains stack frames of this test class.
        assertEquals(listOf("IllegalStateException", error.toString()), list.take(2))
        val details = list[2] as String
        assertTrue(details.startsWith("Cause: java.lang.RuntimeException: root, Stacktrace: "))
        assertTrue(details.contains("CallbackResultHandlerTest"))
    }
}
