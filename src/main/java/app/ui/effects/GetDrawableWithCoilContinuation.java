/*
 * Holds the resumption state, a result and a label, for getDrawableWithCoil.
 */
package app.ui.effects;

@ub.e_2(c = "com.zalmenex.client.android.extensions.ContextExtensionsKt", f = "ContextExtensions.kt", l = 94, m = "getDrawableWithCoil")
public final class GetDrawableWithCoilContinuation extends ub.c {
    public Object result;
    public int label;

    public GetDrawableWithCoilContinuation(sb.d_2<? super GetDrawableWithCoilContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object r(Object value) {
        this.result = value;
        // The top bit is set in label before the value is handed back to getDrawableWithCoil with
        // this object and null and false in place of its other arguments.
        this.label |= Integer.MIN_VALUE;
        return ResourceUtils.getDrawableWithCoil(null, null, false, this);
    }
}
