package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import maps.LogStreamWorker;
import viewstate.SavedStateBase;

public final class ExtendableSavedState extends SavedStateBase {

   public static final Parcelable.Creator<ExtendableSavedState>  CREATOR = new Parcelable.ClassLoaderCreator() {
      @Override
      public final Object createFromParcel(Parcel in) {
         return new ExtendableSavedState(in, null);
      }

      @Override
      public final Object createFromParcel(Parcel in, ClassLoader classLoader) {
         return new ExtendableSavedState(in, classLoader);
      }

      @Override
      public final Object[] newArray(int size) {
         return new ExtendableSavedState[size];
      }
   };

   public final LogStreamWorker<String, Bundle> states;

   public ExtendableSavedState(final Parcel parcel, final ClassLoader classLoader) {
      super(parcel, classLoader);
      int size = parcel.readInt();

      String[] keys = new String[size];
      parcel.readStringArray(keys);

      Bundle[] values = new Bundle[size];
      parcel.readTypedArray(values, Bundle.CREATOR);

      states = new LogStreamWorker<>(size);
      for (int i = 0; i < size; i++)
         states.put(keys[i], values[i]);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ExtendableSavedState{");
      builder.append(Integer.toHexString(System.identityHashCode(this))).append(" states=").append(states).append("}");
      return builder.toString();
   }

   @Override
   public final void writeToParcel(final Parcel out, final int i) {
      out.writeParcelable(superState, i);
      int size = states.size;
      out.writeInt(size);

      String[] keys = new String[size];
      Bundle[] values = new Bundle[size];
      for (int index = 0; index < size; index++) {
         keys[index] = states.keyAt(index);
         values[index] = states.valueAt(index);
      }

      out.writeStringArray(keys);
      out.writeTypedArray(values, 0);
   }

   public ExtendableSavedState() {
      super();
      throw null;
   }
}
