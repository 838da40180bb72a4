// Stand-in for the payment SDK's session listener, handed to session-backed components, and the media player's DRM session interface.
package session

import app.media.Listener
import crypto.Authenticator
import java.util.UUID
import transport.Transport

interface SessionListener

interface Consumer {
    fun onListenerAdded(event: Listener?)
    fun onStop(event: Listener)
    fun getTransport(): Transport?
    fun getAuthenticator(): Authenticator?
    fun getIdentifier(): UUID
    fun getVersion(): Int
    fun isSupported(uuid: String?): Boolean
}
