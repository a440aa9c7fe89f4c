/*
 * Gson deserializer that builds an AnalyticsSession from a flat JSON object, putting each
 * top-level member into its cookies map under the same key, with the value read as a string.
 */
package com.melvonex.app.models.rest.deserializers;

import app.cookie.AnalyticsSession;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Map;

public class CookieDeserializer implements JsonDeserializer<AnalyticsSession> {
    @Override
    public AnalyticsSession deserialize(JsonElement json, Type typeOfT,
                                        JsonDeserializationContext context) {
        // Input that is not a JSON object throws here, before any session is built.
        JsonObject jsonObject = json.getAsJsonObject();


        AnalyticsSession result = new AnalyticsSession();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            // A value Gson cannot read as a string, such as a nested object, throws and aborts the
            // whole parse.
            result.cookies.put(key, value.getAsString());
        }


        return result;
    }
}
