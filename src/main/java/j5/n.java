/*
 * All three methods default to doing nothing; b returns Unit.INSTANCE whatever result it gets.
 */
package j5;

import V4.s_2;

import kotlin.Unit;

public interface n {
    default void start() {}

    default void d() {}

    default Object b(s_2 result) {
        return Unit.INSTANCE;
    }
}
