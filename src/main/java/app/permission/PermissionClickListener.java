package app.permission;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.core.content.ContextCompat;
import app.deviceinfo.DeviceIdProvider;

import com.zalmenex.client.android.ui.main.MainActivity;
import com.zalmenex.client.android.ui.permission.PermissionFragment;

import java.util.concurrent.atomic.AtomicInteger;

public final class PermissionClickListener implements View.OnClickListener {
   public final PermissionFragment fragment;
   public final boolean openSettings;
   public PermissionClickListener(final PermissionFragment fragment, final boolean openSettings) {
      this.fragment = fragment;
      this.openSettings = openSettings;
   }

   @Override
   public final void onClick(final View view) {
      Fragment fragment = this.fragment;
      boolean openSettings = this.openSettings;
      int i = PermissionFragment.INITIAL_FLAG;

      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Context context = fragment.getContext();
      if (context != null) {
         if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
               AtomicInteger atomicInteger = DeviceIdProvider.requestCounter;
               try {
                  if (openSettings) {

                     Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                     intent.addFlags(268435456);
                     intent.setData(Uri.fromParts("package", "com.zalmenex.client.android", null));
                     fragment.startActivity(intent);
                     return;
                  }

                  FragmentActivity activity = fragment.getActivity();
                  MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                  if (mainActivity != null) {
                     mainActivity.requestNotificationPermission();
                     return;
                  }
                  return;
               } catch (Exception unused) {
                  return;
               }
            }
         }
      }
   }
}
