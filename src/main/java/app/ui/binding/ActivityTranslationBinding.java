package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.translate.AutoScannerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the translate screen. overlayView is a nested BackBarBinding, not a View, so
 * reach its views through that binding.
 */
public final class ActivityTranslationBinding implements ViewBinding {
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
    public ActivityTranslationBinding(LinearLayout rootView, ImageView leftIcon, ImageView rightIcon, BackBarBinding overlayView, RelativeLayout frameLayout, AutoScannerView scannerView, TextView titleView, TextView hintView, TextView subtitleView, TextView footerView, TextView actionView) {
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

    public static ActivityTranslationBinding bind(View rootView) {
        int[] ids = {R.id.iv_close, R.id.iv_translation_content, R.id.ly_top_title, R.id.ly_translation, R.id.scanner_view,
                R.id.tv_agin_shoot, R.id.tv_form, R.id.tv_qh, R.id.tv_save, R.id.tv_to};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new ActivityTranslationBinding((LinearLayout) rootView, (ImageView) views[0], (ImageView) views[1], BackBarBinding.bind(views[2]),
                (RelativeLayout) views[3], (AutoScannerView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7],
                (TextView) views[8], (TextView) views[9]);
    }

    // The translation screen reads the views by their layout ids.
    public ImageView getIvClose() { return leftIcon; }
    public ImageView getIvTranslationContent() { return rightIcon; }
    public BackBarBinding getLyTopTitle() { return overlayView; }
    public RelativeLayout getLyTranslation() { return frameLayout; }
    public TextView getTvAginShoot() { return titleView; }
    public TextView getTvForm() { return hintView; }
    public TextView getTvQh() { return subtitleView; }
    public TextView getTvSave() { return footerView; }
    public TextView getTvTo() { return actionView; }
}
