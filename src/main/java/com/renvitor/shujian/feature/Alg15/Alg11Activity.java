/*
 * Activity that only shows a layout when created, plus a set of independent public writer methods
 * that each build a short text and store it in a file. Each writer derives one value: a year
 * computed from the clock, the screen width in inches, this process's command line, or a fixed
 * hours/minutes/seconds string. It then appends its own numeric suffix and overwrites the target
 * file, but only when that file already exists. The methods share no fields and can be called in
 * any order. All writeBirthYear methods target the same relative file, so whichever runs last
 * decides its content. I/O failures are printed and swallowed, so callers never see an exception.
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

public class Alg11Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The platform requires the superclass onCreate to run before the activity does its own
        // setup. Leaving it out makes the activity fail at launch.
        super.onCreate(savedInstanceState);
        // The whole UI comes from this layout resource. None of the writer methods below touch a
        // view.
        setContentView(LayoutIds.sj);
    }
    /* 记录出生日期 */
    public void writeBirthYear92() {
        String birthStr = "";
        // The current year is formatted to text and then parsed back to an int so it can be
        // offset. For a formatted year Y, the stored year is Y minus 92.
        Integer birthSum = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 92;
        birthStr += birthSum;
        birthStr += "-01-01";
        // This relative path is resolved against the process working directory. Every
        // writeBirthYear method in this class uses the same name, so each call replaces what the
        // previous one wrote.
        File birthFile = new File("birth");
        // Nothing is created here: if the file is absent, the method performs no I/O and returns
        // silently.
        if (birthFile.exists()) {
            FileWriter fw;
            try {
                // The single-argument FileWriter constructor opens the file in truncate mode.
                // Despite the append call, the file ends up holding only this one string.
                fw = new FileWriter(birthFile);
                // The suffix follows the day with no separator, so the text reads as the year,
                // then -01-01, then 92.
                fw.append(birthStr + "" + "92");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录出生日期 */
    public void writeBirthYear4095() {
        String birthStr = "";
        // An offset larger than the current year makes the difference negative, so the year text
        // then starts with a minus sign.
        Integer birthSum = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4095;
        birthStr += birthSum;
        birthStr += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(birthFile);
                // This writes to the same birth file as writeBirthYear92 and replaces its content
                // with a string ending in 4095.
                fw.append(birthStr + "" + "4095");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录屏幕宽度和密度 */
    public void writeDisplayWidthDensity8138() {
        // Resources.getSystem() gives system-wide resources. These metrics therefore describe the
        // default display, not this activity's window.
        DisplayMetrics metric = android.content.res.Resources.getSystem().getDisplayMetrics();
        // Width in pixels divided by horizontal dots per inch gives the physical width in inches.
        // For example, 1080 pixels at 400 xdpi gives 2.7.
        float density = (float) metric.widthPixels / metric.xdpi;
        // This is an absolute external-storage path. As with every writer here, the file must
        // already exist for anything to be written.
        File floatFile = new File("/sdcard/prefs_8138.pf");
        if (floatFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(floatFile);
                // The float is turned into text by string concatenation, so 2.7 is written as
                // 2.78138 with no boundary between value and suffix.
                fw.append(density + "" + "8138");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录应用的进程名（package_name） */
    public void writeProcessCmdline4294() {
        // Only devices below API 28 reach the /proc read and the file write. On API 28 and above
        // this method writes nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            //如果设备系统版本号 >= Android 9.0
            Application.getProcessName();
        } else {
            //如果设备系统版本号 < Android 9.0
            try {
                BufferedReader localBufferedReader;
                // The current process ID selects the /proc entry, so the read always describes
                // this app's own process.
                int myPid = android.os.Process.myPid();
                /* cmdline字段  cmdline文件包含了所有的命令行参数，以null作为行尾*/
                localBufferedReader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                // readLine stops only at a line break or end of file, so the NUL-separated
                // arguments come back as one string. An empty file yields null, which the later
                // concatenation turns into the text null.
                String cmdline = localBufferedReader.readLine();
                localBufferedReader.close();
                // This point is reached only after the /proc read succeeded. If that read throws,
                // the outer catch runs and no file is touched.
                File pidFile = new File("/sdcard/pid_4294.txt");
                if (pidFile.exists()) {
                    FileWriter pw;
                    try {
                        pw = new FileWriter(pidFile);
                        // The writer is again in truncate mode, so the file holds the command line
                        // followed directly by 4294.
                        pw.append(cmdline + "4294");
                        pw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This catches failure to open or read /proc, including FileNotFoundException, and
                // only prints it.
                e.printStackTrace();
            }
        }
    }
    /* 记录出生日期 */
    public void writeBirthYear7539() {
        String birthStr = "";
        // The derivation is the same as in writeBirthYear92, with 7539 as the offset.
        Integer birthSum = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7539;
        birthStr += birthSum;
        birthStr += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(birthFile);
                // Calling this after any other writeBirthYear method replaces that method's text
                // in birth.
                fw.append(birthStr + "" + "7539");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录应用的进程名（package_name） */
    public void writeProcessCmdline5132() {
        // Only the target file and the suffix differ from writeProcessCmdline4294. The API 28 gate
        // again decides whether anything is written.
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
                // Each cmdline writer owns a distinct /sdcard file, so unlike the birth writers
                // they never overwrite each other.
                File pidFile = new File("/sdcard/pid_5132.txt");
                if (pidFile.exists()) {
                    FileWriter pw;
                    try {
                        pw = new FileWriter(pidFile);
                        pw.append(cmdline + "5132");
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
    public void writeDisplayWidthDensity463() {
        DisplayMetrics metric = android.content.res.Resources.getSystem().getDisplayMetrics();
        // Both integers are cast to float before dividing. Integer division would drop the
        // fraction, turning 1080/400 into 2 instead of 2.7.
        float density = (float) metric.widthPixels / metric.xdpi;
        File floatFile = new File("/sdcard/prefs_463.pf");
        // If the file is absent there is no write and no error.
        if (floatFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(floatFile);
                fw.append(density + "" + "463");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录屏幕宽度和密度 */
    public void writeDisplayWidthDensity990() {
        DisplayMetrics metric = android.content.res.Resources.getSystem().getDisplayMetrics();
        // This is float division, so an xdpi of zero gives Infinity, or NaN when the width is also
        // zero, rather than an exception.
        float density = (float) metric.widthPixels / metric.xdpi;
        File floatFile = new File("/sdcard/prefs_990.pf");
        if (floatFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(floatFile);
                // For the 2.7-inch case the written text is 2.7990. Splitting it back requires
                // knowing that the suffix is three digits.
                fw.append(density + "" + "990");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录固定的时长字符串 */
    public void writeElapsedTime69() {
        // The duration is a constant, not a measurement. The ints 1 and 9 are stringified between
        // the minute and second unit characters, giving one minute nine seconds.
        String s1 = 1 +"分"+ 9 +"秒";
        // This relative name carries the same suffix as the text and is resolved against the
        // working directory.
        File f1 = new File("birth_69");
        if (f1.exists()) {
            FileWriter fwOpenTime;
            try {
                fwOpenTime = new FileWriter(f1);
                // The final content is the duration text immediately followed by 69.
                fwOpenTime.append(s1 + "" + "69");
                fwOpenTime.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录应用的进程名（package_name） */
    public void writeProcessCmdline9814() {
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
                // A null result here would be written as null9814, because string concatenation
                // accepts null.
                String cmdline = localBufferedReader.readLine();
                localBufferedReader.close();
                File pidFile = new File("/sdcard/pid_9814.txt");
                if (pidFile.exists()) {
                    FileWriter pw;
                    try {
                        pw = new FileWriter(pidFile);
                        pw.append(cmdline + "9814");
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
    public void writeBirthYear8541() {
        String birthStr = "";
        // With offset 8541, any current year below 8541 gives a negative year, written as a minus
        // sign, digits, then -01-01.
        Integer birthSum = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8541;
        birthStr += birthSum;
        birthStr += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(birthFile);
                fw.append(birthStr + "" + "8541");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录出生日期 */
    public void writeBirthYear1802() {
        String birthStr = "";
        // The offset is 1802, subtracted from the formatted current year.
        Integer birthSum = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1802;
        birthStr += birthSum;
        birthStr += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(birthFile);
                // Again this replaces the whole content of birth, ending it in 1802.
                fw.append(birthStr + "" + "1802");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录固定的时长字符串 */
    public void writeElapsedTime9731() {
        // The three constants, 2 hours 42 minutes 11 seconds, are joined with the hour, minute and
        // second unit characters.
        String s1 = 2 +"小时"+ 42 +"分"+ 11 +"秒";
        File f1 = new File("birth_9731");
        if (f1.exists()) {
            FileWriter fwOpenTime;
            try {
                fwOpenTime = new FileWriter(f1);
                // Only the duration text and the suffix 9731 reach the file, in truncate mode.
                fwOpenTime.append(s1 + "" + "9731");
                fwOpenTime.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录屏幕宽度和密度 */
    public void writeDisplayWidthDensity9976() {
        DisplayMetrics metric = android.content.res.Resources.getSystem().getDisplayMetrics();
        // The result is width in inches, the same computation as the other display writers.
        float density = (float) metric.widthPixels / metric.xdpi;
        File floatFile = new File("/sdcard/prefs_9976.pf");
        if (floatFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(floatFile);
                // The float text is followed directly by 9976.
                fw.append(density + "" + "9976");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录屏幕宽度和密度 */
    public void writeDisplayWidthDensity8678() {
        DisplayMetrics metric = android.content.res.Resources.getSystem().getDisplayMetrics();
        // The system display metrics are read again on every call, so a change in display
        // configuration shows up in the next write.
        float density = (float) metric.widthPixels / metric.xdpi;
        File floatFile = new File("/sdcard/prefs_8678.pf");
        if (floatFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(floatFile);
                // The content is the width in inches followed directly by 8678.
                fw.append(density + "" + "8678");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录应用的进程名（package_name） */
    public void writeProcessCmdline743() {
        // Below API 28 this method reads /proc and writes the command line; otherwise it writes
        // nothing.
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
                // Only the first line of the cmdline file is read. That covers the whole file
                // unless it contains a line break.
                String cmdline = localBufferedReader.readLine();
                localBufferedReader.close();
                File pidFile = new File("/sdcard/pid_743.txt");
                if (pidFile.exists()) {
                    FileWriter pw;
                    try {
                        pw = new FileWriter(pidFile);
                        // The command line and 743 are written with no separator.
                        pw.append(cmdline + "743");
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
    public void writeBirthYear4699() {
        String birthStr = "";
        // The offset is 4699. The result is negative whenever the current year is smaller.
        Integer birthSum = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4699;
        birthStr += birthSum;
        birthStr += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(birthFile);
                // This overwrites birth, ending its text in 4699.
                fw.append(birthStr + "" + "4699");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录出生日期 */
    public void writeBirthYear1420() {
        String birthStr = "";
        // The offset is 1420, applied to the parsed current year.
        Integer birthSum = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1420;
        birthStr += birthSum;
        birthStr += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(birthFile);
                // The last birth writer called decides the file content.
                fw.append(birthStr + "" + "1420");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录出生日期 */
    public void writeBirthYear5918() {
        String birthStr = "";
        // The offset is 5918. The year text gains a leading minus sign when the difference is
        // negative.
        Integer birthSum = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5918;
        birthStr += birthSum;
        birthStr += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(birthFile);
                // The text is replaced with one ending in 5918.
                fw.append(birthStr + "" + "5918");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /* 记录固定的时长字符串 */
    public void writeElapsedTime9303() {
        // This is two hours 35 minutes 3 seconds as constant text. The 3 is not zero-padded.
        String s1 = 2 +"小时"+ 35 +"分"+ 3 +"秒";
        File f1 = new File("birth_9303");
        if (f1.exists()) {
            FileWriter fwOpenTime;
            try {
                fwOpenTime = new FileWriter(f1);
                // The duration text followed by 9303 becomes the whole file content.
                fwOpenTime.append(s1 + "" + "9303");
                fwOpenTime.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
