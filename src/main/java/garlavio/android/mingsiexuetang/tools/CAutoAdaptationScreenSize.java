/*
 * Resizes views in proportion to the screen width by scaling design-time pixel values by
 * screenwidth / adaptationwidth. The first method picks a LayoutParams class from controltype: 1
 * for LinearLayout, 2 for RelativeLayout, 3 for FrameLayout, and the base ViewGroup type for
 * anything else. It rewrites width, height and, except in the base case, margins. The second
 * method scales a text size the same way and divides it by screen density before applying it.
 */
package garlavio.android.mingsiexuetang.tools;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CAutoAdaptationScreenSize
{
    /**
     * Multiplies before dividing in integer arithmetic, so results truncate toward zero. Example:
     * screenwidth 720, adaptationwidth 1280 and viewwidth 100 give 72000 / 1280 = 56. A zero
     * viewwidth or viewheight leaves that dimension unchanged.
     */
    public static void FAutoAdaptationScreenSize(int controltype, View[] views, int screenwidth,
        int viewwidth, int viewheight, int adaptationwidth, int[] margins)// viewwidth ,viewheight 比例
    {
        // Any exception is caught and logged, such as a ClassCastException from a controltype that
        // does not match the parent's params, null params, or division by a zero adaptationwidth.
        // Views already processed keep their new params.
        try
        {
            
            switch (controltype)
            {
                case 1:
                    for (int i = 0; i < views.length; i++)
                    {
                        
                        // The cast succeeds only when the view's parent is a LinearLayout;
                        // otherwise the catch below ends the loop at this view.
                        LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) views[i]
                            .getLayoutParams();
                        if (viewwidth != 0)
                        {
                            lllp.width = screenwidth * viewwidth / adaptationwidth;
                        }
                        
                        if (viewheight != 0)
                        {
                            lllp.height = screenwidth * viewheight / adaptationwidth;
                        }
                        
                        // When given, margins must hold at least four values in left, top, right,
                        // bottom order. Each is scaled like the size: bottom 60 at 720 / 1280
                        // gives 43200 / 1280 = 33.
                        if (margins != null)
                        {
                            int left = margins[0];
                            int top = margins[1];
                            int right = margins[2];
                            int bottom = margins[3];
                            
                            left = screenwidth * left / adaptationwidth;
                            top = screenwidth * top / adaptationwidth;
                            
                            right = screenwidth * right / adaptationwidth;
                            bottom = screenwidth * bottom / adaptationwidth;
                            
                            lllp.setMargins(left, top, right, bottom);
                            
                        }
                        // Setting the params back makes the view request a new layout pass with
                        // the changed values.
                        views[i].setLayoutParams(lllp);
                        
                    }
                    break;
                case 2:
                    for (int i = 0; i < views.length; i++)
                    {
                        // Same steps as case 1, but for children of a RelativeLayout.
                        RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) views[i]
                            .getLayoutParams();
                        if (viewwidth != 0)
                        {
                            
                            rllp.width = screenwidth * viewwidth / adaptationwidth;
                            
                        }
                        
                        if (viewheight != 0)
                        {
                            rllp.height = screenwidth * viewheight / adaptationwidth;
                        }
                        
                        if (margins != null)
                        {
                            
                            int left = margins[0];
                            int top = margins[1];
                            int right = margins[2];
                            int bottom = margins[3];
                            
                            left = screenwidth * left / adaptationwidth;
                            top = screenwidth * top / adaptationwidth;
                            
                            right = screenwidth * right / adaptationwidth;
                            bottom = screenwidth * bottom / adaptationwidth;
                            
                            rllp.setMargins(left, top, right, bottom);
                            
                        }
                        views[i].setLayoutParams(rllp);
                        
                    }
                    break;
                case 3:
                    for (int i = 0; i < views.length; i++)
                    {
                        // Same steps again, for children of a FrameLayout.
                        FrameLayout.LayoutParams fllp = (FrameLayout.LayoutParams) views[i]
                            .getLayoutParams();
                        if (viewwidth != 0)
                        {
                            
                            fllp.width = screenwidth * viewwidth / adaptationwidth;
                            
                        }
                        
                        if (viewheight != 0)
                        {
                            fllp.height = screenwidth * viewheight / adaptationwidth;
                        }
                        
                        if (margins != null)
                        {
                            
                            int left = margins[0];
                            int top = margins[1];
                            int right = margins[2];
                            int bottom = margins[3];
                            
                            left = screenwidth * left / adaptationwidth;
                            top = screenwidth * top / adaptationwidth;
                            
                            right = screenwidth * right / adaptationwidth;
                            bottom = screenwidth * bottom / adaptationwidth;
                            
                            fllp.setMargins(left, top, right, bottom);
                            
                        }
                        views[i].setLayoutParams(fllp);
                        
                    }
                    break;
                
                default:
                    // The base params type has no margins, so the margins argument is ignored
                    // here.
                    for (int i = 0; i < views.length; i++)
                    {
                        ViewGroup.LayoutParams lp = views[i].getLayoutParams();
                        if (viewwidth != 0)
                        {
                            
                            lp.width = screenwidth * viewwidth / adaptationwidth;
                            
                        }
                        
                        if (viewheight != 0)
                        {
                            lp.height = screenwidth * viewheight / adaptationwidth;
                        }
                        
                        views[i].setLayoutParams(lp);
                        
                    }
                    
                    break;
            }
        }
        catch (Exception e)
        {
            Log.v("yhm", "CAutoAdaptationScreenSize.FAutoAdaptationScreenSize()" + e.getMessage());
            
        }
        
    }
    
    // 设置文本以屏幕比例的字体大小，textSize是一个界面的文本大小图片做比例，
    public static void FAutoAdaptationScreenSizeForFontSize(int controltype, View[] views,
        int screenwidth, float screenDensity, int adaptationwidth, int textSize)
    {
        // Float division keeps the fraction that integer division would drop; 720 / 1280 gives
        // 0.5625.
        float rate = (float) screenwidth / adaptationwidth;
        
        // There is no try here, so a view that is not the type named by controltype throws
        // ClassCastException to the caller. An unmatched controltype leaves every view unchanged.
        for (View view : views)
        {
            switch (controltype)
            {
                case 1:// TextView
                    ( (TextView) view).setTextSize( (int) (textSize * rate / screenDensity));
                    break;
                case 2:// EditText
                    ( (EditText) view).setTextSize( (int) (textSize * rate / screenDensity));
                    break;
                case 3:// Button
                    ( (Button) view).setTextSize( (int) (textSize * rate / screenDensity));
                    break;
                default:
                    break;
            }
        }
    }
    
}
