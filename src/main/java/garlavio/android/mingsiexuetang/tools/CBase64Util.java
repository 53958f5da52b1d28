/*
 * Wraps the Apache Commons Codec Base64 class to convert between byte arrays and Base64 text,
 * using UTF-8 for the string side.
 */
package garlavio.android.mingsiexuetang.tools;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

/**
 * Base64转码工具类.
 */
public class CBase64Util
{
    
    /**
     * 二进制数据编码为BASE64字符串
     */
    public static String encode(byte[] binaryData)
    {
        String s = null;
        try
        {
            // If UTF-8 is reported unsupported, the exception is swallowed and null is returned.
            s = new String(Base64.encodeBase64(binaryData), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {}
        return s;
    }
    
    /**
     * BASE64字符串解码为二进制数据
     */
    public static byte[] decode(String base64String)
    {
        byte[] bs = null;
        try
        {
            // A null argument throws NullPointerException from getBytes before any decoding.
            bs = Base64.decodeBase64(base64String.getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {}
        return bs;
    }
}
