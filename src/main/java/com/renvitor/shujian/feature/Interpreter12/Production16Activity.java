/*
 * Hosts an activity that only inflates LayoutIds.sis at creation, plus public methods that
 * onCreate never calls and that never call one another. Each method computes one text value and
 * writes it, followed by a constant, into a fixed file, but only when that file already exists.
 * The value is one of four things: a fixed count of seconds split into units, the yyyy-formatted
 * year minus a constant, the screen's width in inches, or the process command line on releases
 * before P. All three year methods write to the same relative file birth, so the last one run
 * decides its content. There are no fields, and every IOException is printed and swallowed.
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

public class Production16Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must run first; Activity throws if a subclass's onCreate omits it.
        super.onCreate(savedInstanceState);
        // Inflates the layout referenced by LayoutIds.sis; creation does nothing more.
        setContentView(LayoutIds.sis);
    }

    /**
     * Splits 7643 seconds into units and writes the text into birth_7643 if it exists. Trace: 7643
     * / 3600 = 2 hours; 7643 / 60 = 127 and 127 % 60 = 7 minutes; 7643 % 60 = 23 seconds. The text
     * is 2小时7分23秒7643.
     */
    public void writeDurationHmsA() {

        long duration = 7643; // s

        // The % 24 keeps hours inside one day, so whole days would be dropped for 86400 seconds or
        // more; these constants stay far below that.
        int hours = (int) ((duration / (60 * 60)) % 24);
        int minutes = (int) ((duration / 60) % 60);
        // The cast applies before %, and for values in int range the result equals duration % 60.
        int seconds = (int) duration % 60 ;
        String msg = hours + "小时" + minutes + "分" + seconds + "秒";

        //保存数据所在位置
        File dataFile = new File("birth_7643");
        // A missing file skips the write entirely; nothing is created.
        if (dataFile.exists()) {
            try {
                // Opening without the append flag truncates the file, so only the new text
                // remains.
                FileWriter output = new FileWriter(dataFile);
                // The int is concatenated as digits right after 秒, with no separator.
                output.append(msg + 7643);
                output.close();

            } catch (IOException e) {
                // Open and write failures are printed and swallowed, so the caller sees a normal
                // return.
                e.printStackTrace();
            }
        }
    }

    /**
     * For 7527: 2 hours, 125 % 60 = 5 minutes, 27 seconds. It writes 2小时5分27秒7527 into birth_7527.
     */
    public void writeDurationHmsB() {

        long duration = 7527; // s

        int hours = (int) ((duration / (60 * 60)) % 24);
        int minutes = (int) ((duration / 60) % 60);
        int seconds = (int) duration % 60 ;
        String msg = hours + "小时" + minutes + "分" + seconds + "秒";

        //保存数据所在位置
        File dataFile = new File("birth_7527");
        if (dataFile.exists()) {
            try {
                FileWriter output = new FileWriter(dataFile);
                output.append(msg + 7527);
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For 8286: 2 hours, 138 % 60 = 18 minutes, 6 seconds. It writes 2小时18分6秒8286 into birth_8286.
     */
    public void writeDurationHmsC() {

        long duration = 8286; // s

        int hours = (int) ((duration / (60 * 60)) % 24);
        int minutes = (int) ((duration / 60) % 60);
        int seconds = (int) duration % 60 ;
        String msg = hours + "小时" + minutes + "分" + seconds + "秒";

        //保存数据所在位置
        File dataFile = new File("birth_8286");
        if (dataFile.exists()) {
            try {
                FileWriter output = new FileWriter(dataFile);
                output.append(msg + 8286);
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For 4218: 1 hour, 70 % 60 = 10 minutes, 18 seconds. It writes 1小时10分18秒4218 into birth_4218.
     */
    public void writeDurationHmsD() {

        long duration = 4218; // s

        int hours = (int) ((duration / (60 * 60)) % 24);
        int minutes = (int) ((duration / 60) % 60);
        int seconds = (int) duration % 60 ;
        String msg = hours + "小时" + minutes + "分" + seconds + "秒";

        //保存数据所在位置
        File dataFile = new File("birth_4218");
        if (dataFile.exists()) {
            try {
                FileWriter output = new FileWriter(dataFile);
                output.append(msg + 4218);
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * This one also computes hours. For 6005: 1 hour, 100 % 60 = 40 minutes, 5 seconds. It writes
     * 1小时40分5秒6005 into birth_6005.
     */
    public void writeDurationMsA() {
        long duration = 6005; // s

        int hours = (int) ((duration / (60 * 60)) % 24);
        int minutes = (int) ((duration / 60) % 60);
        int seconds = (int) duration % 60 ;
        String msg = hours + "小时" + minutes + "分" + seconds + "秒";

        //保存数据所在位置
        File dataFile = new File("birth_6005");
        if (dataFile.exists()) {
            try {
                FileWriter output = new FileWriter(dataFile);
                output.append(msg + 6005);
                output.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes and seconds only. For 921: 15 minutes and 21 seconds, giving 15分21秒921 in birth_921.
     */
    public void writeDurationMsB() {
        long duration = 921; // s
        int minutes = (int) ((duration / 60) % 60);
        int seconds = (int) duration % 60 ;
        String msg = minutes + "分" + seconds + "秒";
        File f = new File("birth_921");
        if (f.exists()) {
            // The same exists-then-write step on a single line, with the writer created inline.
            try { new FileWriter(f).append(msg + 921).close(); } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * For 314: 314 / 60 = 5 minutes, 314 % 60 = 14 seconds. It writes 5分14秒314 into birth_314.
     */
    public void writeDurationMsC() {
        long duration = 314; // s
        int minutes = (int) ((duration / 60) % 60);
        int seconds = (int) duration % 60;
        String msg = minutes + "分" + seconds + "秒";
        File dataFile = new File("birth_314");
        if (dataFile.exists()) {
            try {
                FileWriter output = new FileWriter(dataFile);
                output.append(msg + 314);
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With formatted year Y it writes (Y - 1121) + "-01-01" + "1121" into the relative file birth,
     * replacing whatever any other year method wrote there.
     */
    public void writeBirthYearA() {
        long sysTime = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        //格式化日期
        String today = sdf.format(new Date(sysTime));
        int a = 1121;

        // A non-numeric year string would make Integer.valueOf throw NumberFormatException, which
        // the IOException handler does not catch.
        String birthYear = "" + (Integer.valueOf(today) - a);
        birthYear += "-01-01";

        //存储文件位置
        File dataFile = new File("birth");

        //发现档案进行输出
        if (dataFile.exists()) {
            // The write happens only when birth already exists in the working directory.
            try {
                FileWriter output = new FileWriter(dataFile);
                output.append(birthYear + a);
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYearA with 5147. For years below 5147 the difference is negative, so the
     * text begins with a minus sign.
     */
    public void writeBirthYearB() {
        long sysTime = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        //格式化日期
        String today = sdf.format(new Date(sysTime));
        int birth = 5147;

        String birthYear = "" + (Integer.valueOf(today) - birth);
        birthYear += "-01-01";

        //存储文件位置
        File dataFile = new File("birth");

        //发现档案进行输出
        if (dataFile.exists()) {
            try {
                FileWriter output = new FileWriter(dataFile);
                output.append(birthYear + birth);
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern with 610. The result is positive for any four-digit year, followed by
     * -01-01610.
     */
    public void writeBirthYearC() {
        long sysTime = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        //格式化日期
        String today = sdf.format(new Date(sysTime));
        int birth = 610;

        String birthYear = "" + (Integer.valueOf(today) - birth);
        birthYear += "-01-01";

        //存储文件位置
        File dataFile = new File("birth");

        //发现档案进行输出
        if (dataFile.exists()) {
            try {
                FileWriter output = new FileWriter(dataFile);
                output.append(birthYear + birth);
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Computes the physical width in inches as widthPixels / xdpi, which is floating-point
     * division because xdpi is a float. It writes that value and then 4401 into
     * /sdcard/prefs_4401.pf if the file exists.
     */
    public void writeScreenDensityA() {
        int birth = 4401;
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_4401.pf");
        if (file.exists()) {
            try {
                // The empty string between the operands makes this string concatenation rather
                // than numeric addition. A width of 2.7 gives 2.74401, not 4403.7.
                new FileWriter(file).append(density + "" + birth).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeScreenDensityA, with 4397 in both the file name and the suffix.
     */
    public void writeScreenDensityB() {
        int birth = 4397;
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_4397.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "" + birth).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches write, using 9815.
     */
    public void writeScreenDensityC() {
        int birth = 9815;
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_9815.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "" + birth).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches write, using 5335.
     */
    public void writeScreenDensityD() {
        int birth = 5335;
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_5335.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "" + birth).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches write, using 5267.
     */
    public void writeScreenDensityE() {
        int birth = 5267;
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_5267.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "" + birth).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches write, using 2085.
     */
    public void writeScreenDensityF() {
        int birth = 2085;
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_2085.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "" + birth).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches write, using 3574.
     */
    public void writeScreenDensityG() {
        int birth = 3574;
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_3574.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "" + birth).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches write, using 9329.
     */
    public void writeScreenDensityH() {
        int birth = 9329;
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_9329.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "" + birth).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Application.getProcessName exists only from API 28, so older releases read
     * /proc/<pid>/cmdline instead. This writes the first line followed by 9481 into
     * /sdcard/pid_9481.txt if that file exists.
     */
    public void writeProcessCmdlineA() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The pid comes from myPid, so this is the argument list of the running process
                // itself.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // The file holds NUL-separated arguments and no newline, so readLine returns
                // everything. An empty file yields null, which the concatenation writes as
                // null9481.
                String cmdline = reader.readLine();
                reader.close();
                File dataFile = new File("/sdcard/pid_9481.txt");
                if (dataFile.exists()) {
                    try {
                        // This handler covers only the write; read failures reach the outer catch.
                        // Both only print the trace.
                        new FileWriter(dataFile).append(cmdline + 9481).close();
                    } catch (IOException e) { e.printStackTrace(); }
                }
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
    /**
     * Same as writeProcessCmdlineA, with 6206 for the target file and the appended digits.
     */
    public void writeProcessCmdlineB() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File dataFile = new File("/sdcard/pid_6206.txt");
                if (dataFile.exists()) {
                    try {
                        new FileWriter(dataFile).append(cmdline + 6206).close();
                    } catch (IOException e) { e.printStackTrace(); }
                }
            } catch (IOException e) { e.printStackTrace(); }
        }
    }
}
