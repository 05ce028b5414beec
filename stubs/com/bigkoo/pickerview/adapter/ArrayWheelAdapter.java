// Stand-in for Android-PickerView 4.1.9 ArrayWheelAdapter: a WheelView adapter over a list.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Adapts a list to a wheel; out-of-range indexes give null, whereas the library's adapter returns
 * an empty string.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> mItems;

    public ArrayWheelAdapter(List<T> items) {
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }
}
