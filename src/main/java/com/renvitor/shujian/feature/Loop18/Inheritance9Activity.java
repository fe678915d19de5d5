/*
 * These public methods each compute a text value and, only when a particular file already exists,
 * open it with a FileWriter and write the value with a fixed numeric suffix appended. Sources are
 * the current year minus a constant with -01-01 added, literal hour/minute/second counts with
 * Chinese unit labels, this process's /proc command line on releases before API 28, and screen
 * width in inches from system display metrics. Nothing is stored in fields, so the methods run
 * independently in any order. The three birth-year methods share the relative file birth, and each
 * call replaces the previous content.
 */
package com.renvitor.shujian.feature.Loop18;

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
 * Activity whose helper methods write a computed value plus a fixed suffix
 * into a file, but only when that file already exists.
 */
public class Inheritance9Activity extends Activity {

    /**
     * Sets only the content view; the write methods are separate entry points and have no effect
     * until they are called.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityInheritance9);
    }

    /**
     * Divides the system display's int widthPixels by its float xdpi, giving the width in inches
     * as a float; 1080 px at 400.0 dpi gives 2.7, written to /sdcard/prefs_7154.pf as 2.77154.
     */
    public void writeDisplayRatio() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float dispalyAspectRatio = displayMetrics.widthPixels / displayMetrics.xdpi;
        String preferencesPath = "/sdcard/" + "prefs_7154.pf";
        File prefFile = new File(preferencesPath);
        // Writing happens only if the file is already present; otherwise the method returns
        // without creating it.
        if (prefFile.exists()) {
            try {
                // A FileWriter opened this way truncates the existing file first, so append leaves
                // just this text rather than adding to the old content.
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(dispalyAspectRatio + "7154");
                fileWriter.close();
            } catch (IOException e) {
                // Failures are printed and swallowed, so the caller sees a normal return either
                // way.
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the formatted year, subtracts 3219 and adds -01-01; a difference of -1200 writes
     * -1200-01-013219 to the relative file birth.
     */
    public void writeBirthYearRecord() {
        String record = "";
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        record += currentYear - 3219;
        // The relative name birth is resolved against the working directory. writeBirthYearMark
        // and writeBirthYearStamp target it too, so these methods overwrite one another.
        String preferencesPath = "birth";
        record = record + "-01-01";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "3219");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds 1小时42分53秒 from literals with hour, minute and second labels, and writes 1小时42分53秒6173
     * into birth_6173.
     */
    public void writeUptimeRecord() {
        int hour = 1;
        int minute = 42;
        int second = 53;
        String record = hour + "小时" + minute + "分" + second + "秒";
        String preferencesPath = "birth_6173";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "6173");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hour is 2 here, giving 2小时41分13秒 and the text 2小时41分13秒9673 in birth_9673.
     */
    public void writeUptimeMark() {
        int hour = 2;
        int minute = 41;
        int second = 13;
        String record = hour + "小时" + minute + "分" + second + "秒";
        String preferencesPath = "birth_9673";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "9673");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时46分40秒6400 into birth_6400 when that file exists.
     */
    public void writeUptimeNote() {
        int hour = 1;
        int minute = 46;
        int second = 40;
        String record = hour + "小时" + minute + "分" + second + "秒";
        String preferencesPath = "birth_6400";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "6400");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * There is no hour field, so the text is 15分41秒941; the suffix has three digits, matching the
     * file name birth_941.
     */
    public void writeUptimeLog() {
        int minute = 15;
        int second = 41;
        String record = minute + "分" + second + "秒";
        String preferencesPath = "birth_941";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "941");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 3046; a difference of -1000 writes -1000-01-013046 into the shared birth file.
     */
    public void writeBirthYearMark() {
        String record = "";
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        record += currentYear - 3046;
        String preferencesPath = "birth";
        record = record + "-01-01";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "3046");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minute 4 is not zero-padded, so the text written to birth_3856 is 1小时4分16秒3856.
     */
    public void writeUptimeEntry() {
        int hour = 1;
        int minute = 4;
        int second = 16;
        String record = hour + "小时" + minute + "分" + second + "秒";
        String preferencesPath = "birth_3856";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "3856");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes and seconds are both 56, giving 56分56秒3416 in birth_3416.
     */
    public void writeUptimeTag() {
        int minute = 56;
        int second = 56;
        String record = minute + "分" + second + "秒";
        String preferencesPath = "birth_3416";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "3416");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches plus 8517 to /sdcard/prefs_8517.pf; 720 px at 320.0 dpi gives
     * 2.25, written as 2.258517.
     */
    public void writeDisplayAspect() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float dispalyAspectRatio = displayMetrics.widthPixels / displayMetrics.xdpi;
        String preferencesPath = "/sdcard/" + "prefs_8517.pf";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(dispalyAspectRatio + "8517");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and later only Application.getProcessName() is called and nothing is written.
     * Earlier releases read /proc/<pid>/cmdline and write it with suffix 6611 to
     * /sdcard/pid_6611.txt if that file exists.
     */
    public void writeProcessCmdlineEntry() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // cmdline holds NUL-separated arguments without a trailing newline, so readLine
                // returns them all in one string; an empty file yields null, which concatenates as
                // the text null.
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String procCmdline = in.readLine();
                in.close();
                String preferencesPath = "/sdcard/" + "pid_6611.txt";
                File prefFile = new File(preferencesPath);
                if (prefFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(prefFile);
                        fileWriter.append(procCmdline + "6611");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer handler covers opening and reading /proc, so a failure there skips
                // the file write altogether.
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses suffix 5887 and /sdcard/prefs_5887.pf; a zero xdpi would make the float division yield
     * Infinity rather than throw.
     */
    public void writeDisplayAspectRecord() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float dispalyAspectRatio = displayMetrics.widthPixels / displayMetrics.xdpi;
        String preferencesPath = "/sdcard/" + "prefs_5887.pf";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(dispalyAspectRatio + "5887");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same version split as writeProcessCmdlineEntry, with /sdcard/pid_1446.txt and suffix 1446.
     */
    public void writeProcessCmdline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String procCmdline = in.readLine();
                in.close();
                String preferencesPath = "/sdcard/" + "pid_1446.txt";
                File prefFile = new File(preferencesPath);
                if (prefFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(prefFile);
                        fileWriter.append(procCmdline + "1446");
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
     * Below API 28, writes the command line plus 690 to /sdcard/pid_690.txt; a command line
     * app.name gives app.name690.
     */
    public void writeProcessCmdlineRecord() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String procCmdline = in.readLine();
                in.close();
                String preferencesPath = "/sdcard/" + "pid_690.txt";
                File prefFile = new File(preferencesPath);
                if (prefFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(prefFile);
                        fileWriter.append(procCmdline + "690");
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
     * Uses suffix 5682 and /sdcard/prefs_5682.pf. Resources.getSystem() supplies the system's
     * metrics, which ignore this activity's configuration.
     */
    public void writeDisplayRatioRecord() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float dispalyAspectRatio = displayMetrics.widthPixels / displayMetrics.xdpi;
        String preferencesPath = "/sdcard/" + "prefs_5682.pf";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(dispalyAspectRatio + "5682");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 1090, so the number is positive for any year above that constant; a difference of
     * 935 writes 935-01-011090.
     */
    public void writeBirthYearStamp() {
        String record = "";
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        record += currentYear - 1090;
        String preferencesPath = "birth";
        record = record + "-01-01";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "1090");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses suffix 5394 and /sdcard/prefs_5394.pf; 1440 px at 480.0 dpi gives 3.0, written as
     * 3.05394.
     */
    public void writeDisplayRatioStamp() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float dispalyAspectRatio = displayMetrics.widthPixels / displayMetrics.xdpi;
        String preferencesPath = "/sdcard/" + "prefs_5394.pf";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(dispalyAspectRatio + "5394");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, writes this process's command line plus 1660 to /sdcard/pid_1660.txt if that
     * file exists.
     */
    public void writeProcessCmdlineStamp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String procCmdline = in.readLine();
                in.close();
                String preferencesPath = "/sdcard/" + "pid_1660.txt";
                File prefFile = new File(preferencesPath);
                if (prefFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(prefFile);
                        fileWriter.append(procCmdline + "1660");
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
     * The value is fixed, so repeated calls write the identical text 35分21秒2121 into birth_2121.
     */
    public void writeUptimeStamp() {
        int minute = 35;
        int second = 21;
        String record = minute + "分" + second + "秒";
        String preferencesPath = "birth_2121";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "2121");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses suffix 2429 and /sdcard/prefs_2429.pf; 1080 px at 400.0 dpi gives 2.7, written as
     * 2.72429.
     */
    public void writeDisplayRatioMark() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float dispalyAspectRatio = displayMetrics.widthPixels / displayMetrics.xdpi;
        String preferencesPath = "/sdcard/" + "prefs_2429.pf";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(dispalyAspectRatio + "2429");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
