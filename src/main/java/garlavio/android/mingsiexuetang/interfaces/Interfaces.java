/*
 * Declares a callback with no arguments and no result, used as a completion hook.
 */
package garlavio.android.mingsiexuetang.interfaces;

public interface Interfaces
{
    public void NoResultNoParameters();
    
}
