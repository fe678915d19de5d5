/*
 * Sets up one layout on creation and otherwise offers public methods that share no fields and each
 * handle one small write. Each method builds a short string from one of four sources: a fixed
 * hours/minutes/seconds text, the formatted current year minus a constant followed by "-01-01",
 * the system display width in inches, or this process's /proc command line on SDKs below 28. It
 * writes that string plus a numeric suffix only when the target file already exists. All
 * year-offset methods target the same relative file "birth", so its content depends on which of
 * them ran last. Failures are only printed as stack traces.
 */
package com.renvitor.shujian.feature.New119;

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

public class Schema6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the base Activity finishes its own setup before the view
        // hierarchy is installed.
        setContentView(LayoutIds.activity_schema6);
    }

    /**
     * Builds "3分8秒" and, only if the relative file birth_188 exists, gives "3分8秒188" to a new
     * writer. A missing file means nothing happens.
     */
    public void writeBirthDuration188() {
        // The expression starts with a String, so every + appends text: 3 and 8 become "3分8秒"
        // rather than being summed.
        String value = "" + 3 + "分" + 8 + "秒";
        // A relative path resolves against the process working directory, not any app-specific
        // folder.
        File file = new File("birth_188");
        // The exists check is what stops file creation, since FileWriter would otherwise create a
        // missing file.
        if (file.exists()) {
            try {
                // FileWriter(File) opens without append mode, so existing contents are truncated
                // first. append then only adds after what this writer itself has written.
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "188");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the physical screen width in inches from system-wide metrics. It writes that width
     * followed by "5991" to /sdcard/prefs_5991.pf when that file exists.
     */
    public void writeDisplayMetrics5991() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so this is float division. For example, 1080 px
        // at 400 dpi gives 2.7, and with no separator the text becomes "2.75991".
        float inch = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_5991.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(inch + "5991");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as the 5991 variant with a different file and suffix. For example, 720 px
     * at 320 dpi yields 2.25, so "2.251051" is written.
     */
    public void writeDisplayMetrics1051() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float inch = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_1051.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(inch + "1051");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On SDK 28 and above it only queries Application.getProcessName() and writes nothing. On
     * older versions it reads the first line of this process's cmdline and writes it plus "3679"
     * to /sdcard/pid_3679.txt if that file exists.
     */
    public void writeProcessCmdline3679() {
        if (Build.VERSION.SDK_INT >= 28) {
            // Application.getProcessName() exists only from API 28, which is why the version check
            // guards it. Its return value is not stored.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline separates arguments with NUL bytes, not newlines, so
                // readLine returns the whole command line, NULs included, as one string.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // An empty cmdline makes readLine return null, and concatenation then writes
                // "null3679".
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3679.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "3679");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer catch handles a missing /proc entry or a read error. The inner one
                // only covers opening or writing the target file.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as the 3679 variant, targeting /sdcard/pid_1750.txt with suffix "1750". Nothing
     * happens on API 28+.
     */
    public void writeProcessCmdline1750() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1750.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "1750");
                        fileWriter.close();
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
     * Writes "1小时4分56秒3896" to birth_3896 if it exists. The hour part makes this longer than the
     * minutes-only variants.
     */
    public void writeBirthDuration3896() {
        String value = "" + 1 + "小时" + 4 + "分" + 56 + "秒";
        File file = new File("birth_3896");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "3896");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a year-based string to the shared relative file birth. The string is the current
     * formatted year minus 9572, then "-01-01", then the suffix "9572".
     */
    public void writeBirthYearOffset9572() {
        // Formats the current Date with the default locale and time zone. The result is then
        // parsed back to an int.
        String oldYear = new SimpleDateFormat("yyyy").format(new Date());
        // Only IOException is caught in this method, so a NumberFormatException from parsing would
        // propagate to the caller.
        int year = Integer.valueOf(oldYear);
        // For every year below 9572 the difference is negative, so the text then starts with a
        // minus sign.
        String value = "" + (year - 9572);
        value = value + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "9572");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时26分4秒5164" to birth_5164 when that file exists.
     */
    public void writeBirthDuration5164() {
        String value = "" + 1 + "小时" + 26 + "分" + 4 + "秒";
        File file = new File("birth_5164");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "5164");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same year-offset pattern with 5878. It shares the file birth with the other offset methods,
     * so each call replaces what an earlier one left.
     */
    public void writeBirthYearOffset5878() {
        String oldYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(oldYear);
        String value = "" + (year - 5878);
        value = value + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "5878");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes-and-seconds variant: writes "51分53秒3113" to birth_3113.
     */
    public void writeBirthDuration3113() {
        String value = "" + 51 + "分" + 53 + "秒";
        File file = new File("birth_3113");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "3113");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "17分24秒1044" to birth_1044, only when the file is already present.
     */
    public void writeBirthDuration1044() {
        String value = "" + 17 + "分" + 24 + "秒";
        File file = new File("birth_1044");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "1044");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时28分18秒8898" to birth_8898.
     */
    public void writeBirthDuration8898() {
        String value = "" + 2 + "小时" + 28 + "分" + 18 + "秒";
        File file = new File("birth_8898");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "8898");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时15分24秒4524" to birth_4524.
     */
    public void writeBirthDuration4524() {
        String value = "" + 1 + "小时" + 15 + "分" + 24 + "秒";
        File file = new File("birth_4524");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "4524");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line variant writing to /sdcard/pid_775.txt. On API 28+ nothing is read or written.
     */
    public void writeProcessCmdline775() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_775.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "775");
                        fileWriter.close();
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
     * Year offset 1079. For any four-digit year at or above 1079 the difference is non-negative,
     * so unlike the larger offsets the text has no leading minus.
     */
    public void writeBirthYearOffset1079() {
        String oldYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(oldYear);
        String value = "" + (year - 1079);
        value = value + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "1079");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 1015 into the same birth file. Two calls in a row leave only the second call's text,
     * because each open truncates.
     */
    public void writeBirthYearOffset1015() {
        String oldYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(oldYear);
        String value = "" + (year - 1015);
        value = value + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "1015");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 2832, with the same shared file and truncation behaviour as the other year-offset
     * methods.
     */
    public void writeBirthYearOffset2832() {
        String oldYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(oldYear);
        String value = "" + (year - 2832);
        value = value + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "2832");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display-width variant for /sdcard/prefs_8520.pf. A zero xdpi would give Infinity or NaN,
     * since float division does not throw.
     */
    public void writeDisplayMetrics8520() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float inch = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_8520.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(inch + "8520");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line variant for /sdcard/pid_8219.txt with suffix "8219".
     */
    public void writeProcessCmdline8219() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8219.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "8219");
                        fileWriter.close();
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
     * Writes "1小时34分48秒5688" to birth_5688, the last of this class's fixed-duration writers.
     */
    public void writeBirthDuration5688() {
        String value = "" + 1 + "小时" + 34 + "分" + 48 + "秒";
        File file = new File("birth_5688");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "5688");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
