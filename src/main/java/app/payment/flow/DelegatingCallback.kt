/*
 * Adapts one target object to many single-method callback interfaces. Each override casts target
 * to the type that its interface needs and forwards the call, so the target must match the
 * interface the instance is registered under, or a ClassCastException, or a NullPointerException
 * on a !!, follows. The kind value chooses a branch only in g, o, onComplete, onFailure and
 * onSuccess; the other overrides ignore it. d and DelegatingHandler.d pair up: each queues work on
 * FlutterFirebasePlugin's cached thread pool and registers the other class as the task's
 * completion listener.
 */
package app.payment.flow


import F.V_2
import F.d0_2
import F.e0_2

import Ka.H_2
import Ka.K_2
import Ka.L_2

import N.o_2

import android.text.Editable
import android.view.View

import androidx.core.view.WindowInsetsCompat
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl

import com.adyen.checkout.components.core.PaymentMethod
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.search.SearchBar
import com.google.android.material.search.SearchView
import com.google.android.material.textfield.TextInputLayout

import d8.s_2
import d8.u_2

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin

import java.util.ArrayList
import java.util.Objects

import k1.q_2

import l1.t_2

import n9.V0_2
import n9.e1_2
import n9.p5_2
import n9.q7_2

import o9.L2_2
import o9.n3_2
import o9.p3

import okhttp3.EventListener

import u0.v_2

import w4.r_2

class DelegatingCallback(
    val target: Any?,
    val kind: Int
) : u_2, d0_2, OnSuccessListener<Any?>, Y.j_2, OnCompleteListener<Any?>, Nb.b_2, I.a_2, r_2, OnFailureListener, Vb.r_2, v0.b_2, v_2, s_2, EventListener.Factory, t_2 {
    /**
     * Hands the string to the target's f unchanged; DelegatingHandler.a reaches the same f, but
     * may first swap in an optimized path.
     */
    override fun a(s: String?) {
        val event = target as Vb.s_2
        event.f(s)
    }

    /**
     * The target must be a non-null one-argument function, and its return value is cast to qa.b_2,
     * so a wrong return type fails here.
     */
    override fun apply(input: Any?): qa.b_2 {
        val lambda = target as Function1<Any?, Any?>?
        return lambda!!.invoke(input) as qa.b_2
    }

    override fun b(
        j: Long,
        config: q_2?
    ) {
        val body: g2.j_2? = target as g2.j_2?
        M1.b_2.f(j, config, body!!.L)
    }

    /**
     * The target cast only checks the type. An image acquired here was not expected, so it is
     * logged under "CaptureNode" and closed at once; an IllegalStateException from acquiring is
     * swallowed without logging.
     */
    override fun c(imageProxy: e0_2?) {
        target as J5.k_2
        try {
            val image = imageProxy!!.acquireLatestImage()
            if (image != null) {
                V0_2.a()
                p5_2.k(
                    "CaptureNode",
                    "Discarding ImageProxy which was inadvertently acquired: $image"
                )
                image.close()
            }
        } catch (e: IllegalStateException) {
        }
    }

    // As a listener factory, it gives its target as every call's event listener.
    override fun create(call: okhttp3.Call): EventListener = target as EventListener

    /**
     * The message is not read. The queued Sb.c_2 completes source, and its task then reaches
     * DelegatingHandler(callback, 14), whose onComplete ignores kind and passes the raw result or
     * exception to the reply wrapper.
     */
    override fun d(message: Any?, reply: L.a_2?) {
        val pigeon = target as Sb.l_2?
        val wrapped: ArrayList<Any?> = ArrayList<Any?>()
        val callback = Sb.i_2(wrapped, reply, 4)
        val api = pigeon as Sb.e_2
        val source = TaskCompletionSource<Any?>()
        FlutterFirebasePlugin.cachedThreadPool.execute(Sb.c_2(api, source, 1))
        source.task.addOnCompleteListener(DelegatingHandler(callback, 14))
    }

    /**
     * Kinds 10 and 2 send a built value to delegate.c and then call L2_2.b on the layout at
     * delegate.a.e; any other kind sends O5.b_2(text, 5) and touches no layout.
     */
    override fun g(text: Editable?) {
        when (kind) {
            10 -> {
                val delegate = this.target as O5.c_2
                val msg = delegate.c
                val msg1 = O5.b_2(text, 0)
                (msg as L5.c_2).a(msg1)
                L2_2.b(delegate.a.e as TextInputLayout?)
            }
            2 -> {
                val delegate = this.target as C7.b_2
                val msg = delegate.c
                val msg2 = C7.a_2(delegate, 1)
                (msg as A7.b_2).a(msg2)
                L2_2.b(delegate.a.e as TextInputLayout?)
            }
            else -> {
                val delegate = this.target as V6.g?
                val msg = delegate!!.b
                val msg1 = O5.b_2(text, 5)
                (msg as T6.b_2).a(msg1)
            }
        }
    }

    /**
     * The flag is stored before U5.b_2.m runs, so that call sees the new value; only a false flag
     * also sends an H5.j_2 unavailability error through delegate.e1. paymentMethod is not used.
     */
    override fun m(b: Boolean, paymentMethod: PaymentMethod) {
        val delegate = target as U5.b_2?
        delegate!!.k1 = b
        U5.b_2.m(delegate, b, null, 6)
        if (!b) {
            delegate.e1.b(H5.j_2("Google Pay is not available", null as Throwable?))
        }
    }

    /**
     * Each branch hands i to its target and returns a label. Kind 5 writes d while holding the
     * surface's a lock; DelegatingHandler.o kind 6 writes f on the same type under that same lock.
     */
    override fun o(i: Y.i_2?): Any? {
        when (kind) {
            7 -> {
                val future = target as qa.b_2?
                I.h_2.f(false, future, i, e1_2.a())
                return "nonCancellationPropagating[" + this.target + "]"
            }
            5 -> {
                val deferrableSurface: V_2? = target as V_2?
                synchronized(deferrableSurface!!.a) {
                    deferrableSurface.d = i
                }
                return "DeferrableSurface-termination(" + this.target + ")"
            }
            else -> {
                val surfaceOutput = target as o_2?
                surfaceOutput!!.Z = i
                return "SurfaceOutputImpl close future complete"
            }
        }
    }

    /**
     * Passes the insets to SearchView.e and returns the same object it received.
     */
    override fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat?): WindowInsetsCompat? {
        val searchView = target as SearchView?
        SearchView.e(searchView!!, insets)
        return insets
    }

    /**
     * Kind 11 reports success with no value; kinds 26 and 27 convert an L_2 through p3.f; kind 28
     * passes a String as is; all other kinds decode an action-code result. Every failure outside
     * kind 11 goes through n3_2.c first.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            11 -> {
                val callback = this.target as Sb.i_2
                if (task.isSuccessful) callback.b()
                else callback.a(task.exception)
            }
            27, 26 -> {
                val callback = target as Sb.i_2?
                if (task.isSuccessful) {
                    val result = task.result as L_2
                    callback!!.c(p3.f(result))
                } else {
                    callback!!.a(n3_2.c(task.exception))
                }
            }
            28 -> {
                val callback = target as Sb.i_2?
                if (task.isSuccessful) {
                    val urlResult: String? = task.result as String?
                    callback!!.c(urlResult)
                } else {
                    callback!!.a(n3_2.c(task.exception))
                }
            }
            else -> {
                val callback = this.target as Sb.i_2
                if (task.isSuccessful) {
                    val codeInfo = task.result as K_2?
                    val operation: io.flutter.plugins.firebase.auth.l_2?
                    when (codeInfo!!.a) {
                        0 -> operation = io.flutter.plugins.firebase.auth.l_2.PASSWORD_RESET
                        1 -> operation = io.flutter.plugins.firebase.auth.l_2.VERIFY_EMAIL
                        2 -> operation = io.flutter.plugins.firebase.auth.l_2.RECOVER_EMAIL
                        4 -> operation = io.flutter.plugins.firebase.auth.l_2.EMAIL_SIGN_IN
                        5 -> operation = io.flutter.plugins.firebase.auth.l_2.VERIFY_AND_CHANGE_EMAIL
                        6 -> operation = io.flutter.plugins.firebase.auth.l_2.REVERT_SECOND_FACTOR_ADDITION
                        else -> operation = null
                    }
                    var previousEmail: String? = null
                    var email: String? = null
                    val previousEmailInfo: Ja.a_2? = codeInfo.b
                    // Code 0 reads b without a null check, so b must be non-null for code 0. Code
                    // 1 with a null b, and codes 4 and 6, leave both emails null.
                    if ((previousEmailInfo != null && codeInfo.a == 1) || codeInfo.a == 0) {
                        email = previousEmailInfo!!.a()
                    } else if (codeInfo.a == 2 || codeInfo.a == 5) {
                        // Codes 2 and 5 need b to be an H_2 that holds the email in a and the
                        // previous email in b.
                        Objects.requireNonNull(previousEmailInfo)
                        val emailInfo = previousEmailInfo as H_2
                        email = emailInfo.a
                        previousEmail = emailInfo.b
                    }
                    val data = io.flutter.plugins.firebase.auth.v_2()
                    data.a = email
                    data.b = previousEmail
                    val result = io.flutter.plugins.firebase.auth.u_2()
                    if (operation == null) {
                        throw IllegalStateException("Nonnull field \"operation\" is null.")
                    }
                    result.a = operation
                    result.b = data
                    callback.c(result)
                } else {
                    callback.a(n3_2.c(task.exception))
                }
            }
        }
    }

    /**
     * Kind 15 labels the Ub.e_2 error clearAuthorizationToken, and every other kind labels it
     * revokeAccess; both attach the exception's message.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            15 -> q7_2.a(
                target as ((Result<Any?>) -> Unit)?,
                Ub.e_2("clearAuthorizationToken failed", e.message)
            )
            else -> q7_2.a(
                target as ((Result<Any?>) -> Unit)?,
                Ub.e_2("revokeAccess failed", e.message)
            )
        }
    }

    /**
     * Kind 4 routes the function and result through a static helper on
     * CredentialProviderPlayServicesImpl; kind 6 and all others invoke the function directly.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            4 -> CredentialProviderPlayServicesImpl.`$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y`(
                target as Function1<Any?, Any?>?,
                result
            )
            6 -> {
                val event = target as Function1<Any?, Any?>?
                event!!.invoke(result)
            }
            else -> {
                val event = target as Function1<Any?, Any?>?
                event!!.invoke(result)
            }
        }
    }

    /**
     * The bar is focusable in touch mode exactly while touch exploration is enabled.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val bar = target as SearchBar?
        bar!!.setFocusableInTouchMode(enabled)
    }
}
