/*
 * Shows a fixed layout and offers a set of public, parameterless methods that each build one short
 * string and hand it to a FileWriter on a fixed path, acting only when that path already exists.
 * The strings are of three kinds: the process name read from /proc on devices below API 28, the
 * system screen width in inches, and either a year offset from the current date or an
 * hour-minute-second text built from literals. Every string ends with a number suffix that matches
 * the method's path or offset. No method reads another's output, so they can run in any order.
 * Each one prints its I/O errors instead of throwing them.
 */
package com.renvitor.shujian.feature.Interpreter12;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Declares no fields, so each method builds everything in locals and calls can affect one another
 * only through the files on disk.
 */
public class Var19Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates LayoutIds.activityVar19, and none of the write methods is called here or
        // anywhere else in this class.
        setContentView(LayoutIds.activityVar19);
    }
    /**
     * Branches on SDK level. From API 28 it only calls the static Application.getProcessName and
     * targets no file. Below 28 it reads the name from the kernel's per-process cmdline file and
     * aims at /sdcard/pid_3999.txt.
     */
    public void writeProcessPidFile() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                // Builds the path from the live pid, so pid 4521 gives /proc/4521/cmdline. If the
                // file cannot be opened, control jumps to the outer catch and the target file is
                // never touched.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns text up to the first line break, or null on an empty stream,
                // and concatenation would then turn null into null3999.
                String processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_3999.txt");
                // exists() gates the write, so this method never creates the file, and a missing
                // file ends the work after the read.
                if (pidFile.exists()) {
                    try {
                        // FileWriter(File) opens in overwrite mode, so any earlier content is cut
                        // to zero length before the append.
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "3999");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer handler only sees failures from reading cmdline, because write
                // failures are caught by the inner handler first.
                e.printStackTrace();
            }
        }
    }
    public void writeScreenPrefsFile() {
        // Resources.getSystem() supplies system-wide metrics, so the value does not depend on this
        // activity's own configuration.
        DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        // Uses float division, so 1080 pixels at an xdpi of 400 gives 2.7. A zero xdpi would yield
        // Infinity instead of throwing.
        float widthInches = (float) metrics.widthPixels / metrics.xdpi;
        File publicDir = new File("/sdcard/prefs_4322.pf");
        if (publicDir.exists()) {
            try {
                FileWriter writer = new FileWriter(publicDir);
                // The suffix is concatenated directly onto the number, so 2.7 becomes the text
                // 2.74322, with no separator between them.
                writer.append(widthInches + "4322");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Uses the same inch computation as writeScreenPrefsFile, and only the path prefs_8506.pf and
     * the suffix 8506 differ.
     */
    public void writeScreenMetricsRecord() {
        DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        float widthInches = (float) metrics.widthPixels / metrics.xdpi;
        File publicDir = new File("/sdcard/prefs_8506.pf");
        if (publicDir.exists()) {
            try {
                FileWriter writer = new FileWriter(publicDir);
                writer.append(widthInches + "8506");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthTimeRecord() {
        // Concatenation runs left to right and turns each int into text once a String joins it, so
        // the result is 2小时6分15秒 (hours, minutes, seconds), not a sum.
        String elapsedText = 2 + "小时" + 6 + "分"
                + 15 + "秒";
        // The relative name birth_7575 resolves against the process working directory, and each
        // elapsed-time method has its own birth_N file.
        File birthFile = new File("birth"
                + "_" + 7575);
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(elapsedText + "7575");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    public void writeBirthTimeStamp() {
        // Built from fixed literals, so every call yields the same 1小时18分54秒.
        String elapsedText = 1 + "小时" + 18 + "分"
                + 54 + "秒";
        File birthFile = new File("birth"
                + "_" + 4734);
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(elapsedText + "4734");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeProcessPidDump() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_3031.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "3031");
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
    public void writeBirthYearStamp() {
        // yyyy requests SimpleDateFormat's calendar-year field, formatted in the default locale
        // and time zone.
        DateFormat yearFormat = new SimpleDateFormat("yyyy");
        // Integer.valueOf parses the formatted year back to a number, and 2287 is subtracted from
        // it. A year Y becomes Y − 2287, and the empty-string prefix turns the result back into
        // text.
        String year = "" + (Integer.valueOf(yearFormat.format(new Date())) - 2287);
        // The fixed -01-01 means the text always names the first day of the computed year.
        String date = year + "-01-01";
        // Every year-based method here targets this same relative file birth, so each call
        // truncates whatever an earlier one opened.
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                // The suffix repeats the subtracted offset, so the text is the year, then -01-01,
                // then 2287.
                writer.append(date + "2287");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Follows the same flow as writeProcessPidFile, targeting pid_4201.txt with the suffix 4201.
     */
    public void writeProcessPidLog() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_4201.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "4201");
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
    public void writeBirthYearMarker() {
        DateFormat yearFormat = new SimpleDateFormat("yyyy");
        // The result is negative whenever the formatted year is below 2956, and the minus sign
        // then leads the date text.
        String year = "" + (Integer.valueOf(yearFormat.format(new Date())) - 2956);
        String date = year + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(date + "2956");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthTimeMarker() {
        // This method has no hour part, so the text is 33分4秒.
        String elapsedText = 33 + "分" + 4 + "秒";
        File birthFile = new File("birth"
                + "_" + 1984);
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(elapsedText + "1984");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYearCache() {
        DateFormat yearFormat = new SimpleDateFormat("yyyy");
        // With a small offset, a formatted year Y gives Y − 95, which stays positive for any
        // four-digit year.
        String year = "" + (Integer.valueOf(yearFormat.format(new Date())) - 95);
        String date = year + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                // The two-digit suffix 95 makes this text shorter than the four-digit-suffix
                // variants.
                writer.append(date + "95");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYearLog() {
        DateFormat yearFormat = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(yearFormat.format(new Date())) - 1520);
        String date = year + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(date + "1520");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeScreenMetricsFile() {
        DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        // Writes the same inch value as the other screen methods, aimed at prefs_1575.pf.
        float widthInches = (float) metrics.widthPixels / metrics.xdpi;
        File publicDir = new File("/sdcard/prefs_1575.pf");
        if (publicDir.exists()) {
            try {
                FileWriter writer = new FileWriter(publicDir);
                writer.append(widthInches + "1575");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * On API 28 and up, the getProcessName result is discarded, so pid_3132.txt is only targeted
     * below 28.
     */
    public void writeProcessPidRecord() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_3132.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "3132");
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
    public void writeBirthYearFile() {
        DateFormat yearFormat = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(yearFormat.format(new Date())) - 1370);
        String date = year + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(date + "1370");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYearRecord() {
        DateFormat yearFormat = new SimpleDateFormat("yyyy");
        // For any four-digit year below 4767, the year text starts with a minus sign.
        String year = "" + (Integer.valueOf(yearFormat.format(new Date())) - 4767);
        String date = year + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(date + "4767");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeProcessPidCache() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_7611.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "7611");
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
    public void writeProcessPidStamp() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_2099.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "2099");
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
    public void writeProcessPidMarker() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_4266.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "4266");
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
    public void writeBirthTimeFile() {
        // Yields 1小时43分52秒 for birth_6232.
        String elapsedText = 1 + "小时" + 43 + "分"
                + 52 + "秒";
        File birthFile = new File("birth"
                + "_" + 6232);
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(elapsedText + "6232");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
