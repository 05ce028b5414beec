// Stand-in for the app's modified baiiu DropDownMenu OnFilterDoneListener: the chosen value is an object (the
// app passes its FilterBean), not a String.
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, Object value, String url);
}
