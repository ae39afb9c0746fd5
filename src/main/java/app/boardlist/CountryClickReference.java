/*
 * Bound reference to the fragment's country-click handling, run for each tapped country. It hides
 * the keyboard, then acts only when clicks are enabled and 300 ms have passed since the last
 * accepted click. With an empty search field it records the pick twice: it launches
 * AddCountryHistoryCoroutine to save it, and it updates the recent section at the top of the
 * adapter. A country without cities then leads to a connect, a no-internet error or an
 * auto-connect warning. Otherwise a runnable is posted to the search field.
 */
package app.boardlist;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import util.LazyUtils;
import app.model.CountryItem;
import app.model.TitleItem;
import app.model.TypedItem;
import kotlin.collections.CollectionsKt;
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

public final class CountryClickReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
  public CountryClickReference(BoardListFragment fragment) {
    // Arguments are the arity, the bound fragment as receiver, and the name and signature reported
    // for the referenced function.
    super(1, fragment, BoardListFragment.class, "onCountryClick", "onCountryClick(Lcom/zalmenex/client/data/model/domain/CountryItem;)V", 0);
  }

  @Override
  public final Object invoke(Object country) {
    CountryItem countryItem = (CountryItem) country;
    Intrinsics.checkNotNullParameter(countryItem, "p0");
    BoardListFragment boardListFragment = (BoardListFragment) this.receiver;
    int unsetValue = BoardListFragment.UNSET_VALUE;
    AppCompatEditText appCompatEditText = ((LocationSearchBindingBase) boardListFragment.getBinding()).searchEdit;
    Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.editSearch");
    LazyUtils.hideKeyboard(appCompatEditText);
    // Same debounce pattern as the adapter's, with a 300 ms window; a dropped click leaves
    // lastClickTime unchanged.
    if( boardListFragment.getClickEnabled() ) {
      long currentTimeMillis = System.currentTimeMillis();
      if( currentTimeMillis - boardListFragment.getLastClickTime() >= 300 ) {
        boardListFragment.setLastClickTime(currentTimeMillis);
        // History is updated only when the search field is empty; a pick made while text is typed
        // changes neither the stored nor the on-screen history.
        if( String.valueOf(((LocationSearchBindingBase) boardListFragment.getBinding()).searchEdit.getText()).length() == 0 ) {
          BoardListViewModel viewModel = boardListFragment.getViewModel();
          viewModel.requestRefresh(true, new AddCountryHistoryCoroutine(viewModel, countryItem, null));
          BoardListAdapter adapter = boardListFragment.getAdapter();
          // The copy carries type 2, the type that the loop below collects as recent entries.
          CountryItem copy = new CountryItem(countryItem.flag, countryItem.id, countryItem.name, countryItem.numOfCity, 2);
          // entries of type 2 are the recent locations
          ArrayList recentList = new ArrayList<>();
          // Recent entries are taken to follow the title at adapter position 0, so recent index k
          // sits at adapter position k + 1.
          for( Object item : adapter.items ) {
            if( ((TypedItem) item).getType() == 2 ) {
              recentList.add(item);
            }
          }
          // With no recent section yet, the title and the copy go in at positions 0 and 1.
          if( recentList.isEmpty() ) {
            List list = CollectionsKt.listOf(new TypedItem[]{new TitleItem(R.string.title_recent_locations), copy});
            // items and backupItems get identical edits at each step so that their positions stay
            // aligned.
            adapter.items.addAll(0, list);
            adapter.backupItems.addAll(0, list);
            int size = list.size();
            adapter.notifyItemRangeInserted(0, size);
          }
          else {
            // Already present: with recent [A, B, C] at positions 1 to 3, tapping C gives indexOf
            // 2, removes position 3 and inserts at 1, giving [C, A, B]; index 0 is already first
            // and needs no change.
            int indexOf = recentList.indexOf(copy);
            if( indexOf > -1 ) {
              if( indexOf != 0 ) {
                int i = indexOf + 1;
                adapter.items.remove(i);
                adapter.backupItems.remove(i);
                adapter.notifyItemRangeRemoved(i, 1);
                adapter.items.add(1, copy);
                adapter.backupItems.add(1, copy);
                adapter.notifyItemRangeInserted(1, 1);
              }
            }
            else {
              // New entry with five recents at positions 1 to 5: position 5, the last recent, is
              // removed before the insert at 1, so five remain, matching the limit in the stored
              // history.
              if( recentList.size() >= 5 ) {
                adapter.items.remove(recentList.size());
                adapter.backupItems.remove(recentList.size());
                int size = recentList.size();
                adapter.notifyItemRangeRemoved(size, 1);
              }
              adapter.items.add(1, copy);
              adapter.backupItems.add(1, copy);
              adapter.notifyItemRangeInserted(1, 1);
            }
          }
        }
        // A country with no cities is acted on here; one with cities goes to the else branch
        // below.
        if( countryItem.numOfCity == 0 ) {
          ConnectivityManager connectivityManager = boardListFragment.getConnectivityManager();
          // Without a ConnectivityManager the tap does nothing further for a country with no
          // cities.
          if( connectivityManager != null ) {
            // When getNetworkType returns 3, the msg_no_internet error is shown instead of
            // connecting.
            if( CoroutineUtils.getNetworkType(connectivityManager) == 3 ) {
              HostBoardListFragment hostBoardListFragment = null;
              // Messages attach to the decor view of the parent HostBoardListFragment's dialog; if
              // the parent is another type, or the dialog, window or view is missing, nothing is
              // shown.
              Fragment fragment = boardListFragment.getParentFragment();
              HostBoardListFragment hostBoardListFragment2 = fragment instanceof HostBoardListFragment ? (HostBoardListFragment) fragment : hostBoardListFragment;
              if( hostBoardListFragment2 != null ) {
                Dialog dialog = hostBoardListFragment2.getDialog();
                if( dialog != null ) {
                  Window window = dialog.getWindow();
                  if( window != null ) {
                    View decorView = window.getDecorView();
                    if( decorView != null ) {
                      View view2 = decorView;
                      RefreshTokenViewModel.UiState.WithMessageResId withMessageResId = new RefreshTokenViewModel.UiState.WithMessageResId(R.string.msg_no_internet);
                      LazyUtils.showError(view2, withMessageResId);
                    }
                  }
                }
              }
            }
            else {
              // When canAutoConnect is true for the current mode, no connection is made; a
              // snackbar asks the user to turn off auto-connect and offers the settings screen.
              if( InternetService.AutoConnectScheduler.canAutoConnect(connectivityManager, SettingsKt.getAutoConnectMode(boardListFragment.getViewModel().appPreference)) ) {
                HostBoardListFragment hostBoardListFragment3 = null;
                Fragment fragment2 = boardListFragment.getParentFragment();
                HostBoardListFragment hostBoardListFragment4 = fragment2 instanceof HostBoardListFragment ? (HostBoardListFragment) fragment2 : hostBoardListFragment3;
                if( hostBoardListFragment4 != null ) {
                  Dialog dialog2 = hostBoardListFragment4.getDialog();
                  if( dialog2 != null ) {
                    Window window2 = dialog2.getWindow();
                    if( window2 != null ) {
                      View decorView2 = window2.getDecorView();
                      if( decorView2 != null ) {
                        View v = decorView2;
                        View view3 = v;
                        String string = view3.getResources().getString(R.string.message_disable_auto_connect);
                        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(messageRes)");
                        // Duration 0 is Snackbar.LENGTH_LONG.
                        Snackbar snackbar = Snackbar.make(v, string, 0);
                        snackbar.getView();
                        snackbar.setTextColor(LazyUtils.getColor(v, R.color.text_color));
                        snackbar.setActionTextColor(LazyUtils.getColor(v, R.color.color_action_snack_bar));
                        snackbar.setBackgroundTint(LazyUtils.getColor(v, R.color.background_snackbar));
                        LazyUtils.setAction(snackbar, R.string.action_open_settings, new AutoConnectSettingsClick(boardListFragment));
                        snackbar.show();
                      }
                    }
                  }
                }
              }
              else {
                BoardListViewModel viewModel2 = boardListFragment.getViewModel();
                // The server info is saved before connectToServer runs. It carries the country id,
                // the name in both name fields, and the flag, or an empty string when the flag is
                // null; the other fields are empty, zero or false.
                viewModel2.serverRepository.saveServerInfo(new ServerInfo(countryItem.id, null, null, countryItem.name, countryItem.name, countryItem.flag == null ? "" : countryItem.flag, "", 0, "", false));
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
    return kotlin.Unit.INSTANCE;
  }
}
