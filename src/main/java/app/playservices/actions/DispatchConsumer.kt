/*
 * Implements a one-argument callback whose branch is chosen by kind, with first and second as
 * captured values and p1 as the value being delivered. One branch copies Google Pay options and a
 * country code onto a configuration builder; two branches launch HiddenActivity with a sign-in
 * pending intent unless the cancellation signal has fired; one posts a credential failure to a
 * callback on an executor; the last removes a pending resume task from a dispatcher's handler.
 * Nothing is returned, so every branch works through side effects.
 */
package app.playservices.actions

import runnables.ArgRunnable

import app.payment.GooglePayEnvironment
import app.payment.GooglePayOptions
import app.payment.PriceType

import android.app.PendingIntent
import android.os.CancellationSignal

import androidx.credentials.playservices.controllers.identityauth.HiddenActivity

import com.adyen.checkout.googlepay.BillingAddressParameters
import com.adyen.checkout.googlepay.MerchantInfo
import com.adyen.checkout.googlepay.ShippingAddressParameters
import com.google.android.gms.auth.api.identity.BeginSignInResult

import java.util.concurrent.Executor

import beginsignin.BeginSignInController

import checkouterrors.InvalidConfigurationException

import coroutinehandlers.HandlerDispatcher

import credentialerrors.CredentialFailure

import credentials.CredentialCallback

import credentialsupport.Cancellations

import googlepayconfig.GooglePayConfigBuilder

import signinintent.SignInIntentController

import tasks.ResumeTask

class DispatchConsumer(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
        2 -> {
            val apiConfig = first as GooglePayOptions
            val countryCode = second as String
            val builder = p1 as GooglePayConfigBuilder
            // Google Pay wallet constants: 3 is the test environment, 1 is production.
            val walletConstantsEnvironment = when (apiConfig.environment) {
                GooglePayEnvironment.TEST -> 3
                GooglePayEnvironment.PRODUCTION -> 1
            }
            when (walletConstantsEnvironment) {
                3, 1 -> Unit
                else -> throw InvalidConfigurationException(
                    "Invalid value for Google Environment. Use either " +
                            "WalletConstants.ENVIRONMENT_TEST or " +
                            "WalletConstants.ENVIRONMENT_PRODUCTION",
                    null,
                )
            }

            builder.googlePayEnvironment = walletConstantsEnvironment

            builder.countryCode = countryCode
            builder.merchantAccount = apiConfig.merchantAccount

            // Assigned unconditionally, so a null merchantInfo clears any value already on the
            // builder; the same holds for totalPriceStatus and both address parameter objects
            // below.
            builder.merchantInfo = apiConfig.merchantInfo?.let {
                MerchantInfo(it.merchantName, it.merchantId)
            }

            // FINAL_PRICE is written as "FINAL", not as the enum name.
            builder.totalPriceStatus = apiConfig.totalPriceStatus?.let {
            when (it) {
                PriceType.NOT_CURRENTLY_KNOWN -> "NOT_CURRENTLY_KNOWN"
                PriceType.ESTIMATED -> "ESTIMATED"
                PriceType.FINAL_PRICE -> "FINAL"
                }
                }

            // A null list leaves the builder's current value in place, and null entries inside a
            // list are dropped; the Boolean flags below follow the same leave-if-null rule.
            apiConfig.allowedCardNetworks?.let { builder.allowedCardNetworks = it.filterNotNull() }

            apiConfig.allowedAuthMethods?.let { builder.allowedAuthMethods = it.filterNotNull() }

            apiConfig.allowPrepaidCards?.let { builder.allowPrepaidCards = it }

            apiConfig.allowCreditCards?.let { builder.allowCreditCards = it }

            apiConfig.assuranceDetailsRequired?.let { builder.assuranceDetailsRequired = it }

            apiConfig.emailRequired?.let { builder.emailRequired = it }

            apiConfig.existingPaymentMethodRequired?.let { builder.existingPaymentMethodRequired = it }

            apiConfig.shippingAddressRequired?.let { builder.shippingAddressRequired = it }

            // When phoneNumberRequired is null the single-argument constructor is used, so that
            // constructor's default applies instead of a forced value.
            builder.shippingAddressParameters = apiConfig.shippingAddressParameters?.let { params ->
                params.phoneNumberRequired?.let { ShippingAddressParameters(params.allowedCountryCodes, it) }
                ?: ShippingAddressParameters(params.allowedCountryCodes)
            }

            apiConfig.billingAddressRequired?.let { builder.billingAddressRequired = it }

            builder.billingAddressParameters = apiConfig.billingAddressParameters?.let { params ->
                params.phoneNumberRequired?.let { BillingAddressParameters(params.format, it) }
                ?: BillingAddressParameters(params.format)
            }
        }

        3 ->{
            val signal = first as CancellationSignal
            val controller = second as SignInIntentController
            val context = controller.context
            val pendingIntent = p1 as PendingIntent
            // Checking the signal first means a cancelled request starts no activity.
            if (!Cancellations.isCancelled(signal)) {
                val intent = android.content.Intent(context, HiddenActivity::class.java)
                // Fills the intent with the controller's result receiver and the flow tag; the
                // pending intent is added afterwards under its own extra.
                ControllerIntents.fillHiddenActivityIntent(
                    controller.resultReceiver,
                    intent,
                    "SIGN_IN_INTENT",
                )
                intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent)
                try {
                    // Any launch exception is caught; the signal is checked again so a request
                    // cancelled in the meantime reports nothing, otherwise ArgRunnable with 13 is
                    // posted to the controller's executor.
                    context.startActivity(intent)
                } catch (e: Exception) {
                    if (!Cancellations.isCancelled(signal)) {
                        controller.executor().execute(ArgRunnable(controller, 13))
                    }
                }
            }
        }

        1 -> {
            val signal = first as CancellationSignal
            val controller = second as BeginSignInController
            val context = controller.context
            val result = p1 as BeginSignInResult
            // Same flow as the sign-in intent branch, but the pending intent comes from the
            // BeginSignInResult, the tag is "BEGIN_SIGN_IN", and a launch failure posts
            // ArgRunnable with 8.
            if (!Cancellations.isCancelled(signal)) {
                val intent = android.content.Intent(context, HiddenActivity::class.java)
                ControllerIntents.fillHiddenActivityIntent(
                    controller.resultReceiver,
                    intent,
                    "BEGIN_SIGN_IN",
                )
                intent.putExtra("EXTRA_FLOW_PENDING_INTENT", result.pendingIntent)
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    if (!Cancellations.isCancelled(signal)) {
                        controller.executor().execute(ArgRunnable(controller, 8))

                    }
                }
            }
        }

        0 -> {
            val executor = first as Executor
            val callback = second as CredentialCallback<*, *>
            // The failure reaches the callback on the given executor, not on the thread that
            // invoked this consumer.
            executor.execute(CallbackRunnable(
                callback, p1 as CredentialFailure, 0,
            ))
        }

        else ->{
            val dispatcher = first as HandlerDispatcher
            val task = second as ResumeTask
            // The argument is cast but not used; a value that is not a Throwable fails here before
            // the task is removed.
            p1 as Throwable
            // Drops any still-queued posting of the task so it does not run after this point.
            dispatcher.handler.removeCallbacks(task)
        }
        }
    }
}
