/*
 * Shows the activity_client13 layout and offers the same family of public helpers as
 * Character7Activity. Each helper builds a short string and truncates and rewrites a file that
 * must already exist, adding its own number at the end. The helpers draw on the formatted year
 * minus an offset, fixed hour, minute and second counts, the screen width in inches, or the
 * process name on releases below API 28. The year helpers here write the same relative file birth
 * as those in Character7Activity, so calls from either class replace one another's output. The
 * other helpers each use a file named after their number. Failures are printed and never
 * propagate, except parse errors in the year helpers.
 */
package com.renvitor.shujian.feature.Alg15;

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

public class Client13Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate must be called first; skipping it makes the framework throw
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_client13);
    }

    /**
     * Writes "1小时45分30秒6330" to the relative file birth_6330, checking exists() against the
     * process working directory.
     */
    public void writeUptimeRecord6330() {
        // 拼接固定的时分秒文本，文件存在时写入
        long now = 1;
        String name = String.valueOf(now) + "小时";
        long now_m = 45;
        String name_m = String.valueOf(now_m) + "分";
        long now_s = 30;
        String name_s = String.valueOf(now_s) + "秒";
        String finalName = name + name_m + name_s;
        final String fileName = "birth_" + "6330";
        File file = new File(fileName);
        if(file.exists()){
            try {
                // Opening without the append flag truncates the file, so the text below replaces
                // whatever was in it.
                FileWriter writer = new FileWriter(file);
                writer.append(finalName + "6330");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Has no hour part: the text is "56分25秒3385", because finalName joins only the minutes and the
     * seconds.
     */
    public void writeUptimeRecord3385() {
        // 拼接固定的分秒文本，文件存在时写入
        long now_m = 56;
        String name_m = String.valueOf(now_m) + "分";
        long now_s = 25;
        String name_s = String.valueOf(now_s) + "秒";
        String finalName = name_m + name_s;
        final String fileName = "birth_" + "3385";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalName + "3385");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Worked example: a formatted year of 3000 gives time1 "1973" and the written text
     * "1973-01-011027". The suffix follows the day with no separator.
     */
    public void writeYearsSinceBirth1027() {
        // 当前年份减去偏移量，拼成该年一月一日，文件存在时写入
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy"); 
        // Integer.valueOf throws an unchecked NumberFormatException on a non-numeric string, and
        // the IOException catch below does not cover it.
        String time1 = "" + (Integer.valueOf(formatter.format(new Date())).intValue() - 1027);
        String finalTime = time1 + "-01-01";
        // This is the same birth file used by every year helper in both activities, so the most
        // recent call decides its content.
        final String name = "birth";
        File file = new File(name);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalTime + "1027");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes "1小时14分54秒4494" to birth_4494.
     */
    public void writeUptimeRecord4494() {
        // 拼接固定的时分秒文本，文件存在时写入
        long now = 1;
        String name = String.valueOf(now) + "小时";
        long now_m = 14;
        String name_m = String.valueOf(now_m) + "分";
        long now_s = 54;
        String name_s = String.valueOf(now_s) + "秒";
        String finalName = name + name_m + name_s;
        final String fileName = "birth_" + "4494";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalName + "4494");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Example: a formatted year of 2500 gives "1274-01-011226".
     */
    public void writeYearsSinceBirth1226() {
        // 当前年份减去偏移量，拼成该年一月一日，文件存在时写入
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy"); 
        String time1 = "" + (Integer.valueOf(formatter.format(new Date())).intValue() - 1226);
        String finalTime = time1 + "-01-01";
        final String name = "birth";
        File file = new File(name);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalTime + "1226");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * If the formatted year is below 5054, the difference is negative. For example, 5000 gives
     * "-54-01-015054".
     */
    public void writeYearsSinceBirth5054() {
        // 当前年份减去偏移量，拼成该年一月一日，文件存在时写入
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy"); 
        String time1 = "" + (Integer.valueOf(formatter.format(new Date())).intValue() - 5054);
        String finalTime = time1 + "-01-01";
        final String name = "birth";
        File file = new File(name);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalTime + "5054");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Each screen helper writes its own file, /sdcard/prefs_<number>.pf, so the results of
     * different helpers do not collide.
     */
    public void writeScreenMetrics8350() {
        // 屏幕宽度像素除以水平 dpi，即屏幕宽度的英寸数，文件存在时写入
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        // Because xdpi is a float, the integer width is promoted and the division keeps the
        // fraction. For example, 720 px at 320 dpi gives 2.25, written as "2.258350". A zero xdpi
        // yields Infinity, not an exception.
        float density = metric.widthPixels / metric.xdpi;

        // An absolute /sdcard path. When the app cannot write there, the IOException from
        // FileWriter is caught and printed.
        final String fileName = "/sdcard/prefs_" + "8350" + ".pf";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "8350");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes "24分27秒1467" with no hour part, to birth_1467.
     */
    public void writeUptimeRecord1467() {
        // 拼接固定的分秒文本，文件存在时写入
        long now_m = 24;
        String name_m = String.valueOf(now_m) + "分";
        long now_s = 27;
        String name_s = String.valueOf(now_s) + "秒";
        String finalName = name_m + name_s;
        final String fileName = "birth_" + "1467";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalName + "1467");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes "2小时9分46秒7786". String.valueOf does not pad, so nine minutes appear as 9, not 09.
     */
    public void writeUptimeRecord7786() {
        // 拼接固定的时分秒文本，文件存在时写入
        long now = 2;
        String name = String.valueOf(now) + "小时";
        long now_m = 9;
        String name_m = String.valueOf(now_m) + "分";
        long now_s = 46;
        String name_s = String.valueOf(now_s) + "秒";
        String finalName = name + name_m + name_s;
        final String fileName = "birth_" + "7786";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalName + "7786");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Only releases below API 28 reach the file write, because the other branch returns right
     * after fetching the name.
     */
    public void writeProcessNameFile2401() {
        // API 28 及以上只调用 getProcessName，低版本从 /proc 读取进程名并在文件存在时写入
        String processName;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
            return;
        } else {
            try {
                int pid = android.os.Process.myPid();
                // cmdline holds NUL-separated arguments and no newline, so readLine returns
                // everything up to end of file, NULs included. An empty file yields null, which
                // the concatenation below writes as "null2401".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine() ;
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Returning on a read error is required, because processName would otherwise be
                // unassigned when the write uses it.
                return;
            }
        }
        final String fileName = "/sdcard/pid_" + "2401" + ".txt";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                // The written text is the raw process name followed directly by 2401, in
                // /sdcard/pid_2401.txt.
                writer.append(processName + "2401");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时11分18秒7878" to birth_7878.
     */
    public void writeUptimeRecord7878() {
        // 拼接固定的时分秒文本，文件存在时写入
        long now = 2;
        String name = String.valueOf(now) + "小时";
        long now_m = 11;
        String name_m = String.valueOf(now_m) + "分";
        long now_s = 18;
        String name_s = String.valueOf(now_s) + "秒";
        String finalName = name + name_m + name_s;
        final String fileName = "birth_" + "7878";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalName + "7878");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes the width in inches followed by 1404 to prefs_1404.pf.
     */
    public void writeScreenMetrics1404() {
        // 屏幕宽度像素除以水平 dpi，即屏幕宽度的英寸数，文件存在时写入
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        float density = metric.widthPixels / metric.xdpi;

        final String fileName = "/sdcard/prefs_" + "1404" + ".pf";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "1404");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same computation, with the result going to prefs_6201.pf and the suffix 6201.
     */
    public void writeScreenMetrics6201() {
        // 屏幕宽度像素除以水平 dpi，即屏幕宽度的英寸数，文件存在时写入
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        float density = metric.widthPixels / metric.xdpi;

        final String fileName = "/sdcard/prefs_" + "6201" + ".pf";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "6201");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Example: a formatted year of 6000 gives "835-01-015165".
     */
    public void writeYearsSinceBirth5165() {
        // 当前年份减去偏移量，拼成该年一月一日，文件存在时写入
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy"); 
        String time1 = "" + (Integer.valueOf(formatter.format(new Date())).intValue() - 5165);
        String finalTime = time1 + "-01-01";
        final String name = "birth";
        File file = new File(name);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalTime + "5165");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Example: a formatted year of 9500 gives "484-01-019016". Any year below 9016 gives a
     * negative year part.
     */
    public void writeYearsSinceBirth9016() {
        // 当前年份减去偏移量，拼成该年一月一日，文件存在时写入
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy"); 
        String time1 = "" + (Integer.valueOf(formatter.format(new Date())).intValue() - 9016);
        String finalTime = time1 + "-01-01";
        final String name = "birth";
        File file = new File(name);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalTime + "9016");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same flow as writeProcessNameFile2401, but the target is pid_5061.txt.
     */
    public void writeProcessNameFile5061() {
        // API 28 及以上只调用 getProcessName，低版本从 /proc 读取进程名并在文件存在时写入
        String processName;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
            return;
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine() ;
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        final String fileName = "/sdcard/pid_" + "5061" + ".txt";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(processName + "5061");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches followed by 8174 to prefs_8174.pf.
     */
    public void writeScreenMetrics8174() {
        // 屏幕宽度像素除以水平 dpi，即屏幕宽度的英寸数，文件存在时写入
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        float density = metric.widthPixels / metric.xdpi;

        final String fileName = "/sdcard/prefs_" + "8174" + ".pf";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "8174");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes the width in inches followed by 1280 to prefs_1280.pf.
     */
    public void writeScreenMetrics1280() {
        // 屏幕宽度像素除以水平 dpi，即屏幕宽度的英寸数，文件存在时写入
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        float density = metric.widthPixels / metric.xdpi;

        final String fileName = "/sdcard/prefs_" + "1280" + ".pf";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "1280");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same flow as the other process-name helpers, writing to pid_3206.txt with the suffix 3206.
     */
    public void writeProcessNameFile3206() {
        // API 28 及以上只调用 getProcessName，低版本从 /proc 读取进程名并在文件存在时写入
        String processName;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
            return;
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine() ;
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        final String fileName = "/sdcard/pid_" + "3206" + ".txt";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(processName + "3206");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时27分31秒8851" to birth_8851 when that file already exists.
     */
    public void writeUptimeRecord8851() {
        // 拼接固定的时分秒文本，文件存在时写入
        long now = 2;
        String name = String.valueOf(now) + "小时";
        long now_m = 27;
        String name_m = String.valueOf(now_m) + "分";
        long now_s = 31;
        String name_s = String.valueOf(now_s) + "秒";
        String finalName = name + name_m + name_s;
        final String fileName = "birth_" + "8851";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalName + "8851");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


}
