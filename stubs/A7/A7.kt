// Stand-in for the payment SDK's field delegates (renamed package A7).
package A7

/** A field's delegate. */
class b_2 : L5.c_2()
