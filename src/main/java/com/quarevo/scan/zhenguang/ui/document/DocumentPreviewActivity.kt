/*
 * Shows a document's title and first page image from an intent-supplied Photo, with a back button
 * that closes the screen.
 */
package com.quarevo.scan.zhenguang.ui.document

import android.os.Bundle
import com.bumptech.glide.Glide
import app.ui.base.BaseActivity
import app.util.StatusBarHelper
import app.ui.binding.ActivityDocumentPreviewViewBinding
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.ui.document.bean.Photo

/**
 * 图片翻译预览界面
 */
class DocumentPreviewActivity:BaseActivity(){

    /**
     * Set in initView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ActivityDocumentPreviewViewBinding

    override fun getLayoutId()=R.layout.activity_document_preview

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityDocumentPreviewViewBinding.bind(contentRoot())

        val topBar = binding.topTitleBar
        StatusBarHelper.applyStatusBarPadding(this, topBar.container)

        // Null when the "photos" extra is missing; then the title is blank and no image loads.
        val photo = intent.getParcelableExtra<Photo>("photos")

        topBar.screenTitleText.text = photo?.title ?: ""

        // show the first page of the document
        photo?.paths?.firstOrNull()?.let { path ->
            Glide.with(this)
                .load(path)
                .into(binding.contentImage)
        }

        // Back just finishes the activity, with no result set here.
        topBar.backButton.setOnClickListener {
            finish()
        }
    }
}
