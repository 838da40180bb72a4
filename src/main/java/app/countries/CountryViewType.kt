package app.countries

/** The view type of the country picker (ViewFactory). */
object CountryViewType : views.ViewType
