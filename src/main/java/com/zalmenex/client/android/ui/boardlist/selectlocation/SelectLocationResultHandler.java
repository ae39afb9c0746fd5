package com.zalmenex.client.android.ui.boardlist.selectlocation;

import androidx.lifecycle.SavedStateHandle;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import internal.Lambda;

import java.util.Iterator;

import kotlin.Unit;

import ktx.ModuleRegistry;

import app.model.CountryItem;

import navigation.NavBackStackEntry;
import navigation.NavGraph;

import sequences.SequencesKt;

public final class SelectLocationResultHandler extends Lambda implements Function1 {
    public final SelectLocationBottomSheet sheet;

    @Override
    public final Object invoke(Object item) {
        CountryItem countryItem = (CountryItem) item;
        Intrinsics.checkNotNullParameter(countryItem, "it");
        Intrinsics.checkNotNullParameter(this.sheet, "<this>");
        // Find the previous back stack entry: skip the current one and any navigation graphs
        Iterator iterator = CollectionsKt.reversed(ModuleRegistry.resolve(this.sheet).backQueue).iterator();
        if (iterator.hasNext()) {
            iterator.next();
        }
        Iterator entries = SequencesKt.asSequence(iterator).iterator();
        Object entry;
        do {
            if (!entries.hasNext()) {
                entry = null;
                break;
            }
            entry = entries.next();
        } while (((NavBackStackEntry) entry).destination instanceof NavGraph);
        NavBackStackEntry previousEntry = (NavBackStackEntry) entry;
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = (SavedStateHandle) previousEntry.savedStateHandle$delegate.getValue();
            if (savedStateHandle != null) {
                savedStateHandle.b(countryItem, "NAVIGATION_RESULT");
            }
        }
        this.sheet.dismiss();
        return Unit.INSTANCE;
    }

    public SelectLocationResultHandler(SelectLocationBottomSheet selectLocationBottomSheet) {
        super(1);
        this.sheet = selectLocationBottomSheet;
    }
}
