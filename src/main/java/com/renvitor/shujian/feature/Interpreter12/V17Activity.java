/*
 * Defines an activity whose onCreate only inflates one layout, plus independent public methods
 * that each build a short text and write it to a fixed file path, but only when that file already
 * exists. The texts are the current year minus a constant formatted as a January 1 date, a
 * constant duration written with Chinese hour, minute and second unit characters, or the display's
 * physical width in inches. A fourth kind is the process name, which is written only on releases
 * before Android P. Each text ends with the digits in its file's name, or, for the file named
 * birth, with the constant subtracted from the year. No fields are kept, so the methods can run in
 * any order; every IOException is printed and then dropped.
 */
package com.renvitor.shujian.feature.Interpreter12;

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

public class V17Activity extends Activity {
    /**
     * Subtracts 4414 from the current year and writes the result as a yyyy-01-01 style date
     * followed by 4414 to the file birth. For example, a year of 4500 gives 86 and the text
     * 86-01-014414, while any year below 4414 gives a leading minus sign.
     */
    public void writeBirthYear() {
        // The formatted year is parsed back to an int so the constant can be subtracted
        // arithmetically, and the "" prefix turns the difference back into text, keeping any minus
        // sign.
        String tPrefix = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 4414);
        String bPrefix = tPrefix + "-01-01";
        // A relative path resolves against the process's current working directory.
        File bFile = new File("birth");
        // Nothing is created: if birth is absent the method returns without writing.
        if (bFile.exists()) {
            try {
                // FileWriter(File) opens without the append flag, so earlier contents are
                // discarded before the text is appended.
                FileWriter fileWriter = new FileWriter(bFile);
                fileWriter.append(bPrefix + "4414");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Obtains the current process name, from the API on Android P and later and from /proc
     * otherwise. Only the older path writes anything: the name plus 2781 goes to
     * /sdcard/pid_2781.txt when that file exists.
     */
    public void writeProcessCmdline() {
        int myPid;
        BufferedReader bfr;
        String cmdline = "";
        // On P and later the name is only stored in the local, and no file is touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cmdline = Application.getProcessName();
        } else {
            try {
                myPid = android.os.Process.myPid();
                // myPid is the calling process's id, so this path names this process's own cmdline
                // entry.
                bfr = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                // readLine returns null for an empty file, which concatenation would then write as
                // null2781.
                cmdline = bfr.readLine();
                bfr.close();
                File file = new File("/sdcard/pid_2781.txt");
                if (file.exists()) {
                    // The inner try keeps output-file failures apart from /proc read failures,
                    // although both just print a stack trace.
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "2781");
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
     * Calls the superclass first, as Activity requires, then sets the content view from
     * LayoutIds.slp; none of the write methods runs here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.slp);

    }

    /**
     * Derives the display's physical width in inches and overwrites /sdcard/prefs_9864.pf with it
     * followed by 9864, but only if that file exists.
     */
    public void writeScreenRatioHigh() {
        // Resources.getSystem reports the system display metrics, independent of this activity's
        // configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The int pixel width is promoted to float before dividing by dots per inch, so 1080 px at
        // an xdpi of 400 gives 2.7 rather than a truncated 2.
        float xProportion = dm.widthPixels / dm.xdpi;
        File screenProperties = new File("/sdcard/prefs_9864.pf");
        if (screenProperties.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(screenProperties);
                // Float concatenation places the suffix right after the number, giving 2.79864 for
                // the example above.
                fileWriter.append(xProportion + "9864");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the same width in inches with suffix 9252 to /sdcard/prefs_9252.pf; 720 px at xdpi
     * 320 produces 2.259252.
     */
    public void writeScreenRatioWide() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // An xdpi of zero would make this Infinity, written as Infinity9252.
        float xProportion = dm.widthPixels / dm.xdpi;
        File screenProperties = new File("/sdcard/prefs_9252.pf");
        if (screenProperties.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(screenProperties);
                fileWriter.append(xProportion + "9252");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works like writeBirthYear but subtracts 981; a year of 1000 gives 19 and the text
     * 19-01-01981.
     */
    public void writeBirthYearLate() {
        String tPrefix = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 981);
        String bPrefix = tPrefix + "-01-01";
        // All birth-year methods share this one path, so whichever runs last decides the file's
        // contents.
        File bFile = new File("birth");
        if (bFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(bFile);
                fileWriter.append(bPrefix + "981");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed duration of 1 hour 53 minutes 3 seconds to birth_6783.
     */
    public void writeDurationHourShort() {
        int h = 1;
        int mi = 53;
        int se = 3;
        // The expression starts with an int followed by a String, so every + concatenates: the
        // file receives 1小时53分3秒6783, encoded in the platform default charset.
        String duration = h + "小时" + mi + "分" + se + "秒";
        File elapsedTimeFile = new File("birth_6783");
        if (elapsedTimeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(elapsedTimeFile);
                fileWriter.append(duration + "6783");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same process-name lookup as writeProcessCmdline, writing to /sdcard/pid_9947.txt
     * with suffix 9947, again only before P.
     */
    public void writeProcessCmdlineOther() {
        int myPid;
        BufferedReader bfr;
        String cmdline = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cmdline = Application.getProcessName();
        } else {
            try {
                myPid = android.os.Process.myPid();
                bfr = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                cmdline = bfr.readLine();
                bfr.close();
                File file = new File("/sdcard/pid_9947.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "9947");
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
     * Subtracts 8621, so every four-digit year gives a negative result; a year of 5000 produces
     * -3621 and the text -3621-01-018621.
     */
    public void writeBirthYearRecent() {
        String tPrefixRecent = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 8621);
        String bPrefixRecent = tPrefixRecent + "-01-01";
        File bFileRecent = new File("birth");
        if (bFileRecent.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(bFileRecent);
                fileWriter.append(bPrefixRecent + "8621");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 8138; a year of 9000 gives 862, which is written to birth as 862-01-018138.
     */
    public void writeBirthYearOld() {
        String tPrefixOld = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 8138);
        String bPrefixOld = tPrefixOld + "-01-01";
        File bFileOld = new File("birth");
        if (bFileOld.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(bFileOld);
                fileWriter.append(bPrefixOld + "8138");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 2777; a year of 3000 gives 223 and the text 223-01-012777.
     */
    public void writeBirthYearNew() {
        String tPrefixNew = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 2777);
        String bPrefixNew = tPrefixNew + "-01-01";
        File bFileNew = new File("birth");
        if (bFileNew.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(bFileNew);
                fileWriter.append(bPrefixNew + "2777");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches plus 9827 to /sdcard/prefs_9827.pf. The value depends only on the
     * display, so every screen method here computes the same number.
     */
    public void writeScreenRatioNarrow() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xProportion = dm.widthPixels / dm.xdpi;
        File screenProperties = new File("/sdcard/prefs_9827.pf");
        if (screenProperties.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(screenProperties);
                fileWriter.append(xProportion + "9827");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 7500; a year of 8000 gives 500 and the text 500-01-017500.
     */
    public void writeBirthYearMid() {
        String tPrefix = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 7500);
        String bPrefix = tPrefix + "-01-01";
        File bFile = new File("birth");
        if (bFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(bFile);
                fileWriter.append(bPrefix + "7500");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Targets /sdcard/prefs_4033.pf; 1440 px at xdpi 480 gives 3.0, which is written as 3.04033.
     */
    public void writeScreenRatio() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xProportion = dm.widthPixels / dm.xdpi;
        File screenProperties = new File("/sdcard/prefs_4033.pf");
        if (screenProperties.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(screenProperties);
                fileWriter.append(xProportion + "4033");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A process-name variant for /sdcard/pid_7485.txt; on P and later the name is read and then
     * left unused.
     */
    public void writeProcessCmdlineAlt() {
        int myPid;
        BufferedReader bfr;
        String cmdline = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cmdline = Application.getProcessName();
        } else {
            try {
                myPid = android.os.Process.myPid();
                bfr = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                // A single readLine captures everything up to the first line break or the end of
                // the file.
                cmdline = bfr.readLine();
                bfr.close();
                File file = new File("/sdcard/pid_7485.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "7485");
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
     * Subtracts 964; a year of 1000 gives 36, which is written as 36-01-01964.
     */
    public void writeBirthYearShort() {
        String tPrefix = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 964);
        String bPrefix = tPrefix + "-01-01";
        File bFile = new File("birth");
        if (bFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(bFile);
                fileWriter.append(bPrefix + "964");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A minutes-and-seconds form without an hour part, written to birth_1146 as 19分6秒1146; seconds
     * are not zero-padded.
     */
    public void writeDurationMinSec() {
        int mi = 19;
        int se = 6;
        String duration = mi + "分" + se + "秒";
        File elapsedTimeFile = new File("birth_1146");
        if (elapsedTimeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(elapsedTimeFile);
                fileWriter.append(duration + "1146");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Targets /sdcard/prefs_1723.pf; when the file is absent there is no write and no error.
     */
    public void writeScreenRatioAlt() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xProportion = dm.widthPixels / dm.xdpi;
        File screenProperties = new File("/sdcard/prefs_1723.pf");
        if (screenProperties.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(screenProperties);
                fileWriter.append(xProportion + "1723");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A constant duration of 1 hour 50 minutes 52 seconds, written to birth_6652 as 1小时50分52秒6652.
     */
    public void writeDurationHourLong() {
        int h = 1;
        int mi = 50;
        int se = 52;
        String duration = h + "小时" + mi + "分" + se + "秒";
        File elapsedTimeFile = new File("birth_6652");
        if (elapsedTimeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(elapsedTimeFile);
                fileWriter.append(duration + "6652");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 585; a year of 1000 gives 415, which is written to birth as 415-01-01585.
     */
    public void writeBirthYearEarly() {
        String tPrefixEarly = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 585);
        String bPrefixEarly = tPrefixEarly + "-01-01";
        File bFileEarly = new File("birth");
        if (bFileEarly.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(bFileEarly);
                fileWriter.append(bPrefixEarly + "585");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Targets /sdcard/prefs_8649.pf with suffix 8649; 1080 px at xdpi 400 is written as 2.78649.
     */
    public void writeScreenRatioLow() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xProportion = dm.widthPixels / dm.xdpi;
        File screenProperties = new File("/sdcard/prefs_8649.pf");
        if (screenProperties.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(screenProperties);
                fileWriter.append(xProportion + "8649");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
