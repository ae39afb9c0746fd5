/*
 * Immutable library name and version pair with value equality. Its constructor rejects null for
 * either field, which the getters' Nonnull contract relies on.
 */
package libraryversion;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryVersionValue {
  public final String libraryName;
  public final String version;

  @Override
  public String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName +
        ", version=" + version +
        "}";
  }

  public LibraryVersion(String libraryName, String version) {
    // A null field throws a NullPointerException that names the field, so no instance ever holds a
    // null.
    if( libraryName == null ) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if( version == null ) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  @Nonnull
  public String getLibraryName() {
    return libraryName;
  }

  @Override
  @Nonnull
  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    boolean b;
    if( o != this ) {
      // Any LibraryVersionValue with equal name and version counts as equal, not only another
      // LibraryVersion.
      if((o instanceof LibraryVersionValue) ) {
        b = true;
        LibraryVersionValue libraryVersionValue = (LibraryVersionValue)o;
        if( libraryName.equals(libraryVersionValue.getLibraryName()) && version.equals(libraryVersionValue.getVersion()) ) {
          b = true;
        }
        else {
          b = false;
        }
      }
      else {
        b = false;
      }
    }
    else {
      b = true;
    }
    return b;
  }

  @Override
  public int hashCode() {
    // Mixes both fields with the multiplier 1000003; it uses the same fields as equals, so equal
    // values hash alike.
    return ( (1000003 * (1000003 ^ this.libraryName.hashCode())) ^ this.version.hashCode() );
  }
}
