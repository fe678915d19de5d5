/*
 * Each public method builds a short text value from one source and overwrites a named file with
 * that text plus a numeric suffix, but only if the file already exists. The source is one of four
 * things: the current year shifted by a fixed offset, a fixed hours-minutes-seconds string, the
 * screen width in inches, or the process name. The methods share no fields and never call one
 * another, so they can be called in any order, and each call replaces whatever the previous call
 * left in its file. onCreate sets the layout and invokes none of them.
 */
package com.renvitor.shujian.feature.Index1;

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
 * An Activity whose only state is in files on disk: it declares no fields, and every IOException
 * is printed and swallowed, so no method here passes a checked exception to its caller.
 */
public class Closure7Activity extends Activity {
    /**
     * Derives a year-like string from the current year and stores it in the relative file "birth",
     * which several other methods in this class also target.
     */
    public void writeBirthDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // The formatted year digits are parsed, reduced by 2371 and turned back into text, so a
        // year value Y becomes the digits of Y - 2371, which is negative whenever Y is below 2371.
        String year = (Integer.valueOf(sdf.format(new Date())) - 2371) + "";
        year = year + "-01-01";
        File file = new File("birth");
        // The relative name resolves against the process working directory, and this guard means
        // the method never creates the file; if it is absent nothing happens.
        if (file.exists()) {
            FileWriter writer = null;
            try {
                // FileWriter opened without an append flag truncates the existing file, so the
                // previous content is discarded before the new text is appended.
                writer = new FileWriter(file);
                // The offset is concatenated as digits rather than added back, so the text ends in
                // "-01-012371" and the original year is not restored numerically.
                writer.append(year + 2371);
                writer.close();
            } catch (IOException e) {
                // An open or append failure is printed and the method still returns normally.
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedMinutes() {
        // Concatenation runs left to right, and once a String joins the int it is treated as text,
        // so this builds "50分57秒". Appending 3057 later gives "50分57秒3057". No clock is read, so
        // the value is identical on every call.
        String year = 50 + "分" + 57 + "秒";
        File file = new File("birth_3057");
        // Same guard as the year writers: "birth_3057" must already exist in the working
        // directory.
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(year + 3057);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedHoursTwo() {
        // This builds "2小时7分27秒", and the append below adds 7647 as text, giving "2小时7分27秒7647".
        String year = 2 + "小时" + 7 + "分" + 27 + "秒";
        File file = new File("birth_7647");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(year + 7647);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayWidthRatio() {
        // Resources.getSystem() supplies the system-wide display metrics, so no attached context
        // or Activity resources are needed here.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division happens in float and yields the
        // physical width in inches; for example, 1080 px at 400 dpi gives 2.7.
        float exactValue = (metrics.widthPixels / metrics.xdpi);
        File file = new File("/sdcard/prefs_1861.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                // A float plus a String yields the float's decimal text followed by the suffix, so
                // 2.7 becomes "2.71861", with no separator between the two.
                writer.append(exactValue + "1861");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This uses the same width-in-inches calculation as writeDisplayWidthRatio, but targets
     * prefs_3289.pf with suffix "3289".
     */
    public void writeDisplayMetricsPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float exactValue = (metrics.widthPixels / metrics.xdpi);
        File file = new File("/sdcard/prefs_3289.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(exactValue + "3289");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite the name, this stores width in inches, not density, to prefs_3682.pf with suffix
     * "3682".
     */
    public void writeScreenDensityPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float exactValue = (metrics.widthPixels / metrics.xdpi);
        File file = new File("/sdcard/prefs_3682.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(exactValue + "3682");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes this process's name to /sdcard/pid_5684.txt, but only on releases below Android P; on
     * P and newer the name is fetched and discarded, so no file is touched.
     */
    public void writeProcessNameFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The reader is opened before the exists check, so if the /proc entry cannot be
                // opened the outer catch handles it and no target file is examined.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = null;
                // Only the first line is read, and readLine returns null on an empty stream; the
                // concatenation below then yields "null5684".
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5684.txt");
                // The target is on external storage and is rewritten only when it already exists.
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + 5684);
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This catches failures from opening or reading /proc; the inner catch covers only
                // the write.
                e.printStackTrace();
            }
        }
    }

    /**
     * This is the width-in-inches writer for prefs_7608.pf with suffix "7608".
     */
    public void writeDisplayRecordPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float exactValue = (metrics.widthPixels / metrics.xdpi);
        File file = new File("/sdcard/prefs_7608.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(exactValue + "7608");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This behaves the same as writeProcessNameFile, except for the target pid_2551.txt and suffix
     * 2551.
     */
    public void writeProcessCmdlineRecord() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = null;
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2551.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + 2551);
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
     * This is the width-in-inches writer for prefs_6998.pf with suffix "6998".
     */
    public void writeScreenMetricsRecord() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float exactValue = (metrics.widthPixels / metrics.xdpi);
        File file = new File("/sdcard/prefs_6998.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(exactValue + "6998");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthElapsedRecord() {
        // Fixed text "53分26秒"; the write yields "53分26秒3206" in birth_3206.
        String year = 53 + "分" + 26 + "秒";
        File file = new File("birth_3206");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(year + 3206);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is the width-in-inches writer for prefs_776.pf with suffix "776".
     */
    public void writeDisplayPrefsRecord() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float exactValue = (metrics.widthPixels / metrics.xdpi);
        File file = new File("/sdcard/prefs_776.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(exactValue + "776");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedHours() {
        // Fixed text "1小时34分32秒", stored as "1小时34分32秒5672" in birth_5672.
        String year = 1 + "小时" + 34 + "分" + 32 + "秒";
        File file = new File("birth_5672");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(year + 5672);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is a process-name writer for pid_9376.txt; on Android P and newer it writes nothing.
     */
    public void writeProcessCmdline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = null;
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9376.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + 9376);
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

    public void writeHourSpanRecord() {
        // The fixed text becomes "1小时15分29秒4529" in birth_4529.
        String year = 1 + "小时" + 15 + "分" + 29 + "秒";
        File file = new File("birth_4529");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(year + 4529);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is a process-name writer for pid_4876.txt with suffix 4876, and is skipped on Android P
     * and newer.
     */
    public void writeProcessCmdlineToSdcard() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = null;
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4876.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + 4876);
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
     * This is a process-name writer for pid_321.txt with suffix 321, and is skipped on Android P
     * and newer.
     */
    public void writeProcessIdRecord() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = null;
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_321.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + 321);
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

    public void writeBirthDateNext() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // This is the same scheme as writeBirthDate with offset 7361, and it writes to the same
        // "birth" file, so whichever of the two runs last determines the content.
        String year = (Integer.valueOf(sdf.format(new Date())) - 7361) + "";
        year = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(year + 7361);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is a process-name writer for pid_6160.txt with suffix 6160, and is skipped on Android P
     * and newer.
     */
    public void writeProcessInfo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = null;
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6160.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + 6160);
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
     * This is a process-name writer for pid_9054.txt with suffix 9054, and is skipped on Android P
     * and newer.
     */
    public void writeProcessStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = null;
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9054.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + 9054);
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first so the Activity is initialised before the content
        // view is set.
        super.onCreate(savedInstanceState);
        // Creation only inflates the layout; no file is read or written during onCreate.
        setContentView(LayoutIds.closure7Layout);
    }
}
