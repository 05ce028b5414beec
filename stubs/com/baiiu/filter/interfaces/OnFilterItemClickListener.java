// Stand-in for baiiu DropDownMenu OnFilterItemClickListener.
package com.baiiu.filter.interfaces;

public interface OnFilterItemClickListener<T> {
    void onItemClick(T item);
}
