/*
 * Abstract base for the main screen binding that keeps final references to its setting rows, text
 * labels, images, layouts, groups, loading view, action button and divider. Each reference is
 * handed in once through the constructor and never reassigned. A subclass must therefore map every
 * view from its layout and pass it in constructor order. Callers then reach the views directly
 * through these public fields, and no data objects are observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalmenex.client.android.ui.views.ButtonSetting;
import com.zalmenex.client.android.ui.views.LoadingLayout;

public abstract class MainScreenBinding extends ViewDataBinding {

    /**
     * Seven ButtonSetting rows are held: settingTop and settingFirst through settingSixth.
     */
    public final ButtonSetting settingTop;

    public final AppCompatTextView textTop;

    public final AppCompatTextView textBottom;

    public final ButtonSetting settingFirst;

    public final ButtonSetting settingSecond;

    public final ButtonSetting settingThird;

    public final ButtonSetting settingFourth;

    public final AppCompatTextView textLabelOne;

    public final AppCompatTextView textLabelTwo;

    public final ButtonSetting settingFifth;

    /**
     * A ConstraintLayout Group, so setting its visibility changes every view it references at
     * once; groupSecond works the same way for its own views.
     */
    public final Group groupFirst;

    public final Group groupSecond;

    public final ImageView imageFirst;

    /**
     * The only image held as AppCompatImageView; the other three are plain ImageView.
     */
    public final AppCompatImageView imageSecond;

    public final ImageView imageThird;

    public final ImageView imageFourth;

    public final LinearLayoutCompat layoutFirst;

    public final LinearLayoutCompat layoutSecond;

    /**
     * layoutThird is a plain LinearLayout, while layoutFirst and layoutSecond are
     * LinearLayoutCompat.
     */
    public final LinearLayout layoutThird;

    public final LoadingLayout loadingLayout;

    public final ButtonSetting settingSixth;

    public final AppCompatTextView textOne;

    public final AppCompatTextView textTwo;

    public final AppCompatTextView textThree;

    public final MaterialButton actionButton;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View divider;

    public final RelativeLayout rootLayout;

    /**
     * Takes 27 views in a fixed order. Because several share a type, swapping two same-typed
     * arguments still compiles but binds the wrong view, so keep the order aligned with the
     * subclass call.
     */
    public MainScreenBinding(Object bindingComponent, View root,
                             ButtonSetting settingTop,
                             AppCompatTextView textTop,
                             AppCompatTextView textBottom,
                             ButtonSetting settingFirst,
                             ButtonSetting settingSecond,
                             ButtonSetting settingThird,
                             ButtonSetting settingFourth,
                             AppCompatTextView textLabelOne,
                             AppCompatTextView textLabelTwo,
                             ButtonSetting settingFifth, Group groupFirst,
                             Group groupSecond, ImageView imageFirst,
                             AppCompatImageView imageSecond,
                             ImageView imageThird, ImageView imageFourth,
                             LinearLayoutCompat layoutFirst,
                             LinearLayoutCompat layoutSecond,
                             LinearLayout layoutThird,
                             LoadingLayout loadingLayout,
                             ButtonSetting settingSixth,
                             AppCompatTextView textOne,
                             AppCompatTextView textTwo,
                             AppCompatTextView textThree,
                             MaterialButton actionButton, View divider,
                             RelativeLayout rootLayout) {
        // The 0 is the count of observable local fields, so the library registers no listeners for
        // this binding.
        super(bindingComponent, root, 0);
        this.settingTop = settingTop;
        this.textTop = textTop;
        this.textBottom = textBottom;
        this.settingFirst = settingFirst;
        this.settingSecond = settingSecond;
        this.settingThird = settingThird;
        this.settingFourth = settingFourth;
        this.textLabelOne = textLabelOne;
        this.textLabelTwo = textLabelTwo;
        this.settingFifth = settingFifth;
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.loadingLayout = loadingLayout;
        this.settingSixth = settingSixth;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.actionButton = actionButton;
        this.divider = divider;
        this.rootLayout = rootLayout;
    }

}
