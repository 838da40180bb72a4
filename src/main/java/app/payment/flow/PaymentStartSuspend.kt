package app.payment.flow

import android.content.Context
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Opens Drop-In with the given payment methods and configuration, using the controller's launcher.
 */
class PaymentStartSuspend(
    val controller: PaymentController,
    val paymentMethodsResponse: PaymentMethodsApiResponse,
    val config: w4.o_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Uses the application context rather than the controller's context itself.
        val applicationContext: Context = controller.context.applicationContext
        val launcher = controller.dropInAdvancedFlowLauncher
        val level = N4.a_2.DEBUG
        // The tag is only built when DEBUG is enabled, so no string work is done otherwise.
        if (N4.b_2.b.K(level)) {
            // Log tag is "CO." plus the simple class name without a "Kt" suffix
            val name = a5.f_2::class.java.name
            val outerName = name.substringBefore('$')
            val simpleName = outerName.substringAfterLast('.', outerName)
            // A class named like "pkg.FooKt" gives the tag "CO.Foo"; the full name is used when
            // the simple name is empty.
            val tag = "CO." + if (simpleName.length != 0) simpleName.removeSuffix("Kt") else name
            N4.b_2.b.H(level, tag, "startPayment with payment methods", null)
        }
        a5.f_2.c(applicationContext, launcher, config.c, f5.m_2(config, paymentMethodsResponse))
    }
}
