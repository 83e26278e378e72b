/*
 * Orders file rows by ascending updateTime; sort type 3 uses it directly to show oldest first.
 */
package app.core.Action.Action.document.app

import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean

class UpdateTimeComparatorFirst : Comparator<FileDaoBean>{
    override fun compare(first: FileDaoBean, second: FileDaoBean) = compareValues(first.updateTime, second.updateTime)
}
