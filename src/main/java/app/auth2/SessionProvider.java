package app.auth2;

import async.PendingValue;

public interface SessionProvider {
   String getToken();
   PendingValue<String> observeToken();
   void clearToken();
}
