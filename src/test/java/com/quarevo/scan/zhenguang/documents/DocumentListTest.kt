/*
 * Exercises the documents list, DocumentFragment, on real saved data. Documents are saved through
 * DocTestSupport, and the fragment is then hosted in a plain AppCompatActivity while the tests act
 * on its rows and dialogs. Each test starts from a fresh database and saves documents before
 * openTab. openTab waits for the adapter to fill, so a test that saves nothing would time out
 * there. Checks read either the adapter's titles or the database rows through rows(), using
 * waitUntil because the list and Room do their work on other threads.
 */
package com.quarevo.scan.zhenguang.documents

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.permission.dialog.CommonTipDialog
import app.ui.util.util.listener.Kotlin.edit.EditContentDialog
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.documents.DocTestSupport.pageFile
import com.quarevo.scan.zhenguang.documents.DocTestSupport.rows
import com.quarevo.scan.zhenguang.documents.DocTestSupport.saveDocument
import com.quarevo.scan.zhenguang.documents.DocTestSupport.waitUntil
import com.quarevo.scan.zhenguang.ui.document.DocumentCompleteActivity
import com.quarevo.scan.zhenguang.ui.document.DocumentFragment
import com.quarevo.scan.zhenguang.ui.document.DocumentPreviewActivity
import com.quarevo.scan.zhenguang.ui.document.DocumentSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DocumentListTest {

    /**
     * The controller is kept so a test can pause and resume the host after a screen it started has
     * finished.
     */
    private lateinit var host: ActivityController<AppCompatActivity>
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: DocumentFragment

    @Before
    fun setUp() {
        // Runs before every test, so saveDocument writes into a database opened for this test's
        // application.
        DocTestSupport.freshDatabase()
    }

    private fun openTab() {
        // A bare AppCompatActivity hosts the fragment, so only the fragment's own code runs, not
        // the app's main screen.
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        activity = host.get()
        fragment = DocumentFragment()
        // commitNow attaches the fragment synchronously, so its view exists when the wait below
        // starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Waits for at least one loaded row; with no saved documents this fails after the default
        // timeout.
        waitUntil { fragment.adapter.data.isNotEmpty() }
    }

    private fun titles() = fragment.adapter.data.map { it.title }

    private fun clickChild(position: Int, id: Int) {
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.rv_document)
        // Rows exist only after layout, so the list is measured unconstrained and laid out at
        // 1080×1920 before asking for a view holder; a position without a holder throws at !!.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(id).performClick()
    }

    @Test
    fun listsNewestFirstAndManagesFolders() {
        saveDocument("旧文档", 3, pageFile("a.png"))
        // Keeps the two saves from falling in the same millisecond, so the newest-first order
        // asserted below has only one answer.
        Thread.sleep(5)
        saveDocument("新文档", 1, pageFile("b.png"), pageFile("c.png"))
        openTab()
        assertEquals(listOf("新文档", "旧文档"), titles())

        // new folder through the input dialog
        fragment.view!!.findViewById<android.view.View>(R.id.iv_add_fold).performClick()
        (ShadowDialog.getLatestDialog() as EditContentDialog).action.onConfirm("资料夹")
        waitUntil { titles().contains("资料夹") }
        // single also proves that exactly one row carries the folder's name, and isFolder tells it
        // apart from documents.
        assertTrue(rows().single { it.title == "资料夹" }.isFolder)

        // open the folder, then go back a level
        fragment.adapter.getOnItemClickListener()!!.onItemClick(fragment.adapter, fragment.view!!, titles().indexOf("资料夹"))
        waitUntil { fragment.viewModel.level == 1 }
        // Inside the folder the list is empty, since every document was saved at the root.
        assertTrue(fragment.adapter.data.isEmpty())
        fragment.view!!.findViewById<android.view.View>(R.id.tv_back_level).performClick()
        // Back at level 0 the root shows three rows: both documents and the folder.
        waitUntil { fragment.viewModel.level == 0 && titles().size == 3 }
    }

    @Test
    fun renamesSharesAndDeletesChosenDocuments() {
        saveDocument("报告", 1, pageFile("p1.png"))
        openTab()

        // Checks row 0, the only document, so the toolbar action that follows acts on it.
        clickChild(0, R.id.iv_check)
        fragment.view!!.findViewById<android.view.View>(R.id.tv_rename).performClick()
        (ShadowDialog.getLatestDialog() as EditContentDialog).action.onConfirm("年度报告")
        waitUntil { rows().single().title == "年度报告" }

        clickChild(0, R.id.iv_check)
        fragment.view!!.findViewById<android.view.View>(R.id.tv_share).performClick()
        // Share goes through a chooser: the ACTION_SEND intent travels as its EXTRA_INTENT, and
        // the page travels as EXTRA_STREAM.
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the end of the uri is compared, so any authority or path prefix passes as long as
        // it names p1.png.
        assertTrue(share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().endsWith("p1.png"))

        clickChild(0, R.id.iv_check)
        fragment.view!!.findViewById<android.view.View>(R.id.tv_delete).performClick()
        (ShadowDialog.getLatestDialog() as CommonTipDialog).confirmListener.onClick()
        waitUntil { rows().isEmpty() }
    }

    @Test
    fun renamingATitleLongerThanTheInputLimitShowsItCut() {
        // Longer than the rename field allows: the field keeps the first 25 characters, with the
        // cursor after the last one.
        val title = "二〇二四年第三季度华东区门店销售数据汇总与分析报告终稿"
        saveDocument(title, 1, pageFile("q.png"))
        openTab()

        clickChild(0, R.id.iv_check)
        fragment.view!!.findViewById<android.view.View>(R.id.tv_rename).performClick()
        val dialog = ShadowDialog.getLatestDialog() as EditContentDialog
        val input = dialog.binding.contentInput
        assertEquals(title.take(25), input.text.toString())
        assertEquals(25, input.selectionEnd)
        // Confirming a short title afterwards still renames the document.
        dialog.action.onConfirm("季度报告")
        waitUntil { rows().single().title == "季度报告" }
    }

    @Test
    fun searchFindsByTitleAndTapOpensTheRightScreen() {
        saveDocument("发票", 3, pageFile("f.png"))
        saveDocument("合同", 1, pageFile("h1.png"), pageFile("h2.png"))
        openTab()

        val box = fragment.view!!.findViewById<android.widget.EditText>(R.id.et_search_content)
        box.setText("发票")
        // The search runs on the IME search action and opens DocumentSearchActivity.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val searchIntent = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentSearchActivity::class.java.name, searchIntent.component!!.className)
        val search = Robolectric.buildActivity(DocumentSearchActivity::class.java, searchIntent).setup().get()
        val results = search.findViewById<RecyclerView>(R.id.rv_document)
        // Results load in the background; the exact title must give one match.
        waitUntil { search.searchResults.size == 1 }
        assertEquals("发票", search.searchResults.single().title)
        assertEquals(1, results.adapter!!.itemCount)

        // part of a title finds it as well
        val input = search.findViewById<android.widget.EditText>(R.id.et_search_content)
        input.setText("票")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A single character of the title finds it as well, so the match is not limited to whole
        // titles.
        assertEquals(listOf("发票"), search.searchResults.map { it.title })

        // type 3 opens the preview screen, type 1 the page grid
        fragment.adapter.getOnItemClickListener()!!.onItemClick(fragment.adapter, fragment.view!!, titles().indexOf("发票"))
        // nextStartedActivity removes this intent from the queue, so the next click's intent is
        // read on its own.
        assertEquals(DocumentPreviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        fragment.adapter.getOnItemClickListener()!!.onItemClick(fragment.adapter, fragment.view!!, titles().indexOf("合同"))
        val complete = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentCompleteActivity::class.java.name, complete.component!!.className)

        // batch-delete the first page: the document keeps the second one
        val screen = Robolectric.buildActivity(DocumentCompleteActivity::class.java, complete).setup().get()
        // tv_right switches the grid into batch mode; the first page is then chosen through its
        // adapter flag rather than by a tap.
        screen.findViewById<android.view.View>(R.id.tv_right).performClick()
        screen.chooseAdapter.data[0].isChoose = true
        screen.findViewById<android.view.View>(R.id.tv_delete).performClick()
        // The row must remain with h2.png at the end of its images string and no h1.png anywhere
        // in it.
        waitUntil { rows().single { it.title == "合同" }.images.endsWith("h2.png") && !rows().single { it.title == "合同" }.images.contains("h1.png") }
    }

    @Test
    fun deletingEveryPageRemovesTheDocumentFromTheList() {
        saveDocument("合同", 1, pageFile("h1.png"), pageFile("h2.png"))
        saveDocument("发票", 3, pageFile("f.png"))
        openTab()
        fragment.adapter.getOnItemClickListener()!!.onItemClick(fragment.adapter, fragment.view!!, titles().indexOf("合同"))
        val screen = Robolectric.buildActivity(DocumentCompleteActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()

        // "批量" then "全选" chooses every page
        screen.findViewById<android.view.View>(R.id.tv_right).performClick()
        screen.findViewById<android.view.View>(R.id.tv_right).performClick()
        screen.findViewById<android.view.View>(R.id.tv_delete).performClick()
        // Choosing every page and deleting them ends the screen.
        waitUntil { screen.isFinishing }
        // Pausing and resuming the host replays a return to the list; both the list and the
        // database must then hold only the other document.
        host.pause().resume()
        waitUntil { titles() == listOf("发票") }
        assertEquals(listOf("发票"), rows().map { it.title })
    }
}
