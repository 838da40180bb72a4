// Stand-in for the payment SDK's session host (a host: it keeps what it is handed).
package checkouthost

import android.app.Activity
import android.content.Intent
import com.adyen.checkout.components.core.action.Action
import delegates.CheckoutDelegate
import functions.ResultListener

open class CheckoutSessionHost(var delegate: CheckoutDelegate? = null) {
    var resultListener: ResultListener<String?>? = null
    val intents = mutableListOf<Intent>()
    val actions = mutableListOf<Pair<Action, Activity>>()

    fun handleIntent(intent: Intent) {
        intents += intent
    }

    fun handleAction(action: Action, activity: Activity) {
        actions += action to activity
    }
}
