/*
 * Activity with a layout-only onCreate and a larger set of independent public helpers, each
 * writing one derived text to a fixed file only when that file already exists. The helpers fall
 * into four kinds: the process command line read from /proc below API 28, the screen width in
 * inches from system display metrics, the current year minus a constant written as a January 1
 * date, and one fixed hours-minutes-seconds string. Each helper appends its own numeric tag to the
 * text, and most also use that tag in the file name. With no fields, the helpers share nothing but
 * the files they target, notably the relative "birth" file used by every birth-year helper.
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

public class Authentication15Activity extends Activity {
    /**
     * On API 28 and later only calls Application.getProcessName; below that, reads this process's
     * command line and passes it with 1420 appended to a writer on /sdcard/pid_1420.txt.
     */
    public void writePidRecord() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            /*Android 的进程名是 Linux 中执行程序的命令行 */
            try {
                // The pid makes the path point at this process's own /proc entry.
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // An empty entry makes readLine return null, which concatenation turns into
                // "null1420".
                String cmdLine = reader.readLine();
                reader.close();
                /* 读取 /proc 中的进程名 */
                File pid_file = new File("/sdcard/pid_1420.txt");
                // The file is checked only after /proc has been read, and a missing file is never
                // created.
                if (pid_file.exists()) {
                    try {
                        // Opening without the append flag truncates the file, so it ends up
                        // holding this call's text alone.
                        FileWriter writer = new FileWriter(pid_file);
                        writer.append(cmdLine + "1420");
                        writer.close();
                    } catch (IOException e) {
                        // This inner handler covers only the write; read errors go to the outer
                        // catch below.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Reached if the cmdline entry cannot be opened or read; nothing is written and
                // the trace is printed.
                e.printStackTrace();
            }
        }
    }
    /**
     * Same flow tagged 136: command line plus "136" for /sdcard/pid_136.txt.
     */
    public void writePidRecordAlt() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            /*Android 的进程名是 Linux 中执行程序的命令行 */
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdLine = reader.readLine();
                reader.close();
                /* 读取 /proc 中的进程名 */
                File pid_file = new File("/sdcard/pid_136.txt");
                if (pid_file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pid_file);
                        writer.append(cmdLine + "136");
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
     * Same flow tagged 2655, with /sdcard/pid_2655.txt as the target.
     */
    public void writePidRecordSecond() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            /*Android 的进程名是 Linux 中执行程序的命令行 */
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdLine = reader.readLine();
                reader.close();
                /* 读取 /proc 中的进程名 */
                File pid_file = new File("/sdcard/pid_2655.txt");
                if (pid_file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pid_file);
                        // For a command line "app" the text is "app2655".
                        writer.append(cmdLine + "2655");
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
     * Same flow tagged 3726, with /sdcard/pid_3726.txt as the target.
     */
    public void writePidRecordThird() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            /*Android 的进程名是 Linux 中执行程序的命令行 */
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdLine = reader.readLine();
                reader.close();
                /* 读取 /proc 中的进程名 */
                File pid_file = new File("/sdcard/pid_3726.txt");
                if (pid_file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pid_file);
                        writer.append(cmdLine + "3726");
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
     * Same flow tagged 5709, with /sdcard/pid_5709.txt as the target.
     */
    public void writePidRecordFourth() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            /*Android 的进程名是 Linux 中执行程序的命令行 */
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdLine = reader.readLine();
                reader.close();
                /* 读取 /proc 中的进程名 */
                File pid_file = new File("/sdcard/pid_5709.txt");
                // Without that file already present the method has no visible effect beyond the
                // /proc read.
                if (pid_file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pid_file);
                        writer.append(cmdLine + "5709");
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
     * Same flow tagged 3119, with /sdcard/pid_3119.txt as the target.
     */
    public void writePidRecordFifth() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            /*Android 的进程名是 Linux 中执行程序的命令行 */
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdLine = reader.readLine();
                reader.close();
                /* 读取 /proc 中的进程名 */
                File pid_file = new File("/sdcard/pid_3119.txt");
                if (pid_file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pid_file);
                        writer.append(cmdLine + "3119");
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
     * Same flow tagged 3673, with /sdcard/pid_3673.txt as the target.
     */
    public void writePidRecordSixth() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            /*Android 的进程名是 Linux 中执行程序的命令行 */
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Only the first line is read; readLine stops at a line break.
                String cmdLine = reader.readLine();
                reader.close();
                /* 读取 /proc 中的进程名 */
                File pid_file = new File("/sdcard/pid_3673.txt");
                if (pid_file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pid_file);
                        writer.append(cmdLine + "3673");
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
     * Divides the system display's pixel width by its horizontal dots per inch to get the width in
     * inches, then passes it with 5277 appended to a writer on /sdcard/prefs_5277.pf.
     */
    public void writeDensityPrefs() {
        /* 获取手机屏幕参数 */
        DisplayMetrics dm2 = Resources.getSystem().getDisplayMetrics();
        /* 计算屏幕宽度（英寸） */
        float density = dm2.widthPixels / dm2.xdpi;
        /* 写入文本 */
        File density_file = new File("/sdcard/prefs_5277.pf");
        // Worked value: 1080 pixels at an xdpi of 400 gives 2.7, and the text is "2.75277", the
        // tag joined with no separator.
        if (density_file.exists()) {
            try {
                // Truncating on open means the previous contents are replaced, not extended.
                FileWriter writer = new FileWriter(density_file);
                writer.append(density + "5277");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Width-in-inches helper tagged 230, aimed at /sdcard/prefs_230.pf.
     */
    public void writeDensityPrefsAlt() {
        /* 获取手机屏幕参数 */
        DisplayMetrics dm2 = Resources.getSystem().getDisplayMetrics();
        /* 计算屏幕宽度（英寸） */
        float density = dm2.widthPixels / dm2.xdpi;
        /* 写入文本 */
        File density_file = new File("/sdcard/prefs_230.pf");
        if (density_file.exists()) {
            try {
                FileWriter writer = new FileWriter(density_file);
                // 720 pixels at 320 dpi gives 2.25, so the text is "2.25230".
                writer.append(density + "230");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Width-in-inches helper tagged 8669, aimed at /sdcard/prefs_8669.pf.
     */
    public void writeDensityPrefsSecond() {
        /* 获取手机屏幕参数 */
        DisplayMetrics dm2 = Resources.getSystem().getDisplayMetrics();
        /* 计算屏幕宽度（英寸） */
        float density = dm2.widthPixels / dm2.xdpi;
        /* 写入文本 */
        File density_file = new File("/sdcard/prefs_8669.pf");
        if (density_file.exists()) {
            try {
                FileWriter writer = new FileWriter(density_file);
                writer.append(density + "8669");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches helper tagged 5833, aimed at /sdcard/prefs_5833.pf.
     */
    public void writeDensityPrefsThird() {
        /* 获取手机屏幕参数 */
        DisplayMetrics dm2 = Resources.getSystem().getDisplayMetrics();
        /* 计算屏幕宽度（英寸） */
        float density = dm2.widthPixels / dm2.xdpi;
        /* 写入文本 */
        File density_file = new File("/sdcard/prefs_5833.pf");
        if (density_file.exists()) {
            try {
                FileWriter writer = new FileWriter(density_file);
                writer.append(density + "5833");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Width-in-inches helper tagged 3245, aimed at /sdcard/prefs_3245.pf.
     */
    public void writeDensityPrefsAlt2() {
        /* 获取手机屏幕参数 */
        DisplayMetrics dm2 = Resources.getSystem().getDisplayMetrics();
        /* 计算屏幕宽度（英寸） */
        float density = dm2.widthPixels / dm2.xdpi;
        /* 写入文本 */
        File density_file = new File("/sdcard/prefs_3245.pf");
        // The metrics come from Resources.getSystem, so the result does not depend on this
        // activity's own configuration.
        if (density_file.exists()) {
            try {
                FileWriter writer = new FileWriter(density_file);
                writer.append(density + "3245");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Subtracts 4570 from the current year, adds "-01-01", and passes the date with 4570 appended
     * to a writer on the relative file "birth".
     */
    public void writeBirthYear() {
        /* 获取当前日期，设置日期格式，讲日期转换为String格式 */
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4570);
        // No padding is applied, so a year of 5000 gives "430-01-01"; when the constant exceeds
        // the year the number is negative.
        date = date + "-01-01";
        /* 写入文本 */
        File birth_year = new File("birth");
        if (birth_year.exists()) {
            try {
                FileWriter writer4 = new FileWriter(birth_year);
                // With the example year the text is "430-01-014570".
                writer4.append(date + "4570");
                writer4.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year helper with constant 2891, sharing the "birth" file.
     */
    public void writeBirthYearAlt() {
        /* 获取当前日期，设置日期格式，讲日期转换为String格式 */
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2891);
        date = date + "-01-01";
        /* 写入文本 */
        File birth_year = new File("birth");
        if (birth_year.exists()) {
            try {
                FileWriter writer4 = new FileWriter(birth_year);
                // A year of 5000 gives "2109-01-012891" as the text.
                writer4.append(date + "2891");
                writer4.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year helper with constant 4667, sharing the "birth" file.
     */
    public void writeBirthYearFourth() {
        /* 获取当前日期，设置日期格式，讲日期转换为String格式 */
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4667);
        date = date + "-01-01";
        /* 写入文本 */
        File birth_year = new File("birth");
        if (birth_year.exists()) {
            try {
                FileWriter writer4 = new FileWriter(birth_year);
                writer4.append(date + "4667");
                writer4.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year helper with constant 8835, sharing the "birth" file.
     */
    public void writeBirthYearSecond() {
        /* 获取当前日期，设置日期格式，讲日期转换为String格式 */
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8835);
        date = date + "-01-01";
        /* 写入文本 */
        File birth_year = new File("birth");
        if (birth_year.exists()) {
            try {
                FileWriter writer2 = new FileWriter(birth_year);
                writer2.append(date + "8835");
                writer2.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year helper with constant 7126, sharing the "birth" file.
     */
    public void writeBirthYearFifth() {
        /* 获取当前日期，设置日期格式，讲日期转换为String格式 */
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7126);
        date = date + "-01-01";
        /* 写入文本 */
        File birth_year = new File("birth");
        // A missing "birth" file means this method writes nothing; it never creates it.
        if (birth_year.exists()) {
            try {
                FileWriter writer4 = new FileWriter(birth_year);
                writer4.append(date + "7126");
                writer4.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year helper with constant 2649, sharing the "birth" file.
     */
    public void writeBirthYearSixth() {
        /* 获取当前日期，设置日期格式，讲日期转换为String格式 */
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2649);
        date = date + "-01-01";
        /* 写入文本 */
        File birth_year = new File("birth");
        if (birth_year.exists()) {
            try {
                FileWriter writer4 = new FileWriter(birth_year);
                writer4.append(date + "2649");
                writer4.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year helper with constant 7859, sharing the "birth" file.
     */
    public void writeBirthYearThird() {
        /* 获取当前日期，设置日期格式，讲日期转换为String格式 */
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7859);
        date = date + "-01-01";
        /* 写入文本 */
        File birth_year = new File("birth");
        if (birth_year.exists()) {
            try {
                FileWriter writer2 = new FileWriter(birth_year);
                // For a year of 8000 the text is "141-01-017859".
                writer2.append(date + "7859");
                writer2.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds the fixed text "2小时43分28秒" (2 hours 43 minutes 28 seconds) from literal numbers, not
     * from any clock, and passes it with 9808 appended to a writer on the relative file
     * birth_9808.
     */
    public void writeUptimeText() {
        /* 拼接时长文本 */
        String uptime = new StringBuilder().append(2).append("小时")
                .append(43).append("分")
                .append(28).append("秒").toString();
        File uptime_file = new File("birth_9808");
        if (uptime_file.exists()) {
            try {
                FileWriter writer = new FileWriter(uptime_file);
                // The result is "2小时43分28秒9808", the tag following the seconds marker directly.
                writer.append(uptime + "9808");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only inflates the layout; none of the helpers above is called during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first so that the activity is set up before its content
        // view is set.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityAuthentication15);
    }
}
