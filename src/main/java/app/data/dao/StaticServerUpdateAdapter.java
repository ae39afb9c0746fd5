/*
 * Rewrites a whole static_server row, chosen by its serverId, from a StaticServerEntity. Slots 1
 * to 14 set every column in the same order as the insert adapter, and slot 15 picks the row to
 * change. A serverId with no matching row updates nothing.
 */
package app.data.dao;

import app.location.StaticServerEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalmenex.client.data.local.room.AppDatabase;

public final class StaticServerUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public StaticServerUpdateAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE resolves a unique-key clash caused by the update by deleting the other
        // clashing row rather than aborting the statement.
        return "UPDATE OR REPLACE `static_server` SET `serverId` = ?,`countryId` = ?,`flag` = ?,`latitude` = ?,`longitude` = ?,`cityName` = ?,`currentLoad` = ?,`countryName` = ?,`x` = ?,`y` = ?,`serverNumber` = ?,`iso2` = ?,`iso3` = ?,`position` = ? WHERE `serverId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        StaticServerEntity staticServerEntity = (StaticServerEntity) entity;
        // Example: an entity with serverId 7 binds 7 in both slot 1 and slot 15, so row 7 is
        // rewritten in place and keeps its key; changing one slot without the other would move or
        // miss the row.
        statement.bindLong(1, staticServerEntity.serverId);
        statement.bindLong(2, staticServerEntity.countryId);
        String flag = staticServerEntity.flag;
        if (flag == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, flag);
        }
        String latitude = staticServerEntity.latitude;
        if (latitude == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, latitude);
        }
        String longitude = staticServerEntity.longitude;
        if (longitude == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, longitude);
        }
        String cityName = staticServerEntity.cityName;
        if (cityName == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, cityName);
        }
        // currentLoad, mapX and mapY are bound as doubles, and mapX and mapY land in the x and y
        // columns.
        statement.bindDouble(7, staticServerEntity.currentLoad);
        String countryName = staticServerEntity.countryName;
        if (countryName == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, countryName);
        }
        statement.bindDouble(9, staticServerEntity.mapX);
        statement.bindDouble(10, staticServerEntity.mapY);
        statement.bindLong(11, staticServerEntity.serverNumber);
        String iso2 = staticServerEntity.iso2;
        if (iso2 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, iso2);
        }
        String iso3 = staticServerEntity.iso3;
        if (iso3 == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, iso3);
        }
        // position fills the last SET slot, 14, so the WHERE key must follow in slot 15.
        statement.bindLong(14, staticServerEntity.position);
        // Key for the WHERE clause
        statement.bindLong(15, staticServerEntity.serverId);
    }
}
