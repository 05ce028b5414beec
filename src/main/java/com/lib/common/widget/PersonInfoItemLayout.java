/*
 * A vertical profile row. resid supplies the layout, and fitDatas finds the child views, reads the
 * PersonInfoItem styled attributes and sets up the row according to pii_display_type. The display
 * types are nickname input, sex display, age input, text only, or title plus right-hand text.
 * Public view fields and helpers let callers change the right-hand text and the sex later, and
 * sexType records the sex as "1" or "2". The helpers dereference the view fields, so fitDatas must
 * have run before they are called.
 */
package com.lib.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.common.R;

/**
 * 个人信息item布局
 */

public class PersonInfoItemLayout extends BaseLinearViewGroup {


    /**
     * These values are matched against pii_display_type. A missing attribute (-1) or any other
     * value falls to default and keeps the visibilities from the inflated layout.
     */
    private final int NICKNAME = 0;
    private final int SEX = 1;
    private final int AGE = 2;
    private final int NICKNAME_TEXT = 3;//只显示文字类型,没有fcousable
    private final int NORMAL = 4;//显示左边标题和右边文字

    public LinearLayout ll_sel_layout;//根布局
    public TextView tv_content;//左边标题
    public TextView tv_divide_line;//分割线
    public TextView tv_right;//右边文字
    public ImageView iv_left_img;//左边图标
    public ImageView iv_right_img;//右边箭头
    public EditText et_content;//内容
    public ImageView iv_sex_img;//性别图标

    public PersonInfoItemLayout(Context context) {
        super(context);
    }

    public PersonInfoItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonInfoItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PersonInfoItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        // Besides returning the layout id, this call forces vertical orientation on the row.
        setOrientation(LinearLayout.VERTICAL);
        return R.layout.layout_person_info_item;
    }

    @Override
    public void fitDatas() {
        //初始化数据并设置
        ll_sel_layout = (LinearLayout) this.findViewById(R.id.ll_sel_layout);
        tv_content = (TextView) this.findViewById(R.id.tv_content);
        tv_divide_line = (TextView) this.findViewById(R.id.tv_divide_line);
        tv_right = (TextView) this.findViewById(R.id.tv_right);
        iv_left_img = (ImageView) this.findViewById(R.id.iv_left_img);
        iv_right_img = (ImageView) this.findViewById(R.id.iv_right_img);
        et_content = (EditText) this.findViewById(R.id.et_content);
        iv_sex_img = (ImageView) this.findViewById(R.id.iv_sex_img);


        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PersonInfoItem);
        int textColor = typedArray.getResourceId(R.styleable.PersonInfoItem_pii_text_color, 0);
        float textSize = typedArray.getDimension(R.styleable.PersonInfoItem_pii_text_size, 0);
        String text = typedArray.getString(R.styleable.PersonInfoItem_pii_text);
        String textRight = typedArray.getString(R.styleable.PersonInfoItem_pii_text_right);
        int leftSrc = typedArray.getResourceId(R.styleable.PersonInfoItem_pii_left_src, 0);
        int rightSrc = typedArray.getResourceId(R.styleable.PersonInfoItem_pii_right_src, 0);
        boolean isShowBottomLine = typedArray.getBoolean(R.styleable.PersonInfoItem_pii_show_bottom_line, false);
        boolean isShowLeftIcon = typedArray.getBoolean(R.styleable.PersonInfoItem_pii_show_left_icon, false);
        boolean isShowRightTextView = typedArray.getBoolean(R.styleable.PersonInfoItem_pii_show_tv_right, false);
        // The arrow is shown when the attribute is absent.
        isShowRightArrow = typedArray.getBoolean(R.styleable.PersonInfoItem_pii_show_right_arrow, true);

        int displayType = typedArray.getInt(R.styleable.PersonInfoItem_pii_display_type, -1);
        typedArray.recycle();

        switch (displayType) {
            case NICKNAME:
                iv_right_img.setVisibility(isShowRightArrow ? VISIBLE : INVISIBLE);
                et_content.setVisibility(View.VISIBLE);
                iv_sex_img.setVisibility(View.GONE);
                tv_right.setVisibility(GONE);
                et_content.setHint("请输入昵称");
                et_content.setInputType(InputType.TYPE_CLASS_TEXT);
                break;

            case SEX:
                iv_right_img.setVisibility(isShowRightArrow ? VISIBLE : INVISIBLE);
                et_content.setVisibility(View.GONE);
                iv_sex_img.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
                // In SEX mode the row always starts as male ("1"), whatever sexType held before;
                // setSexIconText changes it afterwards.
                sexType = "1";//默认男
                iv_sex_img.setImageResource(R.drawable.sex_male);
                tv_right.setText("男");
                break;

            case AGE:
                iv_right_img.setVisibility(isShowRightArrow ? VISIBLE : INVISIBLE);
                et_content.setVisibility(View.VISIBLE);
                iv_sex_img.setVisibility(View.GONE);
                tv_right.setVisibility(GONE);
                et_content.setHint("请输入年龄");
                et_content.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;

            case NICKNAME_TEXT:
                iv_right_img.setVisibility(isShowRightArrow ? VISIBLE : INVISIBLE);
                et_content.setVisibility(View.GONE);
                iv_sex_img.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                // The right text is cleared here, but a non-empty pii_text_right still overrides
                // it below.
                tv_right.setText("");
                break;

            case NORMAL:
                iv_right_img.setVisibility(isShowRightArrow ? VISIBLE : INVISIBLE);
                et_content.setVisibility(View.GONE);
                iv_sex_img.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(textRight))
                    tv_right.setText(textRight);
                break;
            default:
                break;
        }

        //判断是否设置了文字大小
        if (textSize != 0) {
            // getDimension already returns pixels, so the size is applied as px. For example, 16sp
            // at a scale of 2 gives 32 and shows as 32px; applying it as sp would scale it a
            // second time.
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        //判断是否设置了标题
        if (!TextUtils.isEmpty(text)) {
            tv_content.setText(text);
        }
        //判断是否设置了右边标题
        if (!TextUtils.isEmpty(textRight)) {
            // This runs after the switch, so for every display type it overrides the SEX default
            // "男" and the NICKNAME_TEXT blank.
            tv_right.setText(textRight);
        }
        //是否显示分割线
        if (isShowBottomLine) {
            tv_divide_line.setVisibility(View.VISIBLE);
        } else {
            tv_divide_line.setVisibility(View.GONE);
        }
        //是否显示左边图标
        if (isShowLeftIcon) {
            iv_left_img.setVisibility(View.VISIBLE);
        } else {
            iv_left_img.setVisibility(View.GONE);
        }
        //对于左边图标,如果设置了资源文件则加载
        if (leftSrc != 0) {
            // A resource id of 0 means the attribute was not set, and the layout's own drawable is
            // kept.
            iv_left_img.setImageResource(leftSrc);
        }
        //对于右边图标,如果设置了资源文件则加载
        if (rightSrc != 0) {
            iv_right_img.setImageResource(rightSrc);
        }
    }


    /**
     * Read by callers to get the chosen sex; kept in step with the icon by the SEX case and by
     * setSexIconText.
     */
    public String sexType = "1";//默认为1:男;2:女

    /**
     * 设置右边内容文字
     */
    public void setTvRightContent(String content) {
        // Null or empty content is ignored, so this method cannot clear the right text.
        if (!TextUtils.isEmpty(content)) {
            // isShown is also false when an ancestor is hidden; in that case tv_right is still set
            // VISIBLE itself.
            if (!tv_right.isShown()) {
                tv_right.setVisibility(VISIBLE);
            }
            tv_right.setText(content);
        }
    }

    /**
     * 返回右边内容文字
     */
    public String getTvRight() {
        // In SEX mode this returns the label "男" or "女", not sexType.
        return tv_right.getText().toString();
    }

    /**
     * 设置性别
     */
    public void setSexIconText(boolean isman) {
        // Updates the icon, the label and sexType together, and leaves visibility unchanged.
        if (isman) {
            iv_sex_img.setImageResource(R.drawable.sex_male);
            tv_right.setText("男");
            sexType = "1";
        } else {
            iv_sex_img.setImageResource(R.drawable.sex_female);
            tv_right.setText("女");
            sexType = "2";
        }
    }

    /**
     * Read in fitDatas. false makes the arrow INVISIBLE rather than GONE, so it keeps its space in
     * the row.
     */
    boolean isShowRightArrow = true;


}
