/*
 * Drives DelegatingCallback and DelegatingHandler, whose behaviour is chosen by the int passed
 * with their target, through host calls, finished tasks and sign-in callbacks. answer hands a
 * reply object to the code under test and blocks on a future that the reply completes, so work
 * done on another thread is still seen. complete builds a task already finished with a value or an
 * exception. It hands that task to the OnCompleteListener the target function returns when given
 * an Sb.i_2 around the reply.
 */
package app.payment.flow

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskCompletionSource
import io.flutter.plugins.firebase.auth.l_2
import io.flutter.plugins.firebase.auth.u_2
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class DelegatingCallbackTest {

    private fun answer(call: (L.a_2) -> Unit): List<*> {
        val reply = CompletableFuture<Any?>()
        call(L.a_2 { reply.complete(it) })
        // The timeout turns a reply that never arrives into a TimeoutException instead of a hung
        // test.
        return reply.get(5, TimeUnit.SECONDS) as List<*>
    }

    private fun complete(target: (Sb.i_2) -> Any, value: Any?, error: Exception? = null) = answer {
        val task = TaskCompletionSource<Any?>().apply { if (error == null) setResult(value) else setException(error) }.task
        (target(Sb.i_2(ArrayList(), it, 0)) as OnCompleteListener<Any?>).onComplete(task)
    }

    @Test
    fun hostCallsRunOnThePoolAndAnswerTheReply() {
        // A value from the host object becomes a one-element reply; an exception it throws becomes
        // a reply whose first element is the exception's simple class name.
        assertEquals(listOf("token"), answer { DelegatingCallback(object : Sb.l_2 { override fun a() = "token" }, 0).d(null, it) })
        val down = object : Sb.l_2 { override fun a() = throw IllegalStateException("down") }
        assertEquals("IllegalStateException", answer { DelegatingCallback(down, 0).d(null, it) }[0])
        // DelegatingHandler case 0 takes its arguments as a list and replies a single null.
        assertEquals(listOf(null), answer { DelegatingHandler(object : Sb.j_2 { override fun a() = 1 }, 0).d(arrayListOf("uid", true), it) })
    }

    @Test
    fun taskOutcomesBecomeReplies() {
        // Case 11 replies null whatever the task value, case 26 turns a Ka.L_2 result into a
        // two-element list, and case 28 forwards a string result.
        assertEquals(listOf(null), complete({ DelegatingCallback(it, 11) }, "ignored"))
        assertEquals(listOf(listOf("u1", true)), complete({ DelegatingCallback(it, 26) }, Ka.L_2("u1", true)))
        assertEquals(listOf("https://x"), complete({ DelegatingCallback(it, 28) }, "https://x"))
        // A failed task replies the code unknown, the exception message and a null third element.
        assertEquals(listOf("unknown", "boom", null), complete({ DelegatingCallback(it, 27) }, null, Exception("boom")))
        // info reads the a and b fields of the u_2 reply. Code 2 gives RECOVER_EMAIL with both
        // emails, 0 gives PASSWORD_RESET with one email, and 1 gives VERIFY_EMAIL with none.
        fun info(code: Int, email: Ja.a_2?) = (complete({ DelegatingCallback(it, 0) }, Ka.K_2(code, email))[0] as u_2).let { listOf(it.a, it.b!!.a, it.b!!.b) }
        assertEquals(listOf(l_2.RECOVER_EMAIL, "new@x", "old@x"), info(2, Ka.H_2("new@x", "old@x")))
        assertEquals(listOf(l_2.PASSWORD_RESET, "a@x", null), info(0, Ja.a_2("a@x")))
        assertEquals(listOf(l_2.VERIFY_EMAIL, null, null), info(1, null))
        // An unmapped code such as 3 leaves operation null, and building the reply throws
        // IllegalStateException.
        val unknown = assertThrows(IllegalStateException::class.java) { info(3, Ja.a_2("x")) }
        assertEquals("Nonnull field \"operation\" is null.", unknown.message)
    }

    @Test
    fun signInOutcomesAreReported() {
        var outcome: Result<Any?>? = null
        val callback: (Result<Any?>) -> Unit = { outcome = it }
        // Reads code and message from the Ub.e_2 exception carried by the last reported Result.
        fun error() = (outcome!!.exceptionOrNull() as Ub.e_2).let { listOf(it.code, it.message) }
        // Failures keep the exception message and use a code naming the operation: case 15 gives
        // clearAuthorizationToken failed, case 1 revokeAccess failed.
        DelegatingCallback(callback, 15).onFailure(Exception("offline"))
        assertEquals(listOf("clearAuthorizationToken failed", "offline"), error())
        DelegatingCallback(callback, 1).onFailure(Exception("gone"))
        assertEquals(listOf("revokeAccess failed", "gone"), error())
        // Case 0 of DelegatingHandler reports failure as a successful Result holding an
        // AUTHORIZE_FAILURE value rather than as an exception.
        DelegatingHandler(callback, 0).onFailure(Exception("denied"))
        assertEquals(Ub.a_2(Ub.c_2.AUTHORIZE_FAILURE, "denied", null), outcome!!.getOrNull())
        // Case 17 ignores the success value and completes with Unit.
        DelegatingHandler(callback, 17).onSuccess("ignored")
        assertEquals(Result.success(Unit), outcome)
        val seen = ArrayList<Any?>()
        val function: (Any?) -> Any? = { seen.add(it) }
        // Each listed case hands its success value straight to the function, so seen keeps the
        // values in call order.
        listOf(4, 6, 0).forEach { DelegatingCallback(function, it).onSuccess(it) }
        listOf(3, 9, 0).forEach { DelegatingHandler(function, it).onSuccess(-it) }
        assertEquals(listOf(4, 6, 0, -3, -9, 0), seen)
    }
}
