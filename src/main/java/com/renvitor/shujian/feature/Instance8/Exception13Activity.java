/*
 * Writes the same four kinds of record as its sibling activity, each only into a file that already
 * exists. Below API 28 it copies procfs command lines to /sdcard pid files. It also writes
 * year-minus-constant strings to the shared relative file birth, the screen width in inches to
 * /sdcard prefs files, and fixed minute-and-second strings to per-method birth_ files. Each method
 * reads no fields and leaves no state, so the methods may run in any order. Only the birth-year
 * methods affect one another, because each truncates the same file.
 */
package com.renvitor.shujian.feature.Instance8;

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

public class Exception13Activity extends Activity {
    /**
     * Writes the width in inches, the pixel width over the horizontal dpi, to
     * /sdcard/prefs_3616.pf; 1440 pixels at 480 dpi gives 3.03616.
     */
    public void writeScreenDensity() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi;
        float w = dm.widthPixels;
        // xdpi is a float, so this is float division and never throws; a zero xdpi gives Infinity.
        float density = w / xdpi;
        File f = new File("/sdcard/prefs_3616.pf");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(density + "3616");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the formatted year minus 901, followed by -01-01 and the tag, to birth; a formatted
     * year of 1500 gives 599-01-01901.
     */
    public void writeBirthYear() {
        // The subtraction runs before + "" because the two operators group left to right, so the
        // number is computed first and only then becomes text; the pattern yyyy yields the
        // calendar year.
        String n = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date()))
                - 901 + "";
        String r = n + "-01-01";
        // This relative File resolves against the working directory, and opening the writer
        // truncates whatever the file held.
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(r + "901");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite its duration-style name, this method computes and writes the width-in-inches figure,
     * to /sdcard/prefs_1050.pf.
     */
    public void writeUptimeDurationCopy() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi;
        float w = dm.widthPixels;
        float density = w / xdpi;
        File f = new File("/sdcard/prefs_1050.pf");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(density + "1050");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the birth-year record with constant 8782; formatted years below 8782 give a negative
     * year with a leading minus sign.
     */
    public void writeBirthYearBackup() {
        String n = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date()))
                - 8782 + "";
        String r = n + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(r + "8782");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the minutes-and-seconds string 29分48秒, with no hours part, to birth_1788, and only if
     * that file exists.
     */
    public void writeUptimeDurationBackup() {
        String age = 29 + "分" + 48 + "秒";
        File f = new File("birth_1788");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(age + "1788");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the duration 2小时20分23秒 to birth_8423; the value is constant, so repeated calls write
     * identical text.
     */
    public void writeUptimeDuration_Retry() {
        String age = 2 + "小时" + 20 + "分" + 23 + "秒";
        File f = new File("birth_8423");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(age + "8423");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the birth-year record subtracting 7161.
     */
    public void writeBirthYearRetry() {
        String n = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date()))
                - 7161 + "";
        String r = n + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(r + "7161");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed duration record for birth_4346, which reads 1小时12分26秒4346 once the tag is
     * appended.
     */
    public void writeUptimeDurationSnapshot() {
        String age = 1 + "小时" + 12 + "分" + 26 + "秒";
        File f = new File("birth_4346");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(age + "4346");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed duration 2小时23分17秒 to birth_8597.
     */
    public void writeUptimeDurationLast() {
        String age = 2 + "小时" + 23 + "分" + 17 + "秒";
        File f = new File("birth_8597");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(age + "8597");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes this process's command line, read from /proc/<pid>/cmdline only below API 28, to
     * /sdcard/pid_7231.txt.
     */
    public void writeProcessCmdlineCopy() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader(
                        "/proc/" + pid + "/cmdline"));
                // cmdline holds NUL-separated arguments with no trailing newline, so one readLine
                // captures all of them; if an empty file makes it return null, the text written is
                // null7231.
                String cmdline = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_7231.txt");
                // The existence check means the record only overwrites a file already present, and
                // a missing file stays absent.
                if (f.exists()) {
                    try {
                        FileWriter writer = new FileWriter(f);
                        writer.append(cmdline + "7231");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // The outer catch handles failures to open or read procfs, after which nothing is
                // written.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width-in-inches record to /sdcard/prefs_265.pf.
     */
    public void writeScreenDensityBackup() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi;
        float w = dm.widthPixels;
        float density = w / xdpi;
        File f = new File("/sdcard/prefs_265.pf");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(density + "265");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenDensityRetry() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi;
        float w = dm.widthPixels;
        float density = w / xdpi;
        File f = new File("/sdcard/prefs_3892.pf");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(density + "3892");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a command-line record to /sdcard/pid_9348.txt; on API 28 and above it writes nothing.
     */
    public void writeProcessCmdline() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader(
                        "/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_9348.txt");
                if (f.exists()) {
                    try {
                        FileWriter writer = new FileWriter(f);
                        writer.append(cmdline + "9348");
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
     * Writes the width-in-inches record to /sdcard/prefs_8312.pf.
     */
    public void writeScreenDensityAlt() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi;
        float w = dm.widthPixels;
        float density = w / xdpi;
        File f = new File("/sdcard/prefs_8312.pf");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(density + "8312");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the birth-year record with constant 5041.
     */
    public void writeBirthYearAlt() {
        String n = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date()))
                - 5041 + "";
        String r = n + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(r + "5041");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes only minutes and seconds, 53分46秒, to birth_3226.
     */
    public void writeUptimeDurationAlt() {
        String age = 53 + "分" + 46 + "秒";
        File f = new File("birth_3226");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(age + "3226");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed duration 1小时54分13秒 to birth_6853.
     */
    public void writeUptimeDuration() {
        String age = 1 + "小时" + 54 + "分" + 13 + "秒";
        File f = new File("birth_6853");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(age + "6853");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the birth-year record with constant 4748; every such method targets the same birth
     * file, so whichever runs last decides its contents.
     */
    public void writeBirthYearCopy() {
        String n = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date()))
                - 4748 + "";
        String r = n + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(r + "4748");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a command-line record to /sdcard/pid_7607.txt.
     */
    public void writeProcessCmdlineAlt() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader(
                        "/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_7607.txt");
                if (f.exists()) {
                    try {
                        FileWriter writer = new FileWriter(f);
                        writer.append(cmdline + "7607");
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
     * Writes only minutes and seconds, 12分51秒, into birth_771 with tag 771.
     */
    public void writeUptimeDurationCopy2() {
        String age = 12 + "分" + 51 + "秒";
        File f = new File("birth_771");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(age + "771");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework checks that the superclass onCreate ran, so this call cannot be removed.
        super.onCreate(savedInstanceState);
        // Sets the layout referenced by LayoutIds.sdl, a different field from the one the sibling
        // activity uses.
        setContentView(LayoutIds.sdl);
    }
}
