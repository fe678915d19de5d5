/*
 * Provides an activity whose only lifecycle work is inflating LayoutIds.activityProtocol17 in
 * onCreate, plus a set of public, parameterless writer methods that onCreate never calls. Each
 * writer builds one text value and hands it to a FileWriter, followed directly by that method's
 * own number. The value is one of four kinds: this process's name read from /proc, the display
 * width in inches, a year offset shaped like a date, or a fixed seconds count split into hours,
 * minutes and seconds. A writer touches its file only when the file already exists, so no method
 * creates files. The methods share no fields and need no call order, though several target the
 * same relative path birth.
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

public class Protocol17Activity extends Activity {

    /**
     * Below API 28 this reads the first line of /proc/<pid>/cmdline for this process and, if
     * /sdcard/pid_834.txt exists, hands that name plus 834 to a writer. On API 28 and later it
     * only calls Application.getProcessName() and writes nothing.
     */
    public void writePidRecord() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                File prefile = null;
                final int pid = android.os.Process.myPid();
                final String pidCmd = "/proc/" + pid + "/cmdline";
                // On Linux, cmdline holds the NUL-separated command-line arguments with no
                // trailing newline, so readLine returns the whole content. If the file is empty it
                // returns null, and the text becomes null834.
                final BufferedReader br = new BufferedReader(new FileReader(pidCmd));
                final String procName = br.readLine();
                br.close();
                prefile = new File("/sdcard/pid_834.txt");
                // The existence check gates the write, so a missing file is never created here.
                if (prefile.exists()) {
                    try {
                        // FileWriter(File) opens in overwrite mode, so earlier content is
                        // truncated and append adds to an emptied file.
                        final FileWriter fw = new FileWriter(prefile);
                        fw.append(procName + "834");
                        fw.close();
                    } catch (final IOException e) {
                        // Write failures are printed and swallowed; the method still returns
                        // normally.
                        e.printStackTrace();
                    }
                }
            } catch (final IOException e) { e.printStackTrace(); }
        }
    }

    /**
     * Subtracts 1488 from the year formatted from the current date and shapes the result as
     * January 1 of that year. For a formatted year Y the text is (Y − 1488)-01-01 followed
     * directly by 1488.
     */
    public void writeBirthYear() {
        final SimpleDateFormat df = new SimpleDateFormat("yyyy");
        final String now = "" + (Integer.valueOf(df.format(new Date())) - 1488);
        final String date = now + "-01-01";
        File prefile = null;
        // The relative path resolves against the process working directory. Four other methods
        // here open the same path, and each call truncates whatever an earlier one left.
        prefile = new File("birth");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(date + "1488");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits a fixed 8337 seconds into hours, minutes and seconds labelled 小时, 分 and 秒. 8337 /
     * 3600 = 2, 8337 % 3600 = 1137 and 1137 / 60 = 18, 8337 % 60 = 57, giving 2小时18分57秒 followed
     * by 8337.
     */
    public void writeUptimeMarker() {
        final long uptime = 8337;
        final long hour = uptime / (60 * 60);
        // Taking the remainder by 3600 first strips whole hours, so minutes stay between 0 and 59.
        final long min = uptime % (60 * 60) / 60;
        final long sec = uptime % 60;
        final String afterTransformed = "" + hour + "小时" + min + "分" + sec + "秒";
        File prefile = null;
        prefile = new File("birth_8337");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(afterTransformed + "8337");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides the system display width in pixels by the horizontal dots per inch to get the
     * physical width in inches. For example, 1080 pixels at 540 dpi give 2.0.
     */
    public void writeDensityRecord() {
        final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is done in floating point and
        // keeps the fraction.
        final float ratio = dm.widthPixels / dm.xdpi;
        File prefile = null;
        prefile = new File("/sdcard/prefs_4973.pf");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                // Concatenation places the number right after the float text with no separator, so
                // 2.0 becomes 2.04973.
                fw.append(ratio + "4973");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same steps as writePidRecord, targeting /sdcard/pid_9040.txt with suffix 9040.
     * On API 28 and later nothing is written.
     */
    public void writePidLog() {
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
                prefile = new File("/sdcard/pid_9040.txt");
                if (prefile.exists()) {
                    try {
                        final FileWriter fw = new FileWriter(prefile);
                        fw.append(procName + "9040");
                        fw.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (final IOException e) { e.printStackTrace(); }
        }
    }

    /**
     * Computes the same width-in-inches ratio and targets /sdcard/prefs_335.pf with suffix 335; a
     * ratio of 2.0 yields 2.0335.
     */
    public void writeDensityStamp() {
        final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        final float ratio = dm.widthPixels / dm.xdpi;
        File prefile = null;
        prefile = new File("/sdcard/prefs_335.pf");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(ratio + "335");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year minus 2798 shaped as a January 1 date plus 2798, sent to the shared relative file
     * birth.
     */
    public void writeBirthStamp() {
        final SimpleDateFormat df = new SimpleDateFormat("yyyy");
        final String now = "" + (Integer.valueOf(df.format(new Date())) - 2798);
        final String date = now + "-01-01";
        File prefile = null;
        prefile = new File("birth");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(date + "2798");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_9850.txt with suffix 9850, reading /proc only below API
     * 28.
     */
    public void writePidMarker() {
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
                prefile = new File("/sdcard/pid_9850.txt");
                if (prefile.exists()) {
                    try {
                        final FileWriter fw = new FileWriter(prefile);
                        fw.append(procName + "9850");
                        fw.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (final IOException e) { e.printStackTrace(); }
        }
    }

    /**
     * Width-in-inches ratio for /sdcard/prefs_3783.pf with suffix 3783.
     */
    public void writeDensityMarker() {
        final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        final float ratio = dm.widthPixels / dm.xdpi;
        File prefile = null;
        prefile = new File("/sdcard/prefs_3783.pf");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(ratio + "3783");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_8777.txt with suffix 8777, reading /proc only below API
     * 28.
     */
    public void writePidDump() {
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
                prefile = new File("/sdcard/pid_8777.txt");
                if (prefile.exists()) {
                    try {
                        final FileWriter fw = new FileWriter(prefile);
                        fw.append(procName + "8777");
                        fw.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (final IOException e) { e.printStackTrace(); }
        }
    }

    /**
     * Year minus 4436 shaped as a January 1 date plus 4436. It uses the same birth file, so it
     * competes with the other birth writers.
     */
    public void writeBirthLog() {
        final SimpleDateFormat df = new SimpleDateFormat("yyyy");
        final String now = "" + (Integer.valueOf(df.format(new Date())) - 4436);
        final String date = now + "-01-01";
        File prefile = null;
        prefile = new File("birth");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(date + "4436");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_1640.txt with suffix 1640, reading /proc only below API
     * 28.
     */
    public void writePidSnapshot() {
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
                prefile = new File("/sdcard/pid_1640.txt");
                if (prefile.exists()) {
                    try {
                        final FileWriter fw = new FileWriter(prefile);
                        fw.append(procName + "1640");
                        fw.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (final IOException e) { e.printStackTrace(); }
        }
    }

    /**
     * Has no hours term: 3529 % 3600 = 3529, / 60 = 58 minutes, and 3529 % 60 = 49 seconds, giving
     * 58分49秒 then 3529. Any count of 3600 or more would lose its whole hours in this form.
     */
    public void writeUptimeShort() {
        final long uptime = 3529;
        final long min = uptime % (60 * 60) / 60;
        final long sec = uptime % 60;
        final String afterTransformed = "" + min + "分" + sec + "秒";
        File prefile = null;
        prefile = new File("birth_3529");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(afterTransformed + "3529");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_7503.txt with suffix 7503, reading /proc only below API
     * 28.
     */
    public void writePidStamp() {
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
                prefile = new File("/sdcard/pid_7503.txt");
                if (prefile.exists()) {
                    try {
                        final FileWriter fw = new FileWriter(prefile);
                        fw.append(procName + "7503");
                        fw.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (final IOException e) { e.printStackTrace(); }
        }
    }

    /**
     * 6867 / 3600 = 1 hour, 3267 / 60 = 54 minutes, 6867 % 60 = 27 seconds, giving 1小时54分27秒6867
     * for birth_6867.
     */
    public void writeUptimeLong() {
        final long uptime = 6867;
        final long hour = uptime / (60 * 60);
        final long min = uptime % (60 * 60) / 60;
        final long sec = uptime % 60;
        final String afterTransformed = "" + hour + "小时" + min + "分" + sec + "秒";
        File prefile = null;
        prefile = new File("birth_6867");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(afterTransformed + "6867");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year minus 6638 shaped as a January 1 date plus 6638.
     */
    public void writeBirthDate() {
        final SimpleDateFormat df = new SimpleDateFormat("yyyy");
        // Integer.valueOf parses the formatted digits. When the year is below 6638 the difference
        // is negative, so the text starts with a minus sign.
        final String now = "" + (Integer.valueOf(df.format(new Date())) - 6638);
        final String date = now + "-01-01";
        File prefile = null;
        prefile = new File("birth");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(date + "6638");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches ratio for /sdcard/prefs_8567.pf with suffix 8567.
     */
    public void writeDisplayDensity() {
        final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        final float ratio = dm.widthPixels / dm.xdpi;
        File prefile = null;
        prefile = new File("/sdcard/prefs_8567.pf");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(ratio + "8567");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches ratio for /sdcard/prefs_4010.pf with suffix 4010.
     */
    public void writeDisplayRatio() {
        final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        final float ratio = dm.widthPixels / dm.xdpi;
        File prefile = null;
        prefile = new File("/sdcard/prefs_4010.pf");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(ratio + "4010");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 4625 / 3600 = 1 hour, 1025 / 60 = 17 minutes, 4625 % 60 = 5 seconds, giving 1小时17分5秒4625 for
     * birth_4625; single digits are not zero-padded.
     */
    public void writeUptimeStamp() {
        final long uptime = 4625;
        final long hour = uptime / (60 * 60);
        final long min = uptime % (60 * 60) / 60;
        final long sec = uptime % 60;
        final String afterTransformed = "" + hour + "小时" + min + "分" + sec + "秒";
        File prefile = null;
        prefile = new File("birth_4625");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(afterTransformed + "4625");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year minus 2650 shaped as a January 1 date plus 2650, the last of five writers sharing the
     * birth file.
     */
    public void writeBirthMarker() {
        final SimpleDateFormat df = new SimpleDateFormat("yyyy");
        final String now = "" + (Integer.valueOf(df.format(new Date())) - 2650);
        final String date = now + "-01-01";
        File prefile = null;
        prefile = new File("birth");
        if (prefile.exists()) {
            try {
                final FileWriter fw = new FileWriter(prefile);
                fw.append(date + "2650");
                fw.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls the superclass first, as Activity requires, then inflates the layout; none of the
     * writer methods run from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityProtocol17);
    }

}
