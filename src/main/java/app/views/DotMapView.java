/*
 * Draws a map of dots from a list of countries or cities and highlights the connected location.
 * For a hop connection it also draws a curved gradient line to the second location, plus entry and
 * exit markers. onSizeChanged loads dot bitmaps sized from the view height, and setupSpecs derives
 * the half-width and gap that onDraw uses to place each bitmap in one reused rectangle.
 * setCountryDots and setPlanDots swap the dot list and mode, setConnectedDot sets the connection
 * state, and onTouchEvent records where the last press landed.
 */
package app.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalmenex.client.android.R;
import com.zalmenex.client.data.model.domain.Country;
import com.zalmenex.client.data.model.domain.Dot;

import app.ui.effects.ClickDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.model.City;
import app.model.ConnectedInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DotMapView extends View {
    public static final int STABILITY;
    /**
     * Holds Country or City items depending on the mode; onDraw reads each one as a Dot.
     */
    public final ArrayList dots = new ArrayList<>();
    /**
     * True after setCountryDots and false after setPlanDots; it picks the country or city fields
     * for the start and target dots and the scale passed to setupSpecs.
     */
    public boolean countryMode = true;
    /**
     * A single rectangle reused for every bitmap: setupSpecs sizes it, and onDraw only moves it
     * and grows it for a moment.
     */
    public final RectF rect = new RectF();
    /**
     * Position of the most recent ACTION_DOWN, stored together with touchY.
     */
    public float touchX;
    public float touchY;
    public final Paint bitmapPaint;
    public Bitmap normalDotBitmap;
    public Bitmap inactiveDotBitmap;
    public Bitmap activeDotBitmap;
    public Bitmap hopActiveDotBitmap;
    public Bitmap entryBitmap;
    public Bitmap exitBitmap;
    public final Paint linePaint;
    /**
     * Start and end colours of the hop line, resolved on first use.
     */
    public final Lazy gradientColors;
    public OnDotClickListener listener;
    /**
     * Set to true whenever onDraw runs with a non-empty dot list; setDrew can reset it.
     */
    public boolean drawn;
    public boolean connected;
    public boolean hop;
    public Country connectedCountry;
    public City connectedDot;
    public Country targetCountry;
    public City targetDot;
    /**
     * Half the side of a dot square in pixels; gap is a quarter of this value.
     */
    public float halfWidth;
    public float gap;

    static {
        STABILITY = 0;
    }

    public interface OnDotClickListener {
        void onDotSelected(Dot dot);

        void onMapClicked();
    }

    public DotMapView(Context context) {
        super(context, null);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; filtering and dithering smooth bitmaps drawn at another
        // size.
        Paint paint = new Paint(1);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        this.bitmapPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        // The hop line's stroke is 2dp converted to pixels.
        paint2.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_2));
        this.linePaint = paint2;
        this.gradientColors = LazyKt.lazy(new GradientColors(this));
        setOnClickListener(new ClickDispatcher(1, this));
    }

    /**
     * Returns a size×size bitmap for a drawable resource, or null when no drawable is found. A
     * BitmapDrawable is scaled only when either side differs from size; otherwise its own bitmap
     * is returned. A BitmapDrawable without a bitmap throws IllegalArgumentException, and any
     * other drawable is rendered into a new ARGB_8888 bitmap.
     */
    public final Bitmap loadBitmap(int resId, int size) {
        Bitmap bitmap;
        Context context = getContext();
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                if (bitmapDrawable.getBitmap() != null) {
                    if (size != bitmapDrawable.getBitmap().getWidth() || size != bitmapDrawable.getBitmap().getHeight()) {
                        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), size, size, true);
                        Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(bitmap, width, height, true)");
                        bitmap = createScaledBitmap;
                    } else {
                        bitmap = bitmapDrawable.getBitmap();
                        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                    }
                } else {
                    throw new IllegalArgumentException("bitmap is null");
                }
            } else {
                // The drawable's bounds are saved and restored around rendering, so drawing into
                // the bitmap does not leave the drawable resized for its other users.
                Rect bounds = drawable.getBounds();
                Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
                int left = bounds.left;
                int top = bounds.top;
                int right = bounds.right;
                int bottom = bounds.bottom;
                Bitmap createBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, size, size);
                drawable.draw(new Canvas(createBitmap));
                drawable.setBounds(left, top, right, bottom);
                Intrinsics.checkNotNullExpressionValue(createBitmap, "bitmap");
                bitmap = createBitmap;
            }
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    // Cubic curve whose control point lies off the segment's midpoint, a quarter of its length away.
    public static Path curvedPath(Dot dot, Dot dot2) {
        Path path = new Path();
        float x = dot.getX() + ((dot2.getX() - dot.getX()) / 2.0f);
        float y = dot.getY() + ((dot2.getY() - dot.getY()) / 2.0f);
        // atan2 gives the segment's angle. Converting it to degrees, subtracting 90 and converting
        // back turns it a quarter-turn, so the control point sits perpendicular to the segment.
        // For (0,0) to (100,0) the midpoint is (50,0), angle 0 becomes -90°, and at distance 25
        // the control point is (50,-25), above the line on screen.
        double radians = Math.toRadians((Math.atan2(y - dot.getY(), x - dot.getX()) * 57.29577951308232d) - 90.0d);
        double hypot = ((double) ((float) Math.hypot((double) (dot.getX() - dot2.getX()), (double) (dot.getY() - dot2.getY())))) / 4.0d;
        float cos = (float) ((Math.cos(radians) * hypot) + ((double) x));
        float sin = (float) ((Math.sin(radians) * hypot) + ((double) y));
        path.moveTo(dot.getX(), dot.getY());
        // The first control point equals the start, so the curve bends toward the offset point
        // between the two dots.
        path.cubicTo(dot.getX(), dot.getY(), cos, sin, dot2.getX(), dot2.getY());
        return path;
    }

    /**
     * Sizes the dots from the view height: halfWidth = height / 155.08 × scale. Height 775.4 with
     * scale 1.6 gives 5 × 1.6 = 8, gap 2 and rect (-8,-8,8,8), a 16-pixel square. Before layout
     * the height is 0, so all three stay 0 until onSizeChanged calls this again.
     */
    private final void setupSpecs(float scale) {
        float height = ((float) getHeight()) / 155.08f * scale;
        this.halfWidth = height;
        this.gap = 0.25f * height;
        this.rect.set(-height, -height, height, height);
    }

    private final int[] getGradientArray() {
        return (int[]) this.gradientColors.getValue();
    }

    public final float getHalfWidth() {
        return this.halfWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With an empty dot list nothing is drawn and drawn keeps its value.
        if (!this.dots.isEmpty()) {
            this.drawn = true;
            Bitmap dotBitmap;
            // While a connection is set, all other dots use the inactive bitmap.
            if (this.connected) {
                dotBitmap = this.inactiveDotBitmap;
            } else {
                dotBitmap = this.normalDotBitmap;
            }
            if (dotBitmap != null) {
                Iterator it = this.dots.iterator();
                while (it.hasNext()) {
                    Dot dot = (Dot) it.next();
                    // Dots matching either the connected country or the connected city are skipped
                    // here, because the connected one is drawn afterward with the active bitmap.
                    if (!(dot.same(this.connectedCountry) || dot.same(this.connectedDot))) {
                        // offsetTo moves the rectangle's top-left corner and keeps its size, which
                        // centres the 2×halfWidth square on the dot.
                        this.rect.offsetTo(dot.getX() - this.halfWidth, dot.getY() - this.halfWidth);
                        if (canvas != null) {
                            canvas.drawBitmap(dotBitmap, (Rect) null, this.rect, this.bitmapPaint);
                        }
                    }
                }
            }
            Dot from;
            // The mode picks which connected field is the start: the country in country mode, the
            // city otherwise.
            if (this.countryMode) {
                from = this.connectedCountry;
            } else {
                from = this.connectedDot;
            }
            if (from != null) {
                float half = this.halfWidth;
                float inset = this.gap;
                Bitmap activeBitmap;
                if (this.hop) {
                    activeBitmap = this.hopActiveDotBitmap;
                } else {
                    activeBitmap = this.activeDotBitmap;
                }
                if (activeBitmap != null) {
                    this.rect.offsetTo(from.getX() - this.halfWidth, from.getY() - half);
                    // Grows the square by gap on each side, so the active dot is drawn larger: 16
                    // px becomes 20 px with gap 2. The matching inset afterward restores the size
                    // for the draws that follow.
                    this.rect.inset(-inset, -inset);
                    if (canvas != null) {
                        canvas.drawBitmap(activeBitmap, (Rect) null, this.rect, this.bitmapPaint);
                    }
                    this.rect.inset(inset, inset);
                }
                if (this.hop) {
                    Dot to;
                    if (this.countryMode) {
                        to = this.targetCountry;
                    } else {
                        to = this.targetDot;
                    }
                    if (to != null) {
                        // A new shader on each frame runs the gradient from the start dot to the
                        // target dot.
                        this.linePaint.setShader(new LinearGradient(from.getX(), from.getY(), to.getX(), to.getY(), getGradientArray(), (float[]) null, Shader.TileMode.CLAMP));
                        if (canvas != null) {
                            // The dot with the smaller x is passed first, so the curve bends to
                            // the same side whichever end is the start.
                            canvas.drawPath(from.getX() < to.getX() ? curvedPath(from, to) : curvedPath(to, from), this.linePaint);
                        }
                        float targetHalf = this.halfWidth;
                        float targetInset = this.gap;
                        // The target dot always uses the plain active bitmap, never the hop one.
                        Bitmap targetBitmap = this.activeDotBitmap;
                        if (targetBitmap != null) {
                            this.rect.offsetTo(to.getX() - this.halfWidth, to.getY() - targetHalf);
                            this.rect.inset(-targetInset, -targetInset);
                            if (canvas != null) {
                                canvas.drawBitmap(targetBitmap, (Rect) null, this.rect, this.bitmapPaint);
                            }
                            this.rect.inset(targetInset, targetInset);
                        }
                        float entryHalf = this.halfWidth;
                        float entryGap = this.gap;
                        // The entry marker sits above the start dot: its top moves up by
                        // 3×(halfWidth+gap) and it grows by 2×gap on each side. With halfWidth 8
                        // and gap 2 the offset is 30, and the 16 px square becomes 24 px.
                        float entryOffset = (entryHalf + entryGap) * 3.0f;
                        float entryInset = entryGap * 2.0f;
                        Bitmap entry = this.entryBitmap;
                        if (entry != null) {
                            this.rect.offsetTo(from.getX() - this.halfWidth, from.getY() - entryOffset);
                            this.rect.inset(-entryInset, -entryInset);
                            if (canvas != null) {
                                canvas.drawBitmap(entry, (Rect) null, this.rect, this.bitmapPaint);
                            }
                            this.rect.inset(entryInset, entryInset);
                        }
                        float exitHalf = this.halfWidth;
                        float exitGap = this.gap;
                        float exitOffset = (exitHalf + exitGap) * 3.0f;
                        float exitInset = exitGap * 2.0f;
                        Bitmap exit = this.exitBitmap;
                        if (exit != null) {
                            // The exit marker is placed above the target dot in the same way.
                            this.rect.offsetTo(to.getX() - this.halfWidth, to.getY() - exitOffset);
                            this.rect.inset(-exitInset, -exitInset);
                            if (canvas != null) {
                                canvas.drawBitmap(exit, (Rect) null, this.rect, this.bitmapPaint);
                            }
                            this.rect.inset(exitInset, exitInset);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Bitmap side from the current height: 775.4 / 155.08 = 5, then × 1.2 × 2.2 × 2 = 26.4,
        // rounded to 26 px. drawBitmap scales each bitmap into rect, so this side can differ from
        // the drawn square.
        float size = ((float) getHeight()) / 155.08f * 1.2f * 2.2f * 2;
        if (Float.isNaN(size)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        int round = Math.round(size);
        this.normalDotBitmap = loadBitmap(R.drawable.ic_node_new, round);
        this.inactiveDotBitmap = loadBitmap(R.drawable.ic_node_inactive_new, round);
        this.activeDotBitmap = loadBitmap(R.drawable.ic_node_active_new, round);
        this.hopActiveDotBitmap = loadBitmap(R.drawable.ic_node_hop_active_new, round);
        this.entryBitmap = loadBitmap(R.drawable.bg_location_entry, round);
        this.exitBitmap = loadBitmap(R.drawable.bg_location_exit, round);
        // Re-derives halfWidth and gap with the current mode's scale now that the height is known.
        setupSpecs(this.countryMode ? 1.6f : 1.2f);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean z = false;
        // Action 0 is MotionEvent.ACTION_DOWN; only presses update the stored position.
        if (motionEvent != null && motionEvent.getAction() == 0) {
            z = true;
        }
        if (z) {
            this.touchX = motionEvent.getX();
            this.touchY = motionEvent.getY();
        }
        // Passing the event on to the default handling lets the click listener still fire.
        return super.onTouchEvent(motionEvent);
    }

    /**
     * A null argument clears the connected and hop flags and all four locations; a non-null one
     * copies its start and hop locations.
     */
    public final void setConnectedDot(ConnectedInfo connectedInfo) {
        boolean z;
        boolean z2 = false;
        if (connectedInfo != null) {
            z = true;
        } else {
            z = false;
        }
        this.connected = z;
        if (connectedInfo != null) {
            z2 = connectedInfo.isHop;
        }
        this.hop = z2;
        this.connectedCountry = connectedInfo != null ? connectedInfo.country : null;
        this.connectedDot = connectedInfo != null ? connectedInfo.city : null;
        this.targetCountry = connectedInfo != null ? connectedInfo.hopCountry : null;
        this.targetDot = connectedInfo != null ? connectedInfo.hopCity : null;
    }

    public final void setCountryDots(List<Country> list) {
        Intrinsics.checkNotNullParameter(list, "dots");
        this.countryMode = true;
        // Applies the country scale at once, replaces the list instead of merging into it, then
        // requests a redraw.
        setupSpecs(1.6f);
        this.dots.clear();
        this.dots.addAll(list);
        invalidate();
    }

    public final void setDrew(boolean z) {
        this.drawn = z;
    }

    public final void setOnDotClickListener(OnDotClickListener onDotClickListener) {
        Intrinsics.checkNotNullParameter(onDotClickListener, "listener");
        this.listener = onDotClickListener;
    }

    public final void setPlanDots(List<City> list) {
        Intrinsics.checkNotNullParameter(list, "dots");
        this.countryMode = false;
        // City scale 1.2 gives smaller dots than the 1.6 used in country mode.
        setupSpecs(1.2f);
        this.dots.clear();
        this.dots.addAll(list);
        invalidate();
    }
}
