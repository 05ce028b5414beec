/*
 * Called with a ruler view and the number it now reports as selected.
 */
package com.prinero.yijian.view;

public interface IRulerViewSelectedListener {
    public void rulerViewSelectedChanged(MyRulerView rulerView, int number);
}
