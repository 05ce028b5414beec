/*
 * Shows a fat-loss camp's detail: a video player on top, a web page below and a bottom submit
 * button. init reads the list item from the intent under key_bean. setViewsValue shows a loading
 * dialog and calls getData, which fetches lossFatInfoApp by that item's id. On success the reply
 * is kept in detailResp, and setData loads the page, sizes and configures the player, and sets the
 * button's text and state. Lifecycle, configuration, volume and back events are forwarded to the
 * player first.
 */
package com.prinero.yijian.mvp.ui.subtractfatcamp.detail;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.dl7.player.listener.OnVideoControlListener;
import com.dl7.player.listener.OnVideoFullScreenListener;
import com.dl7.player.media.IjkPlayerView;
import com.lib.baseui.ui.activity.BaseWebActivity;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.glide.ImageLoader;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.subtractfat.SubtractFatCamDetailResp;
import com.prinero.yijian.data.resp.subtractfat.SubtractFatCamListResp;
import com.prinero.yijian.mvp.ui.subtractfatcamp.questionnaire.SubtractQuestionActivity;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.ScreenUtil;
import com.prinero.yijian.view.webview.CtWebView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SubtractFatCampDetailActivity extends BaseWebActivity {

    @BindView(R.id.videoPlayer)
    IjkPlayerView videoPlayer;
    @BindView(R.id.bottomBar)
    LinearLayout mBottomBar;
    @BindView(R.id.submit_btn)
    TextView mSubmitBtn;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.sfc_title_tv)
    TextView mTitleTv;

    /**
     * The item passed in by the caller. getData, setData and the submit click all read it, so the
     * intent must carry key_bean.
     */
    SubtractFatCamListResp listResp;
    /**
     * Null until getData succeeds; submit clicks are ignored until then.
     */
    SubtractFatCamDetailResp detailResp;

    @Override
    public void onClickDispatch(View v) {
        if (v.getId() == R.id.submit_btn && detailResp != null) {
            // The questionnaire URL is question_url with user_id and lossfat_id appended as a
            // query string. This screen closes once the questionnaire is opened.
            SubtractQuestionActivity.show(mContext, " ", detailResp.getQuestion_url() + "?user_id=" + SPUtils.getUserId(mContext) + "&lossfat_id=" + listResp.getId());
            finish();
        }
    }

    @Override
    public void init() {
        setIsUseTheme(false);
        StatusBarCompat.setStatusBarColorRes(this, R.color.transparent);
        StatusBarCompat.setStatusBarFullScreen(this);
        listResp = (SubtractFatCamListResp) getIntent().getSerializableExtra("key_bean");
    }

    @Override
    public void initView() {
        videoPlayer.setBackEnable(false);
    }

    @Override
    public void initListener() {
        mSubmitBtn.setOnClickListener(this);
        videoPlayer.setOnVideoFullScreenListener(new OnVideoFullScreenListener() {
            @Override
            public void onFullScreen(boolean isFullScreen) {
                // Full screen hides the bottom bar and disables scrolling; leaving full screen
                // restores both.
                mBottomBar.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
                mScrollView.setEnabled(!isFullScreen);
            }
        });
        videoPlayer.setOnVideoControlListener(new OnVideoControlListener() {
            @Override
            public void play() {
                // The title overlay is hidden on play, and pause does not bring it back.
                mTitleTv.setVisibility(View.GONE);
            }

            @Override
            public void pause() {
            }
        });
    }

    @Override
    public void setViewsValue() {
        // Web progress above 70 in setData, an empty page URL or a failed request hides this dialog.
        showLoadingDialog();
        getData();
    }

    private void setData(String h5_url, String video_url) {
        CtWebView webView = (CtWebView) getWebView();
        // With no page URL nothing is loaded, so the loading dialog is hidden here.
        if (!TextUtils.isEmpty(h5_url)) {
            webView.loadUrl(h5_url);
        } else {
            hideLoadingDialog();
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress > 70) {
                    hideLoadingDialog();
                }
            }
        });

        resetVideoPlayerSize();

        // The same video_url is passed in all three middle source slots.
        videoPlayer.init().setTitle(listResp.getLossfat_name())
                .setSkipTip(60 * 1000)
                .enableOrientation().setVideoSource(null, video_url, video_url, video_url, null)
                .setMediaQuality(2);
        mTitleTv.setText(listResp.getLossfat_name());
        // The button is disabled and gray when apply is not 1. When apply is 1 and sign_up is 1,
        // it is gray and disabled unless sign_up_status is 2, which makes it red and enabled. When
        // apply is 1 and sign_up is not 1, the layout's default look is left.
        if (detailResp != null) {
            mSubmitBtn.setText(detailResp.getButton());
            if (detailResp.getApply() != 1) {//不能进行减脂
                mSubmitBtn.setBackgroundResource(R.drawable.button_gray);
                mSubmitBtn.setEnabled(false);
            } else {
                if (detailResp.getSign_up() == 1) {//已报名
                    mSubmitBtn.setEnabled(false);
                    mSubmitBtn.setBackgroundResource(R.drawable.button_gray);
                    if (detailResp.getSign_up_status() == 2) {//已开始,能填写问卷
                        mSubmitBtn.setEnabled(true);
                        mSubmitBtn.setBackgroundResource(R.drawable.button_red);
                    }
                }
            }
            // The cover image goes into the player's thumbnail view, and only when detailResp is
            // set.
            ImageLoader.loadImage(videoPlayer.mPlayerThumb, detailResp.getCover_url());
        }

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_subtract_fat_camp_detail;
    }

    @Override
    public int getWebViewId() {
        return R.id.webview;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is resumed, paused and destroyed together with the activity.
        videoPlayer.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoPlayer.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        videoPlayer.configurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys go to the player first; if it handles one, the activity stops there.
        if (videoPlayer.handleVolumeKey(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // If the player consumes back, the activity stays; otherwise the default back handling
        // runs.
        if (videoPlayer.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    private void resetVideoPlayerSize() {
        ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
        // The height keeps a 16:9 ratio to the screen width: a 1080 px width gives 1080 / 16 * 9 =
        // 607.5, truncated to 607.
        params.height = (int) (ScreenUtil.getDisplayWidth(mContext) / 16f * 9f);
        videoPlayer.setLayoutParams(params);
    }

    public void getData() {
        Map<String, Object> param = new HashMap<>();
        // The request sends only the list item's id, under the key id.
        param.put("id", listResp.getId());
        HttpLoader.getInstance().get("lossFatInfoApp", param, new HttpCallback<SubtractFatCamDetailResp>() {
            @Override
            public void onError(int code, Throwable err) {
                // A failed request hides the loading dialog and toasts the error message.
                // detailResp stays null, so submit clicks do nothing.
                hideLoadingDialog();
                ToastUtils.show(err.getMessage());
            }

            @Override
            public void onSuccess(SubtractFatCamDetailResp resp, int code, String content) {
                detailResp = resp;
                setData(resp.getH5_url(), resp.getVideo_url());
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }
}
