// Stand-in for the collections library's multimap builder: it holds the header map once one is made.
package headers

class HeaderStore(@JvmField val kind: Int) {
    @JvmField var headers: Any? = null
}
