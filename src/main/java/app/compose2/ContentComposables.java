/*
 * Wraps the secondary icon and secondary content lambdas of ComposableLambda in
 * ComposableLambdaImpl holders, created once at class initialisation with fixed keys.
 */
package app.compose2;

import app.compose.runtime.ComposableLambdaImpl;

public abstract class ContentComposables {
  public static final ComposableLambdaImpl lambdaThree;
  public static final ComposableLambdaImpl lambdaFour;

  static {
    ComposableLambda content = ComposableLambda.secondaryIconContent;
    lambdaThree = new ComposableLambdaImpl(1824094343, content, false);
    content = ComposableLambda.secondaryContent;
    lambdaFour = new ComposableLambdaImpl(1877152205, content, false);
  }
}
