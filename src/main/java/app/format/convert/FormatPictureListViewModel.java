package app.format.convert;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quarevo.scan.zhenguang.ui.format.bean.FormatPictureBean;

import java.util.ArrayList;
import java.util.List;

import app.format.convert.ui.conversion.Kotlin.Result;
import app.format.util.PhotoInfo;
import app.format.util.PhotoRepository;
import app.ui.base.ScopedViewModel;

/**
 * Holds the gallery's pictures for the format list. Pictures start as Result.Action (nothing
 * loaded yet), and only the read-only LiveData is meant for observers.
 */
public final class FormatPictureListViewModel extends ScopedViewModel {
   public final MutableLiveData<Result> _pictures;
   public final LiveData<Result> pictures;
   public final List<FormatPictureBean> pictureList;

   public FormatPictureListViewModel() {
      this._pictures = new MutableLiveData<>(Result.Action.INSTANCE);
      // The same object is exposed under its read-only LiveData type.
      this.pictures = this._pictures;
      this.pictureList = new ArrayList<>();
   }

   /** Lists the gallery's images with name and format (run off the main thread), then posts Success. */
   public void loadPictures(Context context) {
      List<FormatPictureBean> list = new ArrayList<>();
      // The query runs on whatever thread calls this method; postValue then hands the result to
      // the main thread.
      for (PhotoInfo info : PhotoRepository.query(context.getContentResolver(), new PhotoRepository.QueryOptions())) {
         FormatPictureBean bean = new FormatPictureBean();
         bean.setName(info.name);
         bean.setPath(info.path);
         bean.setFormat(info.format);
         list.add(bean);
      }
      // pictureList is replaced wholesale, so repeated loads never accumulate duplicates. It holds
      // the same beans as list but is a separate list object.
      pictureList.clear();
      pictureList.addAll(list);
      // If this posts twice before the main thread runs, observers receive only the latest value.
      _pictures.postValue(new Result.Success(list));
   }
}
