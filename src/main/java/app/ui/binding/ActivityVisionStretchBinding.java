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
    /** Each of these views, named after its layout id, is also held by a field below. */
    public final RelativeLayout rlPictureLzpxfAll;
    public final TextView tvPictureLzpxfAgeSelect;
    public final ImageView ivPictureLzpxfPicture;
    public final ImageView ivPictureLzpxfClose;
    public final TextView tvPictureLzpxfSave;
    /** 根容器视图 */
    public final LinearLayout rootView;
    
    /** 左侧图标视图 */
    public final ImageView closeIcon;
    
    /** 右侧图标视图 */
    public final ImageView pictureImage;
    
    /** 内容布局 */
    public final RelativeLayout topBarLayout;
    
    /** 标题文本视图 */
    public final TextView ageSelectText;
    
    /** 副标题文本视图 */
    public final TextView saveText;
    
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
     * @param closeIcon 左侧图标视图
     * @param pictureImage 右侧图标视图
     * @param topBarLayout 内容布局
     * @param ageSelectText 标题文本视图
     * @param saveText 副标题文本视图
     */
    public ActivityVisionStretchBinding(LinearLayout rootView, ImageView closeIcon, ImageView pictureImage, RelativeLayout topBarLayout, TextView ageSelectText, TextView saveText) {
        // Stores all six views as given. No lookup or null check happens here.
        this.rootView = rootView;
        this.rlPictureLzpxfAll = topBarLayout;
        this.tvPictureLzpxfAgeSelect = ageSelectText;
        // Close comes before picture in the parameter list, though the id-named fields list
        // picture first. Both are ImageViews, so a swap compiles and crosses the two icons.
        this.ivPictureLzpxfPicture = pictureImage;
        this.ivPictureLzpxfClose = closeIcon;
        this.tvPictureLzpxfSave = saveText;
        this.closeIcon = closeIcon;
        this.pictureImage = pictureImage;
        this.topBarLayout = topBarLayout;
        this.ageSelectText = ageSelectText;
        this.saveText = saveText;
    }

  /** Looks up each view by id; a missing one throws NullPointerException naming its id. */
  public static ActivityVisionStretchBinding bind(View rootView) {
    // The cast runs before any lookup, so a non-LinearLayout root throws ClassCastException first.
    // The finds follow parameter order, not field order: close, picture, container, age select,
    // save.
    return new ActivityVisionStretchBinding((LinearLayout) rootView,
        find(rootView, R.id.iv_picture_lzpxf_close),
        find(rootView, R.id.iv_picture_lzpxf_picture),
        find(rootView, R.id.rl_picture_lzpxf_all),
        find(rootView, R.id.tv_picture_lzpxf_age_select),
        find(rootView, R.id.tv_picture_lzpxf_save));
  }

  /**
   * A view found under the id but of a different type than its parameter throws ClassCastException
   * in bind, not this NullPointerException.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
