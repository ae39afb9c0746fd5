/*
 * Models the entries of a help screen as two kinds sharing the HelpItem type: Faq with a title and
 * a link, and Title with heading text. Both are immutable value types whose equals and hashCode
 * cover all their fields, so lists of them can be compared by content.
 */
package app.model;


import kotlin.jvm.internal.Intrinsics;
import common.PreferenceIntKt;

public interface HelpItem {

    public final class Faq implements HelpItem {
        public final String title;
        public final String url;

        /**
         * Both title and url must be non-null, which lets hashCode call them without guards.
         */
        public Faq(String str, String str2) {
            Intrinsics.checkNotNullParameter(str, "title");
            Intrinsics.checkNotNullParameter(str2, "url");
            this.title = str;
            this.url = str2;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Faq)) {
                return false;
            }
            Faq faq = (Faq) obj;
            if (!Intrinsics.areEqual(this.title, faq.title) || !Intrinsics.areEqual(this.url, faq.url)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // The hash is title times 31 plus url, following the same field order that equals
            // checks.
            return this.url.hashCode() + (this.title.hashCode() * 31);
        }

        public final String toString() {
            StringBuilder h = PreferenceIntKt.builder("Faq(title=");
            h.append(this.title);
            h.append(", url=");
            return h.append(this.url).append(')').toString();
        }
    }

    public final class Title implements HelpItem {
        public final String value;

        /**
         * value must be non-null; the hash is simply the string's own hash.
         */
        public Title(String str) {
            Intrinsics.checkNotNullParameter(str, "value");
            this.value = str;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Title)) {
                return false;
            }
            // Two titles are equal exactly when their text is equal.
            return Intrinsics.areEqual(this.value, ((Title) obj).value);
        }

        public final int hashCode() {
            return this.value.hashCode();
        }

        public final String toString() {
            StringBuilder h = PreferenceIntKt.builder("Title(value=");
            return h.append(this.value).append(')').toString();
        }
    }
}
