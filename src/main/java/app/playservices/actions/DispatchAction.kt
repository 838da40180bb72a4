/*
 * Runs one of several deferred actions chosen by kind, casting the captured first and second
 * values to the types that branch expects, so a mismatched pair fails with ClassCastException only
 * when invoked. Branches either hand work to an executor, run a captured function, build a map of
 * alternative JSON names for a serial descriptor, or decide whether every camera output uses a
 * stream use case the device reports. Results are Unit for the executor and function branches, a
 * map for the name branch and a Boolean for the camera branch.
 */
package app.playservices.actions

import runnables.BiArgRunnable

import camera.OutputSurface

import android.hardware.camera2.CameraCharacteristics
import android.os.Build

import jsoninternal.JsonFormatException
import jsoninternal.NameChecks

import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

import camerasession.SessionConfigurator

import credentials.CredentialCallback
import credentials.CredentialOutcome

import credentialsupport.CallbackTask

import beginsignin.BeginSignInController

import signinintent.SignInIntentController

class DispatchAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalSerializationApi::class)
    override fun invoke(): Any? = when (kind) {
        // Passes the reference's element as it stands at invocation time, not at construction, to
        // the captured function and discards the function's result.
        0 -> {
            (first as (Any?) -> Any?).invoke((second as Ref.ObjectRef<*>).element)
            Unit
        }

        1 -> (first as Executor).execute(
            CallbackTask((second as CredentialCallback<*, *>), 7))

        2 -> {
            val controller = first as BeginSignInController
            val outcome = second as CredentialOutcome
            // The runnable goes to the executor the controller supplies, so the outcome is handled
            // there rather than on the calling thread.
            controller.executor().execute(
                BiArgRunnable(14,controller,outcome)
            )
        }

        3 -> {
            val controller = first as SignInIntentController
            val outcome = second as CredentialOutcome
            controller.executor().execute(BiArgRunnable(18,controller,outcome))
        }

        // Maps every alternative element name to its index, rejecting names used twice.
        4 -> {
            val seen = LinkedHashMap<String, Int>()
            val descriptor = first as SerialDescriptor
            val options = second as Json
            NameChecks.verify(descriptor, options)
            for (i in 0 until descriptor.elementsCount) {
                // Only the first JsonNames annotation of each element is read, and an element's
                // own serial name is never entered into the map. For example, if elements 0 and 1
                // both list "id", element 0 records "id" and element 1 throws.
                descriptor.getElementAnnotations(i).firstNotNullOfOrNull { it as? JsonNames }?.names?.forEach { name ->
                    val location = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                    if (seen.containsKey(name)) throw JsonFormatException("The suggested name '$name' for $location ${descriptor.getElementName(i)} is already one of the names for $location ${descriptor.getElementName(seen.getValue(name))} in $descriptor")
                    seen[name] = i
                }
            }
            // Returns a shared empty map when no element carried alternative names, otherwise the
            // insertion-ordered map.
            if (seen.isNotEmpty()) seen else emptyMap()
        }
    else -> {
            val configurator = first as SessionConfigurator
            val outputConfigs = second as List<OutputSurface>
            val metadata = configurator.characteristics
            // True only when the device lists stream use cases and every output's use case is among them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Below API 33 the key cannot be queried, so the branch reports false.
                val streamUseCases = metadata.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                if (streamUseCases == null || streamUseCases.isEmpty()) {
                    false
                } else {
                    val covered = streamUseCases.toHashSet()
                    // With reported use cases {1, 2}, outputs using 1 and 2 give true, one output
                    // using 3 gives false, and an empty output list gives true.
                    outputConfigs.all { it.streamSpec.streamUseCase() in covered }
                }
            } else false
        }
    }
}
