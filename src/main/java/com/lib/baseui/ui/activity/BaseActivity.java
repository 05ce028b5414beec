/*
 * Gives activities a common page scaffold: hook methods for subclasses to fill in, a presenter
 * found from the class and attached to the page, and a tip UI delegate for toasts and dialogs. It
 * also puts a ViewHolderWrap over the window's decor view for the by-id setters, and can insert a
 * title bar above the layout. The flags changed in init() are read later in onCreate.
 * mViewHolderWrap exists only after the layout is set, so the by-id setters must not be used from
 * init() or initWindow().
 */
package com.lib.baseui.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lib.baseui.R;
import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.lib.baseui.ui.mvp.PresenterFactory;
import com.lib.baseui.ui.view.ITipBaseUI;
import com.lib.baseui.ui.view.IViewInit;
import com.lib.baseui.ui.view.NavigationBar;
import com.lib.baseui.ui.view.ViewHolderWrap;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.baseui.widget.DefaultTipUI;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.device.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity 基类。onCreate 依次：init() -> 默认状态栏样式(setIsUseTheme(false) 可关闭) -> 按 @Presenter 创建
 * presenter 并绑定本页面 -> initWindow() -> 加载 getContentViewRsId() 布局并绑定 ButterKnife -> loadExpandView() ->
 * initView() -> initListener() -> setViewsValue() -> 注册 EventBus(setRegisterEventBus(false) 可关闭)。
 * 事件 EventBusUtils.Events 交给 doEvents；onDestroy 时解除 presenter 绑定并注销 EventBus。
 */
public abstract class BaseActivity<P extends IBaseMvpContract.IBaseMvpPresenter> extends AppCompatActivity
        implements View.OnClickListener, ITipBaseUI, IViewInit, IBaseMvpContract.IBaseMvpView<P> {

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    /**
     * Main-thread handler for subclasses; onDestroy empties its queue so posted work never runs on
     * a finished page.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    protected P mPresenter;

    private boolean mIsRegisterEventBus = true;
    private boolean mIsUseTheme = true;
    private ITipBaseUI mTipBaseUI;
    private ViewHolderWrap mViewHolderWrap;
    private NavigationBar mNavigationBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Created before init(), so toasts and tip dialogs already work inside every subclass
        // hook.
        mTipBaseUI = new DefaultTipUI(this);
        // Runs before the theme and EventBus flags are read and before the presenter or layout
        // exist, which is why the flag setters only count when called here.
        init();
        if (mIsUseTheme) {
            StatusBarCompat.setStatusBarColorRes(this, android.R.color.white);
            StatusBarCompat.setStatusBarLightMode(this, true, false);
        }
        // The presenter is attached before the layout loads, so initView and the later hooks can
        // already call it, though it may be null.
        createPresenter();
        initWindow();
        // A non-positive id means the subclass sets up its own content, and ButterKnife is not
        // bound in that case.
        if (getContentViewRsId() > 0) {
            setContentView(getContentViewRsId());
            ButterKnife.bind(this);
        }
        // Created only after setContentView, so lookups from the decor view reach the inflated
        // layout; before this line setText and the other by-id setters would hit a null field.
        mViewHolderWrap = new ViewHolderWrap(this, getWindow().getDecorView());
        loadExpandView();
        initView();
        initListener();
        setViewsValue();
        // The isRegistered check avoids EventBus's error on a second registration. Registering
        // last means a pending sticky event arrives only after every view is set up.
        if (mIsRegisterEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        destroyPresenter();
        onTipDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 在 init() 里调用才生效
     */
    public void setRegisterEventBus(boolean registerEventBus) {
        this.mIsRegisterEventBus = registerEventBus;
    }

    /**
     * 在 init() 里调用才生效；false 时页面自己设置状态栏
     */
    public void setIsUseTheme(boolean isUseTheme) {
        this.mIsUseTheme = isUseTheme;
    }

    /**
     * 是否允许侧滑关闭；本基类没有侧滑关闭手势，调用不产生效果
     */
    public void setSwipeBack(boolean isSwipeBack) {
    }

    /**
     * 加载布局之前调用，供子类设置窗口(全屏、横屏等)
     */
    public void initWindow() {
    }

    /**
     * 布局加载之后、initView 之前，供子类基类初始化自己的控件
     */
    protected void loadExpandView() {
    }

    // ---------------- 点击 ----------------

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard from whichever view has focus before the subclass handles the
        // click.
        if (getCurrentFocus() != null) {
            KeyboardUtils.hideIMM(this, getCurrentFocus());
        }
        onClickDispatch(v);
    }

    public abstract void onClickDispatch(View v);

    // ---------------- 标题栏 ----------------

    public NavigationBar setupNavigationView() {
        return setupNavigationView(false);
    }

    /**
     * 第一次调用时把标题栏加到页面布局上方
     *
     * @param isShowLine 是否显示标题栏下方的分割线
     */
    public NavigationBar setupNavigationView(boolean isShowLine) {
        // Built once; later calls only change the divider and return the same bar.
        if (mNavigationBar == null) {
            ViewGroup content = findViewById(android.R.id.content);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            View navigationView = LayoutInflater.from(this).inflate(R.layout.layout_base_navigation, root, false);
            root.addView(navigationView);
            // Moves every view now under android.R.id.content into the vertical wrapper with
            // height 0 and weight 1, so the page takes whatever height the bar leaves. Views added
            // to content later are not moved.
            while (content.getChildCount() > 0) {
                View page = content.getChildAt(0);
                content.removeViewAt(0);
                root.addView(page, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            }
            content.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mNavigationBar = new NavigationBar(navigationView);
        }
        return mNavigationBar.setShowLine(isShowLine);
    }

    /**
     * 修改标题(标题栏已加上时)
     */
    public void setNavigationTitle(String title) {
        if (mNavigationBar != null) {
            mNavigationBar.setText(R.id.navigation_title_tv, title);
        }
    }

    // ---------------- 按 id 设置控件 ----------------

    public ViewHolderWrap setText(int viewId, String text) {
        return mViewHolderWrap.setText(viewId, text);
    }

    public ViewHolderWrap setViewVisible(int viewId, int visible) {
        return mViewHolderWrap.setViewVisible(viewId, visible);
    }

    public ViewHolderWrap setOnClickListener(int viewId, View.OnClickListener listener) {
        return mViewHolderWrap.setOnClickListener(viewId, listener);
    }

    // ---------------- MVP ----------------

    @Override
    @SuppressWarnings("unchecked")
    public void createPresenter() {
        // A null result is allowed: nothing is attached and getPresenter() then returns null,
        // which is why subclasses check it.
        mPresenter = (P) PresenterFactory.bind(getClass()).create();
        if (mPresenter != null) {
            mPresenter.attach(this);
        }
    }

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void destroyPresenter() {
        // Detaches but keeps the reference, so getPresenter() still returns the detached presenter
        // afterwards.
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public Activity getBaseActivity() {
        return this;
    }

    // ---------------- 提示 ----------------

    @Override
    public void showToast(final String content, final boolean showInRelease) {
        // Posted through runOnUiThread so presenters may call this from a worker thread; on the
        // main thread it runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTipBaseUI.showToast(content, showInRelease);
            }
        });
    }

    @Override
    public void showTipDialog(final String cancleString, final String okString, final TipCallback tipCallback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTipBaseUI.showTipDialog(cancleString, okString, tipCallback);
            }
        });
    }

    @Override
    public void showLoadingDialog() {
        // Unlike the toast and the tip dialog, the loading dialog calls are not posted to the UI
        // thread; they run on the caller's thread.
        mTipBaseUI.showLoadingDialog();
    }

    @Override
    public void hideLoadingDialog() {
        mTipBaseUI.hideLoadingDialog();
    }

    @Override
    public void onTipDestroy() {
        mTipBaseUI.onTipDestroy();
    }

    // ---------------- 事件 ----------------

    /**
     * 粘性事件，注册时会收到最近一次发出的事件；在主线程回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1, sticky = true)
    public void onMessageEventMain(EventBusUtils.Events event) {
        // Priority 1 lets this subscriber get the event ahead of default-priority subscribers in
        // the same thread mode.
        doEvents(event);
    }

    public void doEvents(EventBusUtils.Events event) {
    }
}
