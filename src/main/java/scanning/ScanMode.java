package scanning;

/**
 * Scan mode chosen by a Tools/Documents shortcut before the scanner opens: 1 batch (pages go
 * through the crop screen), 2 gallery, 3 ID card, 4 free crop, 5 text recognition.
 */
public final class ScanMode {
    /**
     * Global and mutable; starts at 1, batch, until a shortcut sets another mode.
     */
    public static int current = 1;

    private ScanMode() {
    }
}
