// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): Android's permission request as an Observable.
package com.tbruyelle.rxpermissions2;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * An empty permission list is emitted as granted, unlike RxPermissions, which rejects it with
 * IllegalArgumentException.
 */
public class RxPermissions {
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /** 发出一个合并的 Permission：全部授权才算 granted */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                RxPermissionsFragment.request(mActivity, permissions, new RxPermissionsFragment.Callback() {
                    @Override
                    public void onResult(boolean granted, boolean showRationale) {
                        emitter.onNext(new Permission(TextUtils.join(", ", permissions), granted, showRationale));
                        emitter.onComplete();
                    }
                });
            }
        });
    }
}
