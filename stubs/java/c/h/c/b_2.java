// Stand-in for the wheel picker's OnItemSelectedListener (obfuscated name kept): a(index) is told the item the
// user stopped the wheel on.
package c.h.c;

public interface b_2 {
    void a(int index);
}
