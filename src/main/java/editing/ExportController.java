package editing;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives an export through its states (1 to 6); result collects what each pass produced, and
 * complete ends the export.
 */
public final class ExportController {
    public final Result result = new Result();
    public Object pending;
    public int state;
    public Composition composition;
    public ExportSession session;
    public boolean completed;

    public static void complete(ExportController controller) {
        controller.completed = true;
        controller.pending = null;
    }

    public static final class Result {
        public final List<Object> items = new ArrayList<>();
        public String firstLabel;
        public String secondLabel;
        public int status;
    }

    /** The sequences to export. */
    public static final class Composition {
        public final List<Object> sequences;

        public Composition(List<Object> sequences) {
            this.sequences = sequences;
        }

        public Builder toBuilder() {
            return new Builder(sequences);
        }

        public static final class Builder {
            private List<Object> sequences;

            Builder(List<Object> sequences) {
                this.sequences = sequences;
            }

            public Builder setSequences(List<Object> sequences) {
                this.sequences = sequences;
                return this;
            }

            public Composition build() {
                return new Composition(new ArrayList<>(sequences));
            }
        }
    }
}
