// Stand-in for the payment SDK's view providers under their renamed names: the types in views.
package b8

typealias L_2 = views.ViewFactory
typealias l_2 = views.PlatformView
typealias m_2 = views.ViewType
