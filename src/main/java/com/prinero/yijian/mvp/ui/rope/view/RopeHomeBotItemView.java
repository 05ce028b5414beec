/*
 * Compound bottom item for the rope home screen that inflates its own layout and shows a label
 * taken from a custom XML attribute; the click and setup hooks are empty.
 */
package com.prinero.yijian.mvp.ui.rope.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.prinero.yijian.R;
import com.prinero.yijian.view.base.BaseLinearLayout;

public class RopeHomeBotItemView extends BaseLinearLayout implements View.OnClickListener {

    private TextView tv_item_rhb;

    public RopeHomeBotItemView(Context context) {
        super(context);
    }

    public RopeHomeBotItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RopeHomeBotItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.layout_rope_home_bot_item;
    }

    @Override
    public void init() {
        tv_item_rhb = (TextView) findViewById(R.id.tv_item_rhb);
        //自定义属性获取
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RopeHomeBotItem);
        // Index 0 is the first attribute declared in the RopeHomeBotItem styleable; attrs is the
        // attribute set held by the base layout.
        String itemText = a.getString(0);
        // The typed array is recycled as soon as the text has been read from it.
        a.recycle();
        // If no text is given, the text from the layout stays in place.
        if (!TextUtils.isEmpty(itemText))
            tv_item_rhb.setText(itemText);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {

    }

    @Override
    public void onClick(View v) {

    }

}
