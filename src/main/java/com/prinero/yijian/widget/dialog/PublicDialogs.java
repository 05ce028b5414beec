/*
 * Builds and shows the app's shared pop-up dialogs: question prompts, device and connection
 * warnings, live-class leave reasons, comment chips, post-workout ratings, an appointment share
 * card, photo previews and a name-entry box. Most builders inflate a layout into a Dialog, widen
 * its window to full width, centre it, set an animation and show it. They then wire the buttons,
 * which close the dialog and report an integer code, the dialog and a payload to the caller's
 * listener. Static fields carry state between calls: the live chip list, the current rating choice
 * and its id, a guard against stacked disconnect dialogs, and coordinates read by the GPS check.
 * The remaining methods download a share image on a pool thread, render a view into a bitmap, save
 * a view to the gallery after a storage-permission request, and send the user to location
 * settings.
 */
package com.prinero.yijian.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.common.host.HostHelper;
import com.lib.common.log.LogUtils;
import com.lib.common.widget.AlignTextView;
import com.lib.common.widget.flowlayout.FlowLayout;
import com.lib.common.widget.flowlayout.TagFlowLayout;
import com.lib.utils.bitmap.BitmapUtil;
import com.lib.utils.file.FileUtils;
import com.lib.utils.photo.PhotoManager;
import com.lib.utils.toast.ToastUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.luck.picture.lib.permissions.RxPermissions;
import com.prinero.yijian.MyApplication;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.data.bean.question.QuestionBean;
import com.prinero.yijian.data.resp.yhome.LiveDataYResp;
import com.prinero.yijian.data.resp.ylive.LiveAppointmentResp;
import com.prinero.yijian.data.resp.ylive.LiveTabItemResp;
import com.prinero.yijian.util.userinfo.UserInfoManager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 公共弹窗(就是几个页面中公用的弹框,如打开GPS定位等)
 */
public class PublicDialogs {


    /**
     * Set while the disconnect dialog is on screen and cleared by its dismiss listener and its
     * confirm button; being static, the guard spans every caller.
     */
    private static boolean isbeakWebsocketDialogShow = false;
    /**
     * Index 0, 1 or 2 of the rating option currently picked in the post-workout dialog; shared by
     * that dialog's click handlers and reset to 1 each time the dialog opens.
     */
    private static int curSportCompleteEvaluateSel;
    /**
     * Id of the picked rating, sent to the listener on confirm or cancel; it is written only when
     * the list holds the picked index, so otherwise it keeps the value last stored, which is 0
     * before any write.
     */
    private static int feelRemarkId;
    /**
     * Written outside this class and read by judgeOpenGPS through their text form; at the default
     * 0.0 the text is "0.0", which does not match that check.
     */
    public static double curLongitude;
    public static double curLatitude;
    /**
     * Chips currently shown in the comment dialog; the tag-click handler reads this field rather
     * than a local so that, after a refresh swaps in a new random pick, a tap at position n maps
     * to the chip drawn at n.
     */
    private static List<LiveDataYResp.BarrageListBean> curBarrageListBeans;

    //首页首行的橙色气泡框
    public static void showHomeOrangeQuestion(Context context, final QuestionBean questionBean, final PDialogListener dialogListener) {
        // The change button reports code 1 and the close button code 0, both with an empty payload
        // and both after dismissing; outside taps are ignored, so apart from the back key these
        // buttons are the way out.
        View view = View.inflate(context, R.layout.dialog_question1, null);
        Button changeBtn;
        ImageButton closeBtn;
        TextView descTv;
        final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 将属性设置给窗口
        window.setAttributes(lp);
        // 窗口动画
        window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);
        // 点击空白处窗口不关闭
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        changeBtn = (Button) dialog.findViewById(R.id.dialog_btn);
        closeBtn = (ImageButton) dialog.findViewById(R.id.dialog_close_btn);
        descTv = (TextView) dialog.findViewById(R.id.dialog_desc_tv);
        // The question bean is dereferenced without a check, so it must not be null.
        ViewSetDataUtil.setTextViewData(descTv, questionBean.getDesc());
        //修改问题答案
        changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (dialogListener != null) {
                    dialogListener.click(1, dialog, "");
                }
            }
        });
        //关闭
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (dialogListener != null) {
                    dialogListener.click(0, dialog, "");
                }
            }
        });
    }

    /**
     * 直播跑步机选择二级课后提示已有运动数据
     */
    public static void showLiveingTreadmillHaveSportDataDialog(Context context, String distance, final PDialogListener dialogListener) {
        // Warns that sport data already exists for the chosen class; confirm reports code 1 and
        // cancel code 0, each after the dialog is cancelled, while outside taps are ignored.
        View view = View.inflate(context, R.layout.dialog_liveing_treadmill_already_have_data, null);
        TextView confirmTv;
        TextView cancelTv;
        AlignTextView descTv;
        final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 将属性设置给窗口
        window.setAttributes(lp);
        // 窗口动画
        window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);
        // 点击空白处窗口不关闭
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        confirmTv = (TextView) dialog.findViewById(R.id.tv_dialog_confirm);
        cancelTv = (TextView) dialog.findViewById(R.id.tv_dialog_cancel);
        descTv = (AlignTextView) dialog.findViewById(R.id.tv_dialog_desc);
        // Both backgrounds are cast to GradientDrawable, so the layout must give these two views
        // shape backgrounds; recolouring them here sets the grey and orange fills at run time.
        GradientDrawable cancelDrawable = (GradientDrawable) cancelTv.getBackground();
        GradientDrawable confirmDrawable = (GradientDrawable) confirmTv.getBackground();
        cancelDrawable.setColor(ContextCompat.getColor(context, R.color.grey_eeeeee));
        confirmDrawable.setColor(ContextCompat.getColor(context, R.color.color_FF6B0C));
        // The same distance string fills both placeholders in the format resource, so a value such
        // as "5.2" appears twice in the sentence.
        ViewSetDataUtil.setTextViewData(descTv, context.getString(R.string.dialog_living_treadmill_already_have_data_desc, distance, distance));
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (dialogListener != null) {
                    dialogListener.click(1, dialog, "");
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (dialogListener != null) {
                    dialogListener.click(0, dialog, "");
                }
            }
        });
    }

    /**
     * 中断连接提醒
     */
    public static void showBreakConnectedDialog(Context context, final PDialogListener dialogListener) {
        // Only confirm calls the listener, with code 1; cancel, an outside tap or the back key
        // close the dialog without any callback, so the caller hears nothing on those paths.
        View view = View.inflate(context, R.layout.dialog_bread_connected_device, null);
        TextView confirmTv;
        TextView cancelTv;

        final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 将属性设置给窗口
        window.setAttributes(lp);
        // 窗口动画
        window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);
        // 点击空白处窗口关闭
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        confirmTv = (TextView) dialog.findViewById(R.id.tv_dialog_confirm);
        cancelTv = (TextView) dialog.findViewById(R.id.tv_dialog_cancel);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (dialogListener != null) {
                    dialogListener.click(1, dialog, "");
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });
    }

    /**
     * 直播退出(结束)课程
     */
    public static void showLiveExitCauseDialog(Context context, final List<LiveDataYResp.LeaveRemarkListBean> leaveRemarkListBeans, final PDialogWholeListener dialogWholeListener) {
        // Lists leave reasons as tappable chips; a tap closes the dialog and sends that reason's
        // id through clickConirm with code 1, and the close icon sends clickCancel with code 0 and
        // an empty string.
        View view = View.inflate(context, R.layout.dialog_live_course_exit_cause, null);
        TagFlowLayout flowLayout;
        ImageView closeIv;

        final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 将属性设置给窗口
        window.setAttributes(lp);
        // 窗口动画
        window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);
        // 点击空白处窗口不关闭
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        flowLayout = (TagFlowLayout) dialog.findViewById(R.id.tfl_layout);
        closeIv = (ImageView) dialog.findViewById(R.id.iv_dialog_close);

        // Adapter positions follow the list order, which is why the click handler can index
        // leaveRemarkListBeans by the tapped position.
        flowLayout.setAdapter(new DialogExitCauseAdapter(context, leaveRemarkListBeans));
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                dialog.cancel();
                if (dialogWholeListener != null) {
                    dialogWholeListener.clickConirm(1, dialog, leaveRemarkListBeans.get(position).getId());
                }
                return true;
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                if (dialogWholeListener != null) {
                    dialogWholeListener.clickCancel(0, dialog, "");
                }
            }
        });
    }

    /**
     * 直播点击底部发送弹幕状态栏
     */
    public static void showSendDanmuDialog(Context context, List<LiveDataYResp.BarrageListBean> barrageListBeans, final PDialogListener dialogListener) {
        // Shows up to 15 ready-made comments as chips; tapping one closes the dialog and passes
        // that bean to the listener with code 1, while the refresh icon redraws the chips from a
        // fresh pick without closing.
        View view = View.inflate(context, R.layout.dialog_live_send_damu_text, null);
        // Final copies let the anonymous refresh handler reach the context and the full source
        // list after this method has returned.
        final Context mContext = context;
        final List<LiveDataYResp.BarrageListBean> barrageListBeans2 = barrageListBeans;
        final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 将属性设置给窗口
        window.setAttributes(lp);
        // 窗口动画
        window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);
        // 点击空白处窗口关闭
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        ImageView closeIv = (ImageView) dialog.findViewById(R.id.iv_dialog_close);
        ImageView refreshView = (ImageView) dialog.findViewById(R.id.iv_dialog_refresh);
        final TagFlowLayout tfl_layout = (TagFlowLayout) dialog.findViewById(R.id.tfl_layout);
        // The picked subset is stored in the static field before the adapter is built, so the
        // adapter and the click handler start from the same list.
        curBarrageListBeans = getSendDanmuDialogData(barrageListBeans);
        DialogDanmuAdapter adapter = new DialogDanmuAdapter(mContext, curBarrageListBeans);
        tfl_layout.setAdapter(adapter);
        tfl_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                dialog.cancel();
                if (dialogListener != null) {
                    // This guard keeps a position from indexing past the current list; when it
                    // fails the dialog still closes but no callback fires.
                    if (curBarrageListBeans.size() > position) {
                        dialogListener.click(1, dialog, curBarrageListBeans.get(position));
                    }
                }
                return true;
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each refresh builds a new subset and a new adapter; with fewer than 15 source
                // items it shows the same chips in the same order, and with exactly 15 the same
                // chips in a new random order.
                curBarrageListBeans = getSendDanmuDialogData(barrageListBeans2);
                DialogDanmuAdapter adapter2 = new DialogDanmuAdapter(mContext, curBarrageListBeans);
                tfl_layout.setAdapter(adapter2);
            }
        });
    }

    /**
     * 从弹幕列表中选取会推荐到弹框的15条
     */
    private static ArrayList<LiveDataYResp.BarrageListBean> getSendDanmuDialogData(List<LiveDataYResp.BarrageListBean> barrageListBeans) {
        // Always returns a new list rather than the caller's, so later changes to the result leave
        // the source untouched.
        ArrayList<LiveDataYResp.BarrageListBean> resultList = new ArrayList<>();
        // Below 15 items every item is copied in order, so 9 comments give all 9.
        if (barrageListBeans.size() < 15) {
            resultList.addAll(barrageListBeans);
            return resultList;
        }
        // With 15 or more items it draws random indices and skips beans already taken until it
        // holds 15 distinct ones, so 40 comments give 15 of them in draw order; contains decides
        // distinctness through the beans' equals.
        Random random = new Random();
        while (resultList.size() < 15) {
            LiveDataYResp.BarrageListBean barrageListBean = barrageListBeans.get(random.nextInt(barrageListBeans.size()));
            //是否有包含，如果没有添加进去
            if (!resultList.contains(barrageListBean)) {
                resultList.add(barrageListBean);
            }
        }
        return resultList;
    }

    /**
     * 提示选择时长短
     */
    public static void showWatchTimeShortDialog(Context context, final PDialogListener dialogListener) {
        // Confirm reports code 1 after closing; cancel, outside taps and the back key close
        // without a callback.
        View view = View.inflate(context, R.layout.dialog_sport_time_short, null);
        TextView confirmTv;
        TextView cancelTv;

        final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 将属性设置给窗口
        window.setAttributes(lp);
        // 窗口动画
        window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);
        // 点击空白处窗口关闭
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        confirmTv = (TextView) dialog.findViewById(R.id.tv_dialog_confirm);
        cancelTv = (TextView) dialog.findViewById(R.id.tv_dialog_cancel);

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (dialogListener != null) {
                    dialogListener.click(1, dialog, "");
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * 跟随课程时设备未连接弹框
     */
    public static void showDeviceNoConnectDialog(Context context, int deviceType, final PDialogChildListener dialogListener) {
        // deviceType picks the icon and the device name used in the title and description; confirm
        // reports code 1 and cancel only closes.
        View view = View.inflate(context, R.layout.dialog_device_no_connect, null);
        TextView confirmTv;
        TextView cancelTv;
        TextView titleTv;
        TextView descTv;
        ImageView deviceIv;
        final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 将属性设置给窗口
        window.setAttributes(lp);
        // 窗口动画
        window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);
        // 点击空白处窗口关闭
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The listener gets the dialog right after it is shown, so the caller can close it later
        // even if the user never taps a button.
        if (dialogListener != null) {
            dialogListener.setCurDialog(dialog);
        }

        confirmTv = (TextView) dialog.findViewById(R.id.tv_dialog_confirm);
        cancelTv = (TextView) dialog.findViewById(R.id.tv_dialog_cancel);
        titleTv = (TextView) dialog.findViewById(R.id.tv_dialog_title);
        descTv = (TextView) dialog.findViewById(R.id.tv_dialog_desc);
        deviceIv = (ImageView) dialog.findViewById(R.id.iv_dialog_device);
        // Treadmill is the fallback name, so a type other than 1, 2, 3 or 6 gets the treadmill
        // wording with whatever icon the layout declares.
        String deviceName = context.getString(R.string.treadmill);
        switch (deviceType) {
            case 1:
                deviceIv.setImageResource(R.drawable.treadmill_blue_connected_yellow);
                deviceName = context.getString(R.string.treadmill);
                break;
            case 2:
                deviceIv.setImageResource(R.drawable.bike_connected_yellow);
                deviceName = context.getString(R.string.bicycle);
                break;
            case 3:
                deviceIv.setImageResource(R.drawable.rowing_connected_yellow);
                deviceName = context.getString(R.string.rowing_machine);
                break;
            case 6:
                deviceIv.setImageResource(R.drawable.elliptical_connected_yellow);
                deviceName = context.getString(R.string.elliptical);
                break;
        }
        ViewSetDataUtil.setTextViewData(titleTv, context.getString(R.string.course_dialog_device_no_connect, deviceName));
        ViewSetDataUtil.setTextViewData(descTv, context.getString(R.string.course_dialog_device_no_connect_desc1, deviceName));
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (dialogListener != null) {
                    dialogListener.click(1, dialog, "");
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Shows a three-choice rating after a workout with the middle choice selected at start.
     * Tapping a choice moves the highlight and stores its id. Confirm sends that id through
     * clickConirm and cancel through clickCancel, both with code 1, and the close button only
     * closes. The icon and label lists below hold the options in the order simple, fine,
     * difficult, so index i in either list is option i.
     */
    public static void showSportCompleteEvaluateDialog(Context context, final List<LiveDataYResp.FeelRemarkListBean> feelRemarkListBeans, boolean cancelTvShow, final PDialogWholeListener dialogWholeListener) {
        View view = View.inflate(context, R.layout.dialog_live_sport_complete_evaluate, null);
        ImageButton closeBtn;
        TextView confirmTv;
        TextView cancelTv;
        LinearLayout simpleLinear;
        LinearLayout fineLinear;
        LinearLayout difficultLinear;

        ImageView simpleIv;
        ImageView fineIv;
        ImageView difficultIv;
        // This order must match the textViews list and the order of feelRemarkListBeans, since one
        // index drives all three.
        final ArrayList<ImageView> imageViews = new ArrayList<>();

        TextView simpleTv;
        TextView fineTv;
        TextView difficultTv;
        final ArrayList<TextView> textViews = new ArrayList<>();

        final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 将属性设置给窗口
        window.setAttributes(lp);
        // 窗口动画
        window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);
        // 点击空白处窗口关闭
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        closeBtn = (ImageButton) dialog.findViewById(R.id.ib_dialog_close_btn);
        confirmTv = (TextView) dialog.findViewById(R.id.tv_dialog_confirm);
        cancelTv = (TextView) dialog.findViewById(R.id.tv_dialog_cancel);
        simpleLinear = (LinearLayout) dialog.findViewById(R.id.ll_dialog_simple);
        fineLinear = (LinearLayout) dialog.findViewById(R.id.ll_dialog_fine);
        difficultLinear = (LinearLayout) dialog.findViewById(R.id.ll_dialog_difficult);

        simpleIv = (ImageView) dialog.findViewById(R.id.iv_dialog_simple);
        fineIv = (ImageView) dialog.findViewById(R.id.iv_dialog_fine);
        difficultIv = (ImageView) dialog.findViewById(R.id.iv_dialog_difficult);

        imageViews.add(simpleIv);
        imageViews.add(fineIv);
        imageViews.add(difficultIv);

        simpleTv = (TextView) dialog.findViewById(R.id.tv_dialog_simple);
        fineTv = (TextView) dialog.findViewById(R.id.tv_dialog_fine);
        difficultTv = (TextView) dialog.findViewById(R.id.tv_dialog_difficult);

        textViews.add(simpleTv);
        textViews.add(fineTv);
        textViews.add(difficultTv);

        // When cancelTvShow is false the confirm view is hidden, not the cancel view, leaving
        // cancel and close as the ways to finish.
        if (!cancelTvShow) {
            confirmTv.setVisibility(View.GONE);
        }

        // The middle option, index 1, is selected by default, and its id is read only when the
        // list holds it. Tapping an option does nothing unless the list holds its index.
        curSportCompleteEvaluateSel = 1;
        if (feelRemarkListBeans != null && feelRemarkListBeans.size() > curSportCompleteEvaluateSel) {
            feelRemarkId = feelRemarkListBeans.get(curSportCompleteEvaluateSel).getId();
        }
        setSportCompleteEvaluateSelStatus(curSportCompleteEvaluateSel, imageViews, textViews);

        // Labels come from the list only when it has at least 3 items, because the loop reads
        // indices 0 to 2; with fewer, the layout's own texts stay.
        if (feelRemarkListBeans != null && feelRemarkListBeans.size() >= 3) {
            for (int i = 0; i < textViews.size(); i++) {
                ViewSetDataUtil.setTextViewData(textViews.get(i), feelRemarkListBeans.get(i).getContent());
            }
        }
        simpleLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option handler first checks that the list reaches its index (size at least
                // 1, 2 or 3), so with a short list that option ignores taps instead of throwing.
                if (feelRemarkListBeans == null || feelRemarkListBeans.size() < 1) {
                    return;
                }
                curSportCompleteEvaluateSel = 0;
                feelRemarkId = feelRemarkListBeans.get(curSportCompleteEvaluateSel).getId();
                setSportCompleteEvaluateSelStatus(curSportCompleteEvaluateSel, imageViews, textViews);
            }
        });
        fineLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feelRemarkListBeans == null || feelRemarkListBeans.size() < 2) {
                    return;
                }
                curSportCompleteEvaluateSel = 1;
                feelRemarkId = feelRemarkListBeans.get(curSportCompleteEvaluateSel).getId();
                setSportCompleteEvaluateSelStatus(curSportCompleteEvaluateSel, imageViews, textViews);
            }
        });
        difficultLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feelRemarkListBeans == null || feelRemarkListBeans.size() < 3) {
                    return;
                }
                curSportCompleteEvaluateSel = 2;
                feelRemarkId = feelRemarkListBeans.get(curSportCompleteEvaluateSel).getId();
                setSportCompleteEvaluateSelStatus(curSportCompleteEvaluateSel, imageViews, textViews);
            }
        });
        // Confirm sends feelRemarkId as last stored, which is the middle option's id unless the
        // user tapped another option.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (dialogWholeListener != null) {
                    dialogWholeListener.clickConirm(1, dialog, feelRemarkId);
                }
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Cancel also reports code 1 and the same id; the caller tells the two apart only by which
        // listener method is called.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (dialogWholeListener != null) {
                    dialogWholeListener.clickCancel(1, dialog, feelRemarkId);
                }
            }
        });
    }

    /**
     * 设置跑后评价选项卡状态
     */
    private static void setSportCompleteEvaluateSelStatus(int pos, ArrayList<ImageView> imageViews, ArrayList<TextView> textViews) {
        // Both lists must be the same length, since textViews is indexed by the imageViews index.
        // The picked option keeps full scale and an enabled label, and the others shrink to 80%
        // with disabled labels. A pos outside 0 to 2 leaves every option shrunk.
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView iv = imageViews.get(i);
            TextView tv = textViews.get(i);
            if (i == pos) {
                iv.setScaleX(1.0f);
                iv.setScaleY(1.0f);
                tv.setEnabled(true);
            } else {
                iv.setScaleX(0.8f);
                iv.setScaleY(0.8f);
                tv.setEnabled(false);
            }
        }
    }

    /**
     * Confirm reports code 1 but leaves the dialog open, so the listener owns closing it; cancel
     * closes first and then reports code 0.
     */
    public static void showOpeningVipLiveDialog(Context context, final PDialogListener dialogListener) {
        View view = View.inflate(context, R.layout.dialog_opening_vip_live, null);
        TextView confirmTv;
        TextView cancelTv;
        final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 将属性设置给窗口
        window.setAttributes(lp);
        // 窗口动画
        window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);
        // 点击空白处窗口不关闭
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        confirmTv = (TextView) dialog.findViewById(R.id.tv_dialog_confirm);
        cancelTv = (TextView) dialog.findViewById(R.id.tv_dialog_cancel);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.click(1, dialog, "");
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (dialogListener != null) {
                    dialogListener.click(0, dialog, "");
                }
            }
        });
    }

    /**
     * Warns that the socket connection dropped; the single confirm button closes the dialog and
     * reports code 1.
     */
    public static void showBreakWebsocketDialog(Context context, final PDialogListener dialogListener) {
        // The static flag keeps a second disconnect dialog from stacking on the first. It is
        // cleared whenever the dialog is dismissed, so until then every later call returns without
        // showing anything.
        if (isbeakWebsocketDialogShow == true) {
            return;
        }

        isbeakWebsocketDialogShow = true;

        View view = View.inflate(context, R.layout.dialog_break_websocket, null);
        TextView confirmTv;
        final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        // Cancel and the back key both end in dismiss, so this listener clears the flag on every
        // path that removes the dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                isbeakWebsocketDialogShow = false;
            }
        });
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 将属性设置给窗口
        window.setAttributes(lp);
        // 窗口动画
        window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);
        // 点击空白处窗口不关闭
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        confirmTv = (TextView) dialog.findViewById(R.id.tv_dialog_confirm);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared here before cancel, and the dismiss listener then sets it to
                // false again.
                isbeakWebsocketDialogShow = false;
                dialog.cancel();
                if (dialogListener != null) {
                    dialogListener.click(1, dialog, "");
                }
            }
        });
    }


    /**
     * 课程详情界面 开启vip课程dialog
     */
    public static void showOpeningVipDialog(Context context, final PDialogListener dialogListener) {
        // Confirm closes and reports code 1; the close icon, outside taps and the back key close
        // without a callback.
        View view = View.inflate(context, R.layout.dialog_opening_vip_course_detail, null);
        TextView confirmTv;
        ImageView closeIv;
        final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 将属性设置给窗口
        window.setAttributes(lp);
        // 窗口动画
        window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);
        // 点击空白处窗口关闭
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        closeIv = (ImageView) dialog.findViewById(R.id.iv_dialog_close);
        confirmTv = (TextView) dialog.findViewById(R.id.tv_dialog_confirm);

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (dialogListener != null) {
                    dialogListener.click(1, dialog, "");
                }
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Fills a bottom-anchored, full-screen card confirming a live-class booking. It shows the
     * user's avatar and name, class label, title, coach line, booking count, start time and
     * length. Most fields are written twice, once to the visible card and once to a save copy. The
     * two share entries report codes 1 and 2 and leave the dialog open, and the save entry
     * downloads the server's share image.
     */
    public static void showAppointSuccessDialog(final Activity activity, LiveTabItemResp tabItemResp, final LiveAppointmentResp appointmentResp, final PDialogListener dialogListener) {
        View view = View.inflate(activity, R.layout.dialog_appointment_success_yellow, null);

        final Dialog dialog = new Dialog(activity, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Unlike the centred dialogs above, the height is also MATCH_PARENT, so the window covers
        // the whole screen.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 将属性设置给窗口
        window.setAttributes(lp);
        // 窗口动画
        window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);
        // 点击空白处窗口关闭
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        CircleImageView headIcon = (CircleImageView) dialog.findViewById(R.id.civ_head_icon);
        TextView userNameTv = (TextView) dialog.findViewById(R.id.tv_dialog_user_name);
        TextView userDescTv = (TextView) dialog.findViewById(R.id.tv_dialog_user_desc);
        ImageView closeIv = (ImageView) dialog.findViewById(R.id.iv_dialog_close);
        ImageView typePicIv = (ImageView) dialog.findViewById(R.id.iv_dialog_top_label);
        TextView startTimeTv = (TextView) dialog.findViewById(R.id.tv_dialog_time);

        TextView liveTitleTv = (TextView) dialog.findViewById(R.id.tv_dialog_img_title);
        TextView appointPersonNumTv = (TextView) dialog.findViewById(R.id.tv_dialog_appointment_count);
        TextView liveCardDescTv = (TextView) dialog.findViewById(R.id.tv_dialog_img_desc);
        TextView qrcodeDescTv1 = (TextView) dialog.findViewById(R.id.tv_dialog_img_time1);
        TextView qrcodeDescTv2 = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_desc);

        LinearLayout llSave = (LinearLayout) dialog.findViewById(R.id.ll_dialog_save_pic);
        LinearLayout llWechat = (LinearLayout) dialog.findViewById(R.id.ll_dialog_share_wechat);
        LinearLayout llViewCircle = (LinearLayout) dialog.findViewById(R.id.ll_dialog_share_friend_circle);
        FrameLayout flNormalAppiontment = (FrameLayout) dialog.findViewById(R.id.fl_dialog_normal_appointment_outlayout);
        //用于生成图片的根布局
        final FrameLayout flRootSave = (FrameLayout) dialog.findViewById(R.id.fl_dialog_root_outlayout_save);
        final LinearLayout llOutlayoutSave = (LinearLayout) dialog.findViewById(R.id.ll_dialog_outlayout_save);

        ImageView typePicIvSave = (ImageView) dialog.findViewById(R.id.iv_dialog_top_label_save);
        TextView liveTitleTvSave = (TextView) dialog.findViewById(R.id.tv_dialog_img_title_save);
        TextView liveCardDescTvSave = (TextView) dialog.findViewById(R.id.tv_dialog_img_desc_save);

        TextView startTimeTvSave = (TextView) dialog.findViewById(R.id.tv_dialog_time_save);
        TextView qrcodeDescTv1Save = (TextView) dialog.findViewById(R.id.tv_dialog_img_time1_save);
        TextView qrcodeDescTv2Save = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_desc_save);

        TextView inviteJoinTv = (TextView) dialog.findViewById(R.id.tv_dialog_bot_invite_join);
        ImageView qrcodeIv = (ImageView) dialog.findViewById(R.id.iv_dialog_qrcode_save);

        // Without stored user info, the avatar, name and invite line keep their layout defaults.
        OwnMessageBean userInfo = UserInfoManager.getUserInfo();
        if (userInfo != null) {
            ViewSetDataUtil.setImageViewData(headIcon, userInfo.getHead_img());
            ViewSetDataUtil.setTextViewData(userNameTv, userInfo.getNick_name());
            inviteJoinTv.setText(activity.getString(R.string.live_appointment_success_desc4, userInfo.getNick_name()));
        }

        // When tabItemResp is null, none of the class fields are filled and the save copy keeps
        // its layout visibility.
        if (tabItemResp != null) {
            LiveTabItemResp.LevelBean level = tabItemResp.getLevel();
            LiveTabItemResp.CoacheBean coacheBean = tabItemResp.getCoache();
            //设置视频标签
            switch (tabItemResp.getAuth_type()) {
                case 1:
                    typePicIv.setImageResource(R.drawable.home_yellow_free);
                    typePicIvSave.setImageResource(R.drawable.home_yellow_free);
                    break;
                case 2:
                    typePicIv.setImageResource(R.drawable.home_yellow_time_free);
                    typePicIvSave.setImageResource(R.drawable.home_yellow_time_free);
                    break;
                case 3:
                    typePicIv.setImageResource(R.drawable.home_yellow_vip_rec);
                    typePicIvSave.setImageResource(R.drawable.home_yellow_vip_rec);
                    break;

            }

            ViewSetDataUtil.setTextViewData(liveTitleTv, tabItemResp.getName());
            ViewSetDataUtil.setTextViewData(liveTitleTvSave, tabItemResp.getName());

            // The line joins coach name, total purpose and level name with single spaces;
            // coacheBean and level are read directly, so both must be present whenever tabItemResp
            // is.
            ViewSetDataUtil.setTextViewData(liveCardDescTv, coacheBean.getName() + " " + tabItemResp.getTotalPurpose() + " " + level.getName());
            ViewSetDataUtil.setTextViewData(liveCardDescTvSave, coacheBean.getName() + " " + tabItemResp.getTotalPurpose() + " " + level.getName());
            //设置预约人数
            if (appointmentResp != null) {
                // The booking count is written only when the booking response exists; otherwise
                // the view keeps its layout text.
                appointPersonNumTv.setText(activity.getString(R.string.yellow_tab_live_appointment_person_num, appointmentResp.getLive_mark_num()));
            }
            //设置直播开始时间
            startTimeTv.setText(activity.getString(R.string.live_appointment_start_time, tabItemResp.getLive_start_time()));
            startTimeTvSave.setText(activity.getString(R.string.live_appointment_start_time, tabItemResp.getLive_start_time()));
            //设置课程时常
            qrcodeDescTv1.setText(activity.getString(R.string.home_y_live_item_time1, tabItemResp.getContinue_time()));
            qrcodeDescTv1Save.setText(activity.getString(R.string.home_y_live_item_time1, tabItemResp.getContinue_time()));
            if (appointmentResp != null) {
                qrcodeDescTv2.setText(appointmentResp.getMark_num());
                qrcodeDescTv2Save.setText(appointmentResp.getMark_num());
            }
            // The save copy is hidden once filled; the image the save entry stores is the server's
            // share image, fetched by downloadPic.
            flRootSave.setVisibility(View.GONE);
        }

        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.click(1, dialog, "");
                }
            }
        });

        llViewCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.click(2, dialog, "");
                }
            }
        });

        llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when there is no booking response or its share image URL is
                // empty.
                if (appointmentResp != null && !TextUtils.isEmpty(appointmentResp.getShare_img())) {
                    // The name is the current time in milliseconds plus the extension FileUtils
                    // derives from the URL, so repeated saves write separate files.
                    String fileName = System.currentTimeMillis() + "." + FileUtils.getFileType(appointmentResp.getShare_img());
                    downloadPic(fileName, appointmentResp.getShare_img());
                }
            }
        });

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * 下载图片
     */
    public static void downloadPic(final String fileName, final String imgUrl) {
        // Runs on the app's shared pool so network and disk work stay off the caller's thread; the
        // method returns at once and reports the outcome by toast or log.
        MyApplication.newScheduledThreadPool.execute(new Runnable() {
            // 下载图片
            @Override
            public void run() {
                InputStream inputStream = null;
                RandomAccessFile savedFile = null;
                File file = null;
                try {
                    URL url = new URL(imgUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // Connecting fails after 3 seconds; no read timeout is set here.
                    connection.setConnectTimeout(3000);
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("Connection", "Keep-Alive");
                    // The name is appended directly to PhotoManager.TEMP_PATH, so that path must
                    // end with a separator.
                    file = new File(PhotoManager.TEMP_PATH + fileName);
                    // Mode "rwd" writes each block's content straight to storage, and seek(0)
                    // starts writing at the beginning of the file.
                    savedFile = new RandomAccessFile(file, "rwd");
                    savedFile.seek(0);

                    int responseCode = connection.getResponseCode();
                    // Both 200 and 206 (partial content) are accepted; any other code only logs a
                    // failure, and the file opened above stays in place.
                    if (responseCode == 206 || responseCode == HttpURLConnection.HTTP_OK) {
                        // InputStream将下载的文件，以流的形式读入到内存
                        inputStream = connection.getInputStream();
                        // Copies in 1024-byte blocks until read returns -1 at end of stream, so a
                        // 300 KB image (307,200 bytes) takes at least 300 reads, more if some
                        // reads return short blocks.
                        byte[] buff = new byte[1024];
                        int len = -1;
                        while ((len = inputStream.read(buff)) != -1) {
                            savedFile.write(buff, 0, len);
                        }
                        // The media-scan broadcast lets the gallery index the new file; it is sent
                        // only after the whole body is written.
                        HostHelper.getInstance().getAppContext().sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        ToastUtils.show("保存成功");
                    } else
                        LogUtils.e("保存失败");
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.e("保存失败");
                } finally {
                    try {
                        if (inputStream != null)
                            inputStream.close();
                        if (savedFile != null)
                            savedFile.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Inflates the save layout with no parent and lays it out at the screen's pixel size, so it
     * can be rendered without being attached to a window.
     */
    public static void measureSize(Activity activity, String imageUrl){
        View allView = LayoutInflater.from(activity).inflate(R.layout.include_dialog_appointment_success_yellow_save, null);
        final View llOutlayoutSave = allView.findViewById(R.id.ll_dialog_outlayout_save);

        WindowManager wm = activity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // The screen size sets the limits: on a 1080 by 1920 screen the view becomes exactly 1080
        // wide and at most 1920 tall.
        layoutView(llOutlayoutSave, outMetrics.widthPixels, outMetrics.heightPixels, imageUrl, activity);
    }

    /**
     * Width is forced exactly, while height may shrink to fit the content up to the limit. The
     * first layout call gives the view a size before measuring. Measure then finds the real size,
     * and the second layout applies it. Rendering waits until Glide has loaded the bitmap for
     * imageUrl.
     */
    public static void layoutView(final View targetView, int width, int height, String imageUrl, Activity activity) {
        int widthMS = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightMS = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        // 整个View的大小 参数是左上角 和右下角的坐标
        targetView.layout(0, 0, width, height);
        targetView.measure(widthMS, heightMS);
        // After this call getWidth and getHeight return the measured size, which
        // viewConversionBitmap needs to be above zero.
        targetView.layout(0, 0, targetView.getMeasuredWidth(), targetView.getMeasuredHeight());
        Glide.with(activity)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The view is rendered only once Glide reports the bitmap ready, so
                        // drawing happens after the image load has finished.
                        viewSaveToImage(targetView);
                    }
                });
    }

    /**
     * Turns on a high-quality drawing cache with a white background, renders through
     * viewConversionBitmap, then frees the cache; the result is null when the view has no size.
     */
    private static Bitmap viewSaveToImage(View view) {
        // 允许当前窗口保存缓存信息，这样可以得到该 View 及其子 View 当前的内容镜像
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        view.setDrawingCacheBackgroundColor(Color.WHITE);

        Bitmap bitmap = viewConversionBitmap(view);
        // The returned bitmap was created separately by viewConversionBitmap, so destroying the
        // cache leaves it intact.
        view.destroyDrawingCache();

        return bitmap;
    }

    public static Bitmap viewConversionBitmap(View v) {
        // Uses the view's current laid-out size; an unmeasured view reports 0 and gets a toast and
        // a null result.
        int w = v.getWidth();
        int h = v.getHeight();
        if (w <= 0 || h <= 0) {
            ToastUtils.show("view's width or height are <= 0");
            return null;
        }
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1600 view needs 1080 × 1600 × 4 =
        // 6,912,000 bytes, about 6.6 MB.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // The white fill comes first, so transparent parts of the view come out white instead of
        // clear.
        c.drawColor(Color.WHITE);
        // 设置View的大小
        v.layout(0, 0, w, h);
        // The layout call just above pins the view at the origin, so draw paints from the bitmap's
        // top-left corner.
        v.draw(c);
        return bmp;
    }

    /**
     * Asks for storage-write permission through RxPermissions, then copies the given layout's
     * drawing cache into a bitmap and saves it to the system gallery, with a toast for success,
     * failure or refused permission.
     */
    public static void saveToAlbum(final Activity mContext, final LinearLayout ll_dialog_outlayout_save) {
        String[] permissionNames = new String[1];
        permissionNames[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        RxPermissions rxPermissions = new RxPermissions(mContext);
        rxPermissions.request(permissionNames)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The flag is true only when the permission was granted; a refusal goes
                        // straight to the refused toast.
                        if (aBoolean) {
                            ll_dialog_outlayout_save.setDrawingCacheEnabled(true);
                            // createBitmap copies the cache, so the copy survives turning the
                            // cache off on the next line.
                            Bitmap bitmap = Bitmap.createBitmap(ll_dialog_outlayout_save.getDrawingCache());
                            ll_dialog_outlayout_save.setDrawingCacheEnabled(false);

                            if (BitmapUtil.savePictureToSystemGallery(mContext, bitmap)) {
                                com.blankj.utilcode.util.ToastUtils.showShort(mContext.getString(R.string.toast_save_success));
                            } else {
                                com.blankj.utilcode.util.ToastUtils.showShort(mContext.getString(R.string.toast_save_fail));
                            }

                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort(mContext.getString(R.string.toast_refuse_permission));
                        }
                    }
                });
    }

    /**
     * 判断是否开启定位
     */
    public static void judgeOpenGPS(final Context context, final Fragment fragment) {
        // A coordinate whose text form contains "4.9E" triggers the prompt; ordinary values such
        // as 31.23, or the default 0.0, do not.
        if (String.valueOf(curLatitude).contains("4.9E") || String.valueOf(curLongitude).contains("4.9E")) {
            openGPS(context, fragment);
        }
    }

    /**
     * The left button only closes. The right button closes and opens the system location settings,
     * with the result going to the fragment's activity under request code 887, so that activity's
     * onActivityResult receives it. The fragment must still be attached to an activity when this
     * runs.
     */
    public static void openGPS(final Context context, final Fragment fragment) {
        CommonTipDialog
                .create(context)
                .setMessage("请打开GPS定位")
                .setLeftButton("暂不开启", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View view, int which) {
                        dialog.dismiss();
                    }
                })
                .setRightButton("去打开", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View view, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        fragment.getActivity().startActivityForResult(intent, 887);
                    }
                })
                .show(fragment.getActivity());
    }

    /**
     * Shows the image at url in a window that fills the screen; tapping the image closes it, as do
     * outside taps and the back key.
     */
    public static void showPreviewPhotoDialogFullScreen(Context context, String url) {
        View view = View.inflate(context, R.layout.dialog_preview_photo_full_screen, null);
        final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // Zero decor padding removes the window frame's inset so the image can reach the screen
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 将属性设置给窗口
        window.setAttributes(lp);
        // 设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        // 窗口动画
        window.setWindowAnimations(R.style.custom_dialog_bottom_animstyle);
        // 点击空白处窗口关闭
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        ImageView imageView = (ImageView) dialog.findViewById(R.id.iv_dialog_img);
        ViewSetDataUtil.setImageViewData(imageView, url);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Works like the full-screen preview, but no width or height is set on the window, so it keeps
     * the size that the dialog theme and layout give it.
     */
    public static void showPreviewPhotoDialog(Context context, String url) {
        View view = View.inflate(context, R.layout.dialog_preview_photo, null);
        final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        // 窗口动画
        window.setWindowAnimations(R.style.custom_dialog_bottom_animstyle);
        // 点击空白处窗口关闭
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        ImageView imageView = (ImageView) dialog.findViewById(R.id.iv_dialog_img);
        ViewSetDataUtil.setImageViewData(imageView, url);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * 填写自定义方案名称
     */
    public static void showCustomSchemeNameDialog(Context context, String defaultContent, final PDialogListener dialogListener) {
        // Prompts for a custom scheme name of at most 6 characters, with spaces removed as they
        // are typed. Confirm passes the text with code 0, cancel passes null with code 0, and both
        // close the dialog after the callback.
        View view = View.inflate(context, R.layout.dialog_bracelet_fill_scheme_name, null);
        final Dialog dialog = new Dialog(context, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        // 窗口动画
        window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);
        // 点击空白处窗口不关闭
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final TextView titleTv = (TextView) dialog.findViewById(R.id.tv_dialog_title);
        final EditText et_dialog_custom = (EditText) dialog.findViewById(R.id.et_dialog_custom);
        final TextView cancelTv = (TextView) dialog.findViewById(R.id.tv_dialog_cancel);
        final TextView confirmTv = (TextView) dialog.findViewById(R.id.tv_dialog_cofirm);

        // An existing name is placed in the box with the cursor after its last character, so "Run"
        // puts the cursor at 3.
        if (!TextUtils.isEmpty(defaultContent)) {
            et_dialog_custom.setText(defaultContent);
            et_dialog_custom.setSelection(defaultContent.length());

        }

        et_dialog_custom.addTextChangedListener(new TextWatcher() {

            // The limit is checked after every change, including pasted text.
            private int maxLength = 6;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 去掉输入的空格
                if (s != null && s.toString().contains(" ")) {
                    // Splitting on single spaces and joining the pieces removes every space, so "a
                    // b c" becomes "abc"; setText fires this watcher again, but the new text has
                    // no spaces, so it stops there.
                    String[] str = s.toString().split(" ");
                    String str2 = "";
                    for (int i = 0; i < str.length; i++) {
                        str2 += str[i];
                    }
                    et_dialog_custom.setText(str2);
                    // The cursor goes to where the edit began: typing a space after "abc" gives
                    // start 3 and text "abc", so the cursor stays at the end.
                    et_dialog_custom.setSelection(start);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                } else {
                    // Text past 6 characters is cut, so pasting "abcdefgh" keeps "abcdef" and
                    // shows a toast; the delete re-enters the watcher, but the length is then 6,
                    // so nothing more is cut.
                    if (s.length() > maxLength) {
                        s.delete(maxLength, s.length());
                        ToastUtils.show("内容请控制在" + maxLength + "字范围内");
                    }
                }
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String inputConent = et_dialog_custom.getText().toString();
                // An empty box shows a toast and leaves the dialog open for another try.
                if (TextUtils.isEmpty(inputConent)) {
                    ToastUtils.show("请输入内容");
                    return;
                }

                if (dialogListener != null) {
                    // The listener runs before the dialog closes; a non-null text is what marks
                    // this as a confirm, since cancel uses the same code.
                    dialogListener.click(0, dialog, inputConent);
                }
                dialog.cancel();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    // Cancel sends the same code 0 as confirm, with a null payload in place of the
                    // text.
                    dialogListener.click(0, dialog, null);
                }
                dialog.cancel();
            }
        });
    }

}
