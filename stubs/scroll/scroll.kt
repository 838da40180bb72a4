// Stand-in for a scroll callback of a UI library.
package scroll

interface ScrollListener {
    fun onScrollProgress(interval: Int, value: Int, maxValue: Int, extra: Int)
    fun onScrollLimit(keyMinimum: Int, invertedMinimum: Int, limit: Int, reached: Boolean)
}
