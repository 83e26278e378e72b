package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * 列表布局绑定类
 * 绑定包含图标、内容容器、列表和文本的布局
 */
public final class ActivityPhotoAlbumFormatBinding implements ViewBinding {
    /** 根容器视图 */
    public final RelativeLayout rootView;
    
    /** 图标视图 */
    public final ImageView backImage;
    
    /** 内容容器布局 */
    public final RelativeLayout topTitleLayout;
    
    /** 列表视图 */
    public final RecyclerView listView;
    
    /** 文本视图 */
    public final TextView screenTitleText;
    
    /** 
     * 获取根视图
     * 
     * @return 根视图对象
     */
    @Override 
    public View getRoot() {
        // Returns the RelativeLayout root, not the list or the content container.
        return rootView;
    }

    /**
     * 构造函数
     * 
     * @param rootView 根容器视图
     * @param backImage 图标视图
     * @param topTitleLayout 内容容器
     * @param listView 列表视图
     * @param nextStepText 文本视图（不保存）
     * @param selectorNumberText 文本视图（不保存）
     * @param screenTitleText 文本视图
     */
    public ActivityPhotoAlbumFormatBinding(RelativeLayout rootView, ImageView backImage, RelativeLayout topTitleLayout, RecyclerView listView, TextView nextStepText, TextView selectorNumberText, TextView screenTitleText) {
        // nextStepText and selectorNumberText are accepted but never stored, so those two views cannot be
        // reached through this binding.
        this.rootView = rootView;
        // No argument is null-checked, and this class has no bind method, so whatever the caller
        // passes is stored as is.
        this.backImage = backImage;
        // topTitleLayout and rootView are both RelativeLayouts, so swapping those two arguments
        // still compiles.
        this.topTitleLayout = topTitleLayout;
        this.listView = listView;
        // Only screenTitleText, the last of the three text views passed in, is kept.
        this.screenTitleText = screenTitleText;
    }
}
