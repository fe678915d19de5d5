/*
 * Sets the activity_args16 layout on creation and otherwise holds standalone public writers that
 * the class never calls itself. Each writer formats one value (display width in inches, current
 * year minus a fixed offset, a fixed hour/minute/second span, or the process command line), adds
 * its numeric tag as text, and writes it to a file that must already exist. Span writers each own
 * a birth_<tag> file, while every birth-year writer reopens the shared relative file "birth", so
 * call order decides which one last truncated it. Nothing is returned, and every IOException is
 * printed and dropped.
 */
package com.renvitor.shujian.feature.Markup6;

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

public class Args16Activity extends Activity {
    /**
     * Span writer: 1, 18 and 53 with the units named in the comments above them, then tag 4733,
     * for the relative file birth_4733.
     */
    public void writeTimeSpanBirth4733() {
        String timeTszc = "";
        //小时
        int s = 1;
        // Starting from the empty string, each += appends a number and then its unit, so the text
        // reads in hour, minute, second order.
        timeTszc += s + "\u5c0f\u65f6";
        //分
        s = 18;
        timeTszc += s + "\u5206";
        //秒
        s = 53;
        timeTszc += s + "\u79d2";
        // Resolved relative to the working directory; if the file is absent, the label is built
        // and then dropped.
        File birthRecord = new File("birth_4733");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                // The tag is appended after the seconds unit with no separator, so 53 and 4733 sit
                // on either side of that unit.
                fmt.append(timeTszc + "4733");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen writer for /sdcard/prefs_2649.pf and tag 2649.
     */
    public void writeScreenRatioPrefs2649() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Float division of an int pixel count by xdpi: 1440 pixels at 480 dpi give 3.0, written
        // as "3.02649".
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File prefs = new File("/sdcard/prefs_2649.pf");
        if (prefs.exists()) {
            try {
                FileWriter fmt = new FileWriter(prefs);
                fmt.append(screenWidthInches + "2649");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Span writer with 2, 37 and 5 and tag 9425; the single-digit 5 gets no zero padding.
     */
    public void writeTimeSpanBirth9425() {
        String timeTszc = "";
        //小时
        int s = 2;
        timeTszc += s + "\u5c0f\u65f6";
        //分
        s = 37;
        timeTszc += s + "\u5206";
        //秒
        s = 5;
        timeTszc += s + "\u79d2";
        File birthRecord = new File("birth_9425");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(timeTszc + "9425");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen writer for prefs_2849.pf and tag 2849.
     */
    public void writeScreenRatioPrefs2849() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        // Absolute external-storage path; the method never creates it.
        File prefs = new File("/sdcard/prefs_2849.pf");
        if (prefs.exists()) {
            try {
                FileWriter fmt = new FileWriter(prefs);
                fmt.append(screenWidthInches + "2849");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Span writer with 1, 46 and 0 and tag 6360; a zero seconds value is still written with its
     * unit.
     */
    public void writeTimeSpanBirth6360() {
        String timeTszc = "";
        //小时
        int s = 1;
        timeTszc += s + "\u5c0f\u65f6";
        //分
        s = 46;
        timeTszc += s + "\u5206";
        //秒
        s = 0;
        timeTszc += s + "\u79d2";
        File birthRecord = new File("birth_6360");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(timeTszc + "6360");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen writer for prefs_3235.pf and tag 3235.
     */
    public void writeScreenRatioPrefs3235() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File prefs = new File("/sdcard/prefs_3235.pf");
        if (prefs.exists()) {
            try {
                FileWriter fmt = new FileWriter(prefs);
                fmt.append(screenWidthInches + "3235");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen writer for prefs_1586.pf and tag 1586.
     */
    public void writeScreenRatioPrefs1586() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File prefs = new File("/sdcard/prefs_1586.pf");
        if (prefs.exists()) {
            try {
                FileWriter fmt = new FileWriter(prefs);
                fmt.append(screenWidthInches + "1586");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Span writer with 1, 33 and 19 and tag 5599, for birth_5599.
     */
    public void writeTimeSpanBirth5599() {
        String timeTszc = "";
        //小时
        int s = 1;
        timeTszc += s + "\u5c0f\u65f6";
        //分
        s = 33;
        timeTszc += s + "\u5206";
        //秒
        s = 19;
        timeTszc += s + "\u79d2";
        File birthRecord = new File("birth_5599");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(timeTszc + "5599");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Span writer with minutes and seconds only, 29 and 25, then tag 1765.
     */
    public void writeTimeSpanBirth1765() {
        String timeTszc = "";
        //分
        int s = 29;
        timeTszc += s + "\u5206";
        //秒
        s = 25;
        timeTszc += s + "\u79d2";
        File birthRecord = new File("birth_1765");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(timeTszc + "1765");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year writer: the yyyy year minus 3413, plus "-01-01" and the tag. A year value of 4000
     * gives "587-01-013413", and values below 3413 give a negative year.
     */
    public void writeBirthYearOffset3413() {
        // A new formatter is built on each call; yyyy is the calendar year in the default
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        int y = Integer.valueOf(curYear) - 3413;
        String birthDateString = y + "";
        birthDateString += "-01-01";
        // Shared by all birth-year writers here; each call truncates what the previous one left.
        File birthRecord = new File("birth");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(birthDateString + "3413");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen writer for prefs_2236.pf and tag 2236.
     */
    public void writeScreenRatioPrefs2236() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File prefs = new File("/sdcard/prefs_2236.pf");
        if (prefs.exists()) {
            try {
                FileWriter fmt = new FileWriter(prefs);
                fmt.append(screenWidthInches + "2236");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the process command line plus tag 3721 to /sdcard/pid_3721.txt, only below API level
     * P.
     */
    public void writeProcessCmdlinePid3721() {
        // On API 28 and later, only Application.getProcessName is called, and the file branch is
        // never reached.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // readLine returns the arguments joined by NUL characters, since cmdline holds no
                // newline; it returns null if the file is empty.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File _pid = new File("/sdcard/pid_3721.txt");
                if (_pid.exists()) {
                    try {
                        FileWriter fmt = new FileWriter(_pid);
                        fmt.append(processName + "3721");
                        fmt.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Read errors from /proc land here and skip the write.
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and tag 1592; a year value of 1800 gives "208-01-011592".
     */
    public void writeBirthYearOffset1592() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        int y = Integer.valueOf(curYear) - 1592;
        String birthDateString = y + "";
        birthDateString += "-01-01";
        File birthRecord = new File("birth");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(birthDateString + "1592");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen writer for prefs_7353.pf and tag 7353.
     */
    public void writeScreenRatioPrefs7353() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File prefs = new File("/sdcard/prefs_7353.pf");
        if (prefs.exists()) {
            try {
                FileWriter fmt = new FileWriter(prefs);
                fmt.append(screenWidthInches + "7353");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line writer for pid_364.txt and tag 364, with the same version split.
     */
    public void writeProcessCmdlinePid364() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File _pid = new File("/sdcard/pid_364.txt");
                if (_pid.exists()) {
                    try {
                        FileWriter fmt = new FileWriter(_pid);
                        fmt.append(processName + "364");
                        fmt.close();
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
     * Screen writer for prefs_4689.pf and tag 4689.
     */
    public void writeScreenRatioPrefs4689() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File prefs = new File("/sdcard/prefs_4689.pf");
        if (prefs.exists()) {
            try {
                FileWriter fmt = new FileWriter(prefs);
                fmt.append(screenWidthInches + "4689");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and tag 6277, so any year value below 6277 yields a negative year with a leading
     * minus sign.
     */
    public void writeBirthYearOffset6277() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        int y = Integer.valueOf(curYear) - 6277;
        String birthDateString = y + "";
        birthDateString += "-01-01";
        File birthRecord = new File("birth");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(birthDateString + "6277");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Span writer with 2, 45 and 53 and tag 9953.
     */
    public void writeTimeSpanBirth9953() {
        String timeTszc = "";
        //小时
        int s = 2;
        timeTszc += s + "\u5c0f\u65f6";
        //分
        s = 45;
        timeTszc += s + "\u5206";
        //秒
        s = 53;
        timeTszc += s + "\u79d2";
        File birthRecord = new File("birth_9953");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(timeTszc + "9953");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Span writer with 2, 8 and 34 and tag 7714; values are appended as plain decimals, so 8 stays
     * one digit.
     */
    public void writeTimeSpanBirth7714() {
        String timeTszc = "";
        //小时
        int s = 2;
        timeTszc += s + "\u5c0f\u65f6";
        //分
        s = 8;
        timeTszc += s + "\u5206";
        //秒
        s = 34;
        timeTszc += s + "\u79d2";
        File birthRecord = new File("birth_7714");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(timeTszc + "7714");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and tag 3258; a year value of 4000 gives "742-01-013258".
     */
    public void writeBirthYearOffset3258() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        int y = Integer.valueOf(curYear) - 3258;
        String birthDateString = y + "";
        birthDateString += "-01-01";
        File birthRecord = new File("birth");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(birthDateString + "3258");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The sole lifecycle hook: base onCreate runs first, then the activity_args16 layout is set.
     * No writer is invoked.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_args16);
    }
}
