// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): the map view. It draws no tiles (no map server); its
// BaiduMap keeps the overlays, info window and map status the app sets.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mapapi.SDKInitializer;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (SDKInitializer.getContext() == null) {
            SDKInitializer.initialize(context);
        }
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
