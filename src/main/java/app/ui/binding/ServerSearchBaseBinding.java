/*
 * Holds typed references to the server search screen's buttons, search field, icons, empty-state
 * layout, list and texts, for a subclass that maps them from an inflated layout. It observes no
 * fields, so it passes a local-field count of zero.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ServerSearchBaseBinding extends ViewDataBinding {

    /**
     * Both connect buttons share a type, so only argument order tells them apart.
     */
    public final MaterialButton buttonConnectToFastest;
    public final MaterialButton buttonConnectToNearest;
    public final AppCompatEditText editSearch;
    public final AppCompatImageView imageClearText;
    public final AppCompatImageView imageSearch;
    public final LinearLayoutCompat layoutEmpty;
    public final RecyclerView recyclerContent;
    public final AppCompatTextView textCurrentLoad;
    public final AppCompatTextView textTitleStaticServer;

    /**
     * Arguments are assigned by position. Pairs of MaterialButton, AppCompatImageView and
     * AppCompatTextView share types, so a swapped pair compiles but wires the wrong view.
     */
    public ServerSearchBaseBinding(Object bindingComponent, View view, MaterialButton buttonConnectToFastest, MaterialButton buttonConnectToNearest, AppCompatEditText editSearch, AppCompatImageView imageClearText, AppCompatImageView imageSearch, LinearLayoutCompat layoutEmpty, RecyclerView recyclerContent, AppCompatTextView textCurrentLoad, AppCompatTextView textTitleStaticServer) {
        super(bindingComponent, view, 0);
        this.buttonConnectToFastest = buttonConnectToFastest;
        this.buttonConnectToNearest = buttonConnectToNearest;
        this.editSearch = editSearch;
        this.imageClearText = imageClearText;
        this.imageSearch = imageSearch;
        this.layoutEmpty = layoutEmpty;
        this.recyclerContent = recyclerContent;
        this.textCurrentLoad = textCurrentLoad;
        this.textTitleStaticServer = textTitleStaticServer;
    }
}
