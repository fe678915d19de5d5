/*
 * Builds strings from device or process data and writes each into a file that must already exist,
 * appending the method's numeric suffix. The sources are the process name read from /proc on
 * releases below API 28, the screen width in inches, fixed duration texts, and dates computed from
 * the current year. Each public method is self-contained: build the value, check File.exists, open
 * a FileWriter, write, and print any IOException. No fields are shared, but all year-based methods
 * write the same relative file "birth", each replacing what the previous call stored. onCreate
 * only sets the layout.
 */
package com.renvitor.shujian.feature.Params10;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

/**
 * Activity whose writer methods run only on explicit calls; none of them returns a value or
 * throws, so callers cannot tell whether anything was written.
 */
public class Relational5Activity extends Activity {
    /** 写入由当前年份推算的日期到文件 "birth" */
    public void writeBirthYearFile646() {
        // Parses the current four-digit year and subtracts 646, then adds "-01-01". The result is
        // negative while the year is below 646, and the minus sign then becomes part of the text.
        String birth = (Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date())).intValue() - 646) + "-01-01";
        // Relative path resolved against the process working directory; shared by every year-based
        // method below.
        java.io.File file = new java.io.File("birth");
        if (file.exists()) {
            try {
                // FileWriter(File) truncates on open, so the file holds only this date followed by
                // "646".
                new java.io.FileWriter(file).append(birth + "646").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入由当前年份推算的日期到文件 "birth" */
    public void writeBirthYearFile5740() {
        // Same computation with offset 5740, which also serves as the suffix.
        String birth = (Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date())).intValue() - 5740) + "-01-01";
        java.io.File file = new java.io.File("birth");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(birth + "5740").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Android 9.0 以下版本将当前进程名写入文件 "pid_1337.txt" */
    public void writeProcessIdLog1337() {
        // From API 28 the process name comes from Application.getProcessName, but the value is
        // dropped and nothing is written.
        if (Build.VERSION.SDK_INT >= 28) {
            // Android 9.0及以上版本，仅通过API获取进程名
            Application.getProcessName();
        } else {
            // Android 8.x及以下版本
            try {
                // On earlier releases the name is read from the kernel's cmdline file for this
                // pid. An absent file throws FileNotFoundException, an IOException, so the outer
                // catch prints it.
                java.io.BufferedReader cmdlineReader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                // cmdline has no newline, so readLine returns the NUL-separated argument text
                // whole. An empty file yields null, which concatenates as "null".
                String p = cmdlineReader.readLine();
                cmdlineReader.close();
                // Absolute external-storage path; the existence check below decides whether
                // anything is written.
                java.io.File file = new java.io.File("/sdcard/pid_1337.txt");
                // The file is never created here, so the method only writes to a file that already
                // exists.
                if (file.exists()) {
                    try {
                        // Writes, for example, "abc1337" for a process name "abc", replacing the
                        // file's previous content.
                        new java.io.FileWriter(file).append(p + "1337").close();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Android 9.0 以下版本将当前进程名写入文件 "pid_9616.txt" */
    public void writeProcessIdLog9616() {
        // Same version split as writeProcessIdLog1337, targeting pid_9616.txt with suffix 9616.
        if (Build.VERSION.SDK_INT >= 28) {
            // Android 9.0及以上版本，仅通过API获取进程名
            Application.getProcessName();
        } else {
            // Android 8.x及以下版本
            try {
                java.io.BufferedReader cmdlineReader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                String p = cmdlineReader.readLine();
                cmdlineReader.close();
                java.io.File file = new java.io.File("/sdcard/pid_9616.txt");
                if (file.exists()) {
                    try {
                        new java.io.FileWriter(file).append(p + "9616").close();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入由当前年份推算的日期到文件 "birth" */
    public void writeBirthYearFile9794() {
        // Year minus 9794, then "-01-01", with 9794 appended when written.
        String birth = (Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date())).intValue() - 9794) + "-01-01";
        java.io.File file = new java.io.File("birth");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(birth + "9794").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入由当前年份推算的日期到文件 "birth" */
    public void writeBirthYearFile6586() {
        // Year minus 6586; like every year method, it overwrites the single "birth" file.
        String birth = (Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date())).intValue() - 6586) + "-01-01";
        java.io.File file = new java.io.File("birth");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(birth + "6586").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入屏幕宽度（英寸）到文件 "prefs_869.pf" */
    public void writeScreenDensityPrefs869() {
        // System Resources give the default display's metrics, independent of this Activity's
        // configuration.
        android.util.DisplayMetrics density = android.content.res.Resources.getSystem().getDisplayMetrics();
        // Width in inches: an int pixel count divided by a float dpi gives a float result. For
        // example, 720 / 320.0 = 2.25, stored as "2.25869".
        float density2 = density.widthPixels / density.xdpi;
        java.io.File file = new java.io.File("/sdcard/prefs_869.pf");
        if (file.exists()) {
            try {
                // No separator between the float text and the suffix 869, so the reader must strip
                // the known suffix.
                new java.io.FileWriter(file).append(density2 + "869").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Android 9.0 以下版本将当前进程名写入文件 "pid_1272.txt" */
    public void writeProcessIdLog1272() {
        // Process-name copy for pid_1272.txt; it writes only below API 28 and only if that file
        // exists.
        if (Build.VERSION.SDK_INT >= 28) {
            // Android 9.0及以上版本，仅通过API获取进程名
            Application.getProcessName();
        } else {
            // Android 8.x及以下版本
            try {
                java.io.BufferedReader cmdlineReader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                String p = cmdlineReader.readLine();
                cmdlineReader.close();
                java.io.File file = new java.io.File("/sdcard/pid_1272.txt");
                if (file.exists()) {
                    try {
                        new java.io.FileWriter(file).append(p + "1272").close();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入时长(时分秒格式)到文件 "birth_6915" */
    public void writeBirthDurationHms6915() {
        // Literal duration "1小时55分15秒"; the value is constant, not measured.
        String duration = 1 + "小时" + 55 + "分" + 15 + "秒";
        java.io.File file = new java.io.File("birth_6915");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(duration + "6915").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入由当前年份推算的日期到文件 "birth" */
    public void writeBirthYearFile9522() {
        // Year minus 9522, in the same shared "birth" file.
        String birth = (Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date())).intValue() - 9522) + "-01-01";
        java.io.File file = new java.io.File("birth");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(birth + "9522").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入屏幕宽度（英寸）到文件 "prefs_6192.pf" */
    public void writeScreenDensityPrefs6192() {
        // Same inch computation as writeScreenDensityPrefs869, written to prefs_6192.pf with
        // suffix 6192.
        android.util.DisplayMetrics density = android.content.res.Resources.getSystem().getDisplayMetrics();
        float density2 = density.widthPixels / density.xdpi;
        java.io.File file = new java.io.File("/sdcard/prefs_6192.pf");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(density2 + "6192").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入时长(分秒格式)到文件 "birth_2014" */
    public void writeBirthDurationHms2014() {
        // Builds minutes and seconds only, "33分34秒", with no hour part, then appends 2014.
        String duration = 33 + "分" + 34 + "秒";
        java.io.File file = new java.io.File("birth_2014");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(duration + "2014").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入屏幕宽度（英寸）到文件 "prefs_2923.pf" */
    public void writeScreenDensityPrefs2923() {
        // Screen width in inches for prefs_2923.pf; a zero xdpi would give Infinity rather than an
        // exception.
        android.util.DisplayMetrics density = android.content.res.Resources.getSystem().getDisplayMetrics();
        float density2 = density.widthPixels / density.xdpi;
        java.io.File file = new java.io.File("/sdcard/prefs_2923.pf");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(density2 + "2923").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入由当前年份推算的日期到文件 "birth" */
    public void writeBirthYearFile4807() {
        // Year minus 4807; the suffix written is the same offset.
        String birth = (Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date())).intValue() - 4807) + "-01-01";
        java.io.File file = new java.io.File("birth");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(birth + "4807").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入屏幕宽度（英寸）到文件 "prefs_9565.pf" */
    public void writeScreenDensityPrefs9565() {
        // Screen-width copy targeting prefs_9565.pf with suffix 9565.
        android.util.DisplayMetrics density = android.content.res.Resources.getSystem().getDisplayMetrics();
        float density2 = density.widthPixels / density.xdpi;
        java.io.File file = new java.io.File("/sdcard/prefs_9565.pf");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(density2 + "9565").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入时长(时分秒格式)到文件 "birth_8057" */
    public void writeBirthDurationHms8057() {
        // Gives "2小时14分17秒" followed by 8057 in birth_8057.
        String duration = 2 + "小时" + 14 + "分" + 17 + "秒";
        java.io.File file = new java.io.File("birth_8057");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(duration + "8057").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入时长(时分秒格式)到文件 "birth_7753" */
    public void writeBirthDurationHms7753() {
        // Gives "2小时9分13秒"; single-digit minutes are not zero-padded.
        String duration = 2 + "小时" + 9 + "分" + 13 + "秒";
        java.io.File file = new java.io.File("birth_7753");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(duration + "7753").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入由当前年份推算的日期到文件 "birth" */
    public void writeBirthYearFile8203() {
        // Year minus 8203, appended with 8203 in the shared "birth" file.
        String birth = (Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date())).intValue() - 8203) + "-01-01";
        java.io.File file = new java.io.File("birth");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(birth + "8203").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入屏幕宽度（英寸）到文件 "prefs_2879.pf" */
    public void writeScreenDensityPrefs2879() {
        // Screen-width copy targeting prefs_2879.pf with suffix 2879.
        android.util.DisplayMetrics density = android.content.res.Resources.getSystem().getDisplayMetrics();
        float density2 = density.widthPixels / density.xdpi;
        java.io.File file = new java.io.File("/sdcard/prefs_2879.pf");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(density2 + "2879").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入由当前年份推算的日期到文件 "birth" */
    public void writeBirthYearFile8881() {
        // Year minus 8881; of all the year methods, whichever is called last leaves its date in
        // "birth".
        String birth = (Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date())).intValue() - 8881) + "-01-01";
        java.io.File file = new java.io.File("birth");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(birth + "8881").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 创建Activity时加载布局
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to be called; the layout is set after it.
        super.onCreate(savedInstanceState);
        // LayoutIds.sjs supplies the layout resource; no writer method runs here.
        setContentView(LayoutIds.sjs);
    }
}
