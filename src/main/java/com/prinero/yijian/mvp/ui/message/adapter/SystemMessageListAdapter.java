/*
 * Shows system messages in a single-layout list with title, date, HTML content and, for scale
 * messages, a notification switch. Toggling the switch only reports the change to the presenter.
 * The bean is rewritten later through the adapter's updateNotifyState, which then redraws every
 * row. Clicking a row opens a screen chosen by message type, or for live messages closes pages and
 * switches the home tab.
 */
package com.prinero.yijian.mvp.ui.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.MainSelectEvent;
import com.prinero.yijian.data.bean.message.MessageBean;
import com.prinero.yijian.manager.ActivityManager;
import com.prinero.yijian.mvp.ui.fat.FatScaleHomeActivity;
import com.prinero.yijian.mvp.ui.home.device.weight.WeightDriveActivity;
import com.prinero.yijian.mvp.ui.home.plan.CalendarActivity;
import com.prinero.yijian.mvp.ui.main.MainActivity;
import com.prinero.yijian.mvp.ui.message.logic.MessageContract;
import com.prinero.yijian.mvp.ui.subtractfatcamp.list.SubtractFatCampListActivity;

import org.greenrobot.eventbus.EventBus;

public class SystemMessageListAdapter extends BaseRecyclerViewAdapter<MessageBean> {
    /**
     * May be null, in which case switch toggles are ignored.
     */
    private MessageContract.IPresenter mPresenter = null;

    public SystemMessageListAdapter(Context context, MessageContract.IPresenter presenter) {
        super(context);
        mPresenter = presenter;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_system_message_list;
    }

    class ViewHolder extends AbsViewHolder<MessageBean> {
        private TextView mContentTv = null;
        private Switch mSwitch = null;

        public ViewHolder(View itemView) {
            super(itemView);
            mContentTv = (TextView) findViewById(R.id.item_content_tv);
            mSwitch = (Switch) findViewById(R.id.item_switch_view);
        }

        @Override
        public void bindData(final MessageBean bean, int position, Object... obj) {
            setText(R.id.item_title_tv, bean.getMessage_title());
            setText(R.id.item_date_tv, bean.getAdd_time());


            // Message content is parsed as HTML, so tags in it are rendered rather than shown as
            // text.
            mContentTv.setText(Html.fromHtml(bean.getMessage_content()));

            //只有秤消息才显示提醒开关
            setViewVisible(R.id.switch_ll, isShowSwitch(bean.getMessage_type()) ? View.VISIBLE : View.GONE);
            //开关打开表示未禁用通知，所以取反
            mSwitch.setOnCheckedChangeListener(null);
            // The listener was cleared just above, so this programmatic change can't fire a
            // listener left over from a previous binding of this recycled row.
            mSwitch.setChecked(!bean.getDisable_notice());
            mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mPresenter == null) {
                        return;
                    }
                    // This only fires when the new state differs from the stored one, since
                    // checked means notices are enabled. For example, with disable_notice true the
                    // switch is unchecked; checking it gives true == true and sends 0, while
                    // unchecking an enabled switch sends 1.
                    if (isChecked == bean.getDisable_notice()) {
                        mPresenter.updateNotifyState(bean.getMessage_type(), !bean.getDisable_notice() ? 1 : 0);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = null;
                    // System, article-comment and course-comment messages open nothing when
                    // clicked.
                    if (bean.getMessage_type() != MessageBean.TYPE.SYSTEM.value()&&
                            bean.getMessage_type() != MessageBean.TYPE.ARTICLE_COMMENT.value() &&
                            bean.getMessage_type() != MessageBean.TYPE.COURSE_COMMENT.value()) {
                        // Each remaining type maps to at most one destination; a type not listed
                        // leaves intent null.
                        if (bean.getMessage_type() == MessageBean.TYPE.WEIGHT_SCALE.value())    //跳转到体重秤设备页
                            intent = new Intent(mContext, WeightDriveActivity.class);
                        else if (bean.getMessage_type() == MessageBean.TYPE.FAT_SCALE.value())    //跳转到体脂秤设备首页
                            intent = new Intent(mContext, FatScaleHomeActivity.class);
                        else if (bean.getMessage_type() == MessageBean.TYPE.LIVE.value()) {
                            //先关闭当前消息列表页
                            if(mContext instanceof Activity){
                                ((Activity)mContext).finish();
                            }
                            //再关闭首页之外的所有页
                            ActivityManager.getSingleManager().popAllActivityExceptOne(MainActivity.class);
                            //切换首页标签
                            EventBus.getDefault().post(new MainSelectEvent(2));
                        }else if (bean.getMessage_type() == MessageBean.TYPE.SPROT_PLAN.value()) {
                            // Sport-plan messages pass the bean's type, plan id and title to the
                            // calendar screen under these keys.
                            intent = new Intent(mContext, CalendarActivity.class);
                            intent.putExtra("sportType", bean.getType());
                            intent.putExtra("plan_id", bean.getPlan_id());
                            intent.putExtra("plan_name",bean.getTitle());
                        }else if(bean.getMessage_type() == MessageBean.TYPE.SIGN_UP_FAT_CAMP.value()) {
                            intent = new Intent(mContext, SubtractFatCampListActivity.class);
                        }
                    }

                    // The live branch never sets an intent, so it launches nothing here and relies
                    // on finishing pages and the posted event instead.
                    if (intent != null)
                        ActivityUtils.launchActivity(mContext, intent);
                }
            });

            //直播消息强制隐藏开关
            if (bean.getMessage_type() == MessageBean.TYPE.LIVE.value()) {
                // Applied after the earlier visibility call so it overrides it for live messages.
                setViewVisible(R.id.switch_ll, View.GONE);
            }
        }

        /**
         * The switch applies only to fat-scale and weight-scale messages.
         */
        private boolean isShowSwitch(int msgType) {
            return msgType == MessageBean.TYPE.FAT_SCALE.value() || msgType == MessageBean.TYPE.WEIGHT_SCALE.value();
        }
    }

    /**
     * Writes the notice flag on the first bean whose type matches. With enable false the value of
     * isHide is inverted (1 becomes 0, 0 becomes 1); with enable true it is stored as given. The
     * whole list is refreshed even when no bean matches.
     */
    public void updateNotifyState(int msgType, int isHide, boolean enable) {
        for (MessageBean bean : getDataList()) {
            if (bean.getMessage_type() == msgType) {
                if (!enable) {
                    bean.setDisable_notice(isHide==0?1:0);
                } else {
                    bean.setDisable_notice(isHide);
                }
                // Only the first bean of that type is updated; any later beans of the same type
                // keep their old value.
                break;
            }
        }
        notifyDataSetChanged();
    }
}
