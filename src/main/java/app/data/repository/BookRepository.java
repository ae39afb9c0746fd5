/*
 * Stores an ApiClient on top of BaseRepository, which is given the Moshi instance and the
 * ConfigRepository used as its dispatcher.
 */
package app.data.repository;

import app.network.ApiClient;
import config.ConfigRepository;
import com.squareup.moshi.Moshi;
import kotlin.jvm.internal.Intrinsics;

public final class BookRepository extends BaseRepository {
    public final ApiClient apiClient;

    public BookRepository(Moshi moshi, ApiClient apiClient, ConfigRepository dispatcher) {
        super(moshi, dispatcher);
        // These checks follow the super() call, so a null dispatcher or moshi reaches
        // BaseRepository first and is only rejected afterwards.
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        this.apiClient = apiClient;
    }
}
