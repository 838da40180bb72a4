// Stand-in for the payment SDK's permission continuation: resumes the waiting component with the answer.
package continuations

import permissionresults.PermissionResult

fun interface PermissionContinuation {
    fun resumeWith(result: PermissionResult)
}
