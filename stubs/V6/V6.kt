// Stand-in for the payment SDK's voucher view (renamed package V6).
package V6

/** A field view: [b] is its delegate. */
class g(@JvmField val b: Any?)
