// Stand-in for MPAndroidChart 3.0.3 Description (the app only switches it off; it has no text to draw).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
