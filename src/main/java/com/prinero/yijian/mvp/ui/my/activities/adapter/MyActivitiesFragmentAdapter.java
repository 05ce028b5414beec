/*
 * List adapter for the user's activities: each row shows the cover image, the title, and the start
 * and end dates. Tapping a row opens HtmlAct with that activity's title, jump URL and active id.
 */
package com.prinero.yijian.mvp.ui.my.activities.adapter;

import android.content.Context;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.MyActivityBean;
import com.prinero.yijian.mvp.ui.html.HtmlAct;

/**
 * 我的活动：封面、名称、起止日期，点一项打开活动网页(网页里"去运动"回到首页)
 */
public class MyActivitiesFragmentAdapter extends BaseRecyclerViewAdapter<MyActivityBean> {

    public MyActivitiesFragmentAdapter(Context context) {
        super(context);
        setOnItemClickListener(new OnItemClickListener<MyActivityBean>() {
            @Override
            public void click(MyActivityBean bean, int position) {
                // Registered once in the constructor, so every adapter instance has this click
                // behaviour without any setup by the caller. The two empty strings are passed as
                // given.
                HtmlAct.show(mContext, bean.getTitle(), bean.getJump_url(), "", "", bean.getActive_id());
            }
        });
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_my_row;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new AbsViewHolder<MyActivityBean>(convertView) {
            @Override
            public void bindData(MyActivityBean bean, int position, Object... args) {
                setImageWithUrl(R.id.item_icon_iv, bean.getImage_url());
                setText(R.id.item_title_tv, bean.getTitle());
                // The dates are the server strings joined by " ~ ", with no parsing or
                // reformatting.
                setText(R.id.item_desc_tv, bean.getStart_date() + " ~ " + bean.getEnd_date());
            }
        };
    }
}
