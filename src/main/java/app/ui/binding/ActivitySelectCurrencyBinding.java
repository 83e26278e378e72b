package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.convert.view.ContactListViewImpl;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a searchable contact list screen with a back, clear and confirm button, a bottom bar and
 * separate list and empty containers.
 */
public final class ActivitySelectCurrencyBinding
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
    public ActivitySelectCurrencyBinding(@NonNull LinearLayout rootView, @NonNull ContactListViewImpl contactList, @NonNull EditText searchInput, @NonNull ImageView backButton, @NonNull ImageView clearButton, @NonNull ImageView iconSearch, @NonNull ImageView confirmButton, @NonNull LinearLayout bottomBar, @NonNull RelativeLayout listContainer, @NonNull RelativeLayout emptyContainer, @NonNull TextView statusText, @NonNull TextView emptyText) {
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

    public static ActivitySelectCurrencyBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.contact_list;
            ContactListViewImpl contactList = rootView.findViewById(id);
            if (contactList == null) {
                break missingId;
            }
            id = R.id.et_search;
            EditText searchInput = rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.iv_search;
            ImageView clearButton = rootView.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.iv_search_icon;
            ImageView iconSearch = rootView.findViewById(id);
            if (iconSearch == null) {
                break missingId;
            }
            id = R.id.iv_search_x;
            ImageView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.ll_search;
            LinearLayout bottomBar = rootView.findViewById(id);
            if (bottomBar == null) {
                break missingId;
            }
            id = R.id.rl_rate_top;
            RelativeLayout listContainer = rootView.findViewById(id);
            if (listContainer == null) {
                break missingId;
            }
            id = R.id.rl_title;
            RelativeLayout emptyContainer = rootView.findViewById(id);
            if (emptyContainer == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }
            return new ActivitySelectCurrencyBinding((LinearLayout) rootView, contactList, searchInput, backButton, clearButton, iconSearch, confirmButton, bottomBar, listContainer, emptyContainer, statusText, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
