/*
 * Holds typed references to the country-and-city layout's views for a subclass that maps them from
 * an inflated layout. It passes a local-field count of zero to ViewDataBinding, so no observable
 * fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CountryCityBaseBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatImageView imageCountry;
    public final LinearLayout layoutCountry;
    public final RecyclerView recyclerCity;
    public final AppCompatTextView textCountry;

    /**
     * Argument order must match what the subclass passes; the five parameters have different
     * types, so a mismatched slot fails its cast at construction.
     */
    public CountryCityBaseBinding(Object bindingComponent, View view, CoordinatorLayout coordinatorLayout, AppCompatImageView imageCountry, LinearLayout layoutCountry, RecyclerView recyclerCity, AppCompatTextView textCountry) {
        super(bindingComponent, view, 0);
        this.coordinatorLayout = coordinatorLayout;
        this.imageCountry = imageCountry;
        this.layoutCountry = layoutCountry;
        this.recyclerCity = recyclerCity;
        this.textCountry = textCountry;
    }
}
