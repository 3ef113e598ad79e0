/*
 * Mutable pair of a string key and a string value, both held in public fields.
 */
package app.net.request;

public class KeyValue {
    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key;
    public String value;
}
