package app.service;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Random;

import bridge.BundleTask;
import bridge.EntryTask;
import bridge.EventTask;
import bridge.KeyTask;
import bridge.LabelTask;
import bridge.NameTask;
import bridge.ResultLatch;
import bridge.SessionBridge;

import remote.RemoteSession;

public final class RemoteSessionClient implements RemoteSession {

   public final SessionBridge delegate;

   public RemoteSessionClient(final SessionBridge delegate) {

      this.delegate = delegate;
   }

   @Override
   public final void postName(final String s) {
      SessionBridge callback = delegate;
      callback.getClass();
      callback.post(new NameTask(callback, s, 0));
   }

   @Override
   public final void postEntry(final String s, final String s1, final Bundle bundle) {
      SessionBridge callback = delegate;
      callback.getClass();
      callback.post(new EntryTask(callback, s, s1, bundle));
   }

   @Override
   public final List queryList(final String s, final String s1) {
      return delegate.queryList(s, s1);
   }

   @Override
   public final Map queryMap(final String s, final String s1, final boolean flag) {
      return delegate.queryMap(s, s1, flag);
   }

   @Override
   public final String fetchBundleValue() {
      SessionBridge callback = delegate;
      callback.getClass();
      ResultLatch future_callback = new ResultLatch();
      callback.post(new BundleTask(callback, future_callback, 1));
      return future_callback.awaitString(50);
   }

   @Override
   public final String fetchPrimaryKey() {
      SessionBridge callback = delegate;
      callback.getClass();
      ResultLatch future_callback = new ResultLatch();
      callback.post(new KeyTask(callback, future_callback, 1));
      return future_callback.awaitString(500);
   }

   @Override
   public final String fetchLabel() {
      SessionBridge callback = delegate;
      callback.getClass();
      ResultLatch future_callback = new ResultLatch();
      callback.post(new LabelTask(callback, future_callback, 1));
      return future_callback.awaitString(500);
   }

   @Override
   public final void postLabel(final String s) {
      SessionBridge callback = delegate;
      callback.getClass();
      callback.post(new LabelTask(callback, s, 0));
   }

   @Override
   public final String fetchSecondaryKey() {
      SessionBridge callback = delegate;
      callback.getClass();
      ResultLatch future_callback = new ResultLatch();
      callback.post(new KeyTask(callback, future_callback, 0));
      return future_callback.awaitString(500);
   }

   @Override
   public final int queryCount(final String s) {
      return delegate.queryCount(s);
   }

   @Override
   public final void postBundle(final Bundle bundle) {
      SessionBridge callback = delegate;
      callback.getClass();
      callback.post(new BundleTask(callback, bundle, 0));
   }

   @Override
   public final void postEvent(final String s, final String s1, final Bundle bundle) {
      SessionBridge callback = delegate;
      callback.getClass();
      callback.post(new EventTask(callback, s, s1, bundle));
   }

   @Override
   public final long generateId() {
      SessionBridge callback = delegate;
      callback.getClass();
      ResultLatch future_callback = new ResultLatch();
      callback.post(new NameTask(callback, future_callback, 1));
      Long result = (Long) ResultLatch.extract(future_callback.awaitResult(500), Long.class);
      long y;
      if (result == null) {
         long nanoTime = System.nanoTime();
         callback.clock.getClass();
         long currentTimeMillis = System.currentTimeMillis();
         // no answer in time: fall back to a locally generated id
         y = new Random(nanoTime ^ currentTimeMillis).nextLong() + ++callback.idCounter;
      } else {
         y = result;
      }

      return y;
   }
}
