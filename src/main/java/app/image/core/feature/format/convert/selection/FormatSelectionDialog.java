/*
 * Shows a dialog where the user picks a target image format from radio buttons, and reports the
 * pick through ActionCallback. The constructor stores the source format and sets an empty
 * selection. setupView then binds the views, hides the button that matches the source format, and
 * wires each format button to a static handler. Each handler writes that button's trimmed label
 * into the shared selectedFormat field. Confirm reads that field and either shows a toast or
 * passes the value to the callback and dismisses. The callback field must be set by the caller
 * before confirm is pressed, or confirm does nothing.
 */
package app.image.core.feature.format.convert.selection;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.base.BaseApp;

import app.util.CommonUtils;
import app.ui.binding.DialogSelectionFormatBinding;
import app.permission.dialog.BaseDialog;
import app.format.task.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FormatSelectionDialog extends BaseDialog {

    /**
     * Fixed once in the constructor and handed back unchanged by getLayoutId.
     */
    public final int layoutId;
    /**
     * Assigned from outside; while it is null, pressing confirm neither reports a format nor
     * closes the dialog.
     */
    public ActionCallback callback;
    /**
     * Assigned in setupView; every later access first checks it and throws if it is still null.
     */
    public DialogSelectionFormatBinding binding;
    /**
     * Starts as an empty string and afterwards holds the trimmed label of the last format button
     * clicked; confirm treats null or empty as no choice made.
     */
    public String selectedFormat;
    /**
     * May be null, in which case no button is hidden; the switch in setupView matches exact
     * lowercase keys only.
     */
    public String initialFormat;

    @Override
    public float getWidthRatio() {
        return 0.8F;
    }

    @Override
    public AnimatorSet createShowAnimator() {
        // Both animator hooks return null, so no AnimatorSet is supplied for showing or
        // dismissing.
        return null;
    }

    @Override
    public AnimatorSet createDismissAnimator() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void setupView() {
        // The binding is built from the first child of the window's content frame, so this must
        // run after the dialog's layout has become the window content; otherwise there is no root
        // view to bind.
        Window window = this.getWindow();
        Intrinsics.checkNotNull(window);
        ViewGroup content = (ViewGroup) window.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        this.binding = DialogSelectionFormatBinding.bind(root);
        DialogSelectionFormatBinding currentBinding = this.binding;
        TextView confirmView = null;
        // Each of these repeated checks throws before any view is touched if binding is unset, so
        // a failed bind surfaces here rather than as a later null dereference.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        // The title is set from a string literal here, not from a resource.
        currentBinding.tvTitle.setText("目标格式");
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        // Cancel only dismisses: the callback is not called and selectedFormat is left as it was.
        currentBinding.tvCancle.setOnClickListener((v) -> {
            FormatSelectionDialog.onCancelClick(FormatSelectionDialog.this, v);
        });
        // the source format is not offered as a target
        String format = this.initialFormat;
        if (format != null) {
            RadioButton hiddenButton;
            // Only the six listed keys hide a button, and only by exact match, so "JPG", "jpeg" or
            // "auto" leave every button visible. Only visibility changes here; selectedFormat and
            // any checked state are untouched.
            switch(format) {
                case "jpg":
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        currentBinding = null;
                    }

                    hiddenButton = currentBinding.rbJpg;
                    hiddenButton.setVisibility(View.GONE);
                    break;
                case "png":
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        currentBinding = null;
                    }

                    hiddenButton = currentBinding.rbPng;
                    hiddenButton.setVisibility(View.GONE);
                    break;
                case "bmp":
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        currentBinding = null;
                    }

                    hiddenButton = currentBinding.rbBmp;
                    hiddenButton.setVisibility(View.GONE);
                    break;
                case "heic":
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        currentBinding = null;
                    }

                    hiddenButton = currentBinding.rbHeic;
                    hiddenButton.setVisibility(View.GONE);
                    break;
                case "gif":
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        currentBinding = null;
                    }

                    hiddenButton = currentBinding.rbGif;
                    hiddenButton.setVisibility(View.GONE);
                    break;
                case "webp":
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        currentBinding = null;
                    }

                    hiddenButton = currentBinding.rbWebp;
                    hiddenButton.setVisibility(View.GONE);
            }
        }

        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        // Listeners are attached to every format button, including the one just hidden; a GONE
        // view cannot be clicked, so that handler simply stays idle.
        RadioButton button = currentBinding.rbJpg;
        button.setOnClickListener((v) -> {
            FormatSelectionDialog.onJpgClick(FormatSelectionDialog.this, v);
        });
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        button = currentBinding.rbPng;
        button.setOnClickListener((v) -> {
            FormatSelectionDialog.onPngClick(FormatSelectionDialog.this, v);
        });
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        button = currentBinding.rbBmp;
        button.setOnClickListener((v) -> {
            FormatSelectionDialog.onBmpClick(FormatSelectionDialog.this, v);
        });
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        button = currentBinding.rbWebp;
        button.setOnClickListener((v) -> {
            FormatSelectionDialog.onWebpClick(FormatSelectionDialog.this, v);
        });
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        button = currentBinding.rbHeic;
        button.setOnClickListener((v) -> {
            FormatSelectionDialog.onHeicClick(FormatSelectionDialog.this, v);
        });
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        button = currentBinding.rbGif;
        button.setOnClickListener((v) -> {
            FormatSelectionDialog.onGifClick(FormatSelectionDialog.this, v);
        });
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        // Auto has no case in the hiding switch above, so it is offered whatever the source format
        // is.
        button = currentBinding.rbAuto;
        button.setOnClickListener((v) -> {
            FormatSelectionDialog.onAutoClick(FormatSelectionDialog.this, v);
        });
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        // Confirm is wired through ViewExtKt.throttleClick with a Function0 instead of a plain
        // click listener; the body below is what runs when that helper invokes it.
        confirmView = currentBinding.tvConfirm;
        Intrinsics.checkNotNullExpressionValue(confirmView, "binding.tvConfirm");
        ViewExtKt.throttleClick(confirmView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ActionCallback currentCallback = FormatSelectionDialog.this.callback;
                // With no callback set, the click is ignored and the dialog stays open.
                if (currentCallback != null) {
                    String chosen = FormatSelectionDialog.this.selectedFormat;
                    // Because the constructor sets selectedFormat to an empty string, this branch
                    // runs until some format button has been clicked; the dialog stays open after
                    // the toast.
                    if (chosen == null || chosen.length() == 0) {
                        CommonUtils.showToast(BaseApp.Companion, "请选择转换格式", Toast.LENGTH_SHORT);
                    } else {
                        // The field is read again and asserted non-null; the check above has
                        // already excluded null, so the assertion cannot fail here.
                        String selected = FormatSelectionDialog.this.selectedFormat;
                        Intrinsics.checkNotNull(selected);
                        // The callback runs before dismiss, so it still sees the dialog open.
                        currentCallback.onFormatSelected(selected);
                        FormatSelectionDialog.this.dismiss();
                    }
                }

                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The click handlers are static and take the dialog explicitly; the lambdas in setupView pass
     * the current instance. The parameter check throws if that instance is null.
     */
    public static final void onCancelClick(FormatSelectionDialog this$0, View it) {

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Picks the automatic option; like the other format handlers, it stores a label and clears one
     * radio group.
     */
    public static final void onAutoClick(FormatSelectionDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DialogSelectionFormatBinding formatBinding = this$0.binding;
        DialogSelectionFormatBinding groupBinding = null;
        if (formatBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formatBinding = null;
        }

        // The stored value is the button's visible text with surrounding whitespace trimmed, so a
        // label of " Auto " becomes "Auto". The callback therefore receives label text, which need
        // not match the lowercase keys used for initialFormat.
        this$0.selectedFormat = StringsKt.trim(formatBinding.rbAuto.getText().toString()).toString();
        groupBinding = this$0.binding;
        if (groupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            groupBinding = null;
        }

        // a choice in one radio group clears the other group
        groupBinding.rgFormatOne.clearCheck();
    }

    /**
     * Same pattern as onAutoClick with the GIF button: store its trimmed label, then clear
     * rgFormatOne.
     */
    public static final void onGifClick(FormatSelectionDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DialogSelectionFormatBinding formatBinding = this$0.binding;
        DialogSelectionFormatBinding groupBinding = null;
        if (formatBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formatBinding = null;
        }

        this$0.selectedFormat = StringsKt.trim(formatBinding.rbGif.getText().toString()).toString();
        groupBinding = this$0.binding;
        if (groupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            groupBinding = null;
        }

        groupBinding.rgFormatOne.clearCheck();
    }

    /**
     * Same pattern with the HEIC button; it also clears rgFormatOne.
     */
    public static final void onHeicClick(FormatSelectionDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DialogSelectionFormatBinding formatBinding = this$0.binding;
        DialogSelectionFormatBinding groupBinding = null;
        if (formatBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formatBinding = null;
        }

        this$0.selectedFormat = StringsKt.trim(formatBinding.rbHeic.getText().toString()).toString();
        groupBinding = this$0.binding;
        if (groupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            groupBinding = null;
        }

        groupBinding.rgFormatOne.clearCheck();
    }

    /**
     * Same pattern with the WebP button; it also clears rgFormatOne.
     */
    public static final void onWebpClick(FormatSelectionDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DialogSelectionFormatBinding formatBinding = this$0.binding;
        DialogSelectionFormatBinding groupBinding = null;
        if (formatBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formatBinding = null;
        }

        this$0.selectedFormat = StringsKt.trim(formatBinding.rbWebp.getText().toString()).toString();
        groupBinding = this$0.binding;
        if (groupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            groupBinding = null;
        }

        groupBinding.rgFormatOne.clearCheck();
    }

    /**
     * Stores the BMP button's trimmed label and clears rgFormatTwo.
     */
    public static final void onBmpClick(FormatSelectionDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DialogSelectionFormatBinding formatBinding = this$0.binding;
        DialogSelectionFormatBinding groupBinding = null;
        if (formatBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formatBinding = null;
        }

        this$0.selectedFormat = StringsKt.trim(formatBinding.rbBmp.getText().toString()).toString();
        groupBinding = this$0.binding;
        if (groupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            groupBinding = null;
        }

        // The jpg, png and bmp handlers clear rgFormatTwo, while the auto, gif, heic and webp
        // handlers clear rgFormatOne. Moving a button to the other group means changing which
        // group its handler clears, or both groups can show a check.
        groupBinding.rgFormatTwo.clearCheck();
    }

    /**
     * Same pattern with the PNG button; it clears rgFormatTwo.
     */
    public static final void onPngClick(FormatSelectionDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DialogSelectionFormatBinding formatBinding = this$0.binding;
        DialogSelectionFormatBinding groupBinding = null;
        if (formatBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formatBinding = null;
        }

        this$0.selectedFormat = StringsKt.trim(formatBinding.rbPng.getText().toString()).toString();
        groupBinding = this$0.binding;
        if (groupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            groupBinding = null;
        }

        groupBinding.rgFormatTwo.clearCheck();
    }

    /**
     * Same pattern with the JPG button; it clears rgFormatTwo.
     */
    public static final void onJpgClick(FormatSelectionDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DialogSelectionFormatBinding formatBinding = this$0.binding;
        DialogSelectionFormatBinding groupBinding = null;
        if (formatBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            formatBinding = null;
        }

        this$0.selectedFormat = StringsKt.trim(formatBinding.rbJpg.getText().toString()).toString();
        groupBinding = this$0.binding;
        if (groupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            groupBinding = null;
        }

        groupBinding.rgFormatTwo.clearCheck();
    }

    /**
     * initialFormat is stored as given, null included. selectedFormat starts as an empty string so
     * that confirm refuses until a pick is made. layoutId is fixed to the dialog_selection_format
     * layout.
     */
    public FormatSelectionDialog(Activity context, String initialFormat) {
        super(context);
        // The context is checked only after super has already received it, so a null context is
        // reported by this check only if super returns normally.
        Intrinsics.checkNotNullParameter(context, "context");
        this.initialFormat = initialFormat;
        this.selectedFormat = "";
        this.layoutId = R.layout.dialog_selection_format;
    }

    /**
     * Called at most once per successful confirm, just before the dialog is dismissed, with the
     * trimmed label of the chosen button.
     */
    public interface ActionCallback {
        void onFormatSelected(String format);
    }
}
