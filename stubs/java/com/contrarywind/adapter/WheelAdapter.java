// Stand-in for Android-PickerView WheelView 4.1.x (com.contrarywind), not served by any registry: the adapter type WheelView reads.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
