/*
 * Immutable value holding an account's email, expiry-date text and whether a password is set, with
 * equality, hashing and text form all built from those three fields. The no-argument and int
 * constructors both end in the defaults of empty email, empty expiry date and hasPassword true.
 */
package account.info;

import kotlin.jvm.internal.Intrinsics;
import common.PreferenceIntKt;

public final class InformationUiState {
    public final String email;
    public final String expireDate;
    public final boolean hasPassword;

    @Override
    public final int hashCode() {
        // The email hash is scaled by 31 and folded with expireDate through
        // PreferenceIntKt.combineHash; the flag then adds 1 when a password is set and 0
        // otherwise, so two states differing only in hasPassword hash one apart.
        int result = email.hashCode() * 31;
        int combined = PreferenceIntKt.combineHash(expireDate, result, 31);
        int flag = this.hasPassword ? 1 : 0;
        return combined + (flag != 0 ? 1 : flag);
    }

    @Override
    public final String toString() {
        return PreferenceIntKt.newStringBuilder("InformationUIState(email=").append(email).append(", expireDate=")
                .append(expireDate).append(", hasPassword=").append(hasPassword).append(')').toString();
    }

    public InformationUiState() {
        this(0);
    }

    public InformationUiState(int mask) {
        this("", "", true);
    }

    public InformationUiState(String email, String expireDate, boolean hasPassword) {
        this.email = email;
        this.expireDate = expireDate;
        this.hasPassword = hasPassword;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InformationUiState)) {
            return false;
        }
        InformationUiState state = (InformationUiState) other;
        if (!Intrinsics.areEqual(email, state.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(expireDate, state.expireDate)) {
            return false;
        }
        return hasPassword == state.hasPassword;
    }
}
