/*
 * Maps a CityEntity onto one row of the city table: Room takes the SQL from createQuery and calls
 * bind for each entity to fill the seven placeholders. INSERT OR REPLACE means a row that clashes
 * with an existing unique key replaces it instead of failing.
 */
package app.data.dao;

import app.location.CityEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalmenex.client.data.local.room.AppDatabase;

public final class CityInsertionAdapter extends EntityInsertionAdapter {
    public CityInsertionAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `city` (`id`,`countryId`,`latitude`,`longitude`,`name`,`x`,`y`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Placeholders are 1-based and follow the column order in createQuery, and a
        // non-CityEntity argument fails this cast with ClassCastException.
        CityEntity cityEntity = (CityEntity) entity;
        statement.bindLong(1, cityEntity.id);
        statement.bindLong(2, cityEntity.countryId);
        String latitude = cityEntity.latitude;
        // Latitude and longitude are stored as text, and null strings go in as SQL NULL because
        // bindString does not accept null.
        if (latitude == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, latitude);
        }
        String longitude = cityEntity.longitude;
        if (longitude == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, longitude);
        }
        String name = cityEntity.name;
        if (name == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, name);
        }
        // mapX and mapY fill the x and y columns.
        statement.bindDouble(6, cityEntity.mapX);
        statement.bindDouble(7, cityEntity.mapY);
    }
}
