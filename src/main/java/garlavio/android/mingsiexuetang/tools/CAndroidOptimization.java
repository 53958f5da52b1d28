/*
 * Declares a final class with no members, so it adds no behaviour.
 */
package garlavio.android.mingsiexuetang.tools;

public final class CAndroidOptimization
{
}
