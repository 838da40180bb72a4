// Stand-in for the payment SDK's sdk data repository: what a payment method tells the backend about the SDK.
package G4

import org.json.JSONObject

class b_2(private val sdkVersion: String) {
    /** The sdk data: JSON of the SDK's version and the given values that are set. */
    fun a(threeDS2SdkVersion: String?, createdAt: Long?) = JSONObject().put("sdkVersion", sdkVersion)
        .putOpt("threeDS2SdkVersion", threeDS2SdkVersion).putOpt("createdAt", createdAt).toString()
}
