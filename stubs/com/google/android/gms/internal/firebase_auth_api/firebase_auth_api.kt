// Stand-in for an obfuscated media library class: the PGS (by kind) and VobSub (by initialization data) subtitle parsers.
package com.google.android.gms.internal.firebase_auth_api

class q5 private constructor(val kind: Int, val initializationData: List<ByteArray>?) : caption.CaptionParser {
    constructor(kind: Int) : this(kind, null)
    constructor(initializationData: List<ByteArray>) : this(0, initializationData)
}
