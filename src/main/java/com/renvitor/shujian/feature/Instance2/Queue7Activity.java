/*
 * Writes fixed-format text into already existing files: this process's command line into
 * /sdcard/pid_ files, a screen width ratio in inches into /sdcard/prefs_ files, constant duration
 * strings into birth_ files, and year-derived dates into the shared relative file birth. Each
 * writer checks exists() first and opens with FileWriter, which truncates, so repeated calls
 * replace rather than accumulate text. The birth writers all target one path, so the last one
 * called wins; the others use distinct numbered paths. onCreate only sets the layout.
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
 * Has no fields and no shared in-memory state; the only coupling between methods is the files they
 * write.
 */
public class Queue7Activity extends Activity {

    /**
     * Divides widthPixels by xdpi to get the physical width in inches and writes it with suffix
     * 2046 to /sdcard/prefs_2046.pf if the file exists; 1080 px at 432 dpi gives 2.5, written as
     * 2.52046.
     */
    public void writeScreenDensity() {
        DisplayMetrics mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = (mDisplayMetrics.widthPixels) / (mDisplayMetrics.xdpi);
        String path = "/sdcard/prefs_" + "2046" + ".pf";
        File prefsLogFile = new File(path);
        if (prefsLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsLogFile);
                fw.append(density + "2046");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the current calendar year minus 1364, then -01-01, then 1364 to birth; a year value
     * Y gives (Y-1364)-01-011364 as one unbroken string.
     */
    public void writeBirthYear() {

        String birthYear = "" + (Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 1364);
        String birthDate = birthYear + "-01-01";
        String birthPath = "birth";
        File birthLogFile = new File(birthPath);
        // Without an existing birth file nothing happens; no file is ever created here.
        if (birthLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthLogFile);
                fw.append(birthDate + "1364");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the constant 12分1秒721 to birth_721; the minute and second values are literals, not
     * measured.
     */
    public void writeElapsedTimeEntry() {

        String elapsedTime = (12) + "分" + (1) + "秒";
        String elapsedTimePath = "birth" + "_" + "721";
        File elapsedTimeLogFile = new File(elapsedTimePath);
        if (elapsedTimeLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(elapsedTimeLogFile);
                fw.append(elapsedTime + "721");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 3982; shares the birth file with every other birth writer, and truncation on open
     * means only the last caller's text remains.
     */
    public void writeBirthYearNote() {

        String birthYear = "" + (Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 3982);
        String birthDate = birthYear + "-01-01";
        String birthPath = "birth";
        File birthLogFile = new File(birthPath);
        if (birthLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthLogFile);
                fw.append(birthDate + "3982");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width writer for /sdcard/prefs_636.pf; Resources.getSystem() supplies metrics without
     * needing this activity's context.
     */
    public void writeScreenDensityCheck() {
        DisplayMetrics mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = (mDisplayMetrics.widthPixels) / (mDisplayMetrics.xdpi);
        String path = "/sdcard/prefs_" + "636" + ".pf";
        File prefsLogFile = new File(path);
        if (prefsLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsLogFile);
                fw.append(density + "636");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时56分25秒6985 to birth_6985; the hour segment 小时 appears only in writers whose
     * literal includes it.
     */
    public void writeElapsedTimeStamp() {

        String elapsedTime = (1) + "小时" + (56) + "分" + (25) + "秒";
        String elapsedTimePath = "birth" + "_" + "6985";
        File elapsedTimeLogFile = new File(elapsedTimePath);
        if (elapsedTimeLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(elapsedTimeLogFile);
                fw.append(elapsedTime + "6985");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 2645 into the shared birth file; a NumberFormatException from Integer.valueOf on an
     * unparsable year is not caught by the IOException handler.
     */
    public void writeBirthYearEntry() {

        String birthYear = "" + (Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 2645);
        String birthDate = birthYear + "-01-01";
        String birthPath = "birth";
        File birthLogFile = new File(birthPath);
        if (birthLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthLogFile);
                fw.append(birthDate + "2645");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Constant 1小时44分20秒 plus 6260 into birth_6260, skipped when that file is absent.
     */
    public void writeElapsedTimeRecord() {

        String elapsedTime = (1) + "小时" + (44) + "分" + (20) + "秒";
        String elapsedTimePath = "birth" + "_" + "6260";
        File elapsedTimeLogFile = new File(elapsedTimePath);
        if (elapsedTimeLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(elapsedTimeLogFile);
                fw.append(elapsedTime + "6260");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 1185, the smallest here, so years above 1185 give a positive year part without a
     * leading minus.
     */
    public void writeBirthYearCheck() {

        String birthYear = "" + (Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 1185);
        String birthDate = birthYear + "-01-01";
        String birthPath = "birth";
        File birthLogFile = new File(birthPath);
        if (birthLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthLogFile);
                fw.append(birthDate + "1185");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28 reads /proc/<pid>/cmdline and writes its first line plus 7935 to
     * /sdcard/pid_7935.txt; from API 28 it calls getProcessName, discards the result and writes
     * nothing.
     */
    public void writeProcessCmdlineLog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // cmdline holds NUL-separated arguments, usually with no newline, so readLine
                // returns the whole content; an empty file yields null, giving the text null7935.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                String killPidLogPath = "/sdcard/pid_7935.txt";
                File killPidLogFile = new File(killPidLogPath);
                // This existence check runs only after the proc read succeeded, since both sit in
                // the same outer try.
                if (killPidLogFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(killPidLogFile);
                        fw.append(line + "7935");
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
     * Writes 2小时45分27秒9927 to birth_9927; the distinct suffix keeps it off the shared birth file.
     */
    public void writeElapsedTimeCopy() {

        String elapsedTime = (2) + "小时" + (45) + "分" + (27) + "秒";
        String elapsedTimePath = "birth" + "_" + "9927";
        File elapsedTimeLogFile = new File(elapsedTimePath);
        if (elapsedTimeLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(elapsedTimeLogFile);
                fw.append(elapsedTime + "9927");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cmdline writer for /sdcard/pid_2115.txt; a failure opening the proc entry throws
     * FileNotFoundException, which the outer catch prints.
     */
    public void writeProcessCmdlineNote() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                String killPidLogPath = "/sdcard/pid_2115.txt";
                File killPidLogFile = new File(killPidLogPath);
                if (killPidLogFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(killPidLogFile);
                        fw.append(line + "2115");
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
     * Width writer for /sdcard/prefs_9825.pf; a zero xdpi would make the int-over-float division
     * produce Infinity rather than throw.
     */
    public void writeScreenDensityLog() {
        DisplayMetrics mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = (mDisplayMetrics.widthPixels) / (mDisplayMetrics.xdpi);
        String path = "/sdcard/prefs_" + "9825" + ".pf";
        File prefsLogFile = new File(path);
        if (prefsLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsLogFile);
                fw.append(density + "9825");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 25分35秒1535 to birth_1535 if that file exists.
     */
    public void writeElapsedTime() {

        String elapsedTime = (25) + "分" + (35) + "秒";
        String elapsedTimePath = "birth" + "_" + "1535";
        File elapsedTimeLogFile = new File(elapsedTimePath);
        if (elapsedTimeLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(elapsedTimeLogFile);
                fw.append(elapsedTime + "1535");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 2小时26分11秒8771 to birth_8771 if that file exists.
     */
    public void writeElapsedTimeLog() {

        String elapsedTime = (2) + "小时" + (26) + "分" + (11) + "秒";
        String elapsedTimePath = "birth" + "_" + "8771";
        File elapsedTimeLogFile = new File(elapsedTimePath);
        if (elapsedTimeLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(elapsedTimeLogFile);
                fw.append(elapsedTime + "8771");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 5468 into birth; the month and day are always -01-01 since only the year is computed.
     */
    public void writeBirthYearLog() {

        String birthYear = "" + (Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date())) - 5468);
        String birthDate = birthYear + "-01-01";
        String birthPath = "birth";
        File birthLogFile = new File(birthPath);
        if (birthLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(birthLogFile);
                fw.append(birthDate + "5468");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 2小时9分36秒7776 to birth_7776; values are not zero-padded, so 9分 stays one digit.
     */
    public void writeElapsedTimeNote() {

        String elapsedTime = (2) + "小时" + (9) + "分" + (36) + "秒";
        String elapsedTimePath = "birth" + "_" + "7776";
        File elapsedTimeLogFile = new File(elapsedTimePath);
        if (elapsedTimeLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(elapsedTimeLogFile);
                fw.append(elapsedTime + "7776");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cmdline writer for /sdcard/pid_6856.txt with suffix 6856, with the same version split at API
     * 28.
     */
    public void writeProcessCmdline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                String killPidLogPath = "/sdcard/pid_6856.txt";
                File killPidLogFile = new File(killPidLogPath);
                if (killPidLogFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(killPidLogFile);
                        fw.append(line + "6856");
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
     * Writes 2小时34分11秒9251 to birth_9251 if that file exists.
     */
    public void writeElapsedTimeCheck() {

        String elapsedTime = (2) + "小时" + (34) + "分" + (11) + "秒";
        String elapsedTimePath = "birth" + "_" + "9251";
        File elapsedTimeLogFile = new File(elapsedTimePath);
        if (elapsedTimeLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(elapsedTimeLogFile);
                fw.append(elapsedTime + "9251");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width writer for /sdcard/prefs_8002.pf; 1080 px at 400 dpi writes 2.78002.
     */
    public void writeScreenDensityNote() {
        DisplayMetrics mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = (mDisplayMetrics.widthPixels) / (mDisplayMetrics.xdpi);
        String path = "/sdcard/prefs_" + "8002" + ".pf";
        File prefsLogFile = new File(path);
        if (prefsLogFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsLogFile);
                fw.append(density + "8002");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls super.onCreate first, which Activity requires, then sets the activity_queue7 layout;
     * none of the writers are invoked from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_queue7);
    }
}
