package app.flutter.platformview

/** The view type of the native platform view (PlatformViewFactory). */
object DefaultViewType : views.ViewType
