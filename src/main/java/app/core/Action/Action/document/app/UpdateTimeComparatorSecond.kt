/*
 * Orders file rows by ascending updateTime; sort type 2 reverses its result to show newest first.
 */
package app.core.Action.Action.document.app

import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean

class UpdateTimeComparatorSecond : Comparator<FileDaoBean>{
    override fun compare(first: FileDaoBean, second: FileDaoBean) = compareValues(first.updateTime, second.updateTime)
}
