/*
 * Defines an activity that shows one layout and holds a set of public writer methods, none called
 * from onCreate. Each method builds a short text value and writes it to a fixed file only when
 * that file already exists. The values come from four sources: the process command line read from
 * /proc, a fixed count of seconds split into minutes and seconds, the current year minus a fixed
 * offset, and the screen width in inches from the system display metrics. Each method puts its own
 * numeric tag after the value. The methods share no fields, so they can run in any order, but a
 * later call replaces what an earlier one wrote to the same file.
 */
package com.renvitor.shujian.feature.Index1;

import res.LayoutIds;

import android.annotation.SuppressLint;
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
 * Holds no state of its own; every writer method works only on locals and on the file system.
 */
public class Alg19Activity extends Activity {

    /**
     * Only sets the content view, so the writer methods below must be invoked by other code after
     * the activity exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityAlg19);
    }

    /**
     * On releases before Android 9 (API 28) this stores the process command line with the tag 7880
     * in a fixed file on shared storage; on API 28 and later it only looks up the process name and
     * writes nothing.
     */
    public void writeProcessCmdline() {
        int pid;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the launch arguments separated by NUL bytes; readLine
                // stops only at a line break, so the whole run comes back as one string, or null
                // if the file is empty.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File absoluteFile = new File("/sdcard/pid_7880.txt");
                // The existence check means this method never creates the file; when it is absent
                // nothing is written and no error is reported.
                if (absoluteFile.exists()) {
                    try {
                        // This FileWriter constructor opens in overwrite mode, so the old contents
                        // are cut to zero length before append adds the new text.
                        FileWriter fw = new FileWriter(absoluteFile);
                        // A command line of abc is written as abc7880; a null line is written as
                        // null7880, because string concatenation prints null as text.
                        fw.append(cmdline + "7880");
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
     * Follows the same steps as writeProcessCmdline, with its own file name and the tag 4972.
     */
    public void writeProcessCmdline2() {
        int pid;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File absoluteFile = new File("/sdcard/pid_4972.txt");
                if (absoluteFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(absoluteFile);
                        fw.append(cmdline + "4972");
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
     * Follows the same steps as writeProcessCmdline, with its own file name and the tag 5425.
     */
    public void writeProcessCmdline3() {
        int pid;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File absoluteFile = new File("/sdcard/pid_5425.txt");
                if (absoluteFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(absoluteFile);
                        fw.append(cmdline + "5425");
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
     * Turns a fixed count of seconds into a minutes-and-seconds label and writes it with the tag
     * 2386 to a relative path, which is resolved against the process working directory rather than
     * shared storage.
     */
    public void writeElapsedTime() {

        // The sum is 2386; 2386 / 60 gives 39 and 2386 % 60 gives 46, so val is 39分46秒 and the
        // file receives 39分46秒2386. No hours are split off, so counts of 3600 or more would show
        // more than 59 minutes.
        long availableProcessors = 2339 + 47L;
        long minute = availableProcessors / 60L;  // 分
        long second = availableProcessors % 60L;   // 秒
        String val = minute + "分" + second + "秒";


        File absoluteFile = new File("birth_2386");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(val + "2386");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedTime2() {

        long availableProcessors = 571L;
        // Removing whole hours first keeps the minute value below 60: 571 % 3600 is 571, 571 / 60
        // is 9 and 571 % 60 is 31, giving 9分31秒 and the written text 9分31秒571.
        long minute = availableProcessors % 3600L / (60L);  // 分
        long second = availableProcessors % 3600L % 60L;   // 秒
        String val = minute + "分" + second + "秒";


        File absoluteFile = new File("birth_571");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(val + "571");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedTime3() {

        long availableProcessors = 22L;
        // Only the seconds remainder is kept: 22 % 3600 % 60 is 22, so the text is 22秒22, and any
        // minutes or hours in the count would be dropped.
        long second = availableProcessors % 3600L % 60L;   // 秒
        String val = second + "秒";


        File absoluteFile = new File("birth_22");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(val + "22");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a date string for January 1 of the year lying 1297 years before the current one and
     * writes it to the relative file birth.
     */
    public void writeBirthYear() {
        // In SimpleDateFormat the letter y stands for the calendar year, and the formatted digits
        // are parsed back into an Integer on the next line.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer integer = Integer.valueOf(sdf.format(new Date()));
        // Plain int subtraction: for a year Y the stored text is (Y - 1297)-01-01 followed by
        // 1297, and an offset larger than Y makes the number negative.
        String val = "" + (integer - 1297);
        String defaultValue = val + "-01-01";

        File absoluteFile = new File("birth");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(defaultValue + "1297");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shares the file birth with the other year methods, so whichever runs last decides its
     * contents; here the offset and tag are 688.
     */
    public void writeBirthYear2() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer integer = Integer.valueOf(sdf.format(new Date()));
        String val = "" + (integer - 688);
        String defaultValue = val + "-01-01";

        File absoluteFile = new File("birth");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(defaultValue + "688");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With an offset of 7622, any current year below 7622 yields a negative number, so the text
     * begins with a minus sign before the -01-01 suffix.
     */
    public void writeBirthYear3() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer integer = Integer.valueOf(sdf.format(new Date()));
        String val = "" + (integer - 7622);
        String defaultValue = val + "-01-01";

        File absoluteFile = new File("birth");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(defaultValue + "7622");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeBirthYear with offset and tag 9394; years below 9394 give a negative
     * result.
     */
    public void writeBirthYear4() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer integer = Integer.valueOf(sdf.format(new Date()));
        String val = "" + (integer - 9394);
        String defaultValue = val + "-01-01";

        File absoluteFile = new File("birth");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(defaultValue + "9394");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeBirthYear with offset and tag 7473, writing to the same birth file.
     */
    public void writeBirthYear5() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer integer = Integer.valueOf(sdf.format(new Date()));
        String val = "" + (integer - 7473);
        String defaultValue = val + "-01-01";

        File absoluteFile = new File("birth");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(defaultValue + "7473");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeBirthYear with offset and tag 1813.
     */
    public void writeBirthYear6() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer integer = Integer.valueOf(sdf.format(new Date()));
        String val = "" + (integer - 1813);
        String defaultValue = val + "-01-01";

        File absoluteFile = new File("birth");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(defaultValue + "1813");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the screen width in inches from the system-wide display metrics, not from this
     * activity's resources, and writes it with the tag 1227 to a fixed file on shared storage.
     */
    public void writeScreenDensity() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Because xdpi is a float, the int width is promoted and no truncation occurs: 1080 pixels
        // at 400 dpi give 2.7. A zero xdpi gives Infinity or NaN instead of throwing.
        float screenHeightInches = displayMetrics.widthPixels / displayMetrics.xdpi;


        File absoluteFile = new File("/sdcard/prefs_1227.pf");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                // The float is printed with Float.toString and the tag follows with no separator,
                // so 2.7 becomes 2.71227.
                fw.append(screenHeightInches + "1227");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as writeScreenDensity, written with the tag 8156 to its own file.
     */
    public void writeScreenDensity2() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenHeightInches = displayMetrics.widthPixels / displayMetrics.xdpi;


        File absoluteFile = new File("/sdcard/prefs_8156.pf");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(screenHeightInches + "8156");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation, with the tag 485 and its own file.
     */
    public void writeScreenDensity3() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenHeightInches = displayMetrics.widthPixels / displayMetrics.xdpi;


        File absoluteFile = new File("/sdcard/prefs_485.pf");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(screenHeightInches + "485");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation, with the tag 6010.
     */
    public void writeScreenDensity4() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenHeightInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File absoluteFile = new File("/sdcard/prefs_6010.pf");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(screenHeightInches + "6010");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation, with the tag 7405.
     */
    public void writeScreenDensity5() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenHeightInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File absoluteFile = new File("/sdcard/prefs_7405.pf");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(screenHeightInches + "7405");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation, with the tag 7449.
     */
    public void writeScreenDensity6() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenHeightInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File absoluteFile = new File("/sdcard/prefs_7449.pf");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(screenHeightInches + "7449");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation, with the tag 9668.
     */
    public void writeScreenDensity7() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenHeightInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File absoluteFile = new File("/sdcard/prefs_9668.pf");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(screenHeightInches + "9668");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation, with the tag 1098, written to the last of this class's prefs files.
     */
    public void writeScreenDensity8() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenHeightInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File absoluteFile = new File("/sdcard/prefs_1098.pf");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(screenHeightInches + "1098");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
