/*
 * Activity whose onCreate only sets its layout, plus independent public helpers that each build a
 * short text value and hand it to a writer on a fixed file, but only when that file already
 * exists. Four kinds of helper repeat with different numeric tags: the process command line read
 * from /proc on older platform levels, the screen width in inches from the system display metrics,
 * the current year minus a constant written as a January 1 date, and a fixed hours-minutes-seconds
 * string. In each helper the same number appears as a suffix on the text and, for most of them, in
 * the file name. The class has no fields, so the helpers share no state and can run in any order.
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

public class Authentication11Activity extends Activity {

    /**
     * Reads this process's command line and passes it, with 1550 appended, to a writer on
     * /sdcard/pid_1550.txt; on API 28 and later it only calls Application.getProcessName and
     * writes nothing.
     */
    public void writePidRecord() {
        // Application.getProcessName first exists at API 28, so the /proc fallback runs only below
        // that level.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            /*Android 的进程名是 Linux 中执行程序的命令行 */
            try {
                // The pid selects this process's own /proc entry, so the path is built on each
                // call rather than fixed.
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns null on an empty file, and string concatenation would then turn
                // the text into "null1550".
                String cmdLine = reader.readLine();
                reader.close();
                /* 读取 /proc 中的进程名 */
                File pid_file = new File("/sdcard/pid_1550.txt");
                // The file is never created here; if it is absent the method returns without
                // writing anything.
                if (pid_file.exists()) {
                    try {
                        // FileWriter opened without the append flag truncates the existing file,
                        // so earlier contents are gone before the new text is passed in.
                        FileWriter writer = new FileWriter(pid_file);
                        // For a command line "app" the text passed to the writer is "app1550".
                        writer.append(cmdLine + "1550");
                        writer.close();
                    } catch (IOException e) {
                        // Catching here keeps write errors away from the outer handler, which then
                        // sees only failures to open or read /proc.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Reached when the cmdline entry cannot be opened or read; the trace is printed
                // and no file is touched.
                e.printStackTrace();
            }
        }
    }
    /**
     * Computes the screen width in inches from the system-wide display metrics and passes it, with
     * 4329 appended, to a writer on /sdcard/prefs_4329.pf.
     */
    public void writeDensityPrefs() {
        /* 获取手机屏幕参数 */
        DisplayMetrics dm2 = Resources.getSystem().getDisplayMetrics();
        /* 计算屏幕宽度（英寸） */
        float density = dm2.widthPixels / dm2.xdpi;
        /* 写入文本 */
        File density_file = new File("/sdcard/prefs_4329.pf");
        // Worked value: widthPixels 1080 and xdpi 400 give 2.7, so the text is "2.74329", because
        // the float and the tag are joined with no separator.
        if (density_file.exists()) {
            try {
                FileWriter writer = new FileWriter(density_file);
                // An existing file is truncated on open, so this text replaces whatever it held.
                writer.append(density + "4329");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

            /**
             * Subtracts 4100 from the current year, writes it as a January 1 date, and passes it
             * with 4100 appended to a writer on the relative file "birth".
             */
            public void writeBirthYear() {
                /* 获取当前日期，设置日期格式，讲日期转换为String格式 */
                String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4100);
                // No zero padding is applied, so a year of 5000 gives 900 and then "900-01-01"; a
                // constant larger than the year gives a leading minus sign.
                date = date + "-01-01";
                /* 写入文本 */
                File birth_year = new File("birth");
                if (birth_year.exists()) {
                    try {
                        FileWriter writer4 = new FileWriter(birth_year);
                        // With the example above the text becomes "900-01-014100", the tag
                        // following the day directly.
                        writer4.append(date + "4100");
                        writer4.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
    /**
     * Same /proc read as writePidRecord, but the target is /sdcard/pid_3104.txt and the suffix is
     * 3104.
     */
    public void writePidRecordAlt() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            /*Android 的进程名是 Linux 中执行程序的命令行 */
            try {
                int pid = android.os.Process.myPid();
                // Opening fails if the entry is unreadable; control then jumps to the outer catch
                // and the pid file is left alone.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdLine = reader.readLine();
                reader.close();
                /* 读取 /proc 中的进程名 */
                File pid_file = new File("/sdcard/pid_3104.txt");
                // Only a pre-existing file receives text; a missing one is not created.
                if (pid_file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pid_file);
                        writer.append(cmdLine + "3104");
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
     * Reads the process command line on platforms below API 28 and passes it, suffixed with 4955,
     * to a writer on /sdcard/pid_4955.txt.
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
                File pid_file = new File("/sdcard/pid_4955.txt");
                if (pid_file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pid_file);
                        // Truncation on open means the file ends up holding only this call's text,
                        // for example "app4955".
                        writer.append(cmdLine + "4955");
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
     * Variant tagged 8438: command line plus "8438" passed to a writer on /sdcard/pid_8438.txt, or
     * nothing on API 28 and later.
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
                File pid_file = new File("/sdcard/pid_8438.txt");
                // The existence check comes after the /proc read, so the command line is read even
                // when there is no file to receive it.
                if (pid_file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pid_file);
                        writer.append(cmdLine + "8438");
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
     * Variant tagged 5706, with the same flow: version check, /proc read, then a write only if
     * /sdcard/pid_5706.txt exists.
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
                File pid_file = new File("/sdcard/pid_5706.txt");
                if (pid_file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pid_file);
                        writer.append(cmdLine + "5706");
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
     * Screen-width-in-inches helper tagged 2205, with /sdcard/prefs_2205.pf as its target.
     */
    public void writeDensityPrefsAlt() {
        /* 获取手机屏幕参数 */
        DisplayMetrics dm2 = Resources.getSystem().getDisplayMetrics();
        /* 计算屏幕宽度（英寸） */
        float density = dm2.widthPixels / dm2.xdpi;
        /* 写入文本 */
        File density_file = new File("/sdcard/prefs_2205.pf");
        // Missing file means no output; the metrics are still read and the width computed first.
        if (density_file.exists()) {
            try {
                FileWriter writer = new FileWriter(density_file);
                // widthPixels 720 and xdpi 320 give 2.25, so the text is "2.252205".
                writer.append(density + "2205");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width computation, tagged 8122 and aimed at /sdcard/prefs_8122.pf.
     */
    public void writeDensityPrefsSecond() {
        /* 获取手机屏幕参数 */
        DisplayMetrics dm2 = Resources.getSystem().getDisplayMetrics();
        /* 计算屏幕宽度（英寸） */
        float density = dm2.widthPixels / dm2.xdpi;
        /* 写入文本 */
        File density_file = new File("/sdcard/prefs_8122.pf");
        if (density_file.exists()) {
            try {
                FileWriter writer = new FileWriter(density_file);
                writer.append(density + "8122");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation, tagged 2208 and aimed at /sdcard/prefs_2208.pf.
     */
    public void writeDensityPrefsThird() {
        /* 获取手机屏幕参数 */
        DisplayMetrics dm2 = Resources.getSystem().getDisplayMetrics();
        /* 计算屏幕宽度（英寸） */
        float density = dm2.widthPixels / dm2.xdpi;
        /* 写入文本 */
        File density_file = new File("/sdcard/prefs_2208.pf");
        if (density_file.exists()) {
            try {
                FileWriter writer = new FileWriter(density_file);
                // Printing of the float is locale-independent, so the decimal separator is always
                // a dot, as in "2.72208".
                writer.append(density + "2208");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year helper with constant 8698: the current year minus 8698, then "-01-01", then the
     * tag "8698".
     */
    public void writeBirthYearAlt() {
        /* 获取当前日期，设置日期格式，讲日期转换为String格式 */
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8698);
        date = date + "-01-01";
        /* 写入文本 */
        File birth_year = new File("birth");
        // Shares the "birth" file with the other birth-year helpers, so calls overwrite one
        // another's text.
        if (birth_year.exists()) {
            try {
                FileWriter writer2 = new FileWriter(birth_year);
                writer2.append(date + "8698");
                writer2.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year helper with constant 7386, writing to the shared relative file "birth".
     */
    public void writeBirthYearSecond() {
        /* 获取当前日期，设置日期格式，讲日期转换为String格式 */
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7386);
        date = date + "-01-01";
        /* 写入文本 */
        File birth_year = new File("birth");
        if (birth_year.exists()) {
            try {
                FileWriter writer3 = new FileWriter(birth_year);
                // For a year of 8000 the text is "614-01-017386".
                writer3.append(date + "7386");
                writer3.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds the fixed text "1小时44分13秒" (1 hour 44 minutes 13 seconds) from literal numbers rather
     * than any clock, then passes it with 6253 appended to a writer on the relative file
     * birth_6253.
     */
    public void writeUptimeText() {
        /* 拼接时长文本 */
        String uptime = new StringBuilder().append(1).append("小时")
                .append(44).append("分")
                .append(13).append("秒").toString();
        // Relative path, so its location depends on the working directory, not on app storage.
        File uptime_file = new File("birth_6253");
        if (uptime_file.exists()) {
            try {
                FileWriter writer = new FileWriter(uptime_file);
                // The tag is joined directly after the seconds marker, giving "1小时44分13秒6253".
                writer.append(uptime + "6253");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Minutes-and-seconds only: the text "45分39秒" has no hour part, and 2739 is both the file
     * suffix and the text tag.
     */
    public void writeUptimeTextAlt() {
        /* 拼接时长文本 */
        String uptime = new StringBuilder().append(45).append("分")
                .append(39).append("秒").toString();
        File uptime_file = new File("birth_2739");
        if (uptime_file.exists()) {
            try {
                FileWriter writer = new FileWriter(uptime_file);
                writer.append(uptime + "2739");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Another minutes-and-seconds string, "11分53秒", passed with 713 appended to a writer on
     * birth_713.
     */
    public void writeUptimeTextThird() {
        /* 拼接时长文本 */
        String uptime = new StringBuilder().append(11).append("分")
                .append(53).append("秒").toString();
        File uptime_file = new File("birth_713");
        if (uptime_file.exists()) {
            try {
                FileWriter writer = new FileWriter(uptime_file);
                writer.append(uptime + "713");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Hours form again: "1小时11分55秒" plus "4315", written only if birth_4315 exists.
     */
    public void writeUptimeTextFourth() {
        /* 拼接时长文本 */
        String uptime = new StringBuilder().append(1).append("小时")
                .append(11).append("分")
                .append(55).append("秒").toString();
        File uptime_file = new File("birth_4315");
        if (uptime_file.exists()) {
            try {
                FileWriter writer = new FileWriter(uptime_file);
                writer.append(uptime + "4315");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Fixed text "2小时34分35秒" tagged 9275 for the relative file birth_9275.
     */
    public void writeUptimeTextSecond() {
        /* 拼接时长文本 */
        String uptime = new StringBuilder().append(2).append("小时")
                .append(34).append("分")
                .append(35).append("秒").toString();
        File uptime_file = new File("birth_9275");
        if (uptime_file.exists()) {
            try {
                FileWriter writer = new FileWriter(uptime_file);
                writer.append(uptime + "9275");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed text "2小时14分23秒" tagged 8063 for the relative file birth_8063.
     */
    public void writeUptimeTextFifth() {
        /* 拼接时长文本 */
        String uptime = new StringBuilder().append(2).append("小时")
                .append(14).append("分")
                .append(23).append("秒").toString();
        File uptime_file = new File("birth_8063");
        if (uptime_file.exists()) {
            try {
                FileWriter writer = new FileWriter(uptime_file);
                writer.append(uptime + "8063");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Command-line helper tagged 2985, targeting /sdcard/pid_2985.txt below API 28.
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
                File pid_file = new File("/sdcard/pid_2985.txt");
                if (pid_file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pid_file);
                        // readLine stops at the first line break, so only that first line of the
                        // cmdline entry goes into the text.
                        writer.append(cmdLine + "2985");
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
     * Command-line helper tagged 8899, targeting /sdcard/pid_8899.txt below API 28.
     */
    public void writePidRecordSixth() {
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
                File pid_file = new File("/sdcard/pid_8899.txt");
                if (pid_file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pid_file);
                        writer.append(cmdLine + "8899");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Failures opening /proc are printed and otherwise ignored, so the caller cannot
                // tell whether anything was written.
                e.printStackTrace();
            }
        }
    }
    /**
     * Creation only inflates the layout; none of the helpers above is called from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must run first; setContentView before it would act on an activity that
        // has not been set up.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityAuthentication11);
    }
}
