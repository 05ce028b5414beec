/*
 * Builds and shows three promotional dialogs from an AliSportActiveBean. Each returns silently
 * when the activity or bean is null, or when is_display is false. Each wires a close button that
 * dismisses the dialog and an action button that reports a click through ReportManager and opens
 * HtmlAct with a URL taken from the bean. The first dialog appears only after its background image
 * downloads; the other two show at once and then fill their text views.
 */
package com.prinero.yijian.mvp.ui.home.fragment.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lib.baseui.dialog.BaseDialog;
import com.lib.common.host.HostHelper;
import com.lib.http.download.DownloadManager;
import com.lib.http.download.IOnDownloadListener;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bean.alisport.AliSportActiveBean;
import com.prinero.yijian.mvp.ui.html.HtmlAct;
import com.prinero.yijian.util.report.ReportManager;

import java.lang.ref.SoftReference;

public class DialogUtils {
    /**
     * The dialog is created here but only shown from the download success callback, so a failed
     * download means no dialog appears. This action button does not dismiss the dialog.
     */
    public static void showAliSportActiveDialog(Activity context, AliSportActiveBean bean) {
        if (context == null || bean == null) {
            return;
        }
        if (!bean.is_display()) {

            return;
        }
        final BaseDialog dialog = BaseDialog.createDialog(context, R.layout.dialog_ali_sport_active);
        dialog.setOnClickListener(R.id.active_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportManager.clickHomeAdDialog("0");
                HtmlAct.show(context, "", bean.getRedirect(), bean.getAddress(), bean.getText());
            }
        });
        dialog.setOnClickListener(R.id.dialog_close_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Looked up before the download starts so the success callback can set the background on
        // the dialog's layout.
        final View mLayout = dialog.getRootView().findViewById(R.id.active_ll);
        DownloadManager.getInstance().download(context, bean.getBackground(), new IOnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                try {
                    // decodeFile returns null when the file cannot be decoded. In that case the
                    // dialog still shows, just without the downloaded background, and the show
                    // report fires right before it.
                    SoftReference<Bitmap> bitmap = new SoftReference<>(BitmapFactory.decodeFile(path));
                    if (bitmap.get() != null) {
                        mLayout.setBackground(new BitmapDrawable(context.getResources(), bitmap.get()));
                    }
                    ReportManager.showHomeAdDialog("0");
                    dialog.show(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDownloadProgress(long currentLength, long totalLength, int progress) {

            }

            @Override
            public void onDownloadFailed(Throwable t) {

            }
        });
    }

    public static void showDuoLaSplashDialog(Activity context, AliSportActiveBean bean) {
        if (context == null || bean == null) {
            return;
        }
        if (!bean.is_display()) {

            return;
        }

        final BaseDialog dialog = BaseDialog.createDialog(context, R.layout.dialog_duolaameng_participation);
        dialog.setOnClickListener(R.id.active_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ReportManager.clickHomeAdDialog("0");
                // The query is built by plain concatenation, e.g. redirect R, user id 7 and
                // activity id 3 give R?user_id=7&activity_id=3. The id is also passed on its own
                // as a string.
                HtmlAct.show(context, "", bean.getRedirect() + "?user_id=" + HostHelper.getInstance().getUserId() + "&activity_id=" + bean.getId(), bean.getAddress(), bean.getText(), bean.getId() + "");
            }
        });
        dialog.setOnClickListener(R.id.dialog_close_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shown before the texts are filled: the views are found in the dialog's root after show,
        // with the title taken from getName and the description from getText.
        dialog.show(context);
        TextView tv_dialog_title = dialog.getRootView().findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_desc = dialog.getRootView().findViewById(R.id.tv_dialog_desc);
        TextView active_tv = dialog.getRootView().findViewById(R.id.active_tv);
        ViewSetDataUtil.setTextViewData(tv_dialog_title, bean.getName());
        ViewSetDataUtil.setTextViewData(tv_dialog_desc, bean.getText());
    }

    public static void showDuoLaStatusDialog(Activity context, AliSportActiveBean bean) {
        if (context == null || bean == null) {
            return;
        }
        if (!bean.is_display()) {

            return;
        }

        final BaseDialog dialog = BaseDialog.createDialog(context, R.layout.dialog_duolaameng_multi_status);
        dialog.setOnClickListener(R.id.active_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ReportManager.clickHomeAdDialog("0");
                String compile_url = bean.getRedirect();
                // A non-empty compile_url replaces the redirect as the base of the opened URL. The
                // same user_id and activity_id query as in the splash dialog is then appended.
                if (!TextUtils.isEmpty(bean.getCompile_url()))
                    compile_url = bean.getCompile_url();
                HtmlAct.show(context, "", compile_url + "?user_id=" + HostHelper.getInstance().getUserId() + "&activity_id=" + bean.getId(), bean.getAddress(), bean.getText(), bean.getId() + "");
            }
        });
        dialog.setOnClickListener(R.id.dialog_close_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show(context);
        TextView tv_dialog_title1 = dialog.getRootView().findViewById(R.id.tv_dialog_title1);
        TextView tv_dialog_title2 = dialog.getRootView().findViewById(R.id.tv_dialog_title2);
        TextView tv_dialog_desc = dialog.getRootView().findViewById(R.id.tv_dialog_desc);
        TextView active_tv = dialog.getRootView().findViewById(R.id.active_tv);

        // Only status 1 overrides the layout's texts with fixed strings. Any other status leaves
        // the layout's own texts, and this dialog never shows the bean's name or text.
        if (bean.getStatus() == 1) {
            ViewSetDataUtil.setTextViewData(tv_dialog_title1, "恭喜你，完成挑战！");
            ViewSetDataUtil.setTextViewData(tv_dialog_title2, "7天累计跑量21km");
            ViewSetDataUtil.setTextViewData(tv_dialog_desc, "100积分已发放您的积分账户中");
            ViewSetDataUtil.setTextViewData(active_tv, "参与转盘抽奖");
        }
    }
}
