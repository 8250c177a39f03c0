package com.example.compass.nearby;

/**
 * Part of the explore answer that nothing reads: parsed for its presence only, its keys are dropped.
 */
public class BeenHere {
}
