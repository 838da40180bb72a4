// Stand-in for the payment SDK's renamed input output data.
package p6

/** a holds the field's state. */
class b_2(@JvmField val a: common.FieldState<*>)
