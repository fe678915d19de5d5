/*
 * Activity that shows a single layout when created and carries independent public writer methods,
 * each producing one short text with its own numeric suffix. These texts come from a clock-derived
 * year, the screen width in inches, this process's /proc command line, or a fixed
 * hours/minutes/seconds string. Every writer checks that its target file exists and then
 * overwrites it in truncate mode; it never creates the file. The methods keep no shared state, but
 * all writeBirthYear methods write the same relative file birth, so the most recent call wins.
 * IOExceptions are printed and not propagated.
 */
package com.renvitor.shujian.feature.Alg15;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Backend16Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate must run first, or the platform rejects the activity at launch.
        super.onCreate(savedInstanceState);
        // The view hierarchy comes only from this layout resource. The writers below do not use
        // it.
        setContentView(LayoutIds.sam);
    }
    /* 记录固定的时长字符串 */
    public void writeElapsedTime3644() {
        // Hours, minutes and seconds are constants joined with their unit characters. The zero
        // minutes are kept as 0, not omitted.
        String s1 = 1 +"小时"+ 0 +"分"+ 44 +"秒";
        // This relative file is resolved against the process working directory. No file is created
        // if it is missing.
        File f1 = new File("birth_3644");
        if (f1.exists()) {
            FileWriter fwOpenTime;
            try {
                fwOpenTime = new FileWriter(f1);
                // The file holds the duration text followed directly by 3644.
                fwOpenTime.append(s1 + "" + "3644");
                fwOpenTime.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录固定的时长字符串 */
    public void writeElapsedTime9027() {
        // This is the constant text for 2 hours 30 minutes 27 seconds. Nothing is measured.
        String s1 = 2 +"小时"+ 30 +"分"+ 27 +"秒";
        File f1 = new File("birth_9027");
        if (f1.exists()) {
            FileWriter fwOpenTime;
            try {
                fwOpenTime = new FileWriter(f1);
                // The content is replaced, not extended, because the writer opens in truncate
                // mode.
                fwOpenTime.append(s1 + "" + "9027");
                fwOpenTime.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录应用的进程名（package_name） */
    public void writeProcessCmdline5794() {
        // Only below API 28 does this method read /proc and write a file.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            //如果设备系统版本号 >= Android 9.0
            Application.getProcessName();
        } else {
            //如果设备系统版本号 < Android 9.0
            try {
                BufferedReader localBufferedReader;
                // The current process ID picks the /proc directory, so the read covers this app's
                // own process.
                int myPid = android.os.Process.myPid();
                /* cmdline字段  cmdline文件包含了所有的命令行参数，以null作为行尾*/
                localBufferedReader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                // The arguments in cmdline are NUL-separated, and readLine does not split on NUL,
                // so they arrive as one string. An empty file gives null.
                String cmdline = localBufferedReader.readLine();
                localBufferedReader.close();
                // This per-method /sdcard file must already exist. Otherwise the command line is
                // read but not stored.
                File pidFile = new File("/sdcard/pid_5794.txt");
                if (pidFile.exists()) {
                    FileWriter pw;
                    try {
                        pw = new FileWriter(pidFile);
                        // The command line and 5794 are written with no separator.
                        pw.append(cmdline + "5794");
                        pw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // The outer catch handles failure to open or read /proc and only prints it.
                e.printStackTrace();
            }
        }
    }
    /* 记录出生日期 */
    public void writeBirthYear2431() {
        String birthStr = "";
        // The current year is formatted, parsed back to an int, and reduced by 2431.
        Integer birthSum = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2431;
        birthStr += birthSum;
        birthStr += "-01-01";
        // Every writeBirthYear method uses this same relative name, so each call replaces the
        // previous text.
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(birthFile);
                // The day text and 2431 are joined directly, for example a year, -01-01, then
                // 2431.
                fw.append(birthStr + "" + "2431");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录出生日期 */
    public void writeBirthYear8144() {
        String birthStr = "";
        // An offset of 8144 makes the year negative for any current year below it, so the text
        // starts with a minus sign.
        Integer birthSum = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8144;
        birthStr += birthSum;
        birthStr += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(birthFile);
                // This overwrites birth with text ending in 8144.
                fw.append(birthStr + "" + "8144");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录屏幕宽度和密度 */
    public void writeDisplayWidthDensity6553() {
        // System-wide display metrics are used, not the ones from this activity's window.
        DisplayMetrics metric = android.content.res.Resources.getSystem().getDisplayMetrics();
        // Width in pixels divided by xdpi gives width in inches; 720 pixels at 320 xdpi gives
        // 2.25. The float casts keep the fraction.
        float density = (float) metric.widthPixels / metric.xdpi;
        File floatFile = new File("/sdcard/prefs_6553.pf");
        if (floatFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(floatFile);
                // The written text would be 2.256553 in that case, value and suffix run together.
                fw.append(density + "" + "6553");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录屏幕宽度和密度 */
    public void writeDisplayWidthDensity6260() {
        DisplayMetrics metric = android.content.res.Resources.getSystem().getDisplayMetrics();
        // This is the same inches calculation. Because it is float division, an xdpi of zero gives
        // Infinity instead of throwing.
        float density = (float) metric.widthPixels / metric.xdpi;
        File floatFile = new File("/sdcard/prefs_6260.pf");
        if (floatFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(floatFile);
                // The content is the float text followed directly by 6260.
                fw.append(density + "" + "6260");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录出生日期 */
    public void writeBirthYear508() {
        String birthStr = "";
        // The offset is 508, so the stored year is 508 below the formatted current year.
        Integer birthSum = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 508;
        birthStr += birthSum;
        birthStr += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(birthFile);
                // Text ending in 508 replaces whatever another birth writer stored.
                fw.append(birthStr + "" + "508");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录出生日期 */
    public void writeBirthYear1068() {
        String birthStr = "";
        // The offset is 1068, using the same parse-and-subtract step.
        Integer birthSum = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1068;
        birthStr += birthSum;
        birthStr += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(birthFile);
                // birth ends up holding this text only if this was the last birth writer called.
                fw.append(birthStr + "" + "1068");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录出生日期 */
    public void writeBirthYear8519() {
        String birthStr = "";
        // The offset is 8519. The result is negative when the current year is smaller.
        Integer birthSum = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8519;
        birthStr += birthSum;
        birthStr += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(birthFile);
                // This truncates birth and writes text ending in 8519.
                fw.append(birthStr + "" + "8519");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录应用的进程名（package_name） */
    public void writeProcessCmdline3112() {
        // Only the target file and suffix differ from writeProcessCmdline5794.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            //如果设备系统版本号 >= Android 9.0
            Application.getProcessName();
        } else {
            //如果设备系统版本号 < Android 9.0
            try {
                BufferedReader localBufferedReader;
                int myPid = android.os.Process.myPid();
                /* cmdline字段  cmdline文件包含了所有的命令行参数，以null作为行尾*/
                localBufferedReader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                // If this read throws, the outer catch runs before any file is checked.
                String cmdline = localBufferedReader.readLine();
                localBufferedReader.close();
                File pidFile = new File("/sdcard/pid_3112.txt");
                if (pidFile.exists()) {
                    FileWriter pw;
                    try {
                        pw = new FileWriter(pidFile);
                        // The file receives the command line followed by 3112.
                        pw.append(cmdline + "3112");
                        pw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录屏幕宽度和密度 */
    public void writeDisplayWidthDensity2056() {
        // The metrics come from the system resources and are read fresh on each call.
        DisplayMetrics metric = android.content.res.Resources.getSystem().getDisplayMetrics();
        // Float division gives inches; with integer division the fractional part would be lost.
        float density = (float) metric.widthPixels / metric.xdpi;
        File floatFile = new File("/sdcard/prefs_2056.pf");
        if (floatFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(floatFile);
                // The width text and 2056 are written with no delimiter.
                fw.append(density + "" + "2056");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录出生日期 */
    public void writeBirthYear5429() {
        String birthStr = "";
        // The offset is 5429. The text gets a leading minus sign if the difference is negative.
        Integer birthSum = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5429;
        birthStr += birthSum;
        birthStr += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(birthFile);
                // This overwrites the shared birth file with text ending in 5429.
                fw.append(birthStr + "" + "5429");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录出生日期 */
    public void writeBirthYear4724() {
        String birthStr = "";
        // The offset is 4724, subtracted from the parsed current year.
        Integer birthSum = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4724;
        birthStr += birthSum;
        birthStr += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(birthFile);
                // The most recent birth writer called determines this file's content.
                fw.append(birthStr + "" + "4724");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录应用的进程名（package_name） */
    public void writeProcessCmdline1546() {
        // At API 28 and above this method writes nothing. Below that it copies this process's
        // command line.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            //如果设备系统版本号 >= Android 9.0
            Application.getProcessName();
        } else {
            //如果设备系统版本号 < Android 9.0
            try {
                BufferedReader localBufferedReader;
                int myPid = android.os.Process.myPid();
                /* cmdline字段  cmdline文件包含了所有的命令行参数，以null作为行尾*/
                localBufferedReader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                // A null from readLine would be stored as null1546, because string concatenation
                // accepts null.
                String cmdline = localBufferedReader.readLine();
                localBufferedReader.close();
                File pidFile = new File("/sdcard/pid_1546.txt");
                if (pidFile.exists()) {
                    FileWriter pw;
                    try {
                        pw = new FileWriter(pidFile);
                        // The file is opened in truncate mode, so only the command line and suffix
                        // remain.
                        pw.append(cmdline + "1546");
                        pw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录应用的进程名（package_name） */
    public void writeProcessCmdline2028() {
        // The SDK check works the same way as in the other cmdline writers.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            //如果设备系统版本号 >= Android 9.0
            Application.getProcessName();
        } else {
            //如果设备系统版本号 < Android 9.0
            try {
                BufferedReader localBufferedReader;
                int myPid = android.os.Process.myPid();
                /* cmdline字段  cmdline文件包含了所有的命令行参数，以null作为行尾*/
                localBufferedReader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String cmdline = localBufferedReader.readLine();
                localBufferedReader.close();
                // Each cmdline writer has its own /sdcard file, so these writers do not overwrite
                // one another.
                File pidFile = new File("/sdcard/pid_2028.txt");
                if (pidFile.exists()) {
                    FileWriter pw;
                    try {
                        pw = new FileWriter(pidFile);
                        // The command line and 2028 are joined directly.
                        pw.append(cmdline + "2028");
                        pw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录出生日期 */
    public void writeBirthYear326() {
        String birthStr = "";
        // The offset is 326, applied to the formatted year.
        Integer birthSum = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 326;
        birthStr += birthSum;
        birthStr += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(birthFile);
                // birth is replaced with text ending in 326.
                fw.append(birthStr + "" + "326");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录出生日期 */
    public void writeBirthYear1384() {
        String birthStr = "";
        // The offset is 1384, giving the year 1384 below the current one.
        Integer birthSum = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1384;
        birthStr += birthSum;
        birthStr += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(birthFile);
                // This replaces the text from any earlier birth writer.
                fw.append(birthStr + "" + "1384");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录应用的进程名（package_name） */
    public void writeProcessCmdline4763() {
        // The /proc read happens only below API 28.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            //如果设备系统版本号 >= Android 9.0
            Application.getProcessName();
        } else {
            //如果设备系统版本号 < Android 9.0
            try {
                BufferedReader localBufferedReader;
                int myPid = android.os.Process.myPid();
                /* cmdline字段  cmdline文件包含了所有的命令行参数，以null作为行尾*/
                localBufferedReader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                // This reads the whole file in one call unless the file contains a line break.
                String cmdline = localBufferedReader.readLine();
                localBufferedReader.close();
                File pidFile = new File("/sdcard/pid_4763.txt");
                if (pidFile.exists()) {
                    FileWriter pw;
                    try {
                        pw = new FileWriter(pidFile);
                        // The stored text is the command line plus 4763.
                        pw.append(cmdline + "4763");
                        pw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // A missing or unreadable /proc entry is only printed.
                e.printStackTrace();
            }
        }
    }
    /* 记录固定的时长字符串 */
    public void writeElapsedTime4024() {
        // This is the constant text for 1 hour 7 minutes 4 seconds. The numbers are not
        // zero-padded.
        String s1 = 1 +"小时"+ 7 +"分"+ 4 +"秒";
        File f1 = new File("birth_4024");
        if (f1.exists()) {
            FileWriter fwOpenTime;
            try {
                fwOpenTime = new FileWriter(f1);
                // The duration text followed by 4024 becomes the full file content.
                fwOpenTime.append(s1 + "" + "4024");
                fwOpenTime.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
