/*
 * Builds short text records from the process name, the screen width in inches, fixed
 * hour-minute-second strings and a year offset, then writes each into a file, but only if that
 * file already exists. Every method stands alone: none reads a field or calls another, so they can
 * run in any order. Each record ends with the same number that appears in its file name or
 * subtraction, which ties the text to the method that wrote it. IOExceptions are caught and
 * printed where they occur, so no caller ever sees a failure. onCreate only installs the layout
 * and calls none of the writers.
 */
package com.renvitor.shujian.feature.Alg13;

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
 * Activity holding a set of independent record writers. Its only lifecycle work is setting the
 * content view.
 */
public class V312Activity extends Activity {
    /**
     * Records the process command line, suffixed with 4283, but only on devices below API 28.
     */
    public void writePidRecordA() {
        // Picks the branch by platform level. On API 28 and newer, Application.getProcessName is
        // available, so /proc is not read at all.
        if (Build.VERSION.SDK_INT >= 28) {
            // The returned name is discarded, so on this branch no file is touched.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the launching command with NUL-separated arguments.
                // For pid 1234 the path is /proc/1234/cmdline.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine stops at a newline, which cmdline normally lacks, so the whole content
                // comes back as one string. An empty file gives null, and the later concatenation
                // turns that into "null4283".
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4283.txt");
                // The record is written only when the target already exists. A missing file is
                // never created, and the method quietly does nothing.
                if (file.exists()) {
                    try {
                        // FileWriter without an append flag opens the file in overwrite mode, so
                        // any earlier content is truncated before the write.
                        FileWriter fileWriter = new FileWriter(file);
                        // For a command line of "com.example" the text becomes "com.example4283".
                        fileWriter.append(line + "4283");
                        fileWriter.close();
                    } catch (IOException e) {
                        // A failure while opening or writing the target is printed and swallowed,
                        // so the method still returns normally.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Also catches a failure to open or read the cmdline file. In that case the target
                // file is never checked.
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes a fixed duration string built from integer parts and Chinese unit characters,
     * followed by 4636.
     */
    public void writeDurationRecordA() {
        // Java concatenates from the left, so the numbers become text: the result is "1小时17分16秒".
        String durationRecord = 1 + "小时" + 17 + "分" + 16 + "秒";
        // A relative path, resolved by java.io.File against the process's current working
        // directory rather than app storage.
        File file = new File("birth_4636");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Produces "1小时17分16秒4636", replacing whatever the file held.
                fileWriter.append(durationRecord + "4636");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes the display width in inches, measured along the x axis, followed by 3888.
     */
    public void writeDensityRecordA() {
        // Resources.getSystem gives the system-wide metrics, which reflect the whole display and
        // not this activity's configuration.
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // The int widthPixels is promoted to float before dividing, so the fraction survives. For
        // 1080 pixels at 400 xdpi, the value is 2.7.
        float ydpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_3888.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Float-to-string conversion followed by the suffix gives "2.73888" for the 2.7
                // example.
                fileWriter.append(ydpi + "3888");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The same pattern as the other duration writer, but without an hours part.
     */
    public void writeDurationRecordB() {
        // Yields "47分36秒". The written line is then "47分36秒2856".
        String durationRecord = 47 + "分" + 36 + "秒";
        File file = new File("birth_2856");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(durationRecord + "2856");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The same process-name record as the first pid writer, targeting pid_1547.txt with suffix
     * 1547.
     */
    public void writePidRecordB() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1547.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        // For a command line "app" the written text is "app1547".
                        fileWriter.append(line + "1547");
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
     * Process-name record for pid_7005.txt with suffix 7005. It writes only below API 28.
     */
    public void writePidRecordC() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7005.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "7005");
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
     * Process-name record for pid_8174.txt with suffix 8174. It has the same branch and existence
     * check as the others.
     */
    public void writePidRecordD() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8174.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "8174");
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
     * Process-name record for pid_592.txt with suffix 592.
     */
    public void writePidRecordE() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_592.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "592");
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
     * Process-name record for pid_3548.txt with suffix 3548.
     */
    public void writePidRecordF() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3548.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "3548");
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
     * Screen-width record for prefs_4298.pf. For 720 pixels at 320 xdpi it writes "2.254298".
     */
    public void writeDensityRecordB() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float ydpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_4298.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ydpi + "4298");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Screen-width record for prefs_4297.pf, computed the same way from the system metrics.
     */
    public void writeDensityRecordC() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float ydpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_4297.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ydpi + "4297");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Duration record "1小时22分17秒" with suffix 4937, written to the relative file birth_4937.
     */
    public void writeDurationRecordC() {
        String durationRecord = 1 + "小时" + 22 + "分" + 17 + "秒";
        File file = new File("birth_4937");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(durationRecord + "4937");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Screen-width record for prefs_1281.pf with suffix 1281.
     */
    public void writeDensityRecordD() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float ydpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_1281.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ydpi + "1281");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Duration record "27分38秒1658" for the relative file birth_1658.
     */
    public void writeDurationRecordD() {
        String durationRecord = 27 + "分" + 38 + "秒";
        File file = new File("birth_1658");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(durationRecord + "1658");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Process-name record for pid_2955.txt with suffix 2955.
     */
    public void writePidRecordG() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2955.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "2955");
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
     * Writes a January-first date whose year is the current formatted year minus 2437.
     */
    public void writeBirthYearRecordA() {
        // The pattern letter is lowercase y, which SimpleDateFormat treats as calendar year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String today = dateFormat.format(new Date());
        // The formatted text is parsed back to an integer. With a formatted year of 2024, the
        // result is 2024 - 2437 = -413.
        int year = Integer.valueOf(today) - 2437;
        // A negative year keeps its sign, giving "-413-01-01".
        String data = year + "-01-01";
        // This relative "birth" file is shared by all the birth-year writers, so whichever runs
        // last decides the content.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Appends the offset itself, giving "-413-01-012437" for the example.
                fileWriter.append(data + "2437");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Screen-width record for prefs_1132.pf with suffix 1132.
     */
    public void writeDensityRecordE() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float ydpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_1132.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ydpi + "1132");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year record with offset 7928. A formatted year of 2024 gives "-5904-01-017928".
     */
    public void writeBirthYearRecordB() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String today = dateFormat.format(new Date());
        int year = Integer.valueOf(today) - 7928;
        String data = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + "7928");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year record with offset 8460. For 2024 this gives year -6436 and writes
     * "-6436-01-018460".
     */
    public void writeBirthYearRecordC() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String today = dateFormat.format(new Date());
        int year = Integer.valueOf(today) - 8460;
        String data = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + "8460");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Duration record "2小时25分37秒8737" for the relative file birth_8737.
     */
    public void writeDurationRecordE() {
        String durationRecord = 2 + "小时" + 25 + "分" + 37 + "秒";
        File file = new File("birth_8737");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(durationRecord + "8737");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Only inflates the layout. None of the writers above run as part of creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityV312);
    }
}
