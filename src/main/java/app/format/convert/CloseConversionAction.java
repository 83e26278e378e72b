/*
 * Zero-argument callback that closes the format conversion screen by finishing the activity it was
 * built with, then returns Unit.
 */
package app.format.convert;

import com.quarevo.scan.zhenguang.ui.format.FormatConversionActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseConversionAction extends Lambda implements Function0 {
   public final FormatConversionActivity activity;

   @Override
   public Object invoke() {
      this.activity.finish();
      return Unit.INSTANCE;
   }

   public CloseConversionAction(FormatConversionActivity activity) {
      // super(0) gives the lambda arity 0, matching Function0.
      super(0);
      this.activity = activity;
   }
}
