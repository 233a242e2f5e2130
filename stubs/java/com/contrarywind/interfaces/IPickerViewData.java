// Stand-in for Android-PickerView WheelView 4.1.x (com.contrarywind), not served by any registry: the text a bean shows in a WheelView.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
