package payment

/** The view type of the iDEAL component: a payment in progress (ProcessingViewFactory). */
object IdealViewType : views.ViewType
