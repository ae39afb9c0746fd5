/*
 * Blurs an image for the Coil loader by first shrinking it by the sampling factor and then running
 * RenderScript's intrinsic blur on the smaller copy. The radius is fixed at 8 and sampling at 2,
 * so the returned bitmap is half the input's size in each direction. getCacheKey, equals and
 * hashCode all read radius and sampling. equals and hashCode also compare the context, which the
 * cache key leaves out.
 */
package app.transform;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import coil.transform.Transformation;

public final class BlurTransformation implements Transformation {
    public final Context context;
    public final float radius;
    public final float sampling;

    public BlurTransformation(Context context) {
        this.context = context;
        this.radius = 8.0f;
        this.sampling = 2.0f;
        boolean inRange = false;
        // The radius must lie in 0 to 25; the upper limit matches what
        // ScriptIntrinsicBlur.setRadius accepts, and the fixed 8 falls inside it.
        if (8.0f >= 0.0f && 8.0f <= 25.0f) {
            inRange = true;
        }
        if (!inRange) {
            throw new IllegalArgumentException("radius must be in [0, 25].".toString());
        }
    }

    @Override
    public String getCacheKey() {
        // With the fixed values this yields app.transform.BlurTransformation-8.0-2.0.
        return BlurTransformation.class.getName() + '-' + this.radius + '-' + this.sampling;
    }

    @Override
    public Object transform(Bitmap input, coil.size.Size size, kotlin.coroutines.Continuation<? super Bitmap> continuation) {
        // Flags 3 enable anti-aliasing and bitmap filtering, which smooths the downscale.
        Paint paint = new Paint(3);
        // The int cast truncates. A 101x51 input gives a 50x25 bitmap, and any side under 2 pixels
        // gives 0, which Bitmap.createBitmap rejects with IllegalArgumentException.
        int width = (int) (input.getWidth() / this.sampling);
        int height = (int) (input.getHeight() / this.sampling);
        Bitmap.Config config = input.getConfig();
        // A bitmap with no known config falls back to ARGB_8888, the four-byte layout that
        // Element.U8_4 below expects.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap scaledBitmap = Bitmap.createBitmap(width, height, config);
        Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createBitmap(width, height, config)");
        Canvas canvas = new Canvas(scaledBitmap);
        float f = 1 / this.sampling;
        // Scaling by 1/sampling lets a drawBitmap at the origin fit the whole input into the
        // smaller bitmap.
        canvas.scale(f, f);
        canvas.drawBitmap(input, 0.0f, 0.0f, paint);
        Allocation allocation = null;
        Allocation outAllocation = null;
        ScriptIntrinsicBlur theIntrinsic = null;
        RenderScript renderScript = null;
        try {
            renderScript = RenderScript.create(this.context);
            // The input allocation is backed by scaledBitmap, and copyTo later writes the blurred
            // pixels back into that same bitmap, so no third bitmap is needed.
            allocation = Allocation.createFromBitmap(renderScript, scaledBitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            outAllocation = Allocation.createTyped(renderScript, allocation.getType());
            theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            theIntrinsic.setRadius(this.radius);
            theIntrinsic.setInput(allocation);
            theIntrinsic.forEach(outAllocation);
            outAllocation.copyTo(scaledBitmap);
        } catch (Throwable th) {
            // Release whatever was created before the failure
            if (renderScript != null) {
                renderScript.destroy();
            }
            if (allocation != null) {
                allocation.destroy();
            }
            if (outAllocation != null) {
                outAllocation.destroy();
            }
            if (theIntrinsic != null) {
                theIntrinsic.destroy();
            }
            throw th;
        }
        if (renderScript != null) {
            renderScript.destroy();
        }
        allocation.destroy();
        outAllocation.destroy();
        theIntrinsic.destroy();
        return scaledBitmap;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof BlurTransformation) && Intrinsics.areEqual(this.context, ((BlurTransformation) other).context) && this.radius == ((BlurTransformation) other).radius && this.sampling == ((BlurTransformation) other).sampling;
    }

    public int hashCode() {
        // The same three fields feed equals, so equal objects hash alike; the value is ((context
        // hash * 31) + radius bits) * 31 + sampling bits.
        return Float.floatToIntBits(this.sampling) + ((Float.floatToIntBits(this.radius) + (this.context.hashCode() * 31)) * 31);
    }

    public String toString() {
        return "BlurTransformation(context=" + this.context + ", radius=" + this.radius + ", sampling=" + this.sampling + ')';
    }
}
