/*
 * Covers format conversion: an image is picked from the list screen, an output format and a name
 * are set in dialogs, and the conversion opens the save screen, which shares the file, copies it
 * to the album and records it as a document. Separate tests cover how the save screen's progress
 * dialog reacts to a run of states, and the refusal to convert with no format chosen.
 * pickFromList, chooseFormat and name follow the order the screen's own buttons need. chooseFormat
 * and name depend on ShadowDialog.getLatestDialog returning the dialog that the preceding click
 * opened.
 */
package com.quarevo.scan.zhenguang.imaging;

import static com.quarevo.scan.zhenguang.imaging.ImagingTestSupport.grantStorage;
import static com.quarevo.scan.zhenguang.imaging.ImagingTestSupport.idleUntil;
import static com.quarevo.scan.zhenguang.imaging.ImagingTestSupport.insertImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.documents.DocTestSupport;
import com.quarevo.scan.zhenguang.ui.document.DocumentCompleteActivity;
import com.quarevo.scan.zhenguang.ui.document.DocumentFragment;
import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean;
import com.quarevo.scan.zhenguang.ui.format.FormatConversionActivity;
import com.quarevo.scan.zhenguang.ui.format.FormatPictureListActivity;
import com.quarevo.scan.zhenguang.ui.format.PictureSaveActivity;
import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;

import app.format.convert.PictureSaveState;
import app.permission.dialog.ProgressTipDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormatConversionTest {

    /**
     * Loads the list, waits for exactly count rows, lays the rows out so a holder exists, clicks
     * the first row and builds the conversion screen from the intent it started.
     */
    private static FormatConversionActivity pickFromList(int count) throws Exception {
        FormatPictureListActivity list = Robolectric.buildActivity(FormatPictureListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_photo_album);
        idleUntil(() -> rows.getAdapter().getItemCount() == count);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(FormatConversionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FormatConversionActivity.class, intent).setup().get();
    }

    /**
     * Opens the format dialog, clicks the given radio button and confirms, so the choice is
     * applied.
     */
    private static void chooseFormat(FormatConversionActivity screen, int radioId) {
        screen.findViewById(R.id.ly_format).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(radioId).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Types the name into the dialog's text field and confirms it.
     */
    private static void name(FormatConversionActivity screen, String name) {
        screen.findViewById(R.id.ly_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_content)).setText(name);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** Two progress states that arrive before the first show's add has run: one dialog, then 保存成功. */
    @Test
    public void progressStatesInARowShowOneDialog() {
        // Built with no intent, since the test drives the view model's state directly.
        PictureSaveActivity save = Robolectric.buildActivity(PictureSaveActivity.class).setup().get();
        // Both Loading values are set before the main looper runs, so the first dialog's add
        // transaction is still pending when the second state arrives.
        save.getViewModel().mutableState.setValue(new PictureSaveState.Loading(0, 2));
        save.getViewModel().mutableState.setValue(new PictureSaveState.Loading(1, 2));
        // Running the looper carries out the pending fragment transactions, after which one
        // ProgressTipDialog fragment remains.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dialogs(save));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A Success state, even with an empty list, dismisses the dialog and shows the toast.
        save.getViewModel().mutableState.setValue(new PictureSaveState.Success(Collections.emptyList()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dialogs(save));
    }

    /**
     * Counts ProgressTipDialog fragments held by the fragment manager, so it measures attached
     * dialogs rather than visible windows.
     */
    private static long dialogs(PictureSaveActivity save) {
        return save.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProgressTipDialog).count();
    }

    /**
     * A JPEG is converted to PNG under a chosen name, checked by its bytes and size, shared
     * through a chooser, copied to the album and then found and opened from the Documents tab.
     */
    @Test
    public void jpegBecomesPngAndIsShared() throws Exception {
        // A fresh database makes the later wait for exactly one document row meaningful.
        DocTestSupport.INSTANCE.freshDatabase();
        grantStorage();
        insertImage("photo.jpg", 64, 48, Color.GREEN, Bitmap.CompressFormat.JPEG);

        FormatConversionActivity screen = pickFromList(1);
        // Before any choice, the format field shows the extension of the picked file.
        assertEquals("jpg", ((TextView) screen.findViewById(R.id.et_format)).getText().toString());
        // The two rows of formats act as one choice: bmp, then webp from the other row, leaves webp alone checked.
        screen.findViewById(R.id.ly_format).performClick();
        Dialog formats = ShadowDialog.getLatestDialog();
        formats.findViewById(R.id.rb_bmp).performClick();
        formats.findViewById(R.id.rb_webp).performClick();
        assertFalse(((RadioButton) formats.findViewById(R.id.rb_bmp)).isChecked());
        assertTrue(((RadioButton) formats.findViewById(R.id.rb_webp)).isChecked());
        // Cancelling throws away the bmp and webp clicks, so only the later png choice is applied.
        formats.findViewById(R.id.tv_cancle).performClick();
        chooseFormat(screen, R.id.rb_png);
        name(screen, "converted");
        screen.findViewById(R.id.tv_conversion).performClick();
        // Conversion finishes off the main thread; peek leaves the started intent in place for
        // getNextStartedActivity below.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent saveIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PictureSaveActivity.class.getName(), saveIntent.getComponent().getClassName());
        // The photos extra is a FormatPhoto whose paths list holds the converted files; only the
        // first is checked.
        FormatPhoto photo = saveIntent.getParcelableExtra("photos");
        File out = new File(photo.getPaths().get(0));
        // The output file name is the chosen name plus the extension of the chosen format.
        assertEquals("converted.png", out.getName());
        byte[] head = new byte[8];
        try (FileInputStream in = new FileInputStream(out)) {
            in.read(head);
        }
        // The first bytes of any PNG file are 0x89 then 'P', so the content is PNG and not just
        // the file name.
        assertEquals((byte) 0x89, head[0]);
        assertEquals('P', head[1]);
        Bitmap decoded = BitmapFactory.decodeFile(out.getPath());
        // A width of 64 shows the picture kept its size through the conversion.
        assertEquals(64, decoded.getWidth());

        PictureSaveActivity save = Robolectric.buildActivity(PictureSaveActivity.class, saveIntent).setup().get();
        // Sharing wraps an ACTION_SEND intent with a stream URI inside a chooser intent.
        save.findViewById(R.id.tv_share_photo).performClick();
        Intent chooser = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // the album copy goes to Pictures/<app name> under a new name, and into the gallery
        java.util.List<String> gallery = ImagingTestSupport.galleryStandIn();
        // The album folder is named after the app, so its path is built the same way for the
        // prefix check.
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                save.getString(R.string.app_name));
        save.findViewById(R.id.tv_save_album).performClick();
        // Waits until the gallery provider has taken exactly one path.
        idleUntil(() -> gallery.size() == 1);
        assertTrue(gallery.get(0).startsWith(album.getPath()) && gallery.get(0).endsWith(".png"));

        // the copy is stored as a document of type 12, which the Documents tab lists and opens to its page
        idleUntil(() -> DocTestSupport.INSTANCE.rows().size() == 1);
        // A bare AppCompatActivity hosts the fragment; commitNow creates its view before the next
        // line runs.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DocumentFragment tab = new DocumentFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab loads its rows asynchronously, so the wait ends once any row appears.
        idleUntil(() -> !tab.getAdapter().getData().isEmpty());
        assertEquals(1, tab.getAdapter().getData().size());
        FileDaoBean row = tab.getAdapter().getData().get(0);
        assertEquals(12, row.getType());
        assertEquals("格式转换", row.getTitle());
        // The click listener is called directly for position 0, which needs no laid-out item view.
        tab.getAdapter().getOnItemClickListener().onItemClick(tab.getAdapter(), tab.getView(), 0);
        Intent open = shadowOf(host).getNextStartedActivity();
        DocumentCompleteActivity document = Robolectric.buildActivity(DocumentCompleteActivity.class, open).setup().get();
        // The document page lists the same paths that the gallery received.
        assertEquals(gallery, document.getPhotoAdapter().getData());
    }

    /**
     * Pressing convert with neither a format nor a name set shows a toast and starts no activity.
     */
    @Test
    public void convertWithoutFormatOrNameIsRefused() throws Exception {
        grantStorage();
        insertImage("picture.png", 32, 32, Color.RED, Bitmap.CompressFormat.PNG);

        FormatConversionActivity screen = pickFromList(1);
        screen.findViewById(R.id.tv_conversion).performClick();
        assertEquals("请选择输出格式", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(screen).peekNextStartedActivity() == null);
    }
}
