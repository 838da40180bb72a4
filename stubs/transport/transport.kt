// Stand-in for the media player's DRM session error type.
package transport

interface Transport
