/*
 * Routes a row tap from either the static server list or the plan list to that adapter's callback,
 * picking the branch by kind and casting the adapter and holder to match.
 */
package app.staticip;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import ui.selectplan.PlanAdapter;
import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

/**
 * Forwards a list item click to the adapter's item callback.
 * {@code kind} 0 is the static server list, any other value the plan list.
 */
public final class ServerClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; the adapter and holder must be of the matching types, or the
     * casts throw ClassCastException.
     */
    public final int kind;
    public final BaseListAdapter adapter;
    public final BaseViewHolder holder;

    public ServerClickListener(BaseListAdapter adapter, BaseViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        BaseListAdapter adapter = this.adapter;
        switch (kind) {
            case 0:
                ServerListAdapter serverAdapter = (ServerListAdapter) adapter;
                ServerListAdapter.ServerViewHolder serverHolder = (ServerListAdapter.ServerViewHolder) holder;
                int position = serverHolder.getAdapterPosition();
                // The holder position indexes filteredItems, so the callback gets the server shown
                // in that row after filtering; a holder that is no longer bound (NO_POSITION) is
                // ignored.
                if (position != RecyclerView.NO_POSITION) ((Function1) serverAdapter.onItemClick).invoke(serverAdapter.filteredItems.get(position));
                return;
            default:
                PlanAdapter planAdapter = (PlanAdapter) adapter;
                PlanAdapter.PlanViewHolder planHolder = (PlanAdapter.PlanViewHolder) holder;
                Function1 onFreeTrialClick = planAdapter.onFreeTrialClick;
                // The free-trial callback is optional and is invoked only when set; the item is
                // looked up in the plan adapter's items list.
                if (onFreeTrialClick != null) onFreeTrialClick.invoke(planAdapter.items.get(planHolder.getAdapterPosition()));
        }
    }

}
