/*
 * Holds direct references to the views of a landmark result screen: an image, a nested title bar,
 * a name label and a save label, all inside a LinearLayout root. The static bind method finds each
 * child under a root view that has already been inflated, and wraps the title bar in its own
 * binding. It then builds the instance, and fails fast if any required view is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quarevo.scan.zhenguang.R;

public final class ActivityLandmarkResultViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivLandmark;
    public final LayoutDocTitleBarBinding lyTopTitle;
    public final TextView tvLandmarkName;
    public final TextView tvLandmarkSave;

    public ActivityLandmarkResultViewBinding(LinearLayout rootView,
        ImageView ivLandmark, LayoutDocTitleBarBinding lyTopTitle, TextView tvLandmarkName,
        TextView tvLandmarkSave) {
        this.rootView = rootView;
        this.ivLandmark = ivLandmark;
        this.lyTopTitle = lyTopTitle;
        this.tvLandmarkName = tvLandmarkName;
        this.tvLandmarkSave = tvLandmarkSave;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


    public static ActivityLandmarkResultViewBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id holding the first
        // missing view's id. Lookups stop at the first absent view.
        missingId: {
            id = R.id.iv_landmark;
            ImageView ivLandmark = rootView.findViewById(id);
            if (ivLandmark == null) break missingId;
            id = R.id.ly_top_title;
            View lyTopTitle = rootView.findViewById(id);
            if (lyTopTitle == null) break missingId;
            id = R.id.tv_landmark_name;
            TextView tvLandmarkName = rootView.findViewById(id);
            if (tvLandmarkName == null) break missingId;
            id = R.id.tv_landmark_save;
            TextView tvLandmarkSave = rootView.findViewById(id);
            if (tvLandmarkSave == null) break missingId;
            // The root must really be a LinearLayout, or the cast throws ClassCastException. The
            // title bar child is found as a plain View and turned into its own binding here.
            return new ActivityLandmarkResultViewBinding((LinearLayout) rootView, ivLandmark, LayoutDocTitleBarBinding.bind(lyTopTitle), tvLandmarkName, tvLandmarkSave);
        }
        // This is reached only through a break. getResourceName turns the numeric id into a
        // readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
