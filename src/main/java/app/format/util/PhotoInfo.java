/*
 * Holds a photo's path, display name and lower-case format, with equality and hashing over all
 * three. The constructor can replace the passed name or format with values derived from the path.
 */
package app.format.util;

import java.io.File;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class PhotoInfo {
    public final String path;
    public final String name;
    public final String format;

    // Bit 2 of defaults derives the name from the path, bit 4 the format from its extension
    public PhotoInfo(String path, String name, String format, int defaults) {
        // For path /a/b/IMG.JPG, bit 2 gives name IMG.JPG and bit 4 gives format jpg; a path with
        // no dot yields an empty format.
        if ((defaults & 2) != 0) {
            name = new File(path).getName();
        }
        if ((defaults & 4) != 0) {
            format = StringsKt.substringAfterLast(path, '.', "").toLowerCase(Locale.ROOT);
        }
        this.path = path;
        this.name = name;
        this.format = format;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoInfo)) {
            return false;
        }
        PhotoInfo other = (PhotoInfo) o;
        // Callers must pass a non-null name and format unless the matching bit is set, because
        // equals and hashCode call methods on all three fields.
        if (!path.equals(other.path)) {
            return false;
        }
        if (!name.equals(other.name)) {
            return false;
        }
        if (!format.equals(other.format)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = path.hashCode() * 31;
        result = (name.hashCode() + result) * 31;
        return format.hashCode() + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("SystemPhoto(path=")
                .append(path).append(", name=").append(name).append(", format=")
                .append(format).append(')').toString();
    }
}
