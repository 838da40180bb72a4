package app.media

/**
 * A listener of a media session's events, handed to the session when it is acquired and released.
 */
interface Listener
