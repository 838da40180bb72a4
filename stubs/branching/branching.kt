// Stand-in for a renamed Kotlin runtime helper: the error of a `when` that no branch matched.
package branching

class UnmatchedBranchException(branch: Int) : IllegalStateException("No branch matched (site $branch)")
