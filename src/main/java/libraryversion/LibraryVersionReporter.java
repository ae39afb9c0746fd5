/*
 * Builds the user-agent string. The component-provided versions are joined once at construction,
 * and the entries in the shared registry are joined again on each call and appended after a space.
 */
package libraryversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionReporter implements com.google.firebase.platforminfo.UserAgentPublisher {
  public final String versionString;
  public final LibraryRegistry registry;

  @Override
  public String getUserAgent() {
    Set set;
    LibraryRegistry libraryRegistry;
    libraryRegistry = this.registry;
    synchronized(libraryRegistry.libraries) {
      set = Collections.unmodifiableSet(libraryRegistry.libraries);
    }
    // An empty registry yields only the component part with no trailing space; components {a/1,
    // b/2} plus registry {c/3} yield "a/1 b/2 c/3".
    if( set.isEmpty() ) {
      return this.versionString;
    }
    String s = this.versionString;
    StringBuilder sb = new StringBuilder();
    sb.append(s);
    sb.append(' ');
    Set unmodifiableSet2 = null;
    LibraryRegistry libraryRegistry2 = this.registry;
    // The lock covers only the wrapping; unmodifiableSet gives a view of the live set, not a copy.
    synchronized(libraryRegistry2.libraries) {
      unmodifiableSet2 = Collections.unmodifiableSet(libraryRegistry2.libraries);
    }
    sb.append(joinLibraryVersions(unmodifiableSet2));
    return sb.toString();
  }

  public LibraryVersionReporter(Set<LibraryVersionValue> set, LibraryRegistry libraryRegistry) {
    this.versionString = joinLibraryVersions(set);
    this.registry = libraryRegistry;
  }

  /**
   * Formats each entry as name/version with single spaces between them and none at the end; an
   * empty set gives an empty string.
   */
  public static String joinLibraryVersions(Set<LibraryVersionValue> set) {
    StringBuilder sb = new StringBuilder();
    Iterator it = set.iterator();
    while( it.hasNext() ) {
      LibraryVersionValue libraryVersionValue = (LibraryVersionValue) it.next();
      sb.append(libraryVersionValue.getLibraryName());
      sb.append('/');
      sb.append(libraryVersionValue.getVersion());
      if( it.hasNext() ) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }
}
