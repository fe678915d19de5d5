/*
 * An Activity whose onCreate only inflates a layout, plus many public write methods that share no
 * fields and need no call order. Each method builds a short string in one of four ways: display
 * width in inches, the current year minus a fixed offset, a fixed hour/minute/second text, or the
 * process command line read from /proc. A numeric suffix is appended and the result goes to a file
 * that must already exist. A missing target file makes a method do nothing. I/O failures are
 * printed and swallowed, so no method ever throws a checked exception or returns a status.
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

public class Hashable2Activity extends Activity {

    /**
     * widthPixels divided by xdpi gives the display width in inches. For example, 1080 px at an
     * xdpi of 400 gives 2.7, and Float's text form makes the written string "2.72558".
     * Resources.getSystem needs no Activity context, so this works even before onCreate has run.
     */
    public void writeScreenRatioPrefs() {
        // 获取设备参数
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        // 计算屏幕比例
        float screenRatio = (float) metrics.widthPixels / metrics.xdpi;

        // 写入屏幕比例到 prefs_2558.pf 文件
        String screenRatioPrefs = screenRatio + "2558";
        FileWriter fileWriter = null;
        // The path is absolute on shared storage, and the exists check means this method never
        // creates the file. Opening a FileWriter without the append flag truncates the file, so
        // append writes at the start of an emptied file rather than after older content.
        File file = new File("/sdcard/prefs_2558.pf");
        if (file.exists()) {
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(screenRatioPrefs);
                fileWriter.close();
            } catch (IOException e) {
                // Only the open and append are guarded; the exception is printed to the stack
                // trace and the method returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * The year text from SimpleDateFormat is parsed back with Integer.valueOf, and 2118 is
     * subtracted. For a formatted year Y, the stored text is (Y − 2118) + "-01-01" + "2118". When
     * Y is below 2118 the number is negative, so the text begins with a minus sign.
     */
    public void writeBirthYearFile() {
        // 获取当前时间戳
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String currentYear = sdf.format(date);

        // 计算出生年份
        int birthYearInt = Integer.valueOf(currentYear) - 2118;
        String birthYear = birthYearInt + "-01-01";

        // 写入出生年份到 birth 文件
        String birthYearStr = birthYear + "2118";
        FileWriter fileWriter = null;
        // A relative path, resolved against the process working directory rather than app storage.
        // The same "birth" name is used by writeBirthYearFileSecond, Third and Fourth. Because
        // opening truncates, each of these calls replaces whatever the previous one left.
        File file = new File("birth");
        if (file.exists()) {
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(birthYearStr);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and above, only Application.getProcessName is called and its result is dropped, so
     * nothing is read or written. Only older releases take the /proc branch.
     */
    public void writeProcessCmdlineFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the launch arguments separated by NUL bytes, usually
                // with no newline. readLine therefore returns the whole content with the NULs
                // included. If the file is empty it returns null, and the concatenation then
                // yields "null2127".
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();

                // 写入进程 cmdline 到 pid_2127.txt 文件
                String cmdlineStr = cmdline + "2127";
                FileWriter fileWriter = null;
                File file = new File("/sdcard/pid_2127.txt");
                if (file.exists()) {
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(cmdlineStr);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // The outer catch covers failure to open or read the /proc entry. The inner one
                // covers only opening and appending to the target file.
                e.printStackTrace();
            }
        }
    }

    /**
     * No clock or input is read: the result is always the constant "41分4秒2464", written only if
     * the relative file birth_2464 exists.
     */
    public void writeDurationBirthFileThird() {
        // 计算出生时长
        String minute = 41 + "分";
        String second = 4 + "秒";
        String duration = minute + second;


        // 写入出生时长到 birth_2464 文件
        String durationStr = duration + "2464";
        FileWriter fileWriter = null;
        File file = new File("birth_2464");
        if (file.exists()) {
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(durationStr);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeScreenRatioPrefs, with suffix 9105 and target "/sdcard/prefs_9105.pf". If
     * xdpi were 0, float division would give Infinity, or NaN when the width is also 0, and that
     * text would be written as is.
     */
    public void writeScreenRatioPrefsFourth() {
        // 获取设备参数
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        // 计算屏幕比例
        float screenRatio = (float) metrics.widthPixels / metrics.xdpi;

        // 写入屏幕比例到 prefs_9105.pf 文件
        String screenRatioPrefs = screenRatio + "9105";
        FileWriter fileWriter = null;
        File file = new File("/sdcard/prefs_9105.pf");
        if (file.exists()) {
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(screenRatioPrefs);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds an hour part, so the constant written is "1小时42分37秒6157".
     */
    public void writeDurationBirthFileFourth() {
        // 计算出生时长
        String hour = 1 + "小时";
        String minute = 42 + "分";
        String second = 37 + "秒";
        String duration = hour + minute + second;


        // 写入出生时长到 birth_6157 文件
        String durationStr = duration + "6157";
        FileWriter fileWriter = null;
        File file = new File("birth_6157");
        if (file.exists()) {
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(durationStr);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 8845, so for any formatted year below 8845 the stored number is negative. The text
     * then reads "-N-01-018845". Like the other birth-year methods, this writes to the relative
     * file "birth".
     */
    public void writeBirthYearFileFourth() {
        // 获取当前时间戳
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String currentYear = sdf.format(date);

        // 计算出生年份
        int birthYearInt = Integer.valueOf(currentYear) - 8845;
        String birthYear = birthYearInt + "-01-01";

        // 写入出生年份到 birth 文件
        String birthYearStr = birthYear + "8845";
        FileWriter fileWriter = null;
        File file = new File("birth");
        if (file.exists()) {
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(birthYearStr);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The constant written is "8分21秒501". It contains no hour part, unlike the Fourth and Sixth
     * variants.
     */
    public void writeDurationBirthFileFifth() {
        // 计算出生时长
        String minute = 8 + "分";
        String second = 21 + "秒";
        String duration = minute + second;


        // 写入出生时长到 birth_501 文件
        String durationStr = duration + "501";
        FileWriter fileWriter = null;
        File file = new File("birth_501");
        if (file.exists()) {
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(durationStr);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as the other screen-ratio methods; the result carries suffix 1687 and goes
     * to "/sdcard/prefs_1687.pf".
     */
    public void writeScreenRatioPrefsFifth() {
        // 获取设备参数
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        // 计算屏幕比例
        float screenRatio = (float) metrics.widthPixels / metrics.xdpi;

        // 写入屏幕比例到 prefs_1687.pf 文件
        String screenRatioPrefs = screenRatio + "1687";
        FileWriter fileWriter = null;
        File file = new File("/sdcard/prefs_1687.pf");
        if (file.exists()) {
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(screenRatioPrefs);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation with suffix 8460. For example, 720 px at 320 xdpi gives "2.258460".
     */
    public void writeScreenRatioPrefsSixth() {
        // 获取设备参数
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        // 计算屏幕比例
        float screenRatio = (float) metrics.widthPixels / metrics.xdpi;

        // 写入屏幕比例到 prefs_8460.pf 文件
        String screenRatioPrefs = screenRatio + "8460";
        FileWriter fileWriter = null;
        File file = new File("/sdcard/prefs_8460.pf");
        if (file.exists()) {
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(screenRatioPrefs);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The constant written is "1小时40分7秒6007", to the relative file birth_6007.
     */
    public void writeDurationBirthFileSixth() {
        // 计算出生时长
        String hour = 1 + "小时";
        String minute = 40 + "分";
        String second = 7 + "秒";
        String duration = hour + minute + second;


        // 写入出生时长到 birth_6007 文件
        String durationStr = duration + "6007";
        FileWriter fileWriter = null;
        File file = new File("birth_6007");
        if (file.exists()) {
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(durationStr);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Identical flow to writeProcessCmdlineFile, but with suffix 7642 and target
     * "/sdcard/pid_7642.txt".
     */
    public void writeProcessCmdlineFileSecond() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();

                // 写入进程 cmdline 到 pid_7642.txt 文件
                String cmdlineStr = cmdline + "7642";
                FileWriter fileWriter = null;
                File file = new File("/sdcard/pid_7642.txt");
                if (file.exists()) {
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(cmdlineStr);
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
     * Writes (Y − 9090) + "-01-01" + "9090" for formatted year Y into the shared relative "birth"
     * file.
     */
    public void writeBirthYearFileSecond() {
        // 获取当前时间戳
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String currentYear = sdf.format(date);

        // 计算出生年份
        int birthYearInt = Integer.valueOf(currentYear) - 9090;
        String birthYear = birthYearInt + "-01-01";

        // 写入出生年份到 birth 文件
        String birthYearStr = birthYear + "9090";
        FileWriter fileWriter = null;
        File file = new File("birth");
        if (file.exists()) {
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(birthYearStr);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The constant written is "50分26秒3026".
     */
    public void writeDurationBirthFile() {
        // 计算出生时长
        String minute = 50 + "分";
        String second = 26 + "秒";
        String duration = minute + second;


        // 写入出生时长到 birth_3026 文件
        String durationStr = duration + "3026";
        FileWriter fileWriter = null;
        File file = new File("birth_3026");
        if (file.exists()) {
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(durationStr);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The file gets the cmdline text, not the numeric pid. The pid is used only to build the /proc
     * path.
     */
    public void writeProcessIdFile() {
        // 写入进程 cmdline 到 pid_2653.txt 文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();

                String processIdStr = cmdline + "2653";
                FileWriter fileWriter = null;
                File file = new File("/sdcard/pid_2653.txt");
                if (file.exists()) {
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(processIdStr);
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
     * Same flow as writeProcessIdFile, with suffix 8369 and target "/sdcard/pid_8369.txt".
     */
    public void writeProcessIdFileSecond() {
        // 写入进程 cmdline 到 pid_8369.txt 文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();

                String processIdStr = cmdline + "8369";
                FileWriter fileWriter = null;
                File file = new File("/sdcard/pid_8369.txt");
                if (file.exists()) {
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(processIdStr);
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
     * Width in inches plus suffix 7779 is written to "/sdcard/prefs_7779.pf".
     */
    public void writeScreenRatioPrefsSecond() {
        // 获取设备参数
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        // 计算屏幕比例
        float screenRatio = (float) metrics.widthPixels / metrics.xdpi;

        // 写入屏幕比例到 prefs_7779.pf 文件
        String screenRatioPrefs = screenRatio + "7779";
        FileWriter fileWriter = null;
        File file = new File("/sdcard/prefs_7779.pf");
        if (file.exists()) {
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(screenRatioPrefs);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches plus suffix 6041 is written to "/sdcard/prefs_6041.pf".
     */
    public void writeScreenRatioPrefsThird() {
        // 获取设备参数
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        // 计算屏幕比例
        float screenRatio = (float) metrics.widthPixels / metrics.xdpi;

        // 写入屏幕比例到 prefs_6041.pf 文件
        String screenRatioPrefs = screenRatio + "6041";
        FileWriter fileWriter = null;
        File file = new File("/sdcard/prefs_6041.pf");
        if (file.exists()) {
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(screenRatioPrefs);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 1169 and appends "1169", writing into the same relative "birth" file as the other
     * birth-year methods.
     */
    public void writeBirthYearFileThird() {
        // 获取当前时间戳
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String currentYear = sdf.format(date);

        // 计算出生年份
        int birthYearInt = Integer.valueOf(currentYear) - 1169;
        String birthYear = birthYearInt + "-01-01";

        // 写入出生年份到 birth 文件
        String birthYearStr = birthYear + "1169";
        FileWriter fileWriter = null;
        File file = new File("birth");
        if (file.exists()) {
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(birthYearStr);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The constant written is "1小时38分57秒5937".
     */
    public void writeDurationBirthFileSecond() {
        // 计算出生时长
        String hour = 1 + "小时";
        String minute = 38 + "分";
        String second = 57 + "秒";
        String duration = hour + minute + second;


        // 写入出生时长到 birth_5937 文件
        String durationStr = duration + "5937";
        FileWriter fileWriter = null;
        File file = new File("birth_5937");
        if (file.exists()) {
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(durationStr);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first, as Activity requires. The layout id comes from LayoutIds, and
        // none of the write methods are called here.
        setContentView(LayoutIds.see);
    }

}
