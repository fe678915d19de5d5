/*
 * Defines a second screen activity built the same way: onCreate only sets a layout, and many
 * independent public methods each write a short derived text to a file that must already exist.
 * Birth-year methods subtract an offset from the parsed year and share one relative file named
 * birth. Duration methods write constant hour, minute and second text to birth_ files. Display
 * methods divide the pixel width by xdpi for a .pf file on /sdcard, and process methods copy
 * /proc/<pid>/cmdline into pid_ files below API 28. The methods share no fields and never call one
 * another.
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
 * The class holds no fields, so every method reads only platform state and its own constants.
 */
public class Instance7Activity extends Activity {
    /**
     * Writes (Y - 641) + "-01-01" + "641" to birth, where Y is the parsed year. Because 641 is
     * small, the difference is positive for any year value above 641, so no minus sign appears,
     * unlike the four-digit offsets.
     */
    public void writeBirthYearStart() {
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between threads.
        int thisYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String yearStr = "" + (thisYear - 641);
        String fullDateStr = yearStr + "-01-01";
        // The File object is only a path and touches no storage when it is built.
        File file = new File("birth");
        // exists() is also true for a directory; opening a FileWriter on one fails with an
        // IOException, which is printed.
        if (file.exists()) {
            try {
                // Opening the writer discards any earlier content of birth, including text from
                // another birth-year method.
                FileWriter fileWriter = new FileWriter(file);
                // The int 641 turns into text right after the last "01", so the day field and the
                // suffix run together as "01641".
                fileWriter.append(fullDateStr + 641);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This variant uses 5392; any year value below 5392 makes yearStr negative.
     */
    public void writeBirthYearMarker() {
        int thisYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String yearStr = "" + (thisYear - 5392);
        String fullDateStr = yearStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(fullDateStr + 5392);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and above this method only calls Application.getProcessName. Below that it reads
     * /proc/<pid>/cmdline and, if /sdcard/pid_9581.txt exists, writes the name followed by 9581.
     */
    public void logProcessNameRecord() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // myPid returns this process's id, so pid 4321 would give the path
                // /proc/4321/cmdline.
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Reads the text up to the first line break; for an entry without one, that is the
                // whole content.
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_9581.txt");
                // If the pid file is missing, the write is skipped and no error is raised.
                if (f.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(f);
                        // If readLine returned null, the concatenation writes "null9581" rather
                        // than failing.
                        fileWriter.append(processName + 9581);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Failures while reading /proc land here, because the nested try already handles
                // write errors.
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides the width in pixels by xdpi and writes the inches value, followed by "2584", to
     * /sdcard/prefs_2584.pf if it exists; the height plays no part.
     */
    public void writeScreenAspect() {
        // These are the system-wide display metrics, independent of this activity's own resources.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // This is a float division, so 1440 pixels at an xdpi of 560 gives about 2.5714.
        float screenWidthInches = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_2584" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The float is written in its string form followed directly by the suffix, so 2.5
                // becomes "2.52584" and the suffix cannot be told apart from the fraction.
                fileWriter.append(screenWidthInches + "2584");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, writes the process name plus 6816 to /sdcard/pid_6816.txt.
     */
    public void logProcessCmdlineEntry() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_6816.txt");
                if (f.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(f);
                        fileWriter.append(processName + 6816);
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
     * Follows the same shape with 4521 and /sdcard/pid_4521.txt; on API 28 and above it touches no
     * file.
     */
    public void logProcessCmdlineLog() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_4521.txt");
                if (f.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(f);
                        fileWriter.append(processName + 4521);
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
     * This birth-year variant writes (Y - 1188) + "-01-01" + "1188" to birth.
     */
    public void writeBirthYearLog() {
        int thisYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String yearStr = "" + (thisYear - 1188);
        String fullDateStr = yearStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(fullDateStr + 1188);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the constant "2小时35分29秒9329" (hours, minutes, seconds, then the suffix) to birth_9329
     * if it is present; nothing is measured.
     */
    public void writeElapsedRecord() {
        String uptimeStr = 2 + "小时" + 35 + "分" + 29 + "秒";
        File file = new File("birth_" + 9329);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(uptimeStr + 9329);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This offset-6660 variant also writes to birth, which keeps only the text of the last
     * birth-year method to run.
     */
    public void writeBirthYearEntry() {
        int thisYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String yearStr = "" + (thisYear - 6660);
        String fullDateStr = yearStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(fullDateStr + 6660);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时9分6秒7746" to birth_7746; single-digit minutes and seconds are not zero-padded.
     */
    public void writeUptimeRecord() {
        String uptimeStr = 2 + "小时" + 9 + "分" + 6 + "秒";
        File file = new File("birth_" + 7746);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(uptimeStr + 7746);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches with suffix 3177 to /sdcard/prefs_3177.pf.
     */
    public void writeDisplayMetricsRecord() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_3177" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInches + "3177");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, writes the process name plus 8679 to /sdcard/pid_8679.txt.
     */
    public void logProcessCmdlineMarker() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_8679.txt");
                if (f.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(f);
                        fileWriter.append(processName + 8679);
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
     * Writes the width over xdpi with suffix 1011 to /sdcard/prefs_1011.pf; no density field is
     * read.
     */
    public void writeDisplayDensity() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_1011" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInches + "1011");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This offset-4312 variant writes (Y - 4312) + "-01-01" + "4312" to birth.
     */
    public void writeBirthYearNote() {
        int thisYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String yearStr = "" + (thisYear - 4312);
        String fullDateStr = yearStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(fullDateStr + 4312);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches plus "7168" to /sdcard/prefs_7168.pf.
     */
    public void writeDisplayRatio() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_7168" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInches + "7168");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时59分30秒7170" to birth_7170 if that file exists.
     */
    public void writeUptimeDuration() {
        String uptimeStr = 1 + "小时" + 59 + "分" + 30 + "秒";
        File file = new File("birth_" + 7170);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(uptimeStr + 7170);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, writes the process name plus 5999 to /sdcard/pid_5999.txt.
     */
    public void logProcessCmdlineFile() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_5999.txt");
                if (f.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(f);
                        fileWriter.append(processName + 5999);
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
     * Writes minutes and seconds only, "53分53秒3233", to birth_3233.
     */
    public void writeElapsedTime() {
        String uptimeStr = 53 + "分" + 53 + "秒";
        File file = new File("birth_" + 3233);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(uptimeStr + 3233);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时53分13秒6793" to birth_6793 if that file exists.
     */
    public void writeDurationRecord() {
        String uptimeStr = 1 + "小时" + 53 + "分" + 13 + "秒";
        File file = new File("birth_" + 6793);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(uptimeStr + 6793);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, writes the process name plus 9598 to /sdcard/pid_9598.txt.
     */
    public void logProcessCmdlineNote() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_9598.txt");
                if (f.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(f);
                        fileWriter.append(processName + 9598);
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
     * The system calls this when it creates the screen. Since it invokes none of the write
     * methods, opening this screen writes no files.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base-class setup must run before the view is set, or the platform throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Sets the layout referenced by instance7Layout as the content view.
        setContentView(LayoutIds.instance7Layout);
    }
}
