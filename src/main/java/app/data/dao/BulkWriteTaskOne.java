package app.data.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ob.l_2;

public final class BulkWriteTaskOne implements Callable {
    public final CountryDaoImpl owner;
    public final List items;

    public BulkWriteTaskOne(CountryDaoImpl database, ArrayList list) {
        this.owner = database;
        this.items = list;
    }

    @Override
    public final Object call() {
        this.owner.database.b();
        try {
            final CountryInsertionAdapter adapter = this.owner.countryInsertAdapter;
            adapter.d(this.items);
            this.owner.database.m();
            return l_2.a;
        } finally {
            this.owner.database.j();
        }
    }
}
