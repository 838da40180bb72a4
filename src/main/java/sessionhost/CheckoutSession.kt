package sessionhost

import android.app.Activity
import android.content.Intent
import com.adyen.checkout.components.core.action.Action
import functions.ResultListener

/** A checkout session as its caller drives it. */
interface CheckoutSession {
    fun setListener(listener: ResultListener<String?>)

    fun handleIntent(intent: Intent)

    fun handleAction(action: Action, activity: Activity)
}
