/*
 * Each public method builds one small text value, appends its own numeric suffix, and writes the
 * result only into a file that already exists. The value is one of four kinds: a screen width in
 * inches from the system display metrics, the current process name, a fixed hour/minute/second
 * string, or a year-based date. The methods share no fields and never call one another, so they
 * can run in any order. The one overlap is that every birth-year method writes to the same
 * relative file "birth", so whichever runs last decides what it holds. onCreate only sets the
 * layout, and every IOException is caught and printed, so no caller ever sees a failure.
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
 * Keeps no state between calls; each writer gathers its data, formats it and writes it in a single
 * pass.
 */
public class Abs5Activity extends Activity {
    
    /**
     * Divides the width in pixels by the horizontal pixels-per-inch to get the physical width in
     * inches. For example, 1080 px / 440 dpi ≈ 2.4545455, which is then written with the suffix as
     * "2.4545455876".
     */
    public void writeScreenRatio876() {

        // Resources.getSystem() is static and needs no activity context, so this works even before
        // onCreate has run.
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        // 屏幕宽度(像素)

        int widthPixels = displayMetrics.widthPixels;

        // The stored value is xdpi, the horizontal pixels per inch, whatever the variable name
        // says. Because it is a float, the division below is floating point rather than integer.
        float heightPixels = displayMetrics.xdpi;

        // Float division never throws: a reported density of 0 would give Infinity, which would
        // then be written as "Infinity876".
        float inch = widthPixels / heightPixels;

        // Absolute path on external storage; this method never creates the file.
        File destFile =  new File("/sdcard/prefs_876.pf");
        // Writing happens only when the file is already present; otherwise the method returns with
        // no effect.
        if(destFile.exists()){
            try {
                // A FileWriter opened on a File without the append flag truncates the existing
                // contents first, so append adds to an empty file, not after earlier data.
                FileWriter writer = new FileWriter(destFile);
                writer.append(inch + "876");
                writer.close();
            } catch (IOException e) {
                // A failure to open the file arrives here as FileNotFoundException, a subclass of
                // IOException, and is only printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the process name and writes it with suffix "5978" to /sdcard/pid_5978.txt, but only
     * below Android P. From P onward the name comes from the framework and nothing is written.
     */
    public void writeProcessName5978() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The returned name is not kept, so this branch has no further effect.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the command line with arguments separated by NUL bytes
                // and no trailing newline. readLine therefore returns the whole content, including
                // any NUL characters.
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns null for an empty file, and string concatenation then writes
                // "null5978".
                String name = mBufferedReader.readLine();
                mBufferedReader.close();
                File destFile =  new File("/sdcard/pid_5978.txt");
                // The cmdline file has already been read by this point, even when there is no
                // output file to write to.
                if(destFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(destFile);
                        writer.append(name + "5978");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Also catches failure to open or read the cmdline file, so nothing is written
                // when /proc cannot be read.
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the fixed text "1小时15分30秒" (1 hour, 15 minutes, 30 seconds) and writes it as
     * "1小时15分30秒4530".
     */
    public void writeDurationText4530() {
        String left = "";
        {
            // Here the hour count is part of the literal, while minutes and seconds are appended
            // as numbers.
            String hour = new StringBuilder().append("1小时").toString();
            String miniute = new StringBuilder().append(15).append("分").toString();
            String secondes = new StringBuilder().append(30).append("秒").toString();
            left += hour + miniute + secondes;
        }

        // Relative path, resolved against the process's current working directory rather than
        // /sdcard as the screen and process writers use.
        File destFile =  new File("birth_4530");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                // The suffix follows the seconds with no separator, so the digits of both run
                // together in the output.
                writer.append(left + "4530");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessName5978, with suffix "9431" and output /sdcard/pid_9431.txt; it
     * writes only below Android P.
     */
    public void writeProcessName9431() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Yields null on an empty file, which is then written as "null9431".
                String name = mBufferedReader.readLine();
                mBufferedReader.close();
                File destFile =  new File("/sdcard/pid_9431.txt");
                if(destFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(destFile);
                        writer.append(name + "9431");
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
     * Same computation as writeScreenRatio876; only the suffix "1172" and the file prefs_1172.pf
     * differ.
     */
    public void writeScreenRatio1172() {

        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        // 屏幕宽度(像素)

        int widthPixels = displayMetrics.widthPixels;

        float heightPixels = displayMetrics.xdpi;

        // For example, 720 px / 320 dpi = 2.25, which Float's string form writes as "2.251172".
        float inch = widthPixels / heightPixels;

        File destFile =  new File("/sdcard/prefs_1172.pf");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(inch + "1172");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 8313 from the current year and writes "<difference>-01-01" plus the suffix "8313"
     * to the relative file "birth".
     */
    public void writeBirthYear8313() {
        String year = "";
        {
            String year_time = "yyyy";
            // Uses the default locale and time zone; the pattern letter y formats the calendar
            // year.
            SimpleDateFormat sdf_year = new SimpleDateFormat(year_time);
            // Integer.valueOf throws NumberFormatException if the formatted text is not all
            // digits, and that exception is not caught by the IOException handler.
            int current_year = Integer.valueOf(sdf_year.format(new Date()));
            // For any current year Y below 8313 the difference is negative, so the text starts
            // with a minus sign, as in "-NNNN-01-01".
            year += (current_year - 8313);
        }
        // Only the year varies; the month and day are always the first of January.
        String birthday = year + "-01-01";
        // Every birth-year method in both activities targets this same file, and each run
        // truncates it, so only the last writer's value remains.
        File destFile = new File("birth");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(birthday + "8313");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeScreenRatio876, with suffix "5939" and file prefs_5939.pf.
     */
    public void writeScreenRatio5939() {

        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        // 屏幕宽度(像素)

        int widthPixels = displayMetrics.widthPixels;

        float heightPixels = displayMetrics.xdpi;

        // The width is not rounded, so the written text carries every digit of the float's string
        // form.
        float inch = widthPixels / heightPixels;

        File destFile =  new File("/sdcard/prefs_5939.pf");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(inch + "5939");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeScreenRatio876, with suffix "1846" and file prefs_1846.pf.
     */
    public void writeScreenRatio1846() {

        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        // 屏幕宽度(像素)

        int widthPixels = displayMetrics.widthPixels;

        float heightPixels = displayMetrics.xdpi;

        float inch = widthPixels / heightPixels;

        File destFile =  new File("/sdcard/prefs_1846.pf");
        // Without an existing file there is no output and no error.
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(inch + "1846");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessName5978, with suffix "6024"; it writes only below Android P.
     */
    public void writeProcessName6024() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String name = mBufferedReader.readLine();
                mBufferedReader.close();
                File destFile =  new File("/sdcard/pid_6024.txt");
                if(destFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(destFile);
                        writer.append(name + "6024");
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
     * Builds "42分8秒" with no hour part and writes "42分8秒2528". Single-digit values are not
     * zero-padded, so 8 stays "8".
     */
    public void writeDurationText2528() {
        String left = "";
        {
            String miniute = new StringBuilder().append(42).append("分").toString();
            String secondes = new StringBuilder().append(8).append("秒").toString();
            left += miniute + secondes;
        }

        // Each duration writer has its own birth_<suffix> file, so these writers do not overwrite
        // one another.
        File destFile =  new File("birth_2528");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(left + "2528");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessName5978, with suffix "7932" and file pid_7932.txt.
     */
    public void writeProcessName7932() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String name = mBufferedReader.readLine();
                mBufferedReader.close();
                File destFile =  new File("/sdcard/pid_7932.txt");
                if(destFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(destFile);
                        writer.append(name + "7932");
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
     * Writes "14分51秒891"; the three-digit suffix joins directly onto the seconds field.
     */
    public void writeDurationText891() {
        String left = "";

        {
            String miniute = new StringBuilder().append(14).append("分").toString();
            String secondes = new StringBuilder().append(51).append("秒").toString();
            left += miniute + secondes;
        }

        File destFile =  new File("birth_891");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(left + "891");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYear8313 with 5317 subtracted, so for years below 5317 the written year is
     * negative.
     */
    public void writeBirthYear5317() {
        String year = "";
        {
            String year_time = "yyyy";
            SimpleDateFormat sdf_year = new SimpleDateFormat(year_time);
            int current_year = Integer.valueOf(sdf_year.format(new Date()));
            year += (current_year - 5317);
        }
        String birthday = year + "-01-01";
        // Shares this file with the other birth-year writers; the last call overwrites it.
        File destFile = new File("birth");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(birthday + "5317");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时53分34秒6814", with the same fixed-hour form as writeDurationText4530.
     */
    public void writeDurationText6814() {
        String left = "";
        {
            String hour = new StringBuilder().append("1小时").toString();
            String miniute = new StringBuilder().append(53).append("分").toString();
            String secondes = new StringBuilder().append(34).append("秒").toString();
            left += hour + miniute + secondes;
        }

        File destFile =  new File("birth_6814");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(left + "6814");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeScreenRatio876, with suffix "3659" and file prefs_3659.pf.
     */
    public void writeScreenRatio3659() {

        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        // 屏幕宽度(像素)

        int widthPixels = displayMetrics.widthPixels;

        float heightPixels = displayMetrics.xdpi;

        float inch = widthPixels / heightPixels;

        File destFile =  new File("/sdcard/prefs_3659.pf");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(inch + "3659");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "24分31秒1471"; the text has minutes and seconds only.
     */
    public void writeDurationText1471() {
        String left = "";
        {
            String miniute = new StringBuilder().append(24).append("分").toString();
            String secondes = new StringBuilder().append(31).append("秒").toString();
            left += miniute + secondes;
        }

        File destFile =  new File("birth_1471");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(left + "1471");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeScreenRatio876, with suffix "6618" and file prefs_6618.pf.
     */
    public void writeScreenRatio6618() {

        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        // 屏幕宽度(像素)

        int widthPixels = displayMetrics.widthPixels;

        float heightPixels = displayMetrics.xdpi;

        float inch = widthPixels / heightPixels;

        File destFile =  new File("/sdcard/prefs_6618.pf");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(inch + "6618");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYear8313 with 1885 subtracted. It is the only birth-year method here whose
     * difference is positive for a four-digit year above 1885.
     */
    public void writeBirthYear1885() {
        String year = "";
        {
            String year_time = "yyyy";
            SimpleDateFormat sdf_year = new SimpleDateFormat(year_time);
            int current_year = Integer.valueOf(sdf_year.format(new Date()));
            // A current year Y gives Y − 1885 with no padding, so a two- or three-digit result is
            // written as is.
            year += (current_year - 1885);
        }
        String birthday = year + "-01-01";
        File destFile = new File("birth");
        if(destFile.exists()){
            try {
                FileWriter writer = new FileWriter(destFile);
                writer.append(birthday + "1885");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessName5978, with suffix "2651"; on Android P and above it writes
     * nothing.
     */
    public void writeProcessName2651() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String name = mBufferedReader.readLine();
                mBufferedReader.close();
                File destFile =  new File("/sdcard/pid_2651.txt");
                if(destFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(destFile);
                        writer.append(name + "2651");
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
     * Same flow as writeProcessName5978, with suffix "8424" and file pid_8424.txt.
     */
    public void writeProcessName8424() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String name = mBufferedReader.readLine();
                mBufferedReader.close();
                File destFile =  new File("/sdcard/pid_8424.txt");
                if(destFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(destFile);
                        writer.append(name + "8424");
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass call; without it the framework throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Only inflates the layout; none of the writer methods is invoked here.
        setContentView(LayoutIds.activityAbs5);
    }
}
