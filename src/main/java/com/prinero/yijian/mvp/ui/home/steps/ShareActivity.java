/*
 * Builds a shareable card that sums up an exercise record taken from the "share_data" intent
 * extra, together with the user's avatar and nickname, the current time, a random caption and a
 * background image. The presenter supplies the background template list and the caption. A
 * template chosen in the template dialog comes back as an event of a TemplateDialog event class
 * over EventBus, and so does a SHARE_MEDIA value. A SHARE_MEDIA event causes a snapshot of the
 * card, which is sent through the UMeng share API once storage permission is granted. The user can
 * also replace the background with a camera or gallery picture, which comes back through
 * onActivityResult.
 */
package com.prinero.yijian.mvp.ui.home.steps;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.common.log.LogUtils;
import com.lib.common.util.ToastCompat;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.bean.event.ShareDataEvent;
import com.prinero.yijian.bean.home.TemplateBean;
import com.prinero.yijian.mvp.ui.home.steps.dialog.ShareDialog;
import com.prinero.yijian.mvp.ui.home.steps.dialog.TemplateDialog;
import com.prinero.yijian.mvp.ui.home.steps.logic.ShareContract;
import com.prinero.yijian.mvp.ui.home.steps.logic.SharePresenter;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.DateUtil;
import com.prinero.yijian.util.DoubleFormatTools;
import com.prinero.yijian.util.GlideTools;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.TakePhotoTools;
import com.prinero.yijian.util.sharereport.ShareReportPresenter;
import com.prinero.yijian.view.ButtomDialogView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShareActivity extends BaseActivity<ShareContract.View,SharePresenter<ShareContract.View>> implements ShareContract.View {

    @BindView(R.id.iv_share_headimg)
    CircleImageView iv_share_headimg;
    @BindView(R.id.tv_share_name)
    TextView tv_share_name;
    @BindView(R.id.tv_share_title)
    TextView tv_share_title;
    @BindView(R.id.iv_share_refresh)
    ImageView iv_share_refresh;
    @BindView(R.id.tv_share_time)
    TextView tv_share_time;
    @BindView(R.id.tv_share_type)
    TextView tv_share_type;
    @BindView(R.id.tv_share_total_time)
    TextView tv_share_total_time;
    @BindView(R.id.tv_share_total_kcal)
    TextView tv_share_total_kcal;
    @BindView(R.id.tv_share_total_mile)
    TextView tv_share_total_mile;
    @BindView(R.id.tv_share_total_time_text)
    TextView tv_share_total_time_text;
    @BindView(R.id.tv_time_tip)
    TextView tvTimeTip;
    @BindView(R.id.tv_right_tip)
    TextView tvRightTip;

    @BindView(R.id.iv_share_bg)
    YLCircleImageView iv_share_bg;
    @BindView(R.id.ll_share_bg)
    FrameLayout llShareBg;
    @BindView(R.id.ll_share_upload)
    LinearLayout ll_share_upload;
    @BindView(R.id.ll_share_pic)
    LinearLayout ll_share_pic;
    /**
     * Background templates from getImageTemplateList. The index of every template dialog event
     * refers to a position in this list.
     */
    ArrayList<TemplateBean> data = new ArrayList<>();
    /**
     * Position of the last template confirmed through an IndexEvent. -1 means none has been
     * confirmed, so a cancel restores the default share_bg image.
     */
    private int index = -1;
    private ShareDataEvent mShare_data;
    /**
     * Spin animation for the refresh icon. A refresh click creates it, and the watermark result or
     * error callback ends it.
     */
    private ObjectAnimator mRotation;
    /**
     * Optional "date" extra. For share type 11, a non-empty value replaces the period heading with
     * a cumulative skipping heading.
     */
    private String date;

    @Override
    protected SharePresenter<ShareContract.View> createPresenter() {
        return new SharePresenter<>(this);
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();

        toolbar_title.setText(R.string.share_exercise);
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbarMenu.setText(R.string.share);
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_share;
    }

    @Override
    protected int setDarkStatusBar() {
        return R.color.black_0b1a30;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.getImageTemplateList(SPUtils.getUserId(this));
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below receive
        // events only while the activity is alive.
        EventBus.getDefault().register(ShareActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(ShareActivity.this);
        // Frees the share SDK's resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        AppUtil.setFont(this, tv_share_total_time);
        AppUtil.setFont(this, tv_share_total_kcal);
        AppUtil.setFont(this, tv_share_total_mile);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black_0b1a30)
                .statusBarDarkFont(false)
                .init();

        // This first caption request starts no animation, so mRotation is still null and the
        // callbacks skip ending it.
        presenter.watermarkRand(SPUtils.getUserId(this));

        // date is read before shareType is called, because the branch for type 11 depends on it.
        mShare_data = getIntent().getParcelableExtra("share_data");
        date = getIntent().getStringExtra("date");
        // Without share data the activity shows a toast and finishes, returning before any code
        // below reads mShare_data.
        if (mShare_data == null) {
            ToastUtils.show(R.string.toast_params_failed);
            finish();
            return;
        }

        int shareType = mShare_data.getShare_type();
        shareType(shareType, mShare_data.getTime_type(), mShare_data.getSport_date());

        //总共运动时长、总共行走步数、跳绳个数
        if (shareType == 4) {
            tv_share_total_time.setText(mShare_data.getTime());
            tv_share_total_time_text.setText(R.string.steps_today);
        } else if (shareType == 11) {
            tv_share_total_time.setText(mShare_data.getTime());
            tv_share_total_time_text.setText(R.string.rope_number);
        } else {
            tv_share_total_time.setText(mShare_data.getTime());
            tv_share_total_time_text.setText(R.string.total_use_time);
        }

        //总消耗卡路里
        tv_share_total_kcal.setText(mShare_data.getKcal());

        //跳绳时长和距离不同展示样式
        if (shareType == 11) {
            tvTimeTip.setText(getString(R.string.duration));
            tv_share_total_mile.setText(mShare_data.getDistance());
            tvRightTip.setText(R.string.kcl);
        } else {
            tvTimeTip.setText(getString(R.string.calorie_with_unit));
            tv_share_total_mile.setText(DoubleFormatTools.format2points(Double.parseDouble(mShare_data.getDistance())));
        }
        //头像
        GlideTools.load(this, SPUtils.getUserHeadIcon(this), iv_share_headimg);
        //nick_name
        tv_share_name.setText(SPUtils.getNickName(this));
        //time
        String formateDate_3 = DateUtil.getFormateDate_3(String.valueOf(System.currentTimeMillis()));
        tv_share_time.setText(formateDate_3);

    }

    //此方法设置头部的展示内容“7天帅气跑”等
    private void shareType(int shareType, int time_type, String sport_date) {
        switch (shareType) {
            case 0:
                //所有运动类型
                timeType(time_type, sport_date, getString(R.string.exercise_type_all));
                break;
            case 1:
                //跑步
                timeType(time_type, sport_date, getString(R.string.exercise_type_run));
                break;
            case 2:
                //骑行
                timeType(time_type, sport_date, getString(R.string.exercise_type_riding));
                break;
            case 3:
                //赛艇训练
                timeType(time_type, sport_date, getString(R.string.exercise_type_rowing));
                break;
            case 4:
                //自由行走（老版走路）
                timeType(time_type, sport_date, getString(R.string.exercise_type_walk));
                break;

            case 10://椭圆机
                timeType(time_type, sport_date, getString(R.string.elliptical));
                break;

            case 11://跳绳
                // When date is non-empty, rope skipping skips timeType and fills
                // cumulative_skipping_rope with date.
                if (TextUtils.isEmpty(date)) {
                    timeType(time_type, sport_date, getString(R.string.rope_skipping));
                } else {
                    tv_share_type.setText(String.format(getString(R.string.cumulative_skipping_rope), date));
                }
                break;


            default:
                break;
        }
    }

    /**
     * time 0 uses the same-day text. Cases 1 to 4 fall through to one shared text filled with
     * sport_date and the type name. Case 5 and any unknown value both use the current-time text.
     */
    private void timeType(int time, String sport_date, String typeName) {
        switch (time) {
            case 0:
                //当日
                tv_share_type.setText(getString(R.string.all_exercise, typeName));
                break;
            case 1:
                //7天
            case 2:
                //14天
            case 3:
                //28天
            case 4:
                //最近4次
                tv_share_type.setText(getString(R.string.days_accumulate_exercise, sport_date, typeName));
                break;
            case 5:
                //自定义时间
                tv_share_type.setText(getString(R.string.current_time_exercise, typeName));
                break;
            default:
                tv_share_type.setText(getString(R.string.current_time_exercise, typeName));
                break;
        }
    }

    @Override
    public void getImageSuccess(List<TemplateBean> list) {
        // Clears the list before adding, so each result replaces the templates instead of adding
        // to them.
        data.clear();
        data.addAll(list);

    }

    @Override
    public void watermarkRandDone(Map<String, String> map) {
        //关闭动画

        if (mRotation != null) {
            mRotation.end();
        }
        if (map == null) {
            return;
        }
        // The caption is read under the key "watermak". An empty or missing value keeps the
        // previous caption; otherwise the caption is shown inside quotation marks.
        String watermak = map.get("watermak");
        if (!TextUtils.isEmpty(watermak)) {
            tv_share_title.setText("“" + watermak + "”");
        }
    }

    @Override
    public void watermarkRandError(String msg) {
        if (mRotation != null) {
            mRotation.end();
        }
    }

    @OnClick({R.id.toolbar_menu, R.id.iv_share_refresh, R.id.ll_share_pic, R.id.ll_share_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_menu:
                //*分享
                try {
                    // Stops here if the activity is already destroyed, so the dialog is never
                    // shown through a dead fragment manager. Any other exception from showing it
                    // is only printed.
                    if (DeviceUtils.isActivityDestroy(ShareActivity.this)) {
                        return;
                    }
                    ShareDialog
                            .newInstance()
                            .show(getSupportFragmentManager(), "ShareDialog");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_share_refresh:
                //*刷新
                refreshTxt();
                break;
            case R.id.ll_share_pic:

                // The template picker opens only after templates have loaded; before that, or when
                // the list is empty, a toast says there is no template.
                if (data.size() > 0) {
                    if (DeviceUtils.isActivityDestroy(mContext)) {
                        return;
                    }
                    TemplateDialog
                            .newInstance(data)
                            .show(getSupportFragmentManager(), "TemplateDialog");
                } else {
                    NToast.shortToast(R.string.no_local_template);
                }
                break;
            case R.id.ll_share_upload:
                //*拍照和相册
                showPicDialog();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void getIndex(TemplateDialog.IndexEvent event) {
        // A confirmed pick: the background loads and the index is remembered, so a later cancel
        // comes back to this template.
        setViewBackground(data.get(event.getIndex()).getTemplate_image());
        index = event.getIndex();
    }

    @Subscribe
    public void getView(TemplateDialog.ViewEvent event) {
        // A preview only: the background changes but index does not, so a cancel undoes the
        // preview.
        setViewBackground(data.get(event.getIndex()).getTemplate_image());
    }

    @Subscribe
    public void getEvent(TemplateDialog.cancelEvent event) {
        // A cancel restores the last confirmed template, or the default image if none was
        // confirmed. A background picked from the camera or gallery does not change index either,
        // so a cancel can replace it.
        if (index == -1) {
            iv_share_bg.setImageResource(R.mipmap.share_bg);
        } else {
            setViewBackground(data.get(index).getTemplate_image());
        }
    }

    private void setViewBackground(String url) {
        // Glide's submit().get() blocks until the bitmap is ready, so the load runs on a separate
        // thread. The result is posted back with runOnUiThread, because views may only be changed
        // on the main thread. On failure the stack trace is printed and the background stays as it
        // was.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = Glide.with(ShareActivity.this).asBitmap().load(url).submit().get();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iv_share_bg.setImageBitmap(bitmap);
                        }
                    });
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                } catch (ExecutionException e1) {
                    e1.printStackTrace();
                }
            }
        }).start();


    }


    @Subscribe
    public void getEvent(final SHARE_MEDIA media) {
        //获取截图
        llShareBg.setDrawingCacheEnabled(true);
        // The card is snapshotted through its drawing cache, and createBitmap copies the cache
        // before it is turned off, because turning the cache off releases the cached bitmap.
        Bitmap viewBitmap = Bitmap.createBitmap(llShareBg.getDrawingCache());
        llShareBg.setDrawingCacheEnabled(false);

        // The image is built before the permission prompt, so it holds what the card showed when
        // the event arrived.
        final UMImage image = new UMImage(this, viewBitmap);

        final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                // When permission is granted, the five listed platforms get the same image and
                // listener. Any other platform does nothing, and a denial only shows a toast.
                if (granted) {
                    switch (media) {
                        case WEIXIN:
                            new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(umShareListener).share();
                            break;
                        case WEIXIN_CIRCLE:
                            new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).setCallback(umShareListener).share();
                            break;
                        case QQ:
                            new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(image).setCallback(umShareListener).share();
                            break;
                        case QZONE:
                            new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(image).setCallback(umShareListener).share();
                            break;
                        case SINA:
                            new ShareAction(ShareActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(image).setCallback(umShareListener).share();
                            break;
                        default:
                            break;
                    }
                } else {
                    ToastCompat.show(ShareActivity.this, "你拒绝了权限", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Share callbacks: a start sends a report, a success shows a toast naming the platform, a
     * failure shows the error message, and a cancel is only logged.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.e("============开始分享");
            // The report is sent when sharing starts, before the outcome is known, so cancelled
            // and failed shares are reported too.
            ShareReportPresenter.reportPicuture();
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.e("============分享onResult");
            // pla stays empty for platforms not listed below, so the success text then names no
            // platform.
            String pla = "";
            switch (platform) {
                case WEIXIN:
                    pla = getString(R.string.wechat_friend);
                    break;
                case WEIXIN_CIRCLE:
                    pla = getString(R.string.wechat_circle);
                    break;
                case QQ:
                    pla = "QQ";
                    break;
                case QZONE:
                    pla = getString(R.string.qq_zone);
                    break;
                case SINA:
                    pla = getString(R.string.sina_blog);
                    break;
                default:
                    break;
            }
            NToast.shortToast(getString(R.string.share_success, pla));
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            NToast.shortToast(getString(R.string.share_failed, t.getMessage()));
            LogUtils.e("============分享onError");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.e("============分享onCancel");
        }
    };

    /**
     * Bottom sheet with two choices: the camera option asks for storage permission first, and the
     * gallery option opens straight away. Both close the sheet, and the picked image comes back
     * through onActivityResult.
     */
    private void showPicDialog() {
        View dialog_view = View.inflate(this, R.layout.dialog_select_pic, null);
        TextView dialog_pai = (TextView) dialog_view.findViewById(R.id.dialog_pai);
        TextView dialog_Pphoto = (TextView) dialog_view.findViewById(R.id.dialog_pic);
        final ButtomDialogView myDialog = new ButtomDialogView(this, dialog_view, true);

        dialog_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermission();
                myDialog.dismiss();

            }
        });

        dialog_Pphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TakePhotoTools.getPic(ShareActivity.this, false);
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        // The camera opens only when permission is granted. A denial or an error
                        // does nothing.
                        if (value) {
                            TakePhotoTools.TakePhoto(ShareActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //    此方法要写在刷新	当前的按钮做动画
    private void refreshTxt() {
        // Each click sends a new caption request and creates a new animator: a full 0–360 degree
        // turn every 1000 ms at constant speed, repeated until watermarkRandDone or
        // watermarkRandError ends it.
        presenter.watermarkRand(SPUtils.getUserId(this));

        //动画
        mRotation = ObjectAnimator.ofFloat(iv_share_refresh, "rotation", 0f, 360f);
        mRotation.setDuration(1000);
        mRotation.setInterpolator(new LinearInterpolator());
        mRotation.setRepeatCount(ValueAnimator.INFINITE);
        mRotation.setRepeatMode(ValueAnimator.RESTART);
        mRotation.start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the share SDK first, so it can finish the work it started in other apps,
        // whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            String path = "";
            // Only a successful CHOOSE_REQUEST result is handled, and only its first item is used.
            // The compressed file is used if there is one, otherwise the original path. An empty
            // path leaves the background as it was.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);


                LocalMedia localMedia = selectList.get(0);

                if (localMedia.isCompressed()) {
                    path = localMedia.getCompressPath();
                } else {
                    path = localMedia.getPath();
                }
                if (!TextUtils.isEmpty(path)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    iv_share_bg.setImageBitmap(bitmap);
                }


            }
        }
    }
}
