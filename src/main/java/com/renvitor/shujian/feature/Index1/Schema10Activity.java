/*
 * Defines an Activity whose onCreate only sets a layout, plus many public write methods that
 * onCreate never calls. Each write method builds a string from fixed numbers, the screen metrics,
 * the current year or the process command line, appends a numeric tag of its own, and writes it to
 * a hard-coded path only when that file already exists. The methods share no fields and need no
 * call order, though several open the same relative file birth. Every IOException is printed and
 * swallowed, so callers never learn whether a write happened.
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

/**
 * Holds no fields, so each method works only on its own locals and the file system, and none of
 * them affects the layout onCreate shows.
 */
public class Schema10Activity extends Activity {

    /**
     * Formats a fixed duration with the hour, minute and second markers 小时, 分 and 秒 and tags it
     * with 8697; with 2, 24 and 57 the text is 2小时24分57秒8697.
     */
    public void writeDurationRecordAlpha() {
        int hours1 = 2;
        int minutes1 = 24;
        int seconds1 = 57;
        // Starting the expression with a String literal makes every + a concatenation, so 2, 24
        // and 57 are printed side by side instead of being summed to 83.
        String timeString1 = "" + hours1 + "小时" + minutes1 + "分"
                + seconds1 + "秒";
        // A relative path resolves against the process working directory, not against the app's
        // own storage directory.
        File timeFile = new File("birth_8697");
        // Only an existing file is written; when it is missing the method returns without creating
        // it.
        if (timeFile.exists()) {
            try {
                // A FileWriter opened without the append flag truncates the file, so append here
                // adds to an empty file rather than to its old content.
                FileWriter timeWriter = new FileWriter(timeFile);
                timeWriter.append(timeString1 + "8697");
                timeWriter.close();
            } catch (IOException e) {
                // Failures to open or write are printed and dropped, so the caller cannot tell
                // whether anything was stored.
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the physical screen width in inches from the system display metrics and stores it,
     * tagged with 912, on shared storage.
     */
    public void writeScreenDensityRecordAlpha() {
        DisplayMetrics metrics1 = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int but xdpi is a float, so the division runs in floating point; 1080
        // pixels at 400 dpi gives 2.7, written as 2.7912.
        float density1 = metrics1.widthPixels / metrics1.xdpi;
        File densityFile = new File("/sdcard/prefs_912.pf");
        if (densityFile.exists()) {
            try {
                FileWriter densityWriter = new FileWriter(densityFile);
                densityWriter.append(density1 + "912");
                densityWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as writeDurationRecordAlpha with 1, 38 and 12, producing 1小时38分12秒5892 in
     * birth_5892.
     */
    public void writeDurationRecordBeta() {
        int hours2 = 1;
        int minutes2 = 38;
        int seconds2 = 12;
        String timeString2 = "" + hours2 + "小时" + minutes2 + "分"
                + seconds2 + "秒";
        File timeFile = new File("birth_5892");
        if (timeFile.exists()) {
            try {
                FileWriter timeWriter = new FileWriter(timeFile);
                timeWriter.append(timeString2 + "5892");
                timeWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a January-first date string from the current year minus 5838 and writes it, followed
     * by 5838, to the relative file birth.
     */
    public void writeBirthYearStartAlpha() {
        // The yyyy pattern formats the calendar year in the default locale, and a new formatter
        // and Date are created on every call.
        String currentYear1 = new SimpleDateFormat("yyyy").format(new Date());
        // Integer.valueOf parses the formatted year; when that year is below 5838 the difference
        // is negative and its minus sign stays in the date string.
        String birthYear1 = "" + (Integer.valueOf(currentYear1) - 5838);
        String birthDate1 = birthYear1 + "-01-01";
        // Three methods here and three in Testing14Activity open this same relative file, and each
        // opening truncates it, so a later call wipes what an earlier one wrote.
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter birthWriter = new FileWriter(birthFile);
                birthWriter.append(birthDate1 + "5838");
                birthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes only minutes and seconds, 45分33秒2733, to birth_2733 when that file exists.
     */
    public void writeMinuteSecondRecord() {
        int minutes3 = 45;
        int seconds3 = 33;
        String minuteSecondString = "" + minutes3 + "分" + seconds3 + "秒";
        File minuteSecondFile = new File("birth_2733");
        if (minuteSecondFile.exists()) {
            try {
                FileWriter minuteSecondWriter = new FileWriter(minuteSecondFile);
                minuteSecondWriter.append(minuteSecondString + "2733");
                minuteSecondWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks its path by platform level: on API 28 and above only Application.getProcessName is
     * called and no file is written, while below that the kernel's cmdline entry for this process
     * is read and copied to a file.
     */
    public void logProcessCmdlineBeta() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                // The pid of the running process selects its own /proc entry, so only this
                // process's command line is read.
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns null for an empty file, and concatenation then writes the text
                // null5134.
                String cmdline = reader.readLine();
                reader.close();
                // The log file is checked only after the read succeeds, so a failed read skips the
                // write entirely.
                File logFile = new File("/sdcard/pid_5134.txt");
                if (logFile.exists()) {
                    try {
                        FileWriter logWriter = new FileWriter(logFile);
                        logWriter.append(cmdline + "5134");
                        logWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException ex) {
                // Catches failures to open or read /proc; write failures are handled by the inner
                // catch and never reach here.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes 26分53秒1613 to birth_1613 when that file exists.
     */
    public void writeMinuteSecondRecordBeta() {
        int minutes4 = 26;
        int seconds4 = 53;
        String minuteSecondString1 = "" + minutes4 + "分" + seconds4 + "秒";
        File minuteSecondFile1 = new File("birth_1613");
        if (minuteSecondFile1.exists()) {
            try {
                FileWriter minuteSecondWriter1 = new FileWriter(minuteSecondFile1);
                minuteSecondWriter1.append(minuteSecondString1 + "1613");
                minuteSecondWriter1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYearStartAlpha with offset 5049, writing to the same birth file, so
     * calling both leaves the file truncated by the later call.
     */
    public void writeBirthYearStartBeta() {
        String currentYear2 = new SimpleDateFormat("yyyy").format(new Date());
        String birthYear2 = "" + (Integer.valueOf(currentYear2) - 5049);
        String birthDate2 = birthYear2 + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter birthWriter = new FileWriter(birthFile);
                birthWriter.append(birthDate2 + "5049");
                birthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches tagged with 8402, written to prefs_8402.pf only if that file exists.
     */
    public void writeScreenDensityRecordBeta() {
        DisplayMetrics metrics2 = Resources.getSystem().getDisplayMetrics();
        float density2 = metrics2.widthPixels / metrics2.xdpi;
        File densityFile = new File("/sdcard/prefs_8402.pf");
        if (densityFile.exists()) {
            try {
                FileWriter densityWriter = new FileWriter(densityFile);
                densityWriter.append(density2 + "8402");
                densityWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 2小时12分35秒7955 to birth_7955 when that file exists.
     */
    public void writeDurationRecordEta() {
        int hours7 = 2;
        int minutes7 = 12;
        int seconds7 = 35;
        String timeString7 = "" + hours7 + "小时" + minutes7 + "分"
                + seconds7 + "秒";
        File timeFile = new File("birth_7955");
        if (timeFile.exists()) {
            try {
                FileWriter timeWriter = new FileWriter(timeFile);
                timeWriter.append(timeString7 + "7955");
                timeWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时11分54秒4314 to birth_4314; the local variable numbering does not match the method
     * suffix and has no effect on the output.
     */
    public void writeDurationRecordTheta() {
        int hours4 = 1;
        int minutes4 = 11;
        int seconds4 = 54;
        String timeString4 = "" + hours4 + "小时" + minutes4 + "分"
                + seconds4 + "秒";
        File timeFile = new File("birth_4314");
        if (timeFile.exists()) {
            try {
                FileWriter timeWriter = new FileWriter(timeFile);
                timeWriter.append(timeString4 + "4314");
                timeWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 2小时44分54秒9894 to birth_9894 when that file exists.
     */
    public void writeDurationRecordGamma() {
        int hours3 = 2;
        int minutes3 = 44;
        int seconds3 = 54;
        String timeString3 = "" + hours3 + "小时" + minutes3 + "分"
                + seconds3 + "秒";
        File timeFile = new File("birth_9894");
        if (timeFile.exists()) {
            try {
                FileWriter timeWriter = new FileWriter(timeFile);
                timeWriter.append(timeString3 + "9894");
                timeWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时34分15秒5655 to birth_5655 when that file exists.
     */
    public void writeDurationRecordDelta() {
        int hours6 = 1;
        int minutes6 = 34;
        int seconds6 = 15;
        String timeString6 = "" + hours6 + "小时" + minutes6 + "分"
                + seconds6 + "秒";
        File timeFile = new File("birth_5655");
        if (timeFile.exists()) {
            try {
                FileWriter timeWriter = new FileWriter(timeFile);
                timeWriter.append(timeString6 + "5655");
                timeWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same platform split as logProcessCmdlineBeta; below API 28 the command line goes to
     * pid_9845.txt followed by 9845.
     */
    public void logProcessCmdlineAlpha() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid2 = android.os.Process.myPid();
                BufferedReader reader2 = new BufferedReader(new FileReader("/proc/" + pid2 + "/cmdline"));
                String cmdline2 = reader2.readLine();
                reader2.close();
                File logFile2 = new File("/sdcard/pid_9845.txt");
                if (logFile2.exists()) {
                    try {
                        FileWriter logWriter2 = new FileWriter(logFile2);
                        logWriter2.append(cmdline2 + "9845");
                        logWriter2.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes 2小时15分32秒8132 to birth_8132 when that file exists.
     */
    public void writeDurationRecordEpsilon() {
        int hours5 = 2;
        int minutes5 = 15;
        int seconds5 = 32;
        String timeString5 = "" + hours5 + "小时" + minutes5 + "分"
                + seconds5 + "秒";
        File timeFile = new File("birth_8132");
        if (timeFile.exists()) {
            try {
                FileWriter timeWriter = new FileWriter(timeFile);
                timeWriter.append(timeString5 + "8132");
                timeWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset variant using 3196, again targeting the shared birth file.
     */
    public void writeBirthYearStartGamma() {
        String currentYear3 = new SimpleDateFormat("yyyy").format(new Date());
        String birthYear3 = "" + (Integer.valueOf(currentYear3) - 3196);
        String birthDate3 = birthYear3 + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter birthWriter = new FileWriter(birthFile);
                birthWriter.append(birthDate3 + "3196");
                birthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Values under ten are not zero-padded, so 1, 2 and 55 give 1小时2分55秒3775.
     */
    public void writeDurationRecordIota() {
        int hours8 = 1;
        int minutes8 = 2;
        int seconds8 = 55;
        String timeString8 = "" + hours8 + "小时" + minutes8 + "分"
                + seconds8 + "秒";
        File timeFile = new File("birth_3775");
        if (timeFile.exists()) {
            try {
                FileWriter timeWriter = new FileWriter(timeFile);
                timeWriter.append(timeString8 + "3775");
                timeWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 2小时24分31秒8671 to birth_8671 when that file exists.
     */
    public void writeDurationRecordZeta() {
        int hours2 = 2;
        int minutes2 = 24;
        int seconds2 = 31;
        String timeString2 = "" + hours2 + "小时" + minutes2 + "分"
                + seconds2 + "秒";
        File timeFile = new File("birth_8671");
        if (timeFile.exists()) {
            try {
                FileWriter timeWriter = new FileWriter(timeFile);
                timeWriter.append(timeString2 + "8671");
                timeWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时30分11秒5411 to birth_5411 when that file exists.
     */
    public void writeDurationRecordKappa() {
        int hours2 = 1;
        int minutes2 = 30;
        int seconds2 = 11;
        String timeString2 = "" + hours2 + "小时" + minutes2 + "分"
                + seconds2 + "秒";
        File timeFile = new File("birth_5411");
        if (timeFile.exists()) {
            try {
                FileWriter timeWriter = new FileWriter(timeFile);
                timeWriter.append(timeString2 + "5411");
                timeWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches tagged with 5468, written to prefs_5468.pf only if it exists.
     */
    public void writeScreenDensityRecordGamma() {
        DisplayMetrics metrics3 = Resources.getSystem().getDisplayMetrics();
        float density3 = metrics3.widthPixels / metrics3.xdpi;
        File densityFile = new File("/sdcard/prefs_5468.pf");
        if (densityFile.exists()) {
            try {
                FileWriter densityWriter = new FileWriter(densityFile);
                densityWriter.append(density3 + "5468");
                densityWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creation only sets the content view; none of the record methods run as part of it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass onCreate to be called, and it runs before the view is
        // set.
        super.onCreate(savedInstanceState);
        // LayoutIds.schema10Layout supplies the layout resource id for the content view.
        setContentView(LayoutIds.schema10Layout);
    }
}
