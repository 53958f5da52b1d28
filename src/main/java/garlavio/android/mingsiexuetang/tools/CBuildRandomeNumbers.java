/*
 * Builds a string of count random digits, each from Math.random() * 10 truncated to 0–9.
 */
package garlavio.android.mingsiexuetang.tools;

public class CBuildRandomeNumbers
{
    public static final String RandomeNumbers(int count)
    {
        String result = "";
        
        // A count of zero or less returns an empty string.
        for (int i = 0; i < count; i++)
        {
            int tem = (int) (Math.random() * 10);
            
            result += String.valueOf(tem);
        }
        
        return result;
    }
    
}
