// Stand-in for the analytics library's recorded event.
package recorder

class RecordedEvent(val name: String)
