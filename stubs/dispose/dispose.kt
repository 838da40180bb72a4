// Stand-in for the payment SDK's dispose callback type: told the id of a component whose view is gone.
package dispose

typealias OnDisposeCallback = (componentId: String) -> Unit
