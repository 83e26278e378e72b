package app.lib.ui.common.format.task

/**
 * A category's default screen texts: the title and the source and target unit names and symbols.
 */
data class UnitDefaults(
    val title: String,
    val sourceUnit: String,
    val sourceUnitTag: String,
    val targetUnit: String,
    val targetUnitTag: String
)
