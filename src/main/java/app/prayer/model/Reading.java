/*
 * Mutable holder pairing a double ratio with an int count.
 */
package app.prayer.model;

public final class Reading {
	public double ratio;
	public int count;
}
