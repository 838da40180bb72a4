// Stand-in for the payment SDK's session listener, handed to session-backed components.
package session

interface SessionListener
