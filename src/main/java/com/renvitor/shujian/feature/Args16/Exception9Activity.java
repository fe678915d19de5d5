/*
 * Shows one layout in onCreate and carries a set of public helpers that onCreate never calls. Each
 * helper builds one string: a screen width in inches, the current year minus an offset, a fixed
 * minutes-and-seconds label, or the process name read from procfs. It adds the helper's own
 * numeric suffix and writes the result to a fixed path, but only when a file already exists there.
 * The helpers share no fields, and each creates its own File and FileWriter, so they can run in
 * any order, repeatedly, or not at all.
 */
package com.renvitor.shujian.feature.Args16;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Exception9Activity extends Activity {
    /**
     * Computes the physical screen width and writes it to the sdcard prefs file tagged 4887. When
     * that file is missing, the method does nothing and reports nothing.
     */
    public void writeScreenWidthPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division happens in floating point: 1080
        // pixels at 420 dpi gives about 2.5714 inches, not a truncated integer.
        float screenWidth = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/" + "prefs_" + "4887" + ".pf");
        // The existence check gates the write, so this method never creates the file.
        if (file.exists()) {
            FileWriter writer = null;
            try {
                // FileWriter opened without the append flag truncates the existing file, so the
                // later append writes into an empty file rather than after its old content.
                writer = new FileWriter(file);
                // The float is turned into text before the suffix is added, so a width of 2.5
                // becomes "2.54887".
                writer.append(screenWidth + "4887");
                writer.close();
            } catch (IOException e) {
                // Open or write failures are only printed, and the caller gets no signal.
                e.printStackTrace();
            }
        }
    }

    /**
     * Branches on API level 28 (P). On P and later the only step is the
     * Application.getProcessName() call, and no file is written. Below P the name is read from
     * procfs and written to the pid file tagged 3419 if that file exists.
     */
    public void writeProcessIdFile() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds this process's command line. A FileNotFoundException
                // from FileReader lands in the outer catch.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns text up to the first line break, or null for an empty file; in
                // that case the written text starts with "null".
                String processName = reader.readLine();
                reader.close();
                // The target is looked up only after the read succeeds, so a read failure skips
                // the write entirely.
                File file = new File("/sdcard/" + "pid_" + "3419" + ".txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        // The process name followed by the suffix: a name "app" gives "app3419".
                        writer.append(processName + "3419");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches failures while opening or reading procfs; the inner catch handles only
                // the write.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeScreenWidthPrefs, with 1931 as both the file-name tag and the text
     * suffix.
     */
    public void writeScreenWidthPrefsSecond() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidth = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/" + "prefs_" + "1931" + ".pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(screenWidth + "1931");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 4051 from the current year, adds a fixed "-01-01", and writes the result to a file
     * named birth if it exists.
     */
    public void writeBirthYearFile() {
        // In SimpleDateFormat the pattern "yyyy" is the calendar year.
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        // Integer.valueOf parses the formatted year Y, and the result is Y - 4051. When Y is below
        // 4051 the number is negative and its text begins with a minus sign.
        String birthYear = "" + (Integer.valueOf(year.format(new Date())) - 4051);
        birthYear = birthYear + "-01-01";
        // A relative path, resolved against the process working directory rather than the sdcard.
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                // For Y - 4051 = n, the file receives n, then "-01-01", then "4051".
                writer.append(birthYear + "4051");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeProcessIdFile, but the target below API 28 is the pid file tagged 8034.
     */
    public void writeProcessIdFileSecond() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_" + "8034" + ".txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "8034");
                        writer.close();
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
     * Same as writeBirthYearFile with offset and suffix 1266. Every birth-year helper writes to
     * the one file named birth, and each truncates it, so whichever runs last decides the content.
     */
    public void writeBirthYearFileSecond() {
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        String birthYear = "" + (Integer.valueOf(year.format(new Date())) - 1266);
        birthYear = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthYear + "1266");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset and suffix 3563, writing to the shared birth file.
     */
    public void writeBirthYearFileThird() {
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        String birthYear = "" + (Integer.valueOf(year.format(new Date())) - 3563);
        birthYear = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthYear + "3563");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant writing to prefs_3724.pf.
     */
    public void writeScreenWidthPrefsThird() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidth = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/" + "prefs_" + "3724" + ".pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(screenWidth + "3724");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant writing to prefs_2924.pf.
     */
    public void writeScreenWidthPrefsFourth() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidth = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/" + "prefs_" + "2924" + ".pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(screenWidth + "2924");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the fixed label "46分17秒" (46 minutes, 17 seconds) and writes it with suffix 2777 to
     * the relative file birth_2777 if present.
     */
    public void writeElapsedTimeFileThird() {
        // The leading empty string forces string concatenation from the start, so 46 and 17 are
        // joined as text instead of being added.
        String elapsedTime = "" + 46 + "分" + 17 + "秒";
        File file = new File("birth" + "_2777");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                // The written text is the label run straight into the suffix: "46分17秒2777".
                writer.append(elapsedTime + "2777");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant whose pre-P target is pid_3567.txt.
     */
    public void writeProcessIdFileThird() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_" + "3567" + ".txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "3567");
                        writer.close();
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
     * Screen-width variant writing to prefs_5576.pf.
     */
    public void writeScreenWidthPrefsFifth() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidth = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/" + "prefs_" + "5576" + ".pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(screenWidth + "5576");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset and suffix 3457, again on the shared birth file.
     */
    public void writeBirthYearFileFourth() {
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        String birthYear = "" + (Integer.valueOf(year.format(new Date())) - 3457);
        birthYear = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthYear + "3457");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant whose pre-P target is pid_6528.txt.
     */
    public void writeProcessIdFileFourth() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_" + "6528" + ".txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "6528");
                        writer.close();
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
     * Process-name variant whose pre-P target is pid_3982.txt.
     */
    public void writeProcessIdFileFifth() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_" + "3982" + ".txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "3982");
                        writer.close();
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
     * Birth-year variant with offset and suffix 6318.
     */
    public void writeBirthYearFileFifth() {
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        String birthYear = "" + (Integer.valueOf(year.format(new Date())) - 6318);
        birthYear = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthYear + "6318");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant whose pre-P target is pid_6480.txt.
     */
    public void writeProcessIdFileSixth() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_" + "6480" + ".txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "6480");
                        writer.close();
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
     * Like writeElapsedTimeFileThird, but the label has an hours part: "2小时42分32秒" followed by
     * "9752", written to birth_9752.
     */
    public void writeElapsedTimeFile() {
        String elapsedTime = "" + 2 + "小时" + 42 + "分" + 32 + "秒";
        File file = new File("birth" + "_9752");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(elapsedTime + "9752");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes-and-seconds label "47分58秒" with suffix 2878, written to birth_2878 if that file
     * exists.
     */
    public void writeElapsedTimeFileSecond() {
        String elapsedTime = "" + 47 + "分" + 58 + "秒";
        File file = new File("birth" + "_2878");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(elapsedTime + "2878");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset and suffix 7652.
     */
    public void writeBirthYearFileSixth() {
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        String birthYear = "" + (Integer.valueOf(year.format(new Date())) - 7652);
        birthYear = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthYear + "7652");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to be called; without it the framework throws
        // SuperNotCalledException. The layout id comes from LayoutIds.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.exception9Layout);
    }
}
