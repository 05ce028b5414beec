// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): the map's state: overlays, info window, status, location
// layer. Status changes are applied at once (no animation) and reported to the status listener.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final List<Overlay> overlays = new ArrayList<>();
    private InfoWindow infoWindow;
    private MapStatus status = new MapStatus(null, 12f);
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    // taps on overlays would go to these; the stand-in view draws nothing to tap
    private OnMarkerClickListener markerClickListener;
    private OnPolylineClickListener polylineClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlays.add(overlay);
        return overlay;
    }

    /** the overlays on the map, in the order added */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    /** removes every overlay and the info window */
    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    /**
     * Applies the new status at once and fires start, change and finish one after another inside
     * this call, unlike the Baidu SDK, which animates the move and reports it while the map moves.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus s = update.status;
        status = new MapStatus(s.target != null ? s.target : status.target, Float.isNaN(s.zoom) ? status.zoom : s.zoom);
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
            statusChangeListener.onMapStatusChange(status);
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return myLocationConfiguration;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
