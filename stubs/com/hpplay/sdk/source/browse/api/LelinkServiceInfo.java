// Stand-in for the Lelink casting SDK (com.hpplay): a receiver (TV, box) found on the network.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {

    private final String uid;
    private final String name;

    public LelinkServiceInfo(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "LelinkServiceInfo{uid=" + uid + ", name=" + name + "}";
    }
}
