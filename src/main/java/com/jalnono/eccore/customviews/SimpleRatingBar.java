package com.jalnono.eccore.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars drawn in code, rated by touch in half-star steps. A tap calls the click listener
 * and then the rating change listener, so screens can both check the user and store the rating.
 */
public class SimpleRatingBar extends View {

    /**
     * Told about ratings the user sets by touch; setRating does not call it.
     */
    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int NUMBER_OF_STARS = 5;
    /**
     * Ratings are multiples of 0.5; both normalize and ratingAt round to this step.
     */
    private static final float STEP_SIZE = 0.5f;
    private static final float STAR_SIZE_DP = 32f;
    private static final float STAR_SPACING_DP = 4f;
    private static final float BORDER_WIDTH_DP = 1.5f;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    /**
     * Always a multiple of STEP_SIZE from 0 to NUMBER_OF_STARS, since every write goes through
     * setRating and so through normalize.
     */
    private float rating = 0f;
    /**
     * The rating when the current touch began, restored if the touch is cancelled.
     */
    private float ratingBeforeTouch = 0f;
    private float starSize;
    private float starSpacing;

    private OnRatingBarChangeListener ratingListener;
    private OnClickListener clickListener;

    public SimpleRatingBar(Context context) {
        super(context);
        init();
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        starSize = STAR_SIZE_DP * density;
        starSpacing = STAR_SPACING_DP * density;

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setStrokeWidth(BORDER_WIDTH_DP * density);
        fillPaint.setStyle(Paint.Style.FILL);
        // Both paints start gray until the screen sets a color.
        setStarsColor(Color.GRAY);
    }

    public float getRating() {
        return rating;
    }

    /**
     * The value is kept between 0 and 5 and rounded to the nearest half star.
     */
    public void setRating(float rating) {
        this.rating = normalize(rating);
        invalidate();
    }

    /**
     * Border and filled part of the stars in the given color, for a user who may rate.
     */
    public void setStarsColor(int color) {
        borderPaint.setColor(color);
        fillPaint.setColor(color);
        invalidate();
    }

    /**
     * Borders in the given color with a gray fill, for a user who may not rate. Touches still
     * reach the listeners, which decide what the user is told.
     */
    public void setColorForAttendeeNotLoggedIn(int color) {
        borderPaint.setColor(color);
        fillPaint.setColor(Color.LTGRAY);
        invalidate();
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.ratingListener = listener;
    }

    /**
     * Kept here and called from onTouchEvent when the finger is lifted, since the view handles its
     * touches itself.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the stars are 64px with 8px gaps, so the bar asks for 5*64 + 4*8 = 352px
        // plus padding.
        int desiredWidth = Math.round(NUMBER_OF_STARS * starSize + (NUMBER_OF_STARS - 1) * starSpacing)
                + getPaddingLeft() + getPaddingRight();
        int desiredHeight = Math.round(starSize) + getPaddingTop() + getPaddingBottom();
        // An exact or smaller size from the parent wins. The stars are not scaled, so a narrow
        // width cuts off the last ones.
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpacing);
            buildStar(left, top);

            // The share of this star that the rating covers: 0, 0.5 or 1.
            float filled = Math.max(0f, Math.min(1f, rating - i));
            if (filled > 0f) {
                canvas.save();
                // Clipping to the covered width gives a half star its left half only; the border
                // is then drawn whole over it.
                canvas.clipRect(left, top, left + starSize * filled, top + starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(starPath, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unconsumed, the touch goes to the parent and neither listener runs.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Saved on DOWN only, so CANCEL goes back to the rating from before the whole
                // gesture, not to the last move.
                ratingBeforeTouch = rating;
                // The stars follow the finger at once, but the listeners hear nothing until
                // ACTION_UP.
                setRating(ratingAt(event.getX()));
                return true;
            case MotionEvent.ACTION_MOVE:
                setRating(ratingAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                setRating(ratingAt(event.getX()));
                // Both listeners run with the rating already set at the lift point, and the view
                // keeps it unless a listener calls setRating.
                if (clickListener != null) {
                    clickListener.onClick(this);
                }
                if (ratingListener != null) {
                    ratingListener.onRatingChanged(this, rating, true);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A parent such as a ScrollView took the gesture, so nothing was rated.
                setRating(ratingBeforeTouch);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Rounds up to the next half star, so touching any part of a star counts it in.
     */
    private float ratingAt(float x) {
        float position = x - getPaddingLeft();
        // At density 2 with no padding, x=100 gives star 1, inside 28, part 0.4375; ceil to 0.5
        // makes the rating 1.5. A touch in the gap after a star counts that star fully; x left of
        // the padding gives 0.
        int star = (int) (position / (starSize + starSpacing));
        float inside = position - star * (starSize + starSpacing);
        float part = Math.min(1f, Math.max(0f, inside / starSize));
        float value = star + (float) Math.ceil(part / STEP_SIZE) * STEP_SIZE;
        return normalize(value);
    }

    private float normalize(float value) {
        // Rounds to the nearest half, so 3.3 becomes 3.5 and 3.2 becomes 3.0, then clamps, so 7
        // gives 5 and -1 gives 0.
        float rounded = Math.round(value / STEP_SIZE) * STEP_SIZE;
        return Math.max(0f, Math.min(NUMBER_OF_STARS, rounded));
    }

    /**
     * A five-pointed star inscribed in the starSize square at left, top.
     */
    private void buildStar(float left, float top) {
        starPath.reset();
        float half = starSize / 2f;
        float centerX = left + half;
        float centerY = top + half;
        // Reduced by the stroke width so the border stays inside the starSize square.
        float outer = half - borderPaint.getStrokeWidth();
        // Inner corners sit at 40% of the outer radius.
        float inner = outer * 0.4f;
        for (int point = 0; point < 10; point++) {
            float radius = point % 2 == 0 ? outer : inner;
            // Ten points 36 degrees apart, starting straight up at -90 and alternating outer tips
            // with inner corners.
            double angle = Math.toRadians(-90 + point * 36);
            float x = centerX + (float) (radius * Math.cos(angle));
            float y = centerY + (float) (radius * Math.sin(angle));
            if (point == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
