/*
 * Lets the user pick weekdays from a fixed list of seven and returns the picks to the calling
 * activity as a result. setViewsValue builds the navigation bar, whose save button checks the
 * adapter's selection, then fills adapterDatas and gives it to a new BSetSelWeekdayAdapter.
 * returnIntent puts the selected list under key_beans with RESULT_OK. The back button is hidden
 * and swipe-back is disabled, so the screen is left through save.
 */
package com.prinero.yijian.mvp.ui.blacelet.set;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BSelWeekBean;
import com.prinero.yijian.mvp.ui.blacelet.set.adapter.BSetSelWeekdayAdapter;

import java.util.ArrayList;

public class BraceletSetSelWeekdayActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BSetSelWeekdayAdapter selWeekdayAdapter;
    /**
     * The instance initializer creates this list so it exists before any lifecycle hook runs;
     * initAdapterData fills it in setViewsValue.
     */
    private ArrayList<BSelWeekBean> adapterDatas;

    {
        adapterDatas = new ArrayList<>();
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_set_sel_weekday;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, "请选择")
                .setViewVisible(R.id.navigation_back_btn, View.INVISIBLE)
                .setText(R.id.txt_right_btn,"保存")
                .setOnClickListener(R.id.txt_right_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no adapter yet the tap does nothing; an empty selection shows a
                        // toast and keeps the screen open.
                        if(selWeekdayAdapter!=null){
                            if(selWeekdayAdapter.getSelList().size()>0){
                                returnIntent(selWeekdayAdapter.getSelList().toString());
                                finish();
                            }else{
                                ToastUtils.show("选择不能为空");
                            }
                        }

                    }
                });
        setSwipeBack(false);//禁止滑动关闭
        initAdapterData();
        setAdapterData();
    }

    private void returnIntent(String selWeekdayStr) {
        Intent returnIntent = new Intent();
        // The caller reads the picks as a Parcelable list under key_beans, so BSelWeekBean must be
        // Parcelable for this call to compile.
        returnIntent.putParcelableArrayListExtra("key_beans",selWeekdayAdapter.getSelList());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    private void initAdapterData() {
        // Monday to Saturday use byte values 2 to 64, doubling each day, while Sunday, listed last
        // with index 7, uses 1; every day starts unselected.
        adapterDatas.add(new BSelWeekBean("周一",(byte)2,false,1));
        adapterDatas.add(new BSelWeekBean("周二",(byte)4,false,2));
        adapterDatas.add(new BSelWeekBean("周三",(byte)8,false,3));
        adapterDatas.add(new BSelWeekBean("周四",(byte)16,false,4));
        adapterDatas.add(new BSelWeekBean("周五",(byte)32,false,5));
        adapterDatas.add(new BSelWeekBean("周六",(byte)64,false,6));
        adapterDatas.add(new BSelWeekBean("周日",(byte)1,false,7));
    }

    private void setAdapterData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        selWeekdayAdapter = new BSetSelWeekdayAdapter();
        recyclerView.setAdapter(selWeekdayAdapter);
        // Data is set after the adapter is attached, and adapterDatas itself is passed.
        selWeekdayAdapter.setNewData(adapterDatas);
    }

    @Override
    public void onClickDispatch(View v) {

    }
}
