/*
 * Maps a LocalDate to the next day, rolling over month and year ends.
 */
package content;

import java.time.LocalDate;
import java.util.function.UnaryOperator;

public final class NextDayOperator implements UnaryOperator {
    @Override
    public final Object apply(Object get) {
        return ((LocalDate) get).plusDays(1L);
    }
}
