package app.logging;

import android.util.Log;

import java.util.Locale;

import com.google.android.gms.common.internal.GmsLogger;

public final class TaggedLogger {
   public final String prefix;
   public final String tag;
   public final int level;


   public TaggedLogger(String s, String... strarray) {
      String prefix;
      if (strarray.length == 0) {
         prefix = "";
      } else {
         StringBuilder builder = new StringBuilder("[");
         for (int i = 0, length = strarray.length; i < length; i++) {
            String value = strarray[i];
            if (builder.length() > 1) {
               builder.append(",");
            }

            builder.append(value);
         }

         builder.append("] ");
         prefix = builder.toString();
      }

      this.prefix = prefix;
      this.tag = s;
      new GmsLogger(s);
      int i = 2;
      // lowest priority that is loggable for this tag
      while (i <= 7 && !Log.isLoggable(tag, i)) {
         i++;
      }
      level = i;
   }

   public final void log(String string, Object... objectarray) {
      if (level > 3) {
         return;
      }
      Log.d(tag, prefix.concat((objectarray.length > 0) ? String.format(Locale.US, string, objectarray) : string));
   }
}
