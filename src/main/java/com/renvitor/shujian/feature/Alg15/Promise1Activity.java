/*
 * Builds short strings from fixed numbers, the current year, screen metrics or the process name,
 * and writes each one into a file on device storage. The public methods are independent and share
 * no fields. They meet only in the files they touch: every birth-year method targets the relative
 * path "birth", while the others use paths carrying their own numeric suffix. A method writes only
 * when its target file already exists, and opening the writer truncates it, so the last method
 * called on a path decides its content. onCreate only inflates the layout and calls none of the
 * writers.
 */
package com.renvitor.shujian.feature.Alg15;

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
 * No member of this activity calls any of the writer methods, so each must be invoked from
 * outside, in any order.
 */
public class Promise1Activity extends Activity {
    public void writeDisplayRatio() {
        // Metrics come from the system Resources object rather than the activity's own, so they
        // describe the default display.
        DisplayMetrics realMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is done in floating point and
        // gives the width in inches; for example, 1080 pixels at 420.0 dpi gives about 2.5714.
        float realRatio = realMetrics.widthPixels / realMetrics.xdpi;
        String filename = "/sdcard/prefs_6499.pf";
        File file = new File(filename);
        // A missing file is never created; the method then returns without writing anything.
        if (file.exists()) {
            try {
                // This constructor opens the file without append mode, so any earlier content is
                // discarded before the write below.
                FileWriter fw = new FileWriter(file);
                // The suffix is joined to the float's text with no separator, so a ratio of 2.5 is
                // written as "2.56499".
                fw.append(realRatio + "6499");
                fw.close();
            } catch (IOException e) {
                // A failure to open or write is only printed, and the caller sees a normal return.
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYear() {
        // Subtracted from the formatted year below, so birthYear is the year value minus 4309.
        int age = 4309;
        // In SimpleDateFormat, the pattern letter y stands for the calendar year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String daString = sdf.format(new Date());
        // Integer.valueOf parses the formatted text. When age exceeds the year value, the result
        // is negative and the final string begins with a minus sign.
        int birthYear = Integer.valueOf(daString) - age;
        // Adds a fixed month and day, so the text takes the form "<year>-01-01".
        String birthStr = birthYear + "" + "-01-01";
        // This relative path resolves against the process working directory, and every birth-year
        // method in both activities shares it.
        String filename = "birth";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // The age digits follow "-01-01" directly, with no separator.
                fw.append(birthStr + "4309");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Performs the same computation as writeBirthYear, with age 6306 and the matching suffix;
     * whichever birth-year method runs last determines what "birth" holds.
     */
    public void writeBirthYearAgain() {
        int age = 6306;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String daString = sdf.format(new Date());
        int birthYear = Integer.valueOf(daString) - age;
        String birthStr = birthYear + "" + "-01-01";
        String filename = "birth";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthStr + "6306");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a constant duration and reads no clock, so the output is identical on every call.
     */
    public void writeElapsedHours() {
        long hours = 2;
        long minutes = 4;
        long secs = 43;
        // Joins the numbers with the Chinese unit characters for hours, minutes and seconds,
        // giving "2小时4分43秒".
        String timeStr = hours + "小时" + minutes + "分" + secs + "秒";
        // Like "birth", this path is relative to the working directory, but its own suffix keeps
        // it apart from the other methods' files.
        String filename = "birth_7483";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(timeStr + "7483");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Identical to writeDisplayRatio apart from the path and the appended suffix 2112.
     */
    public void writeDisplayRatioAgain() {
        DisplayMetrics realMetrics = Resources.getSystem().getDisplayMetrics();
        float realRatio = realMetrics.widthPixels / realMetrics.xdpi;
        String filename = "/sdcard/prefs_2112.pf";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(realRatio + "2112");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A further copy of the display-ratio writer, targeting prefs_957.pf.
     */
    public void writeDisplayRatioCopy() {
        DisplayMetrics realMetrics = Resources.getSystem().getDisplayMetrics();
        float realRatio = realMetrics.widthPixels / realMetrics.xdpi;
        String filename = "/sdcard/prefs_957.pf";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // The suffix has three digits here, so a ratio of 2.5 becomes "2.5957".
                fw.append(realRatio + "957");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year writer with age 3373; it shares the "birth" file, and the rule that the last
     * write wins, with the other variants.
     */
    public void writeBirthYearThird() {
        int age = 3373;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String daString = sdf.format(new Date());
        int birthYear = Integer.valueOf(daString) - age;
        String birthStr = birthYear + "" + "-01-01";
        String filename = "birth";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthStr + "3373");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed duration of 2 h 24 min 42 s, written to birth_8682 with the matching suffix.
     */
    public void writeElapsedTimeLong() {
        long hours = 2;
        long minutes = 24;
        long secs = 42;
        String timeStr = hours + "小时" + minutes + "分" + secs + "秒";
        String filename = "birth_8682";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(timeStr + "8682");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedTimeExtra() {
        long hours = 1;
        long minutes = 59;
        long secs = 15;
        // Produces "1小时59分15秒" before the suffix is added.
        String timeStr = hours + "小时" + minutes + "分" + secs + "秒";
        String filename = "birth_7155";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(timeStr + "7155");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and later, the process name is fetched but not kept, so nothing is written; only
     * older versions reach the file branch.
     */
    public void writeProcessCmdlineAlt() {
        if (Build.VERSION.SDK_INT >= 28) {
            // This static method exists only from API 28, which is why it sits behind the version
            // check.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Reads this process's command-line entry under /proc, using the pid obtained just
                // above.
                BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine stops only at a line terminator, so any NUL separators in cmdline stay
                // in the string; on an empty file it returns null, and the write becomes
                // "null7092".
                String processName = localBufferedReader.readLine();
                localBufferedReader.close();
                String filename = "/sdcard/pid_7092.txt";
                File file = new File(filename);
                // This check runs only after the cmdline read succeeds; an IOException from the
                // read skips the write and lands in the outer catch.
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "7092");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Covers opening and reading cmdline; the inner catch handles only the writer.
                e.printStackTrace();
            }
        }
    }

    /**
     * The smallest age among these variants; a year value above 171 keeps birthYear positive.
     */
    public void writeBirthYearFourth() {
        int age = 171;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String daString = sdf.format(new Date());
        int birthYear = Integer.valueOf(daString) - age;
        String birthStr = birthYear + "" + "-01-01";
        String filename = "birth";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthStr + "171");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The same process-name writer as writeProcessCmdlineAlt, targeting pid_5937.txt.
     */
    public void writeProcessCmdlineSecond() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = localBufferedReader.readLine();
                localBufferedReader.close();
                String filename = "/sdcard/pid_5937.txt";
                File file = new File(filename);
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "5937");
                        fw.close();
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
     * Writes "2小时32分32秒9152" when birth_9152 exists.
     */
    public void writeElapsedTime() {
        long hours = 2;
        long minutes = 32;
        long secs = 32;
        String timeStr = hours + "小时" + minutes + "分" + secs + "秒";
        String filename = "birth_9152";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(timeStr + "9152");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Numbers are not zero-padded, so the two-minute field reads "2分", not "02分".
     */
    public void writeElapsedTimeBrief() {
        long hours = 2;
        long minutes = 2;
        long secs = 16;
        String timeStr = hours + "小时" + minutes + "分" + secs + "秒";
        String filename = "birth_7336";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(timeStr + "7336");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with age 4799.
     */
    public void writeBirthYearLater() {
        int age = 4799;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String daString = sdf.format(new Date());
        int birthYear = Integer.valueOf(daString) - age;
        String birthStr = birthYear + "" + "-01-01";
        String filename = "birth";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthStr + "4799");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with age 5195; like the others, it formats the current year again on
     * every call.
     */
    public void writeBirthYearEarlier() {
        int age = 5195;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String daString = sdf.format(new Date());
        int birthYear = Integer.valueOf(daString) - age;
        String birthStr = birthYear + "" + "-01-01";
        String filename = "birth";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthStr + "5195");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with age 9136, the largest in this activity.
     */
    public void writeBirthYearOlder() {
        int age = 9136;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String daString = sdf.format(new Date());
        int birthYear = Integer.valueOf(daString) - age;
        String birthStr = birthYear + "" + "-01-01";
        String filename = "birth";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthStr + "9136");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The third process-name writer, for pid_7132.txt; on API 28 and later its only effect is the
     * getProcessName call.
     */
    public void writeProcessCmdline() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = localBufferedReader.readLine();
                localBufferedReader.close();
                String filename = "/sdcard/pid_7132.txt";
                File file = new File(filename);
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "7132");
                        fw.close();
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
        long minutes = 34;
        long secs = 19;
        // Leaves out the hour field entirely, so the text is "34分19秒" before the suffix.
        String timeStr = minutes + "分" + secs + "秒";
        String filename = "birth_2059";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(timeStr + "2059");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with age 1049.
     */
    public void writeBirthYearNext() {
        int age = 1049;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String daString = sdf.format(new Date());
        int birthYear = Integer.valueOf(daString) - age;
        String birthStr = birthYear + "" + "-01-01";
        String filename = "birth";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthStr + "1049");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base Activity must finish its own setup before content is attached.
        super.onCreate(savedInstanceState);
        // Only the layout is set here; no view is looked up and no writer is triggered.
        setContentView(LayoutIds.activityPromise1);
    }
}
