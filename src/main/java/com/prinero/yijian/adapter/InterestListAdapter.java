/*
 * Shows interest labels in a list and keeps the ids of the selected labels across rebinds. Tapping
 * a row through toggle flips that label's id and redraws only that row. The selection is read back
 * as one comma-joined string.
 */
package com.prinero.yijian.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.LabelListBean;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 兴趣标签列表，点一下选中、再点取消，可多选
 */
public class InterestListAdapter extends BaseQuickAdapter<LabelListBean, BaseViewHolder> {

    /**
     * Holds label ids, not positions, so the selection survives changes to the list. Insertion
     * order makes the output follow tap order.
     */
    private final Set<Integer> mSelectedIds = new LinkedHashSet<>();

    public InterestListAdapter() {
        super(R.layout.item_interest_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelListBean item) {
        helper.setText(R.id.item_interest_tv, item.getLabel_name());
        // The selected state drives the item's selector background, so a rebound view never keeps
        // stale highlighting.
        helper.getView(R.id.item_interest_tv).setSelected(mSelectedIds.contains(item.getId()));
    }

    public void toggle(int position) {
        int id = getData().get(position).getId();
        // remove returns false when the id was absent, so one call both deselects a selected label
        // and selects an unselected one.
        if (!mSelectedIds.remove(id)) {
            mSelectedIds.add(id);
        }
        notifyItemChanged(position);
    }

    /**
     * 选中的标签 id，逗号分隔，没有选时为 ""
     */
    public String getSelectedIds() {
        // Tapping ids 3 then 7 gives "3,7". Deselecting 3 and selecting it again gives "7,3".
        return TextUtils.join(",", mSelectedIds);
    }
}
