/*
 * Hands a chosen country back to the screen under the bottom sheet, then closes the sheet. It
 * walks the nav controller's back stack from newest to oldest and passes over the sheet's own
 * entry and any NavGraph entries. The country name is written into the saved state of the first
 * real destination under NAVIGATION_RESULT, where that screen can observe it.
 */
package com.zalmenex.client.android.ui.boardlist.selectlocation;

import androidx.lifecycle.SavedStateHandle;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

import kotlin.Unit;

import androidx.navigation.fragment.NavHostFragment;

import app.model.CountryItem;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraph;

import kotlin.sequences.SequencesKt;

public final class SelectLocationResultHandler extends Lambda implements Function1 {
    public final SelectLocationBottomSheet sheet;

    @Override
    public final Object invoke(Object item) {
        CountryItem countryItem = (CountryItem) item;
        Intrinsics.checkNotNullParameter(countryItem, "it");
        Intrinsics.checkNotNullParameter(this.sheet, "<this>");
        // Find the previous back stack entry: skip the current one and any navigation graphs
        Iterator iterator = CollectionsKt.reversed(NavHostFragment.findNavController(this.sheet).getCurrentBackStack().getValue()).iterator();
        // On an empty back stack nothing is skipped, and the search below finds no entry.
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
        } while (((NavBackStackEntry) entry).getDestination() instanceof NavGraph);
        NavBackStackEntry previousEntry = (NavBackStackEntry) entry;
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("NAVIGATION_RESULT", countryItem.name);
            }
        }
        // The sheet is dismissed whether or not a previous entry was found, so a selection with no
        // target is dropped without notice.
        this.sheet.dismiss();
        return Unit.INSTANCE;
    }

    public SelectLocationResultHandler(SelectLocationBottomSheet selectLocationBottomSheet) {
        super(1);
        this.sheet = selectLocationBottomSheet;
    }
}
