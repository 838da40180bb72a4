// Stand-in for the payment SDK's JSON helpers, a camera library's callback runner and Play services' parcel writer.
package util

import android.os.Parcel
import model.ModelSerializer
import org.json.JSONArray
import org.json.JSONObject

/** Optional fields: null when the key is absent or JSON null; a value of the wrong type throws JSONException. */
object JsonFields {
    @JvmStatic
    fun optString(key: String, json: JSONObject): String? = if (json.isNull(key)) null else json.getString(key)

    @JvmStatic
    fun optBoolean(key: String, json: JSONObject): Boolean? = if (json.isNull(key)) null else json.getBoolean(key)

    @JvmStatic
    fun optInt(key: String, json: JSONObject): Int? = if (json.isNull(key)) null else json.getInt(key)

    @JvmStatic
    fun optLong(key: String, json: JSONObject): Long? = if (json.isNull(key)) null else json.getLong(key)

    @JvmStatic
    fun optStringList(key: String, json: JSONObject): List<String>? = JsonArrays.toList(json.optJSONArray(key))

    /** The "configData" object as a map of its entries' strings. */
    @JvmStatic
    fun optConfigData(json: JSONObject): Map<String, String>? {
        val data = json.optJSONObject("configData") ?: return null
        return data.keys().asSequence().associateWith { data.getString(it) }
    }

    @JvmStatic
    fun stringOrNull(key: String, json: JSONObject) = optString(key, json)

    @JvmStatic
    fun getStringOrNull(key: String, json: JSONObject) = optString(key, json)

    @JvmStatic
    fun booleanOrNull(key: String, json: JSONObject) = optBoolean(key, json)

    @JvmStatic
    fun intOrNull(key: String, json: JSONObject) = optInt(key, json)
}

object JsonArrays {
    @JvmStatic
    fun toList(array: JSONArray?): List<String>? = array?.let { a -> List(a.length()) { a.getString(it) } }

    @JvmStatic
    fun toJsonArray(list: List<String>?): JSONArray? = list?.let { JSONArray(it) }

    @JvmStatic
    fun toStringList(array: JSONArray?) = toList(array)

    @JvmStatic
    fun fromStringList(list: List<String>?) = toJsonArray(list)
}

/** Nested models: null stays null, anything else goes through the model's serializer. */
object JsonModels {
    @JvmStatic
    fun <T> deserialize(json: JSONObject?, serializer: ModelSerializer<T>): T? = json?.let { serializer.fromJson(it) }

    @JvmStatic
    fun <T> serialize(model: T?, serializer: ModelSerializer<T>): JSONObject? = model?.let { serializer.toJson(it) }

    @JvmStatic
    fun <T> deserializeOpt(json: JSONObject?, serializer: ModelSerializer<T>) = deserialize(json, serializer)

    @JvmStatic
    fun <T> serializeOpt(model: T?, serializer: ModelSerializer<T>) = serialize(model, serializer)

    @JvmStatic
    fun <T> deserializeOptList(array: JSONArray?, serializer: ModelSerializer<T>): List<T>? =
        array?.let { a -> List(a.length()) { serializer.fromJson(a.getJSONObject(it)) as T } }

    @JvmStatic
    fun <T> serializeOptList(list: List<T>?, serializer: ModelSerializer<T>): JSONArray? =
        list?.let { JSONArray(it.map { model -> serializer.toJson(model) }) }
}

object Callbacks {
    /** Runs the callback now, on the caller's thread. */
    @JvmStatic
    fun run(callback: Runnable) = callback.run()
}

/** Writes an object header: its id, then its size, which [endHeader] fills in once the body is written. */
object ParcelHelper {
    @JvmStatic
    fun beginHeader(parcel: Parcel, id: Int): Int {
        parcel.writeInt(id)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    @JvmStatic
    fun endHeader(parcel: Parcel, start: Int) {
        val end = parcel.dataPosition()
        parcel.setDataPosition(start - 4)
        parcel.writeInt(end - start)
        parcel.setDataPosition(end)
    }
}
