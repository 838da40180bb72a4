/*
 * Keeps a country picker's list and public key and republishes them as one immutable
 * CountriesState through a state flow. The small config, session and request classes hold what the
 * view model is built with. updateCountries replaces the list, then rebuilds and pushes the state,
 * so collectors see every change.
 */
package app.countries

import kotlinx.coroutines.flow.MutableStateFlow
import model.Country
import publickey.PublicKeyStore
import tracking.CountryAnalytics

class CountrySettings(val mode: String, val publicKeyId: String)

class CountriesConfig(val settings: CountrySettings, val countryFilter: Set<String>)

class UserData(var countryCode: String? = null, var countryName: String? = null)

class CountriesSession(val userData: UserData)

class CountriesRequest(val type: String?)

fun interface ErrorHandler {
    fun onError(error: Throwable)
}

data class CountriesState(val countries: List<Country>, val publicKey: String?)

/** Holds the country picker's data and publishes its [state]. */
class CountriesViewModel(
    val config: CountriesConfig,
    val session: CountriesSession,
    val analytics: CountryAnalytics,
    val publicKeyStore: PublicKeyStore,
    val request: CountriesRequest,
    val tracker: Any,
    val errorHandler: ErrorHandler,
) {
    var countries: List<Country> = emptyList()
    var publicKey: String? = null
    /**
     * It is built from the two fields above, so it must stay declared after them; the first state
     * has an empty list and a null key.
     */
    val state = MutableStateFlow(buildState())

    /**
     * A missing request type is sent as an empty string.
     */
    fun analyticsContext(): Map<String, String> = mapOf("type" to (request.type ?: ""))

    fun updateCountries(countries: List<Country>) {
        this.countries = countries
        updateState(buildState())
    }

    fun buildState() = CountriesState(countries, publicKey)

    fun updateState(state: CountriesState) {
        this.state.value = state
    }
}
