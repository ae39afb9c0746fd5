package util

import android.app.Service
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

fun attachObserver(observer: LifecycleObserver) = ProcessLifecycleOwner.get().lifecycle.addObserver(observer)

fun detachObserver(observer: LifecycleObserver) = ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)

/** Ends a service's foreground state once its auto-connect work is handed on; true also removes its notification. */
fun updateAutoConnectState(service: Service, removeNotification: Boolean) = service.stopForeground(removeNotification)
