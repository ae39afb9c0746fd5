/*
 * Inserts a list of country rows in a single transaction through the owner's country insertion
 * adapter, and returns Unit when the write succeeds.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BulkWriteTaskOne implements Callable {
    public final CountryDaoImpl owner;
    public final List items;

    public BulkWriteTaskOne(CountryDaoImpl database, ArrayList list) {
        this.owner = database;
        this.items = list;
    }

    @Override
    public final Object call() {
        // The finally block ends the transaction on every path, so if insert throws,
        // setTransactionSuccessful never runs and the partial batch is rolled back rather than
        // committed.
        this.owner.database.beginTransaction();
        try {
            final CountryInsertionAdapter adapter = this.owner.countryInsertAdapter;
            adapter.insert(this.items);
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
