/*
 * Same BigDecimal conversion as BigDecimalDoubleSerializer, registered in AMAPLocationService for
 * primitive double values.
 */
package com.norvenia.driver.service;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

class PrimitiveDoubleSerializer implements JsonSerializer<Double> {
    final AMAPLocationService service;

    PrimitiveDoubleSerializer(AMAPLocationService amapLocationService) {
        service = amapLocationService;
    }

    @Override
    public JsonElement serialize(Double value, Type type,
                                 JsonSerializationContext context)
    {
        // Gson passes the primitive boxed; BigDecimal.valueOf then throws NumberFormatException
        // for NaN or infinity.
        BigDecimal temp = BigDecimal.valueOf(value);
        return new JsonPrimitive(temp);
    }
}
