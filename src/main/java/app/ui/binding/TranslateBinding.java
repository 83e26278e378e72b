package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.ui.translate.AutoScannerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the translate screen. overlayView is a nested BackBarBinding, not a View, so
 * reach its views through that binding.
 */
public final class TranslateBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final BackBarBinding overlayView;
    public final RelativeLayout frameLayout;
    public final AutoScannerView scannerView;
    public final TextView titleView;
    public final TextView hintView;
    public final TextView subtitleView;
    public final TextView footerView;
    public final TextView actionView;

    /**
     * Every argument is stored as given with no null checks. Swapping two ImageView or TextView
     * arguments compiles but binds the wrong views.
     */
    public TranslateBinding(LinearLayout rootView, ImageView leftIcon, ImageView rightIcon, BackBarBinding overlayView, RelativeLayout frameLayout, AutoScannerView scannerView, TextView titleView, TextView hintView, TextView subtitleView, TextView footerView, TextView actionView) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.overlayView = overlayView;
        this.frameLayout = frameLayout;
        this.scannerView = scannerView;
        this.titleView = titleView;
        this.hintView = hintView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.actionView = actionView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
