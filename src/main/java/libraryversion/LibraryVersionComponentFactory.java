/*
 * Firebase component factory that builds a LibraryVersion at creation time, computing the version
 * from the container's Context through the given provider.
 */
package libraryversion;

import com.google.firebase.components.ComponentContainer;

public final class LibraryVersionComponentFactory implements com.google.firebase.components.ComponentFactory {
  public final String libraryName;
  public final LibraryVersionComponents.VersionProvider versionProvider;

  public LibraryVersionComponentFactory(String libraryName, LibraryVersionComponents.VersionProvider versionProvider) {
    this.libraryName = libraryName;
    this.versionProvider = versionProvider;
  }

  @Override
  public final Object create(ComponentContainer container) {
    // Needs a Context in the container, which createVersionComponent declares as a required
    // dependency.
    return new LibraryVersion(libraryName, versionProvider.provideVersion(container.get(android.content.Context.class)));
  }
}
