package app.boardlist;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import android.view.View;

import app.ui.BaseFragment;

import com.zalmenex.client.android.R;

import kotlin.jvm.functions.Function1;

public final class AutoConnectSettingsClick extends Lambda implements Function1 {
  public final BoardListFragment fragment;

  public AutoConnectSettingsClick(BoardListFragment boardListFragment) {
    super(1);
    this.fragment = boardListFragment;
  }

  @Override
  public final Object o(Object o) {
    Intrinsics.checkNotNullParameter((View)o , "it");
    BoardListFragment heavyFragment = this.fragment;
    BaseFragment.navigate(heavyFragment, R.id.boardList_to_settings_auto_connect, null, null, null, 62);
    return ob.l_2.a;
  }
}
