// Stand-in for the payment SDK's runtime permission request: the component waits on its continuation.
package permissions

class PermissionRequest(val permission: String, val continuation: Any)
