package app.format.convert;

import androidx.lifecycle.LiveData;

import com.quarevo.scan.zhenguang.ui.format.bean.FormatPictureBean;

import java.util.ArrayList;
import java.util.List;

import app.base.LoadingDialog;
import common.livedata.ValueDispatcher;

/**
 * Holds the conversion state. Pictures start as Empty, and only the LiveData view of the
 * dispatcher is meant for observers.
 */
public final class FormatViewModel extends LoadingDialog {
   public final Callback repository;
   public final ValueDispatcher<ConvertFragment> _pictures;
   public final LiveData<ConvertFragment> pictures;
   public final List<FormatPictureBean> pictureList;

   public FormatViewModel() {
      this.repository = new Callback();
      this._pictures = new ValueDispatcher<>(ConvertFragment.Empty.INSTANCE);
      // The same object is exposed under its read-only LiveData type.
      this.pictures = this._pictures;
      this.pictureList = new ArrayList<>();
   }
}
