/*
 * One click listener class serves three adapters. The type value picks how owner and item are cast
 * and what is passed to the owner's listener. Type 0 sends a HelpItem and type 1 sends a
 * MultiNode. Any other type treats item as an ItemAdapter view holder and sends the entry found at
 * that holder's current position.
 */
package ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.countrydetail.ItemAdapter;
import app.model.HelpItem;
import app.model.MultiNode;
import app.multihop.ServerAdapter;

import callback.ItemActionHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * This value must match the class of owner and item, or the casts in onClick fail with
     * ClassCastException when the item is clicked.
     */
    public final int type;
    public final RecyclerView.Adapter owner;
    public final Object item;

    @Override
    public final void onClick(View view) {
        Object obj = this.item;
        Object obj2 = this.owner;
        // type selects which adapter this listener serves.
        switch (type) {
            case 0:
                // In this case the item was fixed when the listener was created, so the bound
                // HelpItem is passed unchanged.
                ListController listController = (ListController) obj2;
                HelpItem helpItem = (HelpItem) obj;
                Intrinsics.checkNotNullParameter(listController, "this$0");
                Intrinsics.checkNotNullParameter(helpItem, "$item");
                ((ItemActionHandler) listController.listener).invoke(helpItem);
                return;
            case 1:
                ServerAdapter serverAdapter = (ServerAdapter) obj2;
                MultiNode multiNode = (MultiNode) obj;
                int i = ServerAdapter.ViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(serverAdapter, "this$0");
                Intrinsics.checkNotNullParameter(multiNode, "$item");
                serverAdapter.listener.invoke(multiNode);
                return;
            default:
                // Here item is the view holder itself rather than a data object.
                ItemAdapter itemAdapter = (ItemAdapter) obj2;
                RecyclerView.ViewHolder viewHolder = (ItemAdapter.ViewHolder) obj;
                int i2 = ItemAdapter.ViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(itemAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                ((ItemActionHandler) itemAdapter.listener).invoke(itemAdapter.items.get(viewHolder.getAdapterPosition()));
                return;
        }
    }

    public ItemClickListener(RecyclerView.Adapter owner, Object item, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }
}
