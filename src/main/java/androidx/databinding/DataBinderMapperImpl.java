package androidx.databinding;

// The app-wide mapper that DataBindingUtil instantiates (written by the data-binding compiler in a Gradle build):
// the app's own mapper, whose dependencies (the adapters library's mapper) MergedDataBinderMapper adds in turn.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zalmenex.client.android.DataBinderMapperImpl());
    }
}
