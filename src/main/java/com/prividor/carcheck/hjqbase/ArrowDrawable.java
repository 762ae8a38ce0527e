/*
 * Draws a filled rounded rectangle with a triangular arrow on one side, optionally with a blurred
 * shadow. The Builder collects orientation, arrow position, shadow size and fill color. apply
 * creates the drawable, installs it as a view's background and widens the view's padding.
 * onBoundsChange rebuilds the whole outline into one cached Path whenever the bounds change, and
 * draw only fills that path with the shared Paint.
 */
package com.prividor.carcheck.hjqbase;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 带箭头背景的 Drawable（气泡背景）
 */
public final class ArrowDrawable extends Drawable {

    private final Builder mBuilder;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    private ArrowDrawable(Builder builder) {
        mBuilder = builder;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(builder.mBackgroundColor);
        // The shadow layer is added only for a positive size; with size 0 there is no blur and no
        // inset for it.
        if (builder.mShadowSize > 0) {
            mPaint.setShadowLayer(builder.mShadowSize, 0, 0, builder.mShadowColor);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int shadow = mBuilder.mShadowSize;
        int arrow = mBuilder.mArrowHeight;
        // Insets the bounds by the shadow size on every side so the blur fits inside, then the
        // switch trims the arrow height off the side the arrow points to. Any orientation other
        // than LEFT, RIGHT or BOTTOM is treated as TOP. Example: bounds 0..100 by 0..60, shadow 4,
        // arrow 12, TOP gives a body with left 4, right 96, top 16 and bottom 56.
        RectF body = new RectF(bounds.left + shadow, bounds.top + shadow,
                bounds.right - shadow, bounds.bottom - shadow);
        switch (mBuilder.mArrowOrientation) {
            case Gravity.LEFT:
                body.left += arrow;
                break;
            case Gravity.RIGHT:
                body.right -= arrow;
                break;
            case Gravity.BOTTOM:
                body.bottom -= arrow;
                break;
            default:
                body.top += arrow;
                break;
        }
        mPath.reset();
        mPath.addRoundRect(body, mBuilder.mRadius, mBuilder.mRadius, Path.Direction.CW);

        // 箭头的中心点
        boolean vertical = mBuilder.mArrowOrientation == Gravity.LEFT || mBuilder.mArrowOrientation == Gravity.RIGHT;
        // For left or right arrows the center slides along the body's vertical edge; otherwise it
        // slides along the horizontal edge.
        float start = vertical ? body.top : body.left;
        float end = vertical ? body.bottom : body.right;
        float center;
        // LEFT or TOP gravity places the center radius plus arrow height from the start, so the
        // triangle clears the rounded corner. RIGHT or BOTTOM mirrors this from the end, and any
        // other value, including the default CENTER, takes the midpoint. Example: start 4, end 96,
        // radius 8, arrow 12 gives 24 for LEFT and 50 for CENTER.
        switch (mBuilder.mArrowGravity) {
            case Gravity.LEFT:
            case Gravity.TOP:
                center = start + mBuilder.mRadius + arrow;
                break;
            case Gravity.RIGHT:
            case Gravity.BOTTOM:
                center = end - mBuilder.mRadius - arrow;
                break;
            default:
                center = (start + end) / 2;
                break;
        }
        // The triangle's base is twice the arrow height, centered on center along the body edge,
        // and its tip sits arrow pixels outside that edge, in the strip trimmed off above. The
        // default branch again means TOP.
        Path arrowPath = new Path();
        switch (mBuilder.mArrowOrientation) {
            case Gravity.LEFT:
                arrowPath.moveTo(body.left, center - arrow);
                arrowPath.lineTo(body.left - arrow, center);
                arrowPath.lineTo(body.left, center + arrow);
                break;
            case Gravity.RIGHT:
                arrowPath.moveTo(body.right, center - arrow);
                arrowPath.lineTo(body.right + arrow, center);
                arrowPath.lineTo(body.right, center + arrow);
                break;
            case Gravity.BOTTOM:
                arrowPath.moveTo(center - arrow, body.bottom);
                arrowPath.lineTo(center, body.bottom + arrow);
                arrowPath.lineTo(center + arrow, body.bottom);
                break;
            default:
                arrowPath.moveTo(center - arrow, body.top);
                arrowPath.lineTo(center, body.top - arrow);
                arrowPath.lineTo(center + arrow, body.top);
                break;
        }
        arrowPath.close();
        // Adding the triangle to the same path lets one drawPath fill body and arrow together
        // under a single shadow.
        mPath.addPath(arrowPath);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners, the space beside the arrow and the
        // shadow all leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    public static final class Builder {

        /**
         * The shadow color only matters once setShadowSize gives a positive size.
         */
        private int mArrowOrientation = Gravity.TOP;
        private int mArrowGravity = Gravity.CENTER;
        private int mArrowHeight;
        private int mRadius;
        private int mShadowSize;
        private int mShadowColor = 0x33000000;
        private int mBackgroundColor = 0xFFFFFFFF;

        public Builder(Context context) {
            // Arrow height and corner radius are 6 dp and 4 dp converted to pixels and truncated.
            // For example, density 3 gives 18 px and 12 px. No setter changes them.
            float density = context.getResources().getDisplayMetrics().density;
            mArrowHeight = (int) (6 * density);
            mRadius = (int) (4 * density);
        }

        /**
         * 箭头所在的方向
         */
        public Builder setArrowOrientation(int orientation) {
            mArrowOrientation = orientation;
            return this;
        }

        /**
         * 箭头在该方向上的位置
         */
        public Builder setArrowGravity(int gravity) {
            mArrowGravity = gravity;
            return this;
        }

        /**
         * Size in pixels; onBoundsChange insets the body by it on every side, and apply adds it to
         * all four paddings.
         */
        public Builder setShadowSize(int size) {
            mShadowSize = size;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            mBackgroundColor = color;
            return this;
        }

        /**
         * 设置为 View 的背景，并为箭头和阴影留出内边距
         */
        public ArrowDrawable apply(View view) {
            // The drawable keeps this Builder by reference, so setter calls made after apply
            // change the geometry at the next bounds change but not the paint color or shadow
            // fixed in the constructor.
            ArrowDrawable drawable = new ArrowDrawable(this);
            // 阴影需要关闭硬件加速才能绘制
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            view.setBackground(drawable);
            // Padding grows by the shadow size on every side and by the arrow height only on the
            // arrow's side, matching how onBoundsChange shrinks the body so content stays inside
            // the bubble. It is added to the existing padding, so applying twice adds it twice.
            int padding = mShadowSize;
            view.setPadding(view.getPaddingLeft() + padding + (mArrowOrientation == Gravity.LEFT ? mArrowHeight : 0),
                    view.getPaddingTop() + padding + (mArrowOrientation == Gravity.TOP ? mArrowHeight : 0),
                    view.getPaddingRight() + padding + (mArrowOrientation == Gravity.RIGHT ? mArrowHeight : 0),
                    view.getPaddingBottom() + padding + (mArrowOrientation == Gravity.BOTTOM ? mArrowHeight : 0));
            return drawable;
        }
    }
}
