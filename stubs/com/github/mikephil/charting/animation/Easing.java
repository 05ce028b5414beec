// Stand-in for MPAndroidChart 3.0.3 Easing: names the easing curve of a chart animation.
package com.github.mikephil.charting.animation;

/**
 * Only EaseInOutQuad exists here, whereas the library's EasingOption lists many more curves.
 */
public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }
}
