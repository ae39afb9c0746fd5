/*
 * View model for a paged payment history list that exposes its state through a MutableStateFlow of
 * Event-wrapped ListState values. The flow starts at Loading, and Success carries a page number
 * and the list for that page. It holds the subscription repository and the VPN behavior manager as
 * dependencies, on top of what RefreshTokenViewModel provides.
 */
package payment;

import app.data.repository.SubscriptionRepository;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.model.PaymentHistory;

import app.ui.Event;
import app.ui.RefreshTokenViewModel;

import app.vpn.behavior.VpnBehaviorManager;

import kotlin.jvm.internal.Intrinsics;
import common.PreferenceIntKt;

import java.util.ArrayList;
import java.util.List;

import app.util.CoroutineUtils;

public final class SubscriptionListViewModel extends RefreshTokenViewModel {

    public abstract static class ListState {

        public static final class Loading extends ListState {
            public static final Loading INSTANCE = new Loading();
        }

        public static final class Success extends ListState {
            public final int page;
            public final List<PaymentHistory> list;

            /**
             * Takes an ArrayList but stores it as a List; equality and hashing depend on the
             * list's contents, not on its identity.
             */
            public Success(int i, ArrayList arrayList) {
                this.page = i;
                this.list = arrayList;
            }

            public final String toString() {
                StringBuilder h = PreferenceIntKt.builder("Success(page=");
                h.append(this.page);
                h.append(", list=");
                h.append(this.list);
                h.append(')');
                return h.toString();
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Success)) {
                    return false;
                }
                Success success = (Success) obj;
                if (this.page != success.page) {
                    return false;
                }
                return Intrinsics.areEqual(this.list, success.list);
            }

            public final int hashCode() {
                // The hash is page times 31 plus the list hash, so the same items on a different
                // page hash differently.
                return this.list.hashCode() + (this.page * 31);
            }
        }
    }

    public final VpnBehaviorManager vpnBehaviorManager;
    public final SubscriptionRepository subscriptionRepository;
    /**
     * Starts at Loading, so observers see a loading state before any page has arrived.
     */
    public final MutableStateFlow state = CoroutineUtils.mutableStateFlow(new Event<>(ListState.Loading.INSTANCE));

    /**
     * Both dependencies are required and are checked for null before being stored.
     */
    public SubscriptionListViewModel(VpnBehaviorManager vpnBehaviorManager, SubscriptionRepository subscriptionRepository) {
        super();
        Intrinsics.checkNotNullParameter(vpnBehaviorManager, "vpnBehaviorManager");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        this.vpnBehaviorManager = vpnBehaviorManager;
        this.subscriptionRepository = subscriptionRepository;
    }
}
