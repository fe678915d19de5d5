/*
 * Gives an Activity a set of standalone write methods, each building a text and writing it only
 * into a file that already exists. The text is the current year minus a number, the device
 * display's width in inches, the first line of this process's /proc cmdline below Android P, or a
 * constant hours-minutes-seconds string. Each method ends the text with its own digits. Because
 * each FileWriter is opened without append mode, an existing file is emptied before the text goes
 * in, so the last call on a shared file wins. onCreate only sets the layout and calls none of
 * them.
 */
package com.renvitor.shujian.feature.Fullstack3;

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
 * Holds no fields; every method builds everything it needs locally, so calls are independent of
 * one another.
 */
public class Env7Activity extends Activity {

    /**
     * Current year minus 2187, then -01-01, then 2187, written into the relative file birth. With
     * any year above 2187 the difference is positive and has no minus sign.
     */
    public void writeBirthYearStamp() {
        // SimpleDateFormat uses the default time zone and locale, so the year comes from the
        // device clock.
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 2187);
        String birthDate = birthYear + "-01-01";
        // Resolved against the working directory, and the same file that writeBirthYearRecord
        // writes.
        File prefFile = new File("birth");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(birthDate + "2187");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches from system display metrics. For example, 720 pixels at 320 xdpi gives 2.25,
     * written as 2.254881.
     */
    public void writeScreenDensity() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Floating-point division, because xdpi is a float even though widthPixels is an int.
        float xxhdpi = dm.widthPixels / dm.xdpi;
        // Writes only if this external-storage file already exists.
        File prefFile = new File("/sdcard/prefs_4881.pf");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(xxhdpi + "4881");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Constant text made of 1, 4 and 41 with the hour, minute and second characters, then 3881,
     * stored in birth_3881.
     */
    public void writeUptimeClockNote() {
        // Java concatenates these left to right as strings, so the numbers appear as digits
        // without padding, such as 4 rather than 04.
        String uptimeMillis = 1 + "小时" + 4 + "分" + 41 + "秒";
        File prefFile = new File("birth_3881");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(uptimeMillis + "3881");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same fixed-time pattern with 2 hours, 14 minutes and 49 seconds and suffix 8089 into
     * birth_8089.
     */
    public void writeUptimeClockMark() {
        String uptimeMillis = 2 + "小时" + 14 + "分" + 49 + "秒";
        File prefFile = new File("birth_8089");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(uptimeMillis + "8089");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below Android P this reads the process name from /proc/<pid>/cmdline and writes it plus 5266
     * to pid_5266.txt. From P on, the only step is the getProcessName call.
     */
    public void writeProcessCmdline() {
        String appName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int myPid = android.os.Process.myPid();
                // Opening the FileReader throws if the proc entry cannot be read, which goes to
                // the outer catch.
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                // Only the first line is read. Arguments after it, separated by NUL characters,
                // stay in the same line because cmdline has no newline.
                appName = reader.readLine();
                reader.close();
                File prefFile = new File("/sdcard/pid_5266.txt");
                // The output file must already exist, or the method ends after reading.
                if (prefFile.exists()){
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(prefFile);
                        writer.append(appName + "5266");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Prints and swallows read errors, so the caller never sees a failure.
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width value plus 5728 to prefs_5728.pf.
     */
    public void writeScreenDensityLog() {
        DisplayMetrics dm1 = Resources.getSystem().getDisplayMetrics();
        float xxhdpi1 = dm1.widthPixels / dm1.xdpi;
        File prefFile = new File("/sdcard/prefs_5728.pf");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(xxhdpi1 + "5728");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width value plus 5008 to prefs_5008.pf.
     */
    public void writeScreenDensityEntry() {
        DisplayMetrics dm2 = Resources.getSystem().getDisplayMetrics();
        float xxhdpi2 = dm2.widthPixels / dm2.xdpi;
        File prefFile = new File("/sdcard/prefs_5008.pf");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(xxhdpi2 + "5008");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cmdline logic as in writeProcessCmdline, aimed at pid_2235.txt with 2235.
     */
    public void writeProcessCmdlineLog() {
        String appName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int myPid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                appName = reader.readLine();
                reader.close();
                File prefFile = new File("/sdcard/pid_2235.txt");
                if (prefFile.exists()){
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(prefFile);
                        writer.append(appName + "2235");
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
     * Cmdline logic aimed at pid_3827.txt with 3827.
     */
    public void writeProcessCmdlineNote() {
        String appName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int myPid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                appName = reader.readLine();
                reader.close();
                File prefFile = new File("/sdcard/pid_3827.txt");
                if (prefFile.exists()){
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(prefFile);
                        writer.append(appName + "3827");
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
     * Cmdline logic aimed at pid_7203.txt with 7203.
     */
    public void writeProcessCmdlineEntry() {
        String appName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int myPid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                appName = reader.readLine();
                reader.close();
                File prefFile = new File("/sdcard/pid_7203.txt");
                if (prefFile.exists()){
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(prefFile);
                        writer.append(appName + "7203");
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
     * Screen-width value plus 7772 to prefs_7772.pf.
     */
    public void writeScreenDensityNote() {
        DisplayMetrics dm3 = Resources.getSystem().getDisplayMetrics();
        float xxhdpi3 = dm3.widthPixels / dm3.xdpi;
        File prefFile = new File("/sdcard/prefs_7772.pf");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(xxhdpi3 + "7772");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width value plus 9638 to prefs_9638.pf.
     */
    public void writeScreenDensityMark() {
        DisplayMetrics dm4 = Resources.getSystem().getDisplayMetrics();
        float xxhdpi4 = dm4.widthPixels / dm4.xdpi;
        File prefFile = new File("/sdcard/prefs_9638.pf");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(xxhdpi4 + "9638");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed 1 hour, 39 minutes, 1 second text with 5941 into birth_5941.
     */
    public void writeUptimeClockRecord() {
        String uptimeMillis = 1 + "小时" + 39 + "分" + 1 + "秒";
        File prefFile = new File("birth_5941");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(uptimeMillis + "5941");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed 1 hour, 47 minutes, 51 seconds text with 6471 into birth_6471.
     */
    public void writeUptimeClockStamp() {
        String uptimeMillis = 1 + "小时" + 47 + "分" + 51 + "秒";
        File prefFile = new File("birth_6471");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(uptimeMillis + "6471");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year pattern with 5757. Any four-digit year gives a negative difference, and the text
     * overwrites what writeBirthYearStamp may have put in birth.
     */
    public void writeBirthYearRecord() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 5757);
        String birthDate = birthYear + "-01-01";
        File prefFile = new File("birth");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(birthDate + "5757");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A shorter fixed text with only minutes and seconds, 17 and 33, plus 1053, written to
     * birth_1053.
     */
    public void writeUptimeClockShort() {
        String uptimeMillis = 17 + "分" + 33 + "秒";
        File prefFile = new File("birth_1053");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(uptimeMillis + "1053");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cmdline logic aimed at pid_4205.txt with 4205.
     */
    public void writeProcessCmdlineLabel() {
        String appName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int myPid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                appName = reader.readLine();
                reader.close();
                File prefFile = new File("/sdcard/pid_4205.txt");
                if (prefFile.exists()){
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(prefFile);
                        writer.append(appName + "4205");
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
     * Screen-width value plus 3418 to prefs_3418.pf.
     */
    public void writeScreenDensityLog2() {
        DisplayMetrics dm5 = Resources.getSystem().getDisplayMetrics();
        float xxhdpi5 = dm5.widthPixels / dm5.xdpi;
        File prefFile = new File("/sdcard/prefs_3418.pf");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(xxhdpi5 + "3418");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cmdline logic aimed at pid_7683.txt with 7683.
     */
    public void writeProcessCmdlineTag() {
        String appName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int myPid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                appName = reader.readLine();
                reader.close();
                File prefFile = new File("/sdcard/pid_7683.txt");
                if (prefFile.exists()){
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(prefFile);
                        writer.append(appName + "7683");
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
     * Fixed 1 hour, 9 minutes, 23 seconds text with 4163 into birth_4163.
     */
    public void writeUptimeClockLog() {
        String uptimeMillis = 1 + "小时" + 9 + "分" + 23 + "秒";
        File prefFile = new File("birth_4163");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(uptimeMillis + "4163");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the content view and does nothing else. None of the write methods run as part of
     * creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base Activity setup must happen before setContentView.
        super.onCreate(savedInstanceState);
        // LayoutIds.activityEnv7 names the layout shown by this Activity.
        setContentView(LayoutIds.activityEnv7);
    }
}
