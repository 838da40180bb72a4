/*
 * Creates views for the given view types, supporting only CountryViewType and throwing
 * IllegalArgumentException for any other. Inflation is left to the ViewCreator default.
 */
package app.countries

import android.content.Context
import android.view.LayoutInflater

import ui.CountryView
import views.ViewBase
import views.ViewCreator
import views.ViewType

object ViewFactory : ViewCreator {
    override fun createView(viewType: ViewType, context: Context): ViewBase = when (viewType) {
        CountryViewType -> CountryView(context)
        else -> throw IllegalArgumentException("Unsupported view type")
    }

    override fun inflateView(type: ViewType, inflater: LayoutInflater): ViewBase =
        super.inflateView(type, inflater)
}
