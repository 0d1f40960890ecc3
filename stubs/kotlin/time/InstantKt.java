// Stand-in for the Kotlin stdlib's InstantKt character tests (shadows the stdlib class).
package kotlin.time;

public final class InstantKt {
    private InstantKt() {}

    public static boolean a(char c) {
        return Character.isDigit(c);
    }

    public static boolean b(char c) {
        return Character.isLetter(c);
    }

    public static boolean c(char c) {
        return Character.isWhitespace(c);
    }

    public static boolean d(char c) {
        return Character.isUpperCase(c);
    }

    public static boolean e(char c) {
        return Character.isLowerCase(c);
    }

    public static int f(char c) {
        return Character.getNumericValue(c);
    }
}
