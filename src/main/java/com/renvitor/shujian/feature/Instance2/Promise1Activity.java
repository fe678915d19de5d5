/*
 * Writes fixed-format text into files that must already exist, one target per method: a
 * year-derived date into the shared relative file birth, constant hour/minute/second strings into
 * birth_ plus a number, this process's command line into /sdcard/pid_ files, and a screen width
 * ratio into /sdcard/prefs_ files. Every method opens its target with FileWriter only after an
 * exists() check, so none of them creates a file. All birth writers share one path, so whichever
 * runs last decides its content. onCreate only sets the layout and calls none of the writers.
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
 * Has no fields; each writer method is public and independent, so any ordering between them comes
 * only from callers and the files they share.
 */
public class Promise1Activity extends Activity {
    /**
     * Builds a date string from the current year minus 3053 and writes it to the relative file
     * birth when that file exists; IOException is printed, and other exceptions propagate to the
     * caller.
     */
    public void writeBirthYear() {

        // The pattern yyyy in SimpleDateFormat is the calendar year; Integer.valueOf parses it, and
        // subtracting 3053 gives a negative number for any year below 3053, so the string then
        // starts with a minus sign.
        String birthYear = "" + (Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 3053);
        String birthDate = birthYear + "-01-01";
        String birthPath = "birth";
        File birthLogFile = new File(birthPath);
        // With no existing file the method does nothing, because the writer is created only inside
        // this branch.
        if (birthLogFile.exists()) {
            try {
                // Opening a FileWriter without the append flag truncates the file, so earlier
                // content of birth is replaced, not extended.
                FileWriter fw = new FileWriter(birthLogFile);
                // The text is the date followed by the same offset digits with no separator: for a
                // year value Y it reads (Y-3053)-01-01 and then 3053.
                fw.append(birthDate + "3053");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28 reads the first line of /proc/<pid>/cmdline for this process and writes it,
     * with 4547 appended, to /sdcard/pid_4547.txt if that file exists.
     */
    public void writeProcessCmdline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the platform call supplies the process name, but its return value is
            // discarded, so nothing is written on those versions.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // A missing or unreadable proc entry throws FileNotFoundException, an IOException,
                // which the outer catch prints.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // cmdline separates arguments with NUL bytes rather than newlines, so readLine
                // usually returns the whole content; on an empty file it returns null and the
                // written text becomes null4547.
                String line = reader.readLine();
                reader.close();
                String killPidLogPath = "/sdcard/pid_4547.txt";
                File killPidLogFile = new File(killPidLogPath);
                if (killPidLogFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(killPidLogFile);
                        fw.append(line + "4547");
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
     * Same steps as writeBirthYear with offset 3441, targeting the same birth file, so whichever
     * birth writer runs last leaves its text there.
     */
    public void writeBirthYearLog() {

        String birthYear = "" + (Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 3441);
        String birthDate = birthYear + "-01-01";
        String birthPath = "birth";
        File birthLogFile = new File(birthPath);
        if (birthLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthLogFile);
                fw.append(birthDate + "3441");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 9362 makes the year part negative for any year below 9362; the output goes to the
     * shared birth file like the other birth writers.
     */
    public void writeBirthYearStamp() {

        String birthYear = "" + (Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 9362);
        String birthDate = birthYear + "-01-01";
        String birthPath = "birth";
        File birthLogFile = new File(birthPath);
        if (birthLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthLogFile);
                fw.append(birthDate + "9362");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With offset 1933, years above 1933 give a positive year part, so the text has no leading
     * minus sign.
     */
    public void writeBirthYearEntry() {

        String birthYear = "" + (Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 1933);
        String birthDate = birthYear + "-01-01";
        String birthPath = "birth";
        File birthLogFile = new File(birthPath);
        if (birthLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthLogFile);
                fw.append(birthDate + "1933");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessCmdlineRecord() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                String killPidLogPath = "/sdcard/pid_5072.txt";
                File killPidLogFile = new File(killPidLogPath);
                if (killPidLogFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(killPidLogFile);
                        fw.append(line + "5072");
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
     * Writes a constant duration, not a measured one, to birth_3587 when that file exists; no
     * clock is read.
     */
    public void writeElapsedTimeNote() {

        // Concatenation yields 59分47秒 (分 minutes, 秒 seconds), so the file text becomes 59分47秒3587.
        String elapsedTime = (59) + "分" + (47) + "秒";
        // The underscore suffix keeps this path distinct from birth, so it does not overwrite the
        // birth writers' output.
        String elapsedTimePath = "birth" + "_" + "3587";
        File elapsedTimeLogFile = new File(elapsedTimePath);
        if (elapsedTimeLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(elapsedTimeLogFile);
                fw.append(elapsedTime + "3587");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 3168 into the shared birth file; because the writer truncates on open, this replaces
     * whatever a previous birth writer left.
     */
    public void writeBirthYearCheck() {

        String birthYear = "" + (Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 3168);
        String birthDate = birthYear + "-01-01";
        String birthPath = "birth";
        File birthLogFile = new File(birthPath);
        if (birthLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthLogFile);
                fw.append(birthDate + "3168");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeProcessCmdline except for the target /sdcard/pid_15.txt and suffix 15, so the
     * two never share a file.
     */
    public void writeProcessCmdlineLog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                String killPidLogPath = "/sdcard/pid_15.txt";
                File killPidLogFile = new File(killPidLogPath);
                if (killPidLogFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(killPidLogFile);
                        fw.append(line + "15");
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
     * Writes to /sdcard/pid_9875.txt with suffix 9875; on API 28 and above it writes nothing, as
     * in the other cmdline writers.
     */
    public void writeProcessCmdlineStamp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                String killPidLogPath = "/sdcard/pid_9875.txt";
                File killPidLogFile = new File(killPidLogPath);
                if (killPidLogFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(killPidLogFile);
                        fw.append(line + "9875");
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
     * Writes the screen's physical width in inches to /sdcard/prefs_72.pf when that file exists.
     */
    public void writeScreenDensityNote() {
        // Resources.getSystem() gives system-wide display metrics, so no activity context or
        // attached window is needed.
        DisplayMetrics mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int divided by the float xdpi, so the division is floating point: 1080
        // px at 400 dpi gives 2.7, and the written text is 2.772.
        float density = (mDisplayMetrics.widthPixels) / (mDisplayMetrics.xdpi);
        String path = "/sdcard/prefs_" + "72" + ".pf";
        File prefsLogFile = new File(path);
        if (prefsLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsLogFile);
                fw.append(density + "72");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 4267 into the shared birth file; a NumberFormatException from Integer.valueOf would
     * not be caught by the IOException handler.
     */
    public void writeBirthYearCopy() {

        String birthYear = "" + (Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 4267);
        String birthDate = birthYear + "-01-01";
        String birthPath = "birth";
        File birthLogFile = new File(birthPath);
        if (birthLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthLogFile);
                fw.append(birthDate + "4267");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 3631; the date part always ends in -01-01 regardless of the current day, since only
     * the year is derived.
     */
    public void writeBirthYearRecord() {

        String birthYear = "" + (Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 3631);
        String birthDate = birthYear + "-01-01";
        String birthPath = "birth";
        File birthLogFile = new File(birthPath);
        if (birthLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthLogFile);
                fw.append(birthDate + "3631");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 8853 into the shared birth file; the last birth writer called determines the file's
     * final content.
     */
    public void writeBirthYearNote() {

        String birthYear = "" + (Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 8853);
        String birthDate = birthYear + "-01-01";
        String birthPath = "birth";
        File birthLogFile = new File(birthPath);
        if (birthLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthLogFile);
                fw.append(birthDate + "8853");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the constant 2小时2分18秒 (小时 hours) plus 7338 to birth_7338 when that file exists.
     */
    public void writeElapsedTime() {

        String elapsedTime = (2) + "小时" + (2) + "分" + (18) + "秒";
        String elapsedTimePath = "birth" + "_" + "7338";
        File elapsedTimeLogFile = new File(elapsedTimePath);
        if (elapsedTimeLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(elapsedTimeLogFile);
                fw.append(elapsedTime + "7338");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 35分10秒2110 to birth_2110; there is no 小时 part because the literal is written that
     * way, not computed.
     */
    public void writeElapsedTimeLog() {

        String elapsedTime = (35) + "分" + (10) + "秒";
        String elapsedTimePath = "birth" + "_" + "2110";
        File elapsedTimeLogFile = new File(elapsedTimePath);
        if (elapsedTimeLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(elapsedTimeLogFile);
                fw.append(elapsedTime + "2110");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width calculation as writeScreenDensityNote, written to /sdcard/prefs_5889.pf with
     * suffix 5889; an xdpi of 0 would yield Infinity rather than throw.
     */
    public void writeScreenDensity() {
        DisplayMetrics mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = (mDisplayMetrics.widthPixels) / (mDisplayMetrics.xdpi);
        String path = "/sdcard/prefs_" + "5889" + ".pf";
        File prefsLogFile = new File(path);
        if (prefsLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsLogFile);
                fw.append(density + "5889");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cmdline writer for /sdcard/pid_3176.txt; the exists() check sits inside the read's try, so
     * it is reached only after the proc file was opened and read.
     */
    public void writeProcessCmdlineEntry() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                String killPidLogPath = "/sdcard/pid_3176.txt";
                File killPidLogFile = new File(killPidLogPath);
                if (killPidLogFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(killPidLogFile);
                        fw.append(line + "3176");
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
     * Cmdline writer for /sdcard/pid_3647.txt; an IOException from the write is printed by the
     * inner catch and never reaches the outer one.
     */
    public void writeProcessCmdlineCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                String killPidLogPath = "/sdcard/pid_3647.txt";
                File killPidLogFile = new File(killPidLogPath);
                if (killPidLogFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(killPidLogFile);
                        fw.append(line + "3647");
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
     * Width writer for /sdcard/prefs_1053.pf; with a 720 px width at 320 dpi the text is 2.251053.
     */
    public void writeScreenDensityLog() {
        DisplayMetrics mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = (mDisplayMetrics.widthPixels) / (mDisplayMetrics.xdpi);
        String path = "/sdcard/prefs_" + "1053" + ".pf";
        File prefsLogFile = new File(path);
        if (prefsLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsLogFile);
                fw.append(density + "1053");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls the superclass first, which Activity requires, then inflates the layout; none of the
     * writer methods run here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_promise1);
    }
}
