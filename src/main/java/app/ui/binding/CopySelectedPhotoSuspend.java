package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quarevo.scan.zhenguang.ui.convert.view.ContactListViewImpl;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a searchable contact list screen with a back, clear and confirm button, a bottom bar and
 * separate list and empty containers.
 */
public final class CopySelectedPhotoSuspend
implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ContactListViewImpl contactList;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final ImageView confirmButton;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final RelativeLayout listContainer;
    @NonNull
    public final RelativeLayout emptyContainer;
    @NonNull
    public final TextView statusText;

    /**
     * iconSearch and emptyText are required arguments but are not kept as fields. With five
     * ImageView and two TextView parameters adjacent, a misplaced argument still compiles and
     * binds the wrong view.
     */
    public CopySelectedPhotoSuspend(@NonNull LinearLayout rootView, @NonNull ContactListViewImpl contactList, @NonNull EditText searchInput, @NonNull ImageView backButton, @NonNull ImageView clearButton, @NonNull ImageView iconSearch, @NonNull ImageView confirmButton, @NonNull LinearLayout bottomBar, @NonNull RelativeLayout listContainer, @NonNull RelativeLayout emptyContainer, @NonNull TextView statusText, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.contactList = contactList;
        this.searchInput = searchInput;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
        this.bottomBar = bottomBar;
        this.listContainer = listContainer;
        this.emptyContainer = emptyContainer;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
