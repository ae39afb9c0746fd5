/*
 * Builds the list of installed apps that hold the INTERNET permission as AppItem values, sorted by
 * label without regard to case. invokeSuspend asks the PackageManager of the Application held by
 * AppsManager for those packages and keeps each one's ApplicationInfo. It then drops entries with
 * no package name, with icon id 0, or belonging to the host app itself, and loads each remaining
 * label and icon. A failed label load gives an empty name and a failed icon load gives a null
 * icon, so one bad package does not abort the list. create and invoke build a fresh instance per
 * call that carries only the manager reference.
 */
package app.data.local;

import app.util.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import app.model.AppItem;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zalmenex.client.data.local.AppsManager$getAppItems$2", f = "AppsManager.kt", l = {}, m = "invokeSuspend")
public final class AppItemsLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<? extends AppItem>>, Object> {
    // Source of the Application whose PackageManager and package name are read at each filtering
    // and loading step.
    public final AppsManager manager;

    public AppItemsLoader(AppsManager appsManager, Continuation<? super AppItemsLoader> continuation) {
        super(2, (Continuation) continuation);
        this.manager = appsManager;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AppItemsLoader(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<? extends AppItem>> continuation) {
        return ((AppItemsLoader) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        Collection packagesHoldingPermissions;
        // API 33 and later take the flags as a PackageInfoFlags object and older levels take a
        // plain int; both branches request the same packages with no extra flags.
        if (Build.VERSION.SDK_INT >= 33) {
            packagesHoldingPermissions = AppsManager.getApplication(this.manager).getPackageManager().getPackagesHoldingPermissions(new String[]{"android.permission.INTERNET"}, PackageManager.PackageInfoFlags.of(0L));
        } else {
            packagesHoldingPermissions = AppsManager.getApplication(this.manager).getPackageManager().getPackagesHoldingPermissions(new String[]{"android.permission.INTERNET"}, 0);
        }
        Intrinsics.checkNotNullExpressionValue(packagesHoldingPermissions, "when {\n            Build\u2026)\n            }\n        }");
        ArrayList appInfos = new ArrayList();
        Iterator it = ((Iterable) packagesHoldingPermissions).iterator();
        while (it.hasNext()) {
            // A PackageInfo may carry a null applicationInfo, and such entries are skipped so that
            // the later steps never cast or dereference null.
            ApplicationInfo applicationInfo = ((PackageInfo) it.next()).applicationInfo;
            if (applicationInfo != null) {
                appInfos.add(applicationInfo);
            }
        }
        AppsManager appsManager = this.manager;
        ArrayList arrayList = new ArrayList();
        Iterator it2 = appInfos.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            ApplicationInfo info = (ApplicationInfo) next;
            // Keeps an app only if it has a package name, a non-zero icon resource id, and a
            // package name different from this app's; an entry with icon 0 is dropped here before
            // any label load is attempted.
            if (!(info.packageName == null || info.icon == 0 || Intrinsics.areEqual(info.packageName, AppsManager.getApplication(appsManager).getPackageName()))) {
                arrayList.add(next);
            }
        }
        AppsManager appsManager2 = this.manager;
        // Presized to the filtered list's size, because every filtered entry produces exactly one
        // AppItem.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            ApplicationInfo info2 = (ApplicationInfo) it3.next();
            Object obj;
            try {
                obj = info2.loadLabel(AppsManager.getApplication(appsManager2).getPackageManager()).toString();
            } catch (Throwable th) {
                obj = ResultKt.createFailure(th);
            }
            // An exception from loadLabel becomes a failure value and is replaced by an empty
            // string, so such an app sorts ahead of every named app.
            if (obj instanceof Result.Failure) {
                obj = "";
            }
            String str = (String) obj;
            Object icon;
            try {
                icon = info2.loadIcon(AppsManager.getApplication(appsManager2).getPackageManager());
            } catch (Throwable th) {
                icon = ResultKt.createFailure(th);
            }
            // An icon load failure maps to null, so AppItem receives a missing drawable instead of
            // the whole load failing.
            if (icon instanceof Result.Failure) {
                icon = null;
            }
            String packageName = info2.packageName;
            Intrinsics.checkNotNullExpressionValue(packageName, "it.packageName");
            arrayList2.add(new AppItem(str, packageName, (Drawable) icon));
        }
        // Only AppItem names are compared; because sortedWith is stable, labels "maps" and "Maps"
        // compare equal and keep their input order.
        Comparator comparator = String.CASE_INSENSITIVE_ORDER;
        return CollectionsKt.sortedWith(arrayList2, new LabelComparator<>(comparator));
    }
}
