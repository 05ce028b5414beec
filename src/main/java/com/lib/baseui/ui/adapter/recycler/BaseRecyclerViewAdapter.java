/*
 * Keeps the item list and the mIsInitData flag and exposes them through IAdapterViewSetting, so
 * the empty and loading placeholders can decide when to take row 0. getItemCount, getItemViewType
 * and onCreateViewHolder ask those placeholders first and fall back to subclass rows. Every data
 * change ends in notifyDataSetChanged, and every add sets mIsInitData, which switches the loading
 * row off.
 */
package com.lib.baseui.ui.adapter.recycler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lib.baseui.ui.adapter.AdapterViewHolder;
import com.lib.baseui.ui.adapter.IAdapterView;
import com.lib.baseui.ui.adapter.IAdapterViewSetting;
import com.lib.baseui.ui.adapter.view.EmptyAdapterView;
import com.lib.baseui.ui.adapter.view.LoadingAdapterView;
import com.lib.baseui.ui.view.IBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：子类给出条目布局(getConvertViewRsId)和 holder(createViewHoler)。
 * 点击条目回调 OnItemClickListener.click(数据, 位置)；子类的条目内点击用 onItemChildClickListener。
 * 设置了空页面/加载中布局时，列表为空会在第一行显示它们(加载中：还没拿到数据；空页面：已拿到数据)。
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<AbsViewHolder> implements IAdapterViewSetting {

    /**
     * Reserved view types for the two placeholder rows; subclass view types must not use these
     * values.
     */
    private static final int VIEW_TYPE_EMPTY = -10001;
    private static final int VIEW_TYPE_LOADING = -10002;

    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();
    protected OnItemClickListener onItemClickListener;
    protected OnItemChildClickListener onItemChildClickListener;

    private RecyclerView mRecyclerView;
    /**
     * False until data is first added or setInitData(true) is called. clearData leaves it
     * unchanged, so the loading row does not come back after a clear.
     */
    private boolean mIsInitData;
    /**
     * Both placeholders read this adapter's state through setSetting, so every adapter has them,
     * even one that never gets a layout for them.
     */
    private final IAdapterView mEmptyView = new EmptyAdapterView().setSetting(this);
    private final IAdapterView mLoadingView = new LoadingAdapterView().setSetting(this);

    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract AbsViewHolder createViewHoler(View convertView, int viewType);

    public abstract int getConvertViewRsId(int viewType);

    /**
     * 条目点击；click(String, int) 供子类回传文字类结果
     */
    public static abstract class OnItemClickListener<T> {
        public void click(T data, int position) {
        }

        public void click(String extra, int position) {
        }
    }

    /**
     * 条目内控件点击，childId 区分控件
     */
    public interface OnItemChildClickListener {
        void click(Object data, int position, int childId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * 空页面/加载中视图按这个列表的大小撑满
     */
    public BaseRecyclerViewAdapter setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        return this;
    }

    public IBaseViewHolder setEmptyViewResId(int resId) {
        return mEmptyView.setViewResId(resId);
    }

    public IBaseViewHolder setLoadingViewResId(int resId) {
        return mLoadingView.setViewResId(resId);
    }

    public boolean isShowLoadingView(int position) {
        return mLoadingView.isShowView(position);
    }

    /**
     * Lets callers mark loading as finished without adding rows; this is how an empty result swaps
     * the loading row for the empty one.
     */
    public void setInitData(boolean isInitData) {
        mIsInitData = isInitData;
        notifyDataSetChanged();
    }

    // ---------------- 数据 ----------------

    /**
     * 替换全部数据
     */
    public void setData(List<T> dataList) {
        mDataList.clear();
        addData(dataList);
    }

    /**
     * 追加数据，null 视为空
     */
    public void addData(List<T> dataList) {
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        // Set even when the list is null or empty, so an empty first page still ends the loading
        // state.
        mIsInitData = true;
        notifyDataSetChanged();
    }

    /**
     * 追加一条数据
     */
    public void addData(T data) {
        mDataList.add(data);
        mIsInitData = true;
        notifyDataSetChanged();
    }

    public void addDataToTop(T data) {
        // Inserts at index 0 and shifts the existing rows down; the full refresh also rebinds
        // their captured positions.
        mDataList.add(0, data);
        mIsInitData = true;
        notifyDataSetChanged();
    }

    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * 越界时为 null
     */
    public T getItem(int position) {
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    // ---------------- IAdapterViewSetting ----------------

    @Override
    public boolean isInitData() {
        return mIsInitData;
    }

    @Override
    public int getDataListSize() {
        return mDataList.size();
    }

    @Override
    public View getParentView() {
        return mRecyclerView;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    // ---------------- RecyclerView.Adapter ----------------

    @Override
    public int getItemCount() {
        // Reports one extra row only when there is no data and a placeholder claims position 0.
        // For example, with no data and the loading row shown the count is 1; after one page of 20
        // items it is 20.
        if (mDataList.isEmpty() && (mEmptyView.isShowView(0) || mLoadingView.isShowView(0))) {
            return 1;
        }
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The empty view is checked first, so if both placeholders claim a position the empty row
        // wins; all other rows get the default type 0.
        if (mEmptyView.isShowView(position)) {
            return VIEW_TYPE_EMPTY;
        }
        if (mLoadingView.isShowView(position)) {
            return VIEW_TYPE_LOADING;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public AbsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY || viewType == VIEW_TYPE_LOADING) {
            IAdapterView adapterView = viewType == VIEW_TYPE_EMPTY ? mEmptyView : mLoadingView;
            // Placeholders reuse the single view built by their IAdapterView instead of inflating
            // a new one.
            View view = ((AdapterViewHolder) adapterView.getViewHolder()).itemView;
            // getView() sizes the view to the list the first time; once in the list it keeps the
            // list's own layout params
            if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                adapterView.getView();
            }
            return new AdapterViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(getConvertViewRsId(viewType), parent, false);
        // Subclass rows are inflated against parent without attaching, so RecyclerView can add
        // them itself.
        return createViewHoler(view, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull AbsViewHolder holder, final int position) {
        // Placeholder rows have nothing to bind and get no click listener.
        if (holder instanceof AdapterViewHolder) {
            return;
        }
        final T data = getItem(position);
        // Data and position are captured at bind time, while the listener field is read at click
        // time, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.click(data, position);
                }
            }
        });
        holder.bindData(data, position);
    }
}
