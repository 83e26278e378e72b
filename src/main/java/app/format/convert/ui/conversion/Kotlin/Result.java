/*
 * Four result shapes share one base type. Error and Success carry a value and compare by that
 * value. InProgress and Action carry nothing and are meant to be used through their shared
 * INSTANCE fields.
 */
package app.format.convert.ui.conversion.Kotlin;

import com.quarevo.scan.zhenguang.ui.format.bean.FormatPictureBean;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closed set of load states: Error with a message, Success with a photo list, and the stateless
 * InProgress and Action singletons.
 */
public abstract class Result {
    public Result() {
    }

    /**
     * Each subclass calls super(null), and this is the only one-argument constructor, so that call
     * resolves here; the marker argument is ignored.
     */
    public Result(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public static final class Error extends Result {

        public final String message;

        public Error(String str) {
            super(null);
            // A null message throws here, so message is never null and hashCode can call it
            // directly.
            Intrinsics.checkNotNullParameter(str, "message");
            this.message = str;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            // Equality rests on the message alone, so two separate new Error("x") objects are
            // equal and have the same hash.
            if (!Intrinsics.areEqual(this.message, ((Error) obj).message)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.message.hashCode();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Error(message=");
            sb.append(this.message);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class InProgress extends Result {

        /**
         * There is no equals override, so comparison is by identity; a separately constructed
         * InProgress is not equal to INSTANCE.
         */
        public static final InProgress INSTANCE = new InProgress();

        public InProgress() {
            super(null);
        }
    }

    public static final class Success extends Result {

        public final List<FormatPictureBean> photoList;

        public Success(List<FormatPictureBean> list) {
            super(null);
            Intrinsics.checkNotNullParameter(list, "photoList");
            // The list reference is stored as given, so later changes to that list change equality
            // and hashCode.
            this.photoList = list;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            // List equality is element by element, so two different lists with equal beans in the
            // same order match.
            if (!Intrinsics.areEqual(this.photoList, ((Success) obj).photoList)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.photoList.hashCode();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Success(photoList=");
            sb.append(this.photoList);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class Action extends Result {

        /**
         * As with InProgress, comparisons only succeed against this same instance.
         */
        public static final Action INSTANCE = new Action();

        public Action() {
            super(null);
        }
    }
}
