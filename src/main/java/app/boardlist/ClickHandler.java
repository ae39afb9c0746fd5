/*
 * One click listener shared by two lists, chosen by kind. A non-zero kind treats owner as a topic
 * view holder and payload as a listener that receives the bound topic. Zero treats owner as a
 * BoardListAdapter and payload as the row's country, and debounces the click.
 */
package app.boardlist;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.model.CountryItem;
import app.model.Topic;

import contactus.TopicsAdapter;

import kotlin.jvm.functions.Function1;

public final class ClickHandler implements View.OnClickListener {
  public final int kind;
  public final Object payload;
  public final Object owner;

  public ClickHandler(int i, Object owner_, Object payload_ ) {
    this.kind = i;
    this.owner = owner_;
    this.payload = payload_;
  }

  @Override
  public final void onClick(View view) {
    if( this.kind != 0 ) {
      TopicsAdapter.TopicViewHolder viewHolder = (TopicsAdapter.TopicViewHolder) this.owner;
      Function1 clickListener = (Function1) this.payload;
      int viewType = TopicsAdapter.TopicViewHolder.STATIC_INIT;
      Intrinsics.checkNotNullParameter( viewHolder, "this$0");
      Intrinsics.checkNotNullParameter( clickListener, "$listener");
      Topic topic = viewHolder.topic;
      // A holder with no topic bound ignores the click.
      if( topic != null ) {
        clickListener.invoke(topic);
      }
    }
    else {
      BoardListAdapter boardListAdapter = (BoardListAdapter) this.owner;
      CountryItem countryItem = (CountryItem) this.payload;
      Intrinsics.checkNotNullParameter( boardListAdapter, "this$0");
      Intrinsics.checkNotNullParameter( countryItem, "$data");
      long currentTimeMillis = System.currentTimeMillis();
      // Debounce of 500 ms: with lastClickTime 1000, a click at 1400 is dropped and the time stays
      // 1000, while a click at 1500 passes and resets it to 1500.
      if( currentTimeMillis - boardListAdapter.lastClickTime >= 500 ) {
        boardListAdapter.lastClickTime = currentTimeMillis;
        boardListAdapter.clickListener.invoke(countryItem);
      }
    }
  }
}
