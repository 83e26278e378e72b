package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 约束布局绑定类
 * 绑定约束布局中的UI组件，包括标题、副标题、操作文本和底部文本
 */
public final class DialogCommonTipBinding implements ViewBinding {
    /** 根容器视图（约束布局） */
    public final ConstraintLayout rootView;
    
    /** 主标题文本视图 */
    public final TextView cancelButtonText;
    
    /** 副标题文本视图 */
    public final TextView confirmButtonText;
    
    /** 操作按钮文本视图 */
    public final TextView tipContentText;
    
    /** 底部文本视图 */
    public final TextView tipTitleText;
    
    /** 
     * 获取根视图
     * 
     * @return 根视图对象
     */
    @Override 
    public View getRoot() {
        // Returns the ConstraintLayout root.
        return rootView;
    }

    /**
     * 构造函数
     * 
     * @param rootView 根容器视图（约束布局）
     * @param view 线性布局容器（不保存）
     * @param cancelButtonText 主标题文本视图
     * @param confirmButtonText 副标题文本视图
     * @param tipContentText 操作按钮文本视图
     * @param tipTitleText 底部文本视图
     */
    public DialogCommonTipBinding(ConstraintLayout rootView, LinearLayout view, TextView cancelButtonText, TextView confirmButtonText, TextView tipContentText, TextView tipTitleText) {
        // The LinearLayout argument is accepted but not stored, so that view cannot be reached
        // through this binding.
        this.rootView = rootView;
        // The four TextView arguments are positional only: the third always becomes
        // cancelButtonText and the sixth tipTitleText. Nothing here looks views up, so the caller
        // must find them and pass them in this order.
        this.cancelButtonText = cancelButtonText;
        this.confirmButtonText = confirmButtonText;
        this.tipContentText = tipContentText;
        this.tipTitleText = tipTitleText;
    }
}
