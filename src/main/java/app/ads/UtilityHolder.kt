/*
 * Declares a class with no members that cannot be constructed from outside.
 */
package app.ads

class UtilityHolder private constructor() {

}
