package app.format.convert;

import com.quarevo.scan.zhenguang.ui.format.FormatConversionActivity;

import app.format.convert.ui.conversion.Kotlin.OutputFormatListener;
import app.image.core.feature.format.convert.selection.FormatSelectionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that shows the activity's confirm dialog and always returns Unit.
 */
public final class ShowFormatDialogAction extends Lambda implements Function0 {
  /**
   * The dialog is cached on the activity, not on this lambda, so every instance made for the same
   * activity shares it.
   */
  public final  FormatConversionActivity activity;

    public ShowFormatDialogAction(FormatConversionActivity conversionActivity){
        super(0);
        this.activity=conversionActivity;
    }


    @Override
    public Object invoke() {
        // The dialog is created lazily and reused on later clicks
        if(this.activity.formatDialog==null){
            // The source format is read only when the dialog is first created. This action never
            // updates it on the cached dialog afterwards.
            this.activity.formatDialog=new FormatSelectionDialog(this.activity,this.activity.getSourceFormat());
        }
        FormatSelectionDialog formatDialog=this.activity.formatDialog;
        Intrinsics.checkNotNull(formatDialog);
        // The listener is replaced on every invocation, so each click binds a fresh
        // OutputFormatListener for this activity.
        formatDialog.callback = new OutputFormatListener(this.activity);
        // Re-checks the field rather than the local, so a null here would still throw before
        // show().
        Intrinsics.checkNotNull(this.activity.formatDialog);
        this.activity.formatDialog.show();
        return Unit.INSTANCE;
    }

}
