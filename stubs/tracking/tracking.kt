// Stand-in for the payment SDK's analytics: trackers keep the events they are given, in order.
package tracking

enum class ErrorType { API_PUBLIC_KEY }

data class ErrorEvent(val component: String, val type: ErrorType)

fun createErrorEvent(component: String, type: ErrorType) = ErrorEvent(component, type)

open class ErrorTracker {
    val errors = mutableListOf<ErrorEvent>()

    fun trackError(event: ErrorEvent) {
        errors += event
    }
}

/** Tracks the country the shopper picked, with the list's mode and the analytics context. */
class CountryAnalytics {
    val countries = mutableListOf<Triple<String, String, Map<String, String>>>()

    fun trackCountry(mode: String, code: String, context: Map<String, String>) {
        countries += Triple(mode, code, context)
    }
}
