/*
 * An Activity whose onCreate only attaches its layout, plus stand-alone write methods that each
 * format one value and write it, with a numeric suffix, to a fixed path that must already exist.
 * The values are a year-offset date string, the physical screen width in inches, a fixed
 * hours/minutes/seconds or minutes/seconds text, or, before API 28, the process command line from
 * /proc. No state is shared and no method calls another, so call order has no effect beyond
 * several methods truncating the same "birth" file. Exceptions from file access are printed and
 * swallowed.
 */
package com.renvitor.shujian.feature.Abs4;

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
 * The class has no fields, so every call recomputes its value from scratch.
 */
public class Object18Activity extends Activity {


    /**
     * The layout from LayoutIds is set after super.onCreate; none of the write methods run during
     * creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_object18);
    }








    /**
     * Builds (year value − 2854) + "-01-01", then appends "2854"; with this offset the year part
     * is negative whenever the year value is below 2854.
     */
    public void writeBirthYearNote() {
        // "yyyy" is the calendar-year field in SimpleDateFormat, formatted with the default locale
        // and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String stampDate = format.format(new Date());

        Integer timeStamp = Integer.valueOf(stampDate);
        String DateString = "" + (timeStamp - 2854);

        // "01" and "-01" are fixed, so the month and day are always January 1st.
        String lastResult = DateString + "-" + "01" + "-01";

        // Relative "birth" path; the exists() check ensures the method never creates it.
        File file = new File("birth");
        if (file.exists()) {
            try {
                // Opening without append mode truncates the file before this text is added.
                FileWriter writer = new FileWriter(file);
                writer.append(lastResult + "2854");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * On API 28 and above the method stops after getProcessName() and writes nothing; older
     * releases copy /proc/<pid>/cmdline into pid_7731.txt.
     */
    public void writeProfileCmdlineFile() {
        // Android 9 (API 28) and newer expose the process name directly
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();


        } else {
            try {
                int Pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + Pid + "/cmdline"));
                // readLine returns the whole NUL-separated argument list, because cmdline has no
                // newline, or null for an empty file, which is written as "null7731".
                String cmdline = reader.readLine();
                reader.close();


                File file = new File("/sdcard/pid_7731.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(cmdline + "7731");
                        writer.close();


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            } catch (IOException e) {
                // A FileNotFoundException for the /proc entry is an IOException and lands here.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the literal "1小时59分16秒" (hour, minute and second units) followed by "7156".
     */
    public void writeUptimeLogEntry() {

        String formatStamp = "" + 1 + "小时" + 59 + "分" + 16 + "秒" ;

        File file = new File("birth_7156");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(formatStamp + "7156");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    public void writeProfileDensity() {

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Screen width in inches, widthPixels / xdpi from system metrics: 720 px at 320 dpi gives
        // 2.25, which is written as "2.251442".
        float result = (((float) metrics.widthPixels) / metrics.xdpi);

        File file = new File("/sdcard/prefs_1442.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(result + "1442");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Offset 2219; the resulting "Y-01-01" string gets the suffix "2219".
     */
    public void writeBirthYearTrace() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String stampDate = format.format(new Date());

        Integer timeStamp = Integer.valueOf(stampDate);
        String DateString = "" + (timeStamp - 2219);

        String lastResult = DateString + "-" + "01" + "-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(lastResult + "2219");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Fixed text "1小时12分16秒" with suffix 4336; no clock is read.
     */
    public void writeUptimeCounter() {

        String formatStamp = "" + 1 + "小时" + 12 + "分" + 16 + "秒" ;

        File file = new File("birth_4336");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(formatStamp + "4336");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Same version split as writeProfileCmdlineFile, targeting pid_4590.txt.
     */
    public void writeProfileCmdlineInfo() {
        // Android 9 (API 28) and newer expose the process name directly
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();


        } else {
            try {
                int Pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + Pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();


                File file = new File("/sdcard/pid_4590.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(cmdline + "4590");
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
     * Same width computation, stored in prefs_8079.pf when that file exists.
     */
    public void writeProfileDisplayPrefs() {

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float result = (((float) metrics.widthPixels) / metrics.xdpi);

        File file = new File("/sdcard/prefs_8079.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(result + "8079");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Literal duration "1小时19分37秒" with the target birth_4777.
     */
    public void writeUptimeNote() {

        String formatStamp = "" + 1 + "小时" + 19 + "分" + 37 + "秒" ;

        File file = new File("birth_4777");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(formatStamp + "4777");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Offset 9241 makes the year part negative for smaller year values; a value of 1000 gives
     * "-8241-01-019241".
     */
    public void writeBirthDateNote() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String stampDate = format.format(new Date());

        Integer timeStamp = Integer.valueOf(stampDate);
        String DateString = "" + (timeStamp - 9241);

        String lastResult = DateString + "-" + "01" + "-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(lastResult + "9241");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Literal "1小时59分48秒" with suffix 7188.
     */
    public void writeUptimeStamp() {

        String formatStamp = "" + 1 + "小时" + 59 + "分" + 48 + "秒" ;

        File file = new File("birth_7188");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(formatStamp + "7188");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Literal "2小时42分44秒" with suffix 9764.
     */
    public void writeUptimeLogEntry1() {

        String formatStamp = "" + 2 + "小时" + 42 + "分" + 44 + "秒" ;

        File file = new File("birth_9764");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(formatStamp + "9764");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Literal "1小时10分54秒" with suffix 4254.
     */
    public void writeUptimeRecord() {

        String formatStamp = "" + 1 + "小时" + 10 + "分" + 54 + "秒" ;

        File file = new File("birth_4254");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(formatStamp + "4254");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Offset 9169, written into the shared "birth" file.
     */
    public void writeBirthYearLogEntry() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String stampDate = format.format(new Date());

        Integer timeStamp = Integer.valueOf(stampDate);
        String DateString = "" + (timeStamp - 9169);

        String lastResult = DateString + "-" + "01" + "-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(lastResult + "9169");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Unlike the other duration writers, this one has no hour part, so it writes "13分16秒796".
     */
    public void writeMinuteSpanFile() {

        String formatStamp = "" + 13 + "分" + 16 + "秒" ;

        File file = new File("birth_796");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(formatStamp + "796");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * pid_3743.txt receives the command line only on releases below API 28.
     */
    public void writeProfilePidFile() {
        // Android 9 (API 28) and newer expose the process name directly
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();


        } else {
            try {
                int Pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + Pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();


                File file = new File("/sdcard/pid_3743.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(cmdline + "3743");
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
     * Literal "1小时31分45秒" with suffix 5505.
     */
    public void writeUptimeMarker() {

        String formatStamp = "" + 1 + "小时" + 31 + "分" + 45 + "秒" ;

        File file = new File("birth_5505");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(formatStamp + "5505");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * The command line is copied into pid_1103.txt when that file exists.
     */
    public void writeProfileProcessFile() {
        // Android 9 (API 28) and newer expose the process name directly
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();


        } else {
            try {
                int Pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + Pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();


                File file = new File("/sdcard/pid_1103.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(cmdline + "1103");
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
     * Produces "1小时14分8秒": the 8 is not zero-padded, because the ints are concatenated as plain
     * numbers.
     */
    public void writeUptimeTrace() {

        String formatStamp = "" + 1 + "小时" + 14 + "分" + 8 + "秒" ;

        File file = new File("birth_4448");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(formatStamp + "4448");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * pid_2218.txt is the target here, and both catch blocks only print the stack trace and return
     * normally.
     */
    public void writeProfileInfoFile() {
        // Android 9 (API 28) and newer expose the process name directly
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();


        } else {
            try {
                int Pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + Pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();


                File file = new File("/sdcard/pid_2218.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(cmdline + "2218");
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
}
