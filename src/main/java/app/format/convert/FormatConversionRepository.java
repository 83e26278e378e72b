/*
 * Converts an image file into a chosen output format and wraps a conversion outcome in a small
 * result type. convertImage decodes the source into a Bitmap, maps the format name to a
 * compression format, and writes the result into a cache subfolder. It checks that the written
 * file is non-empty and recycles the bitmap whether the conversion succeeds or fails. Action
 * models the outcome as either a converted photo or a failure message, with value-based equality.
 */
package app.format.convert;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.os.Build.VERSION;

import com.quarevo.scan.zhenguang.base.BaseApp;
import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FormatConversionRepository {
    /**
     * The converter argument is never read; the result depends only on the source file, the format
     * name and the file name.
     */
    public static final File convertImage(FormatConversionRepository converter, File sourceFile, String format, String fileName) {
        Bitmap srcBitmap = BitmapFactory.decodeFile(sourceFile.getAbsolutePath());
        // A failed decode throws before the try block, so the finally block never tries to recycle
        // a null bitmap.
        if(srcBitmap == null){
            throw rethrow(new Exception("无法读取图片文件"));
        }
        try{
            CompressFormat compressFormat;
            // Lowercasing with Locale.ROOT keeps the match locale-independent, so "JPG" becomes
            // "jpg" and selects JPEG on any device locale.
            if (Intrinsics.areEqual("jpg", format.toLowerCase(Locale.ROOT))) {
                compressFormat = CompressFormat.JPEG;
            } else if (Intrinsics.areEqual("jpeg", format.toLowerCase(Locale.ROOT))) {
                compressFormat = CompressFormat.JPEG;
            } else if (Intrinsics.areEqual("png", format.toLowerCase(Locale.ROOT))) {
                compressFormat = CompressFormat.PNG;
            } else if (Intrinsics.areEqual("webp", format.toLowerCase(Locale.ROOT))) {
                // WEBP_LOSSLESS is used only from API 30 upward; older versions fall back to plain
                // WEBP.
                compressFormat = VERSION.SDK_INT >= 30 ? CompressFormat.WEBP_LOSSLESS : CompressFormat.WEBP;
            } else {
                compressFormat = CompressFormat.PNG;
            }

            File outputDir = new File(BaseApp.getContext().getCacheDir(), "format_conversion");
            if(!outputDir.exists()){
                // The result of mkdirs is not checked here; if the folder cannot be created,
                // opening the output stream throws instead.
                outputDir.mkdirs();
            }

            // "jpg" requests are written with the ".jpeg" extension
            String extension;
            if (Intrinsics.areEqual("jpg", format.toLowerCase(Locale.ROOT))) {
                extension = "jpeg";
            } else {
                extension = format.toLowerCase(Locale.ROOT);
            }

            // For example, fileName "scan1" with format "PNG" gives "scan1.png" in
            // cache/format_conversion, and an existing file with that name is overwritten.
            File outputFile = new File(outputDir, fileName+"."+extension);
            try (FileOutputStream stream = new FileOutputStream(outputFile)) {
                // Quality 95 affects only lossy encoders; PNG ignores it.
                srcBitmap.compress(compressFormat,95,stream);
                stream.flush();
            }
            // compress can return false without throwing, so the existence and length check is
            // what catches empty output.
            if (!outputFile.exists() || outputFile.length() == 0L) {
                throw new Exception("转换后的文件创建失败");
            }
            return outputFile;
        }catch(Exception e){
            // The caught exception is passed on unchanged rather than wrapped.
            throw rethrow(e);
        }finally {
            // Recycling frees the bitmap's pixel memory on both the success path and the failure
            // path.
            srcBitmap.recycle();
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception escapes without a throws
        // clause, and the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

    public abstract static class Action {
        public Action() {
        }

        public Action(DefaultConstructorMarker marker) {
        }

        public static final class Success extends Action {
            public final FormatPhoto convertedPhoto;

            public Success(FormatPhoto convertedPhoto) {
                // Passing null selects the marker constructor, which does the same as the
                // no-argument one.
                super((DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(convertedPhoto, "convertedPhoto");
                this.convertedPhoto = convertedPhoto;
            }

            @Override
            public int hashCode() {
                return this.convertedPhoto.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Success)) {
                    return false;
                } else {
                    Success otherSuccess = (Success)other;
                    return Intrinsics.areEqual(this.convertedPhoto, otherSuccess.convertedPhoto);
                }
            }

            @Override
            public String toString() {
                StringBuilder sb=new StringBuilder();
                sb.append("Success(convertedPhoto=");
                sb.append(this.convertedPhoto);
                sb.append(')');
                return sb.toString();
            }
        }

        public static final class Failure extends Action {
            public final String message;
            public Failure(String message) {
                super((DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(message, "message");
                this.message = message;
            }

            @Override
            public int hashCode() {
                return this.message.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Failure)) {
                    return false;
                } else {
                    Failure otherFailure = (Failure)other;
                    return Intrinsics.areEqual(this.message, otherFailure.message);
                }
            }

            @Override
            public String toString() {
                StringBuilder sb=new StringBuilder();
                // This label reads "Error" although the class is Failure.
                sb.append("Error(message=");
                sb.append(this.message);
                sb.append(')');
                return sb.toString();
            }
        }
    }
}
