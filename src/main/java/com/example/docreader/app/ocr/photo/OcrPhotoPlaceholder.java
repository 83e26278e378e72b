/*
 * Declares an empty final class with no members or behavior.
 */
package com.example.docreader.app.ocr.photo;

public final class OcrPhotoPlaceholder {
}
