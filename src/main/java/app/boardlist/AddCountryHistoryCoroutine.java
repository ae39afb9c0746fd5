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

import qe.c0_2;

import zb.p_2;

@ub.e_2(c = "com.zalmenex.client.android.ui.boardlist.countries.BoardListViewModel$addCountryHistory$1", f = "BoardListViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddCountryHistoryCoroutine extends ub.i_2 implements p_2 {
  public final CountryItem country;
  public final BoardListViewModel viewModel;

  @Override
  public final Object r(Object object) {
    CoroutineUtils.throwOnFailure(object);
    MapRepository mapRepository = this.viewModel.mapRepository;
    long j = this.country.id;
    ArrayList result = new ArrayList();
    result.addAll(SettingsKt.getRecentLocationIds(mapRepository.encryptedPreference));
    int indexOf = result.indexOf(j);
    if( indexOf > -1 ) {
      result.remove(indexOf);
    }
    if( result.size() >= 5 ) {
      pb.p_2.z0(result);
    }
    result.add(0, Long.valueOf(j));
    EncryptedPreference encryptedPreference = mapRepository.encryptedPreference;
    Intrinsics.checkNotNullParameter(encryptedPreference, "<this>");
    String xdd = StringJNI.INSTANCE.getXdd();
    SharedPreferences.Editor edit  = encryptedPreference.preferences2.edit();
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
      String result2 = encryptedPreference.moshi2.a(List.class).e(result);
      edit.putString(xdd, result2 );
    }
    edit.apply();
    return Unit.a;
  }

  public AddCountryHistoryCoroutine(BoardListViewModel boardListViewModel, CountryItem countryItem, sb.d_2<? super AddCountryHistoryCoroutine> continuation) {
    super( 2, (sb.d_2) continuation);
    this.viewModel = boardListViewModel;
    this.country = countryItem;
  }

  @Override
  public final sb.d_2<Unit> g(Object obj, sb.d_2<?> continuation) {
    return (sb.d_2<Unit>) (sb.d_2) new AddCountryHistoryCoroutine(this.viewModel, this.country, (sb.d_2) continuation);
  }

  @Override
  public final Object n(Object obj, Object obj2) {
    return ((AddCountryHistoryCoroutine) (Object) g( (c0_2) obj, (sb.d_2) obj2)).r( Unit.a);
  }
}
