// Stand-in for the Lelink casting SDK (com.hpplay): what to play on which receiver.
package com.hpplay.sdk.source.api;

import android.util.SparseArray;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class LelinkPlayerInfo {

    private int type;
    private String url;
    private String localPath;
    private LelinkServiceInfo serviceInfo;
    private final SparseArray<Object> options = new SparseArray<>();

    /** 102: video */
    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo info) {
        serviceInfo = info;
    }

    public void setOption(int key, Object value) {
        options.put(key, value);
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public LelinkServiceInfo getLelinkServiceInfo() {
        return serviceInfo;
    }

    public Object getOption(int key) {
        return options.get(key);
    }
}
