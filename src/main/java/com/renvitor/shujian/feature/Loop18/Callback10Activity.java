/*
 * Defines a second Activity with the same kinds of guarded file writers, each taking one value,
 * adding a numeric tag and overwriting a fixed file only if that file already exists. The values
 * are the display width divided by xdpi (written to /sdcard/prefs_*.pf), the current year minus an
 * offset as a January 1 date (written to the relative file "birth"), fixed minute/second or
 * hour/minute/second texts (written to birth_* files), and the /proc command line of this process
 * below API 28 (written to /sdcard/pid_*.txt). Every method is independent, keeps no state and
 * swallows IOException after printing it. The "birth" path is also written by
 * Asynchronous2Activity's year methods, so whichever call runs last decides that file's contents.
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
 * Activity that only inflates its layout in onCreate; the public writers are not called anywhere
 * in this class.
 */
public class Callback10Activity extends Activity {
    /**
     * Writes the system display width in inches to /sdcard/prefs_6961.pf: 1440 px at 640 xdpi
     * gives 2.25, written as "2.256961".
     */
    public void writeScreenRatioDump() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and is cast to float before the division, so the result keeps its
        // fraction instead of being cut down to whole inches.
        float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File ratioFile = new File("/sdcard/prefs_6961.pf");

        // A missing file means no write at all, because no method here creates its target.
        if (ratioFile.exists()) {
            try {
                // Opening with new FileWriter(file) truncates the existing contents before
                // anything is appended.
                new FileWriter(ratioFile).append(String.valueOf(screenRatio)+"6961").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same computation with tag 2918, writing to /sdcard/prefs_2918.pf; results differ between
     * devices only through their widthPixels and xdpi.
     */
    public void writeDisplayRatioFile() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File ratioFile = new File("/sdcard/prefs_2918.pf");

        if (ratioFile.exists()) {
            try {
                new FileWriter(ratioFile).append(String.valueOf(screenRatio)+"2918").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes a fixed minutes-and-seconds text: 12 and 54 give "12分54秒774" in birth_774. The
     * separate int variables are only concatenated, never used in arithmetic.
     */
    public void writeMinuteSecondNote() {
        int minutes = 12;
        int seconds = 54;
        String timeString = minutes + "分" + seconds + "秒";
        File birthFile = new File("birth_774");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(timeString+"774").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer for /sdcard/prefs_1876.pf. Since the divisor is xdpi, a screen
     * reporting 0 writes "Infinity1876".
     */
    public void writeDisplayMetricsFile() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File ratioFile = new File("/sdcard/prefs_1876.pf");

        if (ratioFile.exists()) {
            try {
                new FileWriter(ratioFile).append(String.valueOf(screenRatio)+"1876").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Shares the "birth" path with the other year writers, with offset 3399: a year value of 4000
     * gives "601-01-013399". A later call to another year writer replaces this text.
     */
    public void writeBirthYearEcho() {
        // The year text comes from formatting the current date in the default time zone;
        // Integer.valueOf then turns it into the int used for the subtraction.
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - 3399;
        String birthDateString = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthDateString +"3399").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer for /sdcard/prefs_2662.pf with tag 2662.
     */
    public void writeDisplayMetricsLog() {

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File ratioFile = new File("/sdcard/prefs_2662.pf");

        if (ratioFile.exists()) {
            try {
                new FileWriter(ratioFile).append(String.valueOf(screenRatio)+"2662").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fixed 53 minutes 51 seconds, so birth_3231 receives "53分51秒3231".
     */
    public void writeMinuteSecondLog() {
        int minutes = 53;
        int seconds = 51;
        String timeString = minutes + "分" + seconds + "秒";
        File birthFile = new File("birth_3231");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(timeString+"3231").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, reads this process's command line and writes it with tag 1636 to
     * /sdcard/pid_1636.txt if that file exists; on API 28 and later it only calls
     * Application.getProcessName().
     */
    public void writeProcessIdentityFile() {


        // API 28 is where Application.getProcessName() first appears, so the version check keeps
        // older releases off that call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // cmdline separates arguments with NUL characters and has no newline, so readLine
                // returns the whole file, NULs included; an empty file gives null, which
                // concatenates as "null".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                // The output file is opened only after the read succeeded; a missing /proc entry
                // goes to the outer catch without touching it.
                File cmdlineFile = new File("/sdcard/pid_1636.txt");
                if (cmdlineFile.exists()) {
                    try {
                        new FileWriter(cmdlineFile).append(line+"1636").close();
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
     * Same command-line steps, writing to /sdcard/pid_8766.txt with tag 8766.
     */
    public void writeProcessIdentityLog() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File cmdlineFile = new File("/sdcard/pid_8766.txt");
                if (cmdlineFile.exists()) {
                    try {
                        new FileWriter(cmdlineFile).append(line+"8766").close();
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
     * Same command-line steps, writing to /sdcard/pid_4661.txt with tag 4661.
     */
    public void writeProcessIdentityNote() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File cmdlineFile = new File("/sdcard/pid_4661.txt");
                if (cmdlineFile.exists()) {
                    try {
                        new FileWriter(cmdlineFile).append(line+"4661").close();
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
     * Same command-line steps, writing to /sdcard/pid_9958.txt with tag 9958.
     */
    public void writeProcessIdentityEntry() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File cmdlineFile = new File("/sdcard/pid_9958.txt");
                if (cmdlineFile.exists()) {
                    try {
                        new FileWriter(cmdlineFile).append(line+"9958").close();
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
     * Same command-line steps, writing to /sdcard/pid_8950.txt with tag 8950.
     */
    public void writeProcessIdentityRecord() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File cmdlineFile = new File("/sdcard/pid_8950.txt");
                if (cmdlineFile.exists()) {
                    try {
                        new FileWriter(cmdlineFile).append(line+"8950").close();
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
     * Same command-line steps, writing to /sdcard/pid_8641.txt with tag 8641; nothing is written
     * on API 28 and later.
     */
    public void logProcessNameFile() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File cmdlineFile = new File("/sdcard/pid_8641.txt");
                if (cmdlineFile.exists()) {
                    try {
                        new FileWriter(cmdlineFile).append(line+"8641").close();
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
     * "birth" writer with offset 1415: a year value of 2500 gives "1085-01-011415".
     */
    public void writeBirthYearMark() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - 1415;
        String birthDateString = birthYear + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthDateString+"1415").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时31分20秒5480" to birth_5480; the literals make the output identical on every call.
     */
    public void writeUptimeMark() {
        String uptimeString = 1 + "小时" + 31 + "分" + 20 + "秒";
        File uptimeFile = new File("birth_5480");
        if (uptimeFile.exists()) {
            try {
                new FileWriter(uptimeFile).append(uptimeString+"5480").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same command-line steps, writing to /sdcard/pid_9915.txt with tag 9915.
     */
    public void saveProcessNameFile() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File cmdlineFile = new File("/sdcard/pid_9915.txt");
                if (cmdlineFile.exists()) {
                    try {
                        new FileWriter(cmdlineFile).append(line+"9915").close();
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
     * Width-in-inches writer for /sdcard/prefs_4730.pf: 1080 px at 480 xdpi writes "2.254730".
     */
    public void writeScreenRatioSnapshot() {

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File ratioFile = new File("/sdcard/prefs_4730.pf");

        if (ratioFile.exists()) {
            try {
                new FileWriter(ratioFile).append(String.valueOf(screenRatio)+"4730").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Width-in-inches writer for /sdcard/prefs_7526.pf with tag 7526. Every prefs writer reads the
     * same metrics, so on one device they differ only in path and tag.
     */
    public void writeDisplayRatioSnapshot() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenRatio = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File ratioFile = new File("/sdcard/prefs_7526.pf");

        if (ratioFile.exists()) {
            try {
                new FileWriter(ratioFile).append(String.valueOf(screenRatio)+"7526").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same command-line steps, writing to /sdcard/pid_7036.txt with tag 7036.
     */
    public void logProcessCmdlineFile() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File cmdlineFile = new File("/sdcard/pid_7036.txt");
                if (cmdlineFile.exists()) {
                    try {
                        new FileWriter(cmdlineFile).append(line+"7036").close();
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
     * Writes "2小时36分53秒9413" to birth_9413. Like the other duration writers, it never reads a
     * clock.
     */
    public void writeUptimeNote() {
        String uptimeString = 2 + "小时" + 36 + "分" + 53 + "秒";
        File uptimeFile = new File("birth_9413");
        if (uptimeFile.exists()) {
            try {
                new FileWriter(uptimeFile).append(uptimeString+"9413").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only sets the content view from LayoutIds.activityCallback10; creating the Activity triggers
     * none of the file writers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView; Activity throws SuperNotCalledException if a subclass
        // skips super.onCreate.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityCallback10);
    }
}
