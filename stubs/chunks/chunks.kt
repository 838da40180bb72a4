// Stand-in for the media library's chunk iterator.
package chunks

interface ChunkIterator {
    fun next(): Boolean

    fun getFirstValue(): Long

    fun getLastValue(): Long

    fun reset()
}
