/*
 * Represents where a photo conversion stands as one of four states: the shared Idle instance,
 * Loading with two counts, Success carrying the converted FormatPhoto, and Error carrying a
 * message. The three data-carrying states compare and hash by their fields, so two separately
 * built states with equal contents count as the same state.
 */
package app.format.convert;

import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto;

import kotlin.jvm.internal.Intrinsics;

// 사진 변환 상태 (Idle / Loading / Success / Error)
public abstract class FormatConversionState {
    /**
     * The constructor is public, so nothing here limits the subclasses to the four nested ones.
     */
    public FormatConversionState() {}

    // 초기 상태 (싱글턴)
    public static final class Idle extends FormatConversionState {
        /**
         * Idle keeps Object identity for equals, so compare against this INSTANCE, because a
         * second new Idle() would not equal it.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super();
        }
    }

    // 각 케이스를 독립적인 데이터 클래스로
    public static final class Success extends FormatConversionState {
        public final FormatPhoto convertedPhoto;

        public Success(FormatPhoto convertedPhoto) {
            super();
            this.convertedPhoto = convertedPhoto;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Success)) return false;
            Success success = (Success) o;
            // Intrinsics.areEqual counts two nulls as equal and otherwise defers to
            // convertedPhoto.equals.
            if (!Intrinsics.areEqual(convertedPhoto, success.convertedPhoto)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // The photo is dereferenced here, so hashing needs a non-null convertedPhoto.
            return convertedPhoto.hashCode();
        }

        @Override
        public String toString() {
            return "Success(convertedPhoto=" + convertedPhoto + ')';
        }
    }

    public static final class Error extends FormatConversionState {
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
            return message.hashCode();
        }

        @Override
        public String toString() {
            return "Error(message=" + message + ')';
        }
    }

    public static final class Loading extends FormatConversionState {
        public final int progress;
        public final int total;

        public Loading(int progress, int total) {
            super();
            this.progress = progress;
            this.total = total;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Loading)) return false;
            Loading loading = (Loading) o;
            // Both counts must match for equality, and no relation between them, such as progress
            // not exceeding total, is enforced.
            if (progress != loading.progress) return false;
            if (total != loading.total) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the int itself, so progress 2 and total 5 hash to 31 * 2 +
            // 5 = 67.
            int result = Integer.hashCode(progress);
            result = 31 * result + Integer.hashCode(total);
            return result;
        }

        @Override
        public String toString() {
            return "Loading(progress=" + progress + ", total=" + total + ')';
        }
    }
}
