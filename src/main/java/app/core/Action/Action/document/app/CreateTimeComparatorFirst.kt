/*
 * Orders file rows by ascending creatTime; sort type 0 reverses its result to show newest first.
 */
package app.core.Action.Action.document.app

import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean

class CreateTimeComparatorFirst : Comparator<FileDaoBean>{
    override fun compare(first: FileDaoBean, second: FileDaoBean) = compareValues(first.creatTime, second.creatTime)
}
