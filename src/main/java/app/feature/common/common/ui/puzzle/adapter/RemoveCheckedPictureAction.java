/*
 * Kotlin no-argument function used as a click callback: when invoked, it passes the holder's
 * current adapter position to the adapter's listener and returns Unit.
 */
package app.feature.common.common.ui.puzzle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Click action that reports the clicked item's position to the adapter's listener. */
public final class RemoveCheckedPictureAction extends Lambda implements Function0 {
    public final PuzzleCheckedPictureAdapter adapter;
    public final BaseViewHolder holder;

    public RemoveCheckedPictureAction(PuzzleCheckedPictureAdapter adapter, BaseViewHolder baseViewHolder) {
        // 0 is the arity, matching Function0.
        super(0);
        this.adapter = adapter;
        this.holder = baseViewHolder;
    }

    @Override
    public Object invoke() {
        // The listener is read at click time, so one assigned after binding is still used.
        PuzzleCheckedPictureAdapter.OnConfirmListener onConfirmListener = this.adapter.listener;
        if (onConfirmListener != null) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and that value is passed on unchanged.
            onConfirmListener.onConfirm(this.holder.getAdapterPosition());
        }
        return Unit.INSTANCE;
    }
}
