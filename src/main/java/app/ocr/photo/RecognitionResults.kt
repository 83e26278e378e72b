package app.ocr.photo

import com.quarevo.scan.zhenguang.ui.ocr.bean.WordsResultBean

/** The texts of the last text-recognition run, as a list the run clears and fills. */
internal val PhotoPreviewViewModel.results: MutableList<WordsResultBean>
    get() = texts as? ArrayList<WordsResultBean> ?: ArrayList(texts).also { texts = it }
