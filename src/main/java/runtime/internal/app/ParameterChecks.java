package runtime.internal.app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's parameter and equality checks (kotlin.jvm.internal.Intrinsics), under the names Defaults calls them.
 */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
