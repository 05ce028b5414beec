// Stand-in for the Lelink casting SDK (com.hpplay).
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {

    void onBindCallback(boolean success);
}
