package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.location.CityEntity;
import app.location.CountryEntity;
import app.location.CountryWithCities;
import app.location.StaticServerEntity;

import com.zalmenex.client.data.local.room.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// LocationDao's implementation as Room 2.5.0's annotation processor generates it (LocationDao_Impl).
public final class CountryDaoImpl implements LocationDao {
    public final RoomDatabase database;
    public final CountryInsertionAdapter countryInsertAdapter;
    public final CityInsertionAdapter cityInsertAdapter;
    public final StaticServerInsertionAdapter staticServerInsertAdapter;
    public final StaticServerUpdateAdapter staticServerUpdateAdapter;

    public CountryDaoImpl(AppDatabase database) {
        this.database = database;
        this.countryInsertAdapter = new CountryInsertionAdapter(database);
        this.cityInsertAdapter = new CityInsertionAdapter(database);
        this.staticServerInsertAdapter = new StaticServerInsertionAdapter(database);
        this.staticServerUpdateAdapter = new StaticServerUpdateAdapter(database);
    }

    @Override
    public final Object insertCountries(ArrayList list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new BulkWriteTaskOne(this, list), continuation);
    }

    @Override
    public final Object insertCities(ArrayList list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new BulkWriteTaskTwo(this, list), continuation);
    }

    @Override
    public final Object insertServers(ArrayList list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new BulkWriteTaskThree(this, list), continuation);
    }

    @Override
    public final Object updateServers(final List<StaticServerEntity> list, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    staticServerUpdateAdapter.handleMultiple(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAllServers(final Continuation<? super List<StaticServerEntity>> continuation) {
        final String _sql = "SELECT * FROM static_server ORDER BY position";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<StaticServerEntity>>() {
            @Override
            public List<StaticServerEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
                    final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
                    final int _cursorIndexOfCurrentLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLoad");
                    final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
                    final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
                    final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
                    final int _cursorIndexOfServerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serverNumber");
                    final int _cursorIndexOfIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso2");
                    final int _cursorIndexOfIso3 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso3");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final List<StaticServerEntity> _result = new ArrayList<StaticServerEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final StaticServerEntity _item;
                        final long _tmpServerId;
                        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        final long _tmpCountryId;
                        _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
                        final String _tmpFlag;
                        if (_cursor.isNull(_cursorIndexOfFlag)) {
                            _tmpFlag = null;
                        } else {
                            _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
                        }
                        final String _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                        }
                        final String _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                        }
                        final String _tmpCityName;
                        if (_cursor.isNull(_cursorIndexOfCityName)) {
                            _tmpCityName = null;
                        } else {
                            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                        }
                        final float _tmpCurrentLoad;
                        _tmpCurrentLoad = _cursor.getFloat(_cursorIndexOfCurrentLoad);
                        final String _tmpCountryName;
                        if (_cursor.isNull(_cursorIndexOfCountryName)) {
                            _tmpCountryName = null;
                        } else {
                            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                        }
                        final float _tmpX;
                        _tmpX = _cursor.getFloat(_cursorIndexOfX);
                        final float _tmpY;
                        _tmpY = _cursor.getFloat(_cursorIndexOfY);
                        final int _tmpServerNumber;
                        _tmpServerNumber = _cursor.getInt(_cursorIndexOfServerNumber);
                        final String _tmpIso2;
                        if (_cursor.isNull(_cursorIndexOfIso2)) {
                            _tmpIso2 = null;
                        } else {
                            _tmpIso2 = _cursor.getString(_cursorIndexOfIso2);
                        }
                        final String _tmpIso3;
                        if (_cursor.isNull(_cursorIndexOfIso3)) {
                            _tmpIso3 = null;
                        } else {
                            _tmpIso3 = _cursor.getString(_cursorIndexOfIso3);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        _item = new StaticServerEntity(_tmpServerId,_tmpCountryId,_tmpFlag,_tmpLatitude,_tmpLongitude,_tmpCityName,_tmpCurrentLoad,_tmpCountryName,_tmpX,_tmpY,_tmpServerNumber,_tmpIso2,_tmpIso3,_tmpPosition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getRecommendedCountries(final Continuation<? super List<CountryEntity>> continuation) {
        final String _sql = "SELECT * FROM country WHERE recommended = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<CountryEntity>>() {
            @Override
            public List<CountryEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso2");
                    final int _cursorIndexOfIso3 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso3");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
                    final int _cursorIndexOfSubRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "subRegion");
                    final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
                    final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
                    final int _cursorIndexOfNumOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfCity");
                    final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
                    final List<CountryEntity> _result = new ArrayList<CountryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CountryEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpFlag;
                        if (_cursor.isNull(_cursorIndexOfFlag)) {
                            _tmpFlag = null;
                        } else {
                            _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
                        }
                        final String _tmpIso2;
                        if (_cursor.isNull(_cursorIndexOfIso2)) {
                            _tmpIso2 = null;
                        } else {
                            _tmpIso2 = _cursor.getString(_cursorIndexOfIso2);
                        }
                        final String _tmpIso3;
                        if (_cursor.isNull(_cursorIndexOfIso3)) {
                            _tmpIso3 = null;
                        } else {
                            _tmpIso3 = _cursor.getString(_cursorIndexOfIso3);
                        }
                        final String _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                        }
                        final String _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpRegion;
                        if (_cursor.isNull(_cursorIndexOfRegion)) {
                            _tmpRegion = null;
                        } else {
                            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                        }
                        final String _tmpSubRegion;
                        if (_cursor.isNull(_cursorIndexOfSubRegion)) {
                            _tmpSubRegion = null;
                        } else {
                            _tmpSubRegion = _cursor.getString(_cursorIndexOfSubRegion);
                        }
                        final float _tmpX;
                        _tmpX = _cursor.getFloat(_cursorIndexOfX);
                        final float _tmpY;
                        _tmpY = _cursor.getFloat(_cursorIndexOfY);
                        final int _tmpNumOfCity;
                        _tmpNumOfCity = _cursor.getInt(_cursorIndexOfNumOfCity);
                        final boolean _tmpRecommended;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfRecommended);
                        _tmpRecommended = _tmp != 0;
                        _item = new CountryEntity(_tmpId,_tmpFlag,_tmpIso2,_tmpIso3,_tmpLatitude,_tmpLongitude,_tmpName,_tmpRegion,_tmpSubRegion,_tmpX,_tmpY,_tmpNumOfCity,_tmpRecommended);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getServerById(final long id, final Continuation<? super StaticServerEntity> continuation) {
        final String _sql = "SELECT * FROM static_server WHERE serverId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<StaticServerEntity>() {
            @Override
            public StaticServerEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
                    final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
                    final int _cursorIndexOfCurrentLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLoad");
                    final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
                    final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
                    final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
                    final int _cursorIndexOfServerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serverNumber");
                    final int _cursorIndexOfIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso2");
                    final int _cursorIndexOfIso3 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso3");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final StaticServerEntity _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpServerId;
                        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        final long _tmpCountryId;
                        _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
                        final String _tmpFlag;
                        if (_cursor.isNull(_cursorIndexOfFlag)) {
                            _tmpFlag = null;
                        } else {
                            _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
                        }
                        final String _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                        }
                        final String _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                        }
                        final String _tmpCityName;
                        if (_cursor.isNull(_cursorIndexOfCityName)) {
                            _tmpCityName = null;
                        } else {
                            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                        }
                        final float _tmpCurrentLoad;
                        _tmpCurrentLoad = _cursor.getFloat(_cursorIndexOfCurrentLoad);
                        final String _tmpCountryName;
                        if (_cursor.isNull(_cursorIndexOfCountryName)) {
                            _tmpCountryName = null;
                        } else {
                            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                        }
                        final float _tmpX;
                        _tmpX = _cursor.getFloat(_cursorIndexOfX);
                        final float _tmpY;
                        _tmpY = _cursor.getFloat(_cursorIndexOfY);
                        final int _tmpServerNumber;
                        _tmpServerNumber = _cursor.getInt(_cursorIndexOfServerNumber);
                        final String _tmpIso2;
                        if (_cursor.isNull(_cursorIndexOfIso2)) {
                            _tmpIso2 = null;
                        } else {
                            _tmpIso2 = _cursor.getString(_cursorIndexOfIso2);
                        }
                        final String _tmpIso3;
                        if (_cursor.isNull(_cursorIndexOfIso3)) {
                            _tmpIso3 = null;
                        } else {
                            _tmpIso3 = _cursor.getString(_cursorIndexOfIso3);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        _result = new StaticServerEntity(_tmpServerId,_tmpCountryId,_tmpFlag,_tmpLatitude,_tmpLongitude,_tmpCityName,_tmpCurrentLoad,_tmpCountryName,_tmpX,_tmpY,_tmpServerNumber,_tmpIso2,_tmpIso3,_tmpPosition);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getCountryById(final long id, final Continuation<? super CountryEntity> continuation) {
        final String _sql = "SELECT * FROM country WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<CountryEntity>() {
            @Override
            public CountryEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso2");
                    final int _cursorIndexOfIso3 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso3");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
                    final int _cursorIndexOfSubRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "subRegion");
                    final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
                    final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
                    final int _cursorIndexOfNumOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfCity");
                    final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
                    final CountryEntity _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpFlag;
                        if (_cursor.isNull(_cursorIndexOfFlag)) {
                            _tmpFlag = null;
                        } else {
                            _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
                        }
                        final String _tmpIso2;
                        if (_cursor.isNull(_cursorIndexOfIso2)) {
                            _tmpIso2 = null;
                        } else {
                            _tmpIso2 = _cursor.getString(_cursorIndexOfIso2);
                        }
                        final String _tmpIso3;
                        if (_cursor.isNull(_cursorIndexOfIso3)) {
                            _tmpIso3 = null;
                        } else {
                            _tmpIso3 = _cursor.getString(_cursorIndexOfIso3);
                        }
                        final String _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                        }
                        final String _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpRegion;
                        if (_cursor.isNull(_cursorIndexOfRegion)) {
                            _tmpRegion = null;
                        } else {
                            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                        }
                        final String _tmpSubRegion;
                        if (_cursor.isNull(_cursorIndexOfSubRegion)) {
                            _tmpSubRegion = null;
                        } else {
                            _tmpSubRegion = _cursor.getString(_cursorIndexOfSubRegion);
                        }
                        final float _tmpX;
                        _tmpX = _cursor.getFloat(_cursorIndexOfX);
                        final float _tmpY;
                        _tmpY = _cursor.getFloat(_cursorIndexOfY);
                        final int _tmpNumOfCity;
                        _tmpNumOfCity = _cursor.getInt(_cursorIndexOfNumOfCity);
                        final boolean _tmpRecommended;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfRecommended);
                        _tmpRecommended = _tmp != 0;
                        _result = new CountryEntity(_tmpId,_tmpFlag,_tmpIso2,_tmpIso3,_tmpLatitude,_tmpLongitude,_tmpName,_tmpRegion,_tmpSubRegion,_tmpX,_tmpY,_tmpNumOfCity,_tmpRecommended);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getCitiesByCountryId(final long countryId, final Continuation<? super List<CityEntity>> continuation) {
        final String _sql = "SELECT * FROM city WHERE countryId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, countryId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<CityEntity>>() {
            @Override
            public List<CityEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
                    final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
                    final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CityEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpCountryId;
                        _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
                        final String _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                        }
                        final String _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final float _tmpX;
                        _tmpX = _cursor.getFloat(_cursorIndexOfX);
                        final float _tmpY;
                        _tmpY = _cursor.getFloat(_cursorIndexOfY);
                        _item = new CityEntity(_tmpId,_tmpCountryId,_tmpLatitude,_tmpLongitude,_tmpName,_tmpX,_tmpY);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getCountriesByIds(final List<Long> list, final Continuation<? super List<CountryEntity>> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM country WHERE id IN (");
        final int _inputSize = list.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : list) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<CountryEntity>>() {
            @Override
            public List<CountryEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso2");
                    final int _cursorIndexOfIso3 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso3");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
                    final int _cursorIndexOfSubRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "subRegion");
                    final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
                    final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
                    final int _cursorIndexOfNumOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfCity");
                    final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
                    final List<CountryEntity> _result = new ArrayList<CountryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CountryEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpFlag;
                        if (_cursor.isNull(_cursorIndexOfFlag)) {
                            _tmpFlag = null;
                        } else {
                            _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
                        }
                        final String _tmpIso2;
                        if (_cursor.isNull(_cursorIndexOfIso2)) {
                            _tmpIso2 = null;
                        } else {
                            _tmpIso2 = _cursor.getString(_cursorIndexOfIso2);
                        }
                        final String _tmpIso3;
                        if (_cursor.isNull(_cursorIndexOfIso3)) {
                            _tmpIso3 = null;
                        } else {
                            _tmpIso3 = _cursor.getString(_cursorIndexOfIso3);
                        }
                        final String _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                        }
                        final String _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpRegion;
                        if (_cursor.isNull(_cursorIndexOfRegion)) {
                            _tmpRegion = null;
                        } else {
                            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                        }
                        final String _tmpSubRegion;
                        if (_cursor.isNull(_cursorIndexOfSubRegion)) {
                            _tmpSubRegion = null;
                        } else {
                            _tmpSubRegion = _cursor.getString(_cursorIndexOfSubRegion);
                        }
                        final float _tmpX;
                        _tmpX = _cursor.getFloat(_cursorIndexOfX);
                        final float _tmpY;
                        _tmpY = _cursor.getFloat(_cursorIndexOfY);
                        final int _tmpNumOfCity;
                        _tmpNumOfCity = _cursor.getInt(_cursorIndexOfNumOfCity);
                        final boolean _tmpRecommended;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfRecommended);
                        _tmpRecommended = _tmp != 0;
                        _item = new CountryEntity(_tmpId,_tmpFlag,_tmpIso2,_tmpIso3,_tmpLatitude,_tmpLongitude,_tmpName,_tmpRegion,_tmpSubRegion,_tmpX,_tmpY,_tmpNumOfCity,_tmpRecommended);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getCityById(final long id, final Continuation<? super CityEntity> continuation) {
        final String _sql = "SELECT * FROM city WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<CityEntity>() {
            @Override
            public CityEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
                    final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
                    final CityEntity _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpCountryId;
                        _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
                        final String _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                        }
                        final String _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final float _tmpX;
                        _tmpX = _cursor.getFloat(_cursorIndexOfX);
                        final float _tmpY;
                        _tmpY = _cursor.getFloat(_cursorIndexOfY);
                        _result = new CityEntity(_tmpId,_tmpCountryId,_tmpLatitude,_tmpLongitude,_tmpName,_tmpX,_tmpY);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAllSubscriptionPlans(final Continuation<? super List<CountryWithCities>> continuation) {
        final String _sql = "SELECT * FROM country";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, true, _cancellationSignal, new Callable<List<CountryWithCities>>() {
            @Override
            public List<CountryWithCities> call() throws Exception {
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                        final int _cursorIndexOfIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso2");
                        final int _cursorIndexOfIso3 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso3");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
                        final int _cursorIndexOfSubRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "subRegion");
                        final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
                        final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
                        final int _cursorIndexOfNumOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfCity");
                        final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
                        final LongSparseArray<ArrayList<CityEntity>> _collectionCities = new LongSparseArray<ArrayList<CityEntity>>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<CityEntity> _tmpCitiesCollection = _collectionCities.get(_tmpKey);
                            if (_tmpCitiesCollection == null) {
                                _tmpCitiesCollection = new ArrayList<CityEntity>();
                                _collectionCities.put(_tmpKey, _tmpCitiesCollection);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipcityAsappLocationCityEntity(_collectionCities);
                        final List<CountryWithCities> _result = new ArrayList<CountryWithCities>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final CountryWithCities _item;
                            final CountryEntity _tmpCountry;
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final String _tmpFlag;
                            if (_cursor.isNull(_cursorIndexOfFlag)) {
                                _tmpFlag = null;
                            } else {
                                _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
                            }
                            final String _tmpIso2;
                            if (_cursor.isNull(_cursorIndexOfIso2)) {
                                _tmpIso2 = null;
                            } else {
                                _tmpIso2 = _cursor.getString(_cursorIndexOfIso2);
                            }
                            final String _tmpIso3;
                            if (_cursor.isNull(_cursorIndexOfIso3)) {
                                _tmpIso3 = null;
                            } else {
                                _tmpIso3 = _cursor.getString(_cursorIndexOfIso3);
                            }
                            final String _tmpLatitude;
                            if (_cursor.isNull(_cursorIndexOfLatitude)) {
                                _tmpLatitude = null;
                            } else {
                                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                            }
                            final String _tmpLongitude;
                            if (_cursor.isNull(_cursorIndexOfLongitude)) {
                                _tmpLongitude = null;
                            } else {
                                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpRegion;
                            if (_cursor.isNull(_cursorIndexOfRegion)) {
                                _tmpRegion = null;
                            } else {
                                _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                            }
                            final String _tmpSubRegion;
                            if (_cursor.isNull(_cursorIndexOfSubRegion)) {
                                _tmpSubRegion = null;
                            } else {
                                _tmpSubRegion = _cursor.getString(_cursorIndexOfSubRegion);
                            }
                            final float _tmpX;
                            _tmpX = _cursor.getFloat(_cursorIndexOfX);
                            final float _tmpY;
                            _tmpY = _cursor.getFloat(_cursorIndexOfY);
                            final int _tmpNumOfCity;
                            _tmpNumOfCity = _cursor.getInt(_cursorIndexOfNumOfCity);
                            final boolean _tmpRecommended;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfRecommended);
                            _tmpRecommended = _tmp != 0;
                            _tmpCountry = new CountryEntity(_tmpId,_tmpFlag,_tmpIso2,_tmpIso3,_tmpLatitude,_tmpLongitude,_tmpName,_tmpRegion,_tmpSubRegion,_tmpX,_tmpY,_tmpNumOfCity,_tmpRecommended);
                            ArrayList<CityEntity> _tmpCitiesCollection_1 = null;
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            _tmpCitiesCollection_1 = _collectionCities.get(_tmpKey_1);
                            if (_tmpCitiesCollection_1 == null) {
                                _tmpCitiesCollection_1 = new ArrayList<CityEntity>();
                            }
                            _item = new CountryWithCities(_tmpCountry,_tmpCitiesCollection_1);
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAllCountries(final Continuation<? super List<CountryEntity>> continuation) {
        final String _sql = "SELECT * FROM country";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<CountryEntity>>() {
            @Override
            public List<CountryEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso2");
                    final int _cursorIndexOfIso3 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso3");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
                    final int _cursorIndexOfSubRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "subRegion");
                    final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
                    final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
                    final int _cursorIndexOfNumOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfCity");
                    final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
                    final List<CountryEntity> _result = new ArrayList<CountryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CountryEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpFlag;
                        if (_cursor.isNull(_cursorIndexOfFlag)) {
                            _tmpFlag = null;
                        } else {
                            _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
                        }
                        final String _tmpIso2;
                        if (_cursor.isNull(_cursorIndexOfIso2)) {
                            _tmpIso2 = null;
                        } else {
                            _tmpIso2 = _cursor.getString(_cursorIndexOfIso2);
                        }
                        final String _tmpIso3;
                        if (_cursor.isNull(_cursorIndexOfIso3)) {
                            _tmpIso3 = null;
                        } else {
                            _tmpIso3 = _cursor.getString(_cursorIndexOfIso3);
                        }
                        final String _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                        }
                        final String _tmpLongitude;
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpRegion;
                        if (_cursor.isNull(_cursorIndexOfRegion)) {
                            _tmpRegion = null;
                        } else {
                            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                        }
                        final String _tmpSubRegion;
                        if (_cursor.isNull(_cursorIndexOfSubRegion)) {
                            _tmpSubRegion = null;
                        } else {
                            _tmpSubRegion = _cursor.getString(_cursorIndexOfSubRegion);
                        }
                        final float _tmpX;
                        _tmpX = _cursor.getFloat(_cursorIndexOfX);
                        final float _tmpY;
                        _tmpY = _cursor.getFloat(_cursorIndexOfY);
                        final int _tmpNumOfCity;
                        _tmpNumOfCity = _cursor.getInt(_cursorIndexOfNumOfCity);
                        final boolean _tmpRecommended;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfRecommended);
                        _tmpRecommended = _tmp != 0;
                        _item = new CountryEntity(_tmpId,_tmpFlag,_tmpIso2,_tmpIso3,_tmpLatitude,_tmpLongitude,_tmpName,_tmpRegion,_tmpSubRegion,_tmpX,_tmpY,_tmpNumOfCity,_tmpRecommended);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    private void __fetchRelationshipcityAsappLocationCityEntity(final LongSparseArray<ArrayList<CityEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // check if the size is too big, if so divide;
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            LongSparseArray<ArrayList<CityEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<CityEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipcityAsappLocationCityEntity(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<CityEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipcityAsappLocationCityEntity(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`countryId`,`latitude`,`longitude`,`name`,`x`,`y` FROM `city` WHERE `countryId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "countryId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfCountryId = 1;
            final int _cursorIndexOfLatitude = 2;
            final int _cursorIndexOfLongitude = 3;
            final int _cursorIndexOfName = 4;
            final int _cursorIndexOfX = 5;
            final int _cursorIndexOfY = 6;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<CityEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final CityEntity _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpCountryId;
                    _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
                    final String _tmpLatitude;
                    if (_cursor.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                    }
                    final String _tmpLongitude;
                    if (_cursor.isNull(_cursorIndexOfLongitude)) {
                        _tmpLongitude = null;
                    } else {
                        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final float _tmpX;
                    _tmpX = _cursor.getFloat(_cursorIndexOfX);
                    final float _tmpY;
                    _tmpY = _cursor.getFloat(_cursorIndexOfY);
                    _item_1 = new CityEntity(_tmpId,_tmpCountryId,_tmpLatitude,_tmpLongitude,_tmpName,_tmpX,_tmpY);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }
}
