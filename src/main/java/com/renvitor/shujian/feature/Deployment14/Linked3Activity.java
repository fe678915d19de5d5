/*
 * An activity whose only lifecycle work is inflating its layout in onCreate. Each public method
 * around it computes one small value: the process command line, the screen width in inches, a year
 * offset from the current one, or a fixed minutes-and-seconds string. It then adds a numeric
 * suffix and writes the result into a file, but only if that file already exists. No method is
 * called from within the class, they share no fields, and each opens its own FileWriter, so they
 * can run in any order. Every IOException is caught and printed, so callers never see a failure.
 */
package com.renvitor.shujian.feature.Deployment14;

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

public class Linked3Activity extends Activity {

    /**
     * Below API 28 the name comes from the first line of /proc/<pid>/cmdline. From API 28 on, only
     * Application.getProcessName() is called, and no file is read or written.
     */
    public void logProcessNameToPidFile() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // cmdline separates arguments with NUL bytes and has no newline, so readLine
                // returns the whole content with NULs included. If the file is empty it returns
                // null, which concatenation later turns into the text null, giving null2421.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // The target is written only when it already exists; this method never creates it,
                // so with no such file the name read above is dropped.
                File file = new File("/sdcard/pid_2421.txt");
                if (file.exists()) {
                    try {
                        // FileWriter(File) opens without the append flag, so existing contents are
                        // cut off before append runs. The text is the process name with 2421
                        // joined directly, for example app becomes app2421.
                        new FileWriter(file).append(processName + "2421").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Covers a missing or unreadable cmdline file; the trace is printed and the method
                // returns normally.
                e.printStackTrace();
            }
        }
    }

    public void saveScreenDensityPrefs() {
        // Resources.getSystem() gives the system-wide metrics, so the value does not depend on
        // this activity's own configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // xdpi is a float, so the int width is widened and the quotient is the width in inches,
        // not an integer. For 1080 pixels at 420 dpi it is about 2.571, and its decimal text is
        // followed directly by 7427 with no separator.
        float screenDen = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_7427.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenDen + "7427").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveBirthYearFile() {
        // Only the year is formatted, using the default locale and time zone, and it is then
        // parsed back to an int by Integer.valueOf.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String currentYear = sdf.format(new Date());
        // For a four-digit year Y the result is Y − 4094, negative for any year below 4094, so the
        // string starts with a minus sign before -01-01 and ends in 4094.
        int birthYear = Integer.valueOf(currentYear) - 4094;
        String birthDay = birthYear + "-01-01";
        // A relative path, resolved against the process working directory. The same name birth is
        // used by every year method in the class, and each opening truncates it, so the last call
        // to run decides its contents.
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDay + "4094").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveBirthTimeFile() {
        // Concatenation runs left to right and turns the ints into text, giving 23分12秒; with 1392
        // appended the file receives 23分12秒1392.
        String birthTime = 23 + "分" + 12 + "秒";
        File file = new File("birth_1392");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthTime + "1392").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same scheme as logProcessNameToPidFile, but only for pid_2051.txt, with the suffix 2051
     * matching the file name.
     */
    public void appendProcessNameToPidLog() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2051.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "2051").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveScreenWidthRatio() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Same width-in-inches value as saveScreenDensityPrefs, written to prefs_7001.pf only if
        // that file is already present.
        float widthRatio = dm.widthPixels / dm.xdpi;
        File prefFile = new File("/sdcard/prefs_7001.pf");
        if (prefFile.exists()) {
            try {
                new FileWriter(prefFile).append(widthRatio + "7001").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthTimeValue() {
        // Produces 9分16秒, so the file receives 9分16秒556.
        String timeVal = 9 + "分" + 16 + "秒";
        File timeFile = new File("birth_556");
        if (timeFile.exists()) {
            try {
                new FileWriter(timeFile).append(timeVal + "556").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearValue() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String yearNow = sdf.format(new Date());
        // With offset 7919, Y − 7919 is negative for any four-digit year; the written line is that
        // date with 7919 appended.
        int birthYear = Integer.valueOf(yearNow) - 7919;
        String birthDate = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthDate + "7919").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayRatioPrefs() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File prefFile = new File("/sdcard/prefs_5200.pf");
        if (prefFile.exists()) {
            try {
                new FileWriter(prefFile).append(ratio + "5200").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void recordBirthYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String yearStr = sdf.format(new Date());
        // Offset 6765 gives Y − 6765, again negative for four-digit years, followed by -01-01 and
        // 6765.
        int year = Integer.valueOf(yearStr) - 6765;
        String dateStr = year + "-01-01";
        File yearFile = new File("birth");
        if (yearFile.exists()) {
            try {
                new FileWriter(yearFile).append(dateStr + "6765").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void appendBirthYearDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String yearNow = sdf.format(new Date());
        // Offset 319 keeps a four-digit year positive, so the date has no leading minus, for
        // example a year 2300 would give 1981-01-01319.
        int birthYear = Integer.valueOf(yearNow) - 319;
        String birthDate = birthYear + "-01-01";
        File fileY = new File("birth");
        if (fileY.exists()) {
            try {
                new FileWriter(fileY).append(birthDate + "319").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void recordDisplayDensity() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File prefFile = new File("/sdcard/prefs_9985.pf");
        if (prefFile.exists()) {
            try {
                new FileWriter(prefFile).append(ratio + "9985").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void recordBirthTimeOfDay() {
        // Adds an hours part, giving 2小时3分42秒, with 7422 appended.
        String timeStr = 2 + "小时" + 3 + "分" + 42 + "秒";
        File fileTime = new File("birth_7422");
        if (fileTime.exists()) {
            try {
                new FileWriter(fileTime).append(timeStr + "7422").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void storeScreenMetrics() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_8004.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "8004").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveDisplayAspectPrefs() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File pf = new File("/sdcard/prefs_6079.pf");
        if (pf.exists()) {
            try {
                new FileWriter(pf).append(ratio + "6079").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Identical to logProcessNameToPidFile apart from pid_424.txt and the suffix 424.
     */
    public void recordPidCmdline() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_424.txt");
                if (pidFile.exists()) {
                    try {
                        new FileWriter(pidFile).append(cmdline + "424").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void storeBirthYearStamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String current = sdf.format(new Date());
        // Offset 8189 makes the year negative for every four-digit Y.
        int birthYear = Integer.valueOf(current) - 8189;
        String stamp = birthYear + "-01-01";
        File birthYearFile = new File("birth");
        if (birthYearFile.exists()) {
            try {
                new FileWriter(birthYearFile).append(stamp + "8189").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes to pid_2941.txt with suffix 2941 under the same pre-API-28 condition.
     */
    public void writePidCmdlineFile() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2941.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + "2941").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void appendBirthTimeStamp() {
        // Builds 1小时14分41秒, written with 4481 after it.
        String timeStamp = 1 + "小时" + 14 + "分" + 41 + "秒";
        File timeFile = new File("birth_4481");
        if (timeFile.exists()) {
            try {
                new FileWriter(timeFile).append(timeStamp + "4481").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void storeBirthClockTime() {
        // Builds 53分20秒, written with 3200 after it.
        String value = 53 + "分" + 20 + "秒";
        File file = new File("birth_3200");
        if (file.exists()) {
            try {
                new FileWriter(file).append(value + "3200").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the framework restores any saved state before the layout
        // from LayoutIds is set.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.linked3Activity);
    }
}
