// Stand-in for the merged helper ClickHandler calls right before `throw null`: it always throws.
package kotlin.collections;

public final class a_2 {
    private a_2() {}

    public static void w(Object target) {
        throw new IllegalStateException("not initialized: " + target);
    }
}
