/*
 * Gson serializer that writes every Double as a JSON number built from a BigDecimal.
 */
package com.norvenia.driver.controller.activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

class PriceDoubleSerializer implements JsonSerializer<Double> {
    final ArriveSlideListener owner;

    PriceDoubleSerializer(ArriveSlideListener holder) {
        this.owner = holder;
    }

    @Override
    public JsonElement serialize(Double d, Type type, JsonSerializationContext jsonSerializationContext) {
        // valueOf uses the Double.toString form, so 12.5 stays 12.5 and 0.1 stays 0.1 instead of
        // becoming its exact binary expansion.
        BigDecimal valueOf = BigDecimal.valueOf(d.doubleValue());
        return new JsonPrimitive(valueOf);
    }
}
