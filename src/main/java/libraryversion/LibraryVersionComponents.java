package libraryversion;

import android.content.Context;

import d7.m_2;

public final class LibraryVersionComponents {

  public static d7.c<?> createVersionComponent(String libraryName, VersionProvider<Context> versionProvider) {
    d7.c.a_2 builder = d7.c.a(LibraryVersionValue.class);
    builder.e = 1;
    builder.a(m_2.a(Context.class));
    builder.f = new LibraryVersionComponentFactory(libraryName, versionProvider);
    return builder.b();
  }

  public static d7.c<?> createLibraryComponent(String libraryName, String version) {
    LibraryVersion library = new LibraryVersion(libraryName, version);
    d7.c.a_2 builder = d7.c.a(LibraryVersionValue.class);
    builder.e = 1;
    builder.f = new d7.a_2(library);
    return builder.b();
  }

  public interface VersionProvider<T> {
    String provideVersion(Context context);
  }
}
