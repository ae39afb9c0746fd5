/*
 * Abstract binding for a server item layout, holding its name and IP address text views and its
 * active and delete images in final fields set once by the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ServerItemBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;

    public final AppCompatImageView imageActive;

    public final AppCompatImageView imageDelete;

    public final AppCompatTextView textIpAddress;

    public final AppCompatTextView textName;

    public ServerItemBaseBinding(Object bindingComponent, View root, AppCompatImageView imageActive, AppCompatImageView imageDelete, AppCompatTextView textIpAddress, AppCompatTextView textName) {
        // No observed local fields are reserved by this base.
        super(bindingComponent, root, 0);
        this.imageActive = imageActive;
        this.imageDelete = imageDelete;
        this.textIpAddress = textIpAddress;
        this.textName = textName;
    }

}
