/*
 * An activity that only shows its own layout at creation, carrying independent public methods that
 * each compose a short text and write it into a file only if that file already exists. The texts
 * come from the process command line on API levels below 28, the screen width in inches from
 * system display metrics, a year offset from the current year, or fixed duration strings, and each
 * ends with the digits that end its method's name. No fields exist, so calls can come in any
 * order; the shared state is on disk, where the year methods all write the relative file birth and
 * so overwrite one another.
 */
package com.renvitor.shujian.feature.Header5;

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

public class Closure10Activity extends Activity {

    /**
     * On API 28 and above only Application.getProcessName is called and nothing is written; older
     * releases read /proc and write into /sdcard/pid_15.txt.
     */
    public void writePidFile15() {
        if (Build.VERSION.SDK_INT >= 28) {// Android 9.0（API level 28）内获取ProcessName方法：
            String processName = Application.getProcessName();
        } else {
            //通过Linux文件操作机制获取
            try {
                // cmdline separates arguments with NUL bytes and has no newline, so readLine
                // returns everything in one string; an empty file yields null, written as null15.
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // The file is never created: when it is absent the method returns without writing.
                File file = new File("/sdcard/pid_15.txt");
                if (file.exists()) {
                    try {
                        // Opening without an append flag truncates the file, so each call replaces
                        // what an earlier call wrote.
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "15");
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
     * Same path as writePidFile15 with /sdcard/pid_8135.txt and suffix 8135.
     */
    public void writePidFile8135() {
        if (Build.VERSION.SDK_INT >= 28) {// Android 9.0（API level 28）内获取ProcessName方法：
            String processName = Application.getProcessName();
        } else {
            //通过Linux文件操作机制获取
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8135.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "8135");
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
     * The year is parsed to an int and 9433 subtracted, so for a four-digit year the result is
     * negative; the written text has the shape <year-9433>-01-019433.
     */
    public void writeBirthYear9433() {

        String now = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 9433);
        String result = now + "-01-01";
        // Relative path shared by every writeBirthYear method; since each truncates it, only the
        // last caller's text remains.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "9433");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * widthPixels is promoted to float before dividing by xdpi, giving width in inches; for
     * example 720 px at 320 dpi gives 2.25 and the text 2.257430, with no separator before the
     * suffix.
     */
    public void writeScreenRatio7430() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_7430.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(density + "7430");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Concatenation starts by joining the int 2 to a String, so the numbers are never summed and
     * the text is 2小时9分39秒7779.
     */
    public void writeUptime7779() {

        String result = 2 + "小时" + 9 + "分" + 39 + "秒";
        // Resolved against the process's current working directory, not /sdcard.
        File file = new File("birth_7779");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "7779");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pre-28 path writes the cmdline content plus 1049 into /sdcard/pid_1049.txt when that file
     * exists.
     */
    public void writePidFile1049() {
        if (Build.VERSION.SDK_INT >= 28) {// Android 9.0（API level 28）内获取ProcessName方法：
            String processName = Application.getProcessName();
        } else {
            //通过Linux文件操作机制获取
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1049.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "1049");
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
     * Minutes and seconds only: 6分42秒, written as 6分42秒402.
     */
    public void writeUptime402() {

        String result = 6 + "分" + 42 + "秒";
        File file = new File("birth_402");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "402");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same inches calculation as writeScreenRatio7430, written to /sdcard/prefs_8752.pf with
     * suffix 8752.
     */
    public void writeScreenRatio8752() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_8752.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(density + "8752");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pre-28 path writes the cmdline content plus 2499 into /sdcard/pid_2499.txt when that file
     * exists.
     */
    public void writePidFile2499() {
        if (Build.VERSION.SDK_INT >= 28) {// Android 9.0（API level 28）内获取ProcessName方法：
            String processName = Application.getProcessName();
        } else {
            //通过Linux文件操作机制获取
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2499.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "2499");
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
     * Year minus 7699, so negative for four-digit years, followed by -01-01 and 7699 in the shared
     * birth file.
     */
    public void writeBirthYear7699() {

        String now = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 7699);
        String result = now + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "7699");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 51 + "分" + 4 + "秒" gives 51分4秒 with no zero padding, written as 51分4秒3064.
     */
    public void writeUptime3064() {

        String result = 51 + "分" + 4 + "秒";
        File file = new File("birth_3064");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "3064");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year minus 1461 stays positive for current years, so the text is a four-digit year, then
     * -01-01, then 1461 with no separator.
     */
    public void writeBirthYear1461() {

        String now = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 1461);
        String result = now + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "1461");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed text 2小时41分41秒, written as 2小时41分41秒9701 into birth_9701.
     */
    public void writeUptime9701() {

        String result = 2 + "小时" + 41 + "分" + 41 + "秒";
        File file = new File("birth_9701");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "9701");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year minus 6097, negative for four-digit years; it overwrites whatever another year method
     * left in birth.
     */
    public void writeBirthYear6097() {

        String now = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 6097);
        String result = now + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "6097");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 44分50秒2690 into birth_2690 when that file exists.
     */
    public void writeUptime2690() {

        String result = 44 + "分" + 50 + "秒";
        File file = new File("birth_2690");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "2690");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pre-28 path writes the cmdline content plus 7386 into /sdcard/pid_7386.txt when that file
     * exists.
     */
    public void writePidFile7386() {
        if (Build.VERSION.SDK_INT >= 28) {// Android 9.0（API level 28）内获取ProcessName方法：
            String processName = Application.getProcessName();
        } else {
            //通过Linux文件操作机制获取
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7386.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "7386");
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
     * Fixed text 1小时52分42秒, written as 1小时52分42秒6762.
     */
    public void writeUptime6762() {

        String result = 1 + "小时" + 52 + "分" + 42 + "秒";
        File file = new File("birth_6762");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "6762");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed text 1小时17分26秒, written as 1小时17分26秒4646.
     */
    public void writeUptime4646() {

        String result = 1 + "小时" + 17 + "分" + 26 + "秒";
        File file = new File("birth_4646");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "4646");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * System display metrics are read, so no Context from this activity is needed; the result goes
     * to /sdcard/prefs_5769.pf with suffix 5769.
     */
    public void writeScreenRatio5769() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_5769.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(density + "5769");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pre-28 path writes the cmdline content plus 8024 into /sdcard/pid_8024.txt when that file
     * exists.
     */
    public void writePidFile8024() {
        if (Build.VERSION.SDK_INT >= 28) {// Android 9.0（API level 28）内获取ProcessName方法：
            String processName = Application.getProcessName();
        } else {
            //通过Linux文件操作机制获取
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8024.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "8024");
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
        // The framework requires super.onCreate; omitting it raises SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityClosure10);
    }
}
