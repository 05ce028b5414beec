/*
 * A DialogFragment whose two texts travel in its arguments Bundle. newInstance stores them and
 * onCreateView reads them back, so the texts survive the fragment being recreated by the system.
 * The close view dismisses the fragment.
 */
package com.prinero.yijian.mvp.ui.home.device.run.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.prinero.yijian.R;

/**
 * 获得勋章的弹窗：勋章名（数值）和说明，点关闭消失
 */
public class MedalDialog extends DialogFragment {

    private static final String KEY_VALUES = "key_values";
    private static final String KEY_DESC = "key_desc";

    /**
     * Create through this factory rather than the constructor: onCreateView reads getArguments()
     * without a null check.
     */
    public static MedalDialog newInstance(String values, String desc) {
        MedalDialog dialog = new MedalDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_VALUES, values);
        bundle.putString(KEY_DESC, desc);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is used as an embedded fragment rather than as a
        // dialog, so the title feature is requested only when a dialog exists.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_medal, container, false);
        ((TextView) view.findViewById(R.id.tv_medal_values)).setText(getArguments().getString(KEY_VALUES));
        ((TextView) view.findViewById(R.id.tv_medal_desc)).setText(getArguments().getString(KEY_DESC));
        view.findViewById(R.id.tv_medal_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
