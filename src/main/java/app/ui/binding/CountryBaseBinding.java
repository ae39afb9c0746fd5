/*
 * Abstract base holding the city and country text views of a row binding; it passes 0 to the
 * library constructor, so no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CountryBaseBinding extends ViewDataBinding {

    /**
     * A constant fixed at 0 by the static block below.
     */
    public static final int DEFAULT_VALUE;

    public final AppCompatTextView textCity;

    public final AppCompatTextView textCountryOf;

    static {
        DEFAULT_VALUE = 0;
    }

    public CountryBaseBinding(Object bindingComponent,
                              View root,
                              AppCompatTextView textCity,
                              AppCompatTextView textCountryOf) {
        super(bindingComponent, root, 0);
        this.textCity = textCity;
        this.textCountryOf = textCountryOf;
    }

}
