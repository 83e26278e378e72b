package app.format.convert.ui.conversion.Kotlin.callbacks;

import app.image.core.feature.format.convert.selection.FormatSelectionDialog;

/**
 * Callbacks of the format conversion screen.
 */
public final class Contracts {
    /**
     * Never instantiated, because this class only groups callback types.
     */
    private Contracts() {
    }

    /**
     * Receives the target format chosen in the format dialog as its content.
     */
    public interface Action extends FormatSelectionDialog.ActionCallback {
        void setContent(String content);

        @Override
        default void onFormatSelected(String format) {
            // Routes the dialog callback to setContent, so implementers only write setContent.
            setContent(format);
        }
    }
}
