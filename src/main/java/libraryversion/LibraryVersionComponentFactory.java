package libraryversion;

import d7.w;

public final class LibraryVersionComponentFactory implements d7.f_2 {
  public final String libraryName;
  public final LibraryVersionComponents.VersionProvider versionProvider;

  public LibraryVersionComponentFactory(String libraryName, LibraryVersionComponents.VersionProvider versionProvider) {
    this.libraryName = libraryName;
    this.versionProvider = versionProvider;
  }

  @Override
  public final Object c(w container) {
    return new LibraryVersion(libraryName, versionProvider.provideVersion(container.a(android.content.Context.class)));
  }
}
