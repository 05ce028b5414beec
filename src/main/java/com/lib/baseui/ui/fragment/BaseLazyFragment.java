/*
 * A base support Fragment that loads its data lazily and wires a layout, tip UI, login click
 * interception, an MVP presenter and optional EventBus events around the fragment lifecycle.
 * onAttach builds the tip UI, interceptor and presenter, and registers for events if enabled.
 * onCreateView inflates the layout, binds ButterKnife and runs the subclass init hooks in a fixed
 * order. lazyLoad runs once, after the view exists and the user-visible hint is true. Clicks hide
 * the keyboard, pass the login interceptor, then go to onClickDispatch; the view helper methods
 * delegate to a ViewHolderWrap made in onCreateView.
 */
package com.lib.baseui.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lib.baseui.listener.IOnClickListenerIntercept;
import com.lib.baseui.listener.OnClickInterceptListenerImpl;
import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.lib.baseui.ui.mvp.PresenterFactory;
import com.lib.baseui.ui.view.ITipBaseUI;
import com.lib.baseui.ui.view.IViewHolderWrap;
import com.lib.baseui.ui.view.IViewInit;
import com.lib.baseui.ui.view.ViewHolderWrap;
import com.lib.baseui.widget.DefaultTipUI;
import com.lib.common.host.HostHelper;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.device.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLazyFragment<P extends IBaseMvpContract.IBaseMvpPresenter> extends Fragment implements View.OnClickListener, ITipBaseUI, IViewInit, IBaseMvpContract.IBaseMvpView<P>, IViewHolderWrap<IViewHolderWrap> {
    protected final String TAG = getClass().getSimpleName();
    /**
     * Starts as the host's application context, is replaced by the attaching context in onAttach
     * and is set to null in onDetach.
     */
    protected Context mContext = HostHelper.getInstance().getAppContext();
    protected View mRootView;
    private IBaseMvpContract.IBaseMvpPresenter mPresenter = null;
    private boolean isRegisterEvent;
    /**
     * Only takes effect if called before onAttach; the value at onDetach decides whether
     * unregister is called.
     */
    public void setRegisterEvent(boolean registerEvent) {
        this.isRegisterEvent = registerEvent;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // Order matters: initTipUI runs after super.onAttach so getContext() is non-null, and the
        // presenter is created last, after the tip UI and interceptor exist.
        initTipUI();
        init();
        initIntercept();
        createPresenter();
        if (isRegisterEvent) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        mContext = null;
        if (isRegisterEvent)
            EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    //--------------登录拦截事件---------
    private IOnClickListenerIntercept mLoginIntercept;

    private void initIntercept() {
        mLoginIntercept = new OnClickInterceptListenerImpl();
    }

    /**
     * 添加登录拦截事件
     */
    protected BaseLazyFragment addOnLoginIntercept(int... ids) {
        // Looks each id up in mRootView, so before onCreateView, or for an id below 1, a null view
        // is handed to the interceptor.
        for (int i = 0; ids != null && i < ids.length; i++) {
            addOnLoginIntercept(new View[]{findViewById(ids[i])});
        }
        return this;
    }

    /**
     * 添加登录拦截事件
     */
    protected BaseLazyFragment addOnLoginIntercept(View... views) {
        // Before onAttach the interceptor is still null, so nothing is registered and the call
        // returns quietly.
        if (views == null || mLoginIntercept == null) return this;
        for (int i = 0; i < views.length; i++) {
            mLoginIntercept.addOnClickInterceptId(views[i]);
        }
        return this;
    }

    //-----------------------------------ui
    private ITipBaseUI mTipBaseUI;

    private void initTipUI() {

        mTipBaseUI = new DefaultTipUI(getContext());
    }

    @Override
    public void showToast(final String content, final boolean showInRelease) {
        if (getActivity() != null) {
            // Posting to the UI thread lets these tip methods be called from background threads;
            // when no activity is attached, nothing is shown.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTipBaseUI.showToast(content, showInRelease);
                }
            });
        }
    }

    @Override
    public void showTipDialog(final String cancleString, final String okString, final ITipBaseUI.TipCallback tipCallback) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTipBaseUI.showTipDialog(cancleString, okString, tipCallback);
                }
            });
        }
    }


    @Override
    public void showLoadingDialog() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTipBaseUI.showLoadingDialog();
                }
            });
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTipBaseUI.hideLoadingDialog();
                }
            });
        }
    }



    @Override
    public void onTipDestroy() {
        mTipBaseUI.onTipDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 or less skips inflation and every init hook and returns a null view, so
        // onViewCreated, and with it lazyLoad, never runs.
        if(getContentViewRsId() > 0) {
            mRootView = inflater.inflate(getContentViewRsId(), container, false);
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
            //UI 绑定初始化
            ButterKnife.bind(this, mRootView);
            // The wrap is built first so the hooks below can use setText, setImage and the other
            // helpers; loadExpandView runs before initView.
            initViewHolderWrap();
            loadExpandView();
            initView();
            initListener();
            setViewsValue();
        }

        return mRootView;
    }

    /**
     * Bound to the main looper; pending callbacks are cleared in onDestroy so none run after the
     * fragment is destroyed.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onDestroy() {
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Runs after super.onDestroy, giving the tip UI the last chance to release its dialogs.
        onTipDestroy();
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard for the focused view before any click is handled.
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            KeyboardUtils.hideIMM(getContext(), getActivity().getCurrentFocus());
        }
        // A true result means the interceptor consumed the click, and onClickDispatch is skipped.
        if (mLoginIntercept.onInterceptClick(v)) return;
        onClickDispatch(v);
    }

    public abstract void onClickDispatch(View v);

    protected <T extends View> T findViewById(int id) {
        // Ids below 1 and an uninflated root both return null rather than throwing.
        if (mRootView != null && id >= 1) {
            return mRootView.findViewById(id);
        } else {
            return null;
        }
    }

    private boolean isVisibleToUser = false;
    private boolean isViewCreated = false;
    /**
     * Never reset, so lazyLoad runs at most once per fragment instance even if its view is
     * recreated.
     */
    private boolean isFirstLoad = true;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Either this or setUserVisibleHint can come second; whichever completes the pair triggers
        // the load. Example: a pager sets the hint to true before the view exists, so the load
        // fires here.
        onLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Example: the view was created while hidden, so the load fires here when the hint turns
        // true.
        onLazyLoad();
    }

    private void onLazyLoad() {
        if (isVisibleToUser && isViewCreated && isFirstLoad) {
            // The flag is cleared before lazyLoad so a nested call during loading cannot start it
            // again.
            isFirstLoad = false;
            lazyLoad();
        }
    }


    private ViewHolderWrap mViewHolderWrap = null;

    protected void onInvisible(){

    }

    protected void loadExpandView() {

    }


    @Override
    public void createPresenter() {
        try {
            // The presenter comes from a factory keyed by the concrete class; any exception is
            // swallowed and leaves mPresenter null, so getPresenter then returns null.
            mPresenter = PresenterFactory.bind(getClass()).create();
            if (mPresenter != null) {
                mPresenter.attach(this);
            }
        }catch (Exception e){
            
        }
    }

    @Override
    public P getPresenter(){
        // Unchecked cast; it holds only if the factory builds a presenter of type P for this
        // class.
        return (P) mPresenter;
    }

    @Override
    public void destroyPresenter() {
        // Detaches only when a presenter was created.
        if(mPresenter != null){
            mPresenter.detach();
        }
    }

    @Override
    public Activity getBaseActivity() {
        return getActivity();
    }

    public static @Nullable
    <F extends BaseLazyFragment> F getInstance(Class<F> fc) {
        return getInstance(fc, (Bundle) null);
    }

    public static @Nullable
    <F extends BaseLazyFragment> F getInstance(Class<F> fc, @Nullable Bundle args) {
        F f = null;
        try {
            // newInstance needs an accessible no-argument constructor; on failure the stack trace
            // is printed and null is returned.
            f = fc.newInstance();
            f.setArguments(args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    public static @Nullable
    <F extends BaseLazyFragment> F getInstance(Class<F> fc, int arg) {
        F f = null;
        try {
            f = fc.newInstance();
            Bundle mBundle = new Bundle();
            // The single int travels under the key "key_int", which the subclass must read back
            // under the same key.
            mBundle.putInt("key_int", arg);
            f.setArguments(mBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    private void initViewHolderWrap() {
        mViewHolderWrap = new ViewHolderWrap(mContext, mRootView);
    }

    public <V extends View> V findViewById(View rootView, int viewId) {
        // mViewHolderWrap exists only after onCreateView inflated a layout, so these helpers need
        // a positive layout id and must run after inflation.
        return mViewHolderWrap.findViewById(rootView, viewId);
    }

    /**
     * Returns this fragment so calls can be chained.
     */
    public IViewHolderWrap setText(int viewId, int stringResId) {
        mViewHolderWrap.setText(viewId, stringResId);
        return this;
    }

    public IViewHolderWrap setText(int viewId, String text) {
        mViewHolderWrap.setText(viewId, text);
        return this;
    }

    public IViewHolderWrap setOnClickListener(int viewId, View.OnClickListener onClickListener) {
        mViewHolderWrap.setOnClickListener(viewId, onClickListener);
        return this;
    }

    public IViewHolderWrap setBackground(int viewId, int drawableResId) {
        mViewHolderWrap.setBackground(viewId, drawableResId);
        return this;
    }

    public IViewHolderWrap setBackground(int viewId, Drawable drawable) {
        mViewHolderWrap.setBackground(viewId, drawable);
        return this;
    }

    public IViewHolderWrap setImageResource(int viewId, int imgResId) {
        mViewHolderWrap.setImageResource(viewId, imgResId);
        return this;
    }

    public IViewHolderWrap setImageBitmap(int viewId, Bitmap bitmap) {
        mViewHolderWrap.setImageBitmap(viewId, bitmap);
        return this;
    }

    public IViewHolderWrap setImageDrawable(int viewId, Drawable drawable) {
        mViewHolderWrap.setImageDrawable(viewId, drawable);
        return this;
    }

    public IViewHolderWrap setImageWithUrl(int viewId, String url) {
        mViewHolderWrap.setImageWithUrl(viewId, url);
        return this;
    }

    public IViewHolderWrap setViewVisible(int viewId, int visible) {
        mViewHolderWrap.setViewVisible(viewId, visible);
        return this;
    }

    /**
     * Sticky delivery on the main thread with priority 1 means the last sticky event of this type
     * arrives as soon as the fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1, sticky = true)
    public void onMessageEventMain(EventBusUtils.Events event) {
        View view = getView();
        // cmd 1: hide the loading dialog
        if (event.cmd == 1) {
            // Checks the root view, not the fragment, for ITipBaseUI, so cmd 1 hides a dialog only
            // when the view itself implements it.
            if (view != null && view instanceof ITipBaseUI) {
                ((ITipBaseUI) view).hideLoadingDialog();
            }
        }
        // Every event, cmd 1 included, is passed to doEvents afterwards.
        doEvents(event);
    }
    /**
     * Empty hook that subclasses override to handle events after the built-in cmd 1 handling.
     */
    public void doEvents(EventBusUtils.Events event){

    }

    /**
     * 子类必须实现的方法
     */
    protected abstract void lazyLoad();


}
