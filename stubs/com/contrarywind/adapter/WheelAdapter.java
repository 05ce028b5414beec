// Stand-in for contrarywind wheelview 4.1.0 WheelAdapter: the items a WheelView shows.
package com.contrarywind.adapter;

/**
 * Lacks the library's indexOf method, which returns an item's index.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
