/*
 * Room callback that runs one SQL statement from StringJNI when the database is first created, not
 * on later opens.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zalmenex.client.data.util.StringJNI;

public final class DatabaseCallback extends RoomDatabase.Callback {
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        db.execSQL(StringJNI.INSTANCE.getXhh());
    }
}
