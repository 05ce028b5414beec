// Stand-in for RxPermissions' headless fragment (com.tbruyelle.rxpermissions2): asks Android for permissions on
// behalf of an activity and hands the answer back; the PictureSelector stand-in's RxPermissions uses it too.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

/**
 * Before API 23 this reports each checkSelfPermission result, unlike RxPermissions, which counts
 * every permission as granted there; it also gives policy-revoked permissions no special case.
 */
public class RxPermissionsFragment extends Fragment {
    private static final String TAG = "RxPermissionsFragment";
    private final SparseArray<Callback> mPending = new SparseArray<>();
    private int mNextCode = 1;

    public interface Callback {
        /** granted: 全部已授权；showRationale: 有被拒的权限仍可再次询问 */
        void onResult(boolean granted, boolean showRationale);
    }

    /** 已全部授权时立即回调，否则弹系统授权框 */
    public static void request(Activity activity, String[] permissions, Callback callback) {
        boolean granted = true;
        for (String p : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted || Build.VERSION.SDK_INT < 23) {
            callback.onResult(granted, false);
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        int code = fragment.mNextCode++;
        fragment.mPending.put(code, callback);
        fragment.requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Callback callback = mPending.get(requestCode);
        if (callback == null) return;
        mPending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        boolean showRationale = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                showRationale |= shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        callback.onResult(granted, showRationale);
    }
}
