// Stand-in for Tray's ItemNotFoundException (obfuscated name kept): no value stored for a key.
package j.a.a.a;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
