/*
 * Builds a filter panel whose rows each show a title and a TagFlowLayout of tags. Row position 0
 * to 3 picks which list of the same CourseScreenYResp is shown: level, purpose, time or auth type.
 * Each bind creates a fresh child tag adapter whose starting selection comes from courseListReq,
 * by matching the request's stored ids, or for purpose its stored positions, to tag indices. On a
 * tag tap, the click listener reads that child adapter's selection state and calls
 * onItemClickListener. It passes the row index as the position, and either the chosen id or ids,
 * or an empty string when nothing is chosen. The level, time and auth rows are single choice and
 * toggle off on a second tap. The purpose row allows up to three picks.
 */
package com.prinero.yijian.mvp.ui.course.screen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.common.log.LogUtils;
import com.lib.common.widget.flowlayout.FlowLayout;
import com.lib.common.widget.flowlayout.TagAdapter;
import com.lib.common.widget.flowlayout.TagFlowLayout;
import com.lib.utils.string.StringUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.req.home.course.LoadHomeCourseListReq;
import com.prinero.yijian.data.resp.yhome.AuthTypeYResp;
import com.prinero.yijian.data.resp.yhome.CourseScreenYResp;
import com.prinero.yijian.data.resp.yhome.LevelBean;
import com.prinero.yijian.data.resp.yhome.PurposeYResp;
import com.prinero.yijian.data.resp.yhome.TimeYResp;

import java.util.ArrayList;
import java.util.List;

public class CourseTScreenTypeAdapter extends BaseRecyclerViewAdapter<CourseScreenYResp> {
    /**
     * Holds the current filter values used to preselect tags; while null, every row starts with
     * nothing selected.
     */
    private LoadHomeCourseListReq courseListReq;

    public CourseTScreenTypeAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Must be called before the rows bind, since the preselection lookups read this request only
     * during bindData.
     */
    public void setCourseListReq(LoadHomeCourseListReq courseListReq){
        this.courseListReq = courseListReq;
    }

    @Override
    public AbsViewHolder createViewHoler(View view, int viewType) {
        return new IAbsViewHolder(view);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_course_tab_screen_type;
    }

    public class IAbsViewHolder extends AbsViewHolder<CourseScreenYResp> {
        TextView tv_type_name;
        TagFlowLayout tfl_layout1;

        public IAbsViewHolder(View itemView) {
            super(itemView);
            tv_type_name = itemView.findViewById(R.id.tv_type_name);
            tfl_layout1 = itemView.findViewById(R.id.tfl_layout1);
        }

        @Override
        public void bindData(CourseScreenYResp bean, int position, Object... params) {
            if (bean == null) return;
            // Rows are identified purely by position, so the data list is expected to hold one
            // entry per row in this order. Each branch reads a different field of the bean.
            if (position == 0) {
                tv_type_name.setText("课程类型");
                setLableDataLevel(tfl_layout1, bean.getLevel());
            }
            if (position == 1) {
                tv_type_name.setText("训练目的");
                setLableDataPurpose(tfl_layout1, bean.getPurpose());
            }
            if (position == 2) {
                tv_type_name.setText("训练时长");
                setLableDataTime(tfl_layout1, bean.getTime());
            }
            if (position == 3) {
                tv_type_name.setText("收费类型");
                setLableDataAuth(tfl_layout1, bean.getAuth_type());
            }
        }
    }

    /**
     * A new adapter is built on every bind, so any tap state held in the old one is dropped and
     * the selection is recomputed from courseListReq.
     */
    private void setLableDataLevel(TagFlowLayout tfl_layout1, ArrayList<LevelBean> levelBeans) {
        ChildTagLevelAdapter tagLevelAdapter = new ChildTagLevelAdapter(levelBeans, getDataLevelPos(levelBeans));
        tfl_layout1.setAdapter(tagLevelAdapter);
        tfl_layout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if(onItemClickListener != null){
                    // A current position of -1 means the tap cleared the choice, so an empty
                    // string is reported. Otherwise the tapped tag's id goes out. The second
                    // argument 0 tells the listener which row fired.
                    if (tagLevelAdapter.getCurrentChildPos() == -1) {
                        onItemClickListener.click("", 0);
                    } else {
                        onItemClickListener.click(levelBeans.get(position).getId() + "", 0);
                    }
                }
                return true;
            }
        });

    }

    /**
     * Finds the tag whose id, as a string, equals the request's level id. For example, a level_id
     * of "5" with ids [3, 5] gives 1. The result is -1 when there is no request, no id, an empty
     * list or no match.
     */
    private int getDataLevelPos(ArrayList<LevelBean> levelBeans) {
        if(courseListReq != null && !TextUtils.isEmpty(courseListReq.getLevel_id()) && levelBeans != null && levelBeans.size() > 0){
            for (int i = 0; i < levelBeans.size(); i++) {
                if (courseListReq.getLevel_id().equals(levelBeans.get(i).getId() + "")) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void setLableDataPurpose(TagFlowLayout tfl_layout1, ArrayList<PurposeYResp> purposeYResps) {
        ChildTagPurposeAdapter adapter = new ChildTagPurposeAdapter(purposeYResps, getDataPurposePosList(purposeYResps));
        tfl_layout1.setAdapter(adapter);
        tfl_layout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if(onItemClickListener != null){
                    // An empty joined string means no purposes remain chosen, and is reported as
                    // an empty string for row 1.
                    if (TextUtils.isEmpty(adapter.getCurrentChildPosListStr())) {
                        onItemClickListener.click("", 1);
                    } else {
                        onItemClickListener.click(adapter.getCurrentChildPosListStr(), 1);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Treats each comma-separated entry of purpose_ids as a tag position rather than an id, so
     * "0,2" gives [0, 2]. An entry that is not an integer makes Integer.parseInt throw
     * NumberFormatException. The tag list passed in is not consulted.
     */
    private ArrayList<Integer> getDataPurposePosList(ArrayList<PurposeYResp> purposeYResps) {
        ArrayList<Integer> purposeIntegers = new ArrayList<>();
        if(courseListReq != null && !TextUtils.isEmpty(courseListReq.getPurpose_ids())){
            String pursStr = courseListReq.getPurpose_ids();
            String purs[] = pursStr.split(",");
            for(String pur : purs){
                purposeIntegers.add(Integer.parseInt(pur));
            }
        }
        return purposeIntegers;
    }

    private void setLableDataTime(TagFlowLayout tfl_layout1, ArrayList<TimeYResp> timeBeans) {
        ChildTagTimeAdapter adapter = new ChildTagTimeAdapter(timeBeans, getDataTimePos(timeBeans));
        tfl_layout1.setAdapter(adapter);
        // Same reporting scheme as the level row, but for row 2 and the time ids.
        tfl_layout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if(onItemClickListener != null){
                    if (adapter.getCurrentChildPos() == -1) {
                        onItemClickListener.click("", 2);
                    } else {
                        onItemClickListener.click(timeBeans.get(position).getId() + "", 2);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Same matching as the level lookup, using time_id. For example, "30" against ids [15, 30, 60]
     * gives 1; no match gives -1.
     */
    private int getDataTimePos(ArrayList<TimeYResp> timeBeans) {
        if(courseListReq != null && !TextUtils.isEmpty(courseListReq.getTime_id()) && timeBeans != null && timeBeans.size() > 0){
            for(int i = 0; i < timeBeans.size(); i++){
                if(courseListReq.getTime_id().equals(timeBeans.get(i).getId() + "")){
                    return i;
                }
            }
        }
        return -1;
    }

    private void setLableDataAuth(TagFlowLayout tfl_layout1, ArrayList<AuthTypeYResp> authTypeYResps) {
        ChildTagAuthAdapter adapter = new ChildTagAuthAdapter(authTypeYResps, getDataAuthPos(authTypeYResps));
        tfl_layout1.setAdapter(adapter);
        // Same reporting scheme as the level row, for row 3 and the auth type ids.
        tfl_layout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if(onItemClickListener != null){
                    if (adapter.getCurrentChildPos() == -1) {
                        onItemClickListener.click("", 3);
                    } else {
                        onItemClickListener.click(authTypeYResps.get(position).getId() + "", 3);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Same matching as the level lookup, comparing the request's auth type against each entry's id
     * string.
     */
    private int getDataAuthPos(ArrayList<AuthTypeYResp> authTypeYResps) {
        if(courseListReq != null && !TextUtils.isEmpty(courseListReq.getAuth_type()) && authTypeYResps != null && authTypeYResps.size() > 0){
            for(int i = 0; i < authTypeYResps.size(); i++){
                if(courseListReq.getAuth_type().equals(authTypeYResps.get(i).getId() + "")){
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Single-choice tag adapter; currentChildPos is -1 or the index of the one highlighted tag.
     */
    class ChildTagLevelAdapter extends TagAdapter<LevelBean> {
        private int currentChildPos = -1;

        public ChildTagLevelAdapter(List<LevelBean> list, int currentPos) {
            super(list);
            currentChildPos = currentPos;
        }

        public int getCurrentChildPos(){
            return currentChildPos;
        }

        public void setCurrentChildPos(int currentPos){
            currentChildPos = currentPos;
        }

        @Override
        public View getView(FlowLayout parent, int position, LevelBean levelBean) {

            // Selection is shown only through the text view's enabled state, so the item layout's
            // enabled styling is what marks the chosen tag.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_tab_screen_flowlayout, null, false);
            TextView tv_item_flow = view.findViewById(R.id.tv_item_flow);

            tv_item_flow.setText(levelBean.getName());
            tv_item_flow.setEnabled(currentChildPos == position);
            return view;
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            LogUtils.e("===选择位置：" + position);
            // Toggle rule: if tag 2 is chosen, tapping 2 sets -1, while tapping 4 moves the choice
            // to 4.
            if (currentChildPos != position) {
                currentChildPos = position;
            } else {
                currentChildPos = -1;
            }
            // Redraws every tag so the previously chosen one loses its enabled state.
            notifyDataChanged();
        }

        @Override
        public void unSelected(int position, View view) {
            // Only logs; all selection state changes happen in onSelected.
            super.unSelected(position, view);
            LogUtils.e("===未选择位置：" + position);
        }
    }

    /**
     * Multi-choice tag adapter; purposePosList holds the chosen tag positions in the order they
     * were picked.
     */
    class ChildTagPurposeAdapter extends TagAdapter<PurposeYResp> {
        private ArrayList<Integer> purposePosList = new ArrayList<>();

        public ChildTagPurposeAdapter(List<PurposeYResp> list, ArrayList<Integer> posList) {
            super(list);
            // Copies the positions into this adapter's own list, so later toggles do not write
            // into the list passed in.
            purposePosList.clear();
            purposePosList.addAll(posList);
        }

        private boolean isSelectedPurpose(int pos) {
            if(purposePosList != null && purposePosList.size() > 0){
                for (Integer i : purposePosList) {
                    // pos is an int, so the Integer unboxes and the comparison is by value.
                    if (i == pos) return true;
                }
                return false;
            }else{
                return false;
            }
        }
        /**
         * Returns the index inside purposePosList, not the tag position, so that remove(int)
         * removes by index. Passing an Integer would select remove(Object) instead.
         */
        private int getSelPosInList(int pos){
            if(purposePosList != null && purposePosList.size() > 0){
                for(int i = 0; i < purposePosList.size(); i++){
                    if(purposePosList.get(i) == pos) return i;
                }
                return -1;
            }else{
                return -1;
            }
        }

        /**
         * Joins the chosen positions with commas through StringUtils; the row 1 click handler
         * reports this string.
         */
        public String getCurrentChildPosListStr(){
            return StringUtils.joinIntSpecfications(purposePosList, ",");
        }

        @Override
        public View getView(FlowLayout parent, int position, PurposeYResp purposeYResp) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_tab_screen_flowlayout, null, false);
            TextView tv_item_flow = view.findViewById(R.id.tv_item_flow);

            tv_item_flow.setText(purposeYResp.getName());
            tv_item_flow.setEnabled(isSelectedPurpose(position));
            return view;
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            LogUtils.e("===选择位置：" + position);
            // A chosen tag is removed, and an unchosen one is added only while fewer than three
            // are held. For example, with [0, 2, 4], tapping 5 shows a toast and changes nothing,
            // while tapping 2 leaves [0, 4].
            if (this.isSelectedPurpose(position)) {
                if(getSelPosInList(position) != -1){
                    purposePosList.remove(getSelPosInList(position));
                }
            } else {
                if(purposePosList.size() < 3){
                    purposePosList.add(position);
                }else{
                    ToastUtils.showShort("目的标签最多选择3个");
                }
            }
            notifyDataChanged();
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
            LogUtils.e("===未选择位置：" + position);
        }
    }

    /**
     * Single-choice adapter like the level one, but the label comes from getValue instead of
     * getName.
     */
    class ChildTagTimeAdapter extends TagAdapter<TimeYResp> {
        private int currentChildPos = -1;

        public ChildTagTimeAdapter(List<TimeYResp> list, int currentPos) {
            super(list);
            currentChildPos = currentPos;
        }

        public int getCurrentChildPos(){
            return currentChildPos;
        }

        public void setCurrentChildPos(int currentPos){
            currentChildPos = currentPos;
        }

        @Override
        public View getView(FlowLayout parent, int position, TimeYResp timeYResp) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_tab_screen_flowlayout, null, false);
            TextView tv_item_flow = view.findViewById(R.id.tv_item_flow);

            tv_item_flow.setText(timeYResp.getValue());
            tv_item_flow.setEnabled(currentChildPos == position);
            return view;
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            LogUtils.e("===选择位置：" + position);
            // Same toggle as the level adapter: a second tap on the chosen tag clears it to -1.
            if (currentChildPos != position) {
                currentChildPos = position;
            } else {
                currentChildPos = -1;
            }
            notifyDataChanged();
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
            LogUtils.e("===未选择位置：" + position);
        }
    }

    /**
     * Single-choice adapter for auth types, with the same toggle and enabled-state display as the
     * level adapter.
     */
    class ChildTagAuthAdapter extends TagAdapter<AuthTypeYResp> {
        private int currentChildPos = -1;

        public ChildTagAuthAdapter(List<AuthTypeYResp> list, int currentPos) {
            super(list);
            currentChildPos = currentPos;
        }

        public int getCurrentChildPos(){
            return currentChildPos;
        }

        public void setCurrentChildPos(int currentPos){
            currentChildPos = currentPos;
        }

        @Override
        public View getView(FlowLayout parent, int position, AuthTypeYResp authTypeYResp) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_tab_screen_flowlayout, null, false);
            TextView tv_item_flow = view.findViewById(R.id.tv_item_flow);
            tv_item_flow.setText(authTypeYResp.getName());
            tv_item_flow.setEnabled(currentChildPos == position);
            return view;
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            LogUtils.e("===选择位置：" + position);
            // A second tap on the chosen tag clears the choice; tapping any other tag moves it
            // there.
            if (currentChildPos != position) {
                currentChildPos = position;
            } else {
                currentChildPos = -1;
            }
            notifyDataChanged();
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
            LogUtils.e("===未选择位置：" + position);
        }
    }
}
