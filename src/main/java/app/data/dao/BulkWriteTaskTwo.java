package app.data.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ob.l_2;

public final class BulkWriteTaskTwo implements Callable {
    public final CountryDaoImpl owner;
    public final List items;

    public BulkWriteTaskTwo(CountryDaoImpl database, ArrayList list) {
        this.owner = database;
        this.items = list;
    }

    @Override
    public final Object call() {
        this.owner.database.b();
        try {
            final CityInsertionAdapter adapter = this.owner.cityInsertAdapter;
            adapter.d(this.items);
            this.owner.database.m();
            return l_2.a;
        } finally {
            this.owner.database.j();
        }
    }
}
