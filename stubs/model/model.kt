// Stand-in for the payment SDK's model core: the JSON model type and its serializer.
package model

import org.json.JSONObject

/** A model that a [ModelSerializer] reads from and writes to JSON. */
interface JsonModel

/** The payment adapter's name for [JsonModel]. */
typealias PaymentModel = JsonModel

/** Reads and writes one model type; the adapters serialize several models behind one interface. */
interface ModelSerializer<T> {
    fun fromJson(jsonObject: JSONObject): T?

    fun toJson(model: T): JSONObject?
}

/** A [ModelSerializer] whose reading member is named parseModel. */
interface JsonModelSerializer : ModelSerializer<JsonModel> {
    fun parseModel(jsonObject: JSONObject): JsonModel

    override fun fromJson(jsonObject: JSONObject): JsonModel = parseModel(jsonObject)

    override fun toJson(model: JsonModel): JSONObject
}

/** Views an adapter that serializes several model types as the serializer of one of them. */
@Suppress("UNCHECKED_CAST")
fun <T> serializerOf(adapter: ModelSerializer<*>): ModelSerializer<T> = adapter as ModelSerializer<T>
