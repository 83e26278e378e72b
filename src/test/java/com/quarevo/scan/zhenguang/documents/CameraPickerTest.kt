/*
 * Tests the capture screen CameraNewActivity and the album picker end to end under Robolectric. In
 * the first test, two shutter taps with CameraStandIn feed two pages into PhotoPreviewActivity,
 * where rotate and crop each replace the current page file. The second test taps the shutter after
 * the camera permission was granted only while the screen was stopped. The third picks two gallery
 * images through PhotoPickerActivity. GalleryStandIn is a content provider under the "media"
 * authority that serves a companion list of paths, which the tests fill before the picker queries
 * it.
 */
package com.quarevo.scan.zhenguang.documents

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.camera.core.ImageAnalysis
import androidx.recyclerview.widget.RecyclerView
import app.ocr.photo.preview.edit.actions.menu.PreviewMenu
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.documents.DocTestSupport.pageFile
import com.quarevo.scan.zhenguang.documents.DocTestSupport.waitUntil
import com.quarevo.scan.zhenguang.ui.common.PhotoPickerActivity
import com.quarevo.scan.zhenguang.ui.document.bean.Photo
import com.quarevo.scan.zhenguang.ui.ocr.CameraNewActivity
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import standin.CameraStandIn
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CameraPickerTest {

    /**
     * The gallery as the run fills it: MediaStore rows whose _data are images the test made. Like a device's
     * MediaStore for an app with all-files access, it also takes the rows the app registers by their _data path
     * (Robolectric's own MediaStore refuses those).
     */
    class GalleryStandIn : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores projection, selection and sort: each query returns one _data row per path in
         * images, in insertion order, and an empty list gives an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_data")).apply { images.forEach { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String? = null
        /**
         * Appends the inserted _data path and returns a uri ending in the new list size, so a
         * third insert yields a uri ending in /3; values without _data add nothing and return
         * null.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? =
            values?.getAsString("_data")?.let { images += it; Uri.withAppendedPath(uri, images.size.toString()) }
        /**
         * Deletes and updates change nothing and report zero rows.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        /**
         * The list lives in the companion, so it outlives every provider instance and every test;
         * the album tests clear it before filling it.
         */
        companion object { val images = mutableListOf<String>() }
    }

    /**
     * Passes contentType as an int extra; every test in this class uses 3.
     */
    private fun camera(contentType: Int): CameraNewActivity =
        Robolectric.buildActivity(CameraNewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CameraNewActivity::class.java).putExtra("contentType", contentType)).setup().get()

    private fun openedPreview(from: Activity): PhotoPreviewActivity {
        // nextStartedActivity removes the intent from the queue; when the queue is empty this
        // throws a NullPointerException before the assertion runs.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(PhotoPreviewActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PhotoPreviewActivity::class.java, intent).setup().get()
    }

    @Test
    fun twoCapturesThenNextShowTwoPagesThatRotateAndCrop() {
        // Drops the cached AppDatabase so pages saved here go to a database opened for this test's
        // application.
        DocTestSupport.freshDatabase()
        // the run's stand-in camera: each tap on the shutter goes through CameraX's takePicture to the app's callback
        CameraStandIn.install()
        // Granted before camera(3) builds the screen; the next test grants it only after the
        // screen has been stopped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val camera = camera(3)
        // Binding finishes off the main thread; waitUntil pumps the main looper until imageCapture
        // exists and is bound, within its default 10 seconds.
        waitUntil { camera.imageCapture != null && camera.cameraProvider!!.isBound(camera.imageCapture!!) }
        // ImageAnalysis use cases are filtered out, so the check holds whether or not one is
        // bound; the preview and capture use cases must be exactly what remains.
        assertEquals(setOf(camera.previewUseCase, camera.imageCapture), CameraStandIn.bound().filter { it !is ImageAnalysis }.toSet())
        (1..2).forEach { shot ->
            camera.findViewById<View>(R.id.iv_take_photo).performClick()
            // Each tap must add one path, so the wait expects 1 and then 2; a tap that produced no
            // photo times out here.
            waitUntil { camera.photoPaths!!.size == shot }
            // the shutter ignores taps within 2 s of the last (RxJava 1 throttleFirst on the wall clock)
            Thread.sleep(2_000)
            // The sleep moves the wall clock past the throttle window, and the idle moves the
            // simulated clock by the same 2 s so delayed main-thread work runs too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // Two exposures for two taps: neither tap was dropped and no extra capture happened.
        assertEquals(2, CameraStandIn.exposures)
        assertTrue(camera.photoPaths!!.all { File(it).length() > 0 })
        assertEquals("2", camera.findViewById<TextView>(R.id.tv_count).text.toString())
        camera.findViewById<View>(R.id.tv_more_next).performClick()

        // Next must start PhotoPreviewActivity with both paths, shown as page 1 of 2.
        val preview = openedPreview(camera)
        assertEquals(2, preview.photo!!.paths!!.size)
        assertEquals("1/2", preview.findViewById<TextView>(R.id.tv_indicator).text.toString())

        val before = preview.getCurrentPath()
        preview.findViewById<View>(R.id.iv_rotate).performClick()
        // Rotation leaves a new current path, so waiting for a different path marks the end of the
        // background work.
        waitUntil { preview.getCurrentPath() != before }

        val menu = preview.findViewById<PreviewMenu>(R.id.preview_menu)
        // Entries are matched by tag against the action code; first throws NoSuchElementException
        // when no child has that code.
        fun menu(code: Int) = (0 until menu.childCount).map { menu.getChildAt(it) }.first { it.tag == code }.performClick()
        // In this test, code 3 is the entry that makes fl_crop visible.
        menu(3)
        val crop = preview.findViewById<View>(R.id.fl_crop)
        assertEquals(View.VISIBLE, crop.visibility)
        // back leaves crop mode and stays on the preview
        preview.findViewById<View>(R.id.iv_back).performClick()
        assertEquals(View.GONE, crop.visibility)
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.vp_photo).visibility)
        assertTrue(!preview.isFinishing)
        menu(3)
        // Gives the crop frame an explicit 400×600 size before confirming, so the crop works on an
        // area that is not empty.
        crop.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        crop.layout(0, 0, 400, 600)
        val rotated = preview.getCurrentPath()
        // Code 7 must replace the rotated file with a new one and hide the crop frame.
        menu(7)
        assertNotEquals(rotated, preview.getCurrentPath())
        assertEquals(View.GONE, preview.findViewById<View>(R.id.fl_crop).visibility)
    }

    @Test
    fun cameraAllowedOutsideTheAppShutterTapTakesNoPhotoAndDoesNotCrash() {
        CameraStandIn.install()
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(CameraNewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CameraNewActivity::class.java).putExtra("contentType", 3)).setup()
        val camera = screen.get()
        // the user allows the camera in the system settings and comes back to the screen
        screen.pause().stop()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        screen.restart().resume()
        camera.findViewById<View>(R.id.iv_take_photo).performClick()
        // A single idle runs whatever the tap posted to the main thread before the counts are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, CameraStandIn.exposures)
        assertEquals(0, camera.photoPaths!!.size)
        assertTrue(!camera.isFinishing)
    }

    @Test
    fun albumPicksTwoGalleryImagesIntoThePreview() {
        GalleryStandIn.images.clear()
        // pageFile writes both images into filesDir; the list is cleared first because it is
        // shared across tests and classes.
        GalleryStandIn.images += listOf(pageFile("g1.jpg"), pageFile("g2.jpg"))
        // Registers GalleryStandIn under "media", the authority MediaStore uris use, so the
        // picker's queries reach it.
        Robolectric.setupContentProvider(GalleryStandIn::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)

        ShadowEnvironment.addExternalDir("sdcard")
        val camera = camera(3)
        camera.findViewById<View>(R.id.iv_album).performClick()
        // The album button starts the picker for a result; pick.intent is reused at the end to
        // deliver that result back.
        val pick = shadowOf(camera).nextStartedActivityForResult
        assertEquals(PhotoPickerActivity::class.java.name, pick.intent.component!!.className)

        val picker = Robolectric.buildActivity(PhotoPickerActivity::class.java, pick.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.rv_photo_album)
        waitUntil { grid.adapter!!.itemCount == 2 }
        // A measure with 0 specs (UNSPECIFIED) and a layout at 1080×1920 make the RecyclerView
        // bind its rows, so view holders exist for positions 0 and 1.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        (0..1).forEach { grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.iv_choose_state).performClick() }
        picker.findViewById<View>(R.id.tv_next_step).performClick()
        waitUntil { picker.isFinishing }
        // The picker finishes with result code 701 and a Photo under "photos".
        assertEquals(701, shadowOf(picker).resultCode)
        val copies = shadowOf(picker).resultIntent.getParcelableExtra<Photo>("photos")!!.paths!!
        assertEquals(2, copies.size)
        // Every returned path lies under filesDir and exists on disk.
        assertTrue(copies.all { it.startsWith(picker.filesDir.path) && File(it).exists() })

        // Hands the picker's result to the camera screen, which must then start the preview with
        // exactly these paths.
        shadowOf(camera).receiveResult(pick.intent, 701, shadowOf(picker).resultIntent)
        assertEquals(copies, openedPreview(camera).photo!!.paths)
    }
}
