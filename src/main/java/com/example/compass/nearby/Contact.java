/*
 * Empty Gson target, so every key inside a parsed contact object is skipped and only the object's
 * presence is kept.
 */
package com.example.compass.nearby;

public class Contact
{
}
