package com.quarevo.scan.zhenguang.documents

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ocr.photo.IdentifyTextDialog
import app.ocr.photo.preview.edit.actions.menu.PreviewMenu
import app.ui.util.util.listener.Kotlin.edit.EditContentDialog
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.documents.DocTestSupport.rows
import com.quarevo.scan.zhenguang.documents.DocTestSupport.waitUntil
import com.quarevo.scan.zhenguang.ui.document.bean.Photo
import com.quarevo.scan.zhenguang.ui.ocr.LandmarkResultActivity
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity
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
import org.robolectric.shadows.ShadowToast
import standin.BaiduStandIn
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
        if (baidu == null) {
            baidu = BaiduStandIn.start(0)
            System.setProperty("zhenguang.baidu.url", baidu!!.url())
        }
    }

    /** A page with printed text, drawn by the test. */
    private fun printedPage(text: String): String {
        val image = BufferedImage(900, 200, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE; fillRect(0, 0, 900, 200)
            color = Color.BLACK; font = Font(Font.SANS_SERIF, Font.BOLD, 64)
            drawString(text, 30, 120)
            dispose()
        }
        val file = File(RuntimeEnvironment.getApplication().filesDir, "page${System.nanoTime()}.png")
        ImageIO.write(image, "png", file)
        return file.absolutePath
    }

    private fun openPreview(contentType: Int, vararg pages: String): PhotoPreviewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoPreviewActivity::class.java)
            .putExtra("photos", Photo(pages.toList(), "拍图识字", "拍图识字1", "", 0, System.currentTimeMillis()))
            .putExtra("contentType", contentType)
        return Robolectric.buildActivity(PhotoPreviewActivity::class.java, intent).setup().get()
    }

    /** Clicks the bottom-menu entry with the given action code. */
    private fun menu(activity: PhotoPreviewActivity, code: Int) {
        val menu = activity.findViewById<PreviewMenu>(R.id.preview_menu)
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { it.tag == code }.performClick()
    }

    @Test
    fun recognisesPrintedTextIntoTheDialogAndCopiesIt() {
        val activity = openPreview(3, printedPage("HELLO WORLD 2024"))
        menu(activity, 0)
        var dialog: IdentifyTextDialog? = null
        waitUntil { dialog = activity.supportFragmentManager.fragments.filterIsInstance<IdentifyTextDialog>().firstOrNull(); dialog?.view != null }
        val text = dialog!!.view!!.findViewById<EditText>(R.id.et_content).text.toString()
        assertTrue(text, text.contains("HELLO") && text.contains("WORLD"))

        dialog!!.view!!.findViewById<TextView>(R.id.tv_copy).performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(text.trim(), clip.getItemAt(0).text.toString())
    }

    @Test
    fun withTheServiceStoppedTheNetworkToastShows() {
        val port = java.net.URI(baidu!!.url()).port
        baidu!!.stop()
        try {
            val activity = openPreview(3, printedPage("TEXT"))
            menu(activity, 0)
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("当前网络异常，请检查网络", ShadowToast.getTextOfLatestToast())
        } finally {
            baidu = BaiduStandIn.start(port)
        }
    }

    @Test
    fun landmarkShowsTheResultScreen() {
        val page = printedPage("PALACE")
        val activity = openPreview(8, page)
        menu(activity, 0)
        var started: Intent? = null
        waitUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(LandmarkResultActivity::class.java.name, started!!.component!!.className)
        val result = Robolectric.buildActivity(LandmarkResultActivity::class.java, started).setup().get()
        assertEquals("地标名称：PALACE", result.findViewById<TextView>(R.id.tv_landmark_name).text.toString())
        result.findViewById<TextView>(R.id.tv_landmark_save).performClick()
        assertEquals(778, shadowOf(result).resultCode)
    }

    @Test
    fun landmarkAnswersFromThePictureAndNothingForAPictureWithoutWords() {
        val other = openPreview(8, printedPage("TEMPLE"))
        menu(other, 0)
        var started: Intent? = null
        waitUntil { started = shadowOf(other).nextStartedActivity; started != null }
        assertEquals("TEMPLE", started!!.getStringExtra("landmarkResult"))

        val blank = openPreview(8, printedPage(""))
        menu(blank, 0)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("无识别结果", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(blank).nextStartedActivity)
    }

    @Test
    fun watermarkSaveAddsATypeNineDocument() {
        val activity = openPreview(9, printedPage("A"), printedPage("B"))
        activity.findViewById<android.view.View>(R.id.iv_watermark).performClick()
        val dialog = ShadowDialog.getLatestDialog() as EditContentDialog
        dialog.action.onConfirm("   ")
        assertEquals(null, activity.secondPhoto)
        dialog.action.onConfirm("仅供查看")
        waitUntil { activity.secondPhoto != null }
        val marked = activity.secondPhoto!!.paths!!
        assertEquals(2, marked.size)
        assertTrue(marked.none { it in activity.photo!!.paths!! })

        CameraPickerTest.GalleryStandIn.images.clear()
        Robolectric.setupContentProvider(CameraPickerTest.GalleryStandIn::class.java, "media")
        menu(activity, 0)
        waitUntil { rows().any { it.type == 9 } && CameraPickerTest.GalleryStandIn.images.size == 2 }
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
        waitUntil { crop.width > 0 }
        val y = crop.height / 2f
        val t = SystemClock.uptimeMillis()
        for ((i, pair) in listOf(MotionEvent.ACTION_DOWN to 0.75f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_MOVE to 0.25f, MotionEvent.ACTION_UP to 0.25f).withIndex()) {
            crop.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, pair.first, crop.width * pair.second, y, 0))
        }
        menu(activity, 7)
        val cut = ImageIO.read(File(activity.getCurrentPath()!!))
        val left = Color(cut.getRGB(0, cut.height / 2))
        assertTrue(left.toString(), left.blue > 200 && left.red < 50)
    }
}
