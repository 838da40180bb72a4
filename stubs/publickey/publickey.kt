// Stand-in for the payment SDK's public key service (a server): it derives a key from each id it knows.
package publickey

import java.security.MessageDigest

class PublicKeyStore(private val knownKeyIds: Set<String>) {
    /** The key for [keyId] as "exponent|modulus" hex, or a failure for an unknown id. */
    suspend fun fetchPublicKey(keyId: String): Result<String> = runCatching {
        require(keyId in knownKeyIds) { "Unknown public key id: $keyId" }
        val digest = MessageDigest.getInstance("SHA-256").digest(keyId.toByteArray())
        "10001|" + digest.joinToString("") { "%02X".format(it) }
    }
}
