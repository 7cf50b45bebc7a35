// Stand-in for the GDT mediation adapter (not served here).
package gdt;

public final class GdtLog {
    public static void log() {
    }
}
