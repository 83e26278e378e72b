/*
 * Lists pictures for format conversion and forwards the tapped one to FormatConversionActivity.
 * initView wires the views into a binding, then the view model, list adapter and listeners.
 * Pictures load on the IO dispatcher, and successful results reach the adapter through the
 * observed pictures stream. A tap wraps the chosen path in a FormatPhoto, starts the conversion
 * screen and closes this one.
 */
package com.quarevo.scan.zhenguang.ui.format

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import app.ui.binding.ActivityPhotoAlbumFormatBinding
import app.format.convert.FormatPictureListViewModel
import app.format.convert.ui.conversion.Kotlin.Result
import app.module.main.common.format.convert.adapter.PhotoFormatAdapter
import app.util.StatusBarHelper
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FormatPictureListActivity : BaseActivity() {
    lateinit var adapter: PhotoFormatAdapter
    lateinit var binding: ActivityPhotoAlbumFormatBinding
    lateinit var viewModel: FormatPictureListViewModel

    override fun getLayoutId(): Int = R.layout.activity_photo_album_format

    /**
     * Order matters: binding, view model and adapter must exist before the click listener and
     * observer that use them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val root = contentRoot()

        // Every view of the layout is required; a missing one fails with its resource name.
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each lookup throws with the resource name if the layout lacks the view, so a broken
        // layout fails at startup.
        val backImage = root.findViewById<ImageView>(R.id.iv_back) ?: throw missingView(R.id.iv_back)
        val topBar = root.findViewById<RelativeLayout>(R.id.ly_top_title) ?: throw missingView(R.id.ly_top_title)
        val recyclerView = root.findViewById<RecyclerView>(R.id.rv_photo_album) ?: throw missingView(R.id.rv_photo_album)
        val nextStep = root.findViewById<TextView>(R.id.tv_next_step) ?: throw missingView(R.id.tv_next_step)
        val selectorNumber = root.findViewById<TextView>(R.id.tv_selector_number) ?: throw missingView(R.id.tv_selector_number)
        val title = root.findViewById<TextView>(R.id.tv_title) ?: throw missingView(R.id.tv_title)

        binding = ActivityPhotoAlbumFormatBinding(root as RelativeLayout, backImage, topBar, recyclerView, nextStep, selectorNumber, title)

        viewModel = ViewModelProvider(this).get(FormatPictureListViewModel::class.java)

        StatusBarHelper.applyStatusBarPadding(this, binding.topTitleLayout)

        adapter = PhotoFormatAdapter(this)
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = adapter
        binding.listView.setBackgroundColor(resources.getColor(R.color.color_ffffff))

        // The position is checked against the view model's own list. A tap past its end, or on an
        // entry without a path, does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            val picture = viewModel.pictureList.getOrNull(position)
            picture?.path?.let { path ->
                val now = System.currentTimeMillis()
                // The second field joins the fixed title with a 14-digit yyyyMMddHHmmss stamp of
                // the same instant stored last, so names differ per second.
                val photo = FormatPhoto(
                    mutableListOf(path),
                    "格式转换",
                    "格式转换" + SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(now),
                    "",
                    0,
                    now,
                )
                // The receiver must read the same extra keys: the bundle under "photo_bundle",
                // holding "photos", plus "format" and "name".
                val intent = Intent(this@FormatPictureListActivity, FormatConversionActivity::class.java)
                val bundle = Bundle().apply {
                    putParcelable("photos", photo)
                }
                intent.putExtra("photo_bundle", bundle)
                intent.putExtra("format", picture.format)
                intent.putExtra("name", picture.name)
                startActivity(intent)
                // Closing here keeps this list off the back stack once conversion starts.
                finish()
            }
        }

        binding.screenTitleText.text = "格式转换"

        binding.backImage.setOnClickListener { finish() }

        // Only Success reaches the adapter, replacing its items. Other states are ignored, so the
        // previous list stays on screen.
        viewModel.pictures.observe(this) { state ->
            when (state) {
                is Result.Action -> Unit
                is Result.InProgress -> Unit
                is Result.Success -> adapter.setNewInstance(state.photoList)
                is Result.Error -> Unit
            }
        }

        // The loader gets the activity as context and runs on the IO dispatcher. It delivers
        // results only through the pictures stream observed above.
        viewModel.launch { withContext(Dispatchers.IO) { viewModel.loadPictures(this@FormatPictureListActivity) } }
    }
}
