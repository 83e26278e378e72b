/*
 * A pager listener for photo preview. On each page selection it stores the position on the
 * activity and shows a one-based page number with the photo count. It then enables or greys the
 * back and next buttons based on where that position falls in the list.
 */
package app.ocr.common.ui.photo.preview;

import androidx.viewpager2.widget.ViewPager2;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.document.bean.Photo;
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import java.util.List;

import app.ocr.common.ui.databinding.ActivityPhotoPreviewDrawstepBinding;

public final class PreviewPageChangeCallback extends ViewPager2.OnPageChangeCallback {
   public final PhotoPreviewActivity activity;

   public PreviewPageChangeCallback(PhotoPreviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageSelected(int position) {
      this.activity.currentIndex = position;
      // The indicator is one-based, so position 0 shows as page 1.
      int pageNumber = position + 1;
      Photo photo = this.activity.photo;
      // A missing photo or path list counts as zero photos.
      int count = 0;
      if(photo != null) {
         List<String> paths = photo.getPaths();
         if(paths != null) {
            count = paths.size();
         }
      }

      this.activity.updatePageIndicator(pageNumber, count);
      photo = this.activity.photo;
      count = 0;
      if(photo != null) {
         List<String> paths = photo.getPaths();
         if(paths != null) {
            count = paths.size();
         }
      }

      ActivityPhotoPreviewDrawstepBinding binding = this.activity.binding;

      // Grey out the previous/next buttons at either end of the photo list.
      if(count <= 1) {
         // With zero or one photo there is nowhere to move, so both buttons are disabled.
         binding.helpButton.setEnabled(false);
         binding.helpButton.setImageResource(R.mipmap.ic_next_photo_grey);
         binding.backButton.setEnabled(false);
         binding.backButton.setImageResource(R.mipmap.ic_back_photo_grey);
      } else if(this.activity.currentIndex == 0) {
         // First of several photos, for example index 0 of 3: only next (helpButton) stays
         // enabled.
         binding.backButton.setEnabled(false);
         binding.backButton.setImageResource(R.mipmap.ic_back_photo_grey);
         binding.helpButton.setEnabled(true);
         binding.helpButton.setImageResource(R.mipmap.ic_next_photo);
      } else if(this.activity.currentIndex == count - 1) {
         // Last photo, for example index 2 of 3: only back stays enabled. With two photos, index 0
         // is caught by the branch above first.
         binding.backButton.setEnabled(true);
         binding.backButton.setImageResource(R.mipmap.ic_back_photo);
         binding.helpButton.setEnabled(false);
         binding.helpButton.setImageResource(R.mipmap.ic_next_photo_grey);
      } else {
         // Any middle index enables both buttons.
         binding.helpButton.setEnabled(true);
         binding.helpButton.setImageResource(R.mipmap.ic_next_photo);
         binding.backButton.setEnabled(true);
         binding.backButton.setImageResource(R.mipmap.ic_back_photo);
      }

   }
}
