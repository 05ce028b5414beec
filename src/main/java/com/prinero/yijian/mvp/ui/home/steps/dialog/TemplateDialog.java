/*
 * Lets the user pick a background template for the share card from a list passed in as arguments.
 * Tapping a thumbnail records its position and posts a ViewEvent for preview. The confirm button
 * posts an IndexEvent only if some thumbnail was tapped. Both the cancel button and cancelling by
 * back or an outside touch post a cancelEvent. The positions in the events are indices into the
 * list given to newInstance, so the subscriber must resolve them against that same list.
 */
package com.prinero.yijian.mvp.ui.home.steps.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prinero.yijian.R;
import com.prinero.yijian.bean.home.TemplateBean;
import com.prinero.yijian.util.GlideTools;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 分享卡片背景模板选择：点选模板时发 ViewEvent 预览，确定发 IndexEvent，取消发 cancelEvent
 */
public class TemplateDialog extends DialogFragment {

    private static final String KEY_DATA = "key_data";

    /**
     * -1 means no thumbnail has been tapped yet; otherwise it holds the index of the last one
     * tapped, since each tap overwrites it.
     */
    private int mSelected = -1;

    public static TemplateDialog newInstance(ArrayList<TemplateBean> data) {
        TemplateDialog dialog = new TemplateDialog();
        Bundle bundle = new Bundle();
        // Stored as a Serializable, so the list and its TemplateBean items must be serializable.
        bundle.putSerializable(KEY_DATA, data);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_template, container, false);
        LinearLayout list = view.findViewById(R.id.ll_template_list);
        ArrayList<TemplateBean> data = (ArrayList<TemplateBean>) getArguments().getSerializable(KEY_DATA);
        // One item view is inflated per template in list order, so child position i matches data
        // index i.
        for (int i = 0; i < data.size(); i++) {
            // Copied into a final local because the anonymous listener cannot capture the changing
            // loop variable.
            final int index = i;
            View item = inflater.inflate(R.layout.item_template, list, false);
            GlideTools.load(getContext(), data.get(i).getTemplate_image(), (ImageView) item.findViewById(R.id.iv_template));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 预览，确定后才算选中
                    mSelected = index;
                    EventBus.getDefault().post(new ViewEvent(index));
                }
            });
            list.addView(item);
        }
        view.findViewById(R.id.tv_template_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // dismiss does not trigger onCancel, so the cancel event has to be posted here as
                // well.
                EventBus.getDefault().post(new cancelEvent());
            }
        });
        view.findViewById(R.id.tv_template_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // 没点过模板时背景没变，不用发事件
                if (mSelected >= 0) {
                    EventBus.getDefault().post(new IndexEvent(mSelected));
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // 点外部或返回键关闭，同取消
        super.onCancel(dialog);
        EventBus.getDefault().post(new cancelEvent());
    }

    /**
     * 确定选中的模板
     */
    public static class IndexEvent {
        private final int index;

        public IndexEvent(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * 预览的模板
     */
    public static class ViewEvent {
        private final int index;

        public ViewEvent(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * 取消选择
     */
    public static class cancelEvent {
    }
}
