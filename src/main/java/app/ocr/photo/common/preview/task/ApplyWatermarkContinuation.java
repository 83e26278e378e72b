/*
 * Adds a text watermark to each image in a list of file paths, one by one, and returns a new list
 * of the same size in which every image that was saved again as a PNG has its entry swapped for
 * the new file's path, while the others keep their original path. invoke builds a fresh instance
 * through create and runs invokeSuspend at once. The callback gets a 1-based progress count after
 * each image. An exception on one image is swallowed, so the loop goes on to the rest.
 */
package app.ocr.photo.common.preview.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quarevo.scan.zhenguang.ui.ocr.crop.CropView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.format.task.ViewExtKt;
import app.format.util.FileUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewImageHelper$applyWatermarkPaths$2", f = "PhotoPreviewImageHelper.kt", l = {}, m = "invokeSuspend")
public final class ApplyWatermarkContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public  final java.util.List<java.lang.String> $path;
   public final  Context $context;
   public  final java.lang.String $text;
   public  final kotlin.jvm.functions.Function1<java.lang.Integer, kotlin.Unit> $callback;

   public ApplyWatermarkContinuation(java.util.List<java.lang.String> paths, Context context, String text, kotlin.jvm.functions.Function1<? super Integer, Unit> callback, kotlin.coroutines.Continuation<? super ApplyWatermarkContinuation> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.$path = paths;
      this.$context = context;
      this.$text = text;
      this.$callback = (kotlin.jvm.functions.Function1)callback;
   }

   public final Object invokeSuspend( Object $result) {
         ResultKt.throwOnFailure((Object) $result);
         // Works on a copy of the input list, so the caller's list is left as it was, and the loop
         // bound is fixed at the starting size.
         List result = new ArrayList((Collection)this.$path);
         int i = 0;
         for(int size = result.size(); i < size; ++i) {
            try {

               String path = (String)result.get(i);
               // The EXIF rotation is read before decoding because BitmapFactory does not apply
               // EXIF orientation by itself.
               int degree = CropView.readExifRotation(path);
               Bitmap bitmap = BitmapFactory.decodeFile(path);
               // an image that can't be decoded or watermarked keeps its path and reports no progress
               if (bitmap == null) {
                  continue;
               }
               Bitmap newBitmap;
               if (degree != 0) {
                 newBitmap = CropView.rotateBitmap(bitmap, degree);
               } else {
                 newBitmap = bitmap;
               }

               // The watermark goes onto the upright bitmap, so the text lines up with how the
               // photo is shown.
               newBitmap=ViewExtKt.addWatermark(this.$context, newBitmap, this.$text);
               if (newBitmap == null) {
                  continue;
               }

               Context context = this.$context;
               long ts = System.currentTimeMillis();
               // Output names come from the current millisecond and the index, so two images saved
               // within the same millisecond get different names.
               File outputFile = FileUtils.createFile(context, ts+"_"+i+".png");
               boolean ret = ViewExtKt.saveBitmap(newBitmap, outputFile);
               // Only a successful save replaces the entry, so a failed write leaves the original
               // path at index i.
               if (ret) {
                  result.set(i,outputFile.getAbsolutePath());
               }
               if (!newBitmap.isRecycled()) {
                    newBitmap.recycle();
               }

            } catch (Exception e) {
               // A failed image keeps its original path, and the loop still reports progress for
               // it below.
               ;
            }

            // For three paths that all save, the callback receives 1, 2 and then 3.
            this.$callback.invoke(i + 1);
         }

         return result;

   }

   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each run gets its own instance that carries the same captured paths, context, text and
      // callback.
      ApplyWatermarkContinuation continuation = new ApplyWatermarkContinuation(this.$path, this.$context, this.$text, this.$callback, (Continuation)completion);
         return (Continuation)continuation;
         }

   public final Object invoke(Object scope, Object completion) {
      return ((ApplyWatermarkContinuation)(Object)this.create(scope, (Continuation)completion)).invokeSuspend( Unit.INSTANCE);
   }
}
