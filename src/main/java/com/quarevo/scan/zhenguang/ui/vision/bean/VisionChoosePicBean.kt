/*
 * Item model for a multi-type list adapter: the constructor type becomes itemType, which chooses
 * the row layout, and isChecked holds selection.
 */
package com.quarevo.scan.zhenguang.ui.vision.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class VisionChoosePicBean(
    var url: String? = null,
    private val type: Int = 0
) : MultiItemEntity {

    override val itemType: Int
        get() = type

    var isChecked = false

    companion object {
        const val PHOTOGRAPH = 4
        const val LIST = 1
    }

    constructor(type: Int) : this(null, type)
}
