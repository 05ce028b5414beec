/*
 * Shows the last stored weather city and temperature, read once when the views are filled, with
 * placeholder text when no city has been stored. The refresh button does no fetching here. It
 * posts a WeatherEvent for another screen to handle and closes this page, so new values are seen
 * the next time it opens.
 */
package com.prinero.yijian.mvp.ui.home.weather;

import android.text.TextUtils;
import android.view.View;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.WeatherEvent;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 天气：上次取到的城市和温度；刷新时通知首页重新定位取天气
 */
public class WeatherActivity extends BaseActivity<IBaseMvpContract.IBaseMvpPresenter> {

    @Override
    public void init() {
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_weather;
    }

    @Override
    public void initView() {
        setupNavigationView(false).initBaseNavigation(this, R.string.weather_title);
    }

    @Override
    public void initListener() {
        findViewById(R.id.weather_refresh_btn).setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        String city = BraceletSPUtils.getWeatherCity();
        // A null city and an empty city both show the placeholder.
        setText(R.id.weather_city_tv, TextUtils.isEmpty(city) ? getString(R.string.get_local_weather_infomation) : city);
        setText(R.id.weather_temperature_tv, BraceletSPUtils.getWeatherTemperature());
    }

    @Override
    public void onClickDispatch(View v) {
        if (v.getId() == R.id.weather_refresh_btn) {
            EventBus.getDefault().post(new WeatherEvent());
            finish();
        }
    }
}
