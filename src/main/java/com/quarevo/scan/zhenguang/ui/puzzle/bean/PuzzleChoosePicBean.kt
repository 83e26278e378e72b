/*
 * Holds one picture url with a selection flag that starts unchecked.
 */
package com.quarevo.scan.zhenguang.ui.puzzle.bean

class PuzzleChoosePicBean(
    var url: String? = null
) {
    var isChecked = false
}
