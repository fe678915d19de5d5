/*
 * Provides an activity that only inflates LayoutIds.activityQueue0 in onCreate and carries public,
 * parameterless writer methods that onCreate never calls. As the code shows, method names do not
 * match their bodies: several named after uptime or density actually write a year offset or a
 * seconds breakdown. Each writer turns one value into text and appends its own number directly
 * after it. The value is a fixed seconds count split into 小时, 分 and 秒, a year offset shaped as
 * January 1, the display width in inches, or this process's name from /proc. A writer only opens a
 * file that already exists. No fields are shared and no call order is needed.
 */
package com.renvitor.shujian.feature.Logging7;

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

public class Queue0Activity extends Activity {

    /**
     * 7976 / 3600 = 2 hours, 776 / 60 = 12 minutes, 7976 % 60 = 56 seconds, giving 2小时12分56秒7976
     * for birth_7976 if that file exists.
     */
    public void writeUptimeRecord() {
        final long uptime = 7976;
        final long hour = uptime / (60 * 60);
        final long min = uptime % (60 * 60) / 60;
        final long sec = uptime % 60;
        final String afterTransformed = "" + hour + "小时" + min + "分" + sec + "秒";
        File prefile = null;
        prefile = new File("birth_7976");
        // The existence check keeps this from creating the file. FileWriter(File) then truncates
        // existing content before append.
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(afterTransformed + "7976");
                fw.close();
            } catch (final IOException e) {
                // Write failures are printed and swallowed, and the method returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * Has no hours term, which suits counts under 3600: 812 / 60 = 13 minutes and 812 % 60 = 32
     * seconds, giving 13分32秒812.
     */
    public void writeUptimeStamp() {
        final long uptime = 812;
        final long min = uptime % (60 * 60) / 60;
        final long sec = uptime % 60;
        final String afterTransformed = "" + min + "分" + sec + "秒";
        File prefile = null;
        prefile = new File("birth_812");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(afterTransformed + "812");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite its name, this writes the formatted year minus 2364 as a January 1 date followed by
     * 2364.
     */
    public void writeUptimeMarker() {
        final SimpleDateFormat df = new SimpleDateFormat("yyyy");
        final String now = "" + (Integer.valueOf(df.format(new Date())) - 2364);
        final String date = now + "-01-01";
        File prefile = null;
        // The relative path resolves against the working directory. Three other methods open the
        // same birth file, each truncating what the previous one left.
        prefile = new File("birth");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(date + "2364");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite its name, this splits 5499 seconds: 1 hour, 1899 / 60 = 31 minutes, 5499 % 60 = 39
     * seconds, giving 1小时31分39秒5499.
     */
    public void writeDisplayDensity() {
        final long uptime = 5499;
        final long hour = uptime / (60 * 60);
        final long min = uptime % (60 * 60) / 60;
        final long sec = uptime % 60;
        final String afterTransformed = "" + hour + "小时" + min + "分" + sec + "秒";
        File prefile = null;
        prefile = new File("birth_5499");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(afterTransformed + "5499");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formatted year minus 2769 as a January 1 date followed by 2769, sent to the shared birth
     * file.
     */
    public void writeUptimeLog() {
        final SimpleDateFormat df = new SimpleDateFormat("yyyy");
        final String now = "" + (Integer.valueOf(df.format(new Date())) - 2769);
        final String date = now + "-01-01";
        File prefile = null;
        prefile = new File("birth");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(date + "2769");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides the display width in pixels by xdpi in floating point to get inches; 1080 pixels at
     * 540 dpi give 2.0, written as 2.03968.
     */
    public void writeDisplayRatio() {
        final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        final float ratio = dm.widthPixels / dm.xdpi;
        File prefile = null;
        prefile = new File("/sdcard/prefs_3968.pf");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(ratio + "3968");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite its name, this writes the formatted year minus 169 as a January 1 date plus 169.
     */
    public void writeDensityRecord() {
        final SimpleDateFormat df = new SimpleDateFormat("yyyy");
        // Integer.valueOf parses the formatted year digits. With a constant this small, the
        // difference stays positive for any four-digit year.
        final String now = "" + (Integer.valueOf(df.format(new Date())) - 169);
        final String date = now + "-01-01";
        File prefile = null;
        prefile = new File("birth");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(date + "169");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 5620 / 3600 = 1 hour, 2020 / 60 = 33 minutes, 5620 % 60 = 40 seconds, giving 1小时33分40秒5620.
     */
    public void writeUptimeDump() {
        final long uptime = 5620;
        final long hour = uptime / (60 * 60);
        final long min = uptime % (60 * 60) / 60;
        final long sec = uptime % 60;
        final String afterTransformed = "" + hour + "小时" + min + "分" + sec + "秒";
        File prefile = null;
        prefile = new File("birth_5620");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(afterTransformed + "5620");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28 this reads this process's /proc/<pid>/cmdline and, if /sdcard/pid_1486.txt
     * exists, hands the name plus 1486 to a writer. From API 28 on it only calls
     * Application.getProcessName().
     */
    public void writeProcessIdStamp() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                File prefile = null;
                final int pid = android.os.Process.myPid();
                final String pidCmd = "/proc/" + pid + "/cmdline";
                // cmdline holds NUL-separated arguments without a newline, so readLine returns all
                // of it. An empty file gives null, which concatenates as null1486.
                final BufferedReader br = new BufferedReader(new FileReader(pidCmd));
                final String procName = br.readLine();
                br.close();
                prefile = new File("/sdcard/pid_1486.txt");
                if (prefile.exists()) {
                    try {
                        final FileWriter fw = new FileWriter(prefile);
                        fw.append(procName + "1486");
                        fw.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (final IOException e) { e.printStackTrace(); }
        }
    }

    /**
     * 137 / 60 = 2 minutes and 137 % 60 = 17 seconds, giving 2分17秒137 for birth_137.
     */
    public void writeUptimeSnapshot() {
        final long uptime = 137;
        final long min = uptime % (60 * 60) / 60;
        final long sec = uptime % 60;
        final String afterTransformed = "" + min + "分" + sec + "秒";
        File prefile = null;
        prefile = new File("birth_137");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(afterTransformed + "137");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches ratio for /sdcard/prefs_2581.pf with suffix 2581.
     */
    public void writeDensityMarker() {
        final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        final float ratio = dm.widthPixels / dm.xdpi;
        File prefile = null;
        prefile = new File("/sdcard/prefs_2581.pf");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(ratio + "2581");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_6362.txt with suffix 6362, reading /proc only below API
     * 28.
     */
    public void writeProcessIdMarker() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                File prefile = null;
                final int pid = android.os.Process.myPid();
                final String pidCmd = "/proc/" + pid + "/cmdline";
                final BufferedReader br = new BufferedReader(new FileReader(pidCmd));
                final String procName = br.readLine();
                br.close();
                prefile = new File("/sdcard/pid_6362.txt");
                if (prefile.exists()) {
                    try {
                        final FileWriter fw = new FileWriter(prefile);
                        fw.append(procName + "6362");
                        fw.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (final IOException e) { e.printStackTrace(); }
        }
    }

    /**
     * 7111 / 3600 = 1 hour, 3511 / 60 = 58 minutes, 7111 % 60 = 31 seconds, giving 1小时58分31秒7111.
     */
    public void writeUptimeShort() {
        final long uptime = 7111;
        final long hour = uptime / (60 * 60);
        final long min = uptime % (60 * 60) / 60;
        final long sec = uptime % 60;
        final String afterTransformed = "" + hour + "小时" + min + "分" + sec + "秒";
        File prefile = null;
        prefile = new File("birth_7111");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(afterTransformed + "7111");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches ratio for /sdcard/prefs_299.pf; a ratio of 2.0 is written as 2.0299.
     */
    public void writeDisplayDensityStamp() {
        final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        final float ratio = dm.widthPixels / dm.xdpi;
        File prefile = null;
        prefile = new File("/sdcard/prefs_299.pf");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(ratio + "299");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 6919 / 3600 = 1 hour, 3319 / 60 = 55 minutes, 6919 % 60 = 19 seconds, giving 1小时55分19秒6919.
     */
    public void writeUptimeLong() {
        final long uptime = 6919;
        final long hour = uptime / (60 * 60);
        final long min = uptime % (60 * 60) / 60;
        final long sec = uptime % 60;
        final String afterTransformed = "" + hour + "小时" + min + "分" + sec + "秒";
        File prefile = null;
        prefile = new File("birth_6919");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(afterTransformed + "6919");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches ratio for /sdcard/prefs_6356.pf with suffix 6356.
     */
    public void writeDisplayDensityMarker() {
        final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        final float ratio = dm.widthPixels / dm.xdpi;
        File prefile = null;
        prefile = new File("/sdcard/prefs_6356.pf");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(ratio + "6356");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches ratio for /sdcard/prefs_1331.pf with suffix 1331.
     */
    public void writeDensityDump() {
        final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        final float ratio = dm.widthPixels / dm.xdpi;
        File prefile = null;
        prefile = new File("/sdcard/prefs_1331.pf");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(ratio + "1331");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_1481.txt with suffix 1481, reading /proc only below API
     * 28.
     */
    public void writeProcessIdRecord() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                File prefile = null;
                final int pid = android.os.Process.myPid();
                final String pidCmd = "/proc/" + pid + "/cmdline";
                final BufferedReader br = new BufferedReader(new FileReader(pidCmd));
                final String procName = br.readLine();
                br.close();
                prefile = new File("/sdcard/pid_1481.txt");
                if (prefile.exists()) {
                    try {
                        final FileWriter fw = new FileWriter(prefile);
                        fw.append(procName + "1481");
                        fw.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (final IOException e) { e.printStackTrace(); }
        }
    }

    /**
     * 666 / 60 = 11 minutes and 666 % 60 = 6 seconds, giving 11分6秒666 for birth_666.
     */
    public void writeUptimeDisplay() {
        final long uptime = 666;
        final long min = uptime % (60 * 60) / 60;
        final long sec = uptime % 60;
        final String afterTransformed = "" + min + "分" + sec + "秒";
        File prefile = null;
        prefile = new File("birth_666");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(afterTransformed + "666");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formatted year minus 6234 as a January 1 date plus 6234. A year below 6234 yields a
     * negative, minus-prefixed value.
     */
    public void writeBirthYear() {
        final SimpleDateFormat df = new SimpleDateFormat("yyyy");
        final String now = "" + (Integer.valueOf(df.format(new Date())) - 6234);
        final String date = now + "-01-01";
        File prefile = null;
        prefile = new File("birth");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(date + "6234");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls the superclass first, as Activity requires, then inflates the layout; no writer method
     * is invoked here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityQueue0);
    }

}
