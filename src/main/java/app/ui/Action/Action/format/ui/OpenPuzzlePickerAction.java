package app.ui.Action.Action.format.ui;

import app.ui.Action.Action.viewext.ui.HomeFragment;

import android.content.Intent;

import com.quarevo.scan.zhenguang.ui.puzzle.PuzzleChoosePictureActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Opens the picture chooser for puzzles.
public final class OpenPuzzlePickerAction
extends Lambda implements Function0 {
    public final HomeFragment $activity;

    public OpenPuzzlePickerAction(HomeFragment action) {
        // Passing 0 to Lambda records that invoke takes no arguments, as Function0 requires.
        super(0);
        this.$activity = action;
    }

    /**
     * Nothing is captured but the HomeFragment, so it must be able to supply a context at the moment
     * this is invoked.
     */
    @Override
    public Object invoke() {
        this.$activity.startActivity(new Intent(this.$activity.requireContext(), PuzzleChoosePictureActivity.class));
        // Unit.INSTANCE stands for Kotlin's Unit result, which Java has to return explicitly.
        return Unit.INSTANCE;
    }
}
