/*
 * Turns an integer kind, fixed at construction, into one of fifteen unrelated one-argument bodies
 * run by invoke; kinds 0 through 13 each have their own branch and every other value takes the
 * last one. Each body casts its argument to the type it needs, so a caller must pair the kind with
 * a matching argument or the cast throws ClassCastException. The ClockSource constructor always
 * selects kind 7.
 */
package app.payment.flow

import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.content.res.Resources
import android.location.Location
import app.checkout.util.ClockSource
import app.payment.constants.FlowConstants
import com.adyen.checkout.ui.core.internal.ui.view.AdyenSwipeToRevealLayout
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement

/**
 * Several small one-argument functions merged into one class; [kind] selects the body that runs.
 */
class DispatchFunction(val kind: Int) : Function1<Any?, Any?> {
    constructor(clockSource: ClockSource) : this(7)

    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            p0 as Result<*>
            PaymentController.eventFlow
            Unit
        }
        1 -> (p0 as Sequence<*>).iterator()
        2 -> p0
        3 -> p0 is AdyenSwipeToRevealLayout
        4 -> p0 == null
        // Returns the element unchanged when it is a CoroutineDispatcher and null for any other
        // element.
        5 -> if ((p0 as CoroutineContext.Element) is CoroutineDispatcher) p0 else null
        6 -> {
            p0 as Void?
            T.g.b
        }
        7 -> { 
	// Keeps only the set entries that contain the current timestamp and stores how many were kept
	val preferences = p0 as T0.b_2
	val timestampFilteredKey = ClockSource.countKey
	var filteredCount = 0L
	// The timestamp is taken once, so every entry is compared against the same value.
	val currentTimestamp = ClockSource.formatTimestamp(System.currentTimeMillis())
	
	// Entries whose value is not a Set are left alone; a set holding the timestamp is replaced by
	// a read-only set with only that timestamp, and any other set is removed. For example, three
	// set entries with two holding the current timestamp leave two one-element entries and a
	// stored count of 2.
	for ((key, value) in preferences.a()) {
	    if (value is Set<*>) {
	        val setKey = key as T0.e_2
	        if (value.contains(currentTimestamp)) {
	            val newSet = hashSetOf(currentTimestamp)
	            preferences.e(setKey, Collections.unmodifiableSet(newSet))
	            filteredCount++
	        } else {
	            preferences.d(setKey)
	        }
	    }
	}
	
	// A zero count removes the counter key instead of storing 0.
	if (filteredCount == 0L) {
	    preferences.d(timestampFilteredKey)
	} else {
	    preferences.e(timestampFilteredKey, filteredCount)
	}
	
	null
 }
        // Masks uiMode down to its night bits, so the result is true only when night mode is
        // explicitly on.
        8 -> (p0 as Resources).configuration.uiMode and UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES
        9 -> (p0 as Location).latitude
        10 -> (p0 as Location).longitude
        11 -> {
	// One element per JSON element kind
	val builder = p0 as ClassSerialDescriptorBuilder
	builder.element("JsonPrimitive", ce.l_2(atd.g.e_2(18)))
	builder.element("JsonNull", ce.l_2(atd.g.e_2(19)))
	builder.element("JsonLiteral", ce.l_2(atd.g.e_2(20)))
	builder.element("JsonObject", ce.l_2(atd.g.e_2(21)))
	builder.element("JsonArray", ce.l_2(atd.g.e_2(22)))
	Unit
}
        12 -> { 
	val (key, element) = p0 as Map.Entry<String, JsonElement>
	// Builds the key text, then a colon, then the element's string form.
	buildString {
	    de.o_2.a(key, this)
	    append(':')
	    append(element)
	}
 }
        13 -> {
            p0 as Result<*>
            Unit
        }
        else -> {
            p0 as Result<*>
            FlowConstants.flags
            Unit
        }
    }
}
