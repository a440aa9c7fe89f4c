/*
 * Gson deserializer that maps any JSON input to a newly constructed LinkCheckResponse without
 * reading the element, so the result holds only what the LinkCheckResponse constructor sets.
 */
package com.melvonex.app.models.rest.deserializers;

import com.melvonex.app.models.entities.LinkCheckResponse;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class LinkCheckDeserializer implements JsonDeserializer<LinkCheckResponse> {
    @Override
    public LinkCheckResponse deserialize(JsonElement json, Type typeOfT,
                                         JsonDeserializationContext context) {
        LinkCheckResponse result = new LinkCheckResponse();
        return result;
    }
}
