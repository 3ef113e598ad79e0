/*
 * Gson serializer that writes each Double as a JSON number built from a BigDecimal, so values keep
 * their short decimal form.
 */
package com.norvenia.driver.controller.activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

class AmountDoubleSerializer implements JsonSerializer<Double> {
    final ArriveSlideListener owner;

    AmountDoubleSerializer(ArriveSlideListener holder) {
        this.owner = holder;
    }

    @Override
    public JsonElement serialize(Double d, Type type, JsonSerializationContext jsonSerializationContext) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 is written as 0.1 rather than
        // the long binary expansion that new BigDecimal(0.1) would give.
        BigDecimal valueOf = BigDecimal.valueOf(d.doubleValue());
        return new JsonPrimitive(valueOf);
    }
}
