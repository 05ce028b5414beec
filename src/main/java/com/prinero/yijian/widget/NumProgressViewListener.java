/*
 * Callback that receives the slider's current value each time it is drawn.
 */
package com.prinero.yijian.widget;

public interface NumProgressViewListener {
    public void setCurProgress(int curProgress);
}
