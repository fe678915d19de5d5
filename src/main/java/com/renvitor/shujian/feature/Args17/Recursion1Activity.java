/*
 * Each public method builds one text value (an hours-minutes-seconds label, a width-in-inches
 * figure, the process command line or a shifted year), appends its own fixed number, and
 * overwrites a fixed file with the result. Every method checks that its file exists first and does
 * nothing otherwise, so no file is ever created here. The methods keep no shared fields and are
 * never called within the class. However, all the writeBirthYear methods target the relative file
 * "birth", so each call replaces what the previous one left. Read and write errors are printed and
 * otherwise ignored.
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

public class Recursion1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is inflated; no write method is invoked here or anywhere else in this
        // class.
        setContentView(LayoutIds.activityRecursion1);
    }

    /**
     * On API 28 or later the method calls Application.getProcessName() and returns without
     * touching any file. Older releases read the command line from /proc and write it to
     * pid_6319.txt followed by "6319".
     */
    public void writeProcessInfo1() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
            return;
        }
        // Before API 28 the process name is read from /proc
        try {
            // A missing or unreadable cmdline raises an IOException here, caught by the outer
            // handler, so the output file is left untouched.
            BufferedReader reader = new BufferedReader(
                    new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
            // cmdline separates arguments with NUL bytes and usually lacks a newline, so readLine
            // returns the whole thing. An empty file gives null, which concatenates to "null6319".
            String cmdLine = reader.readLine();
            reader.close();
            String fileName = "/sdcard/pid_6319.txt";
            String content = cmdLine + "6319";
            File processInfoFile = new File(fileName);
            // The output file must already exist; otherwise the command line is read and then
            // discarded.
            if (processInfoFile.exists()) {
                FileWriter writer = null;
                try {
                    // FileWriter without the append flag truncates the file before the text is
                    // appended.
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
     * String concatenation turns the numbers into text, yielding "1小时57分30秒" and then
     * "1小时57分30秒7050" in the file.
     */
    public void writeElapsedTime1() {
        String elapsedTimeString = 1 + "小时" + 57 + "分" + 30 + "秒";
        // Relative path, resolved against the process's working directory.
        File elapsedTimeFile = new File("birth_7050");
        if (elapsedTimeFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(elapsedTimeFile);
                writer.append(elapsedTimeString + "7050");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedTime2() {
        // A zero minute count is kept as "0", so the text is "1小时0分31秒3631"; no part is dropped
        // when it is zero.
        String elapsedTimeString = 1 + "小时" + 0 + "分" + 31 + "秒";
        File elapsedTimeFile = new File("birth_3631");
        if (elapsedTimeFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(elapsedTimeFile);
                writer.append(elapsedTimeString + "3631");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resources.getSystem() returns system-wide resources, so the metrics are those of the default
     * display rather than this activity's. Width in pixels over horizontal dpi gives inches; for
     * example, 1080 at 432 dpi writes "2.51197".
     */
    public void writeScreenWidthRatio1() {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // int divided by float is float division, so a zero xdpi yields Infinity or NaN rather
        // than an exception.
        float screenWidthRatio = metrics.widthPixels / metrics.xdpi;
        String fileName = "/sdcard/prefs_1197.pf";
        String content = screenWidthRatio + "1197";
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

    public void writeElapsedTime3() {
        // The zero seconds are written literally, giving "56分0秒3360".
        String elapsedTimeString = 56 + "分" + 0 + "秒";
        File elapsedTimeFile = new File("birth_3360");
        if (elapsedTimeFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(elapsedTimeFile);
                writer.append(elapsedTimeString + "3360");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same version split and /proc read as writeProcessInfo1, writing to pid_8133.txt with the
     * "8133" suffix.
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
            String fileName = "/sdcard/pid_8133.txt";
            String content = cmdLine + "8133";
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

    public void writeElapsedTime4() {
        // Produces "2小时11分51秒7911" when birth_7911 exists.
        String elapsedTimeString = 2 + "小时" + 11 + "分" + 51 + "秒";
        File elapsedTimeFile = new File("birth_7911");
        if (elapsedTimeFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(elapsedTimeFile);
                writer.append(elapsedTimeString + "7911");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedTime5() {
        // Seconds are not zero-padded, so 5 stays one digit and the text is "2小时25分5秒8705".
        String elapsedTimeString = 2 + "小时" + 25 + "分" + 5 + "秒";
        File elapsedTimeFile = new File("birth_8705");
        if (elapsedTimeFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(elapsedTimeFile);
                writer.append(elapsedTimeString + "8705");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedTime6() {
        // Minutes-and-seconds form only, writing "46分39秒2799" to birth_2799.
        String elapsedTimeString = 46 + "分" + 39 + "秒";
        File elapsedTimeFile = new File("birth_2799");
        if (elapsedTimeFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(elapsedTimeFile);
                writer.append(elapsedTimeString + "2799");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process writer for pid_9978.txt; failures at either the read or the write stage end in a
     * printed stack trace.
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
            String fileName = "/sdcard/pid_9978.txt";
            String content = cmdLine + "9978";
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
     * Any formatted year below 8079 makes the result negative. For example, 3000 gives -5079 and
     * the text "-5079-01-018079".
     */
    public void writeBirthYear1() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date date = new Date();
        // Integer.valueOf needs the formatter to emit plain digits; a NumberFormatException is not
        // caught by the IOException handler and would propagate.
        int birthYear = Integer.valueOf(format.format(date)) - 8079;
        String birthStr = birthYear + "-01-01";
        // This relative file is shared by every writeBirthYear method, so the last call decides
        // its contents.
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter writer = null;
            try {
                // Truncates the existing file before appending, so earlier text in "birth" is
                // lost.
                writer = new FileWriter(birthFile);
                writer.append(birthStr + "8079");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 7436: a formatted year of 3000 gives -4436 and "-4436-01-017436".
     */
    public void writeBirthYear2() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int birthYear = Integer.valueOf(format.format(date)) - 7436;
        String birthStr = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthStr + "7436");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 1629: 3000 would give 1371, written as "1371-01-011629".
     */
    public void writeBirthYear3() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int birthYear = Integer.valueOf(format.format(date)) - 1629;
        String birthStr = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthStr + "1629");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 444: 3000 would give 2556 and the text "2556-01-01444".
     */
    public void writeBirthYear4() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int birthYear = Integer.valueOf(format.format(date)) - 444;
        String birthStr = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthStr + "444");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 6040: 3000 would give -3040, written as "-3040-01-016040".
     */
    public void writeBirthYear5() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int birthYear = Integer.valueOf(format.format(date)) - 6040;
        String birthStr = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthStr + "6040");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Second ratio writer, for prefs_6135.pf. For example, 720 pixels at 320 dpi is 2.25, giving
     * "2.256135".
     */
    public void writeScreenWidthRatio2() {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float screenWidthRatio = metrics.widthPixels / metrics.xdpi;
        String fileName = "/sdcard/prefs_6135.pf";
        String content = screenWidthRatio + "6135";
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
     * Process writer for pid_6566.txt; on API 28+ it returns before reading /proc.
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
            String fileName = "/sdcard/pid_6566.txt";
            String content = cmdLine + "6566";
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
     * Offset 9948: a formatted year of 3000 gives -6948 and "-6948-01-019948".
     */
    public void writeBirthYear6() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int birthYear = Integer.valueOf(format.format(date)) - 9948;
        String birthStr = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthStr + "9948");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 4832: a formatted year of 3000 gives -1832 and "-1832-01-014832".
     */
    public void writeBirthYear7() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int birthYear = Integer.valueOf(format.format(date)) - 4832;
        String birthStr = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthStr + "4832");
                writer.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Last ratio writer, for prefs_8154.pf. For example, 1200 pixels at 400 dpi is 3.0, so the
     * text is "3.08154".
     */
    public void writeScreenWidthRatio3() {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float screenWidthRatio = metrics.widthPixels / metrics.xdpi;
        String fileName = "/sdcard/prefs_8154.pf";
        String content = screenWidthRatio + "8154";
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
}
