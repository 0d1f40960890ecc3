// Stand-in for the Kotlin stdlib's TypeReference member that prints a type argument (shadows the stdlib class).
package kotlin.jvm.internal;

import kotlin.reflect.KTypeProjection;

public final class TypeReference {
    public static String a(TypeReference type, KTypeProjection argument) {
        return argument.toString();
    }
}
