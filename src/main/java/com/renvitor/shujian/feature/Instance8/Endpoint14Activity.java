/*
 * Writes small text records into files that must already exist, one record per public method, from
 * an Activity whose onCreate only sets a layout. Four kinds of record recur with different
 * constants: the process command line read from /proc on releases below API 28, a
 * year-minus-constant string with a fixed month and day, the screen width in inches, and a fixed
 * hours-minutes-seconds string. Each method tags its record with its own number, and that number
 * also appears in its file name, except for the shared file birth. The class holds no fields, so
 * the methods share no state and need no call order.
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

public class Endpoint14Activity extends Activity {
    /**
     * Records the process command line into /sdcard/pid_8301.txt; on API 28 and above this method
     * writes nothing.
     */
    public void writeProcessCmdlineAlt() {
        // Application.getProcessName exists only from API 28, so older releases read the name from
        // procfs instead.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // The kernel exposes each process's argument vector under /proc/<pid>/cmdline;
                // myPid returns this process's id, so a pid of 4321 gives /proc/4321/cmdline.
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader(
                        "/proc/" + pid + "/cmdline"));
                // The arguments in cmdline are separated by NUL bytes and have no newline, so
                // readLine returns the whole content, NULs included, as one string; an empty file
                // makes it return null, which the later concatenation writes as null8301.
                String cmdline = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_8301.txt");
                // The record is written only over a file that already exists; a missing file is
                // skipped silently and never created.
                if (f.exists()) {
                    try {
                        // A FileWriter opened without the append flag truncates the existing file,
                        // so the append that follows replaces the old contents rather than adding
                        // to them.
                        FileWriter writer = new FileWriter(f);
                        writer.append(cmdline + "8301");
                        writer.close();
                    } catch (IOException e) {
                        // A failure to open the target for writing is only printed, and the method
                        // still returns normally.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Control reaches here when the cmdline file cannot be opened or read, and nothing
                // is written in that case.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a year-minus-4170 date string to the relative file birth, which many methods in both
     * activities share; each one truncates it, so the last to run decides its contents.
     */
    public void writeBirthYearSnapshot() {
        // Integer.valueOf parses the formatted year, which is unboxed for the subtraction.
        // Subtraction and + share one precedence level and group left to right, so the number is
        // computed before + "" turns it into text. For a formatted year Y the result is Y - 4170,
        // with a leading minus sign when Y is below 4170. The pattern yyyy is the calendar year.
        String n = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date()))
                - 4170 + "";
        // Adds a fixed January first, so a formatted year of 5000 gives 830-01-01.
        String r = n + "-01-01";
        // This is a relative path, so it resolves against the process working directory.
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                // The constant follows the date with no separator, so 830-01-01 becomes
                // 830-01-014170.
                writer.append(r + "4170");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the display's physical width in inches, the pixel width divided by the horizontal
     * dots per inch, to /sdcard/prefs_9932.pf.
     */
    public void writeScreenDensityRetry() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi;
        float w = dm.widthPixels;
        // This is float division: 1440 pixels at 480 dpi gives 3.0, which is written as 3.09932.
        // An xdpi of 0 gives Infinity instead of throwing.
        float density = w / xdpi;
        File f = new File("/sdcard/prefs_9932.pf");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(density + "9932");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a constant duration string; nothing here reads a clock, so every call produces the
     * same text.
     */
    public void writeUptimeDurationAlt() {
        // The leading int meets a String first, so every + concatenates and the result is
        // 2小时38分23秒, with the Chinese units for hours, minutes and seconds.
        String age = 2 + "小时" + 38 + "分" + 23 + "秒";
        // Like birth this is a relative path, but each duration method has its own file, so these
        // records do not overwrite one another.
        File f = new File("birth_9503");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(age + "9503");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the same year-minus-constant record with 2489 into the same birth file.
     */
    public void writeBirthYearLast() {
        String n = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date()))
                - 2489 + "";
        String r = n + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                // For a formatted year of 3000 the text written is 511-01-012489.
                writer.append(r + "2489");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same flow as writeProcessCmdlineAlt, but targets /sdcard/pid_6262.txt and tags
     * the record with 6262.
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
                File f = new File("/sdcard/pid_6262.txt");
                if (f.exists()) {
                    try {
                        FileWriter writer = new FileWriter(f);
                        writer.append(cmdline + "6262");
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
     * Writes the width-in-inches record tagged 3717; each density method has its own prefs number,
     * so they share no file.
     */
    public void writeScreenDensity() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi;
        float w = dm.widthPixels;
        float density = w / xdpi;
        File f = new File("/sdcard/prefs_3717.pf");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                // A width of 1080 pixels at 360 dpi gives 3.0, so 3.03717 is written.
                writer.append(density + "3717");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a command-line record to /sdcard/pid_4744.txt; the outer catch handles read failures
     * and the inner catch handles write failures.
     */
    public void writeProcessCmdlineRetry() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader(
                        "/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_4744.txt");
                if (f.exists()) {
                    try {
                        FileWriter writer = new FileWriter(f);
                        writer.append(cmdline + "4744");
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
     * Writes the width in inches to /sdcard/prefs_207.pf; at 3.0 inches the text is 3.0207, with
     * the tag running straight into the float's digits.
     */
    public void writeScreenDensityCopy() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi;
        float w = dm.widthPixels;
        float density = w / xdpi;
        File f = new File("/sdcard/prefs_207.pf");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(density + "207");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a command-line record to /sdcard/pid_4838.txt and skips it entirely on API 28 and
     * above.
     */
    public void writeProcessCmdlineSnapshot() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader(
                        "/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_4838.txt");
                if (f.exists()) {
                    try {
                        FileWriter writer = new FileWriter(f);
                        writer.append(cmdline + "4838");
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

    public void writeScreenDensityBackup() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi;
        float w = dm.widthPixels;
        float density = w / xdpi;
        File f = new File("/sdcard/prefs_302.pf");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(density + "302");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the birth-year record subtracting 8908; a formatted year of 9000 gives 92-01-018908.
     */
    public void writeBirthYearBackup() {
        String n = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date()))
                - 8908 + "";
        String r = n + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(r + "8908");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearRetry() {
        String n = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date()))
                - 2670 + "";
        String r = n + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(r + "2670");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed duration 1小时9分35秒 into birth_4175; the 9 has no leading zero because an int
     * concatenates in plain decimal.
     */
    public void writeUptimeDuration() {
        String age = 1 + "小时" + 9 + "分" + 35 + "秒";
        File f = new File("birth_4175");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(age + "4175");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearCopy() {
        String n = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date()))
                - 6843 + "";
        String r = n + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(r + "6843");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the birth-year record with constant 224; a formatted year of 1000 gives 776-01-01224.
     */
    public void writeBirthYear() {
        String n = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date()))
                - 224 + "";
        String r = n + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(r + "224");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a command-line record to /sdcard/pid_802.txt, tagged 802.
     */
    public void writeProcessCmdlineCopy() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader(
                        "/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_802.txt");
                if (f.exists()) {
                    try {
                        FileWriter writer = new FileWriter(f);
                        writer.append(cmdline + "802");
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

    public void writeProcessCmdlineBackup() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader(
                        "/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_9537.txt");
                if (f.exists()) {
                    try {
                        FileWriter writer = new FileWriter(f);
                        writer.append(cmdline + "9537");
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
     * Writes the width-in-inches record to /sdcard/prefs_4413.pf, tagged 4413.
     */
    public void writeScreenDensityAlt() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi;
        float w = dm.widthPixels;
        float density = w / xdpi;
        File f = new File("/sdcard/prefs_4413.pf");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(density + "4413");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the birth-year record with constant 6029, again into the shared birth file.
     */
    public void writeBirthYearAlt() {
        String n = Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date()))
                - 6029 + "";
        String r = n + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(r + "6029");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call is required; Activity throws if onCreate returns without it.
        super.onCreate(savedInstanceState);
        // Sets the layout referenced by LayoutIds.sdf; none of the write methods run here.
        setContentView(LayoutIds.sdf);
    }
}
