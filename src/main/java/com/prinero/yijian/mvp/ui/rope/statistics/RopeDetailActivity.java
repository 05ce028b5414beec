package com.prinero.yijian.mvp.ui.rope.statistics;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.umeng.socialize.UMShareAPI;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.ShareDataEvent;
import com.prinero.yijian.data.resp.rope.RopeDetailResp;
import com.prinero.yijian.mvp.ui.home.steps.ShareActivity;
import com.prinero.yijian.mvp.ui.rope.statistics.logic.RopeDataPresenter;
import com.prinero.yijian.mvp.ui.rope.statistics.logic.RopeDoneDetailContract;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.DateUtil;
import com.prinero.yijian.util.GlideTools;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.TimeUtil;
import com.prinero.yijian.util.bdvoice.BDVoiceHelper;
import com.prinero.yijian.view.CustomToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 跳绳完成界面
 */
@Presenter(RopeDataPresenter.class)
public class RopeDetailActivity extends BaseActivity<RopeDoneDetailContract.IPresenter> implements RopeDoneDetailContract.IView {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_img)
    ImageView toolbarTitleImg;
    @BindView(R.id.toolbar_menu_img)
    ImageView toolbarMenuImg;
    @BindView(R.id.toolbar_menu)
    TextView toolbarMenu;
    @BindView(R.id.toolbar)
    CustomToolBar toolbar;
    @BindView(R.id.toolbar_line)
    View toolbarLine;
    @BindView(R.id.toolbar_ll)
    LinearLayout toolbarLl;
    @BindView(R.id.spdd_finish)
    ImageView spddFinish;
    @BindView(R.id.spdd_share)
    TextView spddShare;
    @BindView(R.id.spdd_km)
    TextView spddKm;
    @BindView(R.id.spdd_head)
    CircleImageView spddHead;
    @BindView(R.id.spdd_name)
    TextView spddName;
    @BindView(R.id.spdd_date)
    TextView spddDate;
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
    @BindView(R.id.spdd_cal)
    TextView spddCal;
    @BindView(R.id.spdd_cal_ll)
    LinearLayout spddCalLl;
    @BindView(R.id.spdd_speed_pj)
    TextView spddSpeedPj;
    @BindView(R.id.spdd_speed_zk)
    TextView spddSpeedZk;
    @BindView(R.id.spdd_speedchart)
    LineChart spddSpeedchart;
    @BindView(R.id.tv_8km_tip)
    TextView tv8kmTip;
    @BindView(R.id.share_btn)
    Button shareBtn;
    private int mSportId;
    private RopeDetailResp sportDataBean; //网络数据

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_ropedone_detail;
    }

    @Override
    public void init() {
        // The sport id comes from the "intent_ok" extra and is -1 when the extra is missing; it is
        // passed unchanged to the presenter.
        Intent intent = getIntent();
        mSportId = intent.getIntExtra("intent_ok",-1);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        AppUtil.setFont(this, spddKm);
        AppUtil.setFont(this, spddPs);
        AppUtil.setFont(this, spddSpeed);
        AppUtil.setFont(this, spddTime);
        AppUtil.setFont(this, spddJs);
        AppUtil.setFont(this, spddJp);
        AppUtil.setFont(this, spddCal);
        AppUtil.setFont(this, spddSpeedPj);
        AppUtil.setFont(this, spddSpeedZk);


    }

    @Override
    public void setViewsValue() {
        //沉浸式标题栏
        ImmersionBar.with(this)
                .init();
        // 获取运动数据
        getPresenter().getSportData(mSportId);


    }

    @Override
    public void onClickDispatch(View view) {

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Narration is paused in onStop and resumed in onResume, so it is silent whenever the
        // screen is not visible.
        BDVoiceHelper.getInstance().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BDVoiceHelper.getInstance().resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The share SDK and the voice helper are torn down together; stop() comes before
        // destroy().
        UMShareAPI.get(this).release();
        BDVoiceHelper.getInstance().stop();
        BDVoiceHelper.getInstance().destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so a share started from this screen can get its
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取数据成功回调
     * @param sportDataBean
     */
    @Override
    public void getDataSportResult(RopeDetailResp sportDataBean) {
        // A null response changes nothing: the views keep their layout defaults and sharing stays
        // disabled.
        if (sportDataBean != null) {
            showData(sportDataBean);
            // The field is set only after the views are filled, and the share click reads it, so
            // sharing does nothing until the first good response.
            this.sportDataBean = sportDataBean;//设置成员变量
        }
    }

    //显示数据
    private void showData(RopeDetailResp sportDataBean) {
        // Pace, speed and calories are shown with plain string concatenation; time is formatted
        // from seconds by DateUtil.secToTime.
        spddKm.setText(sportDataBean.getTotal_num() + "");
        spddSpeed.setText(sportDataBean.getSpeed_max()+""); //max
        spddPs.setText(sportDataBean.getSpeed_avg()+""); //avg
        spddSpeedPj.setText(sportDataBean.getSpeed_avg()+""); //平均速度
        spddSpeedZk.setText(sportDataBean.getSpeed_max()+"");//最快速度
        spddTime.setText(DateUtil.secToTime(sportDataBean.getTotal_duration()));
        spddJs.setText(sportDataBean.getTotal_kcal()+"");
        showLineChart(sportDataBean);
        GlideTools.load(this, SPUtils.getUserHeadIcon(this), spddHead);
        spddName.setText(SPUtils.getNickName(this));
    }

    /**
     * 曲线图
     *
     * @param sportDataBean 显示数据
     */
    private void showLineChart(RopeDetailResp sportDataBean) {
        //关闭手势
        spddSpeedchart.setTouchEnabled(false);

        // The right axis stays enabled but has no line and transparent labels, so it takes up
        // label space without showing any text.
        YAxis rightYAxis = spddSpeedchart.getAxisRight();
        //右边的y轴文字透明
        rightYAxis.setEnabled(true);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setTextColor(Color.TRANSPARENT);
        //设置图表左边的y轴
        YAxis leftAxis = spddSpeedchart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawAxisLine(false);//不显示Y轴
        leftAxis.setTextColor(Color.parseColor("#969696"));
        leftAxis.setTextSize(10f);
        //设置x轴
        XAxis xAxis = spddSpeedchart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#969696"));
        xAxis.setTextSize(9f);

        xAxis.setAxisLineColor(Color.parseColor("#d4d4d4"));
        xAxis.setGridColor(Color.parseColor("#d4d4d4"));

        // Labels start at x = 1 while the first entry sits at x = 0.
        xAxis.setAxisMinimum(1);   // 起始
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // With integer x values a step of 1 means each label is drawn at most once.
        xAxis.setGranularity(1f);  //解决x轴标签相同问题

        Legend legend = spddSpeedchart.getLegend();
        //设置显示类型
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);

        Description desc = new Description();
        // A disabled Description means no description text is drawn in the chart corner.
        desc.setEnabled(false);
        spddSpeedchart.setDescription(desc);
        //创建数据集
        List<Entry> xEntrys = new ArrayList<>();

        // speed_detail must be a non-null, comma-separated list of integers; any other piece makes
        // Integer.parseInt throw NumberFormatException.
        String speed_detail = sportDataBean.getSpeed_detail();
        String[] detailS = speed_detail.split(",");
        for (int i = 0; i < detailS.length; i++) {
            // Each value becomes one point with its index as x, e.g. "12,15,9" gives (0,12),
            // (1,15), (2,9).
            xEntrys.add(new Entry(i, Integer.parseInt(detailS[i])));
        }
        //创建一个数据集
        LineDataSet set = new LineDataSet(xEntrys, "Label");
        set.setColor(Color.parseColor("#FF4B4B"));//线条的颜色
        set.setDrawValues(false); //不显示文字
        set.setDrawCircleHole(false);
        set.setCircleColor(Color.parseColor("#FF4B4B"));
        set.setCircleSize(1.0f);  //点的大小
        set.setHighLightColor(Color.parseColor("#FF4B4B"));
        set.setLineWidth(2f);
        set.setDrawFilled(true);
        set.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.shape_line_chat_fill));//填充背景
        //使用Bezier曲线
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        //创建LineData
        LineData lineData = new LineData(set);
        //设置数据
        spddSpeedchart.setData(lineData);
        // Forces a redraw so the new data shows right away.
        spddSpeedchart.invalidate();
    }

    @OnClick({R.id.spdd_finish, R.id.spdd_share, R.id.share_btn})
    public void onViewClicked(View view) {
        // Both share controls go through the same branch; the finish icon only closes the screen.
        switch (view.getId()) {
            case R.id.spdd_finish:
                finish();
                break;
            case R.id.share_btn:
            case R.id.spdd_share:
                if (sportDataBean != null) {
                    // Shares count, duration formatted by TimeUtil.formalHMS, and calories from
                    // the last good response, with the same constants as the statistics screen's
                    // share.
                    ShareDataEvent dataEvent = new ShareDataEvent(11, 5, "",
                            String.valueOf(sportDataBean.getTotal_num()), TimeUtil.formalHMS(sportDataBean.getTotal_duration()), String.valueOf(sportDataBean.getTotal_kcal()));
                    Intent intent = new Intent(RopeDetailActivity.this, ShareActivity.class);
                    intent.putExtra("share_data", dataEvent);
                    startActivity(intent);
                }

                break;
        }
    }
}
