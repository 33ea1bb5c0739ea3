/* Stand-in for contrarywind WheelView's IPickerViewData: the text a picker shows for an item
   (a working replacement, not the real library). */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
