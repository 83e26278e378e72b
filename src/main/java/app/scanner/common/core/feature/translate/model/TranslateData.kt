package app.scanner.common.core.feature.translate.model

/** What the translation screen keeps of a translation; it holds nothing yet. */
class TranslateData
