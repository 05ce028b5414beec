/*
 * Adds a delivery address or, when the intent carries key_bean, edits or deletes that address. The
 * area is picked with three chained dialogs. Tapping the area starts the chain with
 * getProvinceData. Each presenter callback then opens choose for the next level, and a pick at one
 * level requests the level below, until a district pick stores its code and the joined name. Save
 * checks four fields, builds AddAddressReq or ModifyAddressReq, and hands it to the presenter. A
 * successful save or delete posts KEY_REFRESH_ADDRESS_LIST and closes the screen.
 */
package com.prinero.yijian.mvp.ui.my.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.constants.Keys;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.my.shop.bean.req.AddAddressReq;
import com.prinero.yijian.mvp.ui.my.shop.bean.req.ModifyAddressReq;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.AddressPubResp;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.MyAddressResp;
import com.prinero.yijian.mvp.ui.my.shop.contract.AddAddressContract;
import com.prinero.yijian.mvp.ui.my.shop.presenter.AddAddresssPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 新增收货地址；带 key_bean(MyAddressResp)时修改或删除这个地址。省、市、区逐级选择，
 * 保存或删除后发事件 2012，地址列表和确认订单重新加载
 */
@Presenter(AddAddresssPresenter.class)
public class AddAddressActivity extends BaseActivity<AddAddressContract.IPresenter> implements AddAddressContract.IView {

    /**
     * Null in add mode; otherwise the address being edited, which also decides the title, the
     * delete button and the request type.
     */
    private MyAddressResp mEditAddress;
    private EditText mNameEt;
    private EditText mPhoneEt;
    private EditText mDetailEt;
    private TextView mAreaTv;
    private CheckBox mDefaultCb;
    /**
     * 选到区一级的编码，没选完时为空
     */
    private String mAreaCode;
    /**
     * Collects the names of the levels picked so far in the current area chain; it is shown only
     * once a district is chosen.
     */
    private String mAreaName = "";

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void init() {
        // If the extra is absent, this stays null, which selects add mode in every check below.
        mEditAddress = (MyAddressResp) getIntent().getSerializableExtra("key_bean");
    }

    @Override
    public void initView() {
        mNameEt = findViewById(R.id.et_name);
        mPhoneEt = findViewById(R.id.et_phone);
        mDetailEt = findViewById(R.id.et_address_detail);
        mAreaTv = findViewById(R.id.tv_area);
        mDefaultCb = findViewById(R.id.cb_default);
    }

    @Override
    public void initListener() {
        mAreaTv.setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, mEditAddress == null ? R.string.address_add : R.string.address_edit);
        if (mEditAddress != null) {
            mNameEt.setText(mEditAddress.getName());
            mPhoneEt.setText(mEditAddress.getContact_phone());
            mDetailEt.setText(mEditAddress.getAddress_detail());
            mAreaTv.setText(mEditAddress.getAddress_name());
            // Only the value 1 counts as default; any other value leaves the box unchecked.
            mDefaultCb.setChecked(mEditAddress.getIs_default() == 1);
            // Starting from the saved code lets an edit be saved without picking the area again.
            mAreaCode = mEditAddress.getCity_code();
            // The delete button is shown only in edit mode, so the delete branch in
            // onClickDispatch always has a non-null mEditAddress.
            findViewById(R.id.tv_delete).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickDispatch(View v) {
        if (v.getId() == R.id.tv_area) {
            // Clearing the name before each new chain stops a second pick from appending onto the
            // previous province, city and district names.
            mAreaName = "";
            getPresenter().getProvinceData();
        } else if (v.getId() == R.id.tv_delete) {
            getPresenter().delAddressItem(mEditAddress.getAddress_id());
        } else if (v.getId() == R.id.tv_save) {
            save();
        }
    }

    private void save() {
        String name = mNameEt.getText().toString().trim();
        String phone = mPhoneEt.getText().toString().trim();
        String detail = mDetailEt.getText().toString().trim();
        // In add mode, mAreaCode stays empty until a district is picked, so an unfinished area
        // chain blocks saving.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(detail) || TextUtils.isEmpty(mAreaCode)) {
            ToastUtils.show(R.string.address_fill_hint);
            return;
        }
        // ModifyAddressReq extends AddAddressReq, so the same five field assignments below fill
        // both kinds of request.
        AddAddressReq req = mEditAddress == null ? new AddAddressReq() : new ModifyAddressReq();
        req.consignee_name = name;
        req.consignee_phone = phone;
        req.address = detail;
        req.area_id = mAreaCode;
        req.is_default = mDefaultCb.isChecked() ? 1 : 0;
        // Only the modify request carries address_id, taken from the address being edited.
        if (req instanceof ModifyAddressReq) {
            ((ModifyAddressReq) req).address_id = mEditAddress.getAddress_id();
            getPresenter().modifyAddress((ModifyAddressReq) req);
        } else {
            getPresenter().saveAddress(req);
        }
    }

    /**
     * 选一级地址(0 省，1 市，2 区)，选中后加载下一级，选到区时记下编码
     */
    private void choose(final List<AddressPubResp> data, final int level) {
        // An empty or null level opens no dialog and ends the chain; any names already appended
        // stay in mAreaName, and mAreaCode keeps its old value.
        if (data == null || data.isEmpty()) {
            return;
        }
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = data.get(i).getName();
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AddressPubResp item = data.get(which);
                // Names are joined with no separator. For example, picking P, then C, then D
                // leaves mAreaName as "PCD".
                mAreaName += item.getName();
                if (level == 0) {
                    // The picked item's code fetches the next level. The presenter's success
                    // callback then calls choose again with level + 1.
                    getPresenter().getCityData(item.getCity_code());
                } else if (level == 1) {
                    getPresenter().getAreaData(item.getCity_code());
                } else {
                    // Only a district-level pick sets the area code and shows the collected name;
                    // picks at earlier levels change neither.
                    mAreaCode = item.getCity_code();
                    mAreaTv.setText(mAreaName);
                }
            }
        }).show();
    }

    @Override
    public void getProvinceDataSuccess(List<AddressPubResp> data) {
        choose(data, 0);
    }

    @Override
    public void getCityDataSuccess(List<AddressPubResp> data) {
        choose(data, 1);
    }

    @Override
    public void getAreaDataSuccess(List<AddressPubResp> data) {
        choose(data, 2);
    }

    @Override
    public void saveAddressSuccess() {
        // Save and delete post the same refresh event, so screens that listen for it reload their
        // address data before this screen closes.
        EventBus.getDefault().post(new EventBusUtils.Events<>(Keys.KEY_REFRESH_ADDRESS_LIST));
        finish();
    }

    @Override
    public void delAddressItemCallback() {
        EventBus.getDefault().post(new EventBusUtils.Events<>(Keys.KEY_REFRESH_ADDRESS_LIST));
        finish();
    }

    @Override
    public void showError(String msg) {
        // Shows the presenter's error text and keeps the form open.
        ToastUtils.show(msg);
    }
}
