/*
 * Holds one public static field of its own type, null until assigned.
 */
package app.holder;

public final class SingletonHolder {
    public static SingletonHolder instance;
}
