// Stand-in for a crypto library's factories of ciphers and key factories, and the media player's DRM crypto configuration type.
package crypto

import java.security.Provider

interface CipherFactory {
    fun getCipher(transformation: String, provider: Provider?): Any
}

interface KeyFactoryProvider<T> {
    fun createKeyFactory(algorithm: String?, provider: Provider?): T?
}

interface Authenticator
