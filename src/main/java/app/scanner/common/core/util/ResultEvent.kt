package app.scanner.common.core.util

/** A result that a view model hands its screen: the screen reads it from [Data.value]. */
object ResultEvent {
    /**
     * Holds a value of any type, so readers must cast it, for example to TranslateViewModel.State.
     */
    class Data(val value: Any)
}
