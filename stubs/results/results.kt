// Stand-in for a list UI library's result values.
package results

enum class Results { DEFAULT }
