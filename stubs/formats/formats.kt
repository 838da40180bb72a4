// Stand-in for the media library's format check.
package formats

import media.TrackFormat

interface FormatMatcher {
    fun matches(format: TrackFormat): Boolean
}
