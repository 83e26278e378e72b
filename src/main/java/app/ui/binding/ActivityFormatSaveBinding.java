package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * 内容布局绑定类
 * 绑定包含图标、标题、副标题和文本区域的布局
 */
public final class ActivityFormatSaveBinding implements ViewBinding {
    /** Each of these views, named after its layout id, is also held by a field below. */
    public final ImageView ivBack;
    public final ImageView ivPhoto;
    public final RelativeLayout rlTop;
    public final TextView tvComplate;
    public final TextView tvSaveAlbum;
    public final TextView tvSharePhoto;
    public final TextView tvTitle;
    /** 根容器视图 */
    public final LinearLayout rootView;
    
    /** 左侧图标视图 */
    public final ImageView backImage;
    
    /** 右侧图标视图 */
    public final ImageView photoImage;
    
    /** 内容布局 */
    public final RelativeLayout topBarLayout;
    
    /** 标题文本视图 */
    public final TextView completeText;
    
    /** 副标题文本视图 */
    public final TextView saveAlbumText;
    
    /** 底部文本视图 */
    public final TextView sharePhotoText;
    
    /** 说明文本视图 */
    public final TextView screenTitleText;
    
    /** 
     * 获取根视图
     * 
     * @return 根视图对象
     */
    @Override 
    public View getRoot() {
        // Returns the LinearLayout root. The other fields are views inside it.
        return rootView;
    }

    /**
     * 构造函数
     * 
     * @param rootView 根容器视图
     * @param backImage 左侧图标视图
     * @param photoImage 右侧图标视图
     * @param topBarLayout 内容布局
     * @param completeText 标题文本视图
     * @param saveAlbumText 副标题文本视图
     * @param sharePhotoText 底部文本视图
     * @param screenTitleText 说明文本视图
     */
    public ActivityFormatSaveBinding(LinearLayout rootView, ImageView backImage, ImageView photoImage, RelativeLayout topBarLayout, TextView completeText, TextView saveAlbumText, TextView sharePhotoText, TextView screenTitleText) {
        // Stores the views as given with no null checks. Callers must pass views from the same
        // inflated layout, or the fields will not belong to the root they describe.
        this.rootView = rootView;
        // Each id-named field gets the same object as its descriptive twin below. ivBack and
        // backImage, tvComplate and completeText, and the rest always point at one view.
        this.ivBack = backImage;
        this.ivPhoto = photoImage;
        this.rlTop = topBarLayout;
        this.tvComplate = completeText;
        this.tvSaveAlbum = saveAlbumText;
        this.tvSharePhoto = sharePhotoText;
        this.tvTitle = screenTitleText;
        this.backImage = backImage;
        this.photoImage = photoImage;
        this.topBarLayout = topBarLayout;
        this.completeText = completeText;
        this.saveAlbumText = saveAlbumText;
        this.sharePhotoText = sharePhotoText;
        this.screenTitleText = screenTitleText;
    }

  /** Looks up each view by id; a missing one throws NullPointerException naming its id. */
  public static ActivityFormatSaveBinding bind(View rootView) {
    // The root cast is the first argument and runs before any lookup. A root of another class
    // throws ClassCastException even when every id is present. Lookups then run in list order, and
    // the first absent id is the one named.
    return new ActivityFormatSaveBinding((LinearLayout) rootView,
        find(rootView, R.id.iv_back),
        find(rootView, R.id.iv_photo),
        find(rootView, R.id.rl_top),
        find(rootView, R.id.tv_complate),
        find(rootView, R.id.tv_save_album),
        find(rootView, R.id.tv_share_photo),
        find(rootView, R.id.tv_title));
  }

  /**
   * Only a null result throws here. A view of the wrong class passes and fails later with
   * ClassCastException at the call in bind.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
