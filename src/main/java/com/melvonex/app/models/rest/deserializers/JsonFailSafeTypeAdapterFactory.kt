/*
 * Wraps every Gson type adapter so that a value whose JSON does not fit the expected type turns
 * into null instead of failing the whole parse. For each requested type the factory takes the
 * adapter Gson would have used next and reads through it, logging the result. Writing is passed
 * straight to that adapter unchanged.
 */
package com.melvonex.app.models.rest.deserializers

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import logging.Logger

class JsonFailSafeTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // getDelegateAdapter skips this factory when it looks up the adapter, so the wrapper never
        // gets itself back and never recurses.
        val delegate: TypeAdapter<T> = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun read(`in`: JsonReader): T? {
                try {
                    val value = delegate.read(`in`)
                    Logger.tree.debug(
                        "FailSafeTypeAdapter read:[%s]",
                        value
                    )
                    return value
                } catch (e: JsonSyntaxException) {
                    Logger.tree.debug(
                        "FailSafeTypeAdapter error:[%s]",
                        e.message
                    )
                    // Skip the malformed value so parsing can continue with a null result
                    `in`.skipValue()

                }
                // Reached only after a caught error, because a successful read has already
                // returned.
                return null
            }

            override fun write(out: JsonWriter, value: T?) {
                delegate.write(out, value)
            }
        }
    }
}
