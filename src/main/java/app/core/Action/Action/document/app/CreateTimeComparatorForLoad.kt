/*
 * Orders file rows by ascending creatTime; loadRoot reverses its result so the newest rows come
 * first.
 */
package app.core.Action.Action.document.app

import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean

class CreateTimeComparatorForLoad : Comparator<FileDaoBean>{
    override fun compare(first: FileDaoBean, second: FileDaoBean) = compareValues(first.creatTime, second.creatTime)
}
