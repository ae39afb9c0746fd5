package app.boardlist;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.p_2;

import util.LazyUtils;
import app.model.CountryItem;
import app.model.TitleItem;
import app.model.TypedItem;
import app.registry.ModuleRegistry;
import app.settings.SettingsKt;
import app.tasks.IndexedRunnable;
import app.ui.RefreshTokenViewModel;
import app.ui.binding.LocationSearchBindingBase;
import app.util.CoroutineUtils;

import com.google.android.material.snackbar.Snackbar;
import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.boardlist.HostBoardListFragment;
import com.zalmenex.client.data.model.domain.ServerInfo;
import com.zalmenex.client.vpn.manager.InternetService;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CountryClickReference extends ac.g_2 implements Function1 {
  public CountryClickReference(BoardListFragment fragment) {
    super(fragment, BoardListFragment.class, "onCountryClick", "onCountryClick(Lcom/zalmenex/client/data/model/domain/CountryItem;)V");
  }

  @Override
  public final Object o(Object country) {
    CountryItem countryItem = (CountryItem) country;
    Intrinsics.checkNotNullParameter(countryItem, "p0");
    BoardListFragment boardListFragment = (BoardListFragment) this.o;
    int unsetValue = BoardListFragment.UNSET_VALUE;
    AppCompatEditText appCompatEditText = ((LocationSearchBindingBase) boardListFragment.getBinding()).searchEdit;
    Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.editSearch");
    LazyUtils.hideKeyboard(appCompatEditText);
    if( boardListFragment.clickEnabled ) {
      long currentTimeMillis = System.currentTimeMillis();
      if( currentTimeMillis - boardListFragment.lastClickTime >= 300 ) {
        boardListFragment.lastClickTime = currentTimeMillis;
        if( String.valueOf(((LocationSearchBindingBase) boardListFragment.getBinding()).searchEdit.getText()).length() == 0 ) {
          BoardListViewModel viewModel = boardListFragment.getViewModel();
          viewModel.requestRefresh(true, new AddCountryHistoryCoroutine(viewModel, countryItem, null));
          BoardListAdapter adapter = boardListFragment.getAdapter();
          CountryItem copy = new CountryItem(countryItem.flag, countryItem.id, countryItem.name, countryItem.numOfCity, 2);
          // entries of type 2 are the recent locations
          ArrayList recentList = new ArrayList<>();
          for( Object item : adapter.items ) {
            if( ((TypedItem) item).getType() == 2 ) {
              recentList.add(item);
            }
          }
          if( recentList.isEmpty() ) {
            List list = ModuleRegistry.listOf(new TypedItem[]{new TitleItem(R.string.title_recent_locations), copy});
            adapter.items.addAll(0, list);
            adapter.backupItems.addAll(0, list);
            int size = list.size();
            adapter.observer.notifyInserted(0, size);
          }
          else {
            int indexOf = recentList.indexOf(copy);
            if( indexOf > -1 ) {
              if( indexOf != 0 ) {
                int i = indexOf + 1;
                adapter.items.remove(i);
                adapter.backupItems.remove(i);
                adapter.observer.notifyRemoved(i, 1);
                adapter.items.add(1, copy);
                adapter.backupItems.add(1, copy);
                adapter.observer.notifyInserted(1, 1);
              }
            }
            else {
              if( recentList.size() >= 5 ) {
                adapter.items.remove(recentList.size());
                adapter.backupItems.remove(recentList.size());
                int size = recentList.size();
                adapter.observer.notifyRemoved(size, 1);
              }
              adapter.items.add(1, copy);
              adapter.backupItems.add(1, copy);
              adapter.observer.notifyInserted(1, 1);
            }
          }
        }
        if( countryItem.numOfCity == 0 ) {
          ConnectivityManager connectivityManager = (ConnectivityManager) boardListFragment.connectivityManager.getValue();
          if( connectivityManager != null ) {
            if( CoroutineUtils.getActiveNetworkType(connectivityManager) == 3 ) {
              HostBoardListFragment hostBoardListFragment = null;
              p_2 fragment = boardListFragment.I;
              HostBoardListFragment hostBoardListFragment2 = fragment instanceof HostBoardListFragment ? (HostBoardListFragment) fragment : hostBoardListFragment;
              if( hostBoardListFragment2 != null ) {
                Dialog dialog = hostBoardListFragment2.u0_2;
                if( dialog != null ) {
                  Window window = dialog.getWindow();
                  if( window != null ) {
                    View decorView = window.getDecorView();
                    if( decorView != null ) {
                      View view2 = decorView;
                      RefreshTokenViewModel.UiState.WithMessageResId withMessageResId = new RefreshTokenViewModel.UiState.WithMessageResId(R.string.msg_no_internet);
                      LazyUtils.showMessage(view2, withMessageResId);
                    }
                  }
                }
              }
            }
            else {
              int defaultValue = InternetService.DEFAULT_VALUE;
              if( InternetService.AutoConnectScheduler.canAutoConnect(connectivityManager, SettingsKt.getAutoConnectMode(boardListFragment.getViewModel().appPreference)) ) {
                HostBoardListFragment hostBoardListFragment3 = null;
                p_2 fragment2 = boardListFragment.I;
                HostBoardListFragment hostBoardListFragment4 = fragment2 instanceof HostBoardListFragment ? (HostBoardListFragment) fragment2 : hostBoardListFragment3;
                if( hostBoardListFragment4 != null ) {
                  Dialog dialog2 = hostBoardListFragment4.u0_2;
                  if( dialog2 != null ) {
                    Window window2 = dialog2.getWindow();
                    if( window2 != null ) {
                      View decorView2 = window2.getDecorView();
                      if( decorView2 != null ) {
                        View v = decorView2;
                        View view3 = v;
                        String string = view3.getResources().getString(R.string.message_disable_auto_connect);
                        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(messageRes)");
                        Snackbar snackbar = Snackbar.j(v, string, 0);
                        snackbar.f();
                        snackbar.m(LazyUtils.getColor(v, R.color.text_color));
                        snackbar.k(LazyUtils.getColor(v, R.color.color_action_snack_bar));
                        snackbar.l(LazyUtils.getColor(v, R.color.background_snackbar));
                        LazyUtils.setAction(snackbar, R.string.action_open_settings, new AutoConnectSettingsClick(boardListFragment));
                        snackbar.n();
                      }
                    }
                  }
                }
              }
              else {
                BoardListViewModel viewModel2 = boardListFragment.getViewModel();
                viewModel2.serverRepository.saveServerInfo(new ServerInfo(LazyUtils.countryIdOf(countryItem)));
                boardListFragment.connectToServer();
              }
            }
          }
        }
        else {
          AppCompatEditText appCompatEditText2 = ((LocationSearchBindingBase) boardListFragment.getBinding()).searchEdit;
          Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "binding.editSearch");
          LazyUtils.hideKeyboard(appCompatEditText2);
          ((LocationSearchBindingBase) boardListFragment.getBinding()).searchEdit.post(new IndexedRunnable(3, boardListFragment, countryItem));
        }
      }
    }
    return ob.l_2.a;
  }
}
