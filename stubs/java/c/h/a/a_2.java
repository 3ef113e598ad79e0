// Stand-in for the wheel picker's WheelAdapter (obfuscated name kept): the items a WheelView shows.
package c.h.a;

public interface a_2<T> {
    /** getItemsCount. */
    int a();

    T getItem(int index);

    int indexOf(T item);
}
