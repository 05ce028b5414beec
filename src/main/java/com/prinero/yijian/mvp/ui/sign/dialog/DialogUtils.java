/*
 * Builds the two sign-in dialogs. showSignDialog lists the days in a three-column grid and, on
 * submit, posts a sign request. A successful reply opens showSignDialogSuccess with that reply's
 * day count and coins. A failure toasts, closes the dialog and opens the sign-in detail screen.
 * Both methods show their dialog on the given activity and return it.
 */
package com.prinero.yijian.mvp.ui.sign.dialog;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.lib.baseui.dialog.BaseDialog;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.res.ResHelper;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.req.home.sign.SetSignReq;
import com.prinero.yijian.data.resp.home.sign.LoadSignListResp;
import com.prinero.yijian.mvp.ui.sign.SignInDetailActivity;
import com.prinero.yijian.mvp.ui.sign.adapter.SigninDayAdapter;
import com.prinero.yijian.view.divider.GridItemDecoration;

import io.reactivex.disposables.Disposable;

public class DialogUtils {
    public static BaseDialog showSignDialog(final Activity activity, final LoadSignListResp resp) {
        final BaseDialog dialog =  BaseDialog.createDialog(activity, R.layout.dialog_home_sign_in);
        RecyclerView recyclerView = dialog.getRootView().findViewById(R.id.dialog_table_rv);
        // Three columns, so seven days, for example, fill rows of three, three and one.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.addItemDecoration(new GridItemDecoration.Builder(activity.getApplicationContext())
                .setHorizontalSpan(R.dimen.dp_17)
                .setVerticalSpan(R.dimen.dp_17)
                .setColor(0)
                .setShowLastLine(false)
                .build());
        SigninDayAdapter adapter = new SigninDayAdapter(activity, resp);
        recyclerView.setAdapter(adapter);
        // Items are added one at a time from resp.getList(), so resp and its list must be
        // non-null. The adapter also keeps resp itself for its highlight rule.
        for (int i = 0; i < resp.getList().size(); i++) {
            adapter.addData(resp.getList().get(i));
        }

        Button submitBtn = dialog.getRootView().findViewById(R.id.dialog_submit_btn);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reply to the sign request is what gets passed on, not the resp this dialog
                // was built from, so the success dialog reads days and coins from the server's
                // answer.
                HttpLoader.getInstance().post(new SetSignReq(), new HttpCallback<LoadSignListResp>() {
                    @Override
                    public void onError(int code, Throwable err) {
                        ToastUtils.show(err);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // A failed sign still leads to the detail screen, after the toast and
                        // dismissal.
                        ActivityUtils.launchActivity(activity, SignInDetailActivity.class);
                    }

                    @Override
                    public void onSuccess(LoadSignListResp loadSignListResp, int code, String content) {
                        // The success dialog is shown before this one is dismissed, so both
                        // briefly exist on the activity.
                        showSignDialogSuccess(activity, loadSignListResp);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

            }
        });
        ImageButton closeBtn = dialog.getRootView().findViewById(R.id.dialog_close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The dialog is returned after show, so callers can dismiss it themselves.
        dialog.show(activity);
        return dialog;
    }

    /**
     * 显示签到成功弹窗
     */
    public static BaseDialog showSignDialogSuccess(final Activity activity, final LoadSignListResp loadSignListResp) {
        final BaseDialog dialog =  BaseDialog.createDialog(activity, R.layout.dialog_home_sign_in_success);
        // The day text is formatted from getDays() and the coin text from getCoin() of the reply
        // passed in. The close button only dismisses.
        dialog.setText(R.id.dialog_tip_day_tv,ResHelper.getInstance().getString(R.string.sign_success_tip_start,loadSignListResp.getDays()));
        dialog.setText(R.id.dialog_tip_coin_tv,ResHelper.getInstance().getString(R.string.sign_success_coin,loadSignListResp.getCoin()));
        dialog.setOnClickListener(R.id.dialog_close_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show(activity);
        return dialog;
    }
}
