/*
 * Decodes the image at a file path, turns it upright using its EXIF rotation, then rotates it
 * again by the requested degrees and returns the new Bitmap, or null if any step throws. invoke
 * creates a fresh instance with the same path and degrees and runs invokeSuspend right away.
 */
package app.ocr.photo.common.preview.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.quarevo.scan.zhenguang.ui.ocr.crop.CropView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewImageHelper$rotateImage$2", f = "PhotoPreviewImageHelper.kt", l = {}, m = "invokeSuspend")
public final class RotateImageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   // The file path of the source image, passed in as the constructor's end argument.
   public final String position;

   public final int $degrees;

   public RotateImageContinuation(String end, int degrees, Continuation<? super RotateImageContinuation> completion) {
      super(2, (Continuation) completion);
      this.position = end;
      this.$degrees = degrees;
   }

   public final Object invokeSuspend( Object $result) {
      ResultKt.throwOnFailure((Object) $result);
      Bitmap bitmap=null;
try {
      BitmapFactory.Options opts = new BitmapFactory.Options();
      Bitmap src = BitmapFactory.decodeFile(this.position, opts);
      // The EXIF rotation is applied first, so the requested degrees count from the upright image
      // and not from the raw stored pixels.
      int degree = CropView.readExifRotation(this.position);
      if (degree != 0) {
        src = CropView.rotateBitmap(src, degree);
      }

      int rotateDegree = this.$degrees;
      Matrix matrix = new Matrix();
      // With 90 degrees, a 400x300 source becomes a 300x400 bitmap. The true flag passed to
      // createBitmap filters the pixels while they are resampled.
      matrix.postRotate((float) rotateDegree);
      bitmap =
          Bitmap.createBitmap(
              src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
      // createBitmap can hand back the source itself when the matrix changes nothing, so src is
      // recycled only when it is a different object from the result.
      if (bitmap != src && !src.isRecycled()) {
        src.recycle();
      }
    } catch (Exception e) {
      // If decoding returns null, the getWidth call throws, control lands here, and the result
      // becomes null.
      e.printStackTrace();
      bitmap = null;
    }
         return  bitmap;
   }

   public final Continuation<Unit> create( Object value, Continuation<?> completion) {
         // The new continuation copies the path and degrees, so every run decodes the file again.
         RotateImageContinuation continuation = new RotateImageContinuation(this.position, this.$degrees, (Continuation)completion);
         return (Continuation)continuation;
   }

   public final Object invoke(Object scope, Object completion) {
      return ((RotateImageContinuation)(Object)this.create(scope, (Continuation)completion)).invokeSuspend( Unit.INSTANCE);
   }
}
