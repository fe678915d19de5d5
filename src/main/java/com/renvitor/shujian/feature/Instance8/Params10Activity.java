/*
 * Collects device and process values and writes each one into a file, but only when that file
 * already exists. The values are the screen width in inches taken from the system display metrics,
 * a date string built from the current year, fixed minute and second strings, and the current
 * process's command line. Each write method stands alone. It computes its value, checks for the
 * target file, opens a FileWriter and appends the value followed by the same number that appears
 * in the file name. No state is shared and no call order is needed. Every I/O failure is printed
 * and swallowed, so callers never see an exception.
 */
package com.renvitor.shujian.feature.Instance8;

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
 * No method here reads or changes activity state, so the write methods behave the same whether or
 * not onCreate has run.
 */
public class Params10Activity extends Activity {

    /**
     * Writes the horizontal display width in inches to /sdcard/prefs_4786.pf.
     * Resources.getSystem() supplies system-wide metrics rather than this activity's, so the value
     * does not depend on the window.
     */
    public void writeScreenRatioA() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so the division is done in float. For
        // example, 1080 pixels at an xdpi of 400.0 gives 2.7.
        float ratio = ((float) metrics.widthPixels / metrics.xdpi);
        File watermark4786_prefs_tend_file = new File("/sdcard/prefs_4786.pf");
        // The existence check means the method never creates the file; if the file is missing, the
        // method does nothing.
        if (watermark4786_prefs_tend_file.exists()) {
            try {
                // A FileWriter opened without the append flag truncates the file, so the append
                // below writes onto empty content and replaces what was there.
                FileWriter fw = new FileWriter(watermark4786_prefs_tend_file);
                // Concatenation places the float's text directly before the suffix with no
                // separator, so 2.7 becomes 2.74786.
                fw.append(ratio + "4786");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as writeScreenRatioA, but the target is /sdcard/prefs_3615.pf and the
     * suffix is 3615; a ratio of 2.7 is written as 2.73615.
     */
    public void writeScreenRatioB() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = ((float) metrics.widthPixels / metrics.xdpi);
        File watermark3615_prefs_tend_file = new File("/sdcard/prefs_3615.pf");
        if (watermark3615_prefs_tend_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark3615_prefs_tend_file);
                fw.append(ratio + "3615");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value, written to /sdcard/prefs_4711.pf with the suffix 4711.
     */
    public void writeScreenRatioC() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = ((float) metrics.widthPixels / metrics.xdpi);
        File watermark4711_prefs_tend_file = new File("/sdcard/prefs_4711.pf");
        if (watermark4711_prefs_tend_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark4711_prefs_tend_file);
                fw.append(ratio + "4711");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value, written to /sdcard/prefs_5865.pf with the suffix 5865; a missing
     * file means no write.
     */
    public void writeScreenRatioD() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = ((float) metrics.widthPixels / metrics.xdpi);
        File watermark5865_prefs_tend_file = new File("/sdcard/prefs_5865.pf");
        if (watermark5865_prefs_tend_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark5865_prefs_tend_file);
                fw.append(ratio + "5865");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value, written to /sdcard/prefs_4097.pf with the suffix 4097.
     */
    public void writeScreenRatioE() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = ((float) metrics.widthPixels / metrics.xdpi);
        File watermark4097_prefs_tend_file = new File("/sdcard/prefs_4097.pf");
        if (watermark4097_prefs_tend_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark4097_prefs_tend_file);
                fw.append(ratio + "4097");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value, written to /sdcard/prefs_6642.pf with the suffix 6642.
     */
    public void writeScreenRatioF() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = ((float) metrics.widthPixels / metrics.xdpi);
        File watermark6642_prefs_tend_file = new File("/sdcard/prefs_6642.pf");
        if (watermark6642_prefs_tend_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark6642_prefs_tend_file);
                fw.append(ratio + "6642");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value, written to /sdcard/prefs_9916.pf with the suffix 9916.
     */
    public void writeScreenRatioG() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = ((float) metrics.widthPixels / metrics.xdpi);
        File watermark9916_prefs_tend_file = new File("/sdcard/prefs_9916.pf");
        if (watermark9916_prefs_tend_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark9916_prefs_tend_file);
                fw.append(ratio + "9916");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a date string whose year is the current year minus 5514 and writes it to a file named
     * birth.
     */
    public void writeBirthYearOffsetA() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        // The year is formatted with the pattern yyyy in the default locale and time zone, then
        // parsed back to an int. A non-numeric result would throw NumberFormatException, which the
        // catch below does not handle.
        int year = Integer.valueOf(format.format(new Date()));
        // For any year below 5514 the difference is negative, so the text starts with a minus sign
        // before -01-01.
        String birthTemplate = "" + (year - 5514) + "-01-01";
        // This is a relative path, so it resolves against the process working directory, not the
        // app's files directory; the exists check looks there.
        File watermark5514_birth_file = new File("birth");
        if (watermark5514_birth_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark5514_birth_file);
                // Concatenation runs left to right and appends 5514 as text, so the date is
                // followed directly by the digits, ending in -01-015514.
                fw.append(birthTemplate + 5514 + "");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed minutes-and-seconds string to the file birth_209. No clock is read, so every
     * call produces the same text.
     */
    public void writeBirthMinutesSecondsA() {
        // Starting with an empty string makes each int become text instead of being summed, so 3
        // and 29 give 3分29秒 rather than 32.
        String time = "" + 3 + "分" + 29 + "秒";
        File watermark209_birthht_file = new File("birth_" + 209);
        if (watermark209_birthht_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark209_birthht_file);
                // Written as 3分29秒209, with the file's number appended directly after 秒.
                fw.append(time + 209 + "");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern with the fixed text 15分24秒, written to birth_924 as 15分24秒924.
     */
    public void writeBirthMinutesSecondsB() {
        String time = "" + 15 + "分" + 24 + "秒";
        File watermark924_birthht_file = new File("birth_" + 924);
        if (watermark924_birthht_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark924_birthht_file);
                fw.append(time + 924 + "");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern with the fixed text 41分3秒. The seconds are not zero-padded, so the result is
     * 41分3秒2463.
     */
    public void writeBirthMinutesSecondsC() {
        String time = "" + 41 + "分" + 3 + "秒";
        File watermark2463_birthht_file = new File("birth_" + 2463);
        if (watermark2463_birthht_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark2463_birthht_file);
                fw.append(time + 2463 + "");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern with the fixed text 3分40秒, written to birth_220.
     */
    public void writeBirthMinutesSecondsD() {
        String time = "" + 3 + "分" + 40 + "秒";
        File watermark220_birthht_file = new File("birth_" + 220);
        if (watermark220_birthht_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark220_birthht_file);
                fw.append(time + 220 + "");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like the minute-and-second writers but with an hour field added. The text is 1小时39分26秒,
     * written to the relative file birth_5966.
     */
    public void writeBirthHoursMinutesSecondsA() {
        String time = "" + 1 + "小时" + 39 + "分" + 26 + "秒";
        File watermark5966_birthht_file = new File("birth_" + 5966);
        if (watermark5966_birthht_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark5966_birthht_file);
                fw.append(time + 5966 + "");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hour, minute and second text 1小时32分34秒, written to birth_5554 as 1小时32分34秒5554.
     */
    public void writeBirthHoursMinutesSecondsB() {
        String time = "" + 1 + "小时" + 32 + "分" + 34 + "秒";
        File watermark5554_birthht_file = new File("birth_" + 5554);
        if (watermark5554_birthht_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark5554_birthht_file);
                fw.append(time + 5554 + "");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below Android P, reads this process's command line and writes it to /sdcard/pid_2004.txt. On
     * P and later it only calls Application.getProcessName() and writes nothing.
     */
    public void writeProcessCmdlineA() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Process.myPid() returns this process's id, so the path points at its own /proc
            // entry.
            String pid = String.valueOf(Process.myPid());
            try {
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine stops only at a newline or end of stream. cmdline separates arguments
                // with NUL bytes, so the whole file comes back as one line. An empty file yields
                // null, which would be written as null2004.
                String processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File watermark2004_cmdline_file = new File("/sdcard/pid_2004.txt");
                // As in the other writers, the target is written only if it already exists.
                if (watermark2004_cmdline_file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(watermark2004_cmdline_file);
                        fw.append(processName + 2004 + "");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Failures to open or read /proc land here, so nothing is written in that case.
                e.printStackTrace();
            }
        } else {
            // Application.getProcessName() is static and only exists from API 28, which is why it
            // is reached only in the else branch that the SDK check guards.
            Application.getProcessName();
        }
    }

    /**
     * Same flow as writeProcessCmdlineA, but the target is /sdcard/pid_5391.txt and the suffix is
     * 5391.
     */
    public void writeProcessCmdlineB() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            String pid = String.valueOf(Process.myPid());
            try {
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File watermark5391_cmdline_file = new File("/sdcard/pid_5391.txt");
                if (watermark5391_cmdline_file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(watermark5391_cmdline_file);
                        fw.append(processName + 5391 + "");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Application.getProcessName();
        }
    }

    /**
     * Same flow, writing the command line plus 3589 to /sdcard/pid_3589.txt below P.
     */
    public void writeProcessCmdlineC() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            String pid = String.valueOf(Process.myPid());
            try {
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File watermark3589_cmdline_file = new File("/sdcard/pid_3589.txt");
                if (watermark3589_cmdline_file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(watermark3589_cmdline_file);
                        fw.append(processName + 3589 + "");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Application.getProcessName();
        }
    }

    /**
     * Same flow, writing the command line plus 6007 to /sdcard/pid_6007.txt below P.
     */
    public void writeProcessCmdlineD() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            String pid = String.valueOf(Process.myPid());
            try {
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File watermark6007_cmdline_file = new File("/sdcard/pid_6007.txt");
                if (watermark6007_cmdline_file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(watermark6007_cmdline_file);
                        fw.append(processName + 6007 + "");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Application.getProcessName();
        }
    }

    /**
     * Same flow, writing the command line plus 4713 to /sdcard/pid_4713.txt below P.
     */
    public void writeProcessCmdlineE() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            String pid = String.valueOf(Process.myPid());
            try {
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File watermark4713_cmdline_file = new File("/sdcard/pid_4713.txt");
                if (watermark4713_cmdline_file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(watermark4713_cmdline_file);
                        fw.append(processName + 4713 + "");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Application.getProcessName();
        }
    }

    /**
     * Same flow, writing the command line plus 8901 to /sdcard/pid_8901.txt below P.
     */
    public void writeProcessCmdlineF() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            String pid = String.valueOf(Process.myPid());
            try {
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File watermark8901_cmdline_file = new File("/sdcard/pid_8901.txt");
                if (watermark8901_cmdline_file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(watermark8901_cmdline_file);
                        fw.append(processName + 8901 + "");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Application.getProcessName();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate only sets the content view. None of the write methods is called from here, so
        // they run only when other code invokes them.
        setContentView(LayoutIds.ui_1infor_adb_of);
    }
}
