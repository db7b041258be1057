// Stand-in for an outlined null-check helper (obfuscated name c.b.a.a.a): checks three values at
// once, each as Kotlin's Intrinsics checks one parameter.
package c.b.a.a;

import kotlin.jvm.internal.Intrinsics;

public final class a {
    private a() {
    }

    public static void o(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }
}
