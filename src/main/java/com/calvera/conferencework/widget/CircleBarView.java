/*
 * Draws a ring-shaped progress bar: a background arc spanning sweepAngle from startAngle, a
 * progress arc over it, and a centered percentage text. XML attributes set the colors, angles,
 * stroke width, text size and maximum. onMeasure makes the view square and derives the arc bounds
 * and text baseline, and onDraw paints from those fields. setProgressNum stores the target value
 * and starts ProgressAnimation. Each frame of that animation grows progressAngle from 0 toward
 * progress's share of sweepAngle, then requests a redraw.
 */
package com.calvera.conferencework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import shared.base.core.utils.AppUtils;

import com.calvera.conferencework.R;

import java.text.DecimalFormat;

/**
 * 自定义圆形进度条
 */

public class CircleBarView extends View {
    /**
     * Fallback maximum when the attribute is absent.
     */
    public int defaultMax = 100;
    public float maxProgress;
    public float progress;
    public int textSize;
    public int progressColor;
    public int backgroundColor;
    public float startAngle;
    public float sweepAngle;
    public float strokeWidth;
    /**
     * Arc length actually drawn. Only ProgressAnimation changes it, so the arc stays empty until a
     * progress animation runs.
     */
    public float progressAngle;
    public RectF arcBounds;
    public Paint progressPaint;
    public Paint backgroundPaint;
    public Paint textPaint;
    public int defaultSize;
    public ProgressAnimation progressAnimation;
    public TextView textView;
    /**
     * 文本的基线
     */
    public int textBaseline;
    public OnAnimationListener animationListener;
    /**
     * One decimal place: progress 45 of 200 is drawn as 22.5%.
     */
    public DecimalFormat percentFormat = new DecimalFormat("0.0");;
    public Paint.FontMetrics fontMetrics;

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleBarView);
        progressColor = typedArray.getColor(R.styleable.CircleBarView_circlebar_color, Color.GREEN);
        backgroundColor = typedArray.getColor(R.styleable.CircleBarView_circlebar_bg_color, Color.GRAY);
        startAngle = typedArray.getFloat(R.styleable.CircleBarView_circlebar_start_angle, 0);
        sweepAngle = typedArray.getFloat(R.styleable.CircleBarView_circlebar_sweep_angle, 360);
        strokeWidth = typedArray.getDimension(R.styleable.CircleBarView_circlebar_width, AppUtils.dpToPx(context, 10));
        textSize = (int) typedArray.getDimension(R.styleable.CircleBarView_circlebar_text_size, AppUtils.dpToPx(context, 16));
        //最大值
        maxProgress = typedArray.getInt(R.styleable.CircleBarView_circlebar_max_progress, defaultMax);
        typedArray.recycle();

        progress = 0;
        defaultSize = AppUtils.dpToPx(context, 100);
        arcBounds = new RectF();

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        // The text is painted in the background color, not the progress color.
        textPaint.setColor(backgroundColor);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextSize(textSize);
        //设置水平对其基准
        textPaint.setTextAlign(Paint.Align.CENTER);
        //字体度量对象
        fontMetrics = textPaint.getFontMetrics();
        progressAnimation = new ProgressAnimation();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureSize(defaultSize, widthMeasureSpec);
        int height = measureSize(defaultSize, heightMeasureSpec);
        // The smaller side wins, so the ring is a circle: width 300 and height 200 measure as 200
        // by 200.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
        //计算边界
        if(size>= strokeWidth *2){
            arcBounds.set(strokeWidth /2,strokeWidth /2,size- strokeWidth /2,size- strokeWidth /2);
        }
        //计算文本基线
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        // top is negative and bottom is positive, so subtracting their average centers the glyphs
        // vertically. For example, centerY 150, top -20 and bottom 5 give 150 + 10 - 2.5 = 157.5,
        // stored as 157.
        textBaseline= (int) (arcBounds.centerY()-top/2-bottom/2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //背景
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, backgroundPaint);
        //进度
        canvas.drawArc(arcBounds, startAngle, progressAngle, false, progressPaint);
        //文本
        if(maxProgress>0){
            // The maxProgress > 0 check keeps the division off zero. The text uses the target
            // progress, so it shows the final percentage while the arc is still animating.
            String text = percentFormat.format(progress*100/maxProgress)+"%";
            canvas.drawText(text, arcBounds.centerX(), textBaseline, textPaint);
        }
    }

    /**
     * Follows the MeasureSpec rules: EXACTLY takes the parent's size, and UNSPECIFIED uses the
     * default. AT_MOST caps the default at the parent's size, so a 100dp default with an 80dp
     * limit gives 80dp.
     */
    public final int measureSize(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(size, specSize);
        } else {
            result = size;
        }
        return result;
    }

    /**
     * Only stores the value; nothing is redrawn until the next invalidation or progress animation.
     */
    public void setMaxNum(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * Restarting the same animation object replays the arc from 0 up to the new value each time.
     */
    public void setProgressNum(float progress) {
        this.progress = progress;
        startAnimation(progressAnimation);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnAnimationListener(OnAnimationListener onAnimationListener) {
        this.animationListener = onAnimationListener;
    }

    public class ProgressAnimation extends Animation {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // interpolatedTime runs from 0 to 1, so the arc ends at sweepAngle * progress /
            // maxProgress. For example, sweep 360, progress 50 and max 100 give 90 degrees at the
            // halfway point and 180 at the end.
            progressAngle = sweepAngle * interpolatedTime * progress / maxProgress;
            if (animationListener != null) {

            }
            // postInvalidate schedules onDraw so the frame is drawn with the new angle.
            postInvalidate();
        }
    }

    public interface OnAnimationListener {

    }
}
