// Stand-in for a list UI library's list state.
package lists

class ListState(@JvmField val items: List<Any?>)
