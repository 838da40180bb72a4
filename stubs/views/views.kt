// Stand-in for the payment SDK's view providers: a factory makes a component's view for its view type.
package views

import android.content.Context
import android.view.LayoutInflater

/** The type of a component's view. */
interface ViewType

/** A component's view (also named ViewBase). */
typealias PlatformView = componentview.ComponentView
typealias ViewBase = componentview.ComponentView

/** Makes the view of a view type (also named ViewCreator). */
interface ViewFactory {
    fun createView(viewType: ViewType, context: Context): PlatformView

    /** The view of [type] in [inflater]'s context. */
    fun inflateView(type: ViewType, inflater: LayoutInflater): PlatformView = createView(type, inflater.context)
}

typealias ViewCreator = ViewFactory
