/*
 * Example: with the key data, a body holding both data and login members decodes data alone into
 * the declared type.
 */
package app.converter

import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import network.ResponseKey
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Decodes the bodies of legacy calls marked [ResponseKey] from the member under that key only;
 * other calls are left to the next converter factory.
 */
class LegacyResponseConverterFactory(private val gson: Gson) : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        // Only the first ResponseKey counts; with none, returning null lets Retrofit try the next
        // factory.
        val key = annotations.filterIsInstance<ResponseKey>().firstOrNull()?.value ?: return null
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                // The root must be a JSON object, or asJsonObject throws; a missing key decodes
                // from JsonNull.
                val root = JsonParser.parseReader(it.charStream()).asJsonObject
                adapter.fromJsonTree(root.get(key) ?: JsonNull.INSTANCE)
            }
        }
    }
}
