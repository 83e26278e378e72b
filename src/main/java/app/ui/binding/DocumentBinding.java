package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout with a search field, a refreshable list and several text rows. Every
 * constructor argument is kept, so each view passed in is reachable through a field.
 */
public final class DocumentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout bottomContainer;
    public final LinearLayout fieldContainer;
    public final LinearLayout rootContainer;
    public final LinearLayout rvContainer;
    public final RecyclerView rvList;
    public final SmartRefreshLayout smartRefreshLayout;
    /**
     * tvKey is an EditText, while tvDelete, tvRetract and tvSearch are ImageViews despite the tv
     * prefix; go by the declared type.
     */
    public final EditText tvKey;
    public final ImageView tvDelete;
    public final ImageView tvRetract;
    public final ImageView tvSearch;
    public final TextView tvStart;
    public final TextView tvEnd;
    public final TextView tvLabel;
    public final TextView tvPrice;
    public final TextView tvDate;
    public final TextView tvStart1;
    public final TextView tvEnd1;

    /**
     * Eighteen positional arguments, ten of them TextView or EditText, so a misordered call still
     * compiles.
     */
    public DocumentBinding(LinearLayout rootView, EditText tvKey,
        ImageView tvDelete, ImageView tvRetract,
        ImageView tvSearch, LinearLayout bottomContainer,
        LinearLayout fieldContainer, LinearLayout rootContainer,
        LinearLayout rvContainer, RecyclerView rvList,
        SmartRefreshLayout smartRefreshLayout, TextView tvStart,
        TextView tvEnd, TextView tvLabel,
        TextView tvPrice, TextView tvDate,
        TextView tvStart1, TextView tvEnd1) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.fieldContainer = fieldContainer;
        this.rootContainer = rootContainer;
        this.rvContainer = rvContainer;
        this.rvList = rvList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvKey = tvKey;
        this.tvDelete = tvDelete;
        this.tvRetract = tvRetract;
        this.tvSearch = tvSearch;
        this.tvStart = tvStart;
        this.tvEnd = tvEnd;
        this.tvLabel = tvLabel;
        this.tvPrice = tvPrice;
        this.tvDate = tvDate;
        this.tvStart1 = tvStart1;
        this.tvEnd1 = tvEnd1;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
