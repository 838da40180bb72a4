// Stand-in for the media library's track format (only passed in).
package media

class TrackFormat
