/*
 * Builds Firebase components that each add one LibraryVersionValue to the set of that type. One
 * form computes the version from Context, and the other uses a fixed version.
 */
package libraryversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryVersionComponents {

  public static Component<?> createVersionComponent(String libraryName, VersionProvider<Context> versionProvider) {
    Component.Builder<LibraryVersionValue> builder = Component.intoSetBuilder(LibraryVersionValue.class);
    builder.add(Dependency.required(Context.class));
    builder.factory(new LibraryVersionComponentFactory(libraryName, versionProvider));
    return builder.build();
  }

  public static Component<?> createLibraryComponent(String libraryName, String version) {
    // Built eagerly, so a null name or version throws here rather than at creation; every creation
    // returns this same instance.
    LibraryVersion library = new LibraryVersion(libraryName, version);
    Component.Builder<LibraryVersionValue> builder = Component.intoSetBuilder(LibraryVersionValue.class);
    builder.factory(container -> library);
    return builder.build();
  }

  public interface VersionProvider<T> {
    String provideVersion(Context context);
  }
}
