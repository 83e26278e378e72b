/*
 * Immutable value holding a title and two name and unit pairs, labelled top and down, with
 * equality, hashing and text all built from the five fields. The constructor checks each argument
 * through Kotlin's Intrinsics, which throws when one is null, so every field is non-null
 * afterwards and hashCode can call hashCode on title and downUnit directly.
 */
package app.ui.convert.unit.calculator.engine;

import app.util.text.strings.StringHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class Defaults {
    public final String title;
    public final String topName;
    public final String topUnit;
    public final String downName;
    public final String downUnit;

    public Defaults(String title, String topName, String topUnit, String downName, String downUnit) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(topName, "topName");
        Intrinsics.checkNotNullParameter(topUnit, "topUnit");
        Intrinsics.checkNotNullParameter(downName, "downName");
        Intrinsics.checkNotNullParameter(downUnit, "downUnit");

        this.title = title;
        this.topName = topName;
        this.topUnit = topUnit;
        this.downName = downName;
        this.downUnit = downUnit;
    }

    // region standard methods
    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise only another Defaults whose five fields
        // all match under Intrinsics.areEqual is equal.
        if (this != other) {
            if (other instanceof Defaults) {
                Defaults that = (Defaults)other;
                if (Intrinsics.areEqual(title, that.title) &&
                        Intrinsics.areEqual(topName, that.topName) &&
                        Intrinsics.areEqual(topUnit, that.topUnit) &&
                        Intrinsics.areEqual(downName, that.downName) &&
                        Intrinsics.areEqual(downUnit, that.downUnit)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Seeds with 31 times the title's hash, folds in topName, topUnit and downName through
        // StringHelpers.combine with 31 as its last argument, and adds downUnit's hash last, so
        // objects that are equal get the same hash.
        int result = 31*title.hashCode();
        result = StringHelpers.combine(topName, result, 31);
        result = StringHelpers.combine(topUnit, result, 31);
        result = StringHelpers.combine(downName, result, 31);
        return downUnit.hashCode() + result;
    }

    @Override
    public String toString() {
        return StringHelpers.appendTail(
                StringHelpers.newBuilder("Defaults(title=")
                        .append(title)
                        .append(", topName=")
                        .append(topName)
                        .append(", topUnit=")
                        .append(topUnit)
                        .append(", downName=")
                        .append(downName)
                        .append(", downUnit="), this.downUnit, ')'
        );
    }
    // endregion
}
