/*
 * Holds the country image and the city and country texts of a city item, and offers an inflate
 * helper that builds the binding through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmenex.client.android.R;

public abstract class CityItemBindingBase extends ViewDataBinding {

    /**
     * Value passed as the third ViewDataBinding constructor argument.
     */
    public static final int DEFAULT_INCLUDE_ID = 0;

    public final ImageView imageCountry;
    public final TextView textCity;
    public final TextView textCountry;

    public CityItemBindingBase(Object _bindingComponent, View _root, ImageView imageCountry, TextView textCity, TextView textCountry) {
        super(_bindingComponent, _root, DEFAULT_INCLUDE_ID);
        this.imageCountry = imageCountry;
        this.textCity = textCity;
        this.textCountry = textCountry;
    }

    /**
     * The result type is inferred from this method's return type, so a layout that produces a
     * binding of another class fails here with ClassCastException.
     */
    public static CityItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_tooltip, root, attachToRoot);
    }
}
