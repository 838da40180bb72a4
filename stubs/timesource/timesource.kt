// Stand-in for a library time source interface (renamed package).
package timesource

interface TimeSource {
    fun now(): Long
}
