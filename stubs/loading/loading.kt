// Stand-in for the media library's loader task.
package loading

interface Loadable {
    fun load()
}
