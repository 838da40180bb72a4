// Stand-in for the payment SDK's view providers: a factory makes a component's view for its view type.
package views

import android.content.Context
import android.view.LayoutInflater

/** The type of a component's view (also named b8.m_2). */
interface ViewType

/** A component's view (also named ViewBase and b8.l_2). */
typealias PlatformView = componentview.ComponentView
typealias ViewBase = componentview.ComponentView

/** Makes the view of a view type (also named ViewCreator and b8.L_2). */
interface ViewFactory {
    fun createView(viewType: ViewType, context: Context): PlatformView

    fun inflateView(type: ViewType, inflater: LayoutInflater): PlatformView = o9.j_2.a(this, type, inflater)

    /** inflateView under its renamed name. */
    fun createViewWithInflater(viewType: ViewType, inflater: LayoutInflater): PlatformView = inflateView(viewType, inflater)
}

typealias ViewCreator = ViewFactory
