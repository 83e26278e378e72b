/*
 * Holds the state for a photo-picking screen: the constructor builds a PickerAlbumRepository, an
 * OcrRepository and a MainThreadPoster, and exposes that poster as the read-only state LiveData.
 * UiState subclasses are the values the screen observes: loading, progress counts, a loaded album
 * list, copy results as a path or Photo, toast text and idle. The subclasses with fields compare
 * by value, so an observer can tell two states apart by content. The Action enum names two modes,
 * OCR_MULTI and TRANSLATE_SINGLE.
 */
package app.ui.Action.Action.format.action;

import androidx.lifecycle.LiveData;

import com.quarevo.scan.zhenguang.ui.document.bean.Photo;
import com.quarevo.scan.zhenguang.ui.ocr.bean.PhotoAlbumBean;

import java.util.List;

import app.action.action.action.Strings;
import app.ui.base.ScopedViewModel;
import app.ui.action.action.format.data.PickerAlbumRepository;
import app.ocr.photo.OcrRepository;
import app.format.task.MainThreadPoster;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoPickViewModel
extends ScopedViewModel {
    /**
     * Created by the constructor, so every instance has its own repository and none can be passed
     * in.
     */
    public final PickerAlbumRepository photoAlbumRepository;
    public final OcrRepository translateRepository;
    /**
     * Typed to UiState, so only UiState subclasses can be sent through it to the state observers.
     */
    public final MainThreadPoster<UiState> mainThreadPoster;
    public final LiveData<MainThreadPoster.Payload<UiState>> state;

    public PhotoPickViewModel() {
        PickerAlbumRepository photoAlbumRepository = new PickerAlbumRepository();
        OcrRepository translateRepository = new OcrRepository();
        // Both checks run on objects created on the lines just above, and a new expression cannot
        // yield null, so neither check can fail here.
        Intrinsics.checkNotNullParameter(photoAlbumRepository, "photoAlbumRepository");
        Intrinsics.checkNotNullParameter(translateRepository, "translateRepository");
        this.photoAlbumRepository = photoAlbumRepository;
        this.translateRepository = translateRepository;
        this.mainThreadPoster = new MainThreadPoster<>();
        // state is the same object as mainThreadPoster. Observers receive values wrapped in
        // MainThreadPoster.Payload, not bare UiState.
        this.state = this.mainThreadPoster;
    }

    /**
     * Two constants; code that switches over them has to handle both OCR_MULTI and
     * TRANSLATE_SINGLE.
     */
    public enum Action {
        OCR_MULTI,
        TRANSLATE_SINGLE;

        Action() {}
    }

    // States posted to the UI.
    public abstract static class UiState {
        /**
         * The marker argument is ignored; every subclass calls this overload with null.
         */
        public UiState(DefaultConstructorMarker marker) {}

        public UiState() {}

        public static final class CopyDonePath
        extends UiState {
            public final String path;

            public CopyDonePath(String path) {
                super(null);
                // Rejects a null path at construction, which lets hashCode call path.hashCode()
                // without a null guard.
                Intrinsics.checkNotNullParameter(path, "path");
                this.path = path;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof CopyDonePath)) {
                    return false;
                }
                CopyDonePath copyDonePath = (CopyDonePath) object;
                // Compares paths by string content, so two CopyDonePath built from equal strings
                // are equal even as separate objects.
                if (!Intrinsics.areEqual(this.path, copyDonePath.path)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Hashes on the same single field that equals compares, which keeps equal
                // instances in the same hash bucket.
                return this.path.hashCode();
            }

            @Override
            public String toString() {
                return Strings.appendAndFinish(Strings.builder("CopyDonePath(path="), this.path, ')');
            }
        }

        public static final class PhotosLoaded
        extends UiState {
            /**
             * The constructor keeps the caller's list reference as is, so later changes to that
             * list show through this state.
             */
            public final List<PhotoAlbumBean> photos;

            @Override
            public String toString() {
                return Strings.builder("PhotosLoaded(photos=").append(this.photos).append(')').toString();
            }

            @Override
            public int hashCode() {
                return this.photos.hashCode();
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof PhotosLoaded)) {
                    return false;
                }
                PhotosLoaded photosLoaded = (PhotosLoaded) object;
                // Equality goes to the list's own equals, so two states with element-wise equal
                // album lists are equal.
                if (!Intrinsics.areEqual(this.photos, photosLoaded.photos)) {
                    return false;
                }
                return true;
            }

            public PhotosLoaded(List<PhotoAlbumBean> list) {
                super(null);
                Intrinsics.checkNotNullParameter(list, "photos");
                this.photos = list;
            }
        }

        /**
         * Has no fields and does not override equals or hashCode, so two Loading instances are
         * equal only if they are the same object.
         */
        public static final class Loading
        extends UiState {
            public Loading() {
                super(null);
            }
        }

        public static final class Progress
        extends UiState {
            public final int current;
            public final int total;

            /**
             * Neither value is range-checked: current may exceed total, and either may be zero or
             * negative.
             */
            public Progress(int n, int n2) {
                super(null);
                this.current = n;
                this.total = n2;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof Progress)) {
                    return false;
                }
                Progress progress = (Progress) object;
                // Both counters must match; Progress(3, 10) and Progress(3, 11) differ on total
                // alone.
                if (this.current != progress.current) {
                    return false;
                }
                return this.total == progress.total;
            }

            @Override
            public int hashCode() {
                // For Progress(3, 10), Integer.hashCode(3) is 3, times 31 is 93, and adding
                // Integer.hashCode(10) gives 103.
                int i = Integer.hashCode(this.current) * 31;
                return Integer.hashCode(this.total) + i;
            }

            @Override
            public String toString() {
                return Strings.builder("Progress(current=")
                        .append(this.current).append(", total=").append(this.total).append(')').toString();
            }
        }

        public static final class CopyDonePhoto
        extends UiState {
            public final Photo photo;

            /**
             * The photo must not be null; its equals and hashCode decide how this state compares.
             */
            public CopyDonePhoto(Photo photo) {
                super(null);
                Intrinsics.checkNotNullParameter(photo, "photo");
                this.photo = photo;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof CopyDonePhoto)) {
                    return false;
                }
                CopyDonePhoto copyDonePhoto = (CopyDonePhoto) object;
                if (!Intrinsics.areEqual(this.photo, copyDonePhoto.photo)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.photo.hashCode();
            }

            @Override
            public String toString() {
                return Strings.builder("CopyDonePhoto(photo=").append(this.photo).append(')').toString();
            }
        }

        public static final class Toast
        extends UiState {
            public final String message;

            /**
             * A null message fails here, so hashCode can call message.hashCode() directly.
             */
            public Toast(String string) {
                super(null);
                Intrinsics.checkNotNullParameter(string, "message");
                this.message = string;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof Toast)) {
                    return false;
                }
                Toast toast = (Toast) object;
                // Two toasts with the same text are equal, so an observer that skips equal states
                // would show repeated identical text only once.
                if (!Intrinsics.areEqual(this.message, toast.message)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.message.hashCode();
            }

            @Override
            public String toString() {
                return Strings.appendAndFinish(Strings.builder("Toast(message="), this.message, ')');
            }
        }

        /**
         * Like Loading, it has no fields or equals override, so instances compare by identity
         * only.
         */
        public static final class Idle
        extends UiState {
            public Idle() {
                super(null);
            }
        }
    }
}
