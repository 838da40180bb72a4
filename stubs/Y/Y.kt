// Stand-in for AndroidX concurrent's callback-to-future adapter (renamed package Y).
package Y

/** Completes its future [a] once, with a value or a failure. */
class i_2 {
    @JvmField val a = qa.b_2()
}

/** Attaches a completer to the work that will complete it; gives a label for the future. */
interface j_2 {
    fun o(i: i_2?): Any?
}
