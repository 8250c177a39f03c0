/*
 * Declares two accessors: a returns a g_2, b a V4.j_2.
 */
package j5;

public interface j_2 {
    g_2 a();

    V4.j_2 b();
}
