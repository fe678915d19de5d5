/*
 * Each writer method produces one short text value, appends its own numeric suffix, and stores it
 * only if the target file already exists. The value is one of four kinds: a fixed
 * hour/minute/second string, a date built from the current year minus a constant, the process name
 * read from /proc, or the screen width in inches. There are no fields and no calls between
 * methods, so the order of calls does not matter. The exception is the shared relative file
 * "birth", which every birth-year method truncates and rewrites. onCreate only sets the layout,
 * and I/O errors are printed, never rethrown.
 */
package com.renvitor.shujian.feature.Args16;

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

/**
 * Holds no state; every method is independent and returns nothing.
 */
public class Asynchronous7Activity extends Activity {
    
    /**
     * Writes "2小时17分46秒8266" (2 hours, 17 minutes, 46 seconds) to the relative file birth_8266.
     */
    public void writeDurationText8266() {
        String left = "";
        {
            // Here the hour count is appended as a number, unlike the writers that put it inside
            // the literal.
            String hour = new StringBuilder().append(2).append("小时").toString();
            String miniute = new StringBuilder().append(17).append("分").toString();
            String secondes = new StringBuilder().append(46).append("秒").toString();
            left += hour + miniute + secondes;
        }

        // Relative path, resolved against the process's current working directory.
        File destFile =  new File("birth_8266");
        // Nothing is created; a missing file means the method does nothing.
        if(destFile.exists()){
            try {
                // Opening without the append flag truncates the file, so it ends up holding only
                // this text.
                FileWriter writer = new FileWriter(destFile);
                writer.append(left + "8266");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "30分38秒1838"; there is no hour part.
     */
    public void writeDurationText1838() {
        String left = "";

        {
            String miniute = new StringBuilder().append(30).append("分").toString();
            String secondes = new StringBuilder().append(38).append("秒").toString();
            left += miniute + secondes;
        }

        File destFile =  new File("birth_1838");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(left + "1838");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时20分59秒8459" to birth_8459.
     */
    public void writeDurationText8459() {
        String left = "";
        {
            String hour = new StringBuilder().append(2).append("小时").toString();
            String miniute = new StringBuilder().append(20).append("分").toString();
            String secondes = new StringBuilder().append(59).append("秒").toString();
            left += hour + miniute + secondes;
        }

        File destFile =  new File("birth_8459");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(left + "8459");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 4454 from the current year and writes "<difference>-01-01" plus "4454" to the
     * shared file "birth".
     */
    public void writeBirthYear4454() {
        String year = "";
        {
            String year_time = "yyyy";
            // The pattern letter y is the calendar year, formatted with the default locale and
            // time zone.
            SimpleDateFormat sdf_year = new SimpleDateFormat(year_time);
            // A NumberFormatException here would not be caught, because the handler catches only
            // IOException.
            int current_year = Integer.valueOf(sdf_year.format(new Date()));
            // For a current year Y below 4454 the difference is negative, so the text starts with
            // "-".
            year += (current_year - 4454);
        }
        String birthday = year + "-01-01";
        // Shared with all other birth-year writers in both activities; each call replaces the
        // previous contents.
        File destFile = new File("birth");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(birthday + "4454");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the process name with suffix "2900" to /sdcard/pid_2900.txt, but only below Android
     * P.
     */
    public void writeProcessName2900() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The name returned on Android P and above is discarded, so that path writes nothing.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // cmdline separates arguments with NUL bytes and has no newline, so readLine
                // returns its whole content.
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // An empty cmdline yields null, which is written as "null2900".
                String name = mBufferedReader.readLine();
                mBufferedReader.close();
                File destFile =  new File("/sdcard/pid_2900.txt");
                if(destFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(destFile);
                        writer.append(name + "2900");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Also catches failure to open or read the cmdline file.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时37分55秒9475" to birth_9475.
     */
    public void writeDurationText9475() {
        String left = "";

        {
            String hour = new StringBuilder().append(2).append("小时").toString();
            String miniute = new StringBuilder().append(37).append("分").toString();
            String secondes = new StringBuilder().append(55).append("秒").toString();
            left += hour + miniute + secondes;
        }

        File destFile =  new File("birth_9475");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(left + "9475");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYear4454 with 8968 subtracted, giving a negative year for any current year
     * below 8968.
     */
    public void writeBirthYear8968() {
        String year = "";
        {
            String year_time = "yyyy";
            SimpleDateFormat sdf_year = new SimpleDateFormat(year_time);
            int current_year = Integer.valueOf(sdf_year.format(new Date()));
            year += (current_year - 8968);
        }
        // The month and day never vary; only the year part depends on the clock.
        String birthday = year + "-01-01";
        File destFile = new File("birth");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(birthday + "8968");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessName2900, with suffix "9401" and file pid_9401.txt.
     */
    public void writeProcessName9401() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String name = mBufferedReader.readLine();
                mBufferedReader.close();
                File destFile =  new File("/sdcard/pid_9401.txt");
                if(destFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(destFile);
                        writer.append(name + "9401");
                        writer.close();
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
     * Divides the pixel width by xdpi to get inches. For example, 1080 / 440 ≈ 2.4545455, written
     * as "2.45454551792".
     */
    public void writeScreenRatio1792() {

        // Resources.getSystem() is static and needs no activity context.
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        // 屏幕宽度(像素)

        int widthPixels = displayMetrics.widthPixels;

        // Despite its name, this variable holds xdpi, the horizontal pixels per inch; because it
        // is a float, the division is floating point.
        float heightPixels = displayMetrics.xdpi;

        // A zero density would give Infinity rather than throw.
        float inch = widthPixels / heightPixels;

        // Absolute external-storage path; the file must already exist.
        File destFile =  new File("/sdcard/prefs_1792.pf");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(inch + "1792");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeScreenRatio1792, with suffix "1504" and file prefs_1504.pf.
     */
    public void writeScreenRatio1504() {

        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        // 屏幕宽度(像素)

        int widthPixels = displayMetrics.widthPixels;

        float heightPixels = displayMetrics.xdpi;

        // For example, 720 px / 320 dpi = 2.25, written as "2.251504".
        float inch = widthPixels / heightPixels;

        File destFile =  new File("/sdcard/prefs_1504.pf");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(inch + "1504");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "56分24秒3384"; the text has minutes and seconds only.
     */
    public void writeDurationText3384() {
        String left = "";
        {
            String miniute = new StringBuilder().append(56).append("分").toString();
            String secondes = new StringBuilder().append(24).append("秒").toString();
            left += miniute + secondes;
        }

        File destFile =  new File("birth_3384");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(left + "3384");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时39分32秒5972" to birth_5972.
     */
    public void writeDurationText5972() {
        String left = "";
        {
            String hour = new StringBuilder().append(1).append("小时").toString();
            String miniute = new StringBuilder().append(39).append("分").toString();
            String secondes = new StringBuilder().append(32).append("秒").toString();
            left += hour + miniute + secondes;
        }

        File destFile =  new File("birth_5972");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(left + "5972");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYear4454 with 7651 subtracted.
     */
    public void writeBirthYear7651() {
        String year = "";
        {
            String year_time = "yyyy";
            SimpleDateFormat sdf_year = new SimpleDateFormat(year_time);
            int current_year = Integer.valueOf(sdf_year.format(new Date()));
            year += (current_year - 7651);
        }
        String birthday = year + "-01-01";
        // Same shared "birth" file; the last birth-year writer to run wins.
        File destFile = new File("birth");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(birthday + "7651");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessName2900, with suffix "9248"; it writes only below Android P.
     */
    public void writeProcessName9248() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String name = mBufferedReader.readLine();
                mBufferedReader.close();
                File destFile =  new File("/sdcard/pid_9248.txt");
                if(destFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(destFile);
                        writer.append(name + "9248");
                        writer.close();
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
     * Same flow as writeProcessName2900, with suffix "5039" and file pid_5039.txt.
     */
    public void writeProcessName5039() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String name = mBufferedReader.readLine();
                mBufferedReader.close();
                File destFile =  new File("/sdcard/pid_5039.txt");
                if(destFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(destFile);
                        writer.append(name + "5039");
                        writer.close();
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
     * Same as writeBirthYear4454 with 1036 subtracted, so the difference is positive for
     * four-digit years above 1036.
     */
    public void writeBirthYear1036() {
        String year = "";
        {
            String year_time = "yyyy";
            SimpleDateFormat sdf_year = new SimpleDateFormat(year_time);
            int current_year = Integer.valueOf(sdf_year.format(new Date()));
            // A current year Y gives Y − 1036 with no zero padding.
            year += (current_year - 1036);
        }

        String birthday = year + "-01-01";

        File destFile = new File("birth");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(birthday + "1036");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYear4454 with 3264 subtracted, so the written year is negative for years
     * below 3264.
     */
    public void writeBirthYear3264() {
        String year = "";

        {
            String year_time = "yyyy";
            SimpleDateFormat sdf_year = new SimpleDateFormat(year_time);
            int current_year = Integer.valueOf(sdf_year.format(new Date()));
            year += (current_year - 3264);
        }

        String birthday = year + "-01-01";
        File destFile = new File("birth");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(birthday + "3264");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "15分42秒942"; the three-digit suffix follows the seconds directly.
     */
    public void writeDurationText942() {
        String left = "";
        {
            String miniute = new StringBuilder().append(15).append("分").toString();
            String secondes = new StringBuilder().append(42).append("秒").toString();
            left += miniute + secondes;
        }

        File destFile =  new File("birth_942");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(left + "942");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeScreenRatio1792, with suffix "7210" and file prefs_7210.pf.
     */
    public void writeScreenRatio7210() {

        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        // 屏幕宽度(像素)

        int widthPixels = displayMetrics.widthPixels;

        float heightPixels = displayMetrics.xdpi;

        float inch = widthPixels / heightPixels;

        File destFile =  new File("/sdcard/prefs_7210.pf");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(inch + "7210");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeScreenRatio1792, with suffix "5684" and file prefs_5684.pf.
     */
    public void writeScreenRatio5684() {

        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        // 屏幕宽度(像素)

        int widthPixels = displayMetrics.widthPixels;

        float heightPixels = displayMetrics.xdpi;

        // The float's string form is written unrounded, followed directly by the suffix.
        float inch = widthPixels / heightPixels;

        File destFile =  new File("/sdcard/prefs_5684.pf");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(inch + "5684");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass call; without it the framework throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Only inflates the layout; none of the writer methods is called from here.
        setContentView(LayoutIds.activityAsynchronous7);
    }
}
