// Stand-in for kotlinx.serialization.json's renamed string printer: hands on to the real library.
package de

import kotlinx.serialization.json.JsonPrimitive

object o_2 {
    /** Appends [value] quoted and escaped as a JSON string. */
    @JvmStatic
    fun a(value: String, builder: StringBuilder) {
        builder.append(JsonPrimitive(value).toString())
    }
}
