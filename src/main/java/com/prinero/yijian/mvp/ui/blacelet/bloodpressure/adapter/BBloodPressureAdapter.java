/*
 * Binds a list of blood pressure readings to RecyclerView rows through the base adapter, which
 * supplies the row layout id and creates one IAbsViewHolder per row. Each holder looks up its four
 * text views once when it is built. bindData then fills them from one reading: a normal or
 * abnormal label, the time, and the systolic and diastolic values.
 */
package com.prinero.yijian.mvp.ui.blacelet.bloodpressure.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BBloodPressureSlotResp;

public class BBloodPressureAdapter extends BaseRecyclerViewAdapter<BBloodPressureSlotResp>{


    public BBloodPressureAdapter(Context context){
        super(context);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_bracelet_blood_pressure;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new IAbsViewHolder(convertView);
    }

    public class IAbsViewHolder extends AbsViewHolder<BBloodPressureSlotResp>{


        TextView tv_item_normal, tv_item_time;
        TextView tv_bot_big, tv_bot_small;

        public IAbsViewHolder(View itemView) {
            super(itemView);

            tv_item_normal = (TextView) itemView.findViewById(R.id.tv_item_normal);
            tv_item_time = (TextView) itemView.findViewById(R.id.tv_item_time);

            tv_bot_big = (TextView) itemView.findViewById(R.id.tv_bot_big);
            tv_bot_small = (TextView) itemView.findViewById(R.id.tv_bot_small);

        }

        @Override
        public void bindData(BBloodPressureSlotResp dataItem, int position, Object... obj) {
            // A null item returns early, so a recycled row keeps whatever text it showed for its
            // previous item.
            if (dataItem == null){
                return;
            }

            String statusDesc = "";
            // A reading is normal only when systolic is 90–140 and diastolic is 60–90, bounds
            // included: 140/90 is normal, while 141/80 or 120/59 is abnormal.
            if (dataItem.getSystolic() < 90 || dataItem.getSystolic() > 140 || dataItem.getDiastolic() < 60 || dataItem.getDiastolic() > 90){
                statusDesc = "血压异常";
            }else{
                statusDesc = "血压正常";
            }
            ViewSetDataUtil.setTextViewData(tv_item_normal,statusDesc);
            ViewSetDataUtil.setTextViewData(tv_item_time,dataItem.getTime());
            // Prefixing an empty string turns the numeric reading into text, so 120 is shown as
            // 120.
            ViewSetDataUtil.setTextViewData(tv_bot_big,""+dataItem.getSystolic());
            ViewSetDataUtil.setTextViewData(tv_bot_small,""+dataItem.getDiastolic());

        }
    }

}
