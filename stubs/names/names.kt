// Stand-in for Kotlin reflection's internal Name.
package names

data class Name(val identifier: String) {
    companion object {
        @JvmStatic fun identifier(name: String) = Name(name)
    }
}
