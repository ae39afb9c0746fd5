package app.di;

import com.zalmenex.client.data.util.StringJNI;

public final class DatabaseCallback extends m1.r_2.a_2 {
    @Override
    public final void a(r1.a_2 db) {
        db.execSQL(StringJNI.INSTANCE.K());
    }
}
