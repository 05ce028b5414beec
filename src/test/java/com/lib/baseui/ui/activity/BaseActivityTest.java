package com.lib.baseui.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * View and presenter interfaces typed against each other, as the MVP base types require.
     */
    interface ITestContract {
        interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        }

        interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        }
    }

    /**
     * Adds nothing, so getView comes from AbsBasePresenter.
     */
    public static class TestPresenter extends AbsBasePresenter<ITestContract.IView> implements ITestContract.IPresenter {
    }

    /**
     * The annotation names the class BaseActivity must create.
     */
    @Presenter(TestPresenter.class)
    public static class TestActivity extends BaseActivity<ITestContract.IPresenter> implements ITestContract.IView {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The AppCompat theme is applied before super.onCreate so it is in place when the base
            // class builds the screen.
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void init() {
        }

        @Override
        public int getContentViewRsId() {
            // Returns 0, so no layout resource is supplied.
            return 0;
        }

        @Override
        public void initView() {
        }

        @Override
        public void initListener() {
        }

        @Override
        public void setViewsValue() {
        }

        @Override
        public void onClickDispatch(View v) {
        }
    }

    @Test
    public void presenterFromAnnotationIsAttachedWhileTheScreenLives() {
        // setup drives the activity through create, start and resume.
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = controller.get();
        TestPresenter presenter = (TestPresenter) activity.getPresenter();
        assertNotNull(presenter);
        // The view must be the very activity instance.
        assertSame(activity, presenter.getView());

        // Going through pause and stop to destroy must leave the presenter with no view.
        controller.pause().stop().destroy();
        assertNull(presenter.getView());
    }
}
