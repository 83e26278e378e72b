/*
 * Shows a two-wheel picker for a source and a target translation language and reports the choice
 * through a callback. onViewCreated binds the layout's views, fills both wheels from one shared
 * table of name/code pairs, and stores each wheel's index in a field whenever that wheel reports a
 * selection. Confirm reads the entries at those two indices, passes them to languageListener if
 * one is set, and then dismisses, while cancel and close only dismiss. The two lists and two index
 * fields are the state shared between the wheel listeners and the confirm handler.
 */
package app.feature.Action.Action.translate.common.language;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.translate.TranslationWheelView;
import com.quarevo.scan.zhenguang.ui.translate.bean.TranslationBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.ui.binding.DialogTranslationBinding;
import app.permission.dialog.PlainTipDialog;

import androidx.fragment.app.FragmentActivity;

/**
 * 选择语言窗口
 */
public final class TranslationLanguageDialog extends PlainTipDialog {
    /**
     * Implemented by the caller and invoked at most once per confirm tap, never when either list
     * is empty.
     */
    public interface Action {
        /** 翻译语言回调 */
        void onSelected(String sourceLanguage, String targetLanguage, String sourceLanguageName,
                        String targetLanguageName);
    }

    /**
     * May be null, in which case confirm only dismisses without reporting a selection.
     */
    public Action languageListener;
    /**
     * Stays empty until onViewCreated fills it, which is what the empty checks in onConfirmClick
     * rely on.
     */
    public List<TranslationBean> sourceLanguageList = new ArrayList<>();
    public List<TranslationBean> targetLanguageList = new ArrayList<>();
    /**
     * Used here only to resolve the accent color for the selected text of each wheel.
     */
    public final FragmentActivity parentActivity;
    public DialogTranslationBinding wheelBinding;
    /**
     * Index into sourceLanguageList for the source wheel. 1 starts on the auto-detect entry, because
     * index 0 is a blank pad.
     */
    public int sourceWheelIndex = 1;
    /**
     * Index into targetLanguageList for the target wheel. 1 starts on English, because the auto-detect
     * entry is removed from that list.
     */
    public int targetWheelIndex = 1;

    public TranslationLanguageDialog(FragmentActivity mContext) {
        super();
        parentActivity = mContext;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain iv_down, ry_form, ry_to, tv_cancle and tv_confirm, and its root
        // must be a RelativeLayout, or onViewCreated throws.
        return R.layout.dialog_translation;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 绑定控件，缺少控件时抛出异常
        DialogTranslationBinding binding = null;
        // missingId is advanced just before each lookup, so on failure it names the first view not
        // found; for example, if ry_to is absent, the exception message carries the resource name
        // of ry_to.
        int missingId = R.id.iv_down;
        ImageView downIcon = view.findViewById(R.id.iv_down);
        if (downIcon != null) {
            missingId = R.id.ry_form;
            TranslationWheelView formWheel = view.findViewById(R.id.ry_form);
            if (formWheel != null) {
                missingId = R.id.ry_to;
                TranslationWheelView toWheel = view.findViewById(R.id.ry_to);
                if (toWheel != null) {
                    missingId = R.id.tv_cancle;
                    TextView cancelText = view.findViewById(R.id.tv_cancle);
                    if (cancelText != null) {
                        missingId = R.id.tv_confirm;
                        TextView confirmText = view.findViewById(R.id.tv_confirm);
                        if (confirmText != null) {
                            // The cast throws ClassCastException if the layout root is not a
                            // RelativeLayout.
                            binding = new DialogTranslationBinding((RelativeLayout) view, downIcon,
                                    formWheel, toWheel, cancelText, confirmText);
                        }
                    }
                }
            }
        }
        if (binding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        wheelBinding = binding;

        // 语言数据
        sourceLanguageList = new ArrayList<>();
        targetLanguageList = new ArrayList<>();

        // The blank first and last entries surround the 20 real entries at indices 1 to 20, 22
        // entries in all. The result of listOf is read-only, so it serves only as a template that
        // both wheels copy.
        List<TranslationBean> list = CollectionsKt.listOf(new TranslationBean[]{
                new TranslationBean("", ""),
                new TranslationBean("自动检测", "auto"),
                new TranslationBean("英语", "en"),
                new TranslationBean("中文", "zh"),
                new TranslationBean("日语", "jp"),
                new TranslationBean("韩语", "kor"),
                new TranslationBean("葡萄牙语", "pt"),
                new TranslationBean("法语", "fra"),
                new TranslationBean("德语", "de"),
                new TranslationBean("意大利语", "it"),
                new TranslationBean("西班牙", "spa"),
                new TranslationBean("俄语", "ru"),
                new TranslationBean("荷兰语", "nl"),
                new TranslationBean("马来语", "may"),
                new TranslationBean("瑞典语", "swe"),
                new TranslationBean("印尼语", "id"),
                new TranslationBean("波兰语", "pl"),
                new TranslationBean("罗马尼亚语", "rom"),
                new TranslationBean("土耳其语", "tr"),
                new TranslationBean("希腊语", "el"),
                new TranslationBean("匈牙利语", "hu"),
                new TranslationBean("", "")
        });

        // 识别语言
        TranslationWheelView wheelView = binding.sourceWheel;
        wheelView.setSelectedTextColor(
                parentActivity.getResources().getColor(R.color.colorAccent)
        );
        // addAll copies the read-only template into a mutable ArrayList, which the remove call on
        // the target list below requires.
        sourceLanguageList.addAll(list);
        wheelView.setItems(sourceLanguageList);

        // 翻译语言
        TranslationWheelView wheelView2 = binding.targetWheel;
        wheelView2.setSelectedTextColor(
                parentActivity.getResources().getColor(R.color.colorAccent)
        );
        targetLanguageList.addAll(list);
        // remove(int) drops the auto-detect entry from the target list only, shifting the rest
        // down. English moves from index 2 to 1, and the list shrinks from 22 to 21 entries, with
        // the trailing blank now at index 20.
        targetLanguageList.remove(1);
        wheelView2.setItems(targetLanguageList);

        // Stores the wheel's index as is, so it must line up with sourceLanguageList positions.
        binding.sourceWheel.setOnWheelViewListener((index, item) -> {
            sourceWheelIndex = index;
        });

        // Indices here refer to the shortened target list, so index 1 means English rather than
        // auto-detect.
        binding.targetWheel.setOnWheelViewListener((index, item) -> {
            targetWheelIndex = index;
        });

        binding.cancelButtonText.setOnClickListener(this::onCancelClick);
        binding.closeIcon.setOnClickListener(this::onCloseClick);
        binding.confirmButtonText.setOnClickListener(this::onConfirmClick);
    }

    public void onCancelClick(View view) {
        dismiss();
    }

    public void onCloseClick(View view) {
        dismiss();
    }

    public void onConfirmClick(View view) {
        Action select = languageListener;
        // Without a listener, or before onViewCreated has filled the lists, the selection is
        // discarded and the dialog still closes below.
        if (select != null && !sourceLanguageList.isEmpty() && !targetLanguageList.isEmpty()) {
            // Codes such as "auto" or "en" come first, then display names.
            select.onSelected(
                    sourceLanguageList.get(sourceWheelIndex).getLable(),
                    targetLanguageList.get(targetWheelIndex).getLable(),
                    sourceLanguageList.get(sourceWheelIndex).getContent(),
                    targetLanguageList.get(targetWheelIndex).getContent()
            );
        }
        // Runs whether or not the callback fired, so confirm always closes the dialog.
        dismiss();
    }
}
