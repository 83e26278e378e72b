/*
 * Repository that registers an image file with the MediaStore, plus a two-case result type:
 * Success with saved paths or Error with a message. saveToMediaStore inserts one row and turns any
 * failure into an Exception whose message starts with a fixed prefix. rethrow lets that checked
 * exception leave a method that declares no throws clause.
 */
package app.format.convert.ui.conversion.Kotlin;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumSaveRepository {

    /**
     * Success and Error are its subclasses here, each a value type over one non-null field.
     */
    public abstract static class SaveResult {

        /**
         * This constructor ignores its marker argument, and both subclasses call it with null.
         */
        public SaveResult(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public SaveResult() {
        }

        public static final class Success extends SaveResult {

            public final List<String> savedPaths;

            public Success(List<String> list) {
                super(null);
                // A null list fails with the parameter name "savedPaths".
                Intrinsics.checkNotNullParameter(list, "savedPaths");
                this.savedPaths = list;
            }

            /**
             * Equal only to another Success whose list is equal, which List.equals decides element
             * by element in order.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Success)) {
                    return false;
                }
                Success success = (Success) other;
                if (Intrinsics.areEqual(this.savedPaths, success.savedPaths)) {
                    return true;
                }
                return false;
            }

            public int hashCode() {
                return this.savedPaths.hashCode();
            }

            /**
             * For a list holding "a.jpg" this gives Success(savedPaths=[a.jpg]).
             */
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("Success(savedPaths=");
                sb.append(this.savedPaths);
                sb.append(')');
                return sb.toString();
            }
        }

        public static final class Error extends SaveResult {

            public final String message;

            public Error(String str) {
                super(null);
                // A null message is rejected here.
                Intrinsics.checkNotNullParameter(str, "message");
                this.message = str;
            }

            /**
             * Two Errors are equal when their messages are equal strings.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Error)) {
                    return false;
                }
                Error error = (Error) other;
                if (Intrinsics.areEqual(this.message, error.message)) {
                    return true;
                }
                return false;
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
    }

    /**
     * The albumRepository argument is never read; the file is registered by absolute path under the
     * "_data" column, always with the JPEG type, whatever the file holds.
     */
    public static final void saveToMediaStore(AlbumSaveRepository albumRepository, Context context, File file) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", file.getAbsolutePath());
            contentValues.put("mime_type", "image/jpeg");
            // The Uri returned by insert is not kept, so the caller learns only whether an
            // exception was thrown.
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } catch (Exception e) {
            // The new Exception carries only the message text, not the original as its cause; a
            // null message gives the prefix followed by "null".
            throw rethrow(new Exception(Intrinsics.stringPlus("保存到媒体库失败: ", e.getMessage())));
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic T is erased, so the cast does nothing at run time and the throwable is thrown as
        // it is; the RuntimeException return type lets callers write throw rethrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
