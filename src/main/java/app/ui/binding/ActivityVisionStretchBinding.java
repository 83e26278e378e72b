package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * 布局绑定类
 * 绑定包含图标、标题和副标题的内容布局
 */
public final class ActivityVisionStretchBinding implements ViewBinding {
    /** The same views under their layout ids' names, as the screens call them. */
    public final RelativeLayout rlPictureLzpxfAll;
    public final TextView tvPictureLzpxfAgeSelect;
    public final ImageView ivPictureLzpxfPicture;
    public final ImageView ivPictureLzpxfClose;
    public final TextView tvPictureLzpxfSave;
    /** 根容器视图 */
    public final LinearLayout rootView;
    
    /** 左侧图标视图 */
    public final ImageView leadingImage;
    
    /** 右侧图标视图 */
    public final ImageView trailingImage;
    
    /** 内容布局 */
    public final RelativeLayout contentLayout;
    
    /** 标题文本视图 */
    public final TextView titleText;
    
    /** 副标题文本视图 */
    public final TextView subtitleText;
    
    /** 
     * 获取根视图
     * 
     * @return 根视图对象
     */
    @Override 
    public View getRoot() {
        // Returns the LinearLayout root holding both icons and both text views.
        return rootView;
    }

    /**
     * 构造函数
     * 
     * @param rootView 根容器视图
     * @param leadingImage 左侧图标视图
     * @param trailingImage 右侧图标视图
     * @param contentLayout 内容布局
     * @param titleText 标题文本视图
     * @param subtitleText 副标题文本视图
     */
    public ActivityVisionStretchBinding(LinearLayout rootView, ImageView leadingImage, ImageView trailingImage, RelativeLayout contentLayout, TextView titleText, TextView subtitleText) {
        // Stores all six views as given. No lookup or null check happens here.
        this.rootView = rootView;
        this.rlPictureLzpxfAll = contentLayout;
        this.tvPictureLzpxfAgeSelect = titleText;
        this.ivPictureLzpxfPicture = trailingImage;
        this.ivPictureLzpxfClose = leadingImage;
        this.tvPictureLzpxfSave = subtitleText;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

  /** Looks up each view by id; a missing one throws NullPointerException naming its id. */
  public static ActivityVisionStretchBinding bind(View rootView) {
    return new ActivityVisionStretchBinding((LinearLayout) rootView,
        find(rootView, R.id.iv_picture_lzpxf_close),
        find(rootView, R.id.iv_picture_lzpxf_picture),
        find(rootView, R.id.rl_picture_lzpxf_all),
        find(rootView, R.id.tv_picture_lzpxf_age_select),
        find(rootView, R.id.tv_picture_lzpxf_save));
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
