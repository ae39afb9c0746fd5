/*
 * Writes a debug log line when breadcrumb handler registration fails, and only when the
 * Crashlytics tag is loggable at DEBUG; the status is ignored.
 */
package crashlytics;

import android.util.Log;

public final class BreadcrumbListener implements TrafficListener {
  @Override
  public void onBreadcrumbRegistrationFailed(ConnectionStatus status) {
    int loggable = Log.isLoggable("FirebaseCrashlytics",Log.DEBUG) ? 1 : 0;
    if( loggable != 0 )
      Log.d("FirebaseCrashlytics","Could not register handler for breadcrumbs events.",null );
  }
}
