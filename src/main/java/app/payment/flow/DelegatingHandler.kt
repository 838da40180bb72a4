/*
 * Mirrors DelegatingCallback for another set of callback interfaces. Each override casts target to
 * the type its interface needs, then forwards or adapts the call. kind chooses a branch only in g,
 * o and onSuccess. d queues work on FlutterFirebasePlugin's cached thread pool and passes
 * completion to DelegatingCallback kind 11. In the other direction, DelegatingCallback.d ends in
 * this class's onComplete.
 */
package app.payment.flow


import E7.M_2

import F.I_2
import F.V_2

import H1.o_2

import N.m_2

import S9.v_2

import Vb.r_2
import Vb.s_2
import Vb.w_2

import android.content.Context
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.search.SearchView
import com.google.android.material.textfield.TextInputLayout

import d8.u_2

import h1.S_2

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin

import java.io.File
import java.util.ArrayList
import java.util.concurrent.Executor

import k1.E_2

import ma.H_2
import ma.K_2
import ma.c0_2

import n9.e1_2
import n9.q7_2

import o9.L2_2
import o9.U2_2

import org.json.JSONException
import org.json.JSONObject

import ya.p_2

class DelegatingHandler(
    val target: Any?,
    val kind: Int
) : u_2, OnSuccessListener<Any?>, Y.j_2, o_2, Nb.c_2, M1.h_2, OnCompleteListener<Any?>, Nb.b_2, La.e_2, OnFailureListener, r_2, v_2, dc.c_2, v0.b_2, la.e_2 {
    /**
     * The saved state is read under the Z lock, but the path work runs outside it. When c.b
     * returns a different non-null path, the original file is deleted: "a.jpg" becoming "b.jpg"
     * deletes a.jpg and reports b.jpg. A null result is still reported, and with no saved state, s
     * passes through.
     */
    override fun a(s: String?) {
        val request = target as s_2?
        val requestState: w_2?
        synchronized(request!!.Z) {
            val lastRequest: M_2? = request.Y
            requestState = if (lastRequest == null) null else lastRequest.b as w_2?
        }
        if (requestState != null) {
            val optimizedPath = request.c.b(s, requestState.a, requestState.b, requestState.c.toInt())
            if (optimizedPath != null && optimizedPath != s) {
                File(s!!).delete()
            }
            request.f(optimizedPath)
        } else {
            request.f(s)
        }
    }

    /**
     * Only checks the target type; the input itself is returned, cast to g2.s_2.
     */
    override fun apply(input: Any?): Any? {
        target as g2.j_2
        return input as g2.s_2?
    }

    /**
     * Returns true when the view is an instance of any listed class. An empty array gives false,
     * and a null entry throws.
     */
    override fun b(view: View?): Boolean {
        val allowedFocusedTypes = target as Array<Class<*>?>?
        for (type in allowedFocusedTypes!!) {
            if (type!!.isInstance(view)) {
                return true
            }
        }
        return false
    }

    /**
     * Multiplies before dividing: j = 2,000,000 with e = 30 gives 60, which goes to E_2.k along
     * with 0 and the target's j - 1. A large j times e can overflow Long.
     */
    override fun c(j: Long): Long {
        val action = target as M1.u_2?
        return E_2.k(
            j * action!!.e / 1000000L,
            0L,
            action.j - 1L
        )
    }

    /**
     * Expects a list whose first entry is a String and whose second is a Boolean. The queued
     * Sb.b_2 completes source; DelegatingCallback kind 11 then calls the wrapper's b on success,
     * or a with the exception.
     */
    override fun d(message: Any?, reply: L.a_2?) {
        val pigeon = target as Sb.j_2?
        val wrapped: ArrayList<Any?> = ArrayList<Any?>()
        val params = message as ArrayList<*>?
        val userId = params!![0] as String?
        val notify = params[1] as Boolean?
        val callback = Sb.i_2(wrapped, reply, 1)
        pigeon as Sb.e_2
        val source = TaskCompletionSource<Any?>()
        FlutterFirebasePlugin.cachedThreadPool.execute(Sb.b_2(userId, notify, source, 0))
        source.task.addOnCompleteListener(DelegatingCallback(callback, 11))
    }

    /**
     * A null reply, or one whose "handled" field can't be read, reports false. The answer goes to
     * the Ae.c_2 held by the nested DelegatingHandler, not to this target.
     */
    override fun e(message: Any?) {
        val responder = target as DelegatingHandler?
        var handled = false
        if (message != null) {
            try {
                val json = message as JSONObject?
                handled = json!!.getBoolean("handled")
            } catch (e: JSONException) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
            }
        }
        (responder!!.target as Ae.c_2?)!!.i(handled)
    }

    /**
     * Start and end padding swap in right-to-left layouts, then insets.i() and insets.j() are
     * added. With a = 16, c = 8, i() = 24 and j() = 0, LTR gives left 40 and right 8, and RTL
     * gives left 32 and right 16. b and d are kept.
     */
    override fun f(view: View?, insets: WindowInsetsCompat?, initialPadding: I1.h_2?): WindowInsetsCompat? {
        val searchView = target as SearchView?
        val toolbar: View = searchView!!.g
        val isRtl: Boolean = S9.r_2.j(toolbar)
        val leftPadding: Int = if (isRtl) initialPadding!!.c else initialPadding!!.a
        val rightPadding: Int = if (isRtl) initialPadding.a else initialPadding.c
        toolbar.setPadding(
            leftPadding + insets!!.i(),
            initialPadding.b,
            rightPadding + insets.j(),
            initialPadding.d
        )
        return insets
    }

    /**
     * Works like DelegatingCallback.g, but on the layouts at delegate.a.d, or delegate.a.c by
     * default. Kind 1 passes 0 to C7.a_2, where DelegatingCallback kind 2 passes 1.
     */
    override fun g(text: Editable?) {
        when (kind) {
            12 -> {
                val delegate = this.target as O5.c_2
                val msg = delegate.c
                val msg2 = E6.g(delegate, 6)
                (msg as L5.c_2).a(msg2)
                L2_2.b(delegate.a.d as TextInputLayout?)
            }
            1 -> {
                val delegate = this.target as C7.b_2
                val msg = delegate.c
                val msg2 = C7.a_2(delegate, 0)
                (msg as A7.b_2).a(msg2)
                L2_2.b(delegate.a.d as TextInputLayout?)
            }
            else -> {
                val delegate = this.target as Z3.b_2
                val msg = delegate.c
                msg.a(E6.g(delegate, 17))
                L2_2.b(delegate.a.c as TextInputLayout?)
            }
        }
    }

    /**
     * Adds one element per index below other.a, so params needs at least that many entries; when
     * other.a is zero, builder.f() gets nothing.
     */
    override fun h(
        pos: Int,
        other: S_2?,
        params: IntArray?
    ): c0_2? {
        val viewPort = target as H1.j_2?
        val builder: H_2 = K_2.r()
        for (p in 0..<other!!.a) {
            builder.b(H1.g(pos, other, p, viewPort, params!![p]))
        }
        return builder.f()
    }

    /**
     * Each dependency comes from p before Ta.c_2 is built; the executor is resolved against
     * moduleInstance, and a missing Ga.h_2 throws on the !! first.
     */
    override fun k(p: p_2?): Any? {
        val moduleInstance = target as La.s_2?
        val context = p!!.a(Context::class.java) as Context?
        val corePlugin = p.a(Ga.h_2::class.java) as Ga.h_2?
        val messageDelegate = corePlugin!!.f()
        val heartBeatConsumers = p.d(La.s_2.a(Ta.d_2::class.java))
        val userAgentProvider = p.b(Xa.b_2::class.java)
        val executor = p.f(moduleInstance) as Executor?
        return Ta.c_2(
            context,
            messageDelegate,
            heartBeatConsumers,
            userAgentProvider,
            executor
        )
    }

    /**
     * Kind 6 stores i as f under the a lock; kind 5 stores e under the request's a lock; kind 8
     * attaches A1.H_2(i, 11) to the future on e1_2.a(); other kinds store i in p. Each returns a
     * label.
     */
    override fun o(i: Y.i_2?): Any? {
        when (this.kind) {
            6 -> {
                val deferrableSurface: V_2? = target as V_2?
                synchronized(deferrableSurface!!.a) {
                    deferrableSurface.f = i
                }
                return "DeferrableSurface-close(" + this.target + ")"
            }
            5 -> {
                val request = target as I_2?
                synchronized(request!!.a) {
                    request.e = i
                    return "CameraRepository-deinit"
                }
            }
            8 -> {
                val future = target as qa.b_2?
                val listener = A1.H_2(i, 11)
                future!!.a(listener, e1_2.a())
                return "transformVoidFuture [" + this.target + "]"
            }
            else -> {
                val future: m_2? = target as m_2?
                future!!.p = i
                return "SettableFuture hashCode: " + future.hashCode()
            }
        }
    }

    /**
     * Ignores kind and passes the result or raw exception on, without the n3_2.c conversion that
     * DelegatingCallback.onComplete applies.
     */
    override fun onComplete(task: Task<Any?>) {
        val callback = target as Sb.i_2?
        if (task.isSuccessful) {
            callback!!.c(task.result)
        } else {
            callback!!.a(task.exception)
        }
    }

    /**
     * Every failure becomes an AUTHORIZE_FAILURE Ub.a_2 carrying the exception's message, with
     * null in the third slot.
     */
    override fun onFailure(e: Exception) {
        q7_2.b(
            target as ((Result<Any?>) -> Unit)?,
            Ub.a_2(
                Ub.c_2.AUTHORIZE_FAILURE,
                e.message,
                null
            )
        )
    }

    /**
     * Kind 3 routes through a static helper on CredentialProviderPlayServicesImpl; kind 9 and
     * unlisted kinds invoke the target function with the result.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            3 -> CredentialProviderPlayServicesImpl.`$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc`(
                target as Function1<Any?, Any?>?,
                result
            )
            9 -> {
                val event = target as Function1<Any?, Any?>?
                event!!.invoke(result)
            }
            // Kinds 17 and 18 ignore the result and report success with Unit.
            17, 18 -> {
                val callback = target as ((Result<Any?>) -> Unit)?
                callback!!.invoke(Result.success(Unit))
            }
            else -> {
                val event = target as Function1<Any?, Any?>?
                event!!.invoke(result)
            }
        }
    }

    /**
     * Acts only when h is set and U2_2.a is false for it. In that case, d gets
     * IMPORTANT_FOR_ACCESSIBILITY_NO while exploration is enabled, and
     * IMPORTANT_FOR_ACCESSIBILITY_YES otherwise.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val endIconDelegate = target as fa.h_2?
        val autoCompleteTextView: AutoCompleteTextView? = endIconDelegate!!.h
        if (autoCompleteTextView != null && !U2_2.a(autoCompleteTextView)) {
            ViewCompat.k0(
                endIconDelegate.d,
                if (enabled) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
            )
        }
    }
}
