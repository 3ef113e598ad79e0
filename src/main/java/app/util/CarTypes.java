/*
 * Holds one read-only map from car type codes to display names, built once in the static block.
 * NAMES, TYPES and carTypeNames refer to that same map object.
 */
package app.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 车型编号对应的名称
 */
public class CarTypes {

    public static final Map<Integer, String> CAR_TYPE_NAMES;

    static {
        Map<Integer, String> names = new HashMap<>();
        names.put(1, "小面包车");
        names.put(2, "中面包车");
        names.put(3, "小货车");
        names.put(4, "中货车");
        names.put(5, "大货车");
        names.put(20, "搬家车");
        // Because the map is unmodifiable, a put through any alias throws
        // UnsupportedOperationException. A lookup of an unlisted code such as 6 returns null.
        CAR_TYPE_NAMES = Collections.unmodifiableMap(names);
    }

    /**
     * 同一张表的别名
     */
    public static final Map<Integer, String> NAMES = CAR_TYPE_NAMES;
    public static final Map<Integer, String> TYPES = CAR_TYPE_NAMES;
    public static final Map<Integer, String> carTypeNames = CAR_TYPE_NAMES;

    private CarTypes() {
    }
}
