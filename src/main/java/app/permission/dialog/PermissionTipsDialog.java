/*
 * Shows a dialog that asks the user to grant a permission. initViews binds the layout root, wires
 * the confirm and cancel buttons, and sets the tip text from permissionType. Confirm calls
 * confirmCallback, if one is set, and then dismisses the dialog. Cancel only dismisses it.
 */
package app.permission.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ThreeTextBinding;
import app.format.task.ViewExtKt;

import com.quarevo.scan.zhenguang.R;

import kotlin.Unit;

public final class PermissionTipsDialog extends BaseDialog {

    /**
     * 权限类型
     * 1:CAMERA 相机权限
     * 2:STORAGE 存储权限
     * 3:LOCATION 定位权限
     */
    public int permissionType;

    public ThreeTextBinding binding;

    public PermissionTipsDialog(Context mContext, int permissionType) {
        super(mContext);
        this.permissionType = permissionType;
    }

    @Override
    public float getWidthPercent() {
        return 0.8f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wf_tips_permission;
    }

    @Override
    public void initViews() {
        // The first child of the content frame is taken as the root view, so the binding looks up
        // its views there.
        View decorView = findViewById(android.R.id.content);
        ViewGroup viewGroup = (ViewGroup) decorView;
        View layoutRoot = viewGroup.getChildAt(0);
        binding = ThreeTextBinding.bind(layoutRoot);

        // confirmCallback is read when the button is tapped, so it can be assigned after
        // initViews. If it is still null, the tap only dismisses.
        ViewExtKt.click(binding.sureButtonText, it -> {
            if (confirmCallback != null) {
                confirmCallback.onConfirm();
            }
            dismiss();
            return Unit.INSTANCE;
        });
        // Cancel never calls confirmCallback.
        ViewExtKt.click(binding.cancelButtonText, it -> {
            dismiss();
            return Unit.INSTANCE;
        });
        // Types other than 1, 2 or 3 leave tipContentText as the layout defines it.
        switch (permissionType) {
            case 1:
                binding.tipContentText.setText("需要访问您的“相机权限”，才能拍摄图片和视频，请开启权限，方便您继续使用功能");
                break;
            case 2:
                binding.tipContentText.setText("需要访问您的“存储权限”，用于读取和写入相册内容，请开启权限");
                break;
            case 3:
                binding.tipContentText.setText("需要访问您的“定位权限”，基于您的位置信息提供附近WiFi信息，请开启权限");
                break;
        }
    }

    @Override
    public AnimatorSet getShowAnimator() {
        return null;
    }

    @Override
    public AnimatorSet getDismissAnimator() {
        return null;
    }

    /**
     * This may stay null, because both uses check it first.
     */
    public OnConfirmListener confirmCallback;

    public interface OnConfirmListener {
        void onConfirm();

    }

}
