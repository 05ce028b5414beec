// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): a pop-up shown above a point.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    private final View view;
    private final BitmapDescriptor bitmap;
    private final LatLng position;
    /** a tap on the window would call it; the stand-in view draws nothing to tap */
    private final OnInfoWindowClickListener listener;

    /**
     * yOffset is dropped here, unlike the Baidu SDK, where it shifts the window up from the point
     * by that many pixels.
     */
    public InfoWindow(View view, LatLng position, int yOffset) {
        this(view, null, position, null);
    }

    public InfoWindow(BitmapDescriptor bitmap, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
        this(null, bitmap, position, listener);
    }

    private InfoWindow(View view, BitmapDescriptor bitmap, LatLng position, OnInfoWindowClickListener listener) {
        this.view = view;
        this.bitmap = bitmap;
        this.position = position;
        this.listener = listener;
    }

    /** the view shown, or null for a bitmap window */
    public View getView() {
        return view;
    }

    /** the bitmap shown, or null for a view window */
    public BitmapDescriptor getBitmapDescriptor() {
        return bitmap;
    }

    public LatLng getPosition() {
        return position;
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }
}
