package editing;

/** The session of one export; state 1 is prepared and 2 started. */
public final class ExportSession {
    /** The start position of an export that names none. */
    public static final long defaultStart = 0L;

    public int state;
}
