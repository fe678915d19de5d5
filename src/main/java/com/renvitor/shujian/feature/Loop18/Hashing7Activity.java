/*
 * Each public method builds a short text value, checks that a specific file already exists and
 * only then opens it with a FileWriter and appends the value followed by a fixed numeric suffix. A
 * missing file is neither created nor written. Values come from one of four sources: the current
 * year minus a constant, hour/minute/second literals joined with Chinese unit labels, the process
 * command line from /proc, or screen width in pixels over horizontal dpi. No fields are shared and
 * no call order is needed, but five methods target the same relative file birth, so the last one
 * run decides its content.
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
public class Hashing7Activity extends Activity {

    /**
     * Only inflates the layout; none of the write methods run from here, so each must be called
     * separately.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityHashing7);
    }

    /**
     * The year is parsed from the formatted date, reduced by 8135 and given a -01-01 tail. If the
     * subtraction gives -6000, the written text is -6000-01-018135, with the subtracted constant
     * reused as the suffix.
     */
    public void writeBirthYearRecord() {
        String record = "";
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        record += currentYear - 8135;
        // A relative path, so it is resolved against the process working directory rather than any
        // app-specific directory.
        String preferencesPath = "birth";
        record = record + "-01-01";
        File prefFile = new File(preferencesPath);
        // The existence check is the only guard: without it new FileWriter would create the file,
        // whereas here an absent file makes the method return without output.
        if (prefFile.exists()) {
            try {
                // Opening FileWriter without the append flag truncates the file, so append writes
                // after empty content and any earlier text, including another method's record, is
                // replaced.
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "8135");
                fileWriter.close();
            } catch (IOException e) {
                // An IOException from opening or writing is only printed; the method still returns
                // normally, so the caller cannot tell the write failed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins fixed literals with the labels 小时, 分 and 秒 (hour, minute, second), giving 1小时0分6秒; the
     * text written to the relative file birth_3606 is 1小时0分6秒3606.
     */
    public void writeUptimeRecord() {
        int hour = 1;
        int minute = 0;
        int second = 6;
        String record = hour + "小时" + minute + "分" + second + "秒";
        String preferencesPath = "birth_3606";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "3606");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28 the process command line is read from /proc/<pid>/cmdline and written to
     * /sdcard/pid_1642.txt if that file exists. From API 28 on only Application.getProcessName()
     * is called and no file is touched.
     */
    public void writeProcessCmdlineStamp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The cmdline file separates arguments with NUL bytes rather than newlines, so
                // readLine returns the whole content with those bytes embedded. An empty file
                // gives null, and the written text then becomes null1642.
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String procCmdline = in.readLine();
                in.close();
                String preferencesPath = "/sdcard/" + "pid_1642.txt";
                File prefFile = new File(preferencesPath);
                if (prefFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(prefFile);
                        fileWriter.append(procCmdline + "1642");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // The outer handler covers opening and reading /proc; a failure there skips the
                // file write entirely.
                e.printStackTrace();
            }
        }
    }

    /**
     * widthPixels is an int and xdpi a float, so the division is floating point and yields the
     * physical width in inches. For example, 1080 px over 420.0 dpi gives 2.5714285, written as
     * 2.57142855601.
     */
    public void writeDisplayAspect() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // If xdpi were 0, the float division would give Infinity rather than throw, and the text
        // would start with Infinity.
        float dispalyAspectRatio = displayMetrics.widthPixels / displayMetrics.xdpi;
        // An absolute path under /sdcard, unlike the relative birth files; whether the process may
        // write there depends on its storage permissions.
        String preferencesPath = "/sdcard/" + "prefs_5601.pf";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(dispalyAspectRatio + "5601");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same width-in-inches computation, writing to prefs_5482.pf with suffix 5482; with
     * 720 px at 320.0 dpi the text is 2.255482.
     */
    public void writeDisplayAspectRecord() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float dispalyAspectRatio = displayMetrics.widthPixels / displayMetrics.xdpi;
        String preferencesPath = "/sdcard/" + "prefs_5482.pf";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(dispalyAspectRatio + "5482");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * There is no hour here, so the record is 56分1秒 and the text written to birth_3361 is
     * 56分1秒3361.
     */
    public void writeUptimeMark() {
        int minute = 56;
        int second = 1;
        String record = minute + "分" + second + "秒";
        String preferencesPath = "birth_3361";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "3361");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Targets the same birth file as the other birth-year methods but subtracts 1374; a difference
     * of 650 gives 650-01-011374, replacing whatever another of them wrote.
     */
    public void writeBirthYearNote() {
        String record = "";
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        record += currentYear - 1374;
        String preferencesPath = "birth";
        record = record + "-01-01";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "1374");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces 20分28秒 and writes 20分28秒1228 into birth_1228 when that file exists.
     */
    public void writeUptimeNote() {
        int minute = 20;
        int second = 28;
        String record = minute + "分" + second + "秒";
        String preferencesPath = "birth_1228";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "1228");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Number-to-string conversion adds no zero padding, so single-digit fields stay one character;
     * the text written to birth_4518 is 1小时15分18秒4518.
     */
    public void writeUptimeLog() {
        int hour = 1;
        int minute = 15;
        int second = 18;
        String record = hour + "小时" + minute + "分" + second + "秒";
        String preferencesPath = "birth_4518";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "4518");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 4867 before adding -01-01; a difference of -2800 gives -2800-01-014867 in the
     * shared birth file.
     */
    public void writeBirthYearLog() {
        String record = "";
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        record += currentYear - 4867;
        String preferencesPath = "birth";
        record = record + "-01-01";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "4867");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The value is built only from literals, so every call writes the identical text 35分58秒2158
     * into birth_2158.
     */
    public void writeUptimeEntry() {
        int minute = 35;
        int second = 58;
        String record = minute + "分" + second + "秒";
        String preferencesPath = "birth_2158";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "2158");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The seconds value 1 is not zero-padded, so the text written to birth_5461 ends 1秒5461,
     * giving 1小时31分1秒5461.
     */
    public void writeUptimeTag() {
        int hour = 1;
        int minute = 31;
        int second = 1;
        String record = hour + "小时" + minute + "分" + second + "秒";
        String preferencesPath = "birth_5461";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "5461");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches with suffix 3193 to /sdcard/prefs_3193.pf; Float's default string
     * form is used, so 3.0 inches becomes 3.03193.
     */
    public void writeDisplayRatio() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float dispalyAspectRatio = displayMetrics.widthPixels / displayMetrics.xdpi;
        String preferencesPath = "/sdcard/" + "prefs_3193.pf";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(dispalyAspectRatio + "3193");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same version split and /proc read as writeProcessCmdlineStamp, targeting
     * /sdcard/pid_6402.txt with suffix 6402.
     */
    public void writeProcessCmdline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // myPid returns the calling process's id, so the command line read is this app's
                // own.
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String procCmdline = in.readLine();
                in.close();
                String preferencesPath = "/sdcard/" + "pid_6402.txt";
                File prefFile = new File(preferencesPath);
                if (prefFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(prefFile);
                        fileWriter.append(procCmdline + "6402");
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
     * Subtracts 7767; a difference of -5800 yields -5800-01-017767 in birth, replacing anything
     * another birth-year method wrote.
     */
    public void writeBirthYearStamp() {
        String record = "";
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        record += currentYear - 7767;
        String preferencesPath = "birth";
        record = record + "-01-01";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "7767");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches plus 9552 to /sdcard/prefs_9552.pf; Resources.getSystem()
     * supplies system-wide metrics, not ones adjusted for this activity's configuration.
     */
    public void writeDisplayRatioRecord() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float dispalyAspectRatio = displayMetrics.widthPixels / displayMetrics.xdpi;
        String preferencesPath = "/sdcard/" + "prefs_9552.pf";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(dispalyAspectRatio + "9552");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses suffix 5012 and /sdcard/prefs_5012.pf; 1440 px at 560.0 dpi gives 2.5714285, written as
     * 2.57142855012.
     */
    public void writeDisplayRatioStamp() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float dispalyAspectRatio = displayMetrics.widthPixels / displayMetrics.xdpi;
        String preferencesPath = "/sdcard/" + "prefs_5012.pf";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(dispalyAspectRatio + "5012");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 9684, so any four-digit year gives a negative number and the text starts with a
     * minus sign, as in -7700-01-019684.
     */
    public void writeBirthYearMark() {
        String record = "";
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        record += currentYear - 9684;
        String preferencesPath = "birth";
        record = record + "-01-01";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "9684");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时8分56秒4136 into birth_4136 when that file exists.
     */
    public void writeUptimeStamp() {
        int hour = 1;
        int minute = 8;
        int second = 56;
        String record = hour + "小时" + minute + "分" + second + "秒";
        String preferencesPath = "birth_4136";
        File prefFile = new File(preferencesPath);
        if (prefFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefFile);
                fileWriter.append(record + "4136");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, reads this process's cmdline and writes it plus 5729 to /sdcard/pid_5729.txt.
     * An IOException in either the read or the write is printed and swallowed.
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
                String preferencesPath = "/sdcard/" + "pid_5729.txt";
                File prefFile = new File(preferencesPath);
                if (prefFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(prefFile);
                        fileWriter.append(procCmdline + "5729");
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
}
