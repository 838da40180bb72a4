// Stand-in for the payment SDK's Environment: the backend a session talks to.
package com.adyen.checkout.core

data class Environment(val baseUrl: String)
