/*
 * Exposes the arrow and country images and the country and city-count texts of a country item as
 * final fields, which the subclass constructor sets once.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CountryItemBindingBase extends ViewDataBinding {

    public static final int DEFAULT_INCLUDE_ID = 0;

    public final AppCompatImageView imageArrow;
    public final AppCompatImageView imageCountry;
    public final AppCompatTextView textCountry;
    public final AppCompatTextView textNumberCity;

    /**
     * Parameters arrive in field order, not slot order, so callers must map slot numbers to these
     * positions.
     */
    public CountryItemBindingBase(Object _bindingComponent, View _root, AppCompatImageView imageArrow, AppCompatImageView imageCountry, AppCompatTextView textCountry, AppCompatTextView textNumberCity) {
        super(_bindingComponent, _root, DEFAULT_INCLUDE_ID);
        this.imageArrow = imageArrow;
        this.imageCountry = imageCountry;
        this.textCountry = textCountry;
        this.textNumberCity = textNumberCity;
    }

}
