/*
 * Reacts to a tapped country in the auto-connect settings. When the country has cities, it shows
 * the keyboard on the binding's inputText field. It then posts an IndexedRunnable, built with 4,
 * the fragment and the country, to run later on that field.
 */
package com.zalmenex.client.android.ui.setting.autoconnect;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.SettingsBindingBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.model.CountryItem;

import app.tasks.IndexedRunnable;

import util.LazyUtils;

public final class AutoConnectSearchFocusHandler extends Lambda implements Function1 {
    public final SettingsAutoConnectFragment fragment;

    @Override
    public final Object invoke(Object item) {
        CountryItem countryItem = (CountryItem) item;
        Intrinsics.checkNotNullParameter(countryItem, "it");
        // A country with numOfCity of 0 leaves the screen unchanged. Any other count, negative
        // included, takes this branch.
        if (countryItem.numOfCity != 0) {
            AppCompatEditText appCompatEditText = ((SettingsBindingBase) this.fragment.getBinding()).inputText;
            Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.editSearch");
            // The keyboard is requested first. Posting the runnable to the same field's message
            // queue then makes it run after the current UI work rather than inline.
            LazyUtils.showKeyboard(appCompatEditText);
            ((SettingsBindingBase) this.fragment.getBinding()).inputText.post(new IndexedRunnable(4, this.fragment, countryItem));
        }
        return Unit.INSTANCE;
    }

    public AutoConnectSearchFocusHandler(SettingsAutoConnectFragment settingsAutoConnectFragment) {
        super(1);
        this.fragment = settingsAutoConnectFragment;
    }
}
