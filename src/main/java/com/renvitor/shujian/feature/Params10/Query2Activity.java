/*
 * Gathers small pieces of device or process data (the process name read from /proc on older
 * Android releases, the physical screen width in inches, a fixed duration text, or a date computed
 * from the current year) and writes each one, with a numeric suffix, into a file, but only when
 * that file already exists. Each public writer method works alone: it builds its string, checks
 * the target with File.exists, then opens a FileWriter and writes. The methods share no fields and
 * need no call order, yet every year-based method targets the same relative file "birth", so
 * whichever runs last decides its content. onCreate only installs the layout and calls none of
 * them.
 */
package com.renvitor.shujian.feature.Params10;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

/**
 * Activity whose only lifecycle work is in onCreate; the writer methods run only when code holding
 * an instance calls them, and each catches its own IOException, so no failure reaches the caller.
 */
public class Query2Activity extends Activity {
    /** Android 9.0 以下版本将当前进程名写入文件 "pid_6583.txt" */
    public void writeProcessIdLog() {
        // Application.getProcessName exists from API level 28. On those releases the name is
        // fetched but the result is discarded, so this method writes nothing there.
        if (Build.VERSION.SDK_INT >= 28) {
            // Android 9.0及以上版本，仅通过API获取进程名
            Application.getProcessName();
        } else {
            // Android 8.x及以下版本
            try {
                // Older releases have no API for the process name, so it is read from the kernel's
                // cmdline file for this process's pid. A missing or unreadable file throws, and
                // the outer catch handles it.
                java.io.BufferedReader cmdlineReader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                // Only the first line is taken. cmdline holds NUL-separated arguments with no
                // newline, so that line is the whole file. An empty file makes p null, which later
                // concatenates as the text "null".
                String p = cmdlineReader.readLine();
                cmdlineReader.close();
                // Absolute path on shared external storage, unlike the relative paths used by the
                // duration and year methods.
                java.io.File file = new java.io.File("/sdcard/pid_6583.txt");
                // The target is never created here; when it is absent the method returns having
                // only read cmdline.
                if (file.exists()) {
                    try {
                        // FileWriter(File) opens without the append flag, so Writer.append writes
                        // into a freshly truncated file. For example, a process name "abc" is
                        // stored as "abc6583".
                        new java.io.FileWriter(file).append(p + "6583").close();
                    } catch (java.io.IOException e) {
                        // Write failures are only printed; the caller gets no signal either way.
                        e.printStackTrace();
                    }
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入时长(时分秒格式)到文件 "birth_5589" */
    public void writeBirthDurationHms() {
        // Literal duration of 1 hour 33 minutes 9 seconds, concatenated into the text "1小时33分9秒";
        // nothing is measured at run time.
        String duration = 1 + "小时" + 33 + "分" + 9 + "秒";
        // Relative path, resolved against the process's current working directory rather than any
        // app-specific directory.
        java.io.File file = new java.io.File("birth_5589");
        if (file.exists()) {
            try {
                // Stored as the duration text directly followed by 5589, with no separator,
                // replacing any earlier content.
                new java.io.FileWriter(file).append(duration + "5589").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入时长(时分秒格式)到文件 "birth_9483" */
    public void writeBirthDurationHms9483() {
        // Same scheme as writeBirthDurationHms with other constants: it yields "2小时38分3秒" and then
        // appends "9483".
        String duration = 2 + "小时" + 38 + "分" + 3 + "秒";
        java.io.File file = new java.io.File("birth_9483");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(duration + "9483").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入屏幕宽度（英寸）到文件 "prefs_1281.pf" */
    public void writeScreenDensityPrefs1281() {
        // Uses the system-wide Resources, so the metrics describe the default display rather than
        // this Activity's own configuration.
        android.util.DisplayMetrics density = android.content.res.Resources.getSystem().getDisplayMetrics();
        // Pixel width divided by horizontal dots per inch gives the physical width in inches,
        // computed as a float because xdpi is a float. For example, 1080 / 420.0 is about
        // 2.5714285. A zero xdpi gives Infinity rather than throwing.
        float density2 = density.widthPixels / density.xdpi;
        // Checked before writing, so the value lands only in a file that was already prepared on
        // external storage.
        java.io.File file = new java.io.File("/sdcard/prefs_1281.pf");
        if (file.exists()) {
            try {
                // The float's string form is joined directly to the suffix, so 2.5714285 becomes
                // "2.57142851281". A reader must know the suffix length to split the two apart.
                new java.io.FileWriter(file).append(density2 + "1281").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入屏幕宽度（英寸）到文件 "prefs_4058.pf" */
    public void writeScreenDensityPrefs4058() {
        android.util.DisplayMetrics density = android.content.res.Resources.getSystem().getDisplayMetrics();
        // Identical to writeScreenDensityPrefs1281 except for the target file and the 4058 suffix.
        float density2 = density.widthPixels / density.xdpi;
        java.io.File file = new java.io.File("/sdcard/prefs_4058.pf");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(density2 + "4058").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Android 9.0 以下版本将当前进程名写入文件 "pid_2323.txt" */
    public void writeProcessIdLog2323() {
        // Same flow as writeProcessIdLog: only releases below API 28 read cmdline and write, here
        // to pid_2323.txt with suffix 2323.
        if (Build.VERSION.SDK_INT >= 28) {
            // Android 9.0及以上版本，仅通过API获取进程名
            Application.getProcessName();
        } else {
            // Android 8.x及以下版本
            try {
                java.io.BufferedReader cmdlineReader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                String p = cmdlineReader.readLine();
                cmdlineReader.close();
                java.io.File file = new java.io.File("/sdcard/pid_2323.txt");
                if (file.exists()) {
                    try {
                        new java.io.FileWriter(file).append(p + "2323").close();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入时长(时分秒格式)到文件 "birth_5613" */
    public void writeBirthDurationHms5613() {
        // Gives "1小时33分33秒"; only the seconds and the suffix differ from writeBirthDurationHms.
        String duration = 1 + "小时" + 33 + "分" + 33 + "秒";
        java.io.File file = new java.io.File("birth_5613");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(duration + "5613").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入由当前年份推算的日期到文件 "birth" */
    public void writeBirthYearFile6992() {
        // Formats the current date as a four-digit year string, parses it back to an int and
        // subtracts 6992. Whenever the year is below 6992 the result is negative, so the text
        // starts with a minus sign before the fixed "-01-01".
        String birth = (Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date())).intValue() - 6992) + "-01-01";
        // Every year-based method in the class shares this one relative file, and each write
        // replaces its whole content.
        java.io.File file = new java.io.File("birth");
        if (file.exists()) {
            try {
                // Stored as the computed date with 6992 appended directly after the day digits.
                new java.io.FileWriter(file).append(birth + "6992").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入屏幕宽度（英寸）到文件 "prefs_8410.pf" */
    public void writeScreenDensityPrefs8410() {
        android.util.DisplayMetrics density = android.content.res.Resources.getSystem().getDisplayMetrics();
        float density2 = density.widthPixels / density.xdpi;
        java.io.File file = new java.io.File("/sdcard/prefs_8410.pf");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(density2 + "8410").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入由当前年份推算的日期到文件 "birth" */
    public void writeBirthYearFile6694() {
        // Same computation as writeBirthYearFile6992, with offset 6694 used both for the
        // subtraction and for the suffix.
        String birth = (Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date())).intValue() - 6694) + "-01-01";
        java.io.File file = new java.io.File("birth");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(birth + "6694").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入由当前年份推算的日期到文件 "birth" */
    public void writeBirthYearFile3249() {
        String birth = (Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date())).intValue() - 3249) + "-01-01";
        java.io.File file = new java.io.File("birth");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(birth + "3249").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入屏幕宽度（英寸）到文件 "prefs_7553.pf" */
    public void writeScreenDensityPrefs7553() {
        android.util.DisplayMetrics density = android.content.res.Resources.getSystem().getDisplayMetrics();
        float density2 = density.widthPixels / density.xdpi;
        java.io.File file = new java.io.File("/sdcard/prefs_7553.pf");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(density2 + "7553").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入由当前年份推算的日期到文件 "birth" */
    public void writeBirthYearOffset39() {
        // With offset 39 the year stays positive for any current year above 39. The month and day
        // are always the fixed January 1.
        String birth = (Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date())).intValue() - 39) + "-01-01";
        java.io.File file = new java.io.File("birth");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(birth + "39").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入由当前年份推算的日期到文件 "birth" */
    public void writeBirthYearOffset7840() {
        String birth = (Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date())).intValue() - 7840) + "-01-01";
        java.io.File file = new java.io.File("birth");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(birth + "7840").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入由当前年份推算的日期到文件 "birth" */
    public void writeBirthYearOffset274() {
        // Offset 274; as in the other year methods, the result is written with its own offset
        // digits, here "274", appended.
        String birth = (Integer.valueOf(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date())).intValue() - 274) + "-01-01";
        java.io.File file = new java.io.File("birth");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(birth + "274").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Android 9.0 以下版本将当前进程名写入文件 "pid_313.txt" */
    public void writeProcessIdLog313() {
        // Below API 28 this copy writes the cmdline text to pid_313.txt with suffix 313; at or
        // above that level it does nothing observable.
        if (Build.VERSION.SDK_INT >= 28) {
            // Android 9.0及以上版本，仅通过API获取进程名
            Application.getProcessName();
        } else {
            // Android 8.x及以下版本
            try {
                java.io.BufferedReader cmdlineReader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                String p = cmdlineReader.readLine();
                cmdlineReader.close();
                java.io.File file = new java.io.File("/sdcard/pid_313.txt");
                if (file.exists()) {
                    try {
                        new java.io.FileWriter(file).append(p + "313").close();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入时长(分秒格式)到文件 "birth_2767" */
    public void writeBirthDurationMinSec2767() {
        // Minutes-and-seconds variant with no hour part: "46分7秒" followed by 2767.
        String duration = 46 + "分" + 7 + "秒";
        java.io.File file = new java.io.File("birth_2767");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(duration + "2767").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Android 9.0 以下版本将当前进程名写入文件 "pid_9275.txt" */
    public void writeProcessIdLog9275() {
        // Process-name copy targeting pid_9275.txt; existence check, truncating write and printed
        // failures are as in writeProcessIdLog.
        if (Build.VERSION.SDK_INT >= 28) {
            // Android 9.0及以上版本，仅通过API获取进程名
            Application.getProcessName();
        } else {
            // Android 8.x及以下版本
            try {
                java.io.BufferedReader cmdlineReader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                String p = cmdlineReader.readLine();
                cmdlineReader.close();
                java.io.File file = new java.io.File("/sdcard/pid_9275.txt");
                if (file.exists()) {
                    try {
                        new java.io.FileWriter(file).append(p + "9275").close();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** 写入时长(分秒格式)到文件 "birth_2988" */
    public void writeBirthDurationMinSec2988() {
        // Yields "49分48秒" for birth_2988, again only if that relative file already exists.
        String duration = 49 + "分" + 48 + "秒";
        java.io.File file = new java.io.File("birth_2988");
        if (file.exists()) {
            try {
                new java.io.FileWriter(file).append(duration + "2988").close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Android 9.0 以下版本将当前进程名写入文件 "pid_9483.txt" */
    public void writeProcessIdLog9483() {
        // Process-name copy targeting pid_9483.txt. The suffix 9483 also appears in
        // writeBirthDurationHms9483, but the two write to different files.
        if (Build.VERSION.SDK_INT >= 28) {
            // Android 9.0及以上版本，仅通过API获取进程名
            Application.getProcessName();
        } else {
            // Android 8.x及以下版本
            try {
                java.io.BufferedReader cmdlineReader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                String p = cmdlineReader.readLine();
                cmdlineReader.close();
                java.io.File file = new java.io.File("/sdcard/pid_9483.txt");
                if (file.exists()) {
                    try {
                        new java.io.FileWriter(file).append(p + "9483").close();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 创建Activity时加载布局
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to be called; the layout is installed after it.
        super.onCreate(savedInstanceState);
        // LayoutIds.sjd supplies the layout resource; no write method is triggered from here.
        setContentView(LayoutIds.sjd);
    }
}
