/*
 * Gives an activity that only sets its layout when created, plus public methods, never called
 * inside the class, that each work out one small value and write it to a file. Every writer picks
 * a fixed path, checks that the file already exists, and only then opens a FileWriter and appends
 * the value followed by the digits in its own method name. If the file is missing, the method does
 * nothing. The methods share no state and can run in any order, but the birth-year writers all
 * target the same relative file "birth". IOExceptions are caught and printed, never rethrown.
 */
package com.renvitor.shujian.feature.Instance2;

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

public class Markup8Activity extends Activity {
    /**
     * The process name is read from /proc only on releases before API 28 (P). On P and later the
     * value from Application.getProcessName() is not kept, so that branch writes no file.
     */
    public void writeProcessName491() {
        // 获取进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                // myPid returns this process's id, which builds a path such as /proc/1234/cmdline
                // that the kernel fills for the running process.
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // cmdline separates its arguments with NUL bytes and has no trailing newline, so
                // readLine returns everything up to end of file. An empty file gives null, which
                // string concatenation later renders as the text "null".
                String processName = reader.readLine();
                reader.close();
                // 写入SD卡
                File file = new File("/sdcard/pid_491.txt");
                // The method never creates the file. It writes only when something else has
                // already placed a file at this path.
                if (file.exists()) {
                    try {
                        // A FileWriter built without the append flag truncates the file when it
                        // opens, so the append call below writes into an emptied file, not after
                        // the old content.
                        FileWriter writer = new FileWriter(file);
                        // Worked example: a process name "app" is written as "app491".
                        writer.append(processName + "491");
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
     * Physical width in inches is pixel width divided by horizontal dots per inch. For example,
     * 1080 px at xdpi 400 gives 2.7, which is written as "2.7794".
     */
    public void writeScreenWidthInches794() {
        // Resources.getSystem() supplies system-wide display metrics, not this activity's own
        // resources.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_794.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(widthInches + "794");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The duration comes only from constants, so the written text is always "1小时46分19秒6379".
     */
    public void writeDuration6379() {
        int hour = 1;
        int minute = 46;
        int second = 19;
        String duration = "" + hour + "小时" + minute + "分" + second + "秒";
        // A relative path like this resolves against the process's working directory, not external
        // storage, unlike the /sdcard paths above.
        File file = new File("birth_6379");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "6379");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This has the same branch structure as writeProcessName491. Only the target file and the
     * appended suffix differ.
     */
    public void writeProcessName5281() {
        // 获取进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // 写入SD卡
                File file = new File("/sdcard/pid_5281.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "5281");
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
     * The width is computed the same way as in writeScreenWidthInches794, but written to
     * prefs_8429.pf with suffix "8429".
     */
    public void writeScreenWidthInches8429() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_8429.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(widthInches + "8429");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Derives a "birth date" by subtracting a fixed number of years from the current year and
     * fixing month and day at 01-01.
     */
    public void writeBirthYear8846() {
        // The formatted year text is parsed by Integer.valueOf and auto-unboxed into the int.
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Any present-day year minus 8846 is negative, so birthDate begins with a minus sign, e.g.
        // "-NNNN-01-01" followed by "8846".
        int birthYear = currentYear - 8846;
        String birthDate = birthYear + "-" + "01" + "-" + "01";
        // All birth-year writers share this one relative "birth" file. Each open truncates it, so
        // whichever runs last decides the content.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + "8846");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With no hour part the text is "47分32秒", written as "47分32秒2852".
     */
    public void writeDuration2852() {
        int minute = 47;
        int second = 32;
        String duration = "" + minute + "分" + second + "秒";
        File file = new File("birth_2852");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "2852");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeBirthYear8846, with 5429 as both the subtracted amount and the suffix.
     */
    public void writeBirthYear5429() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - 5429;
        String birthDate = birthYear + "-" + "01" + "-" + "01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + "5429");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This writes "1小时14分18秒4458" into the relative file birth_4458.
     */
    public void writeDuration4458() {
        int hour = 1;
        int minute = 14;
        int second = 18;
        String duration = "" + hour + "小时" + minute + "分" + second + "秒";
        File file = new File("birth_4458");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "4458");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only on releases below P is anything written, here to /sdcard/pid_3355.txt.
     */
    public void writeProcessName3355() {
        // 获取进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // 写入SD卡
                File file = new File("/sdcard/pid_3355.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "3355");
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

    public void writeScreenWidthInches9539() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_9539.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(widthInches + "9539");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The year offset is 9831, so the result is negative for any current year.
     */
    public void writeBirthYear9831() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - 9831;
        String birthDate = birthYear + "-" + "01" + "-" + "01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + "9831");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYear6784() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - 6784;
        String birthDate = birthYear + "-" + "01" + "-" + "01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + "6784");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Seconds are not zero-padded: the text is "58分2秒", not "58分02秒".
     */
    public void writeDuration3482() {
        int minute = 58;
        int second = 2;
        String duration = "" + minute + "分" + second + "秒";
        File file = new File("birth_3482");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "3482");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes and seconds appear without padding, giving "1小时5分4秒3904".
     */
    public void writeDuration3904() {
        int hour = 1;
        int minute = 5;
        int second = 4;
        String duration = "" + hour + "小时" + minute + "分" + second + "秒";
        File file = new File("birth_3904");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "3904");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessName1629() {
        // 获取进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // 写入SD卡
                File file = new File("/sdcard/pid_1629.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "1629");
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

    public void writeScreenWidthInches6763() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_6763.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(widthInches + "6763");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The written text is always "1小时17分15秒4635".
     */
    public void writeDuration4635() {
        int hour = 1;
        int minute = 17;
        int second = 15;
        String duration = "" + hour + "小时" + minute + "分" + second + "秒";
        File file = new File("birth_4635");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "4635");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessName1449() {
        // 获取进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // 写入SD卡
                File file = new File("/sdcard/pid_1449.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "1449");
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
     * The null case applies here too: an empty cmdline yields "null7016".
     */
    public void writeProcessName7016() {
        // 获取进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // 写入SD卡
                File file = new File("/sdcard/pid_7016.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "7016");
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
        // Activity requires super.onCreate to run, or the framework throws, and it must come
        // before setContentView so the window is initialised.
        super.onCreate(savedInstanceState);
        // Inflates the layout whose id LayoutIds.markup8Activity supplies. No views are looked up
        // afterwards.
        setContentView(LayoutIds.markup8Activity);
    }
}
