// Stand-in for PictureSelector's RxPermissions (com.luck.picture.lib.permissions): Android's permission request
// as an Observable<Boolean>, true when every permission is granted.
package com.luck.picture.lib.permissions;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                RxPermissionsFragment.request(mActivity, permissions, new RxPermissionsFragment.Callback() {
                    @Override
                    public void onResult(boolean granted, boolean showRationale) {
                        emitter.onNext(granted);
                        emitter.onComplete();
                    }
                });
            }
        });
    }
}
