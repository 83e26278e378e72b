/*
 * Binds the splash layout: bind finds the one Lottie animation view under a RelativeLayout root,
 * the constructor stores both views, and getRoot returns the root.
 */
package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Lottie动画视图绑定类
 * 绑定Lottie动画视图，用于显示矢量动画效果
 */
public final class ActivitySplashViewBinding implements ViewBinding {
    /** 根容器视图 */
    public final RelativeLayout rootView;
    
    /** Lottie动画视图 */
    public final LottieAnimationView animationView;
    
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
     * @param animationView Lottie动画视图
     */
    public ActivitySplashViewBinding(RelativeLayout rootView, LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

  /**
   * Succeeds only if animation_view is found; otherwise it throws NullPointerException with that
   * id's resource name.
   */
  public static ActivitySplashViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }
      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ActivitySplashViewBinding((RelativeLayout) rootView, animationView);
    }
    // Only a failed lookup gets here, with id still set to R.id.animation_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
