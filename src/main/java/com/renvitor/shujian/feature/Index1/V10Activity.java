/*
 * Collects small runtime values (this process's name, the screen width in inches, a year offset
 * from the current year, and a fixed hours-minutes-seconds string) and writes each, followed by
 * the number in its method's name, into a file that must already exist. The write methods share no
 * fields or state and return nothing. Each one catches and prints its own IOException, so a caller
 * never sees a failure. Opening a FileWriter on the target empties it first, so earlier contents
 * are lost on every call. onCreate only sets the content view and calls none of them.
 */
package com.renvitor.shujian.feature.Index1;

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

public class V10Activity extends Activity {
    /**
     * Writes this process's name plus the suffix 8227 to /sdcard/pid_8227.txt, but only on API
     * levels below 28 and only when that file already exists.
     */
    public void writeProcessName8227() {

        // Application.getProcessName exists from API 28 on; below that level the name is taken
        // from the proc filesystem instead, and only that branch reaches the file write.
        if (Build.VERSION.SDK_INT >= 28){
            //处理特殊情况...
            Application.getProcessName();
        } else {
            try {
                // The pid selects this process's own entry under /proc.
                int pid = android.os.Process.myPid();
                // readLine returns the first line read from cmdline, or null if it is empty, in
                // which case the written text becomes "null8227". If the /proc entry cannot be
                // opened, FileNotFoundException is thrown and the outer catch handles it.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8227.txt");
                // The file is never created here; if it is absent, nothing is written and nothing
                // is reported.
                if (file.exists()) {
                    try {
                        // Without the append flag this constructor truncates the file, so the
                        // append below adds to an empty file.
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName+"8227");
                        fw.close();
                    } catch (IOException e) {
                        // Write failures are only printed, and the method still returns normally.
                        e.printStackTrace();
                    }
                }

            } catch (IOException e) {
                // This outer catch covers opening or reading cmdline; the inner one handles only
                // the write.
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Computes the physical screen width in inches and writes it with suffix 9462 to
     * /sdcard/prefs_9462.pf if that file exists.
     */
    public void writeScreenDensity9462() {

        // Resources.getSystem needs no Context, so these metrics come from the system rather than
        // from this activity's own resources.
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        // xdpi is a float pixels-per-inch value, so the int width is promoted and the division is
        // floating point: 1080 pixels at 400.0 xdpi gives 2.7. An xdpi of 0 would give Infinity,
        // not an exception.
        float screenWidth  = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_9462.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // The float is turned into text by Float.toString, so 2.7 is written as "2.79462",
                // with no separator before the suffix.
                fw.append(screenWidth+"9462");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same flow as writeProcessName8227, targeting /sdcard/pid_6820.txt with suffix 6820.
     */
    public void writeProcessName6820() {

        if (Build.VERSION.SDK_INT >= 28){
            //处理特殊情况...
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6820.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        // An empty cmdline yields "null6820" here.
                        fw.append(processName+"6820");
                        fw.close();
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
     * Same process-name flow, writing to pid_4101.txt with suffix 4101 on API levels below 28.
     */
    public void writeProcessName4101() {

        if (Build.VERSION.SDK_INT >= 28){
            //处理特殊情况...
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4101.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName+"4101");
                        fw.close();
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
     * Same inch-width computation as writeScreenDensity9462, written with suffix 3132.
     */
    public void writeScreenDensity3132() {

        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float screenWidth  = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_3132.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // A 720-pixel width at 320.0 xdpi gives 2.25, written as "2.253132".
                fw.append(screenWidth+"3132");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same inch-width computation, written to prefs_502.pf with suffix 502.
     */
    public void writeScreenDensity502() {

        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float screenWidth  = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_502.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // The width and suffix are joined with no separator, so a reader can split them
                // only by knowing the suffix is 502.
                fw.append(screenWidth+"502");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Writes the current year minus 8920 as "<year>-01-01" plus suffix 8920 to a file named birth,
     * if it exists.
     */
    public void writeBirthYear8920() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy"); // 设置日期格式
        String date = sdf.format(new Date()); // new Date()为获取当前系统时间

        // Integer.valueOf parses the formatted year. Any year below 8920 makes the difference
        // negative: with a year of 1000, year1 is "-7920".
        String year1 = (Integer.valueOf(date) - 8920)+"";
        // Month and day are fixed; only the year part varies.
        String year2 = year1 + "-01-01";

        // A relative path resolves against the process's current working directory.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // Continuing the example, "-7920" is written as "-7920-01-018920".
                fw.append(year2+"8920");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same as writeBirthYear8920 with offset and suffix 2538. Both write the same birth file, so
     * whichever runs last decides its content.
     */
    public void writeBirthYear2538() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy"); // 设置日期格式
        String date = sdf.format(new Date()); // new Date()为获取当前系统时间

        String year1 = (Integer.valueOf(date) - 2538)+"";
        String year2 = year1 + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(year2+"2538");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same inch-width computation, written with suffix 4332.
     */
    public void writeScreenDensity4332() {

        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float screenWidth  = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_4332.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(screenWidth+"4332");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same process-name flow, writing to pid_8599.txt with suffix 8599.
     */
    public void writeProcessName8599() {

        if (Build.VERSION.SDK_INT >= 28){
            //处理特殊情况...
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8599.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName+"8599");
                        fw.close();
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
     * Same inch-width computation, written with suffix 7697.
     */
    public void writeScreenDensity7697() {

        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float screenWidth  = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_7697.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(screenWidth+"7697");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Builds a duration string from fixed hour, minute and second values, leaving out any unit
     * that is zero, and writes it with suffix 3153 to birth_3153 in the working directory if that
     * file exists.
     */
    public void writeDuration3153() {

        int hour = 0;
        int minite = 52;
        int second = 33;

        String time = "";

        // hour is 0, so the 小时 part is left out here.
        if (hour > 0) {
            time += hour + "小时";
        }

        if (minite > 0) {
            time += minite + "分";
        }

        if (second > 0) {
            time += second + "秒";
        }

        File file = new File("birth_3153");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // With 0, 52 and 33 the text is "52分33秒", written as "52分33秒3153".
                fw.append(time+"3153");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same inch-width computation, written with suffix 5175.
     */
    public void writeScreenDensity5175() {

        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float screenWidth  = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_5175.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(screenWidth+"5175");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same process-name flow, writing to pid_513.txt with suffix 513.
     */
    public void writeProcessName513() {

        if (Build.VERSION.SDK_INT >= 28){
            //处理特殊情况...
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_513.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName+"513");
                        fw.close();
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
     * Same inch-width computation, written with suffix 506.
     */
    public void writeScreenDensity506() {

        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float screenWidth  = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_506.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(screenWidth+"506");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same duration builder with all three units nonzero, producing "1小时18分55秒" before the suffix.
     */
    public void writeDuration4735() {

        int hour = 1;
        int minite = 18;
        int second = 55;

        String time = "";

        if (hour > 0) {
            time += hour + "小时";
        }

        if (minite > 0) {
            time += minite + "分";
        }

        if (second > 0) {
            time += second + "秒";
        }

        File file = new File("birth_4735");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // Written as "1小时18分55秒4735" if birth_4735 exists.
                fw.append(time+"4735");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same inch-width computation, written with suffix 5455.
     */
    public void writeScreenDensity5455() {

        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float screenWidth  = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_5455.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(screenWidth+"5455");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same process-name flow, writing to pid_493.txt with suffix 493.
     */
    public void writeProcessName493() {

        if (Build.VERSION.SDK_INT >= 28){
            //处理特殊情况...
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_493.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName+"493");
                        fw.close();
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
     * Same process-name flow, writing to pid_311.txt with suffix 311.
     */
    public void writeProcessName311() {

        if (Build.VERSION.SDK_INT >= 28){
            //处理特殊情况...
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_311.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName+"311");
                        fw.close();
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
     * Same inch-width computation, written with suffix 300.
     */
    public void writeScreenDensity300() {

        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float screenWidth  = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_300.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(screenWidth+"300");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * At creation only the superclass call and the layout setup run; no write method is called
     * here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        // super.onCreate must be called; Activity throws SuperNotCalledException if an override
        // skips it.
        super.onCreate(savedInstanceState);
        // LayoutIds.activityV10 is passed as the layout resource id to inflate.
        setContentView(LayoutIds.activityV10);
    }
}
