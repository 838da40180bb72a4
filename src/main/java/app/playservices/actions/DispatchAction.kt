package app.playservices.actions

import runnables.BiArgRunnable

import camera.OutputSurface

import android.hardware.camera2.CameraCharacteristics
import android.os.Build

import json.AlternativeNames
import json.JsonCodec

import jsoninternal.JsonFormatException
import jsoninternal.NameChecks

import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref

import camerasession.SessionConfigurator

import credentials.CredentialCallback
import credentials.CredentialOutcome

import credentialsupport.CallbackTask

import beginsignin.BeginSignInController

import signinintent.SignInIntentController

import descriptors.Descriptor
import descriptors.DescriptorKind

/**
 * Zero-argument action whose behavior kind selects. first and second are cast per branch, so a
 * mismatched pair throws ClassCastException on invoke.
 */
class DispatchAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // The ref's element is read at invoke time, not at construction, and the function's result
        // is discarded.
        0 -> {
            (first as (Any?) -> Any?).invoke((second as Ref.ObjectRef<*>).element)
            Unit
        }

        // This only posts the callback task, which runs later on that executor.
        1 -> (first as Executor).execute(
            CallbackTask((second as CredentialCallback<*, *>), 7))

        2 -> {
            val controller = first as BeginSignInController
            val outcome = second as CredentialOutcome
            // Work goes to the controller's own executor, not the invoking thread.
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
            val descriptor = first as Descriptor
            val options = second as JsonCodec
            NameChecks.verify(descriptor, options)
            for (i in 0 until descriptor.elementCount()) {
                // Only the first AlternativeNames annotation of each element counts. A name listed
                // twice by the same element also throws, naming that element twice.
                descriptor.elementAnnotations(i).firstNotNullOfOrNull { it as? AlternativeNames }?.names()?.forEach { name ->
                    val location = if (descriptor.kind() == DescriptorKind.ENUM) "enum value" else "property"
                    if (seen.containsKey(name)) throw JsonFormatException("The suggested name '$name' for $location ${descriptor.elementName(i)} is already one of the names for $location ${descriptor.elementName(seen.getValue(name))} in $descriptor")
                    seen[name] = i
                }
            }
            // With no alternative names, emptyMap() is returned instead of the mutable map.
            if (seen.isNotEmpty()) seen else emptyMap()
        }
    else -> {
            val configurator = first as SessionConfigurator
            val outputConfigs = second as List<OutputSurface>
            val metadata = configurator.characteristics
            // True only when the device lists stream use cases and every output's use case is among them.
            if (Build.VERSION.SDK_INT >= 33) {
                val streamUseCases = metadata.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                if (streamUseCases == null || streamUseCases.isEmpty()) {
                    false
                } else {
                    val covered = streamUseCases.toHashSet()
                    // With no outputs this is true. Example: listed use cases {1, 3} with outputs
                    // using 1 and 3 give true; one output using 4 gives false.
                    outputConfigs.all { it.streamSpec.streamUseCase() in covered }
                }
            } else false
        }
    }
}
