/*
 * Collects small values (the process name, the screen width in inches, fixed duration texts and a
 * year difference) and writes each as text into a file named by a literal path. Every write
 * happens only when that file already exists. No method reads another's output or shares a field,
 * so call order does not matter. The relative file birth is the target of every birth-year method
 * here and in Library5Activity, and each call opens it for overwrite. onCreate only sets the
 * layout and calls none of these methods.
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
 * Holds no fields; each method creates and discards its own File and FileWriter per call.
 */
public class Markup16Activity extends Activity {

    /**
     * Obtains the process name. Below API 28 it also writes the name, followed by 7511, into
     * /sdcard/pid_7511.txt if that file exists. On API 28 and above it only stores the name in a
     * local.
     */
    public void writeProcessNameRecord() {
        String result = "";
        // SDK_INT 28 is the first level with the static Application.getProcessName; older releases
        // fall back to /proc.
        if (Build.VERSION.SDK_INT >= 28) {
            result = Application.getProcessName();
        }else {
            int pid = android.os.Process.myPid();
            try {
                // The path is built from this process's id. The cmdline file holds NUL-separated
                // arguments, and BufferedReader keeps those bytes in the line it returns.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // An empty cmdline makes readLine return null, and the write then starts with the
                // text "null".
                result = reader.readLine();
                reader.close();
                String pn = String.valueOf(7511);
                File file = new File("/sdcard/pid_" + pn + ".txt");
                if (file.exists()){
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        // FileWriter(File) truncates the file first, so the name plus "7511"
                        // replaces any previous contents rather than adding to them.
                        fileWriter.append(result + pn);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Opening or reading cmdline failed: the error is printed, and no file is written.
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides the screen width in pixels by the horizontal dpi to get inches, then writes that
     * value with 6202 appended into /sdcard/prefs_6202.pf if it exists.
     */
    public void writeScreenRatioRecord() {
        DisplayMetrics screenInfo = Resources.getSystem().getDisplayMetrics();
        int width = screenInfo.widthPixels;
        // The int-by-float division is done in float: 1440 pixels at an xdpi of 480 gives 3.0, and
        // a zero xdpi gives Infinity or NaN instead of throwing.
        float widthInch = width / screenInfo.xdpi;
        int prefs = 6202;
        File file = new File("/sdcard/prefs_6202.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The empty string makes this string concatenation, so 3.0 and 6202 give
                // "3.06202".
                fileWriter.append(widthInch + "" + prefs);
                fileWriter.close();

            } catch (IOException e) {
                // Errors are printed, and the method returns normally with no result to the
                // caller.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed hours-minutes-seconds text built from 2, 6 and 37, followed by 7597, into the
     * relative file birth_7597 if it exists.
     */
    public void writeDurationRecord() {
        int i = 2;
        int fen = 6;
        int miao = 37;
        int pref  = 7597;
        // Evaluates to "2小时6分37秒". The int operands are turned into text because each sits next to
        // a String.
        String info = i + "小时" + fen + "分" + miao + "秒";
        // The file-name number is a separate literal, so changing pref does not change which file
        // is opened.
        File file = new File("birth_" + 7597);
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
     * Same screen-width steps with 6604 in the path and as the suffix.
     */
    public void writeScreenRatioAltRecord() {
        DisplayMetrics screenInfo = Resources.getSystem().getDisplayMetrics();
        int width = screenInfo.widthPixels;
        float widthInch = width / screenInfo.xdpi;
        int prefs = 6604;
        File file = new File("/sdcard/prefs_6604.pf");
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
     * Like writeDurationRecord but without hours: writes "46分53秒2813" into birth_2813 if that file
     * exists.
     */
    public void writeElapsedTimeRecord() {
        int fen = 46;
        int miao = 53;
        int pref  = 2813;
        // With only minutes and seconds the text starts directly with the minute count.
        String info = fen + "分" + miao + "秒";
        File file = new File("birth_" + 2813);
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
     * Same screen-width steps with 3092: a width of 3.0 inches is written as "3.03092".
     */
    public void writeScreenRatioThirdRecord() {
        DisplayMetrics screenInfo = Resources.getSystem().getDisplayMetrics();
        int width = screenInfo.widthPixels;
        float widthInch = width / screenInfo.xdpi;
        int prefs = 3092;
        File file = new File("/sdcard/prefs_3092.pf");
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
     * Subtracts 4840 from the formatted current year. It writes the difference, "-01-01" and
     * "4840" into the relative file birth if that file exists.
     */
    public void writeBirthYearRecord() {
        // yyyy in the pattern is the calendar year under the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        int thisYear = 4840;
        // A non-numeric formatted year throws NumberFormatException here, outside the try block,
        // so it is not caught below.
        Integer data = Integer.valueOf(date);
        // For a year value Y, day is Y - 4840, which is negative for any four-digit Y.
        int day = data - thisYear;
        String info = String.valueOf(day) + "-01-01";
        // The relative path resolves against the process working directory, user.dir.
        File file = new File("birth");
        // Nothing here creates the file; a missing file skips the write.
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // There is no separator between the parts: a difference of -2800 gives
                // "-2800-01-014840".
                fileWriter.append(info + thisYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same screen-width steps with 6282 in both the file name and the suffix.
     */
    public void writeScreenRatioFourthRecord() {
        DisplayMetrics screenInfo = Resources.getSystem().getDisplayMetrics();
        int width = screenInfo.widthPixels;
        float widthInch = width / screenInfo.xdpi;
        int prefs = 6282;
        File file = new File("/sdcard/prefs_6282.pf");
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
     * Same as writeProcessNameRecord, but below API 28 it writes to /sdcard/pid_7943.txt with the
     * suffix "7943".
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
                String pn = String.valueOf(7943);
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
     * Same process-name steps with 9369 used for both the file name and the suffix.
     */
    public void writeProcessNameThirdRecord() {
        String result = "";
        if (Build.VERSION.SDK_INT >= 28) {
            result = Application.getProcessName();
        }else {
            int pid = android.os.Process.myPid();
            try {
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                result = reader.readLine();
                reader.close();
                String pn = String.valueOf(9369);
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
     * Same screen-width steps with 9433: the file /sdcard/prefs_9433.pf receives the width text
     * followed by "9433".
     */
    public void writeScreenRatioFifthRecord() {
        DisplayMetrics screenInfo = Resources.getSystem().getDisplayMetrics();
        int width = screenInfo.widthPixels;
        float widthInch = width / screenInfo.xdpi;
        int prefs = 9433;
        File file = new File("/sdcard/prefs_9433.pf");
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
     * Same as writeDurationRecord with 2, 24 and 4, giving "2小时24分4秒8644" in birth_8644. The
     * seconds are not zero-padded.
     */
    public void writeDurationSecondRecord() {
        int i = 2;
        int fen = 24;
        int miao = 4;
        int pref  = 8644;
        String info = i + "小时" + fen + "分" + miao + "秒";
        File file = new File("birth_" + 8644);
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
     * Same process-name steps with 6462, writing into /sdcard/pid_6462.txt only below API 28.
     */
    public void writeProcessNameFourthRecord() {
        String result = "";
        if (Build.VERSION.SDK_INT >= 28) {
            result = Application.getProcessName();
        }else {
            int pid = android.os.Process.myPid();
            try {
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                result = reader.readLine();
                reader.close();
                String pn = String.valueOf(6462);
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
     * Same screen-width steps with 5529 in the path and as the suffix.
     */
    public void writeScreenRatioSixthRecord() {
        DisplayMetrics screenInfo = Resources.getSystem().getDisplayMetrics();
        int width = screenInfo.widthPixels;
        float widthInch = width / screenInfo.xdpi;
        int prefs = 5529;
        File file = new File("/sdcard/prefs_5529.pf");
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
     * Uses 555, a three-digit number, so the path is /sdcard/prefs_555.pf and a width of 3.0 is
     * written as "3.0555".
     */
    public void writeScreenRatioSeventhRecord() {
        DisplayMetrics screenInfo = Resources.getSystem().getDisplayMetrics();
        int width = screenInfo.widthPixels;
        float widthInch = width / screenInfo.xdpi;
        int prefs = 555;
        File file = new File("/sdcard/prefs_555.pf");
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
     * Same duration steps with 1, 49 and 52, giving "1小时49分52秒6592" in birth_6592.
     */
    public void writeDurationThirdRecord() {
        int i = 1;
        int fen = 49;
        int miao = 52;
        int pref  = 6592;
        String info = i + "小时" + fen + "分" + miao + "秒";
        File file = new File("birth_" + 6592);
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
     * Uses 6326, writing (Y - 6326) + "-01-01" + "6326" into the shared file birth.
     */
    public void writeBirthYearAltRecord() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        int thisYear = 6326;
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
     * Uses 1333, so any four-digit year value gives a positive difference with no leading minus.
     */
    public void writeBirthYearOldRecord() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        int thisYear = 1333;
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
     * Uses 3194 as the constant subtracted from the year and appended after "-01-01".
     */
    public void writeBirthYearNewRecord() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        int thisYear = 3194;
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
     * Uses 5489, writing into birth like every other birth-year method, each of which opens it for
     * overwrite.
     */
    public void writeBirthYearLateRecord() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        int thisYear = 5489;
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
        // Inflates LayoutIds.activity_markup16.
        setContentView(LayoutIds.activity_markup16);
    }
}
