/*
 * Turns touch events on an ImageView into a transform matrix. The base matrix fits the drawable
 * into the view, and the supplementary matrix holds the user's zoom and pan. Gestures change the
 * supplementary matrix and then call apply, which pulls the picture back inside the view and sets
 * base followed by supplementary as the image matrix. update resets both whenever the drawable or
 * view size changes. The scale type is forced to MATRIX and the touch listener replaced, so the
 * attacher takes every touch on the view.
 */
package org.dalvonia.viewlibrary.photoView;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch zoom, drag and double-tap zoom for an ImageView; a single tap on the picture is reported
 * with its position as fractions of the picture's width and height.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    /**
     * Zoom is bounded between 1, the fitted size, and this value, measured on the supplementary
     * matrix only.
     */
    private static final float MAX_SCALE = 3f;
    /**
     * Double tap toggles between this scale and the fitted size.
     */
    private static final float MID_SCALE = 2f;

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * User zoom and pan, applied after the base fit; its X scale is what getScale reports.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Scratch matrix for the combined transform, also the one handed to the view.
     */
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Reused result of getDisplayRect; its contents change on every call.
     */
    private final RectF mRect = new RectF();
    private final float[] mValues = new float[9];
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Allows a step only if it moves toward the range: at the maximum only shrinking,
                // at 1 only growing.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > 1f || factor > 1f)) {
                    // Clamps the step so the result stays within 1..MAX_SCALE; e.g. at scale 2.5 a
                    // factor of 1.5 is cut to 3/2.5 = 1.2.
                    factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
                    mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    apply();
                }
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // A pinch also produces scroll events; ignoring them here keeps a pinch from
                // panning the picture as well.
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // The distances are old minus new position, so negating them moves the picture
                // with the finger; apply then clamps it to the edges.
                mSuppMatrix.postTranslate(-dx, -dy);
                apply();
                if (mImageView.getParent() != null) {
                    // While zoomed in, the parent is kept from taking the drag; the 1.01 margin
                    // absorbs float error at the fitted scale.
                    mImageView.getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below the mid scale it zooms to 2, otherwise back to 1; e.g. at 2.5 the factor
                // is 1/2.5 = 0.4, about the tap point.
                float target = getScale() < MID_SCALE ? MID_SCALE : 1f;
                float factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // Reports fractions 0..1 from the displayed picture's left and top edges; taps
                    // outside the picture are not reported.
                    mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                }
                return true;
            }
        });
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /** Fits the current drawable to the view again, zoom reset. */
    public void update() {
        Drawable d = mImageView.getDrawable();
        // Space inside the padding; before the first layout it is zero or less and the fit is
        // skipped.
        int vw = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int vh = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        // Without a drawable, a laid-out view or a known intrinsic size, the base stays identity;
        // the layout listener calls update again once a size arrives.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // CENTER keeps the aspect ratio and centres; e.g. a 400x200 picture in a 200x200 area
            // scales by 0.5 to 200x100, 50 down from the top.
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private float getScale() {
        mSuppMatrix.getValues(mValues);
        // Scaling is always uniform here, so the X scale alone is the zoom; pan entries do not
        // affect it.
        return mValues[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        // Drawable bounds mapped through base then supplementary give where the picture sits in
        // view coordinates.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.mapRect(mRect);
        return mRect;
    }

    /** Keeps the picture inside the view (centred where it is smaller) and shows it. */
    private void apply() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float vw = mImageView.getWidth(), vh = mImageView.getHeight(), dx = 0, dy = 0;
            // Per axis, a picture no larger than the view is centred, and a larger one is shifted
            // so no gap shows at either edge.
            if (rect.height() <= vh) {
                dy = (vh - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < vh) {
                dy = vh - rect.bottom;
            }
            if (rect.width() <= vw) {
                dx = (vw - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < vw) {
                dx = vw - rect.right;
            }
            // The correction goes into the supplementary matrix, so it persists and later gestures
            // start from the clamped position.
            mSuppMatrix.postTranslate(dx, dy);
        }
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Consuming every event keeps the whole gesture stream going to both detectors; the view's
        // own click handling is bypassed.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a size change refits; a move without resizing keeps the current zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }
}
