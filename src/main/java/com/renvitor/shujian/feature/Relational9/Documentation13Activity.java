/*
 * Builds small text values and writes each one to a fixed file path, alongside an onCreate that
 * only inflates the activity layout. The values come from four recipes: the running process's
 * name, the screen width divided by horizontal dpi, a fixed second count split into hours, minutes
 * and seconds, and the current year minus a fixed offset. Every writer touches its file only when
 * the file already exists, and each adds its own number after the text. No fields are shared, but
 * several methods write to the same relative path birth, so whichever runs last decides that
 * file's content, and onCreate calls none of them.
 */
package com.renvitor.shujian.feature.Relational9;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Activity whose public methods can be called in any order and any number of times, since each
 * recomputes its value from scratch and keeps nothing in fields.
 */
public class Documentation13Activity extends Activity
{

    /**
     * Records the process name in /sdcard/pid_2103.txt followed by 2103, but only on devices below
     * API level 28; on newer devices it calls Application.getProcessName and writes nothing.
     */
    public void writeProcessNameToPidFile2103()
    {
        // API level 28 is where Application.getProcessName was added, so the older branch falls
        // back to reading the kernel's per-process file instead.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                // /proc/<pid>/cmdline holds the command line of this very process, and its first
                // line is taken as the process name; a missing or unreadable file raises an
                // IOException caught by the outer handler, so nothing is written.
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String path="/sdcard/pid_2103.txt";
                File file=new File(path);
                // The file is never created here, so if it is absent nothing happens. When it
                // exists, FileWriter without the append flag empties it on opening, so append
                // writes into an empty file rather than after the old content.
                if(file.exists()){
                    try {
                        FileWriter wr = new FileWriter(file);
                        // readLine returns null for an empty file, and string concatenation then
                        // produces the text null2103; otherwise a name such as p becomes p2103.
                        wr.append(processName+2103);
                        wr.close();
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
     * Stores the screen width in inches in /sdcard/prefs_466.pf, taken from the system-wide
     * display metrics rather than from this activity's own resources.
     */
    public void writeScreenWidthRatioToPrefs466()
    {
        // 通过Resources类来获取DisplayMatrics
        Resources res=Resources.getSystem();
        // widthPixels is in pixels and xdpi is physical pixels per inch along X, so dividing them
        // gives inches; because density is a float the division is floating point, for example
        // 1080 / 400.0 = 2.7.
        DisplayMetrics metrics=res.getDisplayMetrics();
        // 获取屏幕的宽度（单位：像素）
        int width=metrics.widthPixels;
        // 获取屏幕的密度
        float density=metrics.xdpi;
        // 计算宽度
        float relWidth=width/density;
        String path="/sdcard/prefs_466.pf";
        File file=new File(path);
        if(file.exists()){
            try {
                FileWriter wr = new FileWriter(file);
                // The suffix is a string, so the float is printed first and the digits follow
                // directly: 2.7 becomes 2.7466, which reads like one longer decimal.
                wr.append(relWidth+"466");
                wr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats the fixed count of 1565 seconds as minutes and seconds: 1565 / 60 = 26 and 1565 % 60
     * = 5, giving 26分5秒, and writes that followed by 1565 to birth_1565.
     */
    public void writeTimeSpan1565()
    {
        // 秒数换算为分秒
        int time=1565;
        int minute=time/60;
        int sec=time%60;
        String H=minute+"分"+sec+"秒";
        // A relative path, so it resolves against the process's working directory rather than any
        // app storage directory.
        String path="birth_1565";
        File file=new File(path);
        if(file.exists()){
            try {
                FileWriter wr = new FileWriter(file);
                wr.append(H+1565);
                wr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a year-start date string into the file birth: it takes the current year as four
     * digits, subtracts 8767, then adds -01-01 and finally 8767.
     */
    public void writeBirthDateYear8767()
    {
        // 当前年份减去固定年数
        String date=new SimpleDateFormat("yyyy").format(new Date());
        // Integer.valueOf parses the formatted year; subtracting 8767 from any four-digit year
        // leaves a negative number, so the date string begins with a minus sign, as in -N-01-01
        // followed by 8767.
        int year=Integer.valueOf(date)-8767;
        date=year+"-01-01";
        // Every writeBirthDateYear method in the class uses this same relative path, each
        // truncating it before writing, so only the most recent call's text remains.
        String path="birth";
        File file=new File(path);
        if(file.exists()){
            try {
                FileWriter wr = new FileWriter(file);
                // date is a String, so + concatenates: the offset's digits follow the 01 directly,
                // as in ...-01-018767.
                wr.append(date+8767);
                wr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The same split with hours added: 7522 / 60 = 125 minutes and 22 seconds, then 125 / 60 = 2
     * hours and 5 minutes, giving 2小时5分22秒, written to birth_7522 with 7522 after it.
     */
    public void writeTimeSpan7522()
    {
        // 秒数换算为时分秒
        int time=7522;
        int minute=time/60;
        int sec=time%60;
        // Hours come from the minute total rather than from the seconds, so for these non-negative
        // constants min and sec both stay within 0 to 59.
        int hour=minute/60;
        int min=minute%60;
        String H=hour+"小时"+min+"分"+sec+"秒";
        String path="birth_7522";
        File file=new File(path);
        if(file.exists()){
            try {
                FileWriter wr = new FileWriter(file);
                wr.append(H+7522);
                wr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 8871 seconds split into 147 minutes and 51 seconds, then into 2 hours and 27 minutes,
     * producing 2小时27分51秒8871 in birth_8871.
     */
    public void writeTimeSpan8871()
    {
        // 秒数换算为时分秒
        int time=8871;
        int minute=time/60;
        int sec=time%60;
        int hour=minute/60;
        int min=minute%60;
        String H=hour+"小时"+min+"分"+sec+"秒";
        String path="birth_8871";
        File file=new File(path);
        if(file.exists()){
            try {
                FileWriter wr = new FileWriter(file);
                wr.append(H+8871);
                wr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Identical to the 2103 variant except that the path and the suffix use 5515.
     */
    public void writeProcessNameToPidFile5515()
    {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String path="/sdcard/pid_5515.txt";
                File file=new File(path);
                if(file.exists()){
                    try {
                        FileWriter wr = new FileWriter(file);
                        wr.append(processName+5515);
                        wr.close();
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
     * Repeats the birth-date recipe with offset 7069, overwriting the same birth file.
     */
    public void writeBirthDateYear7069()
    {
        // 当前年份减去固定年数
        String date=new SimpleDateFormat("yyyy").format(new Date());
        int year=Integer.valueOf(date)-7069;
        date=year+"-01-01";
        String path="birth";
        File file=new File(path);
        if(file.exists()){
            try {
                FileWriter wr = new FileWriter(file);
                wr.append(date+7069);
                wr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The same recipe with offset 7954, again written to birth.
     */
    public void writeBirthDateYear7954()
    {
        // 当前年份减去固定年数
        String date=new SimpleDateFormat("yyyy").format(new Date());
        int year=Integer.valueOf(date)-7954;
        date=year+"-01-01";
        String path="birth";
        File file=new File(path);
        if(file.exists()){
            try {
                FileWriter wr = new FileWriter(file);
                wr.append(date+7954);
                wr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_2714.txt with suffix 2714; it writes nothing on API 28
     * or later.
     */
    public void writeProcessNameToPidFile2714()
    {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String path="/sdcard/pid_2714.txt";
                File file=new File(path);
                if(file.exists()){
                    try {
                        FileWriter wr = new FileWriter(file);
                        wr.append(processName+2714);
                        wr.close();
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
     * Screen-width writer for /sdcard/prefs_8517.pf; with 1080 px at 400 dpi it writes 2.78517.
     */
    public void writeScreenWidthRatioToPrefs8517()
    {
        // 通过Resources类来获取DisplayMatrics
        Resources res=Resources.getSystem();
        DisplayMetrics metrics=res.getDisplayMetrics();
        // 获取屏幕的宽度（单位：像素）
        int width=metrics.widthPixels;
        // 获取屏幕的密度
        float density=metrics.xdpi;
        // 计算宽度
        float relWidth=width/density;
        String path="/sdcard/prefs_8517.pf";
        File file=new File(path);
        if(file.exists()){
            try {
                FileWriter wr = new FileWriter(file);
                wr.append(relWidth+"8517");
                wr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 9335 seconds is 155 minutes and 35 seconds, that is 2 hours 35 minutes 35 seconds, written
     * as 2小时35分35秒9335 to birth_9335.
     */
    public void writeTimeSpan9335()
    {
        // 秒数换算为时分秒
        int time=9335;
        int minute=time/60;
        int sec=time%60;
        int hour=minute/60;
        int min=minute%60;
        String H=hour+"小时"+min+"分"+sec+"秒";
        String path="birth_9335";
        File file=new File(path);
        if(file.exists()){
            try {
                FileWriter wr = new FileWriter(file);
                wr.append(H+9335);
                wr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-date recipe with offset 2466, sharing the birth file with the other offsets.
     */
    public void writeBirthDateYear2466()
    {
        // 当前年份减去固定年数
        String date=new SimpleDateFormat("yyyy").format(new Date());
        int year=Integer.valueOf(date)-2466;
        date=year+"-01-01";
        String path="birth";
        File file=new File(path);
        if(file.exists()){
            try {
                FileWriter wr = new FileWriter(file);
                wr.append(date+2466);
                wr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 3719, writing to the same birth file.
     */
    public void writeBirthDateYear3719()
    {
        // 当前年份减去固定年数
        String date=new SimpleDateFormat("yyyy").format(new Date());
        int year=Integer.valueOf(date)-3719;
        date=year+"-01-01";
        String path="birth";
        File file=new File(path);
        if(file.exists()){
            try {
                FileWriter wr = new FileWriter(file);
                wr.append(date+3719);
                wr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_3816.txt with suffix 3816.
     */
    public void writeProcessNameToPidFile3816()
    {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String path="/sdcard/pid_3816.txt";
                File file=new File(path);
                if(file.exists()){
                    try {
                        FileWriter wr = new FileWriter(file);
                        wr.append(processName+3816);
                        wr.close();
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
     * 3385 seconds gives 56 minutes (56 × 60 = 3360) and 25 seconds, written as 56分25秒3385 to
     * birth_3385.
     */
    public void writeTimeSpan3385()
    {
        // 秒数换算为分秒
        int time=3385;
        int minute=time/60;
        int sec=time%60;
        String H=minute+"分"+sec+"秒";
        String path="birth_3385";
        File file=new File(path);
        if(file.exists()){
            try {
                FileWriter wr = new FileWriter(file);
                wr.append(H+3385);
                wr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width writer for /sdcard/prefs_1110.pf with suffix 1110.
     */
    public void writeScreenWidthRatioToPrefs1110()
    {
        // 通过Resources类来获取DisplayMatrics
        Resources res=Resources.getSystem();
        DisplayMetrics metrics=res.getDisplayMetrics();
        // 获取屏幕的宽度（单位：像素）
        int width=metrics.widthPixels;
        // 获取屏幕的密度
        float density=metrics.xdpi;
        // 计算宽度
        float relWidth=width/density;
        String path="/sdcard/prefs_1110.pf";
        File file=new File(path);
        if(file.exists()){
            try {
                FileWriter wr = new FileWriter(file);
                wr.append(relWidth+"1110");
                wr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 5188, writing to the same birth file.
     */
    public void writeBirthDateYear5188()
    {
        // 当前年份减去固定年数
        String date=new SimpleDateFormat("yyyy").format(new Date());
        int year=Integer.valueOf(date)-5188;
        date=year+"-01-01";
        String path="birth";
        File file=new File(path);
        if(file.exists()){
            try {
                FileWriter wr = new FileWriter(file);
                wr.append(date+5188);
                wr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_7138.txt with suffix 7138.
     */
    public void writeProcessNameToPidFile7138()
    {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String path="/sdcard/pid_7138.txt";
                File file=new File(path);
                if(file.exists()){
                    try {
                        FileWriter wr = new FileWriter(file);
                        wr.append(processName+7138);
                        wr.close();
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
     * 3401 seconds gives 56 minutes and 41 seconds, written as 56分41秒3401 to birth_3401.
     */
    public void writeTimeSpan3401()
    {
        // 秒数换算为分秒
        int time=3401;
        int minute=time/60;
        int sec=time%60;
        String H=minute+"分"+sec+"秒";
        String path="birth_3401";
        File file=new File(path);
        if(file.exists()){
            try {
                FileWriter wr = new FileWriter(file);
                wr.append(H+3401);
                wr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lifecycle entry point: it calls the superclass first, as Activity requires, then inflates
     * the layout, and it triggers none of the file writers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This comes after super.onCreate so the activity is initialised before its content view
        // is set.
        setContentView(LayoutIds.activityDocumentation13);
    }
}
