/*
 * Shows weekday items with a check mark and keeps selList, the checked items in the order they
 * were ticked. Each row tap flips the item's check flag, then adds it to or removes it from
 * selList. It then redraws the whole list so the mark follows the flag.
 */
package com.prinero.yijian.mvp.ui.blacelet.set.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BSelWeekBean;

import java.util.ArrayList;

public class BSetSelWeekdayAdapter  extends BaseQuickAdapter<BSelWeekBean, BaseViewHolder> {

    private ArrayList<BSelWeekBean> selList;

    public BSetSelWeekdayAdapter() {
        super(R.layout.item_bracelet_set_sel_weekday);
        selList =new ArrayList<>();
        selList.clear();
    }
    @Override
    protected void convert(BaseViewHolder holder, final BSelWeekBean item) {
        if (item == null) return;
        holder.setText(R.id.item_title_tv, item.getName())
                .setVisible(R.id.item_select_status_iv, item.isCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setCheck(!item.isCheck());
                // This call must come after the flip, since addSelItem decides between add and
                // remove from the new flag.
                addSelItem(item);
                notifyDataSetChanged();
            }
        });
    }

    public ArrayList<BSelWeekBean> getSelList() {
        return selList;
    }

    public void addSelItem(BSelWeekBean item){
        if (item.isCheck()){
            if (!judgeHaveData(item)) selList.add(item);
        }else {
            if (judgeHaveData(item)) selList.remove(item);
        }
    }

    private boolean judgeHaveData(BSelWeekBean item){
        // Membership is decided by name, so two items with equal names count as one; an empty list
        // matches nothing.
        if (selList == null || selList.size() <= 0) return false;
        for (BSelWeekBean bean: selList){
            if (item.getName().equals(bean.getName())) return true;
        }
        return false;
    }
}
