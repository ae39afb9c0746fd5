package app.account;

import ac.PreferenceIntKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.a0_2;
import androidx.appcompat.widget.z0_2;

import mapping.AutoConnectModeMapper;

public final class AccountUiState {
   public final String email;
   public final Boolean isEmailVerified;
   public final int accountStatus;
   public final int numberDevices;
   public final String expireDate;

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AccountUIState(email=");
      builder.append(email);
      builder.append(", isEmailVerified=");
      builder.append(isEmailVerified);
      builder.append(", accountStatus=");
      builder.append(a0_2.l(accountStatus));
      builder.append(", numberDevices=");
      builder.append(numberDevices);
      builder.append(", expireDate=");
      return z0_2.g(builder, expireDate, ')');
   }

   public AccountUiState(
         final String email,
         final Boolean isEmailVerified,
         final int accountStatus,
         final int numberDevices,
         final String expireDate

   ) {
      Intrinsics.checkNotNullParameter(email, "email");
      PreferenceIntKt.checkEnumParameter(accountStatus, "accountStatus");

      this.email = email;
      this.isEmailVerified = isEmailVerified;
      this.accountStatus = accountStatus;
      this.numberDevices = numberDevices;
      this.expireDate = expireDate;

   }

   @Override
   public final boolean equals(final Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof AccountUiState)) return false;
      AccountUiState other = (AccountUiState) obj;

      if (!Intrinsics.areEqual(email, other.email)) return false;
      if (!Intrinsics.areEqual(isEmailVerified, other.isEmailVerified)) return false;
      if (accountStatus != other.accountStatus) return false;
      if (numberDevices != other.numberDevices) return false;
      if (!Intrinsics.areEqual(expireDate, other.expireDate)) return false;
      return true;
   }

   @Override
   public final int hashCode() {
      int result = email.hashCode() * 31;
      result += (isEmailVerified == null ? 0 : isEmailVerified.hashCode());
      result = result * 31;
      result += AutoConnectModeMapper.hashOf(accountStatus);
      result = result * 31;
      result += numberDevices;
      result = result * 31;
      result += expireDate.hashCode();
      return result;
   }

}
