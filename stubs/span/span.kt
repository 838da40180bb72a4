// Stand-in for a text library's span that marks a unit which is deleted whole.
package span

open class MarkerSpan
