/*
 * Gson deserializer that returns null for every input, so Gson yields null wherever it parses a
 * Comment with it.
 */
package com.melvonex.app.models.rest.deserializers;

import com.melvonex.app.models.entities.Comment;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class ReviewDeserializer implements JsonDeserializer<Comment> {
    @Override
    public Comment deserialize(JsonElement json, Type typeOfT,
                                        JsonDeserializationContext context) {
        return null;
    }
}
