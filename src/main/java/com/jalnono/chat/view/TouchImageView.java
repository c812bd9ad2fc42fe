package com.jalnono.chat.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that zooms with two fingers or a double tap and pans with one finger while zoomed.
 * At normal size it shows the image fitted and centered, and leaves horizontal swipes to a parent
 * ViewPager.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    private final Matrix imageMatrix = new Matrix();
    private final RectF imageRect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    /**
     * Zoom relative to the fitted image; 1 is the fitted size.
     */
    private float zoom = MIN_ZOOM;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom > MIN_ZOOM) {
                    imageMatrix.postTranslate(-distanceX, -distanceY);
                    fixTranslation();
                    setImageMatrix(imageMatrix);
                    // distanceX > 0 means the finger moved left, so the check is direction 1. A
                    // pinch in progress is never handed to the pager.
                    if (distanceX != 0 && !scaleDetector.isInProgress() && getParent() != null
                            && !canScrollHorizontally(distanceX > 0 ? 1 : -1)) {
                        // The edge is showing in the swipe direction, so the pager may take over.
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoom > MIN_ZOOM) {
                    // A double tap toggles: any zoom goes back to fitted, and fitted goes to
                    // DOUBLE_TAP_ZOOM around the tap.
                    resetZoom();
                } else {
                    zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image always starts fitted; any previous zoom is dropped.
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so a resize refits and loses the zoom.
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector goes first, so isInProgress is current when onScroll runs for the
        // same event.
        scaleDetector.onTouchEvent(event);
        if (zoom > MIN_ZOOM && getParent() != null) {
            // While zoomed, the finger pans the image rather than swiping the pager, until an edge shows.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        // Always true, so this view receives the rest of every gesture, at any zoom.
        return true;
    }

    /**
     * Lets a ViewPager swipe only when the image is not zoomed or its edge is already showing.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        // At zoom 1 the image fits inside the view, so nothing is hidden and the pager may take
        // every swipe.
        if (zoom <= MIN_ZOOM || !currentImageRect()) {
            return false;
        }
        if (direction < 0) {
            // A negative left means part of the image lies off-screen on the left.
            return imageRect.left < 0;
        }
        return imageRect.right > getWidth();
    }

    /**
     * Back to the image fitted and centered in the view, as with scaleType fitCenter.
     */
    private void resetZoom() {
        // Set before the early return, so a view without a size still reads as unzoomed, and
        // zoomBy stays off because the scale type is FIT_CENTER.
        zoom = MIN_ZOOM;
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            // Without a size to fit, the view's own scale type draws the image.
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF target = new RectF(0, 0, getWidth(), getHeight());
        imageMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(imageMatrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Only resetZoom switches to MATRIX, and only once the view and drawable both have a size.
        // Before that, imageMatrix holds no fitted image to zoom.
        if (getScaleType() != ScaleType.MATRIX) {
            return;
        }
        // Clamp first, then take the factor that was actually applied. At zoom 3 a pinch factor of
        // 2 gives newZoom 4 and factor 4/3, so the matrix stops at MAX_ZOOM. At zoom 1, pinching
        // in gives factor 1 and leaves the matrix unchanged.
        float newZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * factor));
        factor = newZoom / zoom;
        zoom = newZoom;
        imageMatrix.postScale(factor, factor, focusX, focusY);
        fixTranslation();
        setImageMatrix(imageMatrix);
    }

    /**
     * Keeps the image from leaving a gap at an edge: an image smaller than the view is centered,
     * a larger one must cover it.
     */
    private void fixTranslation() {
        if (!currentImageRect()) {
            return;
        }
        float dx = correction(imageRect.left, imageRect.right, getWidth());
        float dy = correction(imageRect.top, imageRect.bottom, getHeight());
        imageMatrix.postTranslate(dx, dy);
    }

    /**
     * Shift along one axis that closes any gap. View 480, image 300 from 0 to 300: returns 90,
     * centering it at 90..390. Image 0..960 moved to 20..980: returns -20.
     */
    private static float correction(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    /**
     * Fills imageRect with the image's bounds on screen; false when there is no image.
     */
    private boolean currentImageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return false;
        }
        imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(imageRect);
        return true;
    }
}
