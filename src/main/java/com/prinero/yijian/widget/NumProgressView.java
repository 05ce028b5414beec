/*
 * Hand-drawn horizontal slider: a grey track, a red filled part from the track start to the thumb,
 * a shadowed thumb, and a label above the thumb. The label shows the value either as a number or
 * as minutes and seconds. The thumb position is held in pixels in progress. onLayout sizes the
 * track, touch events move and clamp progress, and onDraw converts it to a value between 0 and
 * maxValue and reports that value to the listener. A position set from attributes or
 * setCurrentPosition takes effect only at the next layout, once the width is known.
 */
package com.prinero.yijian.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lib.common.host.HostHelper;
import com.prinero.yijian.R;
import com.prinero.yijian.util.DesnityUtil;

public class NumProgressView extends View{
    private Paint mbgPaint;
    private Paint mProgressPaint;
    private Paint mCirclePaint;
    private Paint mTextPaint;
    private float mTextSize=DesnityUtil.dp2px(HostHelper.getInstance().getAppContext(),12);
    /**
     * Horizontal space in pixels kept free for the label; the track begins at half of it and ends
     * half of it before the right edge.
     */
    private int maxTextWidth=140;
    private Path path;
    private Path desPath;

    private int currentPosition=0;
    /**
     * Pending value to apply at the next layout; 0 means nothing is pending.
     */
    private int setPos=0;
    private int maxValue=100;
    float startX=0;
    float endX=0;
    private float maxLength;
    /**
     * Thumb x coordinate in pixels, kept between maxTextWidth/2 and maxLength + maxTextWidth/2.
     */
    private float progress;
    private int baseDis;
    private int mWidth;
    private int mCircleRadius= DesnityUtil.dp2px(HostHelper.getInstance().getAppContext(), 12);
    private int mAlpha=255;
    private int textHeight;
    private int texthalfHeight;
    private NumProgressViewListener numProgressViewListener;

    private boolean isShowSpeedTime;


    /**
     * Reads no attributes, so maxValue stays 100, no position is pending and the label shows a
     * plain number.
     */
    public NumProgressView(Context context) {
        super(context);
        init();
    }

    public NumProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NumProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.NumProgressViewStyle, defStyleAttr, 0);
        setPos = mTypedArray.getInteger(0, 0);
        maxValue = mTypedArray.getInteger(2, 100);
        isShowSpeedTime = mTypedArray.getBoolean(1, false);
        mTypedArray.recycle();
        init();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, mbgPaint);
        canvas.drawPath(desPath, mProgressPaint);
        // The thumb sits on the track line, which lies half a text height below the view's
        // vertical centre.
        canvas.drawCircle(progress,getHeight()/2+texthalfHeight,mCircleRadius,mCirclePaint);
        // Maps pixels back to a value and truncates it. Example: width 1140 gives maxLength 1000,
        // and progress 570 gives (570 - 70) / 1000 * 100 = 50. This must run before coverTimeStr,
        // which reads currentPosition.
        currentPosition= (int) ((progress-maxTextWidth/2)/maxLength*maxValue);
        if (isShowSpeedTime){
            canvas.drawText(coverTimeStr(), progress,textHeight,mTextPaint);
        }else {
            canvas.drawText(currentPosition + "", progress,textHeight,mTextPaint);
        }
        if (numProgressViewListener!=null){
            // Called on every draw, not only when the value changes.
            numProgressViewListener.setCurProgress(currentPosition);
        }
    }

    private String coverTimeStr(){
        String timeText="0'0''";
        if(currentPosition<=0){
            timeText="0'0''";
        }else{
            // Example: 125 becomes 2'5''; seconds are not zero-padded.
            String minPos=currentPosition/60+"";
            String segPos=currentPosition%60+"";
            minPos+="'";
            segPos+="''";
            timeText=minPos+segPos;
        }
        return timeText;
    }

    private void setXmlPos(){
        if (setPos>0){
            // Inverse of the mapping in onDraw: value 50 of 100 with maxLength 1000 gives 50 / 100
            // * 1000 + 70 = 570.
            progress= (float) ((double)setPos/maxValue*maxLength+maxTextWidth/2);
            invalidate();
            desPath.reset();
            desPath.moveTo(maxTextWidth / 2, getHeight() / 2+texthalfHeight);
            desPath.lineTo(progress, getHeight() / 2+texthalfHeight);
            // Cleared so later layout passes do not apply it again. A requested value of 0 is
            // never applied here, but onLayout has already put the thumb at the start.
            setPos=0;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = getWidth();
        // Measures a fixed sample string only to get the text height used to place the label and
        // the track.
        Rect textBound = getTextBound("\u8fd9\u662f\u6587\u5b57");
        maxLength = mWidth - maxTextWidth;
        texthalfHeight = textBound.height() / 2;
        // Label baseline, one text height above the vertical centre.
        textHeight=getHeight() / 2-textBound.height();
        path.reset();
        path.moveTo(maxTextWidth / 2, getHeight() / 2+texthalfHeight);
        path.lineTo(maxLength + maxTextWidth / 2, getHeight() / 2+texthalfHeight);
        baseDis = maxTextWidth/2/10;
        // Every layout pass moves the thumb back to the track start; only a pending setPos moves
        // it elsewhere.
        progress = maxTextWidth / 2;
        desPath.reset();
        desPath.moveTo(maxTextWidth / 2, getHeight() / 2+texthalfHeight);
        desPath.lineTo(progress, getHeight() / 2+texthalfHeight);
        setXmlPos();
    }

    private Rect getTextBound(String str) {
        Rect mBound = new Rect();
        mTextPaint.getTextBounds(str, 0, str.length(), mBound);
        return mBound;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                startX=x;
                // A press moves the thumb straight to the touch point; returning true is what
                // keeps the following move events coming to this view.
                progress=x;
                setProgress();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Keeps parent views, such as scrolling containers, from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                endX=x;
                // Moves by the distance since the last event rather than to the absolute x;
                // setProgress then clamps the result to the track.
                progress+=endX-startX;
                startX=endX;
                setProgress();
                return true;
            case MotionEvent.ACTION_UP:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setProgress(){
        // Clamps progress to the track ends, then rebuilds the filled path from the track start to
        // the thumb.
        if (this.progress<=maxTextWidth/2){
            progress=maxTextWidth/2;
        }else if (progress>=maxLength+maxTextWidth/2){
            progress=maxLength+maxTextWidth/2;
        }
        invalidate();
        desPath.reset();
        desPath.moveTo(maxTextWidth / 2, getHeight() / 2+texthalfHeight);
        desPath.lineTo(progress, getHeight() / 2+texthalfHeight);

    }

    private void init() {
        // Software rendering so that the thumb's shadow layer is drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mbgPaint = new Paint();
        mbgPaint.setColor(Color.parseColor("#F0F0F0"));
        mbgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mbgPaint.setAntiAlias(true);
        mbgPaint.setStrokeCap(Paint.Cap.ROUND);
        mbgPaint.setStrokeWidth(DesnityUtil.dp2px(HostHelper.getInstance().getAppContext(), 3));

        mProgressPaint = new Paint();
        mProgressPaint.setColor(Color.parseColor("#E7372F"));
        mProgressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeWidth(DesnityUtil.dp2px(HostHelper.getInstance().getAppContext(), 3));


        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(Color.parseColor("#fafafa"));
        mCirclePaint.setShadowLayer(DesnityUtil.dp2px(HostHelper.getInstance().getAppContext(),2),0,0,Color.parseColor("#38000000"));
        mCirclePaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setStrokeWidth(3f);
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(mTextSize);

        path = new Path();
        desPath = new Path();
    }
    public void setNumProgressViewListener(NumProgressViewListener numProgressViewListener){
        this.numProgressViewListener=numProgressViewListener;
    }

    public void setCurrentPosition(int pos){
        setPos=pos;
        // requestLayout makes onLayout run setXmlPos with the current width; invalidate alone
        // would not apply the value.
        requestLayout();
        invalidate();
    }

}
