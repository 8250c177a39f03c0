/*
 * Declares an empty final class with no fields or methods.
 */
package com.example.compass.utility;

public final class CompassApplication_ComponentTreeDeps {
}
