// Stand-in for Android-PickerView WheelView 4.1.x (com.contrarywind), not served by any registry: only the members the app calls.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
