/*
 * Defines a second activity built the same way: onCreate only installs a layout, and each
 * remaining public method computes a string and writes it into a file only if that file already
 * exists. The strings are screen width in inches from system DisplayMetrics, the calendar year
 * minus a fixed offset shaped as a January-first date, fixed 小时/分/秒 labels, or, below SDK 28, the
 * process name read from procfs. Ratio and process-name methods each have their own /sdcard path,
 * while every year-offset method writes the relative file "birth". Successive year-offset calls
 * therefore replace one another's output.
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

public class Encrypted18Activity extends Activity {
    /**
     * Width in inches is widthPixels / xdpi in float arithmetic. For example, 720 / 320.0 = 2.25,
     * and appending "9234" gives "2.259234", where nothing marks where the ratio ends.
     */
    public void writeScreenRatio9234() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // If xdpi were 0, float division would give Infinity rather than throw, and the text would
        // read "Infinity9234".
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_9234.pf");
        // The exists() guard means FileWriter never creates prefs_9234.pf; it only overwrites a
        // file already present.
        if (file.exists()) {
            try {
                // Opening without the append flag truncates the file, so after the call it holds
                // only this one string.
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "9234");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width computation, written to prefs_6679.pf with suffix "6679".
     */
    public void writeScreenRatio6679() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_6679.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "6679");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The calendar year ("yyyy") minus 8281 is negative for any year below 8281. The result is a
     * leading minus, the digits, "-01-01", then "8281".
     */
    public void writeBirthYearOffset8281() {
        int currYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthday = "" + (currYear - 8281);
        String timeStr = birthday + "-01-01";
        // This relative "birth" path is shared by every year-offset method in both activities
        // shown, so the last writer wins.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "8281");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset 6363 behaves like 8281. Only the subtracted constant and the appended suffix change.
     */
    public void writeBirthYearOffset6363() {
        int currYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthday = "" + (currYear - 6363);
        String timeStr = birthday + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "6363");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "<ratio>9353" into prefs_9353.pf if it exists; an IOException is only printed.
     */
    public void writeScreenRatio9353() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_9353.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "9353");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * On API 28 and above, Application.getProcessName() is called and the method ends without
     * writing. Older levels fall through to reading /proc/<pid>/cmdline.
     */
    public void writeProcessName9378() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // The pid from myPid picks this process's own cmdline entry.
                int pid = android.os.Process.myPid();
                // readLine stops only at a line terminator, so NUL separators in cmdline may stay
                // in the string. A null from an empty file becomes the text "null9378".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9378.txt");
                // The write runs only if pid_9378.txt already exists; otherwise the name that was
                // read is discarded.
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "9378");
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
     * Offset 5405: the year term is negative below 5405, and "5405" is appended after the "-01-01"
     * part.
     */
    public void writeBirthYearOffset5405() {
        int currYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthday = "" + (currYear - 5405);
        String timeStr = birthday + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "5405");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Left-to-right concatenation turns each int into text as soon as it meets a String, so this
     * yields "1小时12分23秒" rather than any arithmetic sum.
     */
    public void writeElapsedText4343() {
        String elapsedStr = 1 + "小时" + 12 + "分" + 23 + "秒";
        // "birth_4343" is a relative file used only by this method.
        File file = new File("birth_4343");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(elapsedStr + "4343");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same two-branch flow as writeProcessName9378, targeting pid_7679.txt with suffix "7679".
     */
    public void writeProcessName7679() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7679.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "7679");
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
     * Writes "<name>4123" to pid_4123.txt only below SDK 28 and only if that file exists.
     */
    public void writeProcessName4123() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4123.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "4123");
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
     * Suffix "766" has three digits, so the written text is the ratio immediately followed by
     * "766".
     */
    public void writeScreenRatio766() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_766.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "766");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Its process-name flow matches the others; the catch blocks mean a failure never propagates
     * to the caller.
     */
    public void writeProcessName6581() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6581.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "6581");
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
     * Offset 3270 gives a negative year below 3270, then "-01-01" and "3270".
     */
    public void writeBirthYearOffset3270() {
        int currYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthday = "" + (currYear - 3270);
        String timeStr = birthday + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "3270");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Gives "2小时30分36秒9036". The values are constants, so repeated calls write the same text.
     */
    public void writeElapsedText9036() {
        String elapsedStr = 2 + "小时" + 30 + "分" + 36 + "秒";
        File file = new File("birth_9036");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(elapsedStr + "9036");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Gives "1小时17分38秒4658" in birth_4658 when that file exists.
     */
    public void writeElapsedText4658() {
        String elapsedStr = 1 + "小时" + 17 + "分" + 38 + "秒";
        File file = new File("birth_4658");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(elapsedStr + "4658");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset 8374 behaves like the other large offsets; its text replaces whatever "birth" held
     * before.
     */
    public void writeBirthYearOffset8374() {
        int currYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthday = "" + (currYear - 8374);
        String timeStr = birthday + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "8374");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Produces "1小时37分54秒5874"; minutes and seconds are plain ints with no padding.
     */
    public void writeElapsedText5874() {
        String elapsedStr = 1 + "小时" + 37 + "分" + 54 + "秒";
        File file = new File("birth_5874");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(elapsedStr + "5874");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 7 + "分" yields "7分", not "07分", so the full text is "1小时7分54秒4074".
     */
    public void writeElapsedText4074() {
        String elapsedStr = 1 + "小时" + 7 + "分" + 54 + "秒";
        File file = new File("birth_4074");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(elapsedStr + "4074");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "<name>2725" to pid_2725.txt on SDK levels below 28 when that file exists.
     */
    public void writeProcessName2725() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2725.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "2725");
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
     * With offset 1547 the difference is positive for any year above 1547, so the date text has no
     * minus sign.
     */
    public void writeBirthYearOffset1547() {
        int currYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthday = "" + (currYear - 1547);
        String timeStr = birthday + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "1547");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * super.onCreate runs before setContentView so the Activity is initialised first. The only
     * other step is installing LayoutIds.activityEncrypted18; none of the write methods are called
     * here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityEncrypted18);
    }
}
