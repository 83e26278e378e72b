/*
 * Builds the list behind the picture chooser from the device's photos. loadSystemPhotos runs in
 * the view model's coroutine scope and asks the repository for photo paths through the given
 * ContentResolver. It posts one PhotosLoaded state holding the whole list.
 */
package app.ui.vision

import android.content.ContentResolver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.ScopedViewModel
import com.quarevo.scan.zhenguang.ui.vision.bean.VisionChoosePicBean
import kotlinx.coroutines.launch

class VisionSelectPictureViewModel : ScopedViewModel() {

    val repository = VisionImageRepository()

    private val mutableState = MutableLiveData<Action>()
    val state: LiveData<Action> = mutableState

    sealed class Action {
        data class Toast(val message: String? = null) : Action()
        data class PhotosLoaded(val items: List<VisionChoosePicBean>) : Action()
    }

    fun loadSystemPhotos(
        contentResolver: ContentResolver
    ) {
        launch {
            val paths = repository.querySystemPhotoPaths(contentResolver)
            val itemList = ArrayList<VisionChoosePicBean>()
            // A type-4 entry comes first, followed by one type-1 entry per photo path
            itemList.add(VisionChoosePicBean("", 4))
            // Paths keep the order the query returned them in.
            paths.mapTo(itemList) {
                VisionChoosePicBean(it, 1)
            }
            // An empty query still posts a list, holding only the type-4 entry.
            mutableState.value = Action.PhotosLoaded(itemList)
        }
    }

}
