/*
 * Shows a text-entry dialog whose title, hint and starting text are applied by bind, and passes
 * the trimmed entry to an Action when confirm is pressed. initView, the BaseDialog hook, takes the
 * layout binding, wires the cancel and confirm buttons, then calls bind, so bind works only once
 * the binding exists. The title string also picks the input length limit and how an empty entry is
 * treated. An Action must be set with setAction before confirm, or confirm does nothing.
 */
package app.ui.util.util.listener.Kotlin.edit;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.base.BaseApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.format.task.ViewExtKt;
import app.ui.binding.DialogEditContentViewBinding;
import app.permission.dialog.BaseDialog;
import app.util.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 编辑内容弹框
 *
 */
public final class EditContentDialog extends BaseDialog {

    public String title;
    public String hint;
    public String content;
    public EditContentDialog.Action action;
    public DialogEditContentViewBinding binding;
    /**
     * Fixed to the dialog_edit_content layout in the constructor and returned by getLayoutId.
     */
    public final int layoutRes;

    public EditContentDialog(@NotNull Activity context, @NotNull String title, String hint,
                             String content) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");

        layoutRes = R.layout.dialog_edit_content;
        this.title = title;
        this.hint = hint;
        this.content = content;
    }

    /**
     * Bit 4 of mask drops the hint and bit 8 drops the content; mask 12 passes both as null, while
     * bits 1 and 2 are not read here.
     */
    public EditContentDialog(Activity activity, String title, String hint, String content, int mask) {
        this(activity, title, (mask & 4) != 0 ? null : hint, (mask & 8) != 0 ? null : content);
    }

    /**
     * Reads binding, so it must run after initView. The fields are always overwritten, but a null
     * argument leaves that view's current text or hint as it was.
     */
    public final void bind(String title, String hint, String content) {

        this.title = title;
        this.hint = hint;
        this.content = content;

        // "添加水印" allows 30 characters, "新建文件夹" allows 8, and any other title, null included,
        // allows 25.
        int maxLength =
                Intrinsics.areEqual(title, "添加水印") ? 30 : Intrinsics.areEqual(title, "新建文件夹") ? 8 : 25;
        binding.contentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        if (title != null) {
            binding.dialogTitleText.setText(title);
        }
        if (hint != null) {
            binding.contentInput.setHint(hint);
        }
        if (content != null) {
            binding.contentInput.setText(content);
            // Puts the cursor after the preset text so typing appends to it.
            binding.contentInput.setSelection(binding.contentInput.getText().length());
        }
    }

    @Override
    public void initView() {
        View root = getWindow().findViewById(android.R.id.content);

        // The first child of the window's content frame is taken as the root of the inflated
        // layout.
        binding = DialogEditContentViewBinding.bind(((ViewGroup) root).getChildAt(0));

        binding.cancelButtonText.setOnClickListener((v) -> {
            onCancelClick(this, v);
        });

        TextView textView = binding.confirmButtonText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.confirmButtonText");

        ViewExtKt.throttleClick(textView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // With no Action set, confirm leaves the dialog open and ignores the text.
                if (action != null) {
                    String edit = StringsKt.trim(binding.contentInput.getText().toString()).toString();
                    // Input of only spaces trims to empty. The folder and rename titles then show
                    // a toast and keep the dialog open, "添加水印" still confirms with an empty
                    // string, and any other title does nothing.
                    if (edit.length() == 0) {
                        if (Intrinsics.areEqual(title, "新建文件夹")) {
                            CommonUtils.showToast(BaseApp.Companion, "文件夹名称不能为空", Toast.LENGTH_SHORT);
                        } else if (Intrinsics.areEqual(title, "重命名") || Intrinsics.areEqual(title, "文件名")) {
                            CommonUtils.showToast(BaseApp.Companion, "文件名称不能为空", Toast.LENGTH_SHORT);
                        } else if (Intrinsics.areEqual(title, "添加水印")) {
                            dismiss();
                            action.onConfirm(edit);
                            binding.contentInput.setText("");
                        }
                    } else {
                        // Dismisses before calling back, then clears the field so a later showing
                        // does not keep the old entry.
                        dismiss();
                        action.onConfirm(edit);
                        binding.contentInput.setText("");
                    }
                }
                return Unit.INSTANCE;
            }
        });
        bind(title, hint, content);
    }

    public static final void onCancelClick(EditContentDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    /**
     * Bit 1 of mask drops the title and bit 4 drops the content; mask 5 binds a null title and
     * null content, so both views keep their current text.
     */
    public static void bindDefaults(EditContentDialog dialog, String title, String hint, String content,
                                    int mask) {
        if ((mask & 1) != 0) {
            title = null;
        }
        // the hint flag is read but ignored: the hint is always passed as null
        int hintMask = mask & 2;
        if ((mask & 4) != 0) {
            content = null;
        }
        dialog.bind(title, null, content);
    }

    public final void setAction(@NotNull EditContentDialog.Action onClickListen) {
        Intrinsics.checkNotNullParameter(onClickListen, "onClickListen");
        action = onClickListen;
    }

    @Nullable
    @Override
    public AnimatorSet getEnterAnimator() {
        return null;
    }

    @Override
    public float getDimAmount() {
        return 0.8F;
    }

    @Nullable
    @Override
    public AnimatorSet getExitAnimator() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return layoutRes;
    }

    /**
     * Receives the trimmed entry after the dialog has been dismissed.
     */
    public interface Action {
        void onConfirm(@NotNull String text);
    }
}
