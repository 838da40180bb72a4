// Stand-in for AndroidX Credentials' Play services provider (androidx.credentials.playservices).
package androidx.credentials.playservices

class CredentialProviderPlayServicesImpl {
    companion object {
        /** Hands a sign-in task's result to the provider's function. */
        @JvmStatic
        fun `$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y`(function: ((Any?) -> Any?)?, result: Any?) {
            function!!(result)
        }

        @JvmStatic
        fun `$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc`(function: ((Any?) -> Any?)?, result: Any?) {
            function!!(result)
        }
    }
}
