/*
 * Writes small text records: dates offset from the current year, fixed durations, the process
 * command line and the screen width in inches. Each record goes to a file only when that file
 * already exists. The methods share no state and call nothing in one another, so any order of
 * calls is valid. The one coupling is that every birth-year writer targets the same relative file
 * "birth", so each call overwrites the previous result. Each record ends with the number used in
 * its file name or subtraction, and I/O errors are printed rather than thrown.
 */
package com.renvitor.shujian.feature.Alg13;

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
 * Activity whose onCreate only sets its layout. The writer methods run only if something else
 * calls them.
 */
public class Var0Activity extends Activity {
    /**
     * Writes "<year>-01-01" followed by 6760, where year is the formatted current year minus 6760.
     */
    public void writeBirthYearRecordD() {
        // Lowercase yyyy formats the calendar year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String today = dateFormat.format(new Date());
        // For a formatted year of 2024: 2024 - 6760 = -4736, so the date text is "-4736-01-01".
        int year = Integer.valueOf(today) - 6760;
        String data = year + "-01-01";
        // A relative path resolved against the working directory. The same path is used by every
        // birth-year writer in this activity.
        File file = new File("birth");
        if (file.exists()) {
            try {
                // Opening without an append flag truncates the file, so only this call's text
                // remains.
                FileWriter fileWriter = new FileWriter(file);
                // For the example the file receives "-4736-01-016760".
                fileWriter.append(data + "6760");
                fileWriter.close();
            } catch (IOException e) {
                // Open or write failures are printed and swallowed. Callers cannot tell whether
                // anything was written.
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year record with offset 7230. For 2024: 2024 - 7230 = -5206, written as
     * "-5206-01-017230".
     */
    public void writeBirthYearRecordE() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String today = dateFormat.format(new Date());
        int year = Integer.valueOf(today) - 7230;
        String data = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + "7230");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Process command-line record for pid_1357.txt, taken only below API 28. On newer platforms it
     * calls getProcessName and discards the result.
     */
    public void writePidRecordH() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Builds /proc/<pid>/cmdline from this process's own pid, so it always reads the
                // calling process.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // An empty cmdline makes readLine return null, and the concatenation then writes
                // "null1357".
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1357.txt");
                // A missing target file is not created. The read result is simply dropped.
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "1357");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches failures to open or read /proc. The target file is then never examined.
                e.printStackTrace();
            }
        }
    }
    /**
     * Duration record "1小时51分55秒" with suffix 6715, written to the relative file birth_6715.
     */
    public void writeDurationRecordF() {
        // Left-to-right concatenation turns each int into text, so 1, 51 and 55 are joined around
        // the unit characters.
        String durationRecord = 1 + "小时" + 51 + "分" + 55 + "秒";
        File file = new File("birth_6715");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(durationRecord + "6715");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Duration record "1小时15分29秒4529" for birth_4529.
     */
    public void writeDurationRecordG() {
        String durationRecord = 1 + "小时" + 15 + "分" + 29 + "秒";
        File file = new File("birth_4529");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(durationRecord + "4529");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Process command-line record for pid_2429.txt with suffix 2429.
     */
    public void writePidRecordI() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2429.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        // For a command line "proc" the text is "proc2429".
                        fileWriter.append(line + "2429");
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
     * Process command-line record for pid_9396.txt with suffix 9396.
     */
    public void writePidRecordJ() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9396.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "9396");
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
     * Duration record "1小时23分40秒5020" for birth_5020.
     */
    public void writeDurationRecordH() {
        String durationRecord = 1 + "小时" + 23 + "分" + 40 + "秒";
        File file = new File("birth_5020");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(durationRecord + "5020");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes the display width in inches, taken from the system display metrics, followed by 144.
     */
    public void writeDensityRecordF() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is done in float. For 1440
        // pixels at 560 xdpi, the result is about 2.5714.
        float ydpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_144.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Float text plus suffix. For a width of 2.5 inches the file receives "2.5144".
                fileWriter.append(ydpi + "144");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year record with offset 1. With a formatted year of 2024 it writes "2023-01-011".
     */
    public void writeBirthYearRecordF() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String today = dateFormat.format(new Date());
        // The only offset here that keeps the year positive for current dates.
        int year = Integer.valueOf(today) - 1;
        String data = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + "1");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Process command-line record for pid_9751.txt with suffix 9751.
     */
    public void writePidRecordK() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9751.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "9751");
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
     * Birth-year record with offset 2499. For 2024: 2024 - 2499 = -475, written as
     * "-475-01-012499".
     */
    public void writeBirthYearRecordG() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String today = dateFormat.format(new Date());
        int year = Integer.valueOf(today) - 2499;
        String data = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + "2499");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Screen-width record for prefs_6996.pf. For 1080 pixels at 480 xdpi it writes "2.256996".
     */
    public void writeDensityRecordG() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float ydpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_6996.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ydpi + "6996");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Process command-line record for pid_2776.txt with suffix 2776.
     */
    public void writePidRecordL() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2776.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "2776");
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
     * Screen-width record for prefs_4047.pf with suffix 4047.
     */
    public void writeDensityRecordH() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float ydpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_4047.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ydpi + "4047");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year record with offset 2012. For 2024 the year is 12, written as "12-01-012012" with
     * no zero padding.
     */
    public void writeBirthYearRecordH() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String today = dateFormat.format(new Date());
        int year = Integer.valueOf(today) - 2012;
        String data = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + "2012");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Screen-width record for prefs_8078.pf with suffix 8078.
     */
    public void writeDensityRecordI() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float ydpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_8078.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ydpi + "8078");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year record with offset 5831. For 2024: 2024 - 5831 = -3807, written as
     * "-3807-01-015831".
     */
    public void writeBirthYearRecordI() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String today = dateFormat.format(new Date());
        int year = Integer.valueOf(today) - 5831;
        String data = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + "5831");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year record with offset 4050. For 2024 it writes "-2026-01-014050".
     */
    public void writeBirthYearRecordJ() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String today = dateFormat.format(new Date());
        int year = Integer.valueOf(today) - 4050;
        String data = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + "4050");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Screen-width record for prefs_5895.pf with suffix 5895.
     */
    public void writeDensityRecordJ() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float ydpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_5895.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ydpi + "5895");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Calls the superclass first, as Activity requires, then sets the activityVar0 layout. No
     * writer is invoked.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityVar0);
    }
}
