// Stand-in for the payment SDK's answers to a permission request.
package permissionresults

enum class PermissionResult { PERMISSION_REQUEST_NOT_HANDLED }
