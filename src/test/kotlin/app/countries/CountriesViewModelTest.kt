/*
 * Checks CountriesViewModel through two helpers: CountriesCollector, invoked with a fetched
 * country list, and PublicKeyFetcher, invoked with a coroutine scope. viewModel builds the model
 * with a chosen request type and country filter. Every error handed to the ErrorHandler is
 * collected in errors.
 */
package app.countries

import errors.ApiException
import kotlinx.coroutines.test.runTest
import model.Country
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import publickey.PublicKeyStore
import tracking.CountryAnalytics
import tracking.ErrorTracker
import tracking.ErrorType
import tracking.createErrorEvent

@RunWith(RobolectricTestRunner::class)
class CountriesViewModelTest {

    private val errors = mutableListOf<Throwable>()

    /**
     * Defaults: a card request, the NL and DE filter, and key id key-1, which the PublicKeyStore
     * holds.
     */
    private fun viewModel(requestType: String? = "card", filter: Set<String> = setOf("NL", "DE")) = CountriesViewModel(
        CountriesConfig(CountrySettings("full", "key-1"), filter),
        CountriesSession(UserData()),
        CountryAnalytics(),
        PublicKeyStore(setOf("key-1")),
        CountriesRequest(requestType),
        ErrorTracker(),
        ErrorHandler { errors += it },
    )

    @Test
    fun collectorStoresFirstSelectedCountryAndPublishesMappedList() = runTest {
        val vm = viewModel()
        val raw = listOf(Country("US", "United States", true), Country("NL", "Netherlands", true), Country("DE", "Germany", true))
        val collector = CountriesCollector(vm)
        // US is filtered out, leaving NL and DE in order. The first selected country left, NL,
        // goes into the session data. Analytics records the settings value, the code and the
        // request type.
        collector(raw)
        assertSame(raw, collector.countries)
        assertEquals(listOf("NL", "DE"), vm.state.value.countries.map { it.code })
        assertEquals("NL" to "Netherlands", vm.session.userData.countryCode to vm.session.userData.countryName)
        assertEquals(listOf(Triple("full", "NL", mapOf("type" to "card"))), vm.analytics.countries)
    }

    @Test
    fun collectorWithoutSelectedCountryOnlyPublishes() = runTest {
        // An empty filter publishes both countries, so it means no filtering. With no selected
        // country, the session and analytics stay untouched.
        val vm = viewModel(filter = emptySet())
        CountriesCollector(vm)(listOf(Country("US", "United States"), Country("NL", "Netherlands")))
        assertEquals(2, vm.state.value.countries.size)
        assertNull(vm.session.userData.countryCode)
        assertTrue(vm.analytics.countries.isEmpty())
    }

    @Test
    fun publicKeyIsStoredOrItsFailureTrackedAndHandled() = runTest {
        val vm = viewModel()
        PublicKeyFetcher(vm)(this)
        assertTrue(vm.publicKey!!.startsWith("10001|"))
        assertEquals(vm.publicKey, vm.state.value.publicKey)

        // Key id "unknown" is not in the store, so the fetch fails.
        val failing = CountriesViewModel(
            CountriesConfig(CountrySettings("full", "unknown"), emptySet()), vm.session, vm.analytics,
            vm.publicKeyStore, CountriesRequest(null), ErrorTracker(), ErrorHandler { errors += it },
        )
        PublicKeyFetcher(failing)(this)
        assertNull(failing.publicKey)
        // The failure is tracked once as an API_PUBLIC_KEY event with an empty string. The handler
        // receives an ApiException wrapping the IllegalArgumentException.
        assertEquals(listOf(createErrorEvent("", ErrorType.API_PUBLIC_KEY)), (failing.tracker as ErrorTracker).errors)
        val error = errors.single() as ApiException
        assertEquals("Unable to fetch publicKey.", error.message)
        assertTrue(error.cause is IllegalArgumentException)
    }
}
