/*
 * Holds a second group of standalone writer methods with the same shape as those in
 * Backend6Activity. Each method builds a duration text, a year-based date text, a screen width in
 * inches, or the process command line. It then appends a method-specific numeric suffix and writes
 * the result only into a file that already exists. Files are either relative to the working
 * directory or fixed paths under /sdcard. The methods keep no state between calls and catch their
 * own IOExceptions. onCreate only shows the layout and calls none of these methods.
 */
package com.renvitor.shujian.feature.Instance8;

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

public class Const8Activity extends Activity {

    /**
     * Computes the display's physical width in inches from system display metrics and writes it to
     * prefs_9744.pf.
     */
    public void writeScreenRecordA() {
        DisplayMetrics mDm = Resources.getSystem().getDisplayMetrics();
        // Floating-point division, because xdpi is a float; 720 pixels at 320 dpi gives 2.25,
        // written as "2.259744".
        float density = mDm.widthPixels / mDm.xdpi;

        File prefsFile = new File("/sdcard/prefs_9744.pf");
        // Without an existing file nothing is created or written.
        if (prefsFile.exists()) {
            try {
                // Opening in non-append mode empties the file first, so each call replaces its
                // whole content.
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(density + "9744");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the duration "59分58秒", meaning 59 minutes 58 seconds, and writes it with suffix 3598.
     */
    public void writeDurationRecordA() {
        String durationText = new StringBuilder().append(59).append("分").append(58).append("秒").toString();
        File recordFile = new File("birth_3598");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(durationText + "3598");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 6754 from the parsed year; for any four-digit year the result is negative, so the
     * text looks like -4700-01-01.
     */
    public void writeYearRecordB() {
        // "yyyy" yields the calendar year.
        int birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6754;
        String yearText = birthYear + "";

        String birthDate = yearText + "-01-01";

        // Shares the relative "birth" file with every other year method in both classes.
        File recordFile = new File("birth");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(birthDate + "6754");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches again, written to prefs_7707.pf with suffix 7707.
     */
    public void writeScreenRecordF() {
        DisplayMetrics mDm = Resources.getSystem().getDisplayMetrics();
        float density = mDm.widthPixels / mDm.xdpi;

        File prefsFile = new File("/sdcard/prefs_7707.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(density + "7707");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the process command line on releases below API 28 and writes it to
     * /sdcard/pid_7612.txt.
     */
    public void writeProcessRecordA() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the name is taken from Application.getProcessName and no file is
            // written.
            String processName = Application.getProcessName();
        } else {
            try {
                // The path is built from this process's own pid, so it always names the current
                // process's cmdline entry.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                // Only the first line is read; NUL separators inside cmdline do not end a line, so
                // all arguments come back together.
                String cmdline = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_7612.txt");
                // The file has to exist already; the read above happens regardless.
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(cmdline + "7612");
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
     * Same logic as writeProcessRecordA, targeting pid_1948.txt.
     */
    public void writeProcessRecordB() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_1948.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(cmdline + "1948");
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
     * Offset 8782 makes the year negative for any current four-digit year.
     */
    public void writeYearRecordC() {
        int birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8782;
        String yearText = birthYear + "";

        String birthDate = yearText + "-01-01";

        File recordFile = new File("birth");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(birthDate + "8782");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The suffix "788" is three digits, so the written text is the width followed directly by 788.
     */
    public void writeScreenRecordG() {
        DisplayMetrics mDm = Resources.getSystem().getDisplayMetrics();
        float density = mDm.widthPixels / mDm.xdpi;

        File prefsFile = new File("/sdcard/prefs_788.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(density + "788");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow, writing to pid_3050.txt when running below API 28.
     */
    public void writeProcessRecordC() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_3050.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(cmdline + "3050");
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
     * Writes the physical width with suffix 1613.
     */
    public void writeScreenRecordH() {
        DisplayMetrics mDm = Resources.getSystem().getDisplayMetrics();
        float density = mDm.widthPixels / mDm.xdpi;

        File prefsFile = new File("/sdcard/prefs_1613.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(density + "1613");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the physical width with suffix 9737.
     */
    public void writeScreenRecordI() {
        DisplayMetrics mDm = Resources.getSystem().getDisplayMetrics();
        float density = mDm.widthPixels / mDm.xdpi;

        File prefsFile = new File("/sdcard/prefs_9737.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(density + "9737");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the physical width with suffix 6315.
     */
    public void writeScreenRecordJ() {
        DisplayMetrics mDm = Resources.getSystem().getDisplayMetrics();
        float density = mDm.widthPixels / mDm.xdpi;

        File prefsFile = new File("/sdcard/prefs_6315.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(density + "6315");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces "46分6秒"; the seconds value is not zero-padded.
     */
    public void writeDurationRecordB() {
        String durationText = new StringBuilder().append(46).append("分").append(6).append("秒").toString();
        File recordFile = new File("birth_2766");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(durationText + "2766");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces "16分56秒" followed by 1016, in birth_1016.
     */
    public void writeDurationRecordC() {
        String durationText = new StringBuilder().append(16).append("分").append(56).append("秒").toString();
        File recordFile = new File("birth_1016");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(durationText + "1016");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the physical width to prefs_1241.pf.
     */
    public void writeScreenRecordB() {
        DisplayMetrics mDm = Resources.getSystem().getDisplayMetrics();
        float density = mDm.widthPixels / mDm.xdpi;

        File prefsFile = new File("/sdcard/prefs_1241.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(density + "1241");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the physical width to prefs_2223.pf.
     */
    public void writeScreenRecordC() {
        DisplayMetrics mDm = Resources.getSystem().getDisplayMetrics();
        float density = mDm.widthPixels / mDm.xdpi;

        File prefsFile = new File("/sdcard/prefs_2223.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(density + "2223");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 3304 also exceeds any four-digit year, so the resulting year is negative.
     */
    public void writeYearRecordA() {
        int birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3304;
        String yearText = birthYear + "";

        String birthDate = yearText + "-01-01";

        File recordFile = new File("birth");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(birthDate + "3304");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The two-digit suffix "66" is appended directly after the float's text, such as "2.2566".
     */
    public void writeScreenRecordD() {
        DisplayMetrics mDm = Resources.getSystem().getDisplayMetrics();
        float density = mDm.widthPixels / mDm.xdpi;

        File prefsFile = new File("/sdcard/prefs_66.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(density + "66");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A zero seconds value stays in the text: "1小时15分0秒4500".
     */
    public void writeDurationRecordD() {
        String durationText = new StringBuilder().append(1).append("小时").append(15).append("分").append(0).append("秒").toString();
        File recordFile = new File("birth_4500");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(durationText + "4500");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the physical width to prefs_8956.pf.
     */
    public void writeScreenRecordE() {
        DisplayMetrics mDm = Resources.getSystem().getDisplayMetrics();
        float density = mDm.widthPixels / mDm.xdpi;

        File prefsFile = new File("/sdcard/prefs_8956.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(density + "8956");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lifecycle entry point; none of the writer methods run from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must run first to satisfy the Activity lifecycle.
        super.onCreate(savedInstanceState);
        // Inflates the layout referenced by LayoutIds.const8Layout.
        setContentView(LayoutIds.const8Layout);
    }
}
