// Stand-in for a crypto library's factory of ciphers.
package crypto

import java.security.Provider

interface CipherFactory {
    fun getCipher(transformation: String, provider: Provider?): Any
}
