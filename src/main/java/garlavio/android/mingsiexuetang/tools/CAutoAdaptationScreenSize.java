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
    public static void FAutoAdaptationScreenSize(int controltype, View[] views, int screenwidth,
        int viewwidht, int viewheight, int adaptatinonwidth, int[] margins)// viewwidth ,viewheight 比例
    {
        try
        {
            
            switch (controltype)
            {
                case 1:
                    for (int i = 0; i < views.length; i++)
                    {
                        
                        LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) views[i]
                            .getLayoutParams();
                        if (viewwidht != 0)
                        {
                            lllp.width = screenwidth * viewwidht / adaptatinonwidth;
                        }
                        
                        if (viewheight != 0)
                        {
                            lllp.height = screenwidth * viewheight / adaptatinonwidth;
                        }
                        
                        if (margins != null)
                        {
                            int left = margins[0];
                            int top = margins[1];
                            int right = margins[2];
                            int bottom = margins[3];
                            
                            left = screenwidth * left / adaptatinonwidth;
                            top = screenwidth * top / adaptatinonwidth;
                            
                            right = screenwidth * right / adaptatinonwidth;
                            bottom = screenwidth * bottom / adaptatinonwidth;
                            
                            lllp.setMargins(left, top, right, bottom);
                            
                        }
                        views[i].setLayoutParams(lllp);
                        
                    }
                    break;
                case 2:
                    for (int i = 0; i < views.length; i++)
                    {
                        RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) views[i]
                            .getLayoutParams();
                        if (viewwidht != 0)
                        {
                            
                            rllp.width = screenwidth * viewwidht / adaptatinonwidth;
                            
                        }
                        
                        if (viewheight != 0)
                        {
                            rllp.height = screenwidth * viewheight / adaptatinonwidth;
                        }
                        
                        if (margins != null)
                        {
                            
                            int left = margins[0];
                            int top = margins[1];
                            int right = margins[2];
                            int bottom = margins[3];
                            
                            left = screenwidth * left / adaptatinonwidth;
                            top = screenwidth * top / adaptatinonwidth;
                            
                            right = screenwidth * right / adaptatinonwidth;
                            bottom = screenwidth * bottom / adaptatinonwidth;
                            
                            rllp.setMargins(left, top, right, bottom);
                            
                        }
                        views[i].setLayoutParams(rllp);
                        
                    }
                    break;
                case 3:
                    for (int i = 0; i < views.length; i++)
                    {
                        FrameLayout.LayoutParams rllp = (FrameLayout.LayoutParams) views[i]
                            .getLayoutParams();
                        if (viewwidht != 0)
                        {
                            
                            rllp.width = screenwidth * viewwidht / adaptatinonwidth;
                            
                        }
                        
                        if (viewheight != 0)
                        {
                            rllp.height = screenwidth * viewheight / adaptatinonwidth;
                        }
                        
                        if (margins != null)
                        {
                            
                            int left = margins[0];
                            int top = margins[1];
                            int right = margins[2];
                            int bottom = margins[3];
                            
                            left = screenwidth * left / adaptatinonwidth;
                            top = screenwidth * top / adaptatinonwidth;
                            
                            right = screenwidth * right / adaptatinonwidth;
                            bottom = screenwidth * bottom / adaptatinonwidth;
                            
                            rllp.setMargins(left, top, right, bottom);
                            
                        }
                        views[i].setLayoutParams(rllp);
                        
                    }
                    break;
                
                default:
                    for (int i = 0; i < views.length; i++)
                    {
                        ViewGroup.LayoutParams lp = views[i].getLayoutParams();
                        if (viewwidht != 0)
                        {
                            
                            lp.width = screenwidth * viewwidht / adaptatinonwidth;
                            
                        }
                        
                        if (viewheight != 0)
                        {
                            lp.height = screenwidth * viewheight / adaptatinonwidth;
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
    
    // 设置文本以屏幕比例的字体大小，tesrSize是一个界面的文本大小图片做比例，
    public static void FAutoAdaptationScreenSizeForFontSize(int controltype, View[] views,
        int screenwidth, float screenDensity, int adaptatinonwidth, int testSize)
    {
        float rate = (float) screenwidth / adaptatinonwidth;
        
        for (View view : views)
        {
            switch (controltype)
            {
                case 1:// TextView
                    ( (TextView) view).setTextSize( (int) (testSize * rate / screenDensity));
                    break;
                case 2:// EditText
                    ( (EditText) view).setTextSize( (int) (testSize * rate / screenDensity));
                    break;
                case 3:// Button
                    ( (Button) view).setTextSize( (int) (testSize * rate / screenDensity));
                    break;
                default:
                    break;
            }
        }
    }
    
}
