/*
 * Shows a dialog telling the user that a camera, storage or location permission is unavailable and
 * where to enable it, with a button that opens this app's system settings page. The dialogType
 * given at construction picks the title and message in initViews, which also fills the view
 * binding and wires both buttons.
 */
package app.permission.dialog

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup

import com.quarevo.scan.zhenguang.R

import app.ui.binding.DialogNoPermissionTipBinding

class NoPermissionTipDialog(context: Context,
                            dialogType: Int) : BaseDialog(context) {
    private lateinit var binding: DialogNoPermissionTipBinding
    //dialogType --> 类型：1相机权限；2、5储存权限;3地理位置权限
    var dialogType: Int = dialogType
    var mContext: Context? = context

    override fun getLayoutId(): Int {
        return R.layout.dialog_no_permission_tip;
    }

    override fun getWidthRatio(): Float {
        return 0.8f
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // Binds to the first child of the window's content frame, so the layout must already be
        // set as content before initViews runs.
        binding = DialogNoPermissionTipBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        // Any other dialogType sets no text, leaving whatever the layout itself shows.
        when(dialogType){
            1->{
                binding.tipTitleText.text=
                    "无法使用相机"
                binding.tipContentText.text=
                    "在【设置】>【应用程序】>【${mContext?.resources?.getString(R.string.app_name)}】>【权限】>【相机】中启用照相机"
            }
            5,2->{
                binding.tipTitleText.text=
                    "无法使用存储权限"
                binding.tipContentText.text=
                    "在【设置】>【应用程序】>【${mContext?.resources?.getString(R.string.app_name)}】>【权限】>【存储】中启用存储权限"
            }
            3->{
                binding.tipTitleText.text="无法使用位置权限"
                binding.tipContentText.text="在【设置】>【应用程序】>【${mContext?.resources?.getString(R.string.app_name)}】>【权限】>【位置】中启用位置权限"
            }
        }

        binding.goSettingsText.setOnClickListener{
            onSettingClick(it)
        }
        binding.cancelButtonText.setOnClickListener{
            onCancelClick(it)
        }
    }

    override fun getInAnimator(): AnimatorSet?{
        return null;
    }
    override fun getOutAnimator(): AnimatorSet? {
        return null;
    }

    private fun onCancelClick(view: View?){
        dismiss()
    }

    private fun onSettingClick(v: View?) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The "package" URI with the Activity's package name points the details screen at this
        // app; the cast requires the dialog's context to be an Activity.
        intent.data = Uri.fromParts("package", (mContext as Activity).packageName, null)

        (mContext as Activity).startActivity(intent)
        // Dismissing after the launch means the dialog is gone when the user comes back from
        // settings.
        dismiss()
    }
}
