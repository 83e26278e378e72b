/*
 * Binds a back-button bar whose root is a RelativeLayout: bind finds the iv_back image inside the
 * given root and wraps both in one immutable holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.quarevo.scan.zhenguang.R;

/**
 * 返回按钮栏绑定类
 * 用于绑定简化版标题栏，仅包含返回按钮
 */
public final class BackBarBinding implements ViewBinding {
    /** 根容器视图 */
    public final RelativeLayout rootView;
    
    /** 返回按钮 */
    public final ImageView backButton;
    
    /** 内容容器 */
    public final RelativeLayout container;
    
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
     * @param container 内容容器
     */
    public BackBarBinding(RelativeLayout rootView, ImageView backButton, RelativeLayout container) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.container = container;
    }

    /**
     * 创建ViewBinding实例
     * 
     * @param rootView 返回按钮栏根布局视图
     * @return 创建的返回按钮栏ViewBinding实例
     */
    public static BackBarBinding bind(View rootView) {
        int id;
        id = R.id.iv_back;
        ImageView backButton = rootView.findViewById(id);
        if (backButton != null) {
            // The container is the root view itself, so rootView and container always hold the
            // same object; a root that is not a RelativeLayout fails here with ClassCastException.
            RelativeLayout container = (RelativeLayout) rootView;
            return new BackBarBinding((RelativeLayout) rootView, backButton, container);
        } else {
            // Reached only when iv_back is absent; the id is turned into its resource name so the
            // exception message shows which view is missing.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
