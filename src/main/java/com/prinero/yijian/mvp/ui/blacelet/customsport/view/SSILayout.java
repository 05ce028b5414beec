/*
 * A vertical item view with three TextViews that it configures from CommonMyItem XML attributes:
 * content text and size, right-hand text, and whether the right text is shown. resid supplies the
 * layout and sets the orientation, while fitDatas looks up the children and applies the
 * attributes. The public TextView fields stay null until fitDatas has run, and the setters only
 * ever replace text with non-empty values.
 */
package com.prinero.yijian.mvp.ui.blacelet.customsport.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.common.widget.BaseLinearViewGroup;
import com.prinero.yijian.R;

public class SSILayout extends BaseLinearViewGroup {
	public TextView tv_content;
	public TextView tv_divide_line;
	public TextView tv_right;
	
	public SSILayout(Context context) {
		super(context);
	}
	
	public SSILayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SSILayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public SSILayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	@Override
	public int resid() {
		setOrientation(LinearLayout.VERTICAL);
		return R.layout.layout_system_scheme_info;
	}
	
	@Override
	public void fitDatas() {
		tv_content = ((TextView) findViewById(R.id.tv_content));
		tv_divide_line = ((TextView) findViewById(R.id.tv_divide_line));
		tv_right = ((TextView) findViewById(R.id.tv_right));
		
		// attrs comes from the base class; when the XML gives no attributes, each read below falls
		// back to its default.
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CommonMyItem);
		
		// indices into the CommonMyItem styleable
		int imageId = a.getResourceId(8, 0);
		// A result of 0 means no size was given, so the check below keeps the layout's own text
		// size. The value is already in pixels, which is why it is applied with COMPLEX_UNIT_PX.
		float textSize = a.getDimension(10, 0);
		String contentText = a.getString(7);
		String rightText = a.getString(9);
		boolean isWhiteLine = a.getBoolean(2, true);
		// The default is true, so the right text stays visible unless the attribute is explicitly
		// false.
		boolean isRightTvVisible = a.getBoolean(6, true);
		a.recycle();
		
		if (textSize != 0)
			tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
		
		// A missing or empty string leaves the inflated layout's text as it is.
		if (!TextUtils.isEmpty(rightText))
			tv_right.setText(rightText);
		
		if (!TextUtils.isEmpty(contentText))
			tv_content.setText(contentText);
		
		if (isRightTvVisible)
			tv_right.setVisibility(View.VISIBLE);
		else
			tv_right.setVisibility(View.GONE);
	}
	
	/**
	 * Null or empty input is ignored, so these setters cannot clear the text. Both also need
	 * fitDatas to have bound the fields first.
	 */
	public void setTvRight(String s) {
		if (!TextUtils.isEmpty(s))
			tv_right.setText(s);
	}
	
	public void setTvContent(String s) {
		if (!TextUtils.isEmpty(s))
			tv_content.setText(s);
	}
}
