// Stand-in for the payment SDK's field delegates (renamed package T6).
package T6

/** A field's delegate. */
class b_2 : L5.c_2()
