/*
 * Turns periodic usage reports from the fascia gun into upload requests, and also handles the home
 * screen's gear changes and page data. uploadUsageRecord takes a cumulative usage time, converts
 * the mode and gear to a type code, and uploads only when that code changes. Each upload sends the
 * time accumulated since the last upload under the previous code. A mode of 0 flushes the pending
 * time and then resets all counters to their start values.
 */
package com.prinero.yijian.mvp.ui.fasciagun.home.logic;

import android.util.Log;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.entity.BaseBean;
import com.lib.http.bean.ApiResult;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.MyApplication;
import com.prinero.yijian.data.req.fasciagun.FasciaGunUploadUsageRecodeReq;
import com.prinero.yijian.data.resp.fasciagun.FasciaGunHomeResp;
import com.prinero.yijian.util.SPUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class FasciaGunPresenter extends AbsBasePresenter<IFasciaGunContract.IView> implements IFasciaGunContract.IPresenter {

    private static String TAG = "FasciaGunPresenter";
    /**
     * Both type codes start at 501, the code that gear 1 maps to, so a session that starts in gear
     * 1 uploads nothing until the type changes.
     */
    private int currentUserType = 501;
    private int lastUserType = 501;
    private int currentTypeUserTime = 0;
    /**
     * Holds the cumulative usage value at the last upload; differences against it give the time
     * spent in each segment.
     */
    private int lastUploadTime = 0;
    private int totalUseTime = 0;

    @Override
    public void uploadUsageRecord(int keepSecond, String startTime, String endTime, int mode, int gear, int usageTime) {
        totalUseTime = usageTime;
        currentUserType = analyseCurrentType(mode, gear);
        Log.e(TAG, "当前的模式----" + currentUserType);
        if (getView() != null) {
            // The view receives the time since the last upload on every call, before any upload
            // below moves that baseline.
            getView().reBackCurrentTypeUsageTime(totalUseTime-lastUploadTime);
        }
        //不相同就上报--相同就继续累加，直到模式不一样了为止
        if (lastUserType != currentUserType) {
            //当前的模式时间--减去上次上报后当前的时间
            currentTypeUserTime = totalUseTime - lastUploadTime;
            Log.e(TAG, "当前的模式的使用时间----" + totalUseTime + "------" + lastUploadTime);
            // Example: cumulative time 10 in gear 1, then 25 in mode 2 (type 101). The second call
            // uploads type 501 with 25 − 0 = 25 seconds and moves the baseline to 25. A later mode
            // 0 at time 40 uploads type 101 with 15 seconds and then resets.
            uploadRecodeToNet(keepSecond, startTime, lastUserType, currentTypeUserTime);
            //上报完毕后
            lastUploadTime = totalUseTime;
            lastUserType = currentUserType;
        }
        //0 是关闭--需要清除数据--其他时间累加
        if (mode == 0) {
            // The reset comes after the upload, because mode 0 maps to type 0, which differs from
            // any last type kept between calls and so flushes the pending time first.
            resetState();
        }
    }

    private void uploadRecodeToNet(int keepSecond, String startTime, int lastUserType, int totalUserTime) {
        // Zero or negative spans, such as two type changes reported at the same cumulative time,
        // are not sent.
        if (totalUserTime <= 0) {
            return;
        }
        // The device address is read from shared preferences each time an upload is made.
        HttpLoader.getInstance().get(new FasciaGunUploadUsageRecodeReq(keepSecond, startTime, SPUtils.getFasciaMac(MyApplication.getGlobalContext()), lastUserType, totalUserTime), new HttpCallback<ApiResult<BaseBean>>() {
            @Override
            public void onSuccess(ApiResult<BaseBean> baseBean, int code, String msg) {
                if (getView() != null) {
                    getView().onUpLoadUsageRecordSuccess();
                    Log.e(TAG, "上报成功" );
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Failures are only logged; the baseline has already moved, so this span is not
                // resent.
                Log.e(TAG, e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void changeGear(boolean down, int gear) {
        int temp=0;
        if (down) {
            temp = gear + 1;
        } else {
            temp = gear - 1;
        }
        // down set to true adds one and false subtracts one; a result outside 1 to 5 returns
        // without notifying the view.
        if (temp < 1 || temp > 5) {
            return;
        }
        int changeGear = down ? (gear + 1) : (gear - 1);
        getView().onGearChange(changeGear);
    }

    @Override
    public void reqHomePageData() {
        getView().showLoadingDialog();
        // The subscription is registered with the base presenter so it can be disposed along with
        // the presenter. On success, only the minimum report time from the response reaches the
        // view.
        HttpLoader.getInstance().get("v5/jmq/index-info", new HashMap<>(), new HttpCallback<FasciaGunHomeResp>() {
            @Override
            public void onSuccess(FasciaGunHomeResp fasciaGunHomeResp, int i, String s) {
                if (null != getView()) {
                    getView().hideLoadingDialog();
                    getView().onHomePageDataGet(fasciaGunHomeResp.getMin_report_time());
                }
            }

            @Override
            public void onError(int i, Throwable throwable) {
                // The loading dialog is hidden only when an error object is present.
                if (getView() != null && throwable != null) {
                    getView().showToast(throwable.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /**
     * 重置相关的状态类型
     */
    private void resetState() {
        currentUserType = 501;
        lastUserType = 501;
        currentTypeUserTime = 0;
        lastUploadTime = 0;
        totalUseTime = 0;
    }

    /**
     * 将模式和档位换算成上报的类型
     *
     * @param mode 0:关闭；1:档位；其他为各个模式
     * @param gear 当前档位：（1-5）
     * @return 上报的类型，关闭时为0
     */
    private int analyseCurrentType(int mode, int gear) {
        // Mode 1 with gear 1 to 5 gives 501 to 505, and mode 0 gives 0. Modes 2 to 5 give 101,
        // 201, 301 and 401. Any other mode, or mode 1 with a gear outside 1 to 5, falls back to
        // 501.
        int type = 501;
        if (mode == 1) {
            switch (gear) {
                case 1:
                    return 501;
                case 2:
                    return 502;
                case 3:
                    return 503;
                case 4:
                    return 504;
                case 5:
                    return 505;
                default:
                    break;
            }
        }
        if (mode ==0) {
            return 0;
        }

        switch (mode) {
            case 2:
                type = 101;
                break;
            case 3:
                type = 201;
                break;
            case 4:
                type = 301;
                break;
            case 5:
                type = 401;
                break;
            default:
                break;
        }
        return type;
    }
}
