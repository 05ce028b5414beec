/*
 * Shows the older HomeFragment with fine-location permission and a Baidu location fed to
 * LocationClient. It checks that the city's weather and today's step count appear, that the steps
 * are uploaded through addWalkData, and that tapping the weather opens WeatherActivity.
 */
package com.prinero.yijian.mvp.ui.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.HomeTestSupport;
import com.prinero.yijian.mvp.ui.home.weather.WeatherActivity;
import com.today.step.lib.TodayStepDBHelper;
import com.today.step.lib.TodayStepData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 旧版首页：定位后显示城市天气，显示今天的步数并上传
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.start();
        // Without this grant the fragment cannot be expected to locate, and no weather would load.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void locatedHomeShowsTheCityWeatherAndTodaysSteps() {
        // A step record of 4321 is written to the step database before the fragment shows, so the
        // page can only show it by reading that database.
        TodayStepDBHelper.factory(HomeTestSupport.context()).insert(new TodayStepData("2024-05-01", 4321));
        // the position is fed first: a client started later hears the last fed position, also one an earlier test fed
        LocationClient.feedLocation(new BDLocation(30.27, 120.15, 10, "杭州"));
        HomeFragment home = HomeTestSupport.show(new HomeFragment());
        TextView air = home.getView().findViewById(R.id.weather_air);
        // An air reading of "良" marks that the weather reply for the fed city has been applied.
        HomeTestSupport.waitFor(() -> "良".contentEquals(air.getText()));
        TextView steps = home.getView().findViewById(R.id.step_count);
        HomeTestSupport.waitFor(() -> steps.getText().toString().contains("4321"));
        // The same count must reach the server through addWalkData, not just the screen.
        assertTrue(HomeTestSupport.server.get("addWalkData").contains("4321"));
    }

    @Test
    public void tappingTheWeatherOpensTheWeatherScreenWhenLocationIsAllowed() {
        // Fed here as well, so this test does not depend on which test ran before it.
        LocationClient.feedLocation(new BDLocation(30.27, 120.15, 10, "杭州"));
        HomeFragment home = HomeTestSupport.show(new HomeFragment());
        TextView air = home.getView().findViewById(R.id.weather_air);
        HomeTestSupport.waitFor(() -> "良".contentEquals(air.getText()));
        // The tap happens only after the weather loaded, so the weather row carries data when it
        // is clicked.
        HomeTestSupport.click(home.getView().findViewById(R.id.weather_info));
        Intent next = HomeTestSupport.nextStarted();
        assertEquals(WeatherActivity.class.getName(), next.getComponent().getClassName());
    }
}
