/*
 * Wraps the primary icon and primary content lambdas of ComposableLambda in ComposableLambdaImpl
 * holders, created once when the class initialises.
 */
package app.compose2;

import app.compose.runtime.ComposableLambdaImpl;

public abstract class IconComposables {
  public static final ComposableLambdaImpl lambdaOne;
  public static final ComposableLambdaImpl lambdaTwo;

  static {
    ComposableLambda content = ComposableLambda.primaryIconContent;
    lambdaOne = new ComposableLambdaImpl(-1335717227, content, false);
    content = ComposableLambda.primaryContent;
    lambdaTwo = new ComposableLambdaImpl(-1049001893, content, false);
  }
}
