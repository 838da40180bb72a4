// Stand-in for the payment SDK's HTTP client: okhttp calls to paths under the configured base URL.
package P4

import okhttp3.OkHttpClient

class h_2(@JvmField val baseUrl: String, @JvmField val client: OkHttpClient = OkHttpClient())
