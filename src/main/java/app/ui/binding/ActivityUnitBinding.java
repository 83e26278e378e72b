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
    public final ImageView backImage;
    
    /** 嵌套布局绑定对象 */
    public final LayoutConvertNumBinding keypadBinding;
    
    /** 表单容器 */
    public final RelativeLayout topBarLayout;
    
    /** 姓名文本视图 */
    public final TextView downSelectText;
    
    /** 邮箱文本视图 */
    public final TextView downUnitText;
    
    /** 电话文本视图 */
    public final TextView downValueText;
    
    /** 地址文本视图 */
    public final TextView screenTitleText;
    
    /** 备注文本视图 */
    public final TextView topSelectText;
    
    /** 提交文本视图 */
    public final TextView topUnitText;
    
    /** 取消文本视图 */
    public final TextView topValueText;
    
    /** 
     * 获取根视图
     * 
     * @return 根视图对象
     */
    @Override 
    public View getRoot() {
        // Returns the LinearLayout root. The views in keypadBinding are reached through that
        // nested binding.
        return rootView;
    }

    /**
     * 构造函数
     * 
     * @param rootView 根容器视图
     * @param backImage 头像视图
     * @param keypadBinding 嵌套布局绑定对象
     * @param topBarLayout 表单容器
     * @param downSelectText 姓名文本视图
     * @param downUnitText 邮箱文本视图
     * @param downValueText 电话文本视图
     * @param rightActionText 文本视图（不保存）
     * @param screenTitleText 地址文本视图
     * @param topSelectText 备注文本视图
     * @param topUnitText 提交文本视图
     * @param topValueText 取消文本视图
     */
    public ActivityUnitBinding(LinearLayout rootView, ImageView backImage, LayoutConvertNumBinding keypadBinding, RelativeLayout topBarLayout, TextView downSelectText, TextView downUnitText, TextView downValueText, TextView rightActionText, TextView screenTitleText, TextView topSelectText, TextView topUnitText, TextView topValueText) {
        // rightActionText is accepted but not stored. The fields from screenTitleText onward take the
        // arguments after it.
        this.rootView = rootView;
        // Nothing is null-checked, and this class has no bind method, so the caller supplies every
        // view and must keep its order.
        this.backImage = backImage;
        // The nested binding is stored as passed, so its views are reached through keypadBinding
        // rather than through fields of this class.
        this.keypadBinding = keypadBinding;
        this.topBarLayout = topBarLayout;
        // Eight TextView parameters run in a row and seven are stored, so the compiler cannot
        // catch a swap among them.
        this.downSelectText = downSelectText;
        this.downUnitText = downUnitText;
        this.downValueText = downValueText;
        // Because rightActionText sits just before screenTitleText in the signature, moving text arguments
        // by one position compiles and mislabels every later field.
        this.screenTitleText = screenTitleText;
        // The top texts follow the same select, unit, value order as the down texts.
        this.topSelectText = topSelectText;
        this.topUnitText = topUnitText;
        this.topValueText = topValueText;
    }
}
