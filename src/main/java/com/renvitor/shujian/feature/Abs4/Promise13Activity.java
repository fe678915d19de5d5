/*
 * Activity whose only lifecycle work is setting its layout; its other public methods each compute
 * or hard-code a value, add their own digits, and append the result to a fixed file only if that
 * file is already present. The values are the display width in inches, the current year minus a
 * constant, a literal hour/minute/second string, and on pre-28 devices the process name from
 * /proc. The methods share no fields and never call each other, so no call order is required.
 * IOExceptions are caught and printed.
 */
package com.renvitor.shujian.feature.Abs4;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Promise13Activity extends Activity {

    /**
     * Writes the literal "48分31秒" followed by "2911" to "birth_2911" if it exists; nothing is
     * measured.
     */
    public void saveDurationTime2911()
    {
        String duration = 48 + "分" +31 + "秒";
        String content = duration + "2911";
        File file = new File("birth_2911");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
               
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Divides display pixel width by xdpi to get inches; 1080 px at xdpi 480.0 gives 2.25, so the
     * content is "2.25107".
     */
    public void saveScreenRatio107()
    {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The float divisor forces float division; with integer division the fractional inches
        // would be lost.
        float cm = dm.widthPixels / dm.xdpi;
        String content = cm + "107";
        // Without an existing file at this path the method performs no write at all.
        File file = new File("/sdcard/prefs_107.pf");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
                
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Same inches calculation; 720 px at xdpi 360.0 gives 2.0, which prints as "2.0", so the
     * content is "2.01769".
     */
    public void saveScreenRatio1769()
    {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float cm = dm.widthPixels / dm.xdpi;
        String content = cm + "1769";
        File file = new File("/sdcard/prefs_1769.pf");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
                
                e.printStackTrace();
            }
        }
    }

    /**
     * 1200 px at xdpi 480.0 gives 2.5, so this method's content would be "2.51185".
     */
    public void saveScreenRatio1185()
    {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float cm = dm.widthPixels / dm.xdpi;
        String content = cm + "1185";
        File file = new File("/sdcard/prefs_1185.pf");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
                
                e.printStackTrace();
            }
        }
    }

    /**
     * Inches of screen width followed by "2536", written only when "/sdcard/prefs_2536.pf" exists.
     */
    public void saveScreenRatio2536()
    {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float cm = dm.widthPixels / dm.xdpi;
        String content = cm + "2536";
        File file = new File("/sdcard/prefs_2536.pf");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
                
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Formats the current date with "yyyy", subtracts 9749 and adds "-01-01" plus "9749"; a
     * formatted year of 2000 gives "-7749-01-019749".
     */
    public void saveBirthYear9749()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String YyYy = sdf.format(date);
        // If the formatted text were not numeric, Integer.valueOf would throw an unchecked
        // exception that leaves this method uncaught.
        Integer YY = Integer.valueOf(YyYy);
        String b = YY - 9749 + "";
        String content = b + "-01-01" + "9749";
        // The same relative "birth" path as every other birth-year method, resolved against the
        // working directory.
        File file = new File("birth");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
               
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Below API 28 reads the first line of this process's /proc cmdline and appends it with "653";
     * on 28 and above it only calls Application.getProcessName() and writes nothing.
     */
    public void saveProcessName653()
    {
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // A null from readLine on an empty file is concatenated as the text "null", giving
                // "null653".
                String processName = br.readLine();
                br.close();
                
                File file = new File("/sdcard/pid_653.txt");
                String content = processName + "653";
                if(file.exists())
                {
                    try {
                        new FileWriter(file).append(content).close();
                    } catch (IOException e) {
                        
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches failure to open or read /proc; the inner catch handles only the write.
                e.printStackTrace();
            }
        }
 
    }
    
    /**
     * Same version split as saveProcessName653, writing name plus "7600" to "/sdcard/pid_7600.txt"
     * on pre-28 devices.
     */
    public void saveProcessName7600()
    {
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = br.readLine();
                br.close();
                
                File file = new File("/sdcard/pid_7600.txt");
                String content = processName + "7600";
                if(file.exists())
                {
                    try {
                        new FileWriter(file).append(content).close();
                    } catch (IOException e) {
                        
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
 
    }
    
    /**
     * Width in inches followed by "1016"; the system metrics are used, so the value does not
     * depend on this activity's window.
     */
    public void saveScreenRatio1016()
    {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float cm = dm.widthPixels / dm.xdpi;
        String content = cm + "1016";
        File file = new File("/sdcard/prefs_1016.pf");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
                
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches followed by "9410", written only when its own prefs file is already present.
     */
    public void saveScreenRatio9410()
    {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float cm = dm.widthPixels / dm.xdpi;
        String content = cm + "9410";
        File file = new File("/sdcard/prefs_9410.pf");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
                
                e.printStackTrace();
            }
        }
    }
    
    
    /**
     * Writes the literal "2小时8分45秒" (hours, minutes, seconds) followed by "7725"; the values are
     * constants.
     */
    public void saveDurationTime7725()
    {
        String duration = 2 + "小时" +8 + "分" + 45 + "秒";
        String content = duration + "7725";
        File file = new File("birth_7725");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
               
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "27分44秒" followed by "1664"; with no hour part the string starts directly with the
     * minutes.
     */
    public void saveDurationTime1664()
    {
        String duration = 27 + "分" +44 + "秒";
        String content = duration + "1664";
        File file = new File("birth_1664");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
               
                e.printStackTrace();
            }
        }
    }    
    
    /**
     * With 7138, a formatted year of 2000 gives -5138 and the content "-5138-01-017138".
     */
    public void saveBirthYear7138()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String YyYy = sdf.format(date);
        Integer YY = Integer.valueOf(YyYy);
        String b = YY - 7138 + "";
        String content = b + "-01-01" + "7138";
        File file = new File("birth");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
               
                e.printStackTrace();
            }
        }
    }
    
    /**
     * With 7586, a formatted year of 2000 gives -5586 and the content "-5586-01-017586".
     */
    public void saveBirthYear7586()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String YyYy = sdf.format(date);
        Integer YY = Integer.valueOf(YyYy);
        String b = YY - 7586 + "";
        String content = b + "-01-01" + "7586";
        File file = new File("birth");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
               
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Width in inches followed by "3146"; 1080 px at xdpi 432.0 gives 2.5, so the content would be
     * "2.53146".
     */
    public void saveScreenRatio3146()
    {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float cm = dm.widthPixels / dm.xdpi;
        String content = cm + "3146";
        File file = new File("/sdcard/prefs_3146.pf");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
                
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Writes "1小时27分55秒" followed by "5275" to the relative path "birth_5275".
     */
    public void saveDurationTime5275()
    {
        String duration = 1 + "小时" +27 + "分" + 55 + "秒";
        String content = duration + "5275";
        File file = new File("birth_5275");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
               
                e.printStackTrace();
            }
        }
    }
  
    /**
     * Here the constant is below current years, so the result is positive: a formatted year of
     * 2000 gives 350 and the content "350-01-011650", with no zero padding.
     */
    public void saveBirthYear1650()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String YyYy = sdf.format(date);
        Integer YY = Integer.valueOf(YyYy);
        String b = YY - 1650 + "";
        String content = b + "-01-01" + "1650";
        File file = new File("birth");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
               
                e.printStackTrace();
            }
        }
    }
    
    /**
     * With 1272 the result is also positive; a formatted year of 2000 gives 728 and the content
     * "728-01-011272".
     */
    public void saveBirthYear1272()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String YyYy = sdf.format(date);
        Integer YY = Integer.valueOf(YyYy);
        String b = YY - 1272 + "";
        String content = b + "-01-01" + "1272";
        File file = new File("birth");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
               
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Width in inches followed by "5653", written only when "/sdcard/prefs_5653.pf" exists.
     */
    public void saveScreenRatio5653()
    {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float cm = dm.widthPixels / dm.xdpi;
        String content = cm + "5653";
        File file = new File("/sdcard/prefs_5653.pf");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
                
                e.printStackTrace();
            }
        }
    }
    
    /**
     * With 9359, a formatted year of 2000 gives -7359 and the content "-7359-01-019359".
     */
    public void saveBirthYear9359()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String YyYy = sdf.format(date);
        Integer YY = Integer.valueOf(YyYy);
        String b = YY - 9359 + "";
        String content = b + "-01-01" + "9359";
        File file = new File("birth");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
               
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Calls the superclass before setting the layout, as Activity requires; none of the save
     * methods is called from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPromise13);
    }
}
