/*
 * Moves the chosen country's id to the front of the recent-location id list kept in encrypted
 * preferences, and stores the list back. The list keeps at most five ids in the usual case. The
 * constructor captures the view model and the country. Each launch goes through create, which
 * builds a fresh instance, and invoke then runs invokeSuspend with Unit. The body has no
 * suspension points, so it runs to completion in one call.
 */
package app.boardlist;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import app.data.repository.MapRepository;
import app.model.CountryItem;
import app.settings.EncryptedPreference;
import app.settings.SettingsKt;
import app.util.CoroutineUtils;

import com.zalmenex.client.data.util.StringJNI;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zalmenex.client.android.ui.boardlist.countries.BoardListViewModel$addCountryHistory$1", f = "BoardListViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddCountryHistoryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
  public final CountryItem country;
  public final BoardListViewModel viewModel;

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineUtils.throwOnFailure(object);
    MapRepository mapRepository = this.viewModel.mapRepository;
    long j = this.country.id;
    ArrayList result = new ArrayList();
    result.addAll(SettingsKt.getRecentLocationIds(mapRepository.encryptedPreference));
    // j is boxed to a Long here, so it matches stored ids by value; removing an existing match
    // keeps each id in the list once.
    int indexOf = result.indexOf(j);
    if( indexOf > -1 ) {
      result.remove(indexOf);
    }
    // For example, a stored list of five ids that lacks j drops its last (oldest) id here, so it
    // holds five again after the insert below.
    if( result.size() >= 5 ) {
      kotlin.collections.CollectionsKt.removeLast(result);
    }
    // Index 0 holds the most recent pick.
    result.add(0, Long.valueOf(j));
    EncryptedPreference encryptedPreference = mapRepository.encryptedPreference;
    Intrinsics.checkNotNullParameter(encryptedPreference, "<this>");
    String xdd = StringJNI.INSTANCE.getXdd();
    SharedPreferences.Editor edit  = encryptedPreference.preferences2.edit();
    // result is an ArrayList, so none of the scalar branches match and control reaches the else
    // branch, which writes the list as a JSON string built by Moshi.
    if( (Object) result instanceof String ) {
      edit.putString(xdd, (String) (Object) result );
    }
    else if( (Object) result instanceof Float ) {
      edit.putFloat(xdd, ((Number) (Object) result).floatValue());
    }
    else if( (Object) result instanceof Integer ) {
      edit.putInt(xdd, ((Number) (Object) result).intValue());
    }
    else if( (Object) result instanceof Long ) {
      edit.putLong(xdd, ((Number) (Object) result).longValue());
    }
    else if( (Object) result instanceof Boolean ) {
      edit.putBoolean(xdd, (Boolean) (Object) result);
    }
    else {
      String result2 = encryptedPreference.getMoshi().adapter(List.class).toJson(result);
      edit.putString(xdd, result2 );
    }
    // apply updates the in-memory preferences at once and writes to disk in the background.
    edit.apply();
    return Unit.INSTANCE;
  }

  public AddCountryHistoryCoroutine(BoardListViewModel boardListViewModel, CountryItem countryItem, kotlin.coroutines.Continuation<? super AddCountryHistoryCoroutine> continuation) {
    // Arity 2 matches the (scope, continuation) shape used by invoke.
    super( 2, (kotlin.coroutines.Continuation) continuation);
    this.viewModel = boardListViewModel;
    this.country = countryItem;
  }

  @Override
  public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
    return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new AddCountryHistoryCoroutine(this.viewModel, this.country, (kotlin.coroutines.Continuation) continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((AddCountryHistoryCoroutine) (Object) create( (CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend( Unit.INSTANCE);
  }
}
