/*
 * Binds alarm entries to rows of a swipeable list, where each row shows the time, the repeat text
 * and an on/off switch. Toggling the switch writes the new state into the bean and reports it to
 * the host through onItemChildClickListener with code 31. Tapping the row opens
 * BraceletSetAlarmAddActivity with that bean. The delete button reports code 33. The view holder
 * also implements SlideSwapAction, telling the slide helper which view to move and how far.
 */
package com.prinero.yijian.mvp.ui.blacelet.set.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.common.host.HostHelper;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.toast.ToastUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BAlarmBean;
import com.prinero.yijian.mvp.ui.blacelet.main.view.BraceletSetItemLayout;
import com.prinero.yijian.mvp.ui.blacelet.set.BraceletSetAlarmAddActivity;
import com.prinero.yijian.widget.slideswaphelper.SlideSwapAction;

public class BSetAlarmListAdapter extends BaseRecyclerViewAdapter<BAlarmBean> {

    public BSetAlarmListAdapter(Context context) {
        super(context);
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewtype) {
        return new IAbsViewHolder(convertView);
    }

    @Override
    public int getConvertViewRsId(int viewtype) {
        return R.layout.item_b_alarm_clock_list;
    }

    public class IAbsViewHolder extends AbsViewHolder<BAlarmBean> implements SlideSwapAction {
        BraceletSetItemLayout bsl_item1;
        RelativeLayout slideItem;
        TextView item_del_tv;
        LinearLayout mSlide, ll_left;

        public IAbsViewHolder(View item) {
            super(item);
            bsl_item1 = item.findViewById(R.id.bsl_item1);
            slideItem = item.findViewById(R.id.slide_itemView);
            item_del_tv = item.findViewById(R.id.item_del_tv);
            mSlide = item.findViewById(R.id.slide);
            ll_left = item.findViewById(R.id.slide);
        }

        @Override
        public void bindData(final BAlarmBean bean, final int position, Object... payloads) {
            // A null bean leaves the row's views and listeners as they were last bound.
            if (bean == null) return;
            // drop the listener of a recycled binding so setting the state does not fire it
            bsl_item1.sb_button.setOnCheckedChangeListener(null);
            bsl_item1.sb_button.setChecked(bean.getIs_open());
            // Only the minute is zero-padded: hour 7, minute 5 gives "7:05", and hour 12, minute
            // 30 gives "12:30".
            ViewSetDataUtil.setTextViewData(bsl_item1.tv_content, bean.getHour() + ":" + (bean.getMinute() < 10 ? ("0" + bean.getMinute()) : bean.getMinute()));
            ViewSetDataUtil.setTextViewData(bsl_item1.tv_desc, bean.getWeek_peroid_text());
            bsl_item1.sb_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ToastUtils.show(isChecked ? "已开启" : "未开启");
                    // The state is stored as 1 or 0. The bean and position are the ones captured
                    // at this bind, so the callback reports the position from the last bind.
                    bean.setIs_open(isChecked ? 1 : 0);
                    if (onItemChildClickListener != null)
                        onItemChildClickListener.click(bean, position, 31);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's bean travels as an extra under "key_bean", so BAlarmBean must be a
                    // type an Intent can carry.
                    Intent intent = new Intent(mContext, BraceletSetAlarmAddActivity.class);
                    intent.putExtra("key_bean", bean);
                    ActivityUtils.launchActivity(mContext, intent);
                }
            });
            item_del_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 33 marks a delete request; removing the item is left to the listener.
                    if (onItemChildClickListener != null)
                        onItemChildClickListener.click(bean, position, 33);
                }
            });
        }

        @Override
        public float getActionWidth() {
            // The distance the row slides open: 80dp converted to pixels for the current screen
            // density.
            return DeviceUtils.dip2px(HostHelper.getInstance().getAppContext(), 80);
        }

        @Override
        public View ItemView() {
            // Returned as the view to slide; it is the inner row layout, not itemView itself.
            return slideItem;
        }
    }
}
