/*
 * Zero-argument callback bound to one PhotoPreviewActivity that moves the activity's tempPhoto
 * page list onto the photo on show and then opens crop mode. The paths of tempPhoto are copied
 * into a new list and written onto secondPhoto when it exists, otherwise onto photo. That same
 * object is then re-read and its first one or two pages are loaded with Glide into the ivOne and
 * ivTwo thumbnails. Whether or not anything was copied, the activity's showCropLayout runs last,
 * and it reads the current page through getCurrentPath, so it sees the paths just written.
 */
package app.ui.scan.preview.ocr.photo;

import android.view.View;

import com.quarevo.scan.zhenguang.ui.document.bean.Photo;
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ApplyTempPhotoAction extends Lambda implements Function0 {
    
    public final PhotoPreviewActivity activity;
    
    public ApplyTempPhotoAction(PhotoPreviewActivity activity) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.activity = activity;
    }
    
    // Copies the temporary photo's paths onto the shown photo and reloads both previews.
    @Override
    public Object invoke() {
        
        PhotoPreviewActivity activity = this.activity;
        Photo tempPhoto = activity.tempPhoto;
        // With no tempPhoto nothing is copied or reloaded, but crop mode still opens below.
        if (tempPhoto != null) {
            
            List tempPaths = tempPhoto.getPaths();
            Intrinsics.checkNotNull(tempPaths);
            // A separate ArrayList, so the target photo does not hold tempPhoto's list object;
            // order and duplicate paths are kept.
            List newPaths = new ArrayList(tempPaths);
            // secondPhoto, the watermarked copy, wins over photo, the same order getCurrentPath
            // uses, so the page later loaded into the crop view is one of the paths written here.
            if (activity.secondPhoto != null) {
                Photo secondPhoto = activity.secondPhoto;
                Intrinsics.checkNotNull(secondPhoto);
                secondPhoto.setPaths(newPaths);
                
                activity = this.activity;
                secondPhoto = activity.secondPhoto;
                if (secondPhoto != null) {
                    List<String> firstPaths = secondPhoto.getPaths();
                    Intrinsics.checkNotNull(firstPaths);
                    // Index 0 requires the copied list to hold at least one path; e.g. paths [a,
                    // b, c] put a in ivOne and b in ivTwo, and c is not shown.
                    Glide.with(activity)
                            .load(firstPaths.get(0))
                            .into(activity.binding.ivOne);
                    List<String> currentPaths = secondPhoto.getPaths();
                    Intrinsics.checkNotNull(currentPaths);
                    // Two or more paths fill ivTwo; a single path hides it instead.
                    if (currentPaths.size() >= 2) {
                        List<String> secondPaths = secondPhoto.getPaths();
                        Intrinsics.checkNotNull(secondPaths);
                        Intrinsics.checkNotNullExpressionValue(Glide.with(activity)
                                .load(secondPaths.get(1))
                                .into(activity.binding.ivTwo), "{\n\n                Glide.…ing.ivTwo)\n\n            }");
                    } else {
                        activity.binding.ivTwo.setVisibility(View.GONE);
                    }
                }
            } else {
                
                Photo photo = this.activity.photo;
                // When secondPhoto is null, photo must be set; checkNotNull throws otherwise.
                Intrinsics.checkNotNull(photo);
                photo.setPaths(newPaths);
                
                activity = this.activity;
                photo = activity.photo;
                if (photo != null) {
                    List<String> firstPaths = photo.getPaths();
                    Intrinsics.checkNotNull(firstPaths);
                    Glide.with(activity)
                            .load(firstPaths.get(0))
                            .into(activity.binding.ivOne);
                    List<String> currentPaths = photo.getPaths();
                    Intrinsics.checkNotNull(currentPaths);
                    if (currentPaths.size() >= 2) {
                        List<String> secondPaths = photo.getPaths();
                        Intrinsics.checkNotNull(secondPaths);
                        Intrinsics.checkNotNullExpressionValue(
                                Glide.with(activity)
                                        .load(secondPaths.get(1))
                                        .into(activity.binding.ivTwo), "{\n\n                Glide.…ing.ivTwo)\n\n            }");
                    } else {
                        activity.binding.ivTwo.setVisibility(View.GONE);
                    }
                }
            }
        }
        
        // Runs on every call, after the paths are written, so the crop view loads the updated
        // current page.
        this.activity.showCropLayout();
        
        // Function0 must return a value, so a no-result callback returns Unit.
        return Unit.INSTANCE;
    }
}
