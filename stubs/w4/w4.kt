// Stand-in for the payment SDK's Drop-in configuration (renamed package w4).
package w4

import android.os.Bundle

/** Drop-in's configuration; [c] holds its options. */
class o_2(@JvmField val c: Bundle)
