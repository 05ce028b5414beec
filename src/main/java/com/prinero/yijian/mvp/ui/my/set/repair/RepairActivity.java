/*
 * A form for filing a repair or a quality request. The contact name, mobile and content fields
 * must be filled. All seven fields are then put into a parameter map and posted to "addRepair",
 * with the radio group deciding the operate value. A loading dialog covers the request. Success
 * shows a toast and closes the screen; failure shows the error and keeps the form so it can be
 * sent again.
 */
package com.prinero.yijian.mvp.ui.my.set.repair;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 网点报修：填写维修或质量申请(字段同 RepairBean)并提交
 */
public class RepairActivity extends BaseActivity {

    /**
     * These values are sent as "operate", and the repair list compares rows against OPERATE_REPAIR
     * to choose their label.
     */
    public static final int OPERATE_REPAIR = 1;
    public static final int OPERATE_QUALITY = 2;

    private RadioGroup mOperateRg;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_repair;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        mOperateRg = findViewById(R.id.rg_operate);
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, R.string.repair_apply);
    }

    /**
     * Reads the EditText with the given id and trims it, so input made only of spaces counts as
     * empty.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void onClickDispatch(View v) {
        // Only these three fields are required; product_sn, buy_channel and address may be sent as
        // empty strings.
        if (TextUtils.isEmpty(text(R.id.et_contact_name)) || TextUtils.isEmpty(text(R.id.et_contact_mobile))
                || TextUtils.isEmpty(text(R.id.et_content))) {
            ToastUtils.show(R.string.repair_fill_hint);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Any state other than rb_quality being checked, including no selection at all, sends
        // OPERATE_REPAIR.
        params.put("operate", mOperateRg.getCheckedRadioButtonId() == R.id.rb_quality ? OPERATE_QUALITY : OPERATE_REPAIR);
        params.put("product_sn", text(R.id.et_product_sn));
        params.put("buy_channel", text(R.id.et_buy_channel));
        params.put("contact_name", text(R.id.et_contact_name));
        params.put("contact_mobile", text(R.id.et_contact_mobile));
        params.put("address", text(R.id.et_address));
        params.put("content", text(R.id.et_content));
        // Both callbacks hide the dialog, so it never stays open after the request ends.
        showLoadingDialog();
        HttpLoader.getInstance().post("addRepair", params, new HttpCallback<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Object o, int code, String msg) {
                hideLoadingDialog();
                ToastUtils.show(R.string.repair_submit_success);
                // Closing the form returns to the previous screen; the repair list reloads there
                // in onStart.
                finish();
            }

            @Override
            public void onError(int code, Throwable e) {
                hideLoadingDialog();
                // The activity stays open on failure, so the filled-in form is kept for another
                // try.
                ToastUtils.show(e);
            }
        });
    }
}
