/*
 * Shows a body-fat measurement as two web pages in a tabbed pager, offers screenshot sharing, and
 * drives the exercise-plan button. The measurement bean from the intent is passed to both
 * WebFragments and to the questionnaire screen. Each onStart asks the presenter for the plan
 * status, and the callback sets the button's text and visibility. A click then opens the
 * questionnaire when status id is -1 or 0, or the plan calendar otherwise. Sharing takes two
 * steps: the share button captures the current page's web view into shareBitmap and shows
 * ShareDialog, and a later SHARE_MEDIA event shares that bitmap once storage permission is
 * granted.
 */
package com.prinero.yijian.mvp.ui.fat;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.ToastCompat;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.screenshot.Screenshot;
import com.lib.utils.screenshot.callback.ScreenshotListener;
import com.luck.picture.lib.permissions.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.home.UserPlanBean;
import com.prinero.yijian.data.bean.fat.FatScaleMeasureBean;
import com.prinero.yijian.data.resp.fat.LoadFatPlanStatusResp;
import com.prinero.yijian.data.resp.fat.SaveWaistAndHipResp;
import com.prinero.yijian.mvp.ui.fat.adapter.ViewPagerAdapter;
import com.prinero.yijian.mvp.ui.fat.fragment.WebFragment;
import com.prinero.yijian.mvp.ui.fat.logic.FatScaleDetailPresenter;
import com.prinero.yijian.mvp.ui.fat.logic.IFatScaleDetailContract;
import com.prinero.yijian.mvp.ui.home.plan.CalendarActivity;
import com.prinero.yijian.mvp.ui.home.steps.dialog.ShareDialog;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.sharereport.ShareReportPresenter;
import com.prinero.yijian.view.tablayout.CTabLayout;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Presenter(FatScaleDetailPresenter.class)
public class FatScaleDetailActivity extends BaseActivity<IFatScaleDetailContract.IPresetner> implements IFatScaleDetailContract.IView {

    /**
     * Boolean intent extra. When true, the plan button is hidden while the status id is -1 or 0.
     */
    public static final String EXTRA_HIDE_BUTTON = "extra_hide_button";
    /**
     * Request code for the questionnaire screen; a RESULT_OK reply to it closes this screen.
     */
    public static final int REQUEST_CODE_QUESTION = 100;


    @BindView(R.id.header_tab)
    CTabLayout mHeaderTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.start_sport_btn)
    Button mStartSportBtn;

    /**
     * Stays null when the intent carries no extras, and is forwarded as it is to the fragments and
     * the questionnaire.
     */
    private FatScaleMeasureBean mBean = null;
    private ViewPagerAdapter viewPagerAdapter;
    private boolean mIsHideBtn = false;
    /**
     * Last plan status from the presenter. It is null until the first callback, and the plan
     * button does nothing while it is null.
     */
    private LoadFatPlanStatusResp mLoadFatPlanStatusResp = null;
    /**
     * Only the first onStart passes true to loadFatPlanStatus; later calls pass false.
     */
    private boolean mIsFirst = true;
    /**
     * Set by the screenshot listener when a capture succeeds. It stays null until then, and share
     * events are ignored while it is null.
     */
    private Bitmap shareBitmap;
    /**
     * Index of the selected page, 0 until the user changes page. getBitmap uses it to choose which
     * web view to capture.
     */
    private int currentFragmentPos;

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            // The capture starts and the dialog shows at once. The capture finishes later, so a
            // platform picked before it succeeds finds shareBitmap null and is ignored.
            case R.id.share_btn:
                if (DeviceUtils.isActivityDestroy(this)) {
                    return;
                }
                getBitmap();
                ShareDialog.newInstance().show(getSupportFragmentManager(), "ShareDialog");
                break;
            // Status ids -1 and 0 both open the questionnaire for a result, carrying the bean. Any
            // other id is passed to CalendarActivity with the plan name and the value 3.
            case R.id.start_sport_btn:// 制定锻炼计划
                if (mLoadFatPlanStatusResp == null) {
                    return;
                }
                switch (mLoadFatPlanStatusResp.getId()) {
                    case -1:
                    case 0:// 去填写问卷调查
                        Bundle data = new Bundle();
                        data.putSerializable("key_bean", mBean);
                        ActivityUtils.launchActivityForResult(this, FatScaleQuestionActivity.class, REQUEST_CODE_QUESTION, data);
                        break;
                    default:
                        CalendarActivity.show(mContext, mLoadFatPlanStatusResp.getId(), mLoadFatPlanStatusResp.getPlan_name(), 3);
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void init() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);// 透明显示
        // Without extras, both fields keep their defaults: false and null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mIsHideBtn = getIntent().getExtras().getBoolean(EXTRA_HIDE_BUTTON, false);
            mBean = (FatScaleMeasureBean) getIntent().getExtras().getSerializable("key_bean");
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_fat_detail;
    }

    @Override
    public void initView() {
        setIsUseTheme(false);
        StatusBarCompat.setStatusBarColorRes(this, R.color.color_1e2027);
    }

    /**
     * Runs each time the screen becomes visible, so the plan status and button are reloaded each
     * time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 获取计划状态
        getPresenter().loadFatPlanStatus(mIsFirst);
        mIsFirst = false;
    }

    @Override
    public void initListener() {
        // Tab clicks move the pager, and page changes move the tab and record the position, so the
        // two stay in step whichever one the user touches.
        mHeaderTab.setOnItemClickListener(new CTabLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mViewPager.setCurrentItem(position, true);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                mHeaderTab.selectPosition(position);
                currentFragmentPos = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    @Override
    public void setViewsValue() {
        // The adapter gets the two fragments from getFragmentList. Tab titles come from the
        // fat_scale_detail_header_tab string array.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmentList());
        mViewPager.setAdapter(viewPagerAdapter);
        mHeaderTab.setLineColor(R.drawable.ctab_line_white_bg);
        mHeaderTab.setTextColor(R.color.fat_detail_list_tab_item_text_color);
        mHeaderTab.bindData(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.fat_scale_detail_header_tab))));
    }

    /**
     * Builds two WebFragments that differ only in their url argument. Both receive the same
     * measurement bean under the key "bean".
     */
    private List<Fragment> getFragmentList() {

        WebFragment fragment1 = BaseFragment.getInstance(WebFragment.class);
        WebFragment fragment2 = BaseFragment.getInstance(WebFragment.class);

        Bundle args1 = new Bundle();
        args1.putString("url", "http://m.fitness.example/runinfo.html");
        args1.putSerializable("bean", mBean);

        Bundle args2 = new Bundle();
        args2.putString("url", "http://m.fitness.example/runinfo1.html");
        args2.putSerializable("bean", mBean);

        fragment1.setArguments(args1);
        fragment2.setArguments(args2);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);
        return fragments;
    }

    /**
     * 获取计划状态
     */
    @Override
    public void onLoadFatPlanStatusCallback(LoadFatPlanStatusResp resp) {
        updateActionBtn(resp);
    }

    @Override
    public void onSetWaistAndHipCallback(boolean isSuccess, SaveWaistAndHipResp resp) {

    }

    /**
     * Opens the calendar with the same arguments the plan button uses; a null response does
     * nothing.
     */
    @Override
    public void onCreateSportPlanCallback(LoadFatPlanStatusResp resp) {
        if (resp != null) {
            CalendarActivity.show(mContext, resp.getId(), resp.getPlan_name(), 3);
        }
    }

    /**
     * Ids -1 and 0 get the set-up text, and any other id gets the show-plan text.
     */
    private void updateButton() {
        if (mLoadFatPlanStatusResp == null) {
            return;
        }
        switch (mLoadFatPlanStatusResp.getId()) {
            case -1:
                mStartSportBtn.setText(R.string.fat_scale_setting_sport_plan_btn);
                break;
            case 0:
                mStartSportBtn.setText(R.string.fat_scale_setting_sport_plan_btn);
                break;
            default:
                mStartSportBtn.setText(R.string.fat_scale_sport_plan_show_btn);
                break;
        }
    }


    /**
     * Stores resp first so that later button clicks use it, then refreshes the text. getId is
     * called on resp directly, so resp must not be null. The button is hidden only when there is
     * no plan and mIsHideBtn is true.
     */
    private void updateActionBtn(LoadFatPlanStatusResp resp) {
        mLoadFatPlanStatusResp = resp;
        updateButton();

        if ((resp.getId() == 0 || resp.getId() == -1) && mIsHideBtn == true) {
            mStartSportBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to REQUEST_CODE_QUESTION closes the screen; every other result or
        // request code does nothing.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_QUESTION:// 填完问卷之后
                        finish();
                        break;
                    default:
                        break;

                }
                break;
        }
    }

    /**
     * 创建计划成功
     */
    @Subscribe
    public void getEvent(UserPlanBean.TrainInfoBean bean) {
        // Any TrainInfoBean event closes this screen, whatever its contents.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus so both @Subscribe handlers stop receiving events, and
        // releases the UMShareAPI state tied to this activity.
        super.onDestroy();
        hideLoadingDialog();
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
    }

    /**
     * 保存webView
     */
    private void getBitmap() {

        // Casts the adapter's item at the selected index to WebFragment; both pages are
        // WebFragments, so the cast holds for index 0 or 1.
        WebFragment currentFragment = (WebFragment) viewPagerAdapter.getItem(currentFragmentPos);

        // Captures the fragment's web view with setScreenshotType(true) to a fixed cache-directory
        // path. Only onSuccess updates shareBitmap; failures are just logged, so any earlier
        // bitmap is kept.
        new Screenshot.Builder(FatScaleDetailActivity.this)
                .setTarget(currentFragment.getmWebView())//目标
                .setScreenshotType(true)
                .setFilePath(new File(getCacheDir(), "bitmap.jpg").getAbsolutePath())
                .setScreenshotListener(new ScreenshotListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap, boolean isWebViewShapt) {
                        shareBitmap = bitmap;
                    }

                    @Override
                    public void onFail(int code, String message) {
                        Log.e("长图", "onFail = " + message);
                    }

                    @Override
                    public void onPreStart() {
                        Log.e("长图", "onPreStart");
                    }
                }).build().start();
    }


    /**
     * 分享
     */
    @Subscribe
    public void getEvent(final SHARE_MEDIA media) {
        // A share choice made before any capture succeeded is dropped without feedback.
        if (shareBitmap == null) {
            return;
        }

        // The image is wrapped once and reused for whichever platform was chosen. Storage
        // permission is requested on each share, and a denial only shows a toast. Only the five
        // platforms in the switch are shared; any other SHARE_MEDIA value does nothing.
        final UMImage image = new UMImage(FatScaleDetailActivity.this, shareBitmap);
        RxPermissions rxPermissions = new RxPermissions(FatScaleDetailActivity.this);
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        rxPermissions
                .request(permission)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            switch (media) {
                                case WEIXIN:
                                    new ShareAction(FatScaleDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                            .withMedia(image)
                                            .setCallback(umShareListener)
                                            .share();
                                    break;
                                case WEIXIN_CIRCLE:
                                    new ShareAction(FatScaleDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                            .withMedia(image)
                                            .setCallback(umShareListener)
                                            .share();
                                    break;
                                case QQ:
                                    new ShareAction(FatScaleDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                            .withMedia(image)
                                            .setCallback(umShareListener)
                                            .share();
                                    break;
                                case QZONE:
                                    new ShareAction(FatScaleDetailActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                                            .withMedia(image)
                                            .setCallback(umShareListener)
                                            .share();
                                    break;
                                case SINA:
                                    new ShareAction(FatScaleDetailActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                            .withMedia(image)
                                            .setCallback(umShareListener)
                                            .share();
                                    break;
                            }
                        } else {
                            ToastCompat.show(FatScaleDetailActivity.this, "你拒绝了权限", Toast.LENGTH_SHORT);
                        }
                    }
                });


    }

    /**
     * onStart reports the picture share through ShareReportPresenter. onResult maps the platform
     * to a display name for the success toast, leaving the name empty for platforms outside the
     * switch. onError shows the exception message, and a cancel is ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ShareReportPresenter.reportPicuture();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            String name = "";
            switch (platform) {
                case WEIXIN:
                    name = getString(R.string.wechat_friend);
                    break;
                case WEIXIN_CIRCLE:
                    name = getString(R.string.wechat_circle);
                    break;
                case QQ:
                    name = "QQ";
                    break;
                case QZONE:
                    name = getString(R.string.qq_zone);
                    break;
                case SINA:
                    name = getString(R.string.sina_blog);
                    break;
                default:
                    break;
            }
            NToast.shortToast(getString(R.string.share_success, name));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            NToast.shortToast(getString(R.string.share_failed, t.getMessage()));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
