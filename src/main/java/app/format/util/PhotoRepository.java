/*
 * Lists image file paths from the MediaStore external image table, keeping only rows whose
 * extension is in an allowed set and whose file still exists on disk. The suspending query moves
 * to the IO dispatcher and runs QueryCoroutine, whose invokeSuspend does all the cursor work; the
 * static overload calls invokeSuspend directly on the caller's thread. QueryOptions carries the
 * provider sort choice, the allowed extensions and whether to re-sort the result, with a bit mask
 * choosing defaults. supportedExtensions is the image set extended by two more entries.
 */
package app.format.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class PhotoRepository {

    public static final PhotoRepository INSTANCE = new PhotoRepository();

    /**
     * Default allowed set for QueryOptions; file extensions are lowercased before lookup, so
     * entries here must be lowercase to match.
     */
    public static final Set<String> imageExtensions = SetsKt.setOf(new String[]{"jpg", "jpeg", "png", "bmp"});
    public static final Set<String> supportedExtensions;

    static {
        Collection<String> extraExtensions = SetsKt.setOf(new String[]{"gif", "auto"});
        // capacity is sized for the union of both sets
        Integer extraCount = extraExtensions.size();
        int expectedSize;
        if (extraCount != null) {
            expectedSize = imageExtensions.size() + extraCount;
        } else {
            expectedSize = imageExtensions.size() * 2;
        }
        // The set keeps insertion order, so the four image extensions come first and the two
        // extras follow, with duplicates collapsing; mapCapacity turns the expected 4 + 2 = 6
        // entries into a capacity that avoids rehashing.
        LinkedHashSet<String> extensions = new LinkedHashSet<>(MapsKt.mapCapacity(expectedSize));
        extensions.addAll(imageExtensions);
        CollectionsKt.addAll(extensions, extraExtensions);
        supportedExtensions = extensions;
    }

    public final Object query(final ContentResolver contentResolver, final QueryOptions queryOptions, Continuation<? super List<PhotoInfo>> continuation) {
        // withContext suspends the caller until the lambda's list is ready; the null continuation
        // here is only a template, and create or invoke builds the running copy bound to the real
        // one.
        return BuildersKt.withContext(Dispatchers.getIO(), new QueryCoroutine(contentResolver, queryOptions, null), continuation);
    }

    /**
     * The same query without suspending, for Kotlin callers that already run it inside
     * withContext(Dispatchers.IO).
     */
    public static List<PhotoInfo> query(ContentResolver contentResolver, QueryOptions queryOptions) {
        // Passing Unit as the result skips any dispatcher, so the provider query and file checks
        // block the calling thread.
        return (List<PhotoInfo>) new QueryCoroutine(contentResolver, queryOptions, null).invokeSuspend(Unit.INSTANCE);
    }

    public static final class QueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final ContentResolver contentResolver;
        public final QueryOptions queryOptions;

        public QueryCoroutine(ContentResolver resolver, QueryOptions options, Continuation<? super QueryCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.contentResolver = resolver;
            this.queryOptions = options;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            ArrayList photos;
            // Rethrows if the coroutine was resumed with a failure; a plain Unit passes straight
            // through.
            ResultKt.throwOnFailure($result);
            PhotoRepository repository = PhotoRepository.INSTANCE;
            ContentResolver resolver = contentResolver;
            QueryOptions options = queryOptions;
            Intrinsics.checkNotNullParameter(resolver, "contentResolver");
            Intrinsics.checkNotNullParameter(options, "options");
            photos = new ArrayList<>();
            // Null leaves the order to the provider's default.
            String sortOrder = options.sortByDateAddedDesc ? "date_added DESC" : null;
            Cursor cursor = null;
            try {
                // Only the _data column, the file path, is requested.
                cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, sortOrder);
                // A null or empty cursor leaves the list empty rather than raising an error.
                if (cursor != null && cursor.getCount() > 0) {
                    int columnIndex = cursor.getColumnIndexOrThrow("_data");
                    while (cursor.moveToNext()) {
                        String filePath = cursor.getString(columnIndex);
                        if (filePath != null) {
                            // text after the last dot, or empty when there is none
                            String rawExtension = StringsKt.substringAfterLast(filePath, '.', "").toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(rawExtension, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                            // Example: a path ending in IMG.JPG gives jpg and passes the default
                            // set; a row still indexed after its file was deleted fails the exists
                            // check and is dropped.
                            if (options.allowedExtensions.contains(rawExtension) && new File(filePath).exists()) {
                                photos.add(new PhotoInfo(filePath, null, null, 6));
                            }
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
            // Re-sorts by PhotoInfo's natural ordering, replacing the order the provider returned.
            if (options.reverseOrder) {
                CollectionsKt.sort(photos);
            }

            return photos;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Makes a fresh instance with the same resolver and options bound to the given
            // continuation; the first argument is ignored.
            return (Continuation<Unit>) (Continuation) new QueryCoroutine(contentResolver, queryOptions, (Continuation) continuation);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            CoroutineScope scope = (CoroutineScope) obj;
            Continuation continuation = (Continuation) obj2;
            // A new instance runs at once with Unit, so the whole query finishes in this call
            // without suspending.
            return new QueryCoroutine(contentResolver, queryOptions, continuation).invokeSuspend(Unit.INSTANCE);
        }
    }

    public static final class QueryOptions {
        public final Set<String> allowedExtensions;
        public final boolean reverseOrder;
        public final boolean sortByDateAddedDesc;

        // mask bits mark which arguments take their default values
        public QueryOptions(boolean sortByDateAddedDesc2, Set allowedExtensions2, boolean reverseOrder2, int mask) {
            // Bit 1 defaults to newest-first provider order, bit 2 to imageExtensions, bit 4 to no
            // re-sorting; for example mask 7 from the no-argument constructor gives true,
            // imageExtensions and false.
            if ((mask & 1) != 0) {
                sortByDateAddedDesc2 = true;
            }
            if ((mask & 2) != 0) {
                PhotoRepository repository = PhotoRepository.INSTANCE;
                allowedExtensions2 = PhotoRepository.imageExtensions;
            }
            // Checked after defaults are applied, so a null set is accepted only when bit 2
            // replaces it.
            Intrinsics.checkNotNullParameter(allowedExtensions2, "allowedExtensions");
            if ((mask & 4) != 0) {
                reverseOrder2 = false;
            }
            this.sortByDateAddedDesc = sortByDateAddedDesc2;
            this.allowedExtensions = allowedExtensions2;
            this.reverseOrder = reverseOrder2;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof QueryOptions)) {
                return false;
            }
            QueryOptions queryOptions = (QueryOptions) obj;
            if (this.sortByDateAddedDesc != queryOptions.sortByDateAddedDesc) {
                return false;
            }
            // areEqual compares the sets by content, so options built from equal but distinct sets
            // are equal.
            if (!Intrinsics.areEqual(this.allowedExtensions, queryOptions.allowedExtensions)) {
                return false;
            }
            return this.reverseOrder == queryOptions.reverseOrder;
        }

        @Override
        public int hashCode() {
            int result = this.sortByDateAddedDesc ? 1 : 0;
            int i = result * 31;
            // Combines fields as 31 * (31 * b + setHash) + r, using the same three fields as
            // equals so equal options hash alike.
            result = (this.allowedExtensions.hashCode() + i) * 31;

            return result + (this.reverseOrder ? 1 : 0);
        }

        @Override
        public String toString() {
            return "QueryOptions(sortByDateAddedDesc=" + this.sortByDateAddedDesc + ", allowedExtensions=" + this.allowedExtensions + ", reverseOrder=" + this.reverseOrder + ')';
        }

        public QueryOptions() {
            this(false, null, false, 7);
        }
    }
}
