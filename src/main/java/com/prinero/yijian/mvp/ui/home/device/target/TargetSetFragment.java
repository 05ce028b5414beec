/*
 * Shows one goal type as a ruler of preset values and reports the chosen value over the default
 * EventBus. newInstance stores the type (0 distance, 1 duration, 2 energy) and the equipment type
 * in the arguments. setUpView reads them and sizes the ruler. setUpData builds the value list for
 * the type, posts the first value, and then reposts on every ruler change for the host activity to
 * collect by type.
 */
package com.prinero.yijian.mvp.ui.home.device.target;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseFragment;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.event.target.TargetMessageEvent;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.DateUtil;
import com.prinero.yijian.util.LztLog;
import com.prinero.yijian.view.IRulerViewSelectedListener;
import com.prinero.yijian.view.MyRulerView;
import com.prinero.yijian.view.calendar.ScreenUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TargetSetFragment extends BaseFragment {

  private static final String TAG = "TargetSetFragment";
  @BindView(R.id.target_set_num)
  TextView mTargetSetNum;
  @BindView(R.id.target_set_num_company)
  TextView mTargetSetNumCompany;
  @BindView(R.id.wheelView)
  MyRulerView mWheelView;
  private int mType;
  private String mFragmentType;

  /**
   * Values are passed as arguments rather than constructor parameters, so they survive the
   * fragment being recreated.
   */
  public static TargetSetFragment newInstance(int type, String fragmentType) {
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    bundle.putString("fragment_type", fragmentType);
    TargetSetFragment targetSetFragment = new TargetSetFragment();
    targetSetFragment.setArguments(bundle);
    return targetSetFragment;
  }

  @Override
  protected int setLayoutResourceID() {
    return R.layout.fragment_target_set;
  }

  @Override
  protected void setUpView() {
    AppUtil.setFont(getContext(), mTargetSetNum);
    if (getArguments() != null) {
      // Without arguments mType stays 0 and the distance list is shown; setUpData depends on mType
      // being read here.
      mType = getArguments().getInt("type");
      mFragmentType = getArguments().getString("fragment_type");
    }

    // The ruler gets 55% of the screen height; for example, a 1280 px screen gives 704 px, and the
    // cast drops any fraction.
    int screenHeight = ScreenUtil.getScreenHeight(getMContext());

    LinearLayout.LayoutParams
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.55 * screenHeight));
    mWheelView.setLayoutParams(layoutParams);
  }

  @Override
  protected void setUpData() {
    LztLog.i(TAG, "initData: ");
    final List<String> data = new ArrayList<>();
    switch (mType) {
      case 0://公里
        mTargetSetNumCompany.setText(R.string.setting_total_km);
        // 1.00 to 50.00 in quarter steps gives 197 values; 0.25 is exact in binary floating point,
        // so the sum reaches 50 exactly with no drift.
        for (float i = 1; i <= 50; i += 0.25) {
          DecimalFormat decimalFormat = new DecimalFormat("#.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
          data.add(decimalFormat.format(i));
        }
        break;
      case 1: //分钟
        mTargetSetNumCompany.setText("设定时长(分钟)");
        // 5 to 120 minutes in 5-minute steps gives 24 values, each converted to seconds before
        // formatting.
        for (int i = 5; i <= 120; i += 5) {
          data.add(DateUtil.secToTime(i * 60));
        }
        break;
      case 2: //千卡
        mTargetSetNumCompany.setText("设定消耗热量(千卡)");
        // 50 to 5000 in steps of 50 gives 100 values.
        for (int i = 50; i <= 5000; i += 50) {
          data.add(String.valueOf(i));
        }
        break;
    }
    // The ruler starts on the first value, which is also shown and posted right away, so the
    // activity has a goal even if the user never scrolls.
    mWheelView.setDataWithSelectedItemIndex(data, 0);
    mWheelView.setSelectedItemIndex(0);
    mTargetSetNum.setText(data.get(0));
    // One event object is reused: the listener below changes its value and posts it again, so
    // subscribers keep the same instance.
    final TargetMessageEvent event = new TargetMessageEvent(mType, data.get(0));
    EventBus.getDefault().post(event);
    mWheelView.setWheelViewSelectedListener(new IRulerViewSelectedListener() {
      @Override
      public void rulerViewSelectedChanged(MyRulerView wheelView, int position) {
        Log.d(TAG, "wheelViewSelectedChanged: " + data.get(position));
        mTargetSetNum.setText(data.get(position));
        event.setTargetNum(data.get(position));
        EventBus.getDefault().post(event);
      }
    });
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }
}
