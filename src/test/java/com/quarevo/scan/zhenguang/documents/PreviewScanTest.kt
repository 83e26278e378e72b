/*
 * Tests the page preview PhotoPreviewActivity and its recognition and editing actions against
 * BaiduStandIn. BaiduStandIn is started once for the class and reached through the
 * zhenguang.baidu.url property. Pages are drawn with java.awt and written by ImageIO into the
 * app's files. They then open either straight into the preview through openPreview, or through
 * scanFromHomeTile: a home tile, the camera and, optionally, the album picker. assertDocumentOpens
 * then finds the finished scan on the documents tab and checks the row's type and title and the
 * screen the row opens. Other tests cover EXIF-aware rotation, copying recognised text, the
 * network toast, landmark results, watermark saving and dragging under the crop frame.
 */
package com.quarevo.scan.zhenguang.documents

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.exifinterface.media.ExifInterface
import app.ocr.photo.IdentifyTextDialog
import app.ocr.photo.preview.edit.actions.menu.PreviewMenu
import app.ui.util.util.listener.Kotlin.edit.EditContentDialog
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.documents.DocTestSupport.rows
import com.quarevo.scan.zhenguang.documents.DocTestSupport.waitUntil
import com.quarevo.scan.zhenguang.ui.common.PhotoPickerActivity
import com.quarevo.scan.zhenguang.ui.document.DocumentCompleteActivity
import com.quarevo.scan.zhenguang.ui.document.DocumentFragment
import com.quarevo.scan.zhenguang.ui.document.DocumentPreviewActivity
import com.quarevo.scan.zhenguang.ui.document.bean.Photo
import com.quarevo.scan.zhenguang.ui.ocr.CameraNewActivity
import com.quarevo.scan.zhenguang.ui.ocr.LandmarkResultActivity
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity
import com.quarevo.scan.zhenguang.ui.shell.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import standin.BaiduStandIn
import standin.CameraStandIn
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class PreviewScanTest {

    companion object {
        /** One Baidu stand-in for the run; the app reaches it through zhenguang.baidu.url. */
        var baidu: BaiduStandIn? = null
    }

    @Before
    fun setUp() {
        DocTestSupport.freshDatabase()
        // Only the first test starts the instance and sets the property; later tests reuse it, and
        // the network test restarts it on the same port so the property stays valid.
        if (baidu == null) {
            baidu = BaiduStandIn.start(0)
            System.setProperty("zhenguang.baidu.url", baidu!!.url())
        }
    }

    /** A page with printed text, drawn by the test. */
    private fun printedPage(text: String): String {
        // A 900×200 white page with 64-point bold black text, drawn from x 30 on baseline y 120.
        val image = BufferedImage(900, 200, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE; fillRect(0, 0, 900, 200)
            color = Color.BLACK; font = Font(Font.SANS_SERIF, Font.BOLD, 64)
            drawString(text, 30, 120)
            dispose()
        }
        // nanoTime in the name gives each page its own file, so two pages drawn in one test don't
        // overwrite each other.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "page${System.nanoTime()}.png")
        ImageIO.write(image, "png", file)
        return file.absolutePath
    }

    private fun openPreview(contentType: Int, vararg pages: String): PhotoPreviewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoPreviewActivity::class.java)
            .putExtra("photos", Photo(pages.toList(), "拍图识字", "拍图识字1", "", 0, System.currentTimeMillis()))
            .putExtra("contentType", contentType)
        // setup() brings the preview to resumed, so its menu and pager exist when the call
        // returns.
        return Robolectric.buildActivity(PhotoPreviewActivity::class.java, intent).setup().get()
    }

    /** Clicks the bottom-menu entry with the given action code. */
    private fun menu(activity: PhotoPreviewActivity, code: Int) {
        val menu = activity.findViewById<PreviewMenu>(R.id.preview_menu)
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { it.tag == code }.performClick()
    }

    /**
     * A scan as a user starts it: the home tile, then one shot with the run's stand-in camera or, given a picture,
     * the album's pick of it, on to the preview.
     */
    private fun scanFromHomeTile(tile: Int, albumPicture: String? = null): PhotoPreviewActivity {
        CameraStandIn.install()
        // Camera and storage permissions are granted up front, so both the shutter path and the
        // album path can run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(tile).performClick()
        val camera = Robolectric.buildActivity(CameraNewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        if (albumPicture != null) {
            // With an album picture the gallery holds just that one path, so the grid waits for
            // exactly one item.
            CameraPickerTest.GalleryStandIn.images.apply { clear(); add(albumPicture) }
            Robolectric.setupContentProvider(CameraPickerTest.GalleryStandIn::class.java, "media")
            ShadowEnvironment.addExternalDir("sdcard")
            camera.findViewById<View>(R.id.iv_album).performClick()
            val pick = shadowOf(camera).nextStartedActivityForResult
            val picker = Robolectric.buildActivity(PhotoPickerActivity::class.java, pick.intent).setup().get()
            val grid = picker.findViewById<RecyclerView>(R.id.rv_photo_album)
            waitUntil { grid.adapter!!.itemCount == 1 }
            grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
            grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_choose_state).performClick()
            picker.findViewById<View>(R.id.tv_next_step).performClick()
            waitUntil { picker.isFinishing }
            // Passes the picker's own result code and intent back unchanged.
            shadowOf(camera).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            // The preview intent is looked up on the application's queue by class, skipping any
            // other screens started before it.
            return Robolectric.buildActivity(PhotoPreviewActivity::class.java, started(PhotoPreviewActivity::class.java)).setup().get()
        }
        waitUntil { camera.imageCapture != null && camera.cameraProvider!!.isBound(camera.imageCapture!!) }
        camera.findViewById<View>(R.id.iv_take_photo).performClick()
        // After the shot, either a path appears or the camera has already started the next screen;
        // peek leaves that intent queued.
        waitUntil { camera.photoPaths!!.size == 1 || shadowOf(camera).peekNextStartedActivity() != null }
        // Next is pressed only when the camera started nothing by itself.
        if (shadowOf(camera).peekNextStartedActivity() == null) camera.findViewById<View>(R.id.tv_more_next).performClick()
        return Robolectric.buildActivity(PhotoPreviewActivity::class.java, shadowOf(camera).nextStartedActivity).setup().get()
    }

    /** The next screen of that class that was started (the started screens are queued for the whole application). */
    private fun started(screen: Class<*>): Intent? = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .firstOrNull { it.component!!.className == screen.name }

    /** The documents tab holds the scan as its one row, of its type and title; opening it shows the scan's pages. */
    private fun assertDocumentOpens(scan: PhotoPreviewActivity, type: Int, title: String, screen: Class<*>) {
        // A new MainActivity reads the same database, so the scan saved by the preview shows up on
        // its documents tab.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_tab_document).performClick()
        var tab: DocumentFragment? = null
        // The fragment is looked up by its tag on every pass, since it may be added only after the
        // tab click is processed; the wait ends once it has rows.
        waitUntil { tab = main.supportFragmentManager.findFragmentByTag("tab_document") as DocumentFragment?; tab?.adapter?.data?.isNotEmpty() == true }
        val list = tab!!.adapter
        val row = list.data.single()
        assertEquals(type, row.type)
        // startsWith allows text after the feature name in the saved title; the title itself is
        // the failure message.
        assertTrue(row.title, row.title!!.startsWith(title))
        list.getOnItemClickListener()!!.onItemClick(list, tab!!.view!!, 0)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(screen.name, opened.component!!.className)
        // The opened screen must receive the same page paths the preview held.
        assertEquals(scan.photo!!.paths, opened.getParcelableExtra<Photo>("photos")!!.paths)
    }

    @Test
    fun textScanFinishedBecomesADocument() {
        val preview = scanFromHomeTile(R.id.ll_ptsz)
        // In this test, code 1 finishes the preview with result code 999, and the scan must be
        // saved as type 3.
        menu(preview, 1)
        assertEquals(999, shadowOf(preview).resultCode)
        assertDocumentOpens(preview, 3, "拍图识字", DocumentPreviewActivity::class.java)
    }

    @Test
    fun carModelScanFinishedBecomesADocument() {
        val preview = scanFromHomeTile(R.id.ll_cxsb)
        menu(preview, 1)
        // The car-model tile saves type 10, and its row opens the page grid,
        // DocumentCompleteActivity.
        assertDocumentOpens(preview, 10, "车型识别", DocumentCompleteActivity::class.java)
    }

    @Test
    fun landmarkResultFinishedBecomesADocument() {
        // Given a picture, the scan goes through the album instead of the shutter.
        val preview = scanFromHomeTile(R.id.ll_dbsb, printedPage("PALACE"))
        menu(preview, 0)
        var started: Intent? = null
        // The result screen's intent is searched for on the application's queue, dropping any
        // other screens queued before it.
        waitUntil { started = started(LandmarkResultActivity::class.java); started != null }
        val result = Robolectric.buildActivity(LandmarkResultActivity::class.java, started).setup().get()
        result.findViewById<TextView>(R.id.tv_landmark_save).performClick()
        // The save button's result code goes back to the preview with an empty intent; the preview
        // must then finish, and the scan must be saved as type 8.
        shadowOf(preview).receiveResult(started, shadowOf(result).resultCode, Intent())
        assertTrue(preview.isFinishing)
        assertDocumentOpens(preview, 8, "地标识别", DocumentPreviewActivity::class.java)
    }

    /** A JPEG taken sideways: its pixels lie one way and its EXIF orientation says how to stand them up. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun rotationStandsAJpegUprightBeforeTurning() {
        val image = BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color.WHITE; fillRect(0, 0, 40, 60); color = Color.RED; fillRect(0, 0, 10, 10); dispose() }
        val file = File(RuntimeEnvironment.getApplication().filesDir, "upside.jpg")
        ImageIO.write(image, "jpg", file)
        // A 40×60 JPEG, white with a red 10×10 block at the top left and tagged ROTATE_180, so
        // shown upright the block sits at the bottom right.
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_180.toString()); saveAttributes() }

        val activity = openPreview(3, file.path)
        activity.findViewById<View>(R.id.iv_rotate).performClick()
        waitUntil { activity.getCurrentPath() != file.path }
        // upright the red corner is bottom right; a quarter turn to the left takes it to the top right
        val turned = BitmapFactory.decodeFile(activity.getCurrentPath())
        // A quarter turn swaps the sides: 40×60 becomes 60×40.
        assertEquals(60, turned.width)
        assertEquals(40, turned.height)
        // (55, 4) lies in the top-right 10×10 corner of the 60×40 result; thresholds rather than
        // exact colours allow for JPEG loss.
        assertTrue(android.graphics.Color.red(turned.getPixel(55, 4)) > 200 && android.graphics.Color.green(turned.getPixel(55, 4)) < 80)
        // (4, 35) is at the bottom left and must be white; green above 200 rules out the red block
        // there.
        assertTrue(android.graphics.Color.green(turned.getPixel(4, 35)) > 200)
    }

    @Test
    fun recognisesPrintedTextIntoTheDialogAndCopiesIt() {
        val activity = openPreview(3, printedPage("HELLO WORLD 2024"))
        menu(activity, 0)
        var dialog: IdentifyTextDialog? = null
        // The dialog is a fragment, so it is found among the activity's fragments; its view must
        // exist before the text is read.
        waitUntil { dialog = activity.supportFragmentManager.fragments.filterIsInstance<IdentifyTextDialog>().firstOrNull(); dialog?.view != null }
        val text = dialog!!.view!!.findViewById<EditText>(R.id.et_content).text.toString()
        // Both words must appear in the recognised text, which doubles as the failure message.
        assertTrue(text, text.contains("HELLO") && text.contains("WORLD"))

        dialog!!.view!!.findViewById<TextView>(R.id.tv_copy).performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The clipboard gets the recognised text with its surrounding whitespace trimmed.
        assertEquals(text.trim(), clip.getItemAt(0).text.toString())
    }

    @Test
    fun withTheServiceStoppedTheNetworkToastShows() {
        // The port is kept so the server can come back at the same address the property still
        // names.
        val port = java.net.URI(baidu!!.url()).port
        baidu!!.stop()
        try {
            val activity = openPreview(3, printedPage("TEXT"))
            menu(activity, 0)
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("当前网络异常，请检查网络", ShadowToast.getTextOfLatestToast())
        } finally {
            // Restarting in finally keeps the later tests working even when this one fails.
            baidu = BaiduStandIn.start(port)
        }
    }

    @Test
    fun landmarkShowsTheResultScreen() {
        val page = printedPage("PALACE")
        val activity = openPreview(8, page)
        menu(activity, 0)
        var started: Intent? = null
        // The result screen is started by the preview itself, so the preview's own queue is read.
        waitUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(LandmarkResultActivity::class.java.name, started!!.component!!.className)
        val result = Robolectric.buildActivity(LandmarkResultActivity::class.java, started).setup().get()
        // The name shown is the word printed on the page, after the label.
        assertEquals("地标名称：PALACE", result.findViewById<TextView>(R.id.tv_landmark_name).text.toString())
        result.findViewById<TextView>(R.id.tv_landmark_save).performClick()
        // Saving finishes the result screen with code 778, the code
        // landmarkResultFinishedBecomesADocument hands back to the preview.
        assertEquals(778, shadowOf(result).resultCode)
    }

    @Test
    fun landmarkAnswersFromThePictureAndNothingForAPictureWithoutWords() {
        val other = openPreview(8, printedPage("TEMPLE"))
        menu(other, 0)
        var started: Intent? = null
        waitUntil { started = shadowOf(other).nextStartedActivity; started != null }
        // The answer is the word on this page, passed in the landmarkResult extra.
        assertEquals("TEMPLE", started!!.getStringExtra("landmarkResult"))

        val blank = openPreview(8, printedPage(""))
        menu(blank, 0)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("无识别结果", ShadowToast.getTextOfLatestToast())
        // Besides the toast, no result screen is started.
        assertEquals(null, shadowOf(blank).nextStartedActivity)
    }

    @Test
    fun watermarkSaveAddsATypeNineDocument() {
        // A type 9 preview with two pages, each drawn to its own file.
        val activity = openPreview(9, printedPage("A"), printedPage("B"))
        activity.findViewById<android.view.View>(R.id.iv_watermark).performClick()
        val dialog = ShadowDialog.getLatestDialog() as EditContentDialog
        // A text of only spaces makes no watermarked copy.
        dialog.action.onConfirm("   ")
        assertEquals(null, activity.secondPhoto)
        dialog.action.onConfirm("仅供查看")
        // The copy is made in the background; it must then hold one new file per page, none of
        // them an original.
        waitUntil { activity.secondPhoto != null }
        val marked = activity.secondPhoto!!.paths!!
        assertEquals(2, marked.size)
        assertTrue(marked.none { it in activity.photo!!.paths!! })
        // the pager and the thumbnails under it show the watermarked copy
        assertEquals(marked, activity.adapter.data)
        // The second-photo panel becomes visible once the copy exists.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ly_second_photo).visibility)

        CameraPickerTest.GalleryStandIn.images.clear()
        // The gallery list is emptied and the provider registered, so the wait below counts
        // exactly the paths the save inserts.
        Robolectric.setupContentProvider(CameraPickerTest.GalleryStandIn::class.java, "media")
        menu(activity, 0)
        // In this test, code 0 saves: a type 9 row must appear, and both watermarked pages must be
        // inserted into the gallery.
        waitUntil { rows().any { it.type == 9 } && CameraPickerTest.GalleryStandIn.images.size == 2 }
        // The row's images are the watermarked paths joined by commas, in page order.
        assertEquals(marked.joinToString(","), rows().single { it.type == 9 }.images)
        waitUntil { activity.isFinishing }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aDragBeforeTheConfirmedCropMovesThePageUnderTheFrame() {
        // left half red, right half blue
        val image = BufferedImage(800, 200, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color.RED; fillRect(0, 0, 400, 200); color = Color.BLUE; fillRect(400, 0, 400, 200); dispose() }
        val page = File(RuntimeEnvironment.getApplication().filesDir, "halves.png").also { ImageIO.write(image, "png", it) }
        val activity = openPreview(3, page.absolutePath)
        menu(activity, 3)
        val crop = activity.findViewById<View>(R.id.fl_crop)
        // Waits until layout has given the crop frame a width, since the touch positions are
        // fractions of it.
        waitUntil { crop.width > 0 }
        val y = crop.height / 2f
        val t = SystemClock.uptimeMillis()
        // One drag along the middle line, from 75% to 25% of the frame's width with 20 ms between
        // events, moving the page left by half the frame.
        for ((i, pair) in listOf(MotionEvent.ACTION_DOWN to 0.75f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_MOVE to 0.25f, MotionEvent.ACTION_UP to 0.25f).withIndex()) {
            crop.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, pair.first, crop.width * pair.second, y, 0))
        }
        // Confirming after the drag crops whatever now lies under the frame.
        menu(activity, 7)
        val cut = ImageIO.read(File(activity.getCurrentPath()!!))
        val left = Color(cut.getRGB(0, cut.height / 2))
        // Blue rather than red at the left edge shows the cut came from the right half, so the
        // drag moved the page before the crop was taken.
        assertTrue(left.toString(), left.blue > 200 && left.red < 50)
    }
}
