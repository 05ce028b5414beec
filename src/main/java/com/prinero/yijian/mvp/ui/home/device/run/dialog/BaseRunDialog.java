/*
 * Builds a full-width, title-less dialog that shows RunDialogItemBean entries in a three-column
 * grid under a caller-given title. The click listener is attached only in showDialog, right before
 * show, so a dialog constructed but never shown through showDialog has no item handling. Choosing
 * an item and closing are left to that listener.
 */
package com.prinero.yijian.mvp.ui.home.device.run.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.home.RunDialogItemBean;
import com.prinero.yijian.mvp.ui.home.device.run.dialog.adapter.RunDialogAdapter;

import java.util.List;

/**
 * 运动中选择某个数据位显示哪项数据：标题为该数据位当前的内容，已选的一项标红，点选后由调用方处理并关闭
 */
public class BaseRunDialog extends Dialog {

    private final RunDialogAdapter mAdapter;

    public BaseRunDialog(Context context, List<RunDialogItemBean> list, String title) {
        super(context);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_run_data);
        Window window = getWindow();
        if (window != null) {
            // Applied after setContentView so the window spans the screen width instead of the
            // default dialog width; height still wraps the grid.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ((TextView) findViewById(R.id.run_dialog_title_tv)).setText(title);
        RecyclerView recyclerView = findViewById(R.id.run_dialog_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mAdapter = new RunDialogAdapter(list);
        mAdapter.bindToRecyclerView(recyclerView);
    }

    public void showDialog(BaseQuickAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
        show();
    }

    public void dissmiss() {
        dismiss();
    }
}
