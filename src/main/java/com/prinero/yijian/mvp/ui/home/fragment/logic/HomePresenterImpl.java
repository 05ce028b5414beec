/*
 * Fetches the old home page's data, mostly through the shared HttpLoader, and hands each result to
 * the attached view. Every callback reads the view through view() and does nothing when it returns
 * null, so replies that arrive after the view is gone are dropped. Both popup sources share one
 * callback, so the splash ad and the activity land in the same view method. Step count is the
 * exception: it is read synchronously from the local step database on the calling thread.
 */
package com.prinero.yijian.mvp.ui.home.fragment.logic;

import android.content.Context;

import com.lib.common.host.HostHelper;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.json.JsonUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.home.WalkDataBean;
import com.prinero.yijian.data.bean.alisport.AliSportActiveBean;
import com.prinero.yijian.data.req.ad.LoadSplashAdReq;
import com.prinero.yijian.data.req.alipay.AliSportActiveReq;
import com.prinero.yijian.data.req.home.sign.LoadSignListReq;
import com.prinero.yijian.data.resp.home.sign.LoadSignListResp;
import com.today.step.lib.TodayStepData;
import com.today.step.lib.TodayStepDBHelper;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 旧版首页：天气(天气服务)、今日步数(本地步数表)、上传步行数据、首页弹窗活动、签到列表
 */
public class HomePresenterImpl<T extends HomeContract.View> extends BasePresenter<T> {

    private final Context mContext;

    public HomePresenterImpl(Context context) {
        mContext = context;
    }

    /**
     * Returns null both when no view reference is held and when the reference no longer yields a
     * view.
     */
    private T view() {
        return mViewRef == null ? null : mViewRef.get();
    }

    /**
     * 首页弹窗广告，与阿里活动同一个弹窗
     */
    public void loadSplashAd() {
        HttpLoader.getInstance().get(new LoadSplashAdReq(), activeCallback());
    }

    public void loadAliSportActive() {
        HttpLoader.getInstance().get(new AliSportActiveReq(), activeCallback());
    }

    private HttpCallback<AliSportActiveBean> activeCallback() {
        return new HttpCallback<AliSportActiveBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(AliSportActiveBean data, int code, String msg) {
                if (view() != null) {
                    view().loadAliSportActiveCallback(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
            }
        };
    }

    public void loadSignList() {
        HttpLoader.getInstance().get(new LoadSignListReq(), new HttpCallback<LoadSignListResp>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(LoadSignListResp data, int code, String msg) {
                if (view() != null) {
                    view().loadSignListCallback(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
            }
        });
    }

    /**
     * 城市天气：取空气质量(air)和温度(wendu)
     */
    public void getWeather(String city) {
        Map<String, Object> params = new HashMap<>();
        params.put("city", city);
        // The URL is the weather host plus "weather", with the city sent as a parameter.
        HttpLoader.getInstance().get(HostHelper.getInstance().getWeatherHost() + "weather", params, new HttpCallback<Map<String, Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Map<String, Object> data, int code, String msg) {
                if (view() != null) {
                    // The page is switched to its weather state before the values are passed.
                    // String.valueOf turns a missing "air" or "wendu" key into the text "null".
                    // The icon is always ic_home_weather.
                    view().setPageState(true);
                    view().getWeather(R.drawable.ic_home_weather, String.valueOf(data.get("air")), String.valueOf(data.get("wendu")));
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (view() != null) {
                    // A failure switches the page to its refresh state and then reports onError.
                    view().setPageState(false);
                    view().onError();
                }
            }
        });
    }

    /**
     * 上传步行数据(本地步数换算出的里程、时长)
     */
    public void addWalkData(List<WalkDataBean> walkDataBeans) {
        Map<String, Object> params = new HashMap<>();
        // The whole list is sent as one JSON string under "data".
        params.put("data", JsonUtils.toJson(walkDataBeans));
        HttpLoader.getInstance().post("addWalkData", params, new HttpCallback<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Object data, int code, String msg) {
                result(code, msg);
            }

            @Override
            public void onError(int code, Throwable e) {
                // Both outcomes reach the view as an HttpResult. On failure, the message is the
                // throwable's message, so the view has to read code to tell success from failure.
                result(code, e.getMessage());
            }

            private void result(int code, String msg) {
                if (view() != null) {
                    HttpResult result = new HttpResult();
                    result.code = code;
                    result.message = msg;
                    view().addWalkDataResult(result);
                }
            }
        });
    }

    /**
     * 今日步数取本地步数表的最后一条；步数来自计步表，没有绑定计步服务
     */
    public void getStepCount() {
        List<TodayStepData> list = TodayStepDBHelper.factory(mContext.getApplicationContext()).getQueryAll();
        // Uses the last row returned by getQueryAll. A null or empty table yields 0, and the step
        // value is cast to int. Example: rows with 1200 and then 3450 steps give 3450.
        int count = list == null || list.isEmpty() ? 0 : (int) list.get(list.size() - 1).getStep();
        if (view() != null) {
            // isBind is always false because no step service is bound.
            view().updateStepCount(false, count);
        }
    }

    /**
     * 没有绑定计步服务，无需解绑
     */
    public void unbindStepService() {
    }
}
