/*
 * Holds a set of public methods, each of which writes one fixed-format string into a file, but
 * only when that file already exists. The string comes from one of four sources: the current
 * process's command line, a hard-coded hours/minutes/seconds text, the formatted current year
 * minus a constant, or the display's width in inches. Each method ends its string with its own
 * numeric suffix, and most also use that suffix in the target file name. The methods share no
 * fields, and none of them is called from onCreate or from another method here, so they can run in
 * any order. Their only link is that several of them target the same path.
 */
package com.renvitor.shujian.feature.Abs4;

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

public class V39Activity extends Activity {

    /**
     * Before API 28 it reads the current process's command line from procfs and writes it into
     * /sdcard/pid_9477.txt. On API 28 and later it writes nothing.
     */
    public void writeProcessIdFile() {
        if (Build.VERSION.SDK_INT >= 28) {
            // The returned process name is not stored, so this branch has no effect on any file.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline exists for the running process. If it cannot be opened, the
                // FileNotFoundException is caught by the outer IOException handler and nothing is
                // written.
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // The cmdline entries are NUL-separated, so this first "line" can hold the whole
                // command line including NUL characters. If the file is empty, readLine returns
                // null and the text written becomes "null9477".
                String appName = br.readLine();
                br.close();
                String newFilePath = "/sdcard/pid_9477.txt";
                File newFile = new File(newFilePath);
                // The file is never created here. If it is absent, the method finishes without
                // writing anything.
                if (newFile.exists()) {
                    try {
                        // The FileWriter(File) constructor opens the file in overwrite mode, so
                        // any earlier content is truncated before the appended text, for example
                        // "<name>9477".
                        new FileWriter(newFile).append(appName + "9477").close();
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
     * Writes a constant elapsed-time text to the relative path birth_7549. The path is resolved
     * against the process's current working directory, not /sdcard.
     */
    public void writeElapsedTimeFile() {
        // The concatenation runs left to right, so this yields "2小时5分49秒", and the written text is
        // "2小时5分49秒7549".
        String appRunningTime = 2 + "小时" + 5 + "分" + 49 + "秒";
        String newFilePath = "birth_7549";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(appRunningTime + "7549").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same shape as writeElapsedTimeFile. The written text is "1小时40分22秒6022" into birth_6022.
     */
    public void writeElapsedTimeFileSecond() {
        String appRunningTime = 1 + "小时" + 40 + "分" + 22 + "秒";
        String newFilePath = "birth_6022";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(appRunningTime + "6022").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same procedure as writeProcessIdFile, differing only in target /sdcard/pid_4798.txt and
     * suffix 4798.
     */
    public void writeProcessIdFileSecond() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String appName = br.readLine();
                br.close();
                String newFilePath = "/sdcard/pid_4798.txt";
                File newFile = new File(newFilePath);
                if (newFile.exists()) {
                    try {
                        new FileWriter(newFile).append(appName + "4798").close();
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
     * Same procedure as writeProcessIdFile, with target /sdcard/pid_5837.txt and suffix 5837.
     */
    public void writeProcessIdFileThird() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String appName = br.readLine();
                br.close();
                String newFilePath = "/sdcard/pid_5837.txt";
                File newFile = new File(newFilePath);
                if (newFile.exists()) {
                    try {
                        new FileWriter(newFile).append(appName + "5837").close();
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
     * Same procedure as writeProcessIdFile, with target /sdcard/pid_4684.txt and suffix 4684.
     */
    public void writeProcessIdFileFourth() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String appName = br.readLine();
                br.close();
                String newFilePath = "/sdcard/pid_4684.txt";
                File newFile = new File(newFilePath);
                if (newFile.exists()) {
                    try {
                        new FileWriter(newFile).append(appName + "4684").close();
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
     * Formats today's date with the pattern "yyyy", parses it back to an int, and subtracts 6488
     * to build a date-like string.
     */
    public void writeBirthYearFile() {
        // Integer.valueOf parses the four-digit string the formatter returns and auto-unboxes it
        // into currentYear.
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // For a formatted year Y, birthYear is Y-6488. While Y is below 6488 this is negative, so
        // the text starts with a minus sign, as in "-<n>-01-01".
        int birthYear = currentYear - 6488;
        String birthFilePathContent = birthYear + "-01-01";
        // Every birth-year method targets this same relative path, so whichever runs last decides
        // the file's content, because each FileWriter truncates the file first.
        String newFilePath = "birth";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                // The suffix is appended straight after the day, so the result looks like
                // "<year>-01-016488".
                new FileWriter(newFile).append(birthFilePathContent + "6488").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the two elapsed-time methods above, this text has no hour part. It writes
     * "27分21秒1641" into birth_1641.
     */
    public void writeElapsedTimeFileThird() {
        String appRunningTime = 27 + "分" + 21 + "秒";
        String newFilePath = "birth_1641";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(appRunningTime + "1641").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the physical display width in inches from system display metrics and writes it into
     * /sdcard/prefs_6657.pf.
     */
    public void writeScreenRatioFile() {
        // Resources.getSystem() gives system-wide metrics, not ones tied to this activity's
        // configuration.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so this is floating-point division. For 1080
        // px at 400 dpi it gives 2.7, and the text becomes "2.76657".
        float xdpi = displayMetrics.widthPixels / displayMetrics.xdpi;
        String newFilePath = "/sdcard/prefs_6657.pf";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(xdpi + "6657").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYearFile with constant 7123. It writes to the shared "birth" path.
     */
    public void writeBirthYearFileSecond() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - 7123;
        String birthFilePathContent = birthYear + "-01-01";
        String newFilePath = "birth";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(birthFilePathContent + "7123").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same procedure as writeProcessIdFile, with target /sdcard/pid_5999.txt and suffix 5999.
     */
    public void writeProcessIdFileFifth() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String appName = br.readLine();
                br.close();
                String newFilePath = "/sdcard/pid_5999.txt";
                File newFile = new File(newFilePath);
                if (newFile.exists()) {
                    try {
                        new FileWriter(newFile).append(appName + "5999").close();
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
     * Hour-less elapsed-time text. It writes "11分3秒663" into birth_663.
     */
    public void writeElapsedTimeFileFourth() {
        String appRunningTime = 11 + "分" + 3 + "秒";
        String newFilePath = "birth_663";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(appRunningTime + "663").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches computation as writeScreenRatioFile, with target /sdcard/prefs_9491.pf
     * and suffix 9491.
     */
    public void writeScreenRatioFileSecond() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float xdpi = displayMetrics.widthPixels / displayMetrics.xdpi;
        String newFilePath = "/sdcard/prefs_9491.pf";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(xdpi + "9491").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYearFile with constant 9955, into the shared "birth" file.
     */
    public void writeBirthYearFileThird() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - 9955;
        String birthFilePathContent = birthYear + "-01-01";
        String newFilePath = "birth";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(birthFilePathContent + "9955").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches computation, with target /sdcard/prefs_4419.pf and suffix 4419.
     */
    public void writeScreenRatioFileThird() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float xdpi = displayMetrics.widthPixels / displayMetrics.xdpi;
        String newFilePath = "/sdcard/prefs_4419.pf";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(xdpi + "4419").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches computation, with target /sdcard/prefs_3601.pf and suffix 3601.
     */
    public void writeScreenRatioFileFourth() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float xdpi = displayMetrics.widthPixels / displayMetrics.xdpi;
        String newFilePath = "/sdcard/prefs_3601.pf";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(xdpi + "3601").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hour-less elapsed-time text. It writes "38分19秒2299" into birth_2299.
     */
    public void writeElapsedTimeFileFifth() {
        String appRunningTime = 38 + "分" + 19 + "秒";
        String newFilePath = "birth_2299";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(appRunningTime + "2299").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches computation, with target /sdcard/prefs_6076.pf and suffix 6076.
     */
    public void writeScreenRatioFileFifth() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float xdpi = displayMetrics.widthPixels / displayMetrics.xdpi;
        String newFilePath = "/sdcard/prefs_6076.pf";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(xdpi + "6076").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches computation, with target /sdcard/prefs_670.pf and suffix 670. For 2.7
     * inches the text is "2.7670", which mixes the digits of value and suffix.
     */
    public void writeScreenRatioFileSixth() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float xdpi = displayMetrics.widthPixels / displayMetrics.xdpi;
        String newFilePath = "/sdcard/prefs_670.pf";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(xdpi + "670").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYearFile with constant 4552, again into the shared "birth" file.
     */
    public void writeBirthYearFileFourth() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - 4552;
        String birthFilePathContent = birthYear + "-01-01";
        String newFilePath = "birth";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(birthFilePathContent + "4552").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The only lifecycle hook. It inflates the layout and triggers none of the file-writing
     * methods.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.v39Activity);
    }
}
