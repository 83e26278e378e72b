package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * 表单布局绑定类
 * 绑定包含图片、嵌套布局绑定和多个文本视图的布局
 */
public final class ActivityUnitBinding implements ViewBinding {
    /** 根容器视图 */
    public final LinearLayout rootView;
    
    /** 头像视图 */
    public final ImageView avatarView;
    
    /** 嵌套布局绑定对象 */
    public final LayoutConvertNumBinding headerBinding;
    
    /** 表单容器 */
    public final RelativeLayout formContainer;
    
    /** 姓名文本视图 */
    public final TextView nameText;
    
    /** 邮箱文本视图 */
    public final TextView emailText;
    
    /** 电话文本视图 */
    public final TextView phoneText;
    
    /** 地址文本视图 */
    public final TextView addressText;
    
    /** 备注文本视图 */
    public final TextView notesText;
    
    /** 提交文本视图 */
    public final TextView submitText;
    
    /** 取消文本视图 */
    public final TextView cancelText;
    
    /** 
     * 获取根视图
     * 
     * @return 根视图对象
     */
    @Override 
    public View getRoot() {
        // Returns the LinearLayout root. The views in headerBinding are reached through that
        // nested binding.
        return rootView;
    }

    /**
     * 构造函数
     * 
     * @param rootView 根容器视图
     * @param avatarView 头像视图
     * @param headerBinding 嵌套布局绑定对象
     * @param formContainer 表单容器
     * @param nameText 姓名文本视图
     * @param emailText 邮箱文本视图
     * @param phoneText 电话文本视图
     * @param labelText 文本视图（不保存）
     * @param addressText 地址文本视图
     * @param notesText 备注文本视图
     * @param submitText 提交文本视图
     * @param cancelText 取消文本视图
     */
    public ActivityUnitBinding(LinearLayout rootView, ImageView avatarView, LayoutConvertNumBinding headerBinding, RelativeLayout formContainer, TextView nameText, TextView emailText, TextView phoneText, TextView labelText, TextView addressText, TextView notesText, TextView submitText, TextView cancelText) {
        // labelText is accepted but not stored. The fields from addressText onward take the
        // arguments after it.
        this.rootView = rootView;
        this.avatarView = avatarView;
        // The nested binding is stored as passed, so its views are reached through headerBinding
        // rather than through fields of this class.
        this.headerBinding = headerBinding;
        this.formContainer = formContainer;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        // Because labelText sits just before addressText in the signature, moving text arguments
        // by one position compiles and mislabels every later field.
        this.addressText = addressText;
        this.notesText = notesText;
        this.submitText = submitText;
        this.cancelText = cancelText;
    }
}
