/*
 * Represents where saving pictures stands as one of four states: the shared Idle instance, Loading
 * with current and total counts, Success with the saved path strings, and Error with a message.
 * Loading, Success and Error compare and hash by field values, so states with equal contents are
 * equal whichever instance holds them.
 */
package app.format.convert;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// 사진 저장 상태 (Idle / Loading / Success / Error)
public abstract class PictureSaveState {
    public PictureSaveState() {}

    // 초기 상태 (싱글턴)
    public static final class Idle extends PictureSaveState {
        /**
         * Idle does not override equals, so only this shared INSTANCE matches itself.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super();
        }
    }

    // 각 케이스를 독립적인 데이터 클래스로
    public static final class Loading extends PictureSaveState {
        public final int current;
        public final int total;

        public Loading(int current, int total) {
            super();
            this.current = current;
            this.total = total;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Loading)) return false;
            Loading loading = (Loading) o;
            // current and total are compared separately, and neither is range-checked against the
            // other.
            if (current != loading.current) return false;
            if (total != loading.total) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // For current 1 and total 3 the hash is 31 * 1 + 3 = 34.
            int result = Integer.hashCode(current);
            result = 31 * result + Integer.hashCode(total);
            return result;
        }

        @Override
        public String toString() {
            return "Loading(current=" + current + ", total=" + total + ')';
        }
    }

    public static final class Success extends PictureSaveState {
        /**
         * Holds the list reference the caller passed in, and List equality compares elements in
         * order, so the same paths in another order make an unequal state.
         */
        public final List<String> savedPaths;

        public Success(List<String> savedPaths) {
            super();
            this.savedPaths = savedPaths;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Success)) return false;
            Success success = (Success) o;
            if (!Intrinsics.areEqual(savedPaths, success.savedPaths)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Hashing dereferences savedPaths, so it needs a non-null list, while an empty list
            // hashes to 1 by the List contract.
            return savedPaths.hashCode();
        }

        @Override
        public String toString() {
            return "Success(savedPaths=" + savedPaths + ')';
        }
    }

    public static final class Error extends PictureSaveState {
        public final String message;

        public Error(String message) {
            super();
            this.message = message;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Error)) return false;
            Error error = (Error) o;
            if (!Intrinsics.areEqual(message, error.message)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Hashing needs a non-null message, since it is dereferenced directly.
            return message.hashCode();
        }

        @Override
        public String toString() {
            return "Error(message=" + message + ')';
        }
    }
}
