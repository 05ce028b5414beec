/*
 * Runs the screen for an outdoor run: a countdown, live time, distance, speed and calorie
 * readouts, pause and resume, a screen lock, and a hold-to-stop gesture that uploads the session.
 * setViewsValue hands the four readout TextViews to BUtils and asks the presenter to start the
 * timer. The presenter then calls onDownTimeDone on each tick and onDownTimeFinishDone at the end,
 * which uncovers the run screen and starts the voice prompts. Holding the stop icon fills the
 * circular progress bar; reaching 100 builds a BSportUploadReq from the static totals in BUtils,
 * and the presenter's reply arrives in uploadSprotDataCallback. Both ways of ending post the same
 * two EventBus events and finish the activity.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.host.HostHelper;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.string.StringUtils;
import com.lib.utils.toast.ToastUtils;
import com.lib.utils.view.ViewUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.req.BSportUploadLatLngReq;
import com.prinero.yijian.data.bracelet.req.BSportUploadReq;
import com.prinero.yijian.data.bracelet.resp.BSportUploadResp;
import com.prinero.yijian.mvp.ui.blacelet.common.BUtils;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.blacelet.sport.logic.BStartOutdoorPresenter;
import com.prinero.yijian.mvp.ui.blacelet.sport.logic.IBraceletStartOutdoorContract;
import com.prinero.yijian.util.CustomDialogTool;
import com.prinero.yijian.util.bdvoice.BDVoiceHelper;
import com.prinero.yijian.util.voice.PlayVoice;
import com.prinero.yijian.view.BaseLockDialog;
import com.prinero.yijian.view.CircleProgressbar;
import com.prinero.yijian.view.SlideLockView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Presenter(BStartOutdoorPresenter.class)
public class BraceletStartRunOutdoorActivity extends BaseActivity<IBraceletStartOutdoorContract.IPresenter>
        implements IBraceletStartOutdoorContract.IView
        ,View.OnTouchListener ,CircleProgressbar.OnProgressbarChangeListener {

    @BindView(R.id.iv_stop)
    ImageView mRunStop;
    @BindView(R.id.iv_pause)
    ImageView mRunPause;
    @BindView(R.id.run_cirpb)
    CircleProgressbar mRunCirpb;
    @BindView(R.id.fl_bottom)
    FrameLayout fl_bottom;
    @BindView(R.id.fl_bottom1)
    FrameLayout fl_bottom1;
    @BindView(R.id.timer_num)
    TextView mTimerNum;
    @BindView(R.id.down_timer_anim)
    FrameLayout mDownTimerAnim;
    @BindView(R.id.tv_kilometer)
    TextView tv_kilometer;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_cal)
    TextView tv_cal;
    /**
     * Sport type index read from the "key_int" extra in init, defaulting to 0; it is passed on to
     * the settings screen and sent as the upload type.
     */
    private int typePos;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_start_run_outdoor;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.iv_lock, R.id.iv_set, R.id.iv_right, R.id.iv_pause, R.id.iv_start_continue})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Shows a slide-to-unlock dialog and hides the bottom control bar; the bar comes back
            // only when the slide completes and onSuccess runs.
            case R.id.iv_lock:
                final BaseLockDialog baseLockDialog = new BaseLockDialog(this);
                baseLockDialog.showDialog(new SlideLockView.SlideDoneListener() {
                    @Override
                    public void onSuccess() {
                        baseLockDialog.dismiss();
                        fl_bottom.setVisibility(View.VISIBLE);
                    }
                });
                fl_bottom.setVisibility(View.GONE);
                break;
            case R.id.iv_right:
                ActivityUtils.launchActivity(mContext, BraceletRealTimeMActivity.class);
                break;
            case R.id.iv_set:
                Intent intent = new Intent(mContext, BraceletOutdoorRunSetActivity.class);
                intent.putExtra("key_int", typePos);
                ActivityUtils.launchActivity(mContext, intent);
                break;
            // Sets the shared static BUtils.isPause flag, plays the pause prompt and swaps
            // fl_bottom for fl_bottom1. Continue reverses the flag and the bars but plays no voice
            // prompt.
            case R.id.iv_pause:
                BUtils.isPause=true;
                PlayVoice.pauseSports();
                fl_bottom.setVisibility(View.INVISIBLE);
                fl_bottom1.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_start_continue:
                BUtils.isPause=false;
                fl_bottom.setVisibility(View.VISIBLE);
                fl_bottom1.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void init() {
        typePos = getIntent().getIntExtra("key_int", 0);
        // A failure to set up speech is only logged, so the activity still opens without voice.
        try{
            BDVoiceHelper.getInstance().init(HostHelper.getInstance().getAppContext(), new Handler());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void initListener() {
        mRunStop.setOnTouchListener(this);
        mRunCirpb.setOnProgressbarChangeListener(this);
    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, false, true);
        // BUtils keeps references to these views; onDestroy passes nulls to release them again.
        BUtils.setOutdoorViewTime(tv_time);
        BUtils.setOutdoorViewData(tv_kilometer,tv_speed,tv_cal);
        // The countdown overlay must be visible before the presenter's timer starts, because each
        // tick animates mTimerNum inside it.
        mDownTimerAnim.setVisibility(View.VISIBLE);
        getPresenter().startTimer();
    }



    @Override
    protected void onStop() {
        super.onStop();
        // Speech is paused whenever the activity stops and resumed in onResume.
        BDVoiceHelper.getInstance().pause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view references held by BUtils so they do not outlive this activity.
        BUtils.setOutdoorViewTime(null);
        BUtils.setOutdoorViewData(null,null,null);
        BDVoiceHelper.getInstance().stop();
        BDVoiceHelper.getInstance().destroy();

    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void doEvents(EventBusUtils.Events bus) {
        // Only event 2108 is handled; it ends the run without uploading, the same as choosing exit
        // in the no-data dialog.
        if (bus.cmd == 2108) {
            stopSport();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.iv_stop:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mRunCirpb.setVisibility(View.VISIBLE);
                        mRunCirpb.setProgressWithAnimation(100, 1500);
                        break;
                    case MotionEvent.ACTION_UP:
                        mRunCirpb.setVisibility(View.INVISIBLE);
                        mRunCirpb.cancelProgressWithAnimation();
                        mRunCirpb.setProgress(0);
                        break;
                }
                break;
            default:
                break;
        }
        // Returns true for every event so the view keeps receiving the gesture through ACTION_UP.
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The keep-screen-on preference is checked again on each resume, so a changed setting
        // applies when the user returns to this screen.
        if (BraceletSPUtils.getSportScreenKeepOnState()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        BDVoiceHelper.getInstance().resume();
    }

    @Override
    public void onStartTracking(CircleProgressbar circleProgressBar) {

    }

    @Override
    public void onProgressChanged(CircleProgressbar circleProgressBar, float progress, boolean isTouch) {
        // Acts only when progress equals exactly 100, which means the stop hold has completed.
        if (progress == 100 && getPresenter() != null) {
            BSportUploadReq req = new BSportUploadReq();
            req.setType(typePos);
            req.setMac(BraceletSPUtils.getBraceletBlueAddress());
            // Total time is sent as a string of whole minutes from BUtils.
            req.setTotal_time(BUtils.reTotalMinute() + "");
            // Nothing is uploaded when the distance is 0 or less, or when the parsed calories are
            // 0 or less. "Continue" only closes the dialog and "exit" calls stopSport. totalKcal
            // must be a numeric string, or parseDouble throws; the distance test runs first and
            // can skip the parse.
            if (BUtils.totalDistance <= 0 || Double.parseDouble(BUtils.totalKcal) <= 0) {
                CustomDialogTool.showDialog(this, null, getString(R.string.cannot_savedata),
                        getString(R.string.con_sport), getString(R.string.sure_exit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        stopSport();
                    }
                });
                return;
            }
            req.setKilometer(BUtils.totalDistance + "");
            req.setTotal_kcal(BUtils.totalKcal);
            // Each tracked LatLng in BUtils.POINTS becomes a latitude and longitude pair, kept in
            // list order.
            ArrayList<BSportUploadLatLngReq> list = new ArrayList<>();
            for (LatLng latLng : BUtils.POINTS) {
                list.add(new BSportUploadLatLngReq(latLng.latitude, latLng.longitude));
            }
            req.setLnglat(list);
            // The speed samples are joined with "," into the space field.
            req.setSpace(StringUtils.joinSpecfications(BUtils.speedList, ","));
            getPresenter().uploadSportData(req);

        }
    }

    /**
     * Ends the run without uploading: it stops the voice, posts events 2105 and 2103, then
     * finishes. uploadSprotDataCallback repeats these steps after a successful upload.
     */
    private void stopSport() {
        PlayVoice.stopSports();
        EventBus.getDefault().post(new EventBusUtils.Events<>(2105));
        EventBus.getDefault().post(new EventBusUtils.Events<>(2103));
        finish();
    }

    @Override
    public void onStopTracking(CircleProgressbar circleProgressBar) {

    }

    /**
     * Grows views from zero to full size about their centre over 300 ms and keeps the final state.
     * A single Animation instance is started on both views, so the listener receives that shared
     * instance's callbacks.
     */
    private void showScaleBigAni(View clickView, View close_view, Animation.AnimationListener listener) {
        ScaleAnimation scaleBigAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (listener != null) {
            scaleBigAnim.setAnimationListener(listener);
        }
        scaleBigAnim.setDuration(300);
        scaleBigAnim.setFillAfter(true);
        if (clickView != null)
            clickView.startAnimation(scaleBigAnim);
        if (close_view != null)
            close_view.startAnimation(scaleBigAnim);
    }

    @Override
    public void onDownTimeDone(int millisUntilFinished) {
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(mTimerNum, "scaleX", 0.5f, 2.2f);
        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(mTimerNum, "scaleY", 0.5f, 2.2f);
        animScaleX.setInterpolator(new BounceInterpolator());
        animScaleY.setInterpolator(new BounceInterpolator());
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(mTimerNum, "alpha", 0.2f, 1f);
        animSet.playTogether(animScaleX, animScaleY, animAlpha);
        animSet.setDuration(1000);
        animSet.start();

        String timeStr = "GO";
        if (millisUntilFinished >= 1) {
            timeStr = String.valueOf(millisUntilFinished);
        }
        mTimerNum.setText(timeStr);
        PlayVoice.countDownTime(timeStr);
    }

    @Override
    public void onDownTimeFinishDone() {
        // The null check covers a callback that arrives after unbind has cleared the field; the
        // overlay is shrunk away and then the start prompt plays.
        if (mDownTimerAnim != null) {
            inde(mDownTimerAnim);
             PlayVoice.startSports();
            
        }
    }

    @Override
    public void uploadSprotDataCallback(BSportUploadResp date) {
        // A null response shows an error toast and leaves the screen open, so the user can hold
        // stop again to retry.
        if (date == null) {
            ToastUtils.show("数据上报错误");
            return;
        }
        PlayVoice.stopSports();
        EventBus.getDefault().post(new EventBusUtils.Events<>(2105));
        EventBus.getDefault().post(new EventBusUtils.Events<>(2103));
        Intent intent = new Intent(mContext, BraceletSprotReportOutdoorActivity.class);
        // The report screen receives the uploaded record's id through "key_string".
        intent.putExtra("key_string", date.getId());
        ActivityUtils.launchActivity(mContext, intent);
        finish();
    }

    /**
     * Below API 21 the view is hidden at once. Otherwise a circular reveal shrinks from the view's
     * width down to half the pause button's width, centred on the button's horizontal middle and
     * top edge taken from ViewUtils.getViewLocation. A 120 px button at x = 300 gives cx = 360 and
     * radius 60. The view becomes GONE when the animation ends, and any exception is only logged.
     */
    public void inde(final View view) {

        try {
            if (Build.VERSION.SDK_INT < 21) {
                view.setVisibility(View.GONE);
            } else {
                int cx = (mRunPause.getLeft() + mRunPause.getRight()) / 2;
                int[] location = ViewUtils.getViewLocation(mContext, mRunPause);
                cx = location[0] + mRunPause.getWidth() / 2;
                int cy = location[1];
                int radius = mRunPause.getWidth() / 2;
                Animator animator = null;
                int w = view.getWidth();
                if (Build.VERSION.SDK_INT >= 21) {
                    animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, w, radius);
                }
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.GONE);
                    }
                });
                animator.setDuration(1000);
                animator.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back-key press is consumed, so the run can only be left through the stop hold, the
        // no-data exit dialog or event 2108.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
