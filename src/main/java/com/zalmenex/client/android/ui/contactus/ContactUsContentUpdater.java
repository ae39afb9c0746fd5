/*
 * Applies a picked contact topic to the contact-us screen. It hides the topic list, shows the
 * topic's title on the binding's primary button and stores the topic's id in the view model.
 */
package com.zalmenex.client.android.ui.contactus;

import app.ui.binding.ServerPickerBindingBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.model.Topic;

import contactus.ContactUsViewModel;

public final class ContactUsContentUpdater extends Lambda implements Function1 {
    public final ContactUsFragment fragment;

    @Override
    public final Object invoke(Object item) {
        Topic topic = (Topic) item;
        Intrinsics.checkNotNullParameter(topic, "it");
        // The list is hidden before the button text changes. Only the id reaches the view model;
        // the title survives only as button text.
        this.fragment.hideTopicList();
        ((ServerPickerBindingBase) this.fragment.getBinding()).primaryButton.setText(topic.title);
        this.fragment.getViewModel().setTopicId(topic.id);
        return Unit.INSTANCE;
    }

    public ContactUsContentUpdater(ContactUsFragment contactUsFragment) {
        super(1);
        this.fragment = contactUsFragment;
    }
}
