/*
 * Fetches the public key named by the configured publicKeyId and handles the result in one of two
 * branches. On success it stores the key on the view model and rebuilds and pushes the view state.
 * On failure it logs, records an API_PUBLIC_KEY error event with the request type, and passes an
 * ApiException to the error handler. Log tags come from the runtime class name of the scope passed
 * in, which is stored before the fetch starts.
 */
package app.countries

import errors.ApiException

import kotlinx.coroutines.CoroutineScope

import logging.LogLevel
import logging.Logger

import tracking.ErrorTracker
import tracking.ErrorType
import tracking.createErrorEvent

class PublicKeyFetcher(val viewModel: CountriesViewModel) {
    lateinit var coroutineScope: CoroutineScope

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
        viewModel.publicKeyStore.fetchPublicKey(viewModel.config.settings.publicKeyId)
            .onSuccess { key ->
                val level = LogLevel.DEBUG
                if (Logger.instance.isLoggable(level)) {
                    // Log tag: "CO." followed by the caller's simple class name without a "Kt" suffix
                    val name = coroutineScope.javaClass.name
                    val outerName = name.substringBefore('$')
                    // For example, "a.b.FooKt$1" becomes "a.b.FooKt", then "FooKt", and the tag is
                    // "CO.Foo".
                    val simpleName = outerName.substringAfterLast('.', outerName)
                    val tag = "CO." + if (simpleName.isNotEmpty()) simpleName.removeSuffix("Kt") else name
                    Logger.instance.log(level, tag, "Public key fetched", null)
                }
                // The key is assigned before buildState is called, so the rebuilt state is
                // computed after it is set.
                viewModel.publicKey = key
                viewModel.updateState(viewModel.buildState())
            }.onFailure { error ->
                val level = LogLevel.ERROR
                if (Logger.instance.isLoggable(level)) {
                    val name = coroutineScope.javaClass.name
                    val outerName = name.substringBefore('$')
                    val simpleName = outerName.substringAfterLast('.', outerName)
                    val tag = "CO." + if (simpleName.isNotEmpty()) simpleName.removeSuffix("Kt") else name
                    Logger.instance.log(level, tag, "Unable to fetch public key", null)
                }
                // A null request type is recorded as an empty string in the error event.
                val type = viewModel.request.type
                (viewModel.tracker as ErrorTracker).trackError(
                    createErrorEvent(
                        type ?: "",
                        ErrorType.API_PUBLIC_KEY
                    )
                )
                // The original failure is kept as the cause of the ApiException.
                viewModel.errorHandler.onError(ApiException("Unable to fetch publicKey.", error))
            }
    }
}
