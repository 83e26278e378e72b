/*
 * Binds a dialog of seven radio options split across two radio groups, plus a header and cancel,
 * confirm and title texts, under a ConstraintLayout root. bind asks find for each view in a fixed
 * order and passes the results to the constructor, which stores each view under two field names.
 * find turns any failed lookup into an exception naming the missing id, so a layout lacking one of
 * these ids fails at bind time rather than later, when a field is first used.
 */
package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogSelectionFormatBinding implements ViewBinding {
    /** Each of these views, named after its layout id, is also held by a field below. */
    public final RadioButton rbAuto;
    public final RadioButton rbBmp;
    public final RadioButton rbGif;
    public final RadioButton rbHeic;
    public final RadioButton rbJpg;
    public final RadioButton rbPng;
    public final RadioButton rbWebp;
    public final RadioGroup rgFormatOne;
    public final RadioGroup rgFormatTwo;
    public final TextView tvCancle;
    public final TextView tvConfirm;
    public final TextView tvTitle;
    /**
     * Returned by getRoot; bind fills it by casting the view it is given, so a root of another
     * class throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RadioButton option1;
    @NonNull
    public final RadioButton option2;
    @NonNull
    public final RadioButton option3;
    @NonNull
    public final RadioButton option4;
    @NonNull
    public final RadioButton option5;
    @NonNull
    public final RadioButton option6;
    @NonNull
    public final RadioButton option7;
    @NonNull
    public final RadioGroup formatGroupOne;
    @NonNull
    public final RadioGroup formatGroupTwo;
    @NonNull
    public final TextView cancelButtonText;
    @NonNull
    public final TextView confirmButtonText;
    @NonNull
    public final TextView dialogTitleText;

    /**
     * headerLayout is required so that bind checks ll_header exists, but no field keeps it. Each
     * short-named field receives the same object as its long-named twin, so both names reach one
     * view; for example, rbAuto and option1 are the same button, and rgFormatOne and
     * formatGroupOne are the same group.
     */
    public DialogSelectionFormatBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerLayout, @NonNull RadioButton option1, @NonNull RadioButton option2, @NonNull RadioButton option3, @NonNull RadioButton option4, @NonNull RadioButton option5, @NonNull RadioButton option6, @NonNull RadioButton option7, @NonNull RadioGroup formatGroupOne, @NonNull RadioGroup formatGroupTwo, @NonNull TextView cancelButtonText, @NonNull TextView confirmButtonText, @NonNull TextView dialogTitleText) {
        this.rootView = rootView;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.option7 = option7;
        this.formatGroupOne = formatGroupOne;
        this.formatGroupTwo = formatGroupTwo;
        this.cancelButtonText = cancelButtonText;
        this.confirmButtonText = confirmButtonText;
        this.dialogTitleText = dialogTitleText;
        this.rbAuto = option1;
        this.rbBmp = option2;
        this.rbGif = option3;
        this.rbHeic = option4;
        this.rbJpg = option5;
        this.rbPng = option6;
        this.rbWebp = option7;
        this.rgFormatOne = formatGroupOne;
        this.rgFormatTwo = formatGroupTwo;
        this.tvCancle = cancelButtonText;
        this.tvConfirm = confirmButtonText;
        this.tvTitle = dialogTitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

  /** Looks up each view by id; a missing one throws NullPointerException naming its id. */
  public static DialogSelectionFormatBinding bind(View rootView) {
    // Java evaluates these arguments left to right, so the lookups run in this order. The first
    // missing id is the one the exception names: if ll_header, rb_auto and rb_bmp exist but rb_gif
    // does not, the message names rb_gif.
    return new DialogSelectionFormatBinding((ConstraintLayout) rootView,
        find(rootView, R.id.ll_header),
        find(rootView, R.id.rb_auto),
        find(rootView, R.id.rb_bmp),
        find(rootView, R.id.rb_gif),
        find(rootView, R.id.rb_heic),
        find(rootView, R.id.rb_jpg),
        find(rootView, R.id.rb_png),
        find(rootView, R.id.rb_webp),
        find(rootView, R.id.rg_format_one),
        find(rootView, R.id.rg_format_two),
        find(rootView, R.id.tv_cancle),
        find(rootView, R.id.tv_confirm),
        find(rootView, R.id.tv_title));
  }

  /**
   * T is inferred from the constructor parameter each call feeds, so the cast happens at the call
   * site; a view of a different class surfaces there as ClassCastException, not
   * NullPointerException.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName turns the numeric id into its full resource name for the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
