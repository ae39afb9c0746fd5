/*
 * A one-argument callback that takes a tapped FAQ entry and navigates from the questions fragment
 * to the faqs_to_webview destination. It passes the entry's title and url as bundle arguments.
 */
package com.zalmenex.client.android.ui.asked;

import app.ui.BaseFragment;

import com.zalmenex.client.android.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

import registry.ModuleRegistry;

import app.model.HelpItem;

public final class FaqOpenWebViewAction extends Lambda implements Function1 {
    public final AskedQuestionsFragment fragment;

    @Override
    public final Object invoke(Object item) {
        HelpItem.Faq faq = (HelpItem.Faq) item;
        Intrinsics.checkNotNullParameter(faq, "it");
        // The title and url go in under the keys ARG_TITLE and ARG_LINK, so the receiving screen
        // has to read its arguments by these same keys.
        BaseFragment.Companion.navigate(this.fragment, R.id.faqs_to_webview, ModuleRegistry.bundleOf(new Pair<>("ARG_TITLE", faq.title), new Pair<>("ARG_LINK", faq.url)), null, null, true, true);
        return Unit.INSTANCE;
    }

    public FaqOpenWebViewAction(AskedQuestionsFragment askedQuestionsFragment) {
        super(1);
        this.fragment = askedQuestionsFragment;
    }
}
