package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * 主布局绑定类
 * 绑定包括标题、副标题、左右图标和内容布局在内的UI组件
 */
public final class ActivityFormatConversionViewBinding implements ViewBinding {
    /** Each of these views, named after its layout id, is also held by a field below. */
    public final TextView etFormat;
    public final ImageView ivBack;
    public final ImageView ivTranslationContent;
    public final LinearLayout lyFormat;
    public final LinearLayout lyName;
    public final RelativeLayout rlTop;
    public final TextView tvConversion;
    public final TextView tvTitle;
    /** 根容器视图 */
    public final LinearLayout rootView;
    
    /** 主标题文本视图 */
    public final TextView formatText;
    
    /** 副标题文本视图 */
    public final TextView fileNameText;
    
    /** 左侧图标视图 */
    public final ImageView backImage;
    
    /** 右侧图标视图 */
    public final ImageView contentImage;
    
    /** 内容布局 */
    public final RelativeLayout topBarLayout;

    /** 顶部容器 */
    public final LinearLayout formatRow;

    /** 底部容器 */
    public final LinearLayout fileNameRow;
    
    /** 底部文本视图 */
    public final TextView conversionText;
    
    /** 状态显示文本视图 */
    public final TextView fileNameLabel;
    
    /** 操作按钮文本视图 */
    public final TextView screenTitleText;
    
    /** 
     * 获取根视图
     * 
     * @return 根视图对象
     */
    @Override 
    public View getRoot() {
        // Returns the LinearLayout root that contains both the top and bottom containers.
        return rootView;
    }

    /**
     * 构造函数
     * 
     * @param rootView 根容器视图
     * @param formatText 主标题文本视图
     * @param fileNameText 副标题文本视图
     * @param backImage 左侧图标视图
     * @param contentImage 右侧图标视图
     * @param formatRow 顶部容器
     * @param fileNameRow 底部容器
     * @param topBarLayout 内容布局
     * @param conversionText 底部文本视图
     * @param fileNameLabel 状态显示文本视图
     * @param screenTitleText 操作按钮文本视图
     */
    public ActivityFormatConversionViewBinding(LinearLayout rootView, TextView formatText, TextView fileNameText, ImageView backImage, ImageView contentImage, LinearLayout formatRow, LinearLayout fileNameRow, RelativeLayout topBarLayout, TextView conversionText, TextView fileNameLabel, TextView screenTitleText) {
        // The parameter order differs from the field order. formatRow and fileNameRow come
        // before topBarLayout, so callers must follow the constructor signature, not the field
        // list.
        this.rootView = rootView;
        // The id-named fields and the descriptive fields below receive the same objects. etFormat
        // and formatText, ivBack and backImage, and the rest always refer to one view.
        // fileNameText and fileNameLabel have no id-named twin.
        this.etFormat = formatText;
        this.ivBack = backImage;
        this.ivTranslationContent = contentImage;
        this.lyFormat = formatRow;
        this.lyName = fileNameRow;
        this.rlTop = topBarLayout;
        this.tvConversion = conversionText;
        this.tvTitle = screenTitleText;
        this.formatText = formatText;
        this.fileNameText = fileNameText;
        this.backImage = backImage;
        this.contentImage = contentImage;
        // Both containers have the same type, so swapping the top and bottom arguments compiles
        // without error and silently mislabels them.
        this.formatRow = formatRow;
        this.fileNameRow = fileNameRow;
        this.topBarLayout = topBarLayout;
        this.conversionText = conversionText;
        this.fileNameLabel = fileNameLabel;
        this.screenTitleText = screenTitleText;
    }

  /** Looks up each view by id; a missing one throws NullPointerException naming its id. */
  public static ActivityFormatConversionViewBinding bind(View rootView) {
    // Arguments are evaluated left to right. The cast of rootView runs first, so a
    // non-LinearLayout root throws ClassCastException before any lookup. Among the lookups, the
    // first missing id in this list is the one reported.
    return new ActivityFormatConversionViewBinding((LinearLayout) rootView,
        find(rootView, R.id.et_format),
        find(rootView, R.id.et_name),
        find(rootView, R.id.iv_back),
        find(rootView, R.id.iv_translation_content),
        find(rootView, R.id.ly_format),
        find(rootView, R.id.ly_name),
        find(rootView, R.id.rl_top),
        find(rootView, R.id.tv_conversion),
        find(rootView, R.id.tv_name_label),
        find(rootView, R.id.tv_title));
  }

  /**
   * T is inferred from the constructor parameter at each call, and the check against that type
   * happens at the call site in bind. A view that exists but has the wrong class therefore throws
   * ClassCastException there, not NullPointerException.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
