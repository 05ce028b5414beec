/*
 * Binds a list of RunDialogItemBean into recycled item_rundialog_data rows, showing each item's
 * text and icon, and marks checked items with a red circle background.
 */
package com.prinero.yijian.mvp.ui.home.device.run.dialog.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.home.RunDialogItemBean;

import java.util.List;

public class RunDialogAdapter extends BaseQuickAdapter<RunDialogItemBean, BaseViewHolder> {
    public RunDialogAdapter(@Nullable List<RunDialogItemBean> data) {
        super(R.layout.item_rundialog_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RunDialogItemBean item) {
        helper.setText(R.id.rundialog_item_tv, item.getDes()).setBackgroundRes(R.id.rundialog_item_iv, item.getIcon());
        // Both branches set the background because rows are recycled. Without the else branch, a
        // row reused for an unchecked item would keep the red circle from its previous item.
        if(item.isChecked()){
            helper.setBackgroundRes(R.id.rundialog_item_rl, R.drawable.bg_circle_red);
        }else{
            helper.setBackgroundRes(R.id.rundialog_item_rl,R.drawable.circle_transpent_frame);
        }
    }
}
