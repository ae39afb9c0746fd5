/*
 * Inserts a list of static server rows in one transaction through the owner's static server
 * insertion adapter, and returns Unit on success.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BulkWriteTaskThree implements Callable {
    public final CountryDaoImpl owner;
    public final List items;

    public BulkWriteTaskThree( CountryDaoImpl database, ArrayList list) {
        this.owner = database;
        this.items = list;
    }

    @Override
    public final Object call() {
        // Ending the transaction in finally without a prior setTransactionSuccessful, which
        // happens when insert throws, discards every row written in this batch.
        this.owner.database.beginTransaction();
        try {
            final StaticServerInsertionAdapter adapter = this.owner.staticServerInsertAdapter;
            adapter.insert(this.items);
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
