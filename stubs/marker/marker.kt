// Stand-in for a library's marker type of adapters.
package marker

interface AdapterMarker
