package app.ocr.photo

import com.quarevo.scan.zhenguang.ui.ocr.bean.WordsResultBean

/** The texts of the last text-recognition run: the view model's list, which the run clears and fills. */
internal val PhotoPreviewViewModel.results: MutableList<WordsResultBean>
    get() = texts as MutableList<WordsResultBean>
