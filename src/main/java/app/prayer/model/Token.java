/*
 * Defines twenty-eight Token constants, A through Z plus AA and AB. The class has no fields, so
 * the constants differ only by identity, and the inherited equals and == tell them apart.
 */
package app.prayer.model;

public final class Token {
	/**
	 * Each constant is created once during class initialisation; the implicit public constructor
	 * still lets other code create further instances, which equal none of these.
	 */
	public static final Token A = new Token();
	public static final Token B = new Token();
	public static final Token C = new Token();
	public static final Token D = new Token();
	public static final Token E = new Token();
	public static final Token F = new Token();
	public static final Token G = new Token();
	public static final Token H = new Token();
	public static final Token I = new Token();
	public static final Token J = new Token();
	public static final Token K = new Token();
	public static final Token L = new Token();
	public static final Token M = new Token();
	public static final Token N = new Token();
	public static final Token O = new Token();
	public static final Token P = new Token();
	public static final Token Q = new Token();
	public static final Token R = new Token();
	public static final Token S = new Token();
	public static final Token T = new Token();
	public static final Token U = new Token();
	public static final Token V = new Token();
	public static final Token W = new Token();
	public static final Token X = new Token();
	public static final Token Y = new Token();
	public static final Token Z = new Token();
	public static final Token AA = new Token();
	public static final Token AB = new Token();
}
