package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the name the callers use, with the
 * name first: each throws Intrinsics' NullPointerException when the value is null.
 */
public final class Logger2 {
    private Logger2() {
    }

    /** Rejects a null argument of the named parameter. */
    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Rejects a null result of the named expression. */
    public static void checkExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
