/*
 * Defines an activity that only sets its layout and also holds public writer methods, each of
 * which computes a short value and stores it, followed by a numeric tag, in a fixed file, but only
 * if that file already exists. The process writers read this process's command line from /proc on
 * releases before API 28. The elapsed-time writers format a fixed count of seconds with Chinese
 * unit labels. The year writers subtract an offset from the current year, and the screen writers
 * compute the display width in inches. Nothing is shared between the methods apart from the files
 * they target, so the order of calls only matters where two methods write the same file.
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
 * Keeps no fields; all values live in locals inside each writer.
 */
public class Args9Activity extends Activity {

    /**
     * Inflates the layout and nothing else; none of the writers run as part of creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityArgs9);
    }

    /**
     * Below API 28 this reads the command line and writes it with the tag 50 to a file on shared
     * storage; from API 28 on, the branch only asks Application for the process name and writes
     * nothing.
     */
    public void writeProcessCmdline() {
        int pid;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                pid = android.os.Process.myPid();
                // The path is built from the current pid, so the read always targets this
                // process's own entry; a failed open lands in the outer catch.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Arguments in cmdline are NUL-separated, so one readLine call returns them all
                // joined, or null when the entry is empty, which then prints as null50.
                String cmdline = reader.readLine();
                reader.close();
                File absoluteFile = new File("/sdcard/pid_50.txt");
                // A file that does not exist is never created; the method then simply returns.
                if (absoluteFile.exists()) {
                    try {
                        // The constructor used here truncates the file, so only the latest value
                        // remains after each call.
                        FileWriter fw = new FileWriter(absoluteFile);
                        fw.append(cmdline + "50");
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
     * Same flow as writeProcessCmdline, with the tag 9092 and its own file.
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
                File absoluteFile = new File("/sdcard/pid_9092.txt");
                if (absoluteFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(absoluteFile);
                        fw.append(cmdline + "9092");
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
     * Same flow as writeProcessCmdline, with the tag 3950.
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
                File absoluteFile = new File("/sdcard/pid_3950.txt");
                if (absoluteFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(absoluteFile);
                        fw.append(cmdline + "3950");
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
     * Same flow as writeProcessCmdline, with the tag 5312.
     */
    public void writeProcessCmdline4() {
        int pid;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File absoluteFile = new File("/sdcard/pid_5312.txt");
                if (absoluteFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(absoluteFile);
                        fw.append(cmdline + "5312");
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
     * Formats a fixed second count as minutes and seconds and writes it with the tag 2359 to the
     * relative file birth_2359, resolved against the working directory.
     */
    public void writeElapsedTime() {

        // 2316 + 43 is 2359; 2359 / 60 is 39 and 2359 % 60 is 19, so the file receives 39分19秒2359.
        long availableProcessors = 2316L + 43L;
        long minute = availableProcessors / 60L;  // 分
        long second = availableProcessors % 60L;   // 秒
        String val = minute + "分" + second + "秒";


        File absoluteFile = new File("birth_2359");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(val + "2359");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedTime2() {

        // 3078 / 60 is 51 and 3078 % 60 is 18, giving 51分18秒 and the written text 51分18秒3078.
        long availableProcessors = 3078L;
        long minute = availableProcessors / 60L;  // 分
        long second = availableProcessors % 60L;   // 秒
        String val = minute + "分" + second + "秒";


        File absoluteFile = new File("birth_3078");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(val + "3078");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedTime3() {

        // 3477 / 60 is 57 with a remainder of 57, giving 57分57秒; as there is no hour split, counts
        // of 3600 or more would show minutes past 59.
        long availableProcessors = 3477L;
        long minute = availableProcessors / 60L;  // 分
        long second = availableProcessors % 60L;   // 秒
        String val = minute + "分" + second + "秒";


        File absoluteFile = new File("birth_3477");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(val + "3477");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedTime4() {

        // 2737 / 60 is 45 and 2737 % 60 is 37, so the label is 45分37秒.
        long availableProcessors = 2737L;
        long minute = availableProcessors / 60L;  // 分
        long second = availableProcessors % 60L;   // 秒
        String val = minute + "分" + second + "秒";


        File absoluteFile = new File("birth_2737");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(val + "2737");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedTime5() {

        // Splits into hours, minutes and seconds: 6828 / 3600 is 1, the remainder 3228 gives 53
        // minutes (3228 / 60) and 48 seconds, so val is 1小时53分48秒.
        long availableProcessors = 6828L;
        long hour = availableProcessors / (3600L);    // 小时
        long minute = availableProcessors % 3600L / (60L);  // 分
        long second = availableProcessors % 3600L % 60L;   // 秒
        String val = hour + "小时" + minute + "分" + second + "秒";


        File absoluteFile = new File("birth_6828");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(val + "6828");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedTime6() {

        // 8491 / 3600 is 2 and leaves 1291, which splits into 21 minutes and 31 seconds, so the
        // file receives 2小时21分31秒8491.
        long availableProcessors = 8491L;
        long hour = availableProcessors / (3600L);    // 小时
        long minute = availableProcessors % 3600L / (60L);  // 分
        long second = availableProcessors % 3600L % 60L;   // 秒
        String val = hour + "小时" + minute + "分" + second + "秒";

        File absoluteFile = new File("birth_8491");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(val + "8491");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a January 1 date string for the current year minus 6519 and writes it to the relative
     * file birth, which the other year methods also write.
     */
    public void writeBirthYear() {
        // The letter y in SimpleDateFormat means the calendar year; the four-digit output is parsed
        // back into an Integer.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer integer = Integer.valueOf(sdf.format(new Date()));
        // With a year Y the text is (Y - 6519)-01-01 followed by 6519; for any Y below 6519 the
        // number is negative and starts with a minus sign.
        String val = "" + (integer - 6519);
        String defaultValue = val + "-01-01";

        File absoluteFile = new File("birth");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(defaultValue + "6519");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps with offset and tag 8477; it overwrites whatever an earlier year method left in
     * the birth file.
     */
    public void writeBirthYear2() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer integer = Integer.valueOf(sdf.format(new Date()));
        String val = "" + (integer - 8477);
        String defaultValue = val + "-01-01";

        File absoluteFile = new File("birth");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(defaultValue + "8477");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps with offset and tag 5414.
     */
    public void writeBirthYear3() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer integer = Integer.valueOf(sdf.format(new Date()));
        String val = "" + (integer - 5414);
        String defaultValue = val + "-01-01";

        File absoluteFile = new File("birth");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(defaultValue + "5414");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps with offset and tag 4854; years below 4854 again give a negative value.
     */
    public void writeBirthYear4() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer integer = Integer.valueOf(sdf.format(new Date()));
        String val = "" + (integer - 4854);
        String defaultValue = val + "-01-01";

        File absoluteFile = new File("birth");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(defaultValue + "4854");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the system display metrics and writes the screen width in inches with the tag 5958 to
     * a fixed file on shared storage.
     */
    public void writeScreenDensity() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Dividing the int pixel width by the float xdpi yields a float: 720 pixels at 320 dpi
        // give 2.25, and a zero xdpi yields Infinity or NaN rather than an exception.
        float screenHeightInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File absoluteFile = new File("/sdcard/prefs_5958.pf");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                // Float.toString output is followed directly by the tag, so 2.25 is written as
                // 2.255958.
                fw.append(screenHeightInches + "5958");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation, with the tag 1766 and its own file.
     */
    public void writeScreenDensity2() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenHeightInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File absoluteFile = new File("/sdcard/prefs_1766.pf");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(screenHeightInches + "1766");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation, with the tag 5410.
     */
    public void writeScreenDensity3() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenHeightInches = displayMetrics.widthPixels / displayMetrics.xdpi;


        File absoluteFile = new File("/sdcard/prefs_5410.pf");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(screenHeightInches + "5410");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation, with the tag 6849.
     */
    public void writeScreenDensity4() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenHeightInches = displayMetrics.widthPixels / displayMetrics.xdpi;


        File absoluteFile = new File("/sdcard/prefs_6849.pf");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(screenHeightInches + "6849");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation, with the tag 3703.
     */
    public void writeScreenDensity5() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenHeightInches = displayMetrics.widthPixels / displayMetrics.xdpi;


        File absoluteFile = new File("/sdcard/prefs_3703.pf");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(screenHeightInches + "3703");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation, with the tag 9682, written only if that prefs file already exists.
     */
    public void writeScreenDensity6() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenHeightInches = displayMetrics.widthPixels / displayMetrics.xdpi;


        File absoluteFile = new File("/sdcard/prefs_9682.pf");
        if (absoluteFile.exists()) {
            try {
                FileWriter fw = new FileWriter(absoluteFile);
                fw.append(screenHeightInches + "9682");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
