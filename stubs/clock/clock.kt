// Stand-in for a library clock interface (renamed package).
package clock

interface Clock {
    fun now(): Long
}
