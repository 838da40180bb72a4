/*
 * Receives each newly emitted country list, keeps it in countries, and logs its size at debug
 * level. It maps the list with the configured mode and country filter through mapCountries. If a
 * mapped country is selected, its code and name go into the session's user data and are tracked
 * with analytics. The view model is then given the mapped list, so session data is already updated
 * when updateCountries runs.
 */
package app.countries

import common.mapCountries

import logging.LogLevel
import logging.Logger

import model.Country

class CountriesCollector(val viewModel: CountriesViewModel) {
    var countries: List<Country>? = null

    suspend operator fun invoke(countries: List<Country>) {
        this.countries = countries
        val level = LogLevel.DEBUG
        if (Logger.instance.isLoggable(level)) {
            // Log tag: "CO." followed by the view model's simple class name without a "Kt" suffix
            val name = CountriesViewModel::class.java.name
            val outerName = name.substringBefore('$')
            // For example, "app.countries.CountriesViewModel" has no '$' and becomes
            // "CountriesViewModel", giving the tag "CO.CountriesViewModel".
            val simpleName = outerName.substringAfterLast('.', outerName)
            val tag = "CO." + if (simpleName.isNotEmpty()) simpleName.removeSuffix("Kt") else name
            Logger.instance.log(level, tag, "New countries emitted - countries: ${countries.size}", null)
        }
        val mappedCountries = mapCountries(
            viewModel.config.settings.mode, viewModel.config.countryFilter, countries
        )
        // Only the first selected entry counts; with none, session data and analytics are left
        // untouched.
        val selectedCountry = mappedCountries.firstOrNull { it.isSelected }
        if (selectedCountry != null) {
            viewModel.session.userData.countryCode = selectedCountry.code
            viewModel.session.userData.countryName = selectedCountry.name
            viewModel.analytics.trackCountry(
                viewModel.config.settings.mode,
                selectedCountry.code,
                viewModel.analyticsContext()
            )
        }
        viewModel.updateCountries(mappedCountries)
    }
}
