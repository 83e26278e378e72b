/*
 * Orders file rows by ascending creatTime; sort type 1 uses it directly to show oldest first.
 */
package app.core.Action.Action.document.app

import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean

class CreateTimeComparatorSecond : Comparator<FileDaoBean>{
    override fun compare(first: FileDaoBean, second: FileDaoBean) = compareValues(first.creatTime, second.creatTime)
}
