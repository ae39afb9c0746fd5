/*
 * Holds typed references to the server load widget's image, its two text views and its
 * ServerLoadView, for a subclass that maps them. It observes no fields, so the local-field count
 * passed up is zero.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zalmenex.client.android.ui.views.ServerLoadView;

public abstract class ServerLoadBaseBinding extends ViewDataBinding {

    public final AppCompatImageView imageServerLoad;
    public final AppCompatTextView textLoadPercent;
    public final AppCompatTextView textLoadLabel;
    public final ServerLoadView serverLoad;

    /**
     * textLoadPercent and textLoadLabel share a type, so swapping their arguments compiles but
     * binds each field to the other view.
     */
    public ServerLoadBaseBinding(Object bindingComponent, View view, AppCompatImageView imageServerLoad, AppCompatTextView textLoadPercent, AppCompatTextView textLoadLabel, ServerLoadView serverLoad) {
        super(bindingComponent, view, 0);
        this.imageServerLoad = imageServerLoad;
        this.textLoadPercent = textLoadPercent;
        this.textLoadLabel = textLoadLabel;
        this.serverLoad = serverLoad;
    }

    @SuppressWarnings("unused")
    public static final int includeIndex = 0;

}
