/*
 * Binds each CountryEntity into the thirteen placeholders of an INSERT OR REPLACE on the country
 * table. An incoming country whose unique key matches a stored row replaces that row instead of
 * raising a conflict.
 */
package app.data.dao;

import app.location.CountryEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalmenex.client.data.local.room.AppDatabase;

public final class CountryInsertionAdapter extends EntityInsertionAdapter {
    public CountryInsertionAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `country` (`id`,`flag`,`iso2`,`iso3`,`latitude`,`longitude`,`name`,`region`,`subRegion`,`x`,`y`,`numOfCity`,`recommended`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Slot numbers must match the column list in createQuery one for one, because adding a
        // column without shifting the later slots writes values into the wrong columns.
        CountryEntity countryEntity = (CountryEntity) entity;
        statement.bindLong(1, countryEntity.id);
        String flag = countryEntity.flag;
        // Every nullable text field from flag through subRegion uses this pattern: bindNull for
        // null, because bindString rejects null, and otherwise bindString.
        if (flag == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, flag);
        }
        String iso2 = countryEntity.iso2;
        if (iso2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, iso2);
        }
        String iso3 = countryEntity.iso3;
        if (iso3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, iso3);
        }
        String latitude = countryEntity.latitude;
        if (latitude == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, latitude);
        }
        String longitude = countryEntity.longitude;
        if (longitude == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, longitude);
        }
        String name = countryEntity.name;
        if (name == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, name);
        }
        String region = countryEntity.region;
        if (region == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, region);
        }
        String subRegion = countryEntity.subRegion;
        if (subRegion == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, subRegion);
        }
        // The entity fields mapX and mapY are written to the columns named x and y, so the field
        // names differ from the column names.
        statement.bindDouble(10, countryEntity.mapX);
        statement.bindDouble(11, countryEntity.mapY);
        statement.bindLong(12, countryEntity.numOfCity);
        // SQLite has no boolean type, so recommended is stored as an integer: true binds 1 and
        // false binds 0.
        statement.bindLong(13, countryEntity.recommended ? 1 : 0);
    }
}
