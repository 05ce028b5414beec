/*
 * Builds one settings row from a fixed layout: a left icon, a main text with an optional
 * description, an optional divider, and a right-hand text, icon or toggle switch. resid supplies
 * the layout and forces vertical orientation. fitDatas then finds the child views and applies the
 * row's XML attributes, choosing the text, text size, images and which parts show. The public view
 * fields stay null until fitDatas has run; after that, the setTv* methods let callers change the
 * texts at runtime.
 */
package com.prinero.yijian.mvp.ui.blacelet.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lib.common.widget.BaseLinearViewGroup;
import com.prinero.yijian.R;

public class BraceletSetItemLayout extends BaseLinearViewGroup {
    public BraceletSetItemLayout(Context context) {
        super(context);
    }

    public BraceletSetItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BraceletSetItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BraceletSetItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ImageView iv_left_img;
    public ImageView iv_right_img;
    public TextView tv_content;
    public TextView tv_divide_line;
    public TextView tv_desc;
    public TextView tv_right;
    public SwitchButton sb_button;

    @Override
    public int resid() {
        setOrientation(VERTICAL);
        return R.layout.layout_bracelet_set_item;
    }

    @Override
    public void fitDatas() {
        tv_content = findViewById(R.id.tv_content);
        tv_divide_line = findViewById(R.id.tv_divide_line);
        tv_desc = findViewById(R.id.tv_desc);
        tv_right = findViewById(R.id.tv_right);

        iv_left_img = findViewById(R.id.iv_left_img);
        iv_right_img = findViewById(R.id.iv_right_img);

        sb_button = findViewById(R.id.sb_button);

        // The numeric arguments below are positions in the R.styleable.BlaceletSetItem array, so
        // they must match that array's order. By default the left and right icons show, while the
        // divider, right text and switch are hidden.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BlaceletSetItem);
        typedArray.getResourceId(9, 0);
        // A dimension is returned in pixels, hence COMPLEX_UNIT_PX below; zero means the attribute
        // was absent, and the layout's own size is kept.
        float textSize = typedArray.getDimension(12, 0);
        String sb_content = typedArray.getString(8);
        String sb_desc = typedArray.getString(10);
        String sb_right = typedArray.getString(11);
        int left_float_res = typedArray.getResourceId(0, 0);
        int right_float_res = typedArray.getResourceId(1, 0);
        boolean is_vertical_line = typedArray.getBoolean(2, false);
        boolean is_visible_left_img = typedArray.getBoolean(4, true);
        boolean is_visible_right_tv = typedArray.getBoolean(7, false);
        boolean is_visible_right_img = typedArray.getBoolean(3, true);
        boolean is_visible_sb_button = typedArray.getBoolean(6, false);
        // Every value is read into a local first because the TypedArray must not be used after
        // recycle().
        typedArray.recycle();
        if (textSize != 0) {
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (!TextUtils.isEmpty(sb_right)) {
            tv_right.setText(sb_right);
        }
        if (!TextUtils.isEmpty(sb_content)) {
            tv_content.setText(sb_content);
        }
        // Unlike the main and right texts, the description is hidden outright when no text is
        // given.
        if (!TextUtils.isEmpty(sb_desc)) {
            tv_desc.setVisibility(VISIBLE);
            tv_desc.setText(sb_desc);
        } else {
            tv_desc.setVisibility(GONE);
        }

        if (is_vertical_line) {
            tv_divide_line.setVisibility(VISIBLE);
        } else {
            tv_divide_line.setVisibility(GONE);
        }
        if (is_visible_left_img) {
            iv_left_img.setVisibility(VISIBLE);
        } else {
            iv_left_img.setVisibility(GONE);
        }
        if (is_visible_right_tv) {
            tv_right.setVisibility(VISIBLE);
        } else {
            tv_right.setVisibility(GONE);
        }
        if (is_visible_right_img) {
            iv_right_img.setVisibility(VISIBLE);
        } else {
            iv_right_img.setVisibility(GONE);
        }
        if (is_visible_sb_button) {
            sb_button.setVisibility(VISIBLE);
        } else {
            sb_button.setVisibility(GONE);
        }
        // A resource id of 0 means no drawable was set, so the icon from the layout stays.
        if (left_float_res != 0) {
            iv_left_img.setImageResource(left_float_res);
        }
        if (right_float_res != 0) {
            iv_right_img.setImageResource(right_float_res);
        }
    }

    /**
     * Null or empty text is ignored, leaving the current text and visibility as they were; these
     * setters can show a view but never hide it.
     */
    public void setTvDesc(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            tv_desc.setVisibility(VISIBLE);
            tv_desc.setText(desc);
        }
    }

    /**
     * Makes tv_right visible even when the row's attributes hid it, so a row can show a chosen
     * value after inflation.
     */
    public void setTvRight(String desc){
        if (!TextUtils.isEmpty(desc)) {
            tv_right.setVisibility(VISIBLE);
            tv_right.setText(desc);
        }
    }

    public void setTvContent(String desc){
        if (!TextUtils.isEmpty(desc)) {
            tv_content.setVisibility(VISIBLE);
            tv_content.setText(desc);
        }
    }

}
