/*
 * bind checks four ids under a RelativeLayout root in a fixed order, iv_back, tv_left, tv_right
 * and tv_title, and builds the binding only when all are found. The root itself serves as the
 * container, so rootView and container refer to one object. A failed lookup falls out of the
 * nested ifs to a throw that names the id assigned last.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quarevo.scan.zhenguang.R;

/**
 * 普通标题栏绑定类
 * 绑定标题、返回按钮以及左右两侧的文本视图
 */
public final class LayoutDocTitleBarBinding implements ViewBinding {
    /** 根容器视图 */
    public final RelativeLayout rootView;
    
    /** 返回按钮 */
    public final ImageView backButton;
    
    /** 容器布局 */
    public final RelativeLayout container;
    
    /** 左侧文本视图 */
    public final TextView leftText;
    
    /** 右侧功能文本视图 */
    public final TextView rightText;
    
    /** 标题文本视图 */
    public final TextView screenTitleText;
    
    /** 
     * 获取根视图
     * 
     * @return 根视图对象
     */
    @Override 
    public View getRoot() {
        return rootView;
    }

    /**
     * 构造函数
     * 
     * @param rootView 根容器视图
     * @param backButton 返回按钮
     * @param container 容器布局
     * @param leftText 左侧文本视图
     * @param rightText 右侧功能文本视图
     * @param screenTitleText 标题文本视图
     */
    public LayoutDocTitleBarBinding(RelativeLayout rootView, ImageView backButton, RelativeLayout container, TextView leftText, TextView rightText, TextView screenTitleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.container = container;
        this.leftText = leftText;
        this.rightText = rightText;
        this.screenTitleText = screenTitleText;
    }

    /**
     * 创建ViewBinding实例
     * 
     * @param rootView 标题栏根布局视图
     * @return 创建的标题栏ViewBinding实例
     */
    public static LayoutDocTitleBarBinding bind(View rootView) {
        // Each id is assigned just before its lookup, so when a nested if fails, id names the view
        // that was missing.
        int id;
        id = R.id.iv_back;
        ImageView backButton = rootView.findViewById(id);
        if (backButton != null) {
            // container is not searched for; it is the root cast to RelativeLayout, the same
            // reference that is passed again as rootView.
            RelativeLayout container = (RelativeLayout) rootView;
            id = R.id.tv_left;
            TextView leftText = rootView.findViewById(id);
            if (leftText != null) {
                id = R.id.tv_right;
                TextView rightText = rootView.findViewById(id);
                if (rightText != null) {
                    id = R.id.tv_title;
                    TextView screenTitleText = rootView.findViewById(id);
                    if (screenTitleText != null) {
                        return new LayoutDocTitleBarBinding((RelativeLayout) rootView, backButton, container, leftText, rightText, screenTitleText);
                    }
                }
            }
        }
        // Example: if iv_back and tv_left exist but tv_right does not, id is R.id.tv_right here
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
