/*
 * Resolves every view of the currency picker from an inflated root in one pass and exposes them as
 * final non-null fields. bind looks up eleven ids in a fixed order and stops at the first one not
 * found under the root. In that case it throws with that id's resource name, and only when all
 * eleven are present does it call the constructor.
 */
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
 * Binds the currency picker: back, search and clear-search buttons, the search bar, the top and
 * title layouts and the currency list.
 */
public final class ActivitySelectCurrencyBinding
implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * findViewById assigns to this custom view type directly, so the view with id contact_list
     * must be that type or a subclass, or the implicit cast in bind fails.
     */
    @NonNull
    public final ContactListViewImpl contactList;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final ImageView clearSearchButton;
    @NonNull
    public final LinearLayout searchBar;
    @NonNull
    public final RelativeLayout rateTopLayout;
    @NonNull
    public final RelativeLayout titleBarLayout;
    @NonNull
    public final TextView cancelSearchText;

    /**
     * iconSearch and screenTitleText are required arguments but are not kept as fields. With five
     * ImageView and two TextView parameters adjacent, a misplaced argument still compiles and
     * binds the wrong view.
     */
    public ActivitySelectCurrencyBinding(@NonNull LinearLayout rootView, @NonNull ContactListViewImpl contactList, @NonNull EditText searchInput, @NonNull ImageView backButton, @NonNull ImageView searchButton, @NonNull ImageView iconSearch, @NonNull ImageView clearSearchButton, @NonNull LinearLayout searchBar, @NonNull RelativeLayout rateTopLayout, @NonNull RelativeLayout titleBarLayout, @NonNull TextView cancelSearchText, @NonNull TextView screenTitleText) {
        this.rootView = rootView;
        this.contactList = contactList;
        this.searchInput = searchInput;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.clearSearchButton = clearSearchButton;
        this.searchBar = searchBar;
        this.rateTopLayout = rateTopLayout;
        this.titleBarLayout = titleBarLayout;
        this.cancelSearchText = cancelSearchText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Fails fast rather than returning null: the root must be a LinearLayout and must contain all
     * eleven ids, and findViewById searches the root and all its descendants, so views nested
     * deeper still count.
     */
    public static ActivitySelectCurrencyBinding bind(View rootView) {
        int id;
        // The labelled block lets each failed check jump with break straight to the shared throw,
        // skipping the return; id must be assigned before every lookup so the error names the
        // right view.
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
            ImageView searchButton = rootView.findViewById(id);
            if (searchButton == null) {
                break missingId;
            }
            // Lookup order decides which id is reported when several are absent: with both
            // iv_search_icon and tv_title gone, only iv_search_icon is named, because the first
            // break wins.
            id = R.id.iv_search_icon;
            ImageView iconSearch = rootView.findViewById(id);
            if (iconSearch == null) {
                break missingId;
            }
            id = R.id.iv_search_x;
            ImageView clearSearchButton = rootView.findViewById(id);
            if (clearSearchButton == null) {
                break missingId;
            }
            id = R.id.ll_search;
            LinearLayout searchBar = rootView.findViewById(id);
            if (searchBar == null) {
                break missingId;
            }
            id = R.id.rl_rate_top;
            RelativeLayout rateTopLayout = rootView.findViewById(id);
            if (rateTopLayout == null) {
                break missingId;
            }
            id = R.id.rl_title;
            RelativeLayout titleBarLayout = rootView.findViewById(id);
            if (titleBarLayout == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView cancelSearchText = rootView.findViewById(id);
            if (cancelSearchText == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView screenTitleText = rootView.findViewById(id);
            if (screenTitleText == null) {
                break missingId;
            }
            // Arguments follow constructor order, where iconSearch sits between searchButton and
            // clearSearchButton and screenTitleText comes last; reordering either list without the
            // other silently rebinds fields to the wrong views.
            return new ActivitySelectCurrencyBinding((LinearLayout) rootView, contactList, searchInput, backButton, searchButton, iconSearch, clearSearchButton, searchBar, rateTopLayout, titleBarLayout, cancelSearchText, screenTitleText);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/entry name, for example one ending in id/et_search when the search input is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block and a layout that does not match
        // this binding surfaces as a crash at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
