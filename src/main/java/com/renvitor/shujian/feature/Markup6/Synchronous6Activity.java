/*
 * Builds small text values and writes each, with a numeric suffix added, into a file that must
 * already exist. The values are a fixed hours-minutes-seconds string, the current year minus a
 * constant, the screen width in inches, and this process's name. Every public method stands alone:
 * none calls another, none reads or sets instance state, and no call order is needed. Each writer
 * is opened with FileWriter in overwrite mode, and I/O errors are printed and swallowed, so
 * callers never see an exception. onCreate only installs the layout.
 */
package com.renvitor.shujian.feature.Markup6;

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
 * Holds no fields, so each write method depends only on the clock, the display metrics, the
 * process id and the file system.
 */
public class Synchronous6Activity extends Activity {

    /**
     * Concatenating int literals with the Chinese hour, minute and second characters gives
     * 2小时33分12秒. The write adds 9192, so the text is 2小时33分12秒9192.
     */
    public void writeDurationBirthNote() {
        String duration = 2 + "小时" + 33 + "分" + 12 + "秒";
        // A relative path is resolved against the process working directory, not against an
        // app-specific directory.
        File file = new File("birth_9192");
        // If the file is missing the method does nothing. FileWriter is only built inside this
        // branch, so the file is never created here.
        if (file.exists()) {
            try {
                // The single-argument FileWriter constructor opens in overwrite mode, so any
                // earlier content is cut off as soon as the writer is created.
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "9192");
                writer.close();
            } catch (IOException e) {
                // An open or write failure is only printed, and the method still returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds this process's name and, only below API 28, writes it with the suffix 5117 to a file
     * on shared storage.
     */
    public void writeProcessCmdline() {
        // From API 28 the platform supplies the name directly, and this branch ends without
        // touching any file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                // myPid gives this process's own id, so pid 1234 leads to the path
                // /proc/1234/cmdline.
                int pid = android.os.Process.myPid();
                // The kernel stores the command line with its arguments separated by NUL bytes,
                // and readLine does not treat NUL as a line end.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // An empty file makes readLine return null, and the concatenation below would then
                // write null5117.
                String processName = reader.readLine();
                reader.close();
                // The absolute path on shared storage must already exist for anything to be
                // written.
                File file = new File("/sdcard/pid_5117.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "5117");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer catch handles a missing /proc entry (FileNotFoundException is an
                // IOException) and read errors, and both end the method quietly.
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the year formatted with the pattern yyyy, subtracts 5851 and pins the result to
     * January 1. For a formatted year Y the text written is (Y-5851)-01-015851.
     */
    public void writeBirthYearNote() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        // Integer.valueOf parses the formatted digits, and the result is unboxed into the int.
        int currentYear = Integer.valueOf(sdf.format(date));
        // Any year below 5851 makes this negative, so Y = 5850 gives -1 and the note becomes
        // -1-01-01.
        String note = (currentYear - 5851) + "";
        note += "-01-01";
        // Every year method in this class opens the same relative name, birth.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(note + "5851");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeProcessCmdline, except the target file is pid_4042.txt and the suffix is
     * 4042.
     */
    public void writeProcessCmdlineCopy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4042.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "4042");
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
     * Same arithmetic as writeBirthYearNote with 3293, so the text written is (Y-3293)-01-013293.
     */
    public void writeBirthYearRecord() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(sdf.format(date));
        String note = (currentYear - 3293) + "";
        note += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(note + "3293");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 8256, so any formatted year below 8256 yields a leading minus sign before -01-01.
     */
    public void writeBirthYearStamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(sdf.format(date));
        String note = (currentYear - 8256) + "";
        note += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(note + "8256");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the name from /proc to pid_7240.txt with the suffix 7240, and only below API 28.
     */
    public void writeProcessCmdlineStamp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7240.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "7240");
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
     * The concatenation gives 1小时7分52秒, and the write adds 4072.
     */
    public void writeDurationHourNote() {
        String duration = 1 + "小时" + 7 + "分" + 52 + "秒";
        File file = new File("birth_4072");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "4072");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The value is screen width in inches, not density. The int widthPixels divided by the float
     * xdpi gives a float, so 1080 px at 432 dpi gives 2.5.
     */
    public void writeScreenDensityStamp() {
        // System Resources are used rather than this activity's, so no Context is involved in
        // reading the metrics.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_4127.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // Adding a float to a String concatenates them, so 2.5 is written as 2.54127 with
                // no separator between the number and the suffix.
                writer.append(density + "4127");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as the other cmdline writers, with the file pid_5105.txt and the suffix 5105.
     */
    public void writeProcessCmdlineMark() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5105.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "5105");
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
     * Subtracting 381 keeps four-digit years from 1381 upward positive, so Y = 1381 writes
     * 1000-01-01381.
     */
    public void writeBirthYearMark() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(sdf.format(date));
        String note = (currentYear - 381) + "";
        note += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(note + "381");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With 9751 subtracted, every four-digit year gives a negative value here.
     */
    public void writeBirthYearSeal() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(sdf.format(date));
        String note = (currentYear - 9751) + "";
        note += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(note + "9751");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes to pid_7566.txt with the suffix 7566, and only on releases before API 28.
     */
    public void writeProcessCmdlineLog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7566.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "7566");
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
     * Subtracts 1236, so the written text is (Y-1236)-01-011236.
     */
    public void writeBirthYearDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(sdf.format(date));
        String note = (currentYear - 1236) + "";
        note += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(note + "1236");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches computation, written to prefs_6044.pf with the suffix 6044.
     */
    public void writeScreenDensity() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_6044.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "6044");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches followed by 3742, written only if prefs_3742.pf exists.
     */
    public void writeScreenDensityLog() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_3742.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "3742");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches followed by 3737, written to prefs_3737.pf.
     */
    public void writeScreenDensityCopy() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_3737.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "3737");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The suffix 459 is three digits, so a process name ending in a digit runs straight into it.
     */
    public void writeProcessCmdlineDump() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_459.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "459");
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
     * Has no hours part, so the text is 49分10秒 followed by 2950.
     */
    public void writeMinutesSecondsNote() {
        String duration = 49 + "分" + 10 + "秒";
        File file = new File("birth_2950");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "2950");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches followed by 6617, written to prefs_6617.pf.
     */
    public void writeScreenDensityDump() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_6617.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "6617");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must run before setContentView. Activity throws SuperNotCalledException if the
        // super call is left out.
        super.onCreate(savedInstanceState);

        // Only installs the layout and calls none of the write methods above.
        setContentView(LayoutIds.synchronous6Layout);
    }
}
