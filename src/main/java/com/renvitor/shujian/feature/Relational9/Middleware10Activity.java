/*
 * An Activity that shows its layout and holds public methods that each build one text value and
 * write it to a fixed path, only when that file already exists. The values are fixed durations
 * whose total seconds also name the file, the clock year minus a constant, the screen width in
 * inches, and the process name read from /proc below Android P. All birth-year methods write to
 * the same relative path birth, all duration methods to birth_ plus a seconds count, and the
 * others to per-method names under /sdcard. No fields are shared and no call order is needed, so
 * any method can run alone at any time.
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

public class Middleware10Activity extends Activity {

    /**
     * On API 28 and later, the name is taken from Application.getProcessName() and then dropped,
     * so only older versions reach the file step.
     */
    public void savePidCmdlineOne() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // cmdline separates arguments with NUL bytes and has no newline, so readLine
                // returns the full content with its NULs, or null when the file is empty.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                // This path is built only after the read succeeds; if reading cmdline throws, no
                // write is attempted and the outer catch prints the error.
                String logPath = "/sdcard/pid_" + 6632 + ".txt";
                File file = new File(logPath);
                if (file.exists()) {
                    try {
                        // Opening FileWriter without the append flag empties the file first; a
                        // null name would be written as null6632.
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "6632");
                        fileWriter.close();
                    } catch (IOException e2) {
                        // This catch handles only write failures, so a failed write never reaches
                        // the outer handler.
                        e2.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Covers failures to open or read cmdline; the method then returns without having
                // written anything.
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in pixels divided by horizontal dots per inch gives the physical width in inches; the
     * int operand is widened to float, so 1000 px at 400.0 dpi gives exactly 2.5.
     */
    public void saveScreenWidthRatioOne() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        float ratio = screenWidth / metrics.xdpi;
        // This is an absolute path on shared storage; when prefs_3257.pf is missing, the method
        // ends here without writing.
        String prefName = "/sdcard/prefs_" + 3257 + ".pf";
        File file = new File(prefName);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The float is turned into text before 3257 is added, so a ratio of 2.5 becomes
                // 2.53257.
                fileWriter.append(ratio + "3257");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same two-branch flow as savePidCmdlineOne, with 1256 in the file name and suffix.
     */
    public void savePidCmdlineSeven() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                String logPath = "/sdcard/pid_" + 1256 + ".txt";
                File file = new File(logPath);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "1256");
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
     * Takes the clock year, subtracts 6792, and writes it as a January-first date followed by the
     * offset digits; a year of 2500 gives -4292 and the line -4292-01-016792.
     */
    public void saveBirthYearOffsetTwo() {
        int baseYear = 6792;
        // The year goes through text and back to int. A parse failure is a runtime exception,
        // which the IOException catch below does not cover, so it propagates to the caller.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = year - baseYear;
        String birthDateText = birthYear + "-" + "01-01";
        // Relative path resolved against the process working directory. Every birth-year method
        // uses it, so each call replaces the previous content.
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
     * 2 h 34 min 33 s equals 9273 seconds (7200 + 2040 + 33), the number used in both birth_9273
     * and the suffix.
     */
    public void saveHoursMinutesSecondsTwo() {
        // 2小时34分33秒
        String durationText = 2 + "小时" + 34 + "分" + 33 + "秒";
        String logPath = "birth" + "_" + 9273;
        File file = new File(logPath);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The duration text and 9273 are joined with nothing between them.
                fileWriter.append(durationText + "9273");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 3118; a year of 2500 gives -618 and the line -618-01-013118.
     */
    public void saveBirthYearOffsetThreeAlt() {
        int baseYear = 3118;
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
     * Same width-in-inches computation, written to prefs_2888.pf with suffix 2888.
     */
    public void saveScreenWidthRatioThree() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        float ratio = screenWidth / metrics.xdpi;
        String prefName = "/sdcard/prefs_" + 2888 + ".pf";
        File file = new File(prefName);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "2888");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pid variant for pid_1560.txt; below P, the cmdline reader is opened on every call.
     */
    public void savePidCmdlineEight() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                String logPath = "/sdcard/pid_" + 1560 + ".txt";
                File file = new File(logPath);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "1560");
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
     * 2 h 20 min 25 s is 8425 seconds (7200 + 1200 + 25), which matches the path and the suffix.
     */
    public void saveHoursMinutesSecondsThree() {
        // 2小时20分25秒
        String durationText = 2 + "小时" + 20 + "分" + 25 + "秒";
        String logPath = "birth" + "_" + 8425;
        File file = new File(logPath);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(durationText + "8425");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 9407; any four-digit year gives a negative year, so the text starts with a minus
     * sign.
     */
    public void saveBirthYearOffsetFour() {
        int baseYear = 9407;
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
     * Pid variant for pid_4578.txt; the written value is the cmdline content followed by 4578.
     */
    public void savePidCmdlineNine() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                String logPath = "/sdcard/pid_" + 4578 + ".txt";
                File file = new File(logPath);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "4578");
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
     * 1 h 56 min 16 s equals 6976 seconds (3600 + 3360 + 16), the number in birth_6976.
     */
    public void saveHoursMinutesSecondsFour() {
        // 1小时56分16秒
        String durationText = 1 + "小时" + 56 + "分" + 16 + "秒";
        String logPath = "birth" + "_" + 6976;
        File file = new File(logPath);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(durationText + "6976");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 1035 is the smallest here; any year above 1035 gives a positive result, so a year of
     * 2500 writes 1465-01-011035.
     */
    public void saveBirthYearOffsetFive() {
        int baseYear = 1035;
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
     * Pid variant for pid_8243.txt; on API 28 and later it returns without touching any file.
     */
    public void savePidCmdlineTwo() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                String logPath = "/sdcard/pid_" + 8243 + ".txt";
                File file = new File(logPath);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "8243");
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
     * Pid variant for pid_4431.txt; the inner and outer catches split write errors from read
     * errors.
     */
    public void savePidCmdlineThreeAlt() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                String logPath = "/sdcard/pid_" + 4431 + ".txt";
                File file = new File(logPath);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "4431");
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
     * 33 min 3 s is 1983 seconds (1980 + 3); minutes and seconds are written without zero padding,
     * so the text has a single-digit 3.
     */
    public void saveDurationMinutesTwo() {
        // 33分3秒
        String durationText = 33 + "分" + 3 + "秒";
        String logPath = "birth" + "_" + 1983;
        File file = new File(logPath);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(durationText + "1983");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pid variant for pid_3964.txt; if cmdline is empty, the line written is null3964.
     */
    public void savePidCmdlineFourAlt() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                String logPath = "/sdcard/pid_" + 3964 + ".txt";
                File file = new File(logPath);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "3964");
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
     * Pid variant for pid_2703.txt, with the same API 28 split as the others.
     */
    public void savePidCmdlineFive() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                String logPath = "/sdcard/pid_" + 2703 + ".txt";
                File file = new File(logPath);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "2703");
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
     * Pid variant for pid_2141.txt; nothing is written when that file does not already exist.
     */
    public void savePidCmdlineSix() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                String logPath = "/sdcard/pid_" + 2141 + ".txt";
                File file = new File(logPath);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "2141");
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
     * Same ratio as the other screen methods, written to prefs_7344.pf; a ratio of 2.5 is written
     * as 2.57344.
     */
    public void saveScreenWidthRatioTwo() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        float ratio = screenWidth / metrics.xdpi;
        String prefName = "/sdcard/prefs_" + 7344 + ".pf";
        File file = new File(prefName);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "7344");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; Activity throws if a subclass skips it.
        super.onCreate(savedInstanceState);
        // Only sets the layout; none of the save methods is called during creation.
        setContentView(LayoutIds.middleware10Activity);
    }
}
