/*
 * Activity that only inflates a layout in onCreate and otherwise holds independent public methods,
 * each of which builds a short string and appends it to a fixed file, but only when that file
 * already exists. Four shapes repeat: screen width in inches from the system display metrics, the
 * current year minus a constant, a hard-coded hour/minute/second text, and the process name read
 * from /proc on devices below API 28. No method calls another and no field holds state, so they
 * can run in any order. Each method's own digits end its string, and IOExceptions are printed
 * rather than propagated.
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

public class Production16Activity extends Activity {
    
    /**
     * Gets the physical screen width in inches by dividing pixel width by horizontal dots per
     * inch, then appends "6415"; a screen 1080 px wide at xdpi 420.0 gives about 2.5714285, so the
     * content is "2.57142856415".
     */
    public void saveScreenRatio6415()
    {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // An int divided by the float xdpi is float division, so the fraction survives;
        // Resources.getSystem() supplies whole-display metrics rather than this activity's
        // configuration.
        float cm = dm.widthPixels / dm.xdpi;
        String content = cm + "6415";
        // The file is never created here: the exists() check means the method does nothing on a
        // device where this path is absent.
        File file = new File("/sdcard/prefs_6415.pf");
        if(file.exists())
        {
            try {
                new FileWriter(file).append(content).close();
            } catch (IOException e) {
                
                // A write failure is only printed to stderr, so the caller gets no signal of
                // success or failure.
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Formats the current date with the pattern "yyyy", subtracts 4021 and writes "<result>-01-01"
     * followed by "4021"; with a formatted year of 2000 that is -2021, so the content is
     * "-2021-01-014021".
     */
    public void saveBirthYear4021()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String YyYy = sdf.format(date);
        // Integer.valueOf parses the year text; a NumberFormatException from it is not an
        // IOException, so the catch below would not handle it.
        Integer YY = Integer.valueOf(YyYy);
        // The Integer is unboxed for the subtraction, and for any year below 4021 the result is
        // negative, so b begins with a minus sign.
        String b = YY - 4021 + "";
        String content = b + "-01-01" + "4021";
        // A relative name, resolved against the process working directory; every birth-year method
        // in both classes targets this same "birth" path.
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
     * Writes the fixed text "46分0秒" (minutes 分, seconds 秒) followed by "2760"; no clock or input
     * is read.
     */
    public void saveDurationTime2760()
    {
        // Because the expression starts with an int added to a String, the rest is string
        // concatenation, giving "46分0秒" rather than a sum.
        String duration = 46 + "分" +0 + "秒";
        String content = duration + "2760";
        // Unlike the birth-year methods, this path carries the method's own digits, so it is
        // touched by no other method.
        File file = new File("birth_2760");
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
     * Same year arithmetic with 2770: a formatted year of 2000 gives -770, so the content is
     * "-770-01-012770".
     */
    public void saveBirthYear2770()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String YyYy = sdf.format(date);
        Integer YY = Integer.valueOf(YyYy);
        String b = YY - 2770 + "";
        String content = b + "-01-01" + "2770";
        // Shares the "birth" path with saveBirthYear4021 and the other birth-year methods, so all
        // of them write into one file when it exists.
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
     * With 7718, a formatted year of 2000 gives -5718 and the content "-5718-01-017718".
     */
    public void saveBirthYear7718()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String YyYy = sdf.format(date);
        Integer YY = Integer.valueOf(YyYy);
        String b = YY - 7718 + "";
        String content = b + "-01-01" + "7718";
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
     * Same width-in-inches calculation; 720 px at xdpi 320.0 gives exactly 2.25, so the content is
     * "2.256094".
     */
    public void saveScreenRatio6094()
    {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float cm = dm.widthPixels / dm.xdpi;
        String content = cm + "6094";
        // Each screen-width method has its own prefs file, so this one writes only when
        // "/sdcard/prefs_6094.pf" is present.
        File file = new File("/sdcard/prefs_6094.pf");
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
     * With 7603, a formatted year of 2000 gives -5603 and the content "-5603-01-017603".
     */
    public void saveBirthYear7603()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String YyYy = sdf.format(date);
        Integer YY = Integer.valueOf(YyYy);
        String b = YY - 7603 + "";
        String content = b + "-01-01" + "7603";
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
     * On API 28 and above it calls Application.getProcessName() and writes nothing; below that it
     * reads the process name from /proc and appends it with "8622" to "/sdcard/pid_8622.txt" when
     * that file exists.
     */
    public void saveProcessName8622()
    {
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // Build.VERSION_CODES.P is API level 28, the level at which Application.getProcessName()
        // is available, so older devices take the /proc route.
        if (currentApiVersion >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The path is built from this process's own pid, so with a pid of 12345 it reads
                // "/proc/12345/cmdline".
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns text up to the first line break or end of file; on an empty
                // file it returns null, and the content then becomes "null8622".
                String processName = br.readLine();
                br.close();
                
                File file = new File("/sdcard/pid_8622.txt");
                // The output file is checked only after the /proc read succeeds, so a failed read
                // skips the write entirely.
                String content = processName + "8622";
                if(file.exists())
                {
                    try {
                        new FileWriter(file).append(content).close();
                    } catch (IOException e) {
                        
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer catch covers failure to open or read the /proc file; write failures
                // are caught by the inner handler.
                e.printStackTrace();
            }
        }
 
    }

    /**
     * With 3832, a formatted year of 2000 gives -1832 and the content "-1832-01-013832".
     */
    public void saveBirthYear3832()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String YyYy = sdf.format(date);
        Integer YY = Integer.valueOf(YyYy);
        String b = YY - 3832 + "";
        String content = b + "-01-01" + "3832";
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
     * Same version split as saveProcessName8622; only the pre-28 branch writes, here to
     * "/sdcard/pid_2728.txt" with suffix "2728".
     */
    public void saveProcessName2728()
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
                
                File file = new File("/sdcard/pid_2728.txt");
                // If the process name were "app", the content would be "app2728", with no
                // separator between name and digits.
                String content = processName + "2728";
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
     * With 4571, a formatted year of 2000 gives -2571 and the content "-2571-01-014571".
     */
    public void saveBirthYear4571()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String YyYy = sdf.format(date);
        Integer YY = Integer.valueOf(YyYy);
        String b = YY - 4571 + "";
        String content = b + "-01-01" + "4571";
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
     * On API 28 and above nothing is written; below it the cmdline text plus "5636" goes to
     * "/sdcard/pid_5636.txt" if that file exists.
     */
    public void saveProcessName5636()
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
                
                File file = new File("/sdcard/pid_5636.txt");
                String content = processName + "5636";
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
     * Version split as above; the pre-28 branch writes the process name followed by "7207" to its
     * own pid file.
     */
    public void saveProcessName7207()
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
                
                File file = new File("/sdcard/pid_7207.txt");
                String content = processName + "7207";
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
     * Writes the fixed text "2小时40分51秒" (小时 is hours) followed by "9651" to the relative path
     * "birth_9651".
     */
    public void saveDurationTime9651()
    {
        String duration = 2 + "小时" +40 + "分" + 51 + "秒";
        String content = duration + "9651";
        File file = new File("birth_9651");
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
     * Width-in-inches again; 1200 px at xdpi 400.0 gives 3.0, which Float.toString renders as
     * "3.0", so the content is "3.08814".
     */
    public void saveScreenRatio8814()
    {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float cm = dm.widthPixels / dm.xdpi;
        String content = cm + "8814";
        File file = new File("/sdcard/prefs_8814.pf");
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
     * With 2690, a formatted year of 2000 gives -690 and the content "-690-01-012690".
     */
    public void saveBirthYear2690()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String YyYy = sdf.format(date);
        Integer YY = Integer.valueOf(YyYy);
        String b = YY - 2690 + "";
        String content = b + "-01-01" + "2690";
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
     * Width-in-inches with suffix "7219"; the value is not rounded, so it carries every digit
     * Float.toString produces.
     */
    public void saveScreenRatio7219()
    {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float cm = dm.widthPixels / dm.xdpi;
        String content = cm + "7219";
        File file = new File("/sdcard/prefs_7219.pf");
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
     * Writes the fixed text "1小时40分49秒" followed by "6049"; the numbers are literals, so the
     * output is the same on every call.
     */
    public void saveDurationTime6049()
    {
        String duration = 1 + "小时" +40 + "分" + 49 + "秒";
        String content = duration + "6049";
        File file = new File("birth_6049");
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
     * With 5518, a formatted year of 2000 gives -3518 and the content "-3518-01-015518".
     */
    public void saveBirthYear5518()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String YyYy = sdf.format(date);
        Integer YY = Integer.valueOf(YyYy);
        String b = YY - 5518 + "";
        String content = b + "-01-01" + "5518";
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
     * With 8365, a formatted year of 2000 gives -6365 and the content "-6365-01-018365".
     */
    public void saveBirthYear8365()
    {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String YyYy = sdf.format(date);
        Integer YY = Integer.valueOf(YyYy);
        String b = YY - 8365 + "";
        String content = b + "-01-01" + "8365";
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
     * The only lifecycle hook: it calls the superclass first, as Activity requires, and then sets
     * the layout; none of the save methods run from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityProduction16);
    }
}
