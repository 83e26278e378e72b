/*
 * Polls a TranslationWheelView's scrollY until two samples match, reposting scrollerTask after
 * scrollDelay meanwhile. At rest it rounds to the nearer item boundary, sets selectedItem from
 * itemOffset plus that index and calls notifySelected.
 */
package app.ui.base.core.translate.dialog;

import com.quarevo.scan.zhenguang.ui.translate.TranslationWheelView;

// Snaps the wheel to the nearest item once scrolling has come to rest.
public class SnapRunnable implements Runnable {
    public final TranslationWheelView view;

    public SnapRunnable(TranslationWheelView view) {
        this.view = view;
    }

    @Override
    public void run() {
        final int i;
        // A zero itemHeight is handled like still scrolling, which also keeps the division and
        // modulo below from dividing by zero.
        if (this.view.getScrollY() - this.view.lastScrollY != 0 || (i = this.view.itemHeight) == 0) {
            this.view.lastScrollY = this.view.getScrollY();
            this.view.postDelayed(this.view.scrollerTask, this.view.scrollDelay);
            return;
        }
        final int i2 = this.view.lastScrollY % i;
        final int i3 = this.view.lastScrollY / i;
        if (i2 == 0) {
            this.view.selectedItem = this.view.itemOffset + i3;
            TranslationWheelView.notifySelected(this.view);
        } else if (i2 > i / 2) {
            this.view.post(new Runnable() {
                @Override
                public void run() {
                    SnapRunnable.this.view.smoothScrollTo(0, (SnapRunnable.this.view.lastScrollY - i2) + SnapRunnable.this.view.itemHeight);
                    SnapRunnable.this.view.selectedItem = SnapRunnable.this.view.itemOffset + i3 + 1;
                    TranslationWheelView.notifySelected(SnapRunnable.this.view);
                }
            });
        } else {
            this.view.post(new Runnable() {
                @Override
                public void run() {
                    SnapRunnable.this.view.smoothScrollTo(0, SnapRunnable.this.view.lastScrollY - i2);
                    SnapRunnable.this.view.selectedItem = SnapRunnable.this.view.itemOffset + i3;
                    TranslationWheelView.notifySelected(SnapRunnable.this.view);
                }
            });
        }
    }
}
