/*
 * Each public method builds one line of text (a minutes-and-seconds label, a width-over-density
 * figure, the process command line or a shifted year), adds a fixed per-method number to the end,
 * and writes the result to a fixed file path. A method writes only when its target file already
 * exists. It opens the file in overwrite mode and never creates it. The methods share no fields
 * and nothing in the class calls them, so call order does not matter. The exception is the
 * writeBirthYear methods, which all target the relative file "birth", so the last one to run
 * decides its contents. I/O errors are printed and swallowed.
 */
package com.renvitor.shujian.feature.Args17;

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

public class Queue5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creation only inflates the layout; none of the write methods below runs here.
        setContentView(LayoutIds.activityQueue5);
    }

    /**
     * Once the first int meets a String, every later operand is appended as text. So 41 and 28
     * become "41分28秒" and are never added together. The file then receives "41分28秒2488".
     */
    public void writeElapsedTime1() {
        String elapsedTimeString = 41 + "分" + 28 + "秒";
        // A relative path, so it is resolved against the process's working directory rather than
        // any app-specific folder.
        File elapsedTimeFile = new File("birth_2488");
        // The write happens only if the file is already present. A missing file makes the method a
        // no-op, since nothing here creates it.
        if (elapsedTimeFile.exists()) {
            FileWriter writer = null;
            try {
                // Opening a FileWriter without the append flag truncates the existing file. The
                // following append() therefore starts from empty content rather than adding to the
                // old text.
                writer = new FileWriter(elapsedTimeFile);
                writer.append(elapsedTimeString + "2488");
                writer.close();
            }
            catch (IOException e) {
                // Any I/O failure is printed to standard error and the method still returns
                // normally, so callers get no signal.
                e.printStackTrace();
            }
        }
    }

    /**
     * Dividing the display width in pixels by the horizontal density gives the width in inches.
     * For example, 1080 pixels at 432 dpi is 2.5, written as "2.57348" because the float text and
     * the suffix are joined with no separator.
     */
    public void writeScreenWidthRatio1() {
        // Resources.getSystem() supplies system-wide resources, so these metrics describe the
        // default display rather than this activity's configuration.
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so this is float division. An xdpi of zero gives
        // Infinity (or NaN for 0/0) instead of throwing.
        float screenWidthRatio = metrics.widthPixels / metrics.xdpi;
        String fileName = "/sdcard/prefs_7348.pf";
        String content = screenWidthRatio + "7348";
        File prefFile = new File(fileName);
        if (prefFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(content);
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * From API 28 (P) on, this branch calls Application.getProcessName() and returns at once, so
     * no file is read or written. The /proc path below runs only on older releases.
     */
    public void writeProcessInfo1() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
            return;
        }
        // Before API 28 the process name is read from /proc
        try {
            // Failing to open cmdline throws a FileNotFoundException, which is an IOException, so
            // it lands in the outer catch and the write is skipped.
            BufferedReader reader = new BufferedReader(
                    new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
            // cmdline holds the arguments separated by NUL bytes and normally has no newline, so
            // readLine returns all of it in one string. An empty file yields null, and the
            // concatenation then produces "null5770".
            String cmdLine = reader.readLine();
            reader.close();
            String fileName = "/sdcard/pid_5770.txt";
            String content = cmdLine + "5770";
            File processInfoFile = new File(fileName);
            if (processInfoFile.exists()) {
                FileWriter writer = null;
                // The inner try keeps a write failure apart from a read failure; both end only in
                // a printed stack trace.
                try {
                    writer = new FileWriter(processInfoFile);
                    writer.append(content);
                    writer.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as writeProcessInfo1, differing only in the path pid_4270.txt and the
     * "4270" suffix.
     */
    public void writeProcessInfo2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
            return;
        }
        try {
            BufferedReader reader = new BufferedReader(
                    new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
            String cmdLine = reader.readLine();
            reader.close();
            String fileName = "/sdcard/pid_4270.txt";
            String content = cmdLine + "4270";
            File processInfoFile = new File(fileName);
            if (processInfoFile.exists()) {
                FileWriter writer = null;
                try {
                    writer = new FileWriter(processInfoFile);
                    writer.append(content);
                    writer.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Subtracts a fixed 2123 from the formatted current year. If the formatter produced "3000",
     * birthYear would be 877 and the file would receive "877-01-012123".
     */
    public void writeBirthYear1() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date date = new Date();
        // Integer.valueOf depends on the formatter emitting plain digits. A NumberFormatException
        // is not an IOException, so it would leave this method uncaught.
        int birthYear = Integer.valueOf(format.format(date)) - 2123;
        String birthStr = birthYear + "-01-01";
        // Every writeBirthYear method targets this same relative file, so each call truncates the
        // previous text and the last caller's text remains.
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthStr + "2123");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same version split and /proc read as the other process writers, ending in
     * pid_1446.txt with the "1446" suffix.
     */
    public void writeProcessInfo3() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
            return;
        }
        try {
            BufferedReader reader = new BufferedReader(
                    new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
            String cmdLine = reader.readLine();
            reader.close();
            String fileName = "/sdcard/pid_1446.txt";
            String content = cmdLine + "1446";
            File processInfoFile = new File(fileName);
            if (processInfoFile.exists()) {
                FileWriter writer = null;
                try {
                    writer = new FileWriter(processInfoFile);
                    writer.append(content);
                    writer.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any formatted year below 3567 makes the result negative. For example, 3000 gives -567 and
     * the text "-567-01-013567", with the minus sign kept by int-to-String conversion.
     */
    public void writeBirthYear2() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int birthYear = Integer.valueOf(format.format(date)) - 3567;
        String birthStr = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthStr + "3567");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes are not zero-padded, so a single digit stays one character and the file gets
     * "4分46秒286".
     */
    public void writeElapsedTime2() {
        String elapsedTimeString = 4 + "分" + 46 + "秒";
        File elapsedTimeFile = new File("birth_286");
        if (elapsedTimeFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(elapsedTimeFile);
                writer.append(elapsedTimeString + "286");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 658: a formatted year of 3000 would give 2342 and write "2342-01-01658".
     */
    public void writeBirthYear3() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int birthYear = Integer.valueOf(format.format(date)) - 658;
        String birthStr = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthStr + "658");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Repeats the width-in-inches calculation for prefs_6402.pf. For example, 720 pixels at 320
     * dpi gives 2.25 and the text "2.256402".
     */
    public void writeScreenWidthRatio2() {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float screenWidthRatio = metrics.widthPixels / metrics.xdpi;
        String fileName = "/sdcard/prefs_6402.pf";
        String content = screenWidthRatio + "6402";
        File prefFile = new File(fileName);
        if (prefFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(content);
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Puts an hours part ahead of minutes and seconds, producing "1小时53分23秒" and, after the
     * suffix, "1小时53分23秒6803".
     */
    public void writeElapsedTime3() {
        String elapsedTimeString = 1 + "小时" + 53 + "分" + 23 + "秒";
        File elapsedTimeFile = new File("birth_6803");
        if (elapsedTimeFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(elapsedTimeFile);
                writer.append(elapsedTimeString + "6803");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The seconds value 1 is written as one digit, so the text is "18分1秒1081" and the seconds
     * digit runs straight into the suffix.
     */
    public void writeElapsedTime4() {
        String elapsedTimeString = 18 + "分" + 1 + "秒";
        File elapsedTimeFile = new File("birth_1081");
        if (elapsedTimeFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(elapsedTimeFile);
                writer.append(elapsedTimeString + "1081");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "30分42秒1842" into birth_1842 only when that file exists; otherwise nothing happens.
     */
    public void writeElapsedTime5() {
        String elapsedTimeString = 30 + "分" + 42 + "秒";
        File elapsedTimeFile = new File("birth_1842");
        if (elapsedTimeFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(elapsedTimeFile);
                writer.append(elapsedTimeString + "1842");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Third copy of the ratio writer; only the file prefs_6837.pf and the "6837" suffix differ.
     */
    public void writeScreenWidthRatio3() {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float screenWidthRatio = metrics.widthPixels / metrics.xdpi;
        String fileName = "/sdcard/prefs_6837.pf";
        String content = screenWidthRatio + "6837";
        File prefFile = new File(fileName);
        if (prefFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(content);
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow again, sending the command line to pid_928.txt with a three-digit "928" suffix.
     */
    public void writeProcessInfo4() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
            return;
        }
        try {
            BufferedReader reader = new BufferedReader(
                    new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
            String cmdLine = reader.readLine();
            reader.close();
            String fileName = "/sdcard/pid_928.txt";
            String content = cmdLine + "928";
            File processInfoFile = new File(fileName);
            if (processInfoFile.exists()) {
                FileWriter writer = null;
                try {
                    writer = new FileWriter(processInfoFile);
                    writer.append(content);
                    writer.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Identical flow for pid_6715.txt. A null first line still produces text, "null6715".
     */
    public void writeProcessInfo5() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
            return;
        }
        try {
            BufferedReader reader = new BufferedReader(
                    new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
            String cmdLine = reader.readLine();
            reader.close();
            String fileName = "/sdcard/pid_6715.txt";
            String content = cmdLine + "6715";
            File processInfoFile = new File(fileName);
            if (processInfoFile.exists()) {
                FileWriter writer = null;
                try {
                    writer = new FileWriter(processInfoFile);
                    writer.append(content);
                    writer.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ratio writer for prefs_4072.pf. For example, 1440 pixels at 480 dpi gives 3.0, so the text
     * is "3.04072".
     */
    public void writeScreenWidthRatio4() {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float screenWidthRatio = metrics.widthPixels / metrics.xdpi;
        String fileName = "/sdcard/prefs_4072.pf";
        String content = screenWidthRatio + "4072";
        File prefFile = new File(fileName);
        if (prefFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(content);
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Last process writer in this class, targeting pid_1545.txt with the "1545" suffix; on API 28+
     * it returns before any file access.
     */
    public void writeProcessInfo6() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
            return;
        }
        try {
            BufferedReader reader = new BufferedReader(
                    new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
            String cmdLine = reader.readLine();
            reader.close();
            String fileName = "/sdcard/pid_1545.txt";
            String content = cmdLine + "1545";
            File processInfoFile = new File(fileName);
            if (processInfoFile.exists()) {
                FileWriter writer = null;
                try {
                    writer = new FileWriter(processInfoFile);
                    writer.append(content);
                    writer.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Offset 3174. Like writeBirthYear2, the result goes negative for years below the offset: 3000
     * yields "-174-01-013174".
     */
    public void writeBirthYear4() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int birthYear = Integer.valueOf(format.format(date)) - 3174;
        String birthStr = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthStr + "3174");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 2163: with a formatted year of 3000 the result is 837 and the text "837-01-012163".
     */
    public void writeBirthYear5() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int birthYear = Integer.valueOf(format.format(date)) - 2163;
        String birthStr = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthStr + "2163");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
