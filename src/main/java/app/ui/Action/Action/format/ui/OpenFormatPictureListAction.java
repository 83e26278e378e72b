package app.ui.Action.Action.format.ui;

import app.ui.Action.Action.viewext.ui.HomeFragment;

import android.content.Intent;

import com.quarevo.scan.zhenguang.ui.format.FormatPictureListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Opens the picture list for formatting.
public final class OpenFormatPictureListAction
extends Lambda implements Function0 {
    public final HomeFragment $activity;

    public OpenFormatPictureListAction(HomeFragment action) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.$activity = action;
    }

    /**
     * The context is read only when this runs, not at construction, so the held HomeFragment must have
     * one by then.
     */
    @Override
    public Object invoke() {
        this.$activity.startActivity(new Intent(this.$activity.requireContext(), FormatPictureListActivity.class));
        // Java must return an object from a Unit-typed Function0, so it returns the Unit
        // singleton.
        return Unit.INSTANCE;
    }
}
