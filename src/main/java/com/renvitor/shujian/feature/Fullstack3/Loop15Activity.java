/*
 * Gathers small pieces of device and process data, pairs each with a fixed numeric tag, and writes
 * the result into a file whose name carries that same tag, but only when the file already exists.
 * Screen methods take the display width in inches from the system DisplayMetrics. Uptime methods
 * build fixed hour, minute and second text, birth methods subtract the tag from the current year,
 * and process methods read this pid's kernel command line. The methods share no fields and none
 * calls another, so they can run in any order. Every I/O failure only prints a stack trace and
 * never reaches the caller.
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
 * Activity whose only lifecycle work is inflating its layout; onCreate calls none of the public
 * write methods, so they run only when other code invokes them.
 */
public class Loop15Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id comes from LayoutIds, and none of the methods below reads or changes a
        // view from this layout.
        setContentView(LayoutIds.activityLoop15);
    }

    public void writeScreenRatio() {
        // Resources.getSystem() returns system-wide metrics, so the value does not depend on this
        // activity's own configuration.
        DisplayMetrics displayMetrics=  Resources.getSystem().getDisplayMetrics();
        // An int divided by the float xdpi stays a float with no truncation; 1080 pixels at 400
        // dpi gives 2.7, which is the physical width in inches even though the variable is named
        // for height.
        float screenHeightPx = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_" + 8746 + ".pf");
        // The exists() check means a missing file is never created; when the file does exist,
        // FileWriter without an append flag truncates it first, so only this one value is left in
        // it.
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                // Concatenation puts the tag directly after the float text with no separator, so
                // 2.7 becomes "2.78746", and a reader must know the tag's length to split the two
                // apart.
                writer.append(screenHeightPx + "8746");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenAspect() {
        DisplayMetrics displayMetrics=  Resources.getSystem().getDisplayMetrics();
        float screenHeightPx = displayMetrics.widthPixels / displayMetrics.xdpi;
        // Tag 9638 appears both in the file name and at the end of the written value, which ties
        // the content to its file.
        File file = new File("/sdcard/prefs_" + 9638 + ".pf");
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                writer.append(screenHeightPx + "9638");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenScale() {
        DisplayMetrics displayMetrics=  Resources.getSystem().getDisplayMetrics();
        float screenHeightPx = displayMetrics.widthPixels / displayMetrics.xdpi;
        // The steps match the method above; only tag 1799 differs, so 2.7 inches would be written
        // as "2.71799".
        File file = new File("/sdcard/prefs_" + 1799 + ".pf");
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                writer.append(screenHeightPx + "1799");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The duration comes from constants, not from any clock, so every call writes exactly the same
     * text.
     */
    public void writeUptimeStamp() {
        StringBuilder sbr = new StringBuilder();


        int hour = 2;
        // Each number is followed by its Chinese unit (hour here, then minute and second below),
        // which gives "2小时26分33秒" once all three are appended.
        sbr.append(hour + "小时");
        int min = 26;
        sbr.append(min + "分");

        // Despite the ms prefix, this value is appended as a count of seconds.
        long ms1 = 33;
        sbr.append(ms1 + "秒");

        String postfix = 8793 + "";
        // This is a relative path, resolved against the process working directory, unlike the
        // absolute /sdcard paths used by the screen and process methods.
        File file = new File("birth_" + postfix);
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                // Writes "2小时26分33秒8793", with the tag placed straight after the seconds unit.
                writer.append(sbr.toString() + postfix);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeUptimeMark() {
        StringBuilder sbr = new StringBuilder();


        int hour = 2;
        sbr.append(hour + "小时");
        int min = 41;
        sbr.append(min + "分");

        long ms1 = 35;
        sbr.append(ms1 + "秒");

        String postfix = 9695 + "";
        // Tag 9695 selects the file birth_9695, and the written text ends in "35秒9695".
        File file = new File("birth_" + postfix);
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                writer.append(sbr.toString() + postfix);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessCmdline() {
        //get current pid
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the launch arguments separated by NUL bytes; readLine
                // stops only at a line break or end of file, so those NUL bytes stay inside the
                // returned string.
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns null for an empty file, and the concatenation below would then
                // write "null1237".
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                File pidFile = new File("/sdcard/pid_" + 1237 + ".txt");
                if (pidFile.exists()) {
                    try {
                        //write
                        FileWriter writer = new FileWriter(pidFile);
                        // Concatenation runs left to right starting from a String, so 1237 is
                        // appended as digits and never added as a number.
                        writer.append(line + 1237 + "");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // The outer catch covers a missing or unreadable cmdline file; in that case the
                // pid file is never opened.
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeNote() {
        StringBuilder sbr = new StringBuilder();


        int hour = 2;
        sbr.append(hour + "小时");
        int min = 42;
        sbr.append(min + "分");

        long ms1 = 30;
        sbr.append(ms1 + "秒");

        String postfix = 9750 + "";
        File file = new File("birth_" + postfix);
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                // The content becomes "2小时42分30秒9750", written into birth_9750.
                writer.append(sbr.toString() + postfix);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessName() {
        //get current pid
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                // The flow is the same as in writeProcessCmdline; only tag 5024 differs, in both
                // the file name and the suffix.
                File pidFile = new File("/sdcard/pid_" + 5024 + ".txt");
                if (pidFile.exists()) {
                    try {
                        //write
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(line + 5024 + "");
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
    public void writeUptimeLog() {
        StringBuilder sbr = new StringBuilder();


        // There is no hour part here, so the text starts with the minutes and "42分29秒2549" is what
        // gets written.
        int min = 42;
        sbr.append(min + "分");

        long ms1 = 29;
        sbr.append(ms1 + "秒");

        String postfix = 2549 + "";
        File file = new File("birth_" + postfix);
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                writer.append(sbr.toString() + postfix);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayRatio() {
        DisplayMetrics displayMetrics=  Resources.getSystem().getDisplayMetrics();
        float screenHeightPx = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_" + 2945 + ".pf");
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                // Tag 2945 follows the inches value directly, so 2.7 becomes "2.72945".
                writer.append(screenHeightPx + "2945");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYear() {
        // The year is formatted with pattern yyyy and parsed back to an int; a
        // NumberFormatException from Integer.valueOf is not caught here, unlike the IOException
        // below.
        int curYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Subtracting 6786 from a four-digit year leaves a negative number, so the year text
        // begins with a minus sign.
        String targetYearStr = (curYear - 6786) + "";

        // The month and day are always January 1; only the year part changes from method to
        // method.
        String birthDateStr = targetYearStr + "-01-01";
        // All birth-year methods share the single relative file named birth, and FileWriter
        // truncates it, so each call replaces what an earlier one wrote.
        File file = new File("birth");
        if (file.exists()) {
            try {
                //write stamp
                FileWriter writer = new FileWriter(file);
                // The tag follows the day digits directly, so "-01-01" ends up as "-01-016786".
                writer.append(birthDateStr + 6786 + "");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthDate() {
        int curYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Offset 2749 is subtracted here and then appended after the date, again into the shared
        // birth file.
        String targetYearStr = (curYear - 2749) + "";

        String birthDateStr = targetYearStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                //write stamp
                FileWriter writer = new FileWriter(file);
                writer.append(birthDateStr + 2749 + "");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeProcessInfo() {
        //get current pid
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                // Tag 4006 names the pid file and is appended after the cmdline text; the other
                // steps match the process methods above.
                File pidFile = new File("/sdcard/pid_" + 4006 + ".txt");
                if (pidFile.exists()) {
                    try {
                        //write
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(line + 4006 + "");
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
    public void writeBirthYearCode() {
        int curYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Offset 6047 serves as both the amount subtracted from the year and the suffix written
        // after "-01-01".
        String targetYearStr = (curYear - 6047) + "";

        String birthDateStr = targetYearStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                //write stamp
                FileWriter writer = new FileWriter(file);
                writer.append(birthDateStr + 6047 + "");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeUptimeEntry() {
        StringBuilder sbr = new StringBuilder();


        int hour = 1;
        sbr.append(hour + "小时");
        int min = 9;
        sbr.append(min + "分");

        long ms1 = 17;
        sbr.append(ms1 + "秒");

        String postfix = 4157 + "";
        File file = new File("birth_" + postfix);
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                // Writes "1小时9分17秒4157"; the numbers are not zero-padded, so single-digit minutes
                // stay one character wide.
                writer.append(sbr.toString() + postfix);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayScale() {
        DisplayMetrics displayMetrics=  Resources.getSystem().getDisplayMetrics();
        float screenHeightPx = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_" + 8833 + ".pf");
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                // Tag 8833 is both the file-name suffix and the text appended after the inches
                // value.
                writer.append(screenHeightPx + "8833");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeProcessTrace() {
        //get current pid
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                // Tag 8107 is used for the pid file and the suffix, and the pre-28 read path is
                // unchanged.
                File pidFile = new File("/sdcard/pid_" + 8107 + ".txt");
                if (pidFile.exists()) {
                    try {
                        //write
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(line + 8107 + "");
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
    public void writeElapsedMinutes() {
        StringBuilder sbr = new StringBuilder();



        // Only minutes and seconds appear, giving "7分40秒460"; the three-digit tag also makes the
        // file name birth_460.
        int min = 7;
        sbr.append(min + "分");

        long ms1 = 40;
        sbr.append(ms1 + "秒");

        String postfix = 460 + "";
        File file = new File("birth_" + postfix);
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                writer.append(sbr.toString() + postfix);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeUptimeRecord() {
        StringBuilder sbr = new StringBuilder();


        int hour = 1;
        sbr.append(hour + "小时");
        int min = 30;
        sbr.append(min + "分");

        long ms1 = 3;
        sbr.append(ms1 + "秒");

        String postfix = 5403 + "";
        File file = new File("birth_" + postfix);
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                // The content is "1小时30分3秒5403", written only if birth_5403 already exists.
                writer.append(sbr.toString() + postfix);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYearSeal() {
        int curYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String targetYearStr = (curYear - 3393) + "";

        String birthDateStr = targetYearStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                //write stamp
                FileWriter writer = new FileWriter(file);
                // This writes into the same birth file as the other birth-year methods, so
                // whichever one runs last decides the file's content.
                writer.append(birthDateStr + 3393 + "");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
