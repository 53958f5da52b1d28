/*
 * Plain JUnit tests of two small tools, needing no Android runtime.
 */
package garlavio.android.mingsiexuetang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import garlavio.android.mingsiexuetang.tools.CBase64Util;
import garlavio.android.mingsiexuetang.tools.CBuildRandomeNumbers;

public class ToolsTest
{
    @Test
    public void base64EncodesAndDecodesBytes()
    {
        byte[] bytes = "学堂 ok".getBytes(StandardCharsets.UTF_8);
        // The UTF-8 bytes include non-ASCII characters; encode must give the expected text, and
        // decode must restore the exact bytes.
        assertEquals("5a2m5aCCIG9r", CBase64Util.encode(bytes));
        assertArrayEquals(bytes, CBase64Util.decode("5a2m5aCCIG9r"));
    }
    
    @Test
    public void randomNumbersGivesThatManyDigits()
    {
        // A length of n yields exactly n decimal digits; a length of zero yields an empty string.
        assertTrue(CBuildRandomeNumbers.RandomeNumbers(12).matches("[0-9]{12}"));
        assertEquals("", CBuildRandomeNumbers.RandomeNumbers(0));
    }
}
