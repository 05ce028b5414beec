// Stand-in for ZXingLibrary's CaptureFragment (com.uuzuche.lib_zxing.activity): the camera is a device, so this
// support Fragment only shows its layout (or a plain black view); the decoded text comes in through
// onDecoded(), which a test (or whatever stands for the camera) calls, and goes on to the analyze callback.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback mAnalyzeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        if (layoutId != 0) return inflater.inflate(layoutId, container, false);
        View view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        mAnalyzeCallback = analyzeCallback;
    }

    /** 相机识别出的二维码文本；为空即识别失败。本替身没有截图，位图给 null */
    public void onDecoded(String result) {
        if (mAnalyzeCallback == null) return;
        if (TextUtils.isEmpty(result)) mAnalyzeCallback.onAnalyzeFailed();
        else mAnalyzeCallback.onAnalyzeSuccess(null, result);
    }
}
