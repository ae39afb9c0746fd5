/*
 * Cuts a fixed number of rows off the top and bottom of an image for the Coil loader, keeping the
 * full width. The cache key, equals and hashCode all depend on top and bottom, so two crops with
 * the same margins are interchangeable.
 */
package app.transform;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import coil.transform.Transformation;

public final class CropTransformation implements Transformation {
    public final int top;
    public final int bottom;

    public CropTransformation(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    public boolean equals(Object other) {
        return other instanceof CropTransformation
                && ((CropTransformation) other).top == this.top
                && ((CropTransformation) other).bottom == this.bottom;
    }

    public int hashCode() {
        return (CropTransformation.class.hashCode() * 31 + this.top) * 31 + this.bottom;
    }

    @Override
    public String getCacheKey() {
        return CropTransformation.class.getName() + "-" + this.top + "-" + this.bottom;
    }

    public String toString() {
        // Gives only the simple class name, or an empty string when Kotlin reflection returns
        // none; the margins are not included.
        String simpleName = Reflection.getOrCreateKotlinClass(CropTransformation.class).getSimpleName();
        return simpleName == null ? "" : simpleName;
    }

    @Override
    public Object transform(Bitmap input, coil.size.Size size, kotlin.coroutines.Continuation<? super Bitmap> continuation) {
        Paint paint = new Paint(3);
        int width = input.getWidth();
        // A 100-pixel-high input with top 10 and bottom 20 gives 70 rows. Margins that add up to
        // the full height or more give 0 or less, which Bitmap.createBitmap rejects.
        int height = (input.getHeight() - this.top) - this.bottom;
        Bitmap.Config config = input.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(width, height, config)");
        // Shift the source up so the top rows fall outside the new bitmap
        new Canvas(bitmap).drawBitmap(input, 0.0f, -(float) this.top, paint);
        return bitmap;
    }
}
