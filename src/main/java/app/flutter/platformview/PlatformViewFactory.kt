/*
 * Maps a requested view type to a new view: DefaultViewType yields a NativePlatformView built on
 * the given context, and any other type throws IllegalArgumentException.
 */
package app.flutter.platformview

import android.content.Context
import nativeviews.NativePlatformView
import views.PlatformView
import views.ViewFactory
import views.ViewType

internal object PlatformViewFactory : ViewFactory {
    override fun createView(viewType: ViewType, context: Context): PlatformView {
        return when (viewType) {
            DefaultViewType -> NativePlatformView(context)
            else -> throw IllegalArgumentException("Unsupported view type")
        }
    }
}
