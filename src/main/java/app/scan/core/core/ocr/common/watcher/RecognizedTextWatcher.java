package app.scan.core.core.ocr.common.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.quarevo.scan.zhenguang.ui.ocr.bean.WordsResultBean;

import java.util.List;

import app.ocr.photo.IdentifyTextDialog;

import kotlin.text.StringsKt;

/**
 * Writes edited text back into the host's result list as the user types.
 */
public final class RecognizedTextWatcher implements TextWatcher {
    public final IdentifyTextDialog owner;

    // Stores the trimmed text as the words of the currently selected (1-based) result.
    @Override
    public void afterTextChanged(Editable editable) {
        // Read on every edit. A null list means there is nothing to write back, so the edit is
        // ignored.
        List wordResults = this.owner.recognizedWords;
        if (wordResults == null) {
            return;
        }
        IdentifyTextDialog host = this.owner;
        // currentIndex is treated as a 1-based index; 0, negative or past-the-end values change
        // nothing, so a position of 2 updates element 1.
        if (1 <= host.getCurrentIndex()) {
            int i = host.getCurrentIndex();
            int resultCount = wordResults.size();
            // The text is trimmed before it is stored. For example, "  abc \n" is stored as "abc".
            if (i <= resultCount) {
                ((WordsResultBean) wordResults.get(host.getCurrentIndex() - 1)).setWords(StringsKt.trim(String.valueOf(editable)).toString());
            }
        }
    }

    public RecognizedTextWatcher(IdentifyTextDialog host) {
        this.owner = host;
    }

    /**
     * Only afterTextChanged does any work. TextWatcher requires this method and onTextChanged, and
     * both are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence text, int position, int replacedLength, int insertedLength) {
    }

    @Override
    public void onTextChanged(CharSequence text, int position, int replacedLength, int insertedLength) {
    }
}
