/*
 * Inflates one layout on creation and otherwise offers independent public methods with no shared
 * fields. Each method derives a string and writes it with a numeric suffix, but only to a file
 * that already exists. The string is either a fixed hours/minutes/seconds text, the formatted year
 * minus a constant plus "-01-01", the screen width in inches from system display metrics, or this
 * process's /proc cmdline on SDKs below 28. All year-offset methods open the same relative file
 * "birth" and truncate it, so the last one called determines its content. Errors are never
 * returned and only reach printStackTrace.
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

public class Script10Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the base Activity's setup completes before this layout
        // resource is set as the content view.
        setContentView(LayoutIds.activity_script10);
    }

    /**
     * Writes the current year minus 5605, followed by "-01-01" and then "5605", into the relative
     * file birth if it exists.
     */
    public void writeBirthYearOffset5605() {
        // The year text comes from the default locale and time zone and is parsed back to an int
        // by Integer.valueOf.
        String oldYear = new SimpleDateFormat("yyyy").format(new Date());
        // A NumberFormatException here is not caught, since the only catch is for IOException.
        int year = Integer.valueOf(oldYear);
        // Years below 5605 make the difference negative, so the written string starts with a minus
        // sign.
        String value = "" + (year - 5605);
        value = value + "-01-01";
        // A relative path, resolved against the process working directory rather than an
        // app-specific directory.
        File file = new File("birth");
        // FileWriter creates missing files, so this check is what keeps the method from creating
        // birth.
        if (file.exists()) {
            try {
                // Opening with FileWriter(File) truncates existing contents, and append then
                // writes after this writer's own output.
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "5605");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same year-offset pattern with constant 2750, sharing the birth file with every other offset
     * method in both classes.
     */
    public void writeBirthYearOffset2750() {
        String oldYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(oldYear);
        String value = "" + (year - 2750);
        value = value + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "2750");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时38分46秒9526" to birth_9526 when that file exists.
     */
    public void writeBirthDuration9526() {
        // The leading String operand turns every + into text concatenation, so the numbers appear
        // as digits between the unit characters.
        String value = "" + 2 + "小时" + 38 + "分" + 46 + "秒";
        File file = new File("birth_9526");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "9526");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the screen width in inches plus "4852" to /sdcard/prefs_4852.pf if that file exists.
     */
    public void writeDisplayMetrics4852() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // int divided by float gives a float. For example, 1440 px at 480 dpi yields 3.0, written
        // as "3.04852" because Float's text form keeps the ".0".
        float inch = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_4852.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(inch + "4852");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28+ only calls Application.getProcessName() and writes nothing. Below that, it writes
     * the first line of /proc/<pid>/cmdline plus "9931" to /sdcard/pid_9931.txt if that file
     * exists.
     */
    public void writeProcessCmdline9931() {
        // Application.getProcessName() is only available from API 28, hence the version gate. Its
        // result is not stored.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // cmdline arguments are NUL-separated, not newline-separated, so readLine returns
                // all of them in one string.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns null for an empty cmdline, which concatenation renders as
                // "null9931".
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9931.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "9931");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // The outer catch covers failures opening or reading /proc. Write errors are
                // caught by the inner handler.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时15分18秒4518" to birth_4518.
     */
    public void writeBirthDuration4518() {
        String value = "" + 1 + "小时" + 15 + "分" + 18 + "秒";
        File file = new File("birth_4518");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "4518");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line variant for /sdcard/pid_7016.txt with suffix "7016".
     */
    public void writeProcessCmdline7016() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7016.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "7016");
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
     * Writes "1小时40分5秒6005" to birth_6005. Single-digit values get no padding, so seconds appear
     * as "5".
     */
    public void writeBirthDuration6005() {
        String value = "" + 1 + "小时" + 40 + "分" + 5 + "秒";
        File file = new File("birth_6005");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "6005");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display-width variant for /sdcard/prefs_7564.pf. For example, 720 px at 320 dpi gives 2.25
     * and the text "2.257564".
     */
    public void writeDisplayMetrics7564() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float inch = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_7564.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(inch + "7564");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display-width variant for /sdcard/prefs_9823.pf. A zero xdpi would yield Infinity or NaN
     * rather than throwing.
     */
    public void writeDisplayMetrics9823() {
        // Resources.getSystem() supplies system-level metrics, independent of this activity's own
        // Resources.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float inch = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_9823.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(inch + "9823");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year offset 8338 into the shared birth file. Any year below 8338 gives a negative prefix.
     */
    public void writeBirthYearOffset8338() {
        String oldYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(oldYear);
        String value = "" + (year - 8338);
        value = value + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "8338");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year offset 6573. Calling it after another offset method overwrites that method's text,
     * because the file is truncated on open.
     */
    public void writeBirthYearOffset6573() {
        String oldYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(oldYear);
        String value = "" + (year - 6573);
        value = value + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "6573");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year offset 5683 with the same "-01-01" and suffix layout.
     */
    public void writeBirthYearOffset5683() {
        String oldYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(oldYear);
        String value = "" + (year - 5683);
        value = value + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "5683");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display-width variant for /sdcard/prefs_7192.pf with suffix "7192".
     */
    public void writeDisplayMetrics7192() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float inch = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_7192.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(inch + "7192");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line variant for /sdcard/pid_7280.txt. It does nothing on API 28 and above.
     */
    public void writeProcessCmdline7280() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7280.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "7280");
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
     * Command-line variant for /sdcard/pid_6712.txt with suffix "6712".
     */
    public void writeProcessCmdline6712() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6712.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "6712");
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
     * Year offset 9098. The result is negative for every year below 9098.
     */
    public void writeBirthYearOffset9098() {
        String oldYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(oldYear);
        String value = "" + (year - 9098);
        value = value + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "9098");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year offset 5982, following the same path: format, parse, subtract, append "-01-01", then
     * write only if birth exists.
     */
    public void writeBirthYearOffset5982() {
        String oldYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(oldYear);
        String value = "" + (year - 5982);
        value = value + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "5982");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时42分28秒9748" to birth_9748.
     */
    public void writeBirthDuration9748() {
        String value = "" + 2 + "小时" + 42 + "分" + 28 + "秒";
        File file = new File("birth_9748");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "9748");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display-width variant for /sdcard/prefs_9512.pf. The width float is followed directly by
     * "9512" with no separator.
     */
    public void writeDisplayMetrics9512() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float inch = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_9512.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(inch + "9512");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
