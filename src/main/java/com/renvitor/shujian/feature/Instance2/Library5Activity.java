/*
 * Derives small values (a year difference from the current date, the screen width in inches, a
 * fixed duration text, the process name) and writes each as text into a file named by a literal
 * path. Every write happens only when that file already exists. The methods share no fields and
 * none calls another, so they can run in any order and any number of times. All birth-year methods
 * open the same relative file birth, so each call overwrites what an earlier one put there.
 * onCreate only sets the layout and calls none of the write methods.
 */
package com.renvitor.shujian.feature.Instance2;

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
 * Holds no instance state: each method builds its own locals, File and FileWriter, so nothing
 * carries over between calls.
 */
public class Library5Activity extends Activity {

    /**
     * Subtracts 5078 from the formatted current year and writes the result, with "-01-01" and the
     * constant after it, into the relative file birth. For a year value Y the text is (Y - 5078) +
     * "-01-01" + "5078". Any four-digit Y gives a negative difference, so the text begins with a
     * minus sign.
     */
    public void writeBirthYearRecord() {
        // Pattern yyyy in SimpleDateFormat is the calendar year, and this constructor uses the
        // device's default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        int thisYear = 5078;
        // Integer.valueOf throws NumberFormatException if the formatted text is not plain digits.
        // That call sits outside the try block, so the exception reaches the caller.
        Integer data = Integer.valueOf(date);
        int day = data - thisYear;
        // String.valueOf keeps the sign, so a difference of -3000 becomes "-3000-01-01".
        String info = String.valueOf(day) + "-01-01";
        // A relative java.io.File path resolves against the process working directory held in
        // user.dir.
        File file = new File("birth");
        // A missing file makes the method do nothing; nothing here ever creates the file.
        if (file.exists()) {
            try {
                // FileWriter(File) without the append flag opens the file for overwrite, so its
                // earlier contents are discarded before any text is appended.
                FileWriter fileWriter = new FileWriter(file);
                // The int is concatenated straight after the date text with no separator, for
                // example "-3000-01-015078".
                fileWriter.append(info + thisYear);
                fileWriter.close();
            } catch (IOException e) {
                // An IOException while opening or writing is only printed. The method still
                // returns normally, and the caller gets no sign of failure.
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the physical screen width in inches and writes it, followed by 8848, into
     * /sdcard/prefs_8848.pf if that file exists.
     */
    public void writeScreenRatioRecord() {
        // Resources.getSystem() returns the system-wide resources. These metrics therefore
        // describe the default display configuration, not this activity's own resources.
        DisplayMetrics screenInfo = Resources.getSystem().getDisplayMetrics();
        int width = screenInfo.widthPixels;
        // widthPixels is an int and xdpi a float, so the division is done in float: 1080 pixels at
        // an xdpi of 400 gives 2.7. An xdpi of zero yields Infinity, or NaN for a zero width,
        // rather than an exception.
        float widthInch = width / screenInfo.xdpi;
        int prefs = 8848;
        // This is an absolute path on shared external storage, and its name embeds the same number
        // as prefs.
        File file = new File("/sdcard/prefs_8848.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The empty string forces string concatenation, so the float text is followed
                // directly by the digits: 2.7 and 8848 give "2.78848".
                fileWriter.append(widthInch + "" + prefs);
                fileWriter.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeScreenRatioRecord, with 4315 as both the file-name number and the
     * trailing value. A width of 2.7 inches is written as "2.74315".
     */
    public void writeScreenRatioLateRecord() {
        DisplayMetrics screenInfo = Resources.getSystem().getDisplayMetrics();
        int width = screenInfo.widthPixels;
        float widthInch = width / screenInfo.xdpi;
        int prefs = 4315;
        File file = new File("/sdcard/prefs_4315.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(widthInch + "" + prefs);
                fileWriter.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps with 6195: the file /sdcard/prefs_6195.pf receives the width text followed by
     * "6195".
     */
    public void writeScreenRatioThirdRecord() {
        DisplayMetrics screenInfo = Resources.getSystem().getDisplayMetrics();
        int width = screenInfo.widthPixels;
        float widthInch = width / screenInfo.xdpi;
        int prefs = 6195;
        File file = new File("/sdcard/prefs_6195.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(widthInch + "" + prefs);
                fileWriter.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration text followed by 5550 into the relative file birth_5550 if it
     * exists. The text joins the literals 1, 32 and 30 with the Chinese unit characters for hours,
     * minutes and seconds.
     */
    public void writeDurationRecord() {
        int i = 1;
        int fen = 32;
        int miao = 30;
        int pref  = 5550;
        // i + "小时" is already string concatenation because one operand is a String, so no numeric
        // addition happens. The result is "1小时32分30秒".
        String info = i + "小时" + fen + "分" + miao + "秒";
        // The number here is a literal, not the variable pref, so changing pref alone leaves the
        // file name at birth_5550.
        File file = new File("birth_" + 5550);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Writes "1小时32分30秒5550": the text and pref with no separator.
                fileWriter.append(info + pref);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same screen-width steps with 4860 in the path and as the suffix.
     */
    public void writeScreenRatioFourthRecord() {
        DisplayMetrics screenInfo = Resources.getSystem().getDisplayMetrics();
        int width = screenInfo.widthPixels;
        float widthInch = width / screenInfo.xdpi;
        int prefs = 4860;
        File file = new File("/sdcard/prefs_4860.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(widthInch + "" + prefs);
                fileWriter.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYearRecord but with 4036 subtracted and appended. It targets the same file
     * birth, which it opens for overwrite like the other birth-year methods.
     */
    public void writeBirthYearFourthRecord() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        int thisYear = 4036;
        Integer data = Integer.valueOf(date);
        int day = data - thisYear;
        String info = String.valueOf(day) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(info + thisYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses 9292: for a year value Y it writes (Y - 9292) + "-01-01" + "9292" into birth.
     */
    public void writeBirthYearFifthRecord() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        int thisYear = 9292;
        Integer data = Integer.valueOf(date);
        int day = data - thisYear;
        String info = String.valueOf(day) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(info + thisYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same screen-width steps with 4178: the width in inches followed by "4178" goes to
     * /sdcard/prefs_4178.pf.
     */
    public void writeScreenRatioFifthRecord() {
        DisplayMetrics screenInfo = Resources.getSystem().getDisplayMetrics();
        int width = screenInfo.widthPixels;
        float widthInch = width / screenInfo.xdpi;
        int prefs = 4178;
        File file = new File("/sdcard/prefs_4178.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(widthInch + "" + prefs);
                fileWriter.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same screen-width steps with 3603 in both the path and the suffix.
     */
    public void writeScreenRatioSixthRecord() {
        DisplayMetrics screenInfo = Resources.getSystem().getDisplayMetrics();
        int width = screenInfo.widthPixels;
        float widthInch = width / screenInfo.xdpi;
        int prefs = 3603;
        File file = new File("/sdcard/prefs_3603.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(widthInch + "" + prefs);
                fileWriter.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses 5975 as the constant subtracted from the year and appended after "-01-01".
     */
    public void writeBirthYearSixthRecord() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        int thisYear = 5975;
        Integer data = Integer.valueOf(date);
        int day = data - thisYear;
        String info = String.valueOf(day) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(info + thisYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeDurationRecord with 2, 24 and 11, giving "2小时24分11秒8651" in the relative file
     * birth_8651.
     */
    public void writeDurationSecondRecord() {
        int i = 2;
        int fen = 24;
        int miao = 11;
        int pref  = 8651;
        String info = i + "小时" + fen + "分" + miao + "秒";
        File file = new File("birth_" + 8651);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(info + pref);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Obtains the current process name. On API 28 and above the name is only kept in a local.
     * Below 28 it is read from /proc and written, followed by 9706, into /sdcard/pid_9706.txt if
     * that file exists.
     */
    public void writeProcessNameRecord() {
        String result = "";
        // Application.getProcessName is a static method available from API level 28, so older
        // releases take the /proc route.
        if (Build.VERSION.SDK_INT >= 28) {
            result = Application.getProcessName();
        }else {
            // myPid gives this process's id, which selects the /proc/<pid>/cmdline entry.
            int pid = android.os.Process.myPid();
            try {
                // cmdline holds the process arguments separated by NUL bytes. readLine does not
                // split on NUL, so those bytes stay in the returned text.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns null for an empty file. result is then null, and the
                // concatenation below writes "null" before the number.
                result = reader.readLine();
                reader.close();
                // The number becomes text once and is reused for both the file name and the
                // written suffix.
                String pn = String.valueOf(9706);
                File file = new File("/sdcard/pid_" + pn + ".txt");
                if (file.exists()){
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        // Writes the name and the digits joined: a name "p" gives "p9706".
                        fileWriter.append(result + pn);
                        fileWriter.close();
                    } catch (IOException e) {
                        // A failure in this inner write is printed here, and the outer block then
                        // finishes normally.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // A failure opening or reading cmdline lands here and skips the write altogether.
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses 713, so any four-digit year value gives a positive difference, and the text has no
     * leading minus.
     */
    public void writeBirthYearAltRecord() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        int thisYear = 713;
        Integer data = Integer.valueOf(date);
        int day = data - thisYear;
        String info = String.valueOf(day) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(info + thisYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same screen-width steps with 2543: the file /sdcard/prefs_2543.pf receives the width text
     * and "2543".
     */
    public void writeScreenRatioAltRecord() {
        DisplayMetrics screenInfo = Resources.getSystem().getDisplayMetrics();
        int width = screenInfo.widthPixels;
        float widthInch = width / screenInfo.xdpi;
        int prefs = 2543;
        File file = new File("/sdcard/prefs_2543.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(widthInch + "" + prefs);
                fileWriter.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeProcessNameRecord, but below API 28 it writes into /sdcard/pid_3178.txt with
     * the suffix "3178".
     */
    public void writeProcessNameAltRecord() {
        String result = "";
        if (Build.VERSION.SDK_INT >= 28) {
            result = Application.getProcessName();
        }else {
            int pid = android.os.Process.myPid();
            try {
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                result = reader.readLine();
                reader.close();
                String pn = String.valueOf(3178);
                File file = new File("/sdcard/pid_" + pn + ".txt");
                if (file.exists()){
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(result + pn);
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
     * Uses 298: for a year value Y it writes (Y - 298) + "-01-01" + "298" into birth.
     */
    public void writeBirthYearOldRecord() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        int thisYear = 298;
        Integer data = Integer.valueOf(date);
        int day = data - thisYear;
        String info = String.valueOf(day) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(info + thisYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like writeDurationRecord without an hours part: writes "54分32秒3272" into birth_3272 if that
     * file exists.
     */
    public void writeElapsedTimeRecord() {
        int fen = 54;
        int miao = 32;
        int pref  = 3272;
        String info = fen + "分" + miao + "秒";
        File file = new File("birth_" + 3272);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(info + pref);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses 9308 as the constant subtracted and appended. For any four-digit year value the
     * difference is negative.
     */
    public void writeBirthYearNewRecord() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        int thisYear = 9308;
        Integer data = Integer.valueOf(date);
        int day = data - thisYear;
        String info = String.valueOf(day) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(info + thisYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses 4333, writing (Y - 4333) + "-01-01" + "4333" into the shared file birth.
     */
    public void writeBirthYearLateRecord() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        int thisYear = 4333;
        Integer data = Integer.valueOf(date);
        int day = data - thisYear;
        String info = String.valueOf(day) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(info + thisYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * super.onCreate must be called, or the framework throws when the activity starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout referenced by LayoutIds.activity_library5.
        setContentView(LayoutIds.activity_library5);
    }
}
