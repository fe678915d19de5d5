/*
 * Hosts an activity whose only start-up work is inflating the LayoutIds.sim layout, plus a set of
 * independent public methods that onCreate never calls and that never call each other. Each method
 * computes one text value and writes it, followed by a constant, into a fixed file, but only when
 * that file already exists. There are four families: the year formatted with yyyy minus a
 * constant, the process command line read from /proc on releases before P, a fixed count of
 * seconds split into hours, minutes and seconds, and the screen's physical width in inches. No
 * fields exist. The only shared state is on disk: every year method targets the same relative file
 * birth. Every IOException is printed and swallowed.
 */
package com.renvitor.shujian.feature.Interpreter12;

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

public class Polymorphism9Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first; Activity throws if a subclass's onCreate does not
        // call it.
        super.onCreate(savedInstanceState);
        // Inflates the layout referenced by LayoutIds.sim as the whole screen content; nothing
        // else happens at creation.
        setContentView(LayoutIds.sim);
    }

    /**
     * Subtracts 7789 from the year string produced by pattern yyyy, adds -01-01, and then appends
     * the constant itself. With formatted year Y the written text is (Y - 7789) + "-01-01" +
     * "7789". Any year below 7789 gives a negative difference, so the text starts with a minus
     * sign.
     */
    public void writeBirthYearToFile() {
        //获取系统日期
        long sysTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        //格式化日期
        String today = sdf.format(new Date(sysTime));

        // Used twice: it is subtracted from the year and then appended verbatim after the date
        // suffix.
        int birth= 7789;

        // Integer.valueOf parses the formatted year. A non-numeric string would throw
        // NumberFormatException, which the IOException handler below does not catch.
        String birthYear = "" + (Integer.valueOf(today) - birth);
        birthYear += "-01-01";

        //存储文件位置
        File dataFile = new File("birth");

        //发现存在档案进行输出
        if (dataFile.exists()) {
            // Writing happens only when the relative path birth already exists in the process
            // working directory. A missing file makes the method do nothing, without an error.
            try {
                // A FileWriter built without an append flag truncates the existing file, so
                // earlier content is discarded before the new text is added.
                FileWriter output = new FileWriter(dataFile);
                // Concatenation turns the int into its decimal digits with no separator, so the
                // text ends in -01-017789.
                output.append(birthYear + birth);
                output.close();

            } catch (IOException e) {
                // Failures to open or write the file are printed to standard error and swallowed,
                // and the method still returns normally.
                e.printStackTrace();
            }
        }
    }
    /**
     * Same steps as writeBirthYearToFile, with 4551 as the constant and the same file birth.
     * Running both leaves only the later text, because each writer truncates the file.
     */
    public void writeBirthYearOffset() {
        long sysTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String today = sdf.format(new Date(sysTime));
        int offset = 4551;
        String year = "" + (Integer.valueOf(today) - offset);
        year += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter output = new FileWriter(file);
                output.append(year + offset);
                output.close();
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * Same pattern with 8335. Whichever of these year methods runs last decides what the shared
     * birth file holds.
     */
    public void writeBirthYearLegacy() {
        long sysTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String today = sdf.format(new Date(sysTime));
        int legacyYear = 8335;
        String y = "" + (Integer.valueOf(today) - legacyYear);
        y += "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter output = new FileWriter(f);
                output.append(y + legacyYear);
                output.close();
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * Same pattern with 676: for formatted year Y the text is (Y - 676) + "-01-01676". Unlike the
     * other constants, 676 gives a positive difference for any four-digit year above 676.
     */
    public void writeBirthYearCountdown() {
        long curr = System.currentTimeMillis();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy");
        String sysY = fmt.format(new Date(curr));
        int cBirth = 676;
        String cYear = "" + (Integer.valueOf(sysY) - cBirth);
        cYear += "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(cYear + cBirth);
                fw.close();
            } catch (IOException e) { e.printStackTrace(); }
        }
    }

    /**
     * Application.getProcessName exists only from API 28 (P), so this branches on SDK_INT. On
     * older releases it reads /proc/<pid>/cmdline and writes the first line, followed by 4257,
     * into /sdcard/pid_4257.txt if that file already exists.
     */
    public void writeProcessCmdlineToFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                // myPid returns this process's own id, so the path names the kernel's record of
                // this process's arguments.
                int pid = android.os.Process.myPid();
                // cmdline separates arguments with NUL bytes and has no trailing newline, so
                // readLine returns the whole content, NULs included. On an empty file it returns
                // null, and the concatenation below then writes null4257.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                //存储的位置
                File dataFile = new File("/sdcard/pid_4257.txt");
                if (dataFile.exists()) {
                    try {
                        // This inner catch covers only the write. A failure to open or read /proc
                        // goes to the outer handler instead; both handlers just print the trace.
                        new FileWriter(dataFile).append(cmdline + 4257).close();
                    } catch (IOException e) { e.printStackTrace(); }
                }
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * Same as writeProcessCmdlineToFile, with 7754 as both the file-name part and the suffix.
     */
    public void writeProcessCmdlineSdk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File dataFile = new File("/sdcard/pid_7754.txt");
                if (dataFile.exists()) {
                    try {
                        new FileWriter(dataFile).append(cmdline + 7754).close();
                    } catch (IOException e) { e.printStackTrace(); }
                }
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * Same pre-P read of /proc/<pid>/cmdline, writing the line followed by 41 into
     * /sdcard/pid_41.txt.
     */
    public void writeProcessCmdlineAlt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File dataFile = new File("/sdcard/pid_41.txt");
                if (dataFile.exists()) {
                    try {
                        new FileWriter(dataFile).append(cmdline + 41).close();
                    } catch (IOException e) { e.printStackTrace(); }
                }
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * Same flow with 485 for the target file and the appended digits.
     */
    public void writeProcessCmdlineFallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File dataFile = new File("/sdcard/pid_485.txt");
                if (dataFile.exists()) {
                    try {
                        new FileWriter(dataFile).append(cmdline + 485).close();
                    } catch (IOException e) { e.printStackTrace(); }
                }
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * Same flow with 1729 for the target file and the appended digits.
     */
    public void writeProcessCmdlineLegacy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File dataFile = new File("/sdcard/pid_1729.txt");
                if (dataFile.exists()) {
                    try {
                        new FileWriter(dataFile).append(cmdline + 1729).close();
                    } catch (IOException e) { e.printStackTrace(); }
                }
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * Splits 6696 seconds into units and writes the text into birth_6696 if that file exists.
     * Trace: 6696 / 3600 = 1 hour; 6696 / 60 = 111 and 111 % 60 = 51 minutes; 6696 % 60 = 36
     * seconds. The result is 1小时51分36秒6696.
     */
    public void writeDurationMsTiming() {
        long duration = 6696; // s
        // The % 24 wraps hours within a day, so 86400 seconds or more would lose whole days. Every
        // constant here stays well below that.
        int hours = (int) ((duration / (60 * 60)) % 24);
        int minutes = (int) ((duration / 60) % 60);
        // The cast binds before %, so this is (int) duration % 60. For values inside int range
        // that equals duration % 60.
        int seconds = (int) duration % 60;
        String msg = hours + "小时" + minutes + "分" + seconds + "秒";
        File f = new File("birth_6696");
        if (f.exists()) {
            try {
                FileWriter w = new FileWriter(f);
                w.append(msg + 6696);
                w.close();
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * Same split for 8464: 2 hours, 8464 / 60 = 141 and 141 % 60 = 21 minutes, 8464 % 60 = 4
     * seconds. It writes 2小时21分4秒8464 into birth_8464.
     */
    public void writeDurationHmsAlt() {
        long duration = 8464; // s
        int hours = (int) ((duration / (60 * 60)) % 24);
        int minutes = (int) ((duration / 60) % 60);
        int seconds = (int) duration % 60;
        String msg = hours + "小时" + minutes + "分" + seconds + "秒";
        File f = new File("birth_8464");
        if (f.exists()) {
            try {
                FileWriter w = new FileWriter(f);
                w.append(msg + 8464);
                w.close();
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * For 3905: 1 hour, 65 % 60 = 5 minutes, 5 seconds. The text 1小时5分5秒3905 goes into birth_3905.
     */
    public void writeDurationHmsSecondary() {
        long duration = 3905; // s
        int hours = (int) ((duration / (60 * 60)) % 24);
        int minutes = (int) ((duration / 60) % 60);
        int seconds = (int) duration % 60;
        String msg = hours + "小时" + minutes + "分" + seconds + "秒";
        File f = new File("birth_3905");
        if (f.exists()) {
            try {
                FileWriter w = new FileWriter(f);
                w.append(msg + 3905);
                w.close();
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * For 5292: 1 hour, 88 % 60 = 28 minutes, 12 seconds. It writes 1小时28分12秒5292 into birth_5292.
     */
    public void writeDurationHmsExtra() {
        long duration = 5292; // s
        int hours = (int) ((duration / (60 * 60)) % 24);
        int minutes = (int) ((duration / 60) % 60);
        int seconds = (int) duration % 60;
        String msg = hours + "小时" + minutes + "分" + seconds + "秒";
        File f = new File("birth_5292");
        if (f.exists()) {
            try {
                FileWriter w = new FileWriter(f);
                w.append(msg + 5292);
                w.close();
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * For 9607: 2 hours, 160 % 60 = 40 minutes, 7 seconds. It writes 2小时40分7秒9607 into birth_9607.
     */
    public void writeDurationHmsT() {
        long duration = 9607; // s
        int hours = (int) ((duration / (60 * 60)) % 24);
        int minutes = (int) ((duration / 60) % 60);
        int seconds = (int) duration % 60;
        String msg = hours + "小时" + minutes + "分" + seconds + "秒";
        File f = new File("birth_9607");
        if (f.exists()) {
            try {
                FileWriter w = new FileWriter(f);
                w.append(msg + 9607);
                w.close();
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * For 4859: 1 hour, 80 % 60 = 20 minutes, 59 seconds. It writes 1小时20分59秒4859 into birth_4859.
     */
    public void writeDurationHmsTiming() {
        long duration = 4859; // s
        int hours = (int) ((duration / (60 * 60)) % 24);
        int minutes = (int) ((duration / 60) % 60);
        int seconds = (int) duration % 60;
        String msg = hours + "小时" + minutes + "分" + seconds + "秒";
        File f = new File("birth_4859");
        if (f.exists()) {
            try {
                FileWriter w = new FileWriter(f);
                w.append(msg + 4859);
                w.close();
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * This form has only minutes and seconds, and % 60 on minutes would drop any full hour; 408
     * never reaches one. Trace: 408 / 60 = 6 minutes, 408 % 60 = 48 seconds. It writes 6分48秒408
     * into birth_408.
     */
    public void writeDurationMsShort() {
        long duration = 408; // s
        int minutes = (int) ((duration / 60) % 60);
        int seconds = (int) duration % 60;
        String msg = minutes + "分" + seconds + "秒";
        File f = new File("birth_408");
        if (f.exists()) {
            try {
                FileWriter w = new FileWriter(f);
                w.append(msg + 408);
                w.close();
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * For 1186: 1186 / 60 = 19 minutes, 1186 % 60 = 46 seconds. It writes 19分46秒1186 into
     * birth_1186.
     */
    public void writeDurationMsLong() {
        long duration = 1186; // s
        int minutes = (int) ((duration / 60) % 60);
        int seconds = (int) duration % 60;
        String msg = minutes + "分" + seconds + "秒";
        File f = new File("birth_1186");
        if (f.exists()) {
            try {
                FileWriter w = new FileWriter(f);
                w.append(msg + 1186);
                w.close();
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * Divides the width in pixels by the horizontal dots per inch, which gives the physical screen
     * width in inches; for example 1080 / 400.0 = 2.7. It writes that value followed by 7028 into
     * /sdcard/prefs_7028.pf if the file exists.
     */
    public void writeScreenDensityToFile() {
        // Resources.getSystem supplies system-wide resources, so the metrics come from the default
        // display rather than from this activity's context.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so the division is done in floating point and
        // does not truncate.
        float density = dm.widthPixels / dm.xdpi;
        File dataFile = new File("/sdcard/prefs_7028.pf");
        if (dataFile.exists()) {
            try {
                // The float is turned into a string and the suffix is joined directly to it; a
                // width of 2.7 becomes 2.77028.
                new FileWriter(dataFile).append(density + "7028").close();
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * Same width-in-inches value, written with the suffix 430 into /sdcard/prefs_430.pf.
     */
    public void writeScreenDensityPrefs() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        File dataFile = new File("/sdcard/prefs_430.pf");
        if (dataFile.exists()) {
            try {
                new FileWriter(dataFile).append(density + "430").close();
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * Same computation, with 8034 as the suffix and as part of the file name.
     */
    public void writeScreenDensityAlt() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        File dataFile = new File("/sdcard/prefs_8034.pf");
        if (dataFile.exists()) {
            try {
                new FileWriter(dataFile).append(density + "8034").close();
            } catch (IOException e) { e.printStackTrace(); }
        }
    }

}
