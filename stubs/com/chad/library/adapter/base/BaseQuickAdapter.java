// Stand-in for BRVAH (BaseRecyclerViewAdapterHelper 2.9) BaseQuickAdapter: a support RecyclerView.Adapter over a
// list of items with one row layout, item and child click listeners, an empty view and load-more paging.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int EMPTY_VIEW = 0x10000555;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private RecyclerView mRecyclerView;
    private int mEmptyLayoutResId;
    private OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoading;
    private boolean mLoadMoreEnd;
    private boolean mOnlyWhenFullPage;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    /**
     * Unlike BRVAH, which throws when an adapter is bound a second time, this only sets the
     * adapter; mRecyclerView is filled in later by onAttachedToRecyclerView.
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
    }

    /** Replaces the rows; paging starts over (a later end of list is detected again). */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        mLoadMoreEnd = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        // BRVAH notifies only the inserted range (notifyItemRangeInserted); this redraws every
        // row, so no insert animation runs.
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    /** The layout is shown as the only row while the adapter holds no items. */
    public void setEmptyView(int layoutResId) {
        // BRVAH's setEmptyView(int) throws unless the adapter is already bound to a RecyclerView;
        // this one only stores the id and works unbound.
        mEmptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** Once the last row is shown, the listener is asked for the next page (until loadMoreEnd). */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    /** The requested page has arrived (or failed): the next end of list asks again. */
    public void loadMoreComplete() {
        mLoading = false;
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: the end of the list no longer asks for more. No footer is shown either way. */
    public void loadMoreEnd(boolean gone) {
        mLoading = false;
        mLoadMoreEnd = true;
    }

    /** Rows that fit on one screen ask for no more pages: only a list the user has scrolled does. */
    public void disableLoadMoreIfNotFullPage() {
        // BRVAH checks once, right away, whether the rows fill the screen and turns load-more off
        // if not; here the flag is tested on every request against canScrollVertically(-1).
        mOnlyWhenFullPage = true;
    }

    @Override
    public int getItemCount() {
        if (mData.isEmpty() && mEmptyLayoutResId != 0) {
            return 1;
        }
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.isEmpty() && mEmptyLayoutResId != 0) {
            return EMPTY_VIEW;
        }
        return getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == EMPTY_VIEW) {
            return emptyHolder(inflater.inflate(mEmptyLayoutResId, parent, false));
        }
        final K holder = createHolder(inflater.inflate(getLayoutId(viewType), parent, false));
        holder.mAdapter = this;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    private K emptyHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    /** Builds the holder class named as K by the subclass (through its (View) constructor). */
    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        Constructor<?> constructor = ((Class<?>) arg).getDeclaredConstructor(View.class);
                        constructor.setAccessible(true);
                        return (K) constructor.newInstance(view);
                    } catch (Exception e) {
                        throw new IllegalStateException("cannot create " + arg, e);
                    }
                }
            }
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            return;
        }
        bindItem(holder, mData.get(position));
        // BRVAH shows a load-more footer row and asks for more when that footer binds; here there
        // is no footer row and the request fires when the last data row binds.
        if (position == mData.size() - 1) {
            requestMore(holder.itemView);
        }
    }

    void bindItem(K holder, T item) {
        convert(holder, item);
    }

    private void requestMore(View row) {
        if (mLoadMoreListener == null || mLoading || mLoadMoreEnd) {
            return;
        }
        if (mOnlyWhenFullPage && (mRecyclerView == null || !mRecyclerView.canScrollVertically(-1))) {
            return;
        }
        mLoading = true;
        // Posted: the listener adds rows, which is not allowed while the list binds.
        row.post(new Runnable() {
            @Override
            public void run() {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
