/*
 * Loads the user's profile and pays for course orders, either through a plain server call or
 * through the Alipay SDK. In payWithThreePart the server returns order data, and paymentWithAlipay
 * then runs PayTask.payV2 on a new thread. The result map goes to mHandler on the main looper,
 * which wraps it in PayResult. A "9000" status posts EventBus event 208 and calls paySuccess,
 * while any other status shows a failure toast. payWithCoupon calls paySuccess as soon as its
 * server request succeeds.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.logic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.common.util.EventBusUtils;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.res.ResHelper;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.data.bean.payment.PaymentThreePartBean;
import com.prinero.yijian.data.req.payment.PaymentCourseWithCouponReq;
import com.prinero.yijian.data.req.payment.PaymentCourseWithThreePartReq;
import com.prinero.yijian.data.req.user.OwnMessageReq;
import com.prinero.yijian.util.payment.alipay.OrderInfoUtil2_0;
import com.prinero.yijian.util.payment.alipay.PayResult;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CoursePaymentPresenter extends AbsBasePresenter<ICoursePaymentContract.IView> implements ICoursePaymentContract.IPresenter {
    /**
     * The what-code that connects the message sent from the pay thread to its branch in
     * handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public void loadUserInfo() {
        HttpLoader.getInstance().post(new OwnMessageReq(), new HttpCallback<OwnMessageBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(OwnMessageBean bean, int code, String msg) {
                if (getView() != null) {
                    getView().loadUserInfoCallback(bean);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Errors go straight to ToastUtils without a view check, because no view method is
                // called on this path.
                ToastUtils.show(e);
            }
        });
    }

    @Override
    public void payWithCoupon(String orderIds) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        PaymentCourseWithCouponReq req = new PaymentCourseWithCouponReq(orderIds);
        HttpLoader.getInstance().post(req, new HttpCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            // The response body is not read. Any success counts as payment done.
            @Override
            public void onSuccess(Object data, int code, String msg) {
                if (getView() != null) {
                    // paySuccess runs before the dialog is hidden.
                    getView().paySuccess();
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    // A failed coupon payment only hides the dialog and shows no message.
                    getView().hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public void payWithThreePart(int orderIds, int payType) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        PaymentCourseWithThreePartReq req = new PaymentCourseWithThreePartReq(orderIds, payType);
        HttpLoader.getInstance().post(req, new HttpCallback<PaymentThreePartBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PaymentThreePartBean bean, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // Runs after the dialog is hidden, only while a view is attached.
                    paymentWithAlipay(bean);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
            }
        });
    }

    /**
     * It is called only from onSuccess, after getView() was found non-null, and
     * getView().getBaseActivity() relies on that. Any exception thrown while preparing is printed,
     * and the view is not told.
     */
    private void paymentWithAlipay(PaymentThreePartBean cBean) {
        try {
            /**
             * 完整的符合支付宝参数规范的订单信息
             */
            Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(cBean, true);
            String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

            // The string passed to payV2 is the bean's sign value.
            final String orderInfo = cBean.getSign();
            final Activity activity = getView().getBaseActivity();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    // payV2 blocks until the Alipay flow returns, so it runs on this worker thread
                    // and not on the main thread. The second argument asks the SDK to show its
                    // loading UI.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result goes back to the main looper through mHandler, which is set at
                    // construction, so view and EventBus calls happen on the main thread.
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case SDK_PAY_FLAG:

                    // msg.obj is the raw result map from payV2, cast back without a type check.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (getView() != null) {
                            //重置使用健康卷状态
                            EventBus.getDefault().post(new EventBusUtils.Events<>(208));
                            // The event is posted before paySuccess, and both happen only while a
                            // view is attached. A non-success status shows the toast even when no
                            // view is attached.
                            getView().paySuccess();
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.show(ResHelper.getInstance().getString(R.string.pay_failed) + payResult);
                    }
                // The SDK_PAY_FLAG branch has no break and falls into this default, which only
                // breaks.
                default:
                    break;
            }
        }
    };
}
