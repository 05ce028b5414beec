/*
 * Shows the detail page for one finished workout, loaded by id through SportDataPresenter, whose
 * callbacks fill the screen. initData starts the sport-data and medal requests, and
 * getDataSportResult then renders the result through showData and showLineChart. It keeps the bean
 * so that sharing can read it later. Labels and hidden sections depend on the sport type. Speech
 * of the summary is optional and tied to the activity lifecycle. A second request, sent from
 * initView, may open a promotional dialog.
 */
package com.prinero.yijian.mvp.ui.home.device.run.done;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lib.common.log.LogUtils;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.timer.ViewTimerListener;
import com.lib.utils.timer.ViewTimerUtils;
import com.umeng.socialize.UMShareAPI;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.bean.event.ShareDataEvent;
import com.prinero.yijian.bean.home.SportDataBean;
import com.prinero.yijian.bean.home.UserMedalResult;
import com.prinero.yijian.data.bean.alisport.AliSportActiveBean;
import com.prinero.yijian.mvp.ui.home.device.run.dialog.MedalDialog;
import com.prinero.yijian.mvp.ui.home.device.run.done.adapter.SportDoneDetailSpeedAdapter;
import com.prinero.yijian.mvp.ui.home.device.run.done.logic.SportDataPresenter;
import com.prinero.yijian.mvp.ui.home.device.run.done.logic.SportDoneDetailContract;
import com.prinero.yijian.mvp.ui.home.fragment.dialog.DialogUtils;
import com.prinero.yijian.mvp.ui.home.steps.ShareActivity;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.DateUtil;
import com.prinero.yijian.util.DoubleFormatTools;
import com.prinero.yijian.util.GlideTools;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.bdvoice.BDVoiceHelper;
import com.prinero.yijian.view.BaseSportDetailLineView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SportDoneDetailActivity extends BaseActivity<SportDoneDetailContract.View, SportDataPresenter<SportDoneDetailContract.View>> implements SportDoneDetailContract.View {

    @BindView(R.id.spdd_km)
    TextView spddKm;
    @BindView(R.id.spdd_head)
    CircleImageView spddHead;
    @BindView(R.id.spdd_name)
    TextView spddName;
    @BindView(R.id.spdd_date)
    TextView spddDate;
    @BindView(R.id.spdd_finish)
    ImageView spddFinish;
    @BindView(R.id.spdd_share)
    TextView spddShare;
    @BindView(R.id.spdd_ps)
    TextView spddPs;
    @BindView(R.id.spdd_speed)
    TextView spddSpeed;
    @BindView(R.id.spdd_time)
    TextView spddTime;
    @BindView(R.id.spdd_js)
    TextView spddJs;
    @BindView(R.id.spdd_js_unit)
    TextView spddJsUnit;
    @BindView(R.id.spdd_jp)
    TextView spddJp;
    @BindView(R.id.spdd_jp_unit)
    TextView spddJpUnit;
    @BindView(R.id.spdd_jp_unit1)
    TextView spddJpUnit1;
    @BindView(R.id.spdd_jp_unit2)
    TextView spddJpUnit2;
    @BindView(R.id.spdd_cal)
    TextView spddCal;
    @BindView(R.id.spdd_cal_ll)
    LinearLayout spddCalLl;
    @BindView(R.id.spdd_ps_pj)
    TextView spddPsPj;
    @BindView(R.id.spdd_ps_zk)
    TextView spddPsZk;
    @BindView(R.id.spdd_pschart)
    LineChart spddPschart;
    @BindView(R.id.spdd_speed_pj)
    TextView spddSpeedPj;
    @BindView(R.id.spdd_speed_zk)
    TextView spddSpeedZk;
    @BindView(R.id.spdd_speedchart)
    LineChart spddSpeedchart;
    @BindView(R.id.spdd_jp_pj)
    TextView spddJpPj;
    @BindView(R.id.spdd_jp_zk)
    TextView spddJpZk;
    @BindView(R.id.spdd_bf_unit1)
    TextView spddBfUnit1;
    @BindView(R.id.spdd_bf_unit2)
    TextView spddBfUnit2;
    @BindView(R.id.spdd_jpchart)
    LineChart spddJpchart;
    @BindView(R.id.spdd_wyjx_time)
    TextView spddWyjxTime;
    @BindView(R.id.spdd_wyjx_pb)
    ProgressBar spddWyjxPb;
    @BindView(R.id.spdd_wyjx_p)
    TextView spddWyjxP;
    @BindView(R.id.spdd_llqh_time)
    TextView spddLlqhTime;
    @BindView(R.id.spdd_llqh_pb)
    ProgressBar spddLlqhPb;
    @BindView(R.id.spdd_llqh_p)
    TextView spddLlqhP;
    @BindView(R.id.spdd_xfqh_time)
    TextView spddXfqhTime;
    @BindView(R.id.spdd_xfqh_pb)
    ProgressBar spddXfqhPb;
    @BindView(R.id.spdd_xfqh_p)
    TextView spddXfqhP;
    @BindView(R.id.spdd_zfrs_time)
    TextView spddZfrsTime;
    @BindView(R.id.spdd_zfrs_pb)
    ProgressBar spddZfrsPb;
    @BindView(R.id.spdd_zfrs_p)
    TextView spddZfrsP;
    @BindView(R.id.spdd_rsfs_time)
    TextView spddRsfsTime;
    @BindView(R.id.spdd_rsfs_pb)
    ProgressBar spddRsfsPb;
    @BindView(R.id.spdd_rsfs_p)
    TextView spddRsfsP;
    @BindView(R.id.spdd_bf_ll)
    LinearLayout spddBfLl;

    @BindView(R.id.tv_8km_tip)
    TextView tv_8km_tip;
    @BindView(R.id.rv_speed)
    RecyclerView rv_speed;

    /**
     * Sport id field; the id actually used for loading is read from the "intent_ok" extra in
     * initData.
     */
    private int sportid;
    /**
     * Holds the last non-null result from getDataSportResult. It stays null until data arrives,
     * and while it is null, share taps show a toast instead of opening the share screen.
     */
    private SportDataBean sportDataBean;
    /**
     * Read from the "key_boolean" extra. showData only builds and speaks the spoken summary when
     * this is true.
     */
    private boolean isPlayBDSound;

    @Override
    protected int returnContentView() {
        return R.layout.activity_sportdone_detail;
    }

    @Override
    protected int setDarkStatusBar() {
        return R.color.black_0b1a30;
    }

    @Override
    protected SportDataPresenter<SportDoneDetailContract.View> createPresenter() {
        return new SportDataPresenter<>(this);
    }

    /**
     * The sport id defaults to -1 when the "intent_ok" extra is absent, and that -1 is still
     * passed to the presenter. Both requests report back through getDataSportResult and
     * getUserMedal.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent i = getIntent();
        int asportId = i.getIntExtra("intent_ok", -1);
        presenter.getSportData(SPUtils.getUserId(SportDoneDetailActivity.this), asportId);
        presenter.getUserMedal(SPUtils.getUserId(SportDoneDetailActivity.this));

        show8kmResult();

        isPlayBDSound = getIntent().getBooleanExtra("key_boolean", false);
    }

    /**
     * The tip appears only when both heart-rate extras are positive. Because an absent extra
     * defaults to 0, a missing extra hides it. When the previous rate is greater than or equal to
     * the current one (e.g. 150 before, 140 now), the praise text is chosen; otherwise the text
     * urges more exercise. The tip is hidden when the counter of 8 fires onDoTask.
     */
    private void show8kmResult() {
        int record8kmHr = getIntent().getIntExtra("key_int", 0);
        int running8kmHr = getIntent().getIntExtra("key_int1", 0);
        if (record8kmHr > 0 && running8kmHr > 0) {
            tv_8km_tip.setVisibility(View.VISIBLE);
            tv_8km_tip.setText("您本次8KM/H的平均心率为" + running8kmHr + "，上次在此速度下平均心率为" + record8kmHr + "。" + (record8kmHr >= running8kmHr ? "体能大大增强啦，请继续加油！" : "身体是革命本钱，需要多多锻炼哟!"));

            ViewTimerUtils.startCounter(8, new ViewTimerListener() {
                @Override
                public void onProgress(long progress) {


                }

                @Override
                public void onDoTask() {
                    tv_8km_tip.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Bound to the main looper so the delayed speech Runnable posted in showData runs on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Speech is paused in onStop and resumed in onResume, so the summary does not keep playing
     * while the page is hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        BDVoiceHelper.getInstance().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BDVoiceHelper.getInstance().resume();
    }

    /**
     * Releases the share API and stops and destroys the shared BDVoiceHelper instance. Any speech
     * still pending from the 500 ms post then calls speak on that helper after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        BDVoiceHelper.getInstance().stop();
        BDVoiceHelper.getInstance().destroy();
    }

    /**
     * Applies the custom font to the numeric fields, then asks the presenter for the activity
     * promotion. Its answer arrives in loadAliSportActiveCallback.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        AppUtil.setFont(this, spddKm);
        AppUtil.setFont(this, spddPs);
        AppUtil.setFont(this, spddSpeed);
        AppUtil.setFont(this, spddTime);
        AppUtil.setFont(this, spddJs);
        AppUtil.setFont(this, spddJp);
        AppUtil.setFont(this, spddCal);
        AppUtil.setFont(this, spddPsPj);
        AppUtil.setFont(this, spddPsZk);
        AppUtil.setFont(this, spddSpeedPj);
        AppUtil.setFont(this, spddSpeedZk);
        AppUtil.setFont(this, spddJpPj);
        AppUtil.setFont(this, spddJpZk);

        if (null != presenter) {
            presenter.loadAliSportActive();
        }
    }

    /**
     * Returns early when the activity is already being destroyed, so the fragment dialog is not
     * shown on a dead activity.
     */
    private void showDialog(String values, String desc) {

        if (DeviceUtils.isActivityDestroy(this)) return;
        MedalDialog dialog = MedalDialog.newInstance(values, desc);
        dialog.show(getSupportFragmentManager(), "MedalDialog");
    }


    /**
     * Forwards results to UMShareAPI so that the share SDK can complete flows it started from this
     * activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A null result is ignored, so sportDataBean keeps its previous value and the screen is left
     * unchanged.
     */
    @Override
    public void getDataSportResult(SportDataBean result) {
        if (result != null) {
            showData(result);
            sportDataBean = result;
        }
    }

    @Override
    public void getUserMedal(UserMedalResult result) {
    }

    /**
     * Fills every summary field, then the sport-type specific labels, the heart-rate zone bars and
     * finally the charts.
     */
    private void showData(SportDataBean sportDataBean) {
        String playContent = "";
        if (sportDataBean != null && isPlayBDSound) {
            // Formatting the spoken text sits in a try block, so a failure only skips the speech;
            // the rest of the screen is still filled.
            try {
                playContent = getString(R.string.ai_sport_end,
                        "" + sportDataBean.getTotal_kilometer(),
                        DateUtil.secGetMinute(sportDataBean.getTotal_time()),
                        DateUtil.secGetSecond(sportDataBean.getTotal_time()),
                        "" + sportDataBean.getTotal_kcal());

                //延迟播报运动结果
                final String finalPlayContent = playContent;
                // Speech starts 500 ms after the data is shown, through the main-thread handler.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BDVoiceHelper.getInstance().speak(finalPlayContent);
                    }
                }, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //公里数
        spddKm.setText(sportDataBean.getTotal_kilometer() + "");

        //头像
        GlideTools.loadImg(this, sportDataBean.getHead_img(), spddHead);
        //昵称
        spddName.setText(sportDataBean.getNick_name());
        //日期
        spddDate.setText(DateUtil.getFormateDate1(sportDataBean.getAdd_time()));
        //配速
        spddPs.setText(DateUtil.secToPs(sportDataBean.getAverage_pace()));
        //速度
        if (sportDataBean.getSport_type() == 3) {
            // For sport type 3, speed is derived as km/h from distance and duration rather than
            // read from average_speed. For example, 2.5 km in 900 s gives 2.5*3600/900 = 10.0.
            spddSpeed.setText(DoubleFormatTools.format1points(sportDataBean.getTotal_kilometer() * 3600.0 / (double) sportDataBean.getTotal_time()));
        } else {
            spddSpeed.setText(sportDataBean.getAverage_speed() + "");
        }

        //时长
        spddTime.setText(DateUtil.secToTime(sportDataBean.getTotal_time()));
        //步数
        spddJs.setText(sportDataBean.getTotal_step() + "");
        //卡路里
        spddCal.setText(sportDataBean.getTotal_kcal() + "");

        // The same widgets are relabelled per sport type. Types without a case keep the layout's
        // default labels, and the values already set from total_step and total_kcal stay.
        switch (sportDataBean.getSport_type()) {
            // Type 1 shows stride in spddJp and hides the whole heart-rate zone block spddBfLl.
            case 1:
                //步数
                spddJsUnit.setText(R.string.step_num_with_unit);
                //步长
                spddJpUnit.setText(R.string.step_length_with_unit);
                //步频
                spddJpUnit1.setText(R.string.step_frequency);
                spddJpUnit2.setText(R.string.bracketed_step_frequency_unit);

                spddJp.setText(sportDataBean.getAverage_stride() + "");
                spddBfLl.setVisibility(View.GONE);
                break;
            // Type 3 shows the stroke rate in spddJp. The step count set earlier stays in spddJs
            // and is relabelled as a paddle count.
            case 3:
                spddJp.setText(sportDataBean.getAverage_rate_stride() + "");

                //桨数
                spddJsUnit.setText(R.string.paddle_number_with_unit);
                //划桨频率
                spddJpUnit.setText(R.string.paddle_frequency_with_unit);
                //划桨
                spddJpUnit1.setText(R.string.paddle_frequency);
                spddJpUnit2.setText(R.string.bracketed_paddle_frequency_unit);
                break;
            // Type 2 overwrites the step count in spddJs with cadence and puts calories in spddJp.
            // The separate calorie row becomes INVISIBLE, so it keeps its space in the layout and
            // the grid does not shift.
            case 2:
                spddJs.setText(sportDataBean.getAverage_rate_stride() + "");//踏频复用同一个控件

                spddJp.setText(sportDataBean.getTotal_kcal() + "");//卡路里复用同一个控件

                //踏频
                spddJsUnit.setText(R.string.tread_frequency_with_unit);
                //卡
                spddJpUnit.setText(R.string.calorie_with_unit);
                //踩踏频
                spddJpUnit1.setText(R.string.tread_frequency);
                spddJpUnit2.setText(R.string.bracketed_tread_frequency_unit);
                spddCalLl.setVisibility(View.INVISIBLE);
                break;
            // Type 10 fills the same fields and labels as type 2, except that the bracketed-unit
            // label is the same and the comment labels differ only in wording.
            case 10:
                spddJs.setText(sportDataBean.getAverage_rate_stride() + "");

                spddJp.setText(sportDataBean.getTotal_kcal() + "");

                //踏频
                spddJsUnit.setText(R.string.tread_frequency_with_unit);
                spddJpUnit.setText(R.string.calorie_with_unit);

                spddJpUnit1.setText(R.string.tread_frequency);
                spddJpUnit2.setText(R.string.bracketed_tread_frequency_unit);
                spddCalLl.setVisibility(View.INVISIBLE);
                break;
        }


        //平均配速
        spddPsPj.setText(DateUtil.secToPs(sportDataBean.getAverage_pace()));
        //最快配速
        spddPsZk.setText(DateUtil.secToPs(sportDataBean.getFast_pace()));
        //平均速度
        spddSpeedPj.setText(sportDataBean.getAverage_speed() + "");
        //最快速度
        spddSpeedZk.setText(sportDataBean.getFast_speed() + "");
        //平均频率
        spddJpPj.setText(sportDataBean.getAverage_rate_stride() + "");
        //最快频率
        spddJpZk.setText(sportDataBean.getFast_rate_stride() + "");

        //无氧激活
        spddWyjxTime.setText(DateUtil.secToTime(sportDataBean.getAnaerobic_time()));
        // Each zone bar uses total time as its maximum and the zone's seconds as progress. The
        // percentage uses integer division, truncating: 90 s of 600 s gives 9000/600 = 15%.
        // Math.max(1, …) avoids division by zero when total time is 0.
        spddWyjxPb.setMax(sportDataBean.getTotal_time());
        spddWyjxPb.setProgress(sportDataBean.getAnaerobic_time());
        spddWyjxP.setText((sportDataBean.getAnaerobic_time() * 100 / Math.max(1, sportDataBean.getTotal_time())) + "%");
        //耐力强化
        spddLlqhTime.setText(DateUtil.secToTime(sportDataBean.getPower_time()));
        // Same max, progress and percentage scheme as the anaerobic bar, applied to power_time.
        spddLlqhPb.setMax(sportDataBean.getTotal_time());
        spddLlqhPb.setProgress(sportDataBean.getPower_time());
        spddLlqhP.setText((sportDataBean.getPower_time() * 100 / Math.max(1, sportDataBean.getTotal_time())) + "%");
        //心肺强化
        spddXfqhTime.setText(DateUtil.secToTime(sportDataBean.getHeart_lung_time()));
        // Same max, progress and percentage scheme, applied to heart_lung_time.
        spddXfqhPb.setMax(sportDataBean.getTotal_time());
        spddXfqhPb.setProgress(sportDataBean.getHeart_lung_time());
        spddXfqhP.setText((sportDataBean.getHeart_lung_time() * 100 / Math.max(1, sportDataBean.getTotal_time())) + "%");
        //最佳燃脂
        spddZfrsTime.setText(DateUtil.secToTime(sportDataBean.getFat_time()));
        // Same max, progress and percentage scheme, applied to fat_time.
        spddZfrsPb.setMax(sportDataBean.getTotal_time());
        spddZfrsPb.setProgress(sportDataBean.getFat_time());
        spddZfrsP.setText((sportDataBean.getFat_time() * 100 / Math.max(1, sportDataBean.getTotal_time())) + "%");
        //热身放松
        spddRsfsTime.setText(DateUtil.secToTime(sportDataBean.getWarm_relax_time()));
        // Same max, progress and percentage scheme, applied to warm_relax_time.
        spddRsfsPb.setMax(sportDataBean.getTotal_time());
        spddRsfsPb.setProgress(sportDataBean.getWarm_relax_time());
        spddRsfsP.setText((sportDataBean.getWarm_relax_time() * 100 / Math.max(1, sportDataBean.getTotal_time())) + "%");


        // Charts are drawn last, after all the text fields are filled.
        showLineChart(sportDataBean);
    }

    /**
     * Builds four x-axis labels at 0, one third, two thirds and the full duration. The division
     * happens before the multiplication, so 100 s gives 33 and 66, and 3600 s gives 1200 and 2400.
     */
    private void showLineChart(SportDataBean sportDataBean) {
        List<String> xVals = new ArrayList<>();
        xVals.add("0");
        xVals.add(DateUtil.secToTime(sportDataBean.getTotal_time() / 3));
        xVals.add(DateUtil.secToTime(sportDataBean.getTotal_time() / 3 * 2));
        xVals.add(DateUtil.secToTime(sportDataBean.getTotal_time()));
        String[] xValArray = xVals.toArray(new String[xVals.size()]);

        // speed_data is a comma-separated list of numbers. Each piece must parse as a float, and
        // its index becomes the x value. The axis is labelled by the four time labels, not by
        // seconds.
        if (!TextUtils.isEmpty(sportDataBean.getSpeed_data())) {
            String[] speedArr = sportDataBean.getSpeed_data().split(",");
            BaseSportDetailLineView lineView = new BaseSportDetailLineView(spddSpeedchart, this, xValArray, speedArr.length, 6);
            ArrayList<Entry> speedEnties = new ArrayList<Entry>();
            for (int i = 0; i < speedArr.length; i++) {
                float valueOfY = Float.parseFloat(speedArr[i]);
                Entry entryY = new Entry(i, valueOfY);
                speedEnties.add(entryY);
            }
            if (speedEnties.size() > 0) {
                // 设置数据
                lineView.setData(speedEnties, this);
            } else {
                lineView.clearData();
                spddSpeedchart.setNoDataText(getString(R.string.load_data_empty));
            }
        } else {
            spddSpeedchart.setNoDataText(getString(R.string.load_data_empty));
        }

        //设置配速列表
        if (null != sportDataBean.getSpace_list() && sportDataBean.getSpace_list().size() > 0) {
            rv_speed.setNestedScrollingEnabled(false);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_speed.setLayoutManager(manager);
            SportDoneDetailSpeedAdapter adapter = new SportDoneDetailSpeedAdapter(sportDataBean.getSpace_list());
            rv_speed.setAdapter(adapter);
        }

        // Same parsing as the speed chart, but for rate_stride_data. This view is built with two
        // extra float arguments, 200f and 0f, that the speed chart does not pass.
        if (!TextUtils.isEmpty(sportDataBean.getRate_stride_data())) {
            String[] rateFreeArr = sportDataBean.getRate_stride_data().split(",");
            BaseSportDetailLineView lineView = new BaseSportDetailLineView(spddJpchart, this, xValArray, rateFreeArr.length, 6, 200f, 0f);
            ArrayList<Entry> rateEnties = new ArrayList<Entry>();
            for (int i = 0; i < rateFreeArr.length; i++) {
                float valueOfY = Float.parseFloat(rateFreeArr[i]);
                Entry entryY = new Entry(i, valueOfY);
                rateEnties.add(entryY);
            }
            if (rateEnties.size() > 0) {
                lineView.setData(rateEnties, this);
            } else {
                lineView.clearData();
                spddJpchart.setNoDataText(getString(R.string.load_data_empty));
            }
        } else {
            spddJpchart.setNoDataText(getString(R.string.load_data_empty));
        }
    }


    /**
     * share_btn and spdd_share share one branch. spdd_finish simply closes the page.
     */
    @OnClick({R.id.spdd_finish, R.id.spdd_share,R.id.share_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_btn:
            case R.id.spdd_share:
                // Sharing needs the loaded bean. Before a non-null result has arrived, only a
                // toast is shown.
                if(null != sportDataBean){
                    String seconds = DateUtil.secToTime(sportDataBean.getTotal_time());

                    // The share payload carries the sport type, the constant 5, an empty string,
                    // and the duration, calories and distance as strings.
                    ShareDataEvent dataEvent = new ShareDataEvent(sportDataBean.getSport_type(), 5,
                            "",
                            seconds, "" + sportDataBean.getTotal_kcal(), "" + sportDataBean.getTotal_kilometer());

                    Intent intent = new Intent(SportDoneDetailActivity.this, ShareActivity.class);//跳转到 分享Activity
                    intent.putExtra("share_data", dataEvent);
                    startActivity(intent);
                }else{
                    NToast.shortToast(R.string.data_error_and_retry_later);
                }

                break;
            case R.id.spdd_finish:
                finish();
                break;
        }
    }

    /**
     * Does nothing unless the result exists, has a non-empty redirect and is marked for display.
     * Type 1 then opens the activity dialog. Otherwise a status of 1 opens the goal-reached
     * dialog, and any other status is only logged.
     */
    @Override
    public void loadAliSportActiveCallback(AliSportActiveBean result) {
        if (null == result || TextUtils.isEmpty(result.getRedirect()) || !result.is_display()) return;
        if (result.getType() == 1) {
            DialogUtils.showAliSportActiveDialog(this, result);
        } else if (result.getStatus() == 1) {//已达标
            DialogUtils.showDuoLaStatusDialog(this, result);
        } else {
            LogUtils.e("=============> 运动未达标，没有弹窗");
        }
    }
}
