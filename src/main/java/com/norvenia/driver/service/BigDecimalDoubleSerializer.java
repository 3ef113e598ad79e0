/*
 * Gson serializer that writes a boxed Double as a BigDecimal JSON number; AMAPLocationService
 * registers it for Double values.
 */
package com.norvenia.driver.service;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

class BigDecimalDoubleSerializer implements JsonSerializer<Double> {
    final AMAPLocationService service;

    BigDecimalDoubleSerializer(AMAPLocationService amapLocationService) {
        service = amapLocationService;
    }

    @Override
    public JsonElement serialize(Double value, Type type,
                                 JsonSerializationContext context)
    {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 is written as 0.1; NaN or
        // infinity makes it throw NumberFormatException.
        BigDecimal temp  = BigDecimal.valueOf(value);
        return new JsonPrimitive(temp);
    }
}
