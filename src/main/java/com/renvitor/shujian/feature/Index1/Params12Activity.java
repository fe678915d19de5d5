/*
 * An Activity whose onCreate only inflates a layout, alongside independent public write methods
 * with no shared fields and no required call order. Each method forms a string from the display
 * width in inches, the current year minus an offset, fixed duration text, or the process command
 * line. It appends a numeric suffix and writes the result to a file only if that file already
 * exists. Every IOException is printed and swallowed, so callers get no signal of success or
 * failure. Both birth-year methods, and the same methods in Hashable2Activity, name the same
 * relative "birth" file.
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

public class Params12Activity extends Activity {

    /**
     * No input is read; the text written is always "1小时54分58秒6898", and only if the relative file
     * birth_6898 already exists.
     */
    public void writeDurationBirthFile() {
        // 生成出生时长
        String hour = 1 + "小时";
        String minute = 54 + "分";
        String second = 58 + "秒";
        String duration = hour + minute + second;


        // 写入出生时长到 birth_6898 文件
        String durationStr = duration + "6898";
        FileWriter fileWriter = null;
        // The relative path resolves against the process working directory. Opening the FileWriter
        // truncates any existing content before append runs.
        File file = new File("birth_6898");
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
     * The constant written is "12分47秒767", with no hour part.
     */
    public void writeDurationBirthFileSecond() {
        // 生成出生时长
        String minute = 12 + "分";
        String second = 47 + "秒";
        String duration = minute + second;


        // 写入出生时长到 birth_767 文件
        String durationStr = duration + "767";
        FileWriter fileWriter = null;
        File file = new File("birth_767");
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
     * On API 28 and above, only Application.getProcessName is called and its value is discarded,
     * so nothing reaches the file. Below that, the process's own cmdline is read.
     */
    public void writeProcessCmdlineFile() {
        // 写入进程cmdline到 pid_8169.txt 文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline has NUL-separated arguments and usually no newline, so
                // readLine returns everything, NULs included. An empty file gives null, which
                // concatenates to "null8169".
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();

                // 写入进程 cmdline 到 pid_8169.txt 文件
                String cmdlineStr = cmdline + "8169";
                FileWriter fileWriter = null;
                File file = new File("/sdcard/pid_8169.txt");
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
                // This outer catch handles failure to open or read the /proc entry. The inner
                // catch handles only the write to "/sdcard/pid_8169.txt".
                e.printStackTrace();
            }
        }
    }

    /**
     * The name says process id, but the file receives the cmdline text with suffix 9955. The pid
     * only forms the /proc path.
     */
    public void writeProcessIdFileThird() {
        // 写入进程 cmdline 到 pid_9955.txt 文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();

                String processIdStr = cmdline + "9955";
                FileWriter fileWriter = null;
                File file = new File("/sdcard/pid_9955.txt");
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
     * Same flow as writeProcessIdFileThird, with suffix 7273 and target "/sdcard/pid_7273.txt".
     */
    public void writeProcessIdFileFourth() {
        // 写入进程 cmdline 到 pid_7273.txt 文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();

                String processIdStr = cmdline + "7273";
                FileWriter fileWriter = null;
                File file = new File("/sdcard/pid_7273.txt");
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
     * widthPixels over xdpi gives the width in inches. For example, 1080 px at 400 xdpi gives 2.7
     * and the string "2.76817". Resources.getSystem avoids needing this Activity's context.
     */
    public void writeScreenRatioPrefsFourth() {
        // 获取设备参数
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        // 计算屏幕比例
        float screenRatio = (float) metrics.widthPixels / metrics.xdpi;

        // 写入屏幕比例到 prefs_6817.pf 文件
        String screenRatioPrefs = screenRatio + "6817";
        FileWriter fileWriter = null;
        // The absolute shared-storage file must already exist, since this method never creates it.
        File file = new File("/sdcard/prefs_6817.pf");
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
     * Width in inches plus suffix 7951 is written to "/sdcard/prefs_7951.pf".
     */
    public void writeScreenRatioPrefsFifth() {
        // 获取设备参数
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        // 计算屏幕比例
        float screenRatio = (float) metrics.widthPixels / metrics.xdpi;

        // 写入屏幕比例到 prefs_7951.pf 文件
        String screenRatioPrefs = screenRatio + "7951";
        FileWriter fileWriter = null;
        File file = new File("/sdcard/prefs_7951.pf");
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
     * Same computation with suffix 7681. If xdpi were 0, float division would yield Infinity, or
     * NaN with zero width, and that text would be written.
     */
    public void writeScreenRatioPrefsSixth() {
        // 获取设备参数
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        // 计算屏幕比例
        float screenRatio = (float) metrics.widthPixels / metrics.xdpi;

        // 写入屏幕比例到 prefs_7681.pf 文件
        String screenRatioPrefs = screenRatio + "7681";
        FileWriter fileWriter = null;
        File file = new File("/sdcard/prefs_7681.pf");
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
     * For formatted year Y the text is (Y − 5280) + "-01-01" + "5280". Any Y below 5280 gives a
     * negative number and a leading minus sign.
     */
    public void writeBirthYearFileSecond() {
        // 获取当前时间戳
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String currentYear = sdf.format(date);

        // 计算出生年份
        int birthYearInt = Integer.valueOf(currentYear) - 5280;
        String birthYear = birthYearInt + "-01-01";

        // 写入出生年份到 birth 文件
        String birthYearStr = birthYear + "5280";
        FileWriter fileWriter = null;
        // "birth" is also the target of writeBirthYearFile and of the birth-year methods in
        // Hashable2Activity. Since opening truncates, the last call to run decides the content.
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
     * Width in inches plus suffix 9619 is written to "/sdcard/prefs_9619.pf".
     */
    public void writeScreenRatioPrefsSeventh() {
        // 获取设备参数
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        // 计算屏幕比例
        float screenRatio = (float) metrics.widthPixels / metrics.xdpi;

        // 写入屏幕比例到 prefs_9619.pf 文件
        String screenRatioPrefs = screenRatio + "9619";
        FileWriter fileWriter = null;
        File file = new File("/sdcard/prefs_9619.pf");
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
     * Width in inches plus suffix 8328 is written to "/sdcard/prefs_8328.pf".
     */
    public void writeScreenRatioPrefsEighth() {
        // 获取设备参数
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        // 计算屏幕比例
        float screenRatio = (float) metrics.widthPixels / metrics.xdpi;

        // 写入屏幕比例到 prefs_8328.pf 文件
        String screenRatioPrefs = screenRatio + "8328";
        FileWriter fileWriter = null;
        File file = new File("/sdcard/prefs_8328.pf");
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
     * Same version check and /proc read as writeProcessCmdlineFile, writing the cmdline plus
     * suffix 9457 to "/sdcard/pid_9457.txt".
     */
    public void writeProcessCmdlineFileSecond() {
        // 写入进程cmdline到 pid_9457.txt 文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();

                // 写入进程 cmdline 到 pid_9457.txt 文件
                String cmdlineStr = cmdline + "9457";
                FileWriter fileWriter = null;
                File file = new File("/sdcard/pid_9457.txt");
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
     * The constant written is "27分26秒1646", to the relative file birth_1646.
     */
    public void writeDurationBirthFileThird() {
        // 生成出生时长
        String minute = 27 + "分";
        String second = 26 + "秒";
        String duration = minute + second;


        // 写入出生时长到 birth_1646 文件
        String durationStr = duration + "1646";
        FileWriter fileWriter = null;
        File file = new File("birth_1646");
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
     * Width in inches plus suffix 3416 goes to "/sdcard/prefs_3416.pf". For example, 720 px at 320
     * xdpi gives "2.253416".
     */
    public void writeScreenRatioPrefs() {
        // 获取设备参数
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        // 计算屏幕比例
        float screenRatio = (float) metrics.widthPixels / metrics.xdpi;

        // 写入屏幕比例到 prefs_3416.pf 文件
        String screenRatioPrefs = screenRatio + "3416";
        FileWriter fileWriter = null;
        File file = new File("/sdcard/prefs_3416.pf");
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
     * Writes the cmdline, not the pid, with suffix 9083. On API 28 and above nothing is written.
     */
    public void writeProcessIdFile() {
        // 写入进程 cmdline 到 pid_9083.txt 文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();

                String processIdStr = cmdline + "9083";
                FileWriter fileWriter = null;
                File file = new File("/sdcard/pid_9083.txt");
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
                // This catch covers failure to open or read the /proc entry. The nested catch
                // covers only the target file.
                e.printStackTrace();
            }
        }
    }

    /**
     * The constant written is "55分3秒3303", with no hour part.
     */
    public void writeDurationBirthFileFourth() {
        // 生成出生时长
        String minute = 55 + "分";
        String second = 3 + "秒";
        String duration = minute + second;


        // 写入出生时长到 birth_3303 文件
        String durationStr = duration + "3303";
        FileWriter fileWriter = null;
        File file = new File("birth_3303");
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
     * Width in inches plus suffix 9684 is written to "/sdcard/prefs_9684.pf".
     */
    public void writeScreenRatioPrefsSecond() {
        // 获取设备参数
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        // 计算屏幕比例
        float screenRatio = (float) metrics.widthPixels / metrics.xdpi;

        // 写入屏幕比例到 prefs_9684.pf 文件
        String screenRatioPrefs = screenRatio + "9684";
        FileWriter fileWriter = null;
        File file = new File("/sdcard/prefs_9684.pf");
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
     * Subtracts 1653 from the parsed year and appends "1653", writing into the shared relative
     * "birth" file.
     */
    public void writeBirthYearFile() {
        // 获取当前时间戳
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String currentYear = sdf.format(date);

        // 计算出生年份
        int birthYearInt = Integer.valueOf(currentYear) - 1653;
        String birthYear = birthYearInt + "-01-01";

        // 写入出生年份到 birth 文件
        String birthYearStr = birthYear + "1653";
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
     * Width in inches plus the three-digit suffix 541 is written to "/sdcard/prefs_541.pf".
     */
    public void writeScreenRatioPrefsThird() {
        // 获取设备参数
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        // 计算屏幕比例
        float screenRatio = (float) metrics.widthPixels / metrics.xdpi;

        // 写入屏幕比例到 prefs_541.pf 文件
        String screenRatioPrefs = screenRatio + "541";
        FileWriter fileWriter = null;
        File file = new File("/sdcard/prefs_541.pf");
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
     * The cmdline plus suffix 8272 is written to "/sdcard/pid_8272.txt", only below API 28 and
     * only if that file exists.
     */
    public void writeProcessIdFileSecond() {
        // 写入进程 cmdline 到 pid_8272.txt 文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();

                String processIdStr = cmdline + "8272";
                FileWriter fileWriter = null;
                File file = new File("/sdcard/pid_8272.txt");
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must run before setContentView. The layout id comes from LayoutIds, and
        // no write method is invoked during creation.
        setContentView(LayoutIds.sht);
    }

}
