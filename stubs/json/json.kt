// Stand-in for kotlinx.serialization.json's public API, under its renamed package.
package json

/** Other names an element may have in JSON input. */
class AlternativeNames(private vararg val names: String) : Annotation {
    fun names(): Array<out String> = names
}

/** The JSON format's settings. */
class JsonCodec
