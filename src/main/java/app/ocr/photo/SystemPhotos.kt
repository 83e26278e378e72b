package app.ocr.photo

import android.content.ContentResolver

import app.format.util.PhotoRepository

import com.quarevo.scan.zhenguang.ui.ocr.bean.PhotoAlbumBean

/**
 * Each query result is mapped to a new album bean carrying only its path, in result order.
 */
suspend fun querySystemPhotos(resolver: ContentResolver): Collection<PhotoAlbumBean> {
    // Only the first option is given; the others keep their defaults.
    val photos = PhotoRepository.INSTANCE.query(resolver, PhotoRepository.QueryOptions(false, null, false, 6))
    // The result keeps the query's order and size; an empty query gives an empty collection.
    return photos.map {
        val albumBean = PhotoAlbumBean()
        albumBean.path = it.path
        albumBean
    }
}
