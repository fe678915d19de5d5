/*
 * An Activity that shows its layout and carries a set of independent public methods. Each method
 * builds one text value and writes it to a fixed file path, but only if that file already exists.
 * The values come from four sources: fixed hour, minute and second durations, the clock year minus
 * a constant, the screen width in inches from the system display metrics, and, below Android P,
 * the process name read from /proc. The methods share no fields and need no call order, but every
 * birth-year method targets the same relative path birth, so the last one to run decides that
 * file's content.
 */
package com.renvitor.shujian.feature.Relational9;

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

public class Loop7Activity extends Activity {

    /**
     * Writes the duration 44 min 16 s. The number used in both the file name and the suffix, 2656,
     * is that same duration in seconds (44 × 60 + 16 = 2656).
     */
    public void saveDurationMinutes() {
        // 44分16秒
        String durationText = 44 + "分" + 16 + "秒";
        // This is a relative path, resolved against the process working directory rather than app
        // storage. The method does nothing unless a file named birth_2656 already exists there.
        String logPath = "birth" + "_" + 2656;
        File file = new File(logPath);
        if (file.exists()) {
            try {
                // FileWriter opened without the append flag truncates the existing file, so the
                // append below adds to an empty file, not to earlier content.
                FileWriter fileWriter = new FileWriter(file);
                // This is string concatenation, not arithmetic: the duration text is followed
                // directly by the digits 2656.
                fileWriter.append(durationText + "2656");
                fileWriter.close();
            } catch (IOException e) {
                // Only IOException is caught here. An open or write failure is printed and the
                // method returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the clock year minus 5300 and writes it as a January-first date string. A year of
     * 2500 gives -2800, the text -2800-01-01, and the written line -2800-01-015300, because
     * baseYear is appended as digits.
     */
    public void saveBirthYearBaseline() {
        int baseYear = 5300;
        // The year is formatted from the device clock in the default time zone and parsed back to
        // an int. The catch below handles only IOException, so a parse failure would reach the
        // caller.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = year - baseYear;
        String birthDateText = birthYear + "-" + "01-01";
        // This is the same relative path as every other birth-year method in this class, so each
        // call replaces what the previous one wrote.
        String logPath = "birth";
        File file = new File(logPath);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateText + baseYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as saveBirthYearBaseline, with 9590 as the offset. Any four-digit year gives a
     * negative result here, so the date text starts with a minus sign.
     */
    public void saveBirthYearAlt() {
        int baseYear = 9590;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = year - baseYear;
        String birthDateText = birthYear + "-" + "01-01";
        String logPath = "birth";
        File file = new File(logPath);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateText + baseYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides the screen width in pixels by the horizontal pixels per inch. The int is widened to
     * float, so 1000 pixels at 400.0 dpi gives 2.5 rather than a truncated 2.
     */
    public void saveScreenDensityRatio() {
        // Resources.getSystem() returns system-wide metrics, not ones tied to this activity's own
        // resources.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        float ratio = screenWidth / metrics.xdpi;
        // This is an absolute path on shared external storage, and nothing is written unless
        // prefs_3352.pf already exists.
        String prefName = "/sdcard/prefs_" + 3352 + ".pf";
        File file = new File(prefName);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The float is turned into text before the suffix is added, so a ratio of 2.5 is
                // written as 2.53352 with no separator.
                fileWriter.append(ratio + "3352");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year minus 3282, using the same target file and text format as the other birth-year methods.
     */
    public void saveBirthYearOffsetThree() {
        int baseYear = 3282;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = year - baseYear;
        String birthDateText = birthYear + "-" + "01-01";
        String logPath = "birth";
        File file = new File(logPath);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateText + baseYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveBirthYearOffsetFour() {
        int baseYear = 1527;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = year - baseYear;
        String birthDateText = birthYear + "-" + "01-01";
        String logPath = "birth";
        File file = new File(logPath);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateText + baseYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The duration 2 h 7 min 19 s equals 7639 seconds (7200 + 420 + 19), which is the number used
     * in both the path and the suffix.
     */
    public void saveHoursMinutesSeconds() {
        // 2小时7分19秒
        String durationText = 2 + "小时" + 7 + "分" + 19 + "秒";
        String logPath = "birth" + "_" + 7639;
        File file = new File(logPath);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(durationText + "7639");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On Android P (API 28) and later, the name comes from Application.getProcessName() and is
     * kept only in a local variable, so nothing is written on those versions.
     */
    public void savePidCmdlineThree() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the command line split by NUL bytes, with no trailing
                // newline. readLine therefore returns the whole content, NULs included, or null if
                // the file is empty.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                // The output file is checked only after the read succeeds. A failed open or read
                // of cmdline skips the write and goes straight to the outer catch.
                String logPath = "/sdcard/pid_" + 7525 + ".txt";
                File file = new File(logPath);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        // A null name is concatenated as the text null, which gives null7525.
                        fileWriter.append(processName + "7525");
                        fileWriter.close();
                    } catch (IOException e2) {
                        // The inner catch stops a write failure from reaching the outer handler,
                        // so read and write failures are reported separately.
                        e2.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as savePidCmdlineThree, with 6539 in the path and the suffix; a new reader is
     * opened on every call below P.
     */
    public void savePidCmdlineFour() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                String logPath = "/sdcard/pid_" + 6539 + ".txt";
                File file = new File(logPath);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "6539");
                        fileWriter.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 57 min 37 s is 3457 seconds (57 × 60 + 37), which matches the path birth_3457 and the
     * suffix.
     */
    public void saveDurationFiftySeven() {
        // 57分37秒
        String durationText = 57 + "分" + 37 + "秒";
        String logPath = "birth" + "_" + 3457;
        File file = new File(logPath);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(durationText + "3457");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With offset 8597, a year of 2500 gives -6097 and the line -6097-01-018597.
     */
    public void saveBirthYearOffsetFive() {
        int baseYear = 8597;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = year - baseYear;
        String birthDateText = birthYear + "-" + "01-01";
        String logPath = "birth";
        File file = new File(logPath);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateText + baseYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 5133; apart from this constant, identical to the other birth-year writers sharing the
     * birth file.
     */
    public void saveBirthYearOffsetSix() {
        int baseYear = 5133;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = year - baseYear;
        String birthDateText = birthYear + "-" + "01-01";
        String logPath = "birth";
        File file = new File(logPath);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateText + baseYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same ratio as saveScreenDensityRatio. With suffix 71, a ratio of 2.5 is written as 2.571,
     * which reads like a single number.
     */
    public void saveScreenWidthRatioPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        float ratio = screenWidth / metrics.xdpi;
        String prefName = "/sdcard/prefs_" + 71 + ".pf";
        File file = new File(prefName);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "71");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation, targeting prefs_3217.pf; only the path and the suffix differ.
     */
    public void saveScreenWidthRatio() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        float ratio = screenWidth / metrics.xdpi;
        String prefName = "/sdcard/prefs_" + 3217 + ".pf";
        File file = new File(prefName);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "3217");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 22 min 49 s equals 1369 seconds (1320 + 49), the number in birth_1369.
     */
    public void saveDurationSeconds() {
        // 22分49秒
        String durationText = 22 + "分" + 49 + "秒";
        String logPath = "birth" + "_" + 1369;
        File file = new File(logPath);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(durationText + "1369");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same P-or-later split as the other pid methods; below P it writes to pid_9815.txt if that
     * file is present.
     */
    public void savePidCmdline() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                String logPath = "/sdcard/pid_" + 9815 + ".txt";
                File file = new File(logPath);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "9815");
                        fileWriter.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With offset 9093, any four-digit year gives a negative result, so the date text starts with
     * a minus sign.
     */
    public void saveBirthDateYearPrefix() {
        int baseYear = 9093;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = year - baseYear;
        String birthDateText = birthYear + "-" + "01-01";
        String logPath = "birth";
        File file = new File(logPath);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateText + baseYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 34 min 55 s is 2095 seconds (2040 + 55), which is used in both the path and the suffix.
     */
    public void saveDurationMinutesSecondsRecord() {
        // 34分55秒
        String durationText = 34 + "分" + 55 + "秒";
        String logPath = "birth" + "_" + 2095;
        File file = new File(logPath);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(durationText + "2095");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pid variant for pid_9363.txt; the written value is the cmdline content with 9363 appended.
     */
    public void savePidCmdlineBackup() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                String logPath = "/sdcard/pid_" + 9363 + ".txt";
                File file = new File(logPath);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "9363");
                        fileWriter.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pid variant for pid_5206.txt; on P and later this method does no file work at all.
     */
    public void savePidCmdlineAlt() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                String logPath = "/sdcard/pid_" + 5206 + ".txt";
                File file = new File(logPath);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "5206");
                        fileWriter.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate; if it is left out, the framework throws when the
        // activity starts.
        super.onCreate(savedInstanceState);
        // Only inflates the layout; none of the save methods above is called from here.
        setContentView(LayoutIds.loop7Activity);
    }
}
