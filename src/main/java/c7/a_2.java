/*
 * Contract that maps one y_2 to another, given j_2 options.
 */
package c7;

import O6.j_2;

import Q6.y_2;

public interface a_2 {
    y_2 b(y_2 input, j_2 options);
}
