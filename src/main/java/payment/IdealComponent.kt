package payment

import I4.k_2

import androidx.lifecycle.LifecycleOwner

import views.ViewType

import com.adyen.checkout.components.core.OrderRequest
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.paymentmethod.IdealPaymentMethod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

import n9.X0_2
import n9.o5

import z4.e_2
import z4.h_2
import z4.t_2
import z4.v_2

class IdealComponent(
    private val host: A2.d_2,
    private val paymentMethod: PaymentMethod,
    orderRequest: OrderRequest?,
    configuration: k_2,
    analytics: h_2,
    idealRepository: G4.b_2,
) :
    PaymentComponent {
    private val analytics: h_2
    private val dataFlow: MutableStateFlow<X5.b_2>

    override val stateFlow: StateFlow<ViewType?>

    private val configuration: k_2

    private val resultChannel: Flow<X5.b_2>

    init {
        val componentParams = configuration.a
        this.configuration = configuration
        this.analytics = analytics
        // A null orderRequest is passed through unchanged into the initial data.
        this.dataFlow = MutableStateFlow(
            X5.b_2(
                PaymentComponentData(
                    IdealPaymentMethod(
                        paymentMethod.type, (analytics as t_2).d(),
                        X0_2.a(idealRepository, null, null, 3), null
                    ), orderRequest, componentParams.f
                )
            )
        )
        val channel: Channel<X5.b_2> = o5.a()
        // resultChannel wraps the same channel that receives the initial state at the end of init.
        this.resultChannel = channel.receiveAsFlow()
        this.stateFlow = MutableStateFlow(IdealViewType)

        // Publish the initial component state
        channel.trySend(dataFlow.value)
    }

    override fun observe(
        lifecycleOwner: LifecycleOwner,
        coroutineScope: CoroutineScope,
        callback: (Any?) -> Any?
    ) {
        // host.d gets dataFlow and resultChannel, with null as the second argument.
        this.host.d(
            this.dataFlow,
            null,
            resultChannel,
            lifecycleOwner,
            coroutineScope,
            callback
        )
    }

    override fun dispose() {
        // The host is released before the component unregisters from analytics.
        host.o()
        (analytics as t_2).c(this)
    }

    override fun getConfiguration(): I4.h_2 {
        return configuration
    }

    override fun start(coroutineScope: CoroutineScope) {
        val level = N4.a_2.VERBOSE
        // The tag is built only when VERBOSE logging is enabled, so nothing is computed otherwise.
        if (N4.b_2.b.K(level)) {
            // Log tag is derived from the runtime class name
            val name = IdealComponent::class.java.name
            val outerName = name.substringBefore('$')
            val simpleName = outerName.substringAfterLast('.', outerName)
            // The tag is "CO." plus the trimmed simple name. If that name is empty, the full class
            // name is used.
            val tag = "CO." + (if (simpleName.length != 0) simpleName.removeSuffix("Kt") else name)
            N4.b_2.b.H(level, tag, "initializeAnalytics", null)
        }
        (analytics as t_2).e(this, coroutineScope)
        val componentEvent =
            v_2.c(this.paymentMethod.type ?: "", null, 14)
        (analytics as t_2).f(componentEvent)
        // The submit event is sent after the component event. In both events, a null payment type
        // becomes "".
        val submitEvent = z4.f_2(
            this.paymentMethod.type ?: "",
            e_2.SUBMIT,
            null,
            null,
            null,
            487
        )
        (analytics as t_2).f(submitEvent)
    }
}
