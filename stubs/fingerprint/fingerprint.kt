// Stand-in for the payment SDK's 3DS2 fingerprint results.
package fingerprint

import com.adyen.checkout.components.core.action.RedirectAction
import com.adyen.checkout.components.core.action.Threeds2Action
import org.json.JSONObject

class FingerprintCompleted(val details: JSONObject)

class RedirectResult(val action: RedirectAction)

class Threeds2Result(val action: Threeds2Action)
