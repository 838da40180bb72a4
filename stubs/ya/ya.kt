// Stand-in for Firebase's component container (renamed package ya).
package ya

import La.s_2

/** The components made so far, by key: [a] and [f] get one, [b] a provider, [d] all under a key. */
class p_2(private vararg val components: Pair<s_2, Any?>) {
    fun a(type: Class<*>): Any? = f(s_2.a(type))

    fun f(key: s_2?): Any? = components.firstOrNull { it.first == key }?.second

    fun b(type: Class<*>): () -> Any? = { a(type) }

    fun d(key: s_2): Set<Any?> = components.filter { it.first == key }.map { it.second }.toSet()
}
