/*
 * Shared holder for a set of library entries; LibraryVersionReporter reads it while locking on the
 * set.
 */
package libraryversion;

import java.util.HashSet;

public final class LibraryRegistry {
  public static volatile LibraryRegistry instance;
  public final HashSet libraries = new HashSet<>();
}
