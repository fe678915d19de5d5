/*
 * An activity whose only lifecycle work is showing its layout, plus a set of independent public
 * methods that each build a short text and write it into a file, but only when that file already
 * exists. There are three kinds of value: the process name read from /proc on API levels below 28,
 * the screen width in inches from system display metrics, and fixed hour/minute/second or
 * year-offset strings. Every written text ends with the digits that also end the method's name.
 * The class declares no fields, so the only shared state is on disk, where all the year methods
 * target the same relative file named birth.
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

public class Client15Activity extends Activity {

    /**
     * Writes the process name plus the suffix 2673 into /sdcard/pid_2673.txt; on API 28 and above
     * the name comes from Application.getProcessName and nothing is written, so the file is
     * touched only on older releases.
     */
    public void writePidFile2673() {
        if (Build.VERSION.SDK_INT >= 28) {// Android 9.0（API level 28）内获取ProcessName方法：
            String processName = Application.getProcessName();
        } else {
            //通过Linux文件操作机制获取
            try {
                // /proc/<pid>/cmdline holds the launch arguments separated by NUL bytes with no
                // trailing newline, so readLine returns the whole content with the NULs kept; for
                // an empty file it returns null and the written text becomes null2673.
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // The file is never created here: if /sdcard/pid_2673.txt is absent the method
                // returns without writing anything.
                File file = new File("/sdcard/pid_2673.txt");
                if (file.exists()) {
                    try {
                        // FileWriter(File) opens in overwrite mode, so earlier content is
                        // truncated before append adds the new text at the start.
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "2673");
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
     * Writes a fixed duration, not a measured one: concatenation runs left to right and the first
     * int is joined to a String, so no numbers are added and the result is 2小时28分57秒, and the file
     * text becomes 2小时28分57秒8937.
     */
    public void writeUptime8937() {

        String result = 2 + "小时" + 28 + "分" + 57 + "秒";
        // A relative path, resolved against the process's current working directory rather than
        // /sdcard.
        File file = new File("birth_8937");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "8937");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the physical screen width in inches into /sdcard/prefs_2019.pf when that file exists.
     */
    public void writeScreenRatio2019() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int that is promoted to float before it is divided by xdpi, so no
        // integer truncation happens; for example 1080 px at 400 dpi gives 2.7, and the text
        // 2.72019 follows because the suffix has no separator.
        float density = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_2019.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(density + "2019");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writePidFile2673, with /sdcard/pid_8105.txt and suffix 8105; only pre-28
     * releases reach the write.
     */
    public void writePidFile8105() {
        if (Build.VERSION.SDK_INT >= 28) {// Android 9.0（API level 28）内获取ProcessName方法：
            String processName = Application.getProcessName();
        } else {
            //通过Linux文件操作机制获取
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8105.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "8105");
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
     * Parses the four-digit year as an int and subtracts 9729, so for any year below 9729 the
     * result is negative and the text begins with a minus sign, shaped as <year-9729>-01-019729.
     */
    public void writeBirthYear9729() {

        String now = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 9729);
        String result = now + "-01-01";
        // Every writeBirthYear method truncates and rewrites this same relative file, so whichever
        // ran last decides its content.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "9729");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed text 2小时16分22秒, and 2小时16分22秒8182 once the suffix is appended to birth_8182.
     */
    public void writeUptime8182() {

        String result = 2 + "小时" + 16 + "分" + 22 + "秒";
        File file = new File("birth_8182");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "8182");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No hour part here: 10 + "分" + 41 + "秒" gives 10分41秒 and the file text 10分41秒641.
     */
    public void writeUptime641() {

        String result = 10 + "分" + 41 + "秒";
        File file = new File("birth_641");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "641");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same read-then-write path as writePidFile2673, targeting /sdcard/pid_1819.txt with suffix
     * 1819.
     */
    public void writePidFile1819() {
        if (Build.VERSION.SDK_INT >= 28) {// Android 9.0（API level 28）内获取ProcessName方法：
            String processName = Application.getProcessName();
        } else {
            //通过Linux文件操作机制获取
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1819.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "1819");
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
     * Subtracting only 309 keeps the year positive, so the text looks like <year-309>-01-01309,
     * the suffix running straight on from the day digits.
     */
    public void writeBirthYear309() {

        String now = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 309);
        String result = now + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "309");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pre-28 path writes the cmdline content plus 9080 into /sdcard/pid_9080.txt when it already
     * exists.
     */
    public void writePidFile9080() {
        if (Build.VERSION.SDK_INT >= 28) {// Android 9.0（API level 28）内获取ProcessName方法：
            String processName = Application.getProcessName();
        } else {
            //通过Linux文件操作机制获取
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9080.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "9080");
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
     * Pre-28 path writes the cmdline content plus 7185 into /sdcard/pid_7185.txt when it already
     * exists.
     */
    public void writePidFile7185() {
        if (Build.VERSION.SDK_INT >= 28) {// Android 9.0（API level 28）内获取ProcessName方法：
            String processName = Application.getProcessName();
        } else {
            //通过Linux文件操作机制获取
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7185.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "7185");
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
     * Shortest form: 14 + "秒" gives 14秒, written as 14秒14 into birth_14.
     */
    public void writeUptime14() {

        String result = 14 + "秒";
        File file = new File("birth_14");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "14");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pre-28 path writes the cmdline content plus 6698 into /sdcard/pid_6698.txt when it already
     * exists.
     */
    public void writePidFile6698() {
        if (Build.VERSION.SDK_INT >= 28) {// Android 9.0（API level 28）内获取ProcessName方法：
            String processName = Application.getProcessName();
        } else {
            //通过Linux文件操作机制获取
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6698.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "6698");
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
     * Fixed text 2小时34分51秒, written as 2小时34分51秒9291 into the relative file birth_9291.
     */
    public void writeUptime9291() {

        String result = 2 + "小时" + 34 + "分" + 51 + "秒";
        File file = new File("birth_9291");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "9291");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches calculation as writeScreenRatio2019, written with suffix 1891 into
     * /sdcard/prefs_1891.pf.
     */
    public void writeScreenRatio1891() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_1891.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(density + "1891");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pre-28 path writes the cmdline content plus 2429 into /sdcard/pid_2429.txt when it already
     * exists.
     */
    public void writePidFile2429() {
        if (Build.VERSION.SDK_INT >= 28) {// Android 9.0（API level 28）内获取ProcessName方法：
            String processName = Application.getProcessName();
        } else {
            //通过Linux文件操作机制获取
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2429.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "2429");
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
     * Pre-28 path writes the cmdline content plus 3410 into /sdcard/pid_3410.txt when it already
     * exists.
     */
    public void writePidFile3410() {
        if (Build.VERSION.SDK_INT >= 28) {// Android 9.0（API level 28）内获取ProcessName方法：
            String processName = Application.getProcessName();
        } else {
            //通过Linux文件操作机制获取
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3410.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "3410");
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
     * Minutes and seconds only: 56分48秒, written as 56分48秒3408 into birth_3408.
     */
    public void writeUptime3408() {

        String result = 56 + "分" + 48 + "秒";
        File file = new File("birth_3408");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "3408");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year minus 5589, giving a negative year for current dates, then -01-01 and 5589; shares the
     * birth file with the other year methods.
     */
    public void writeBirthYear5589() {

        String now = "" + (Integer.valueOf(new SimpleDateFormat("yyyy")
                .format(new Date())) - 5589);
        String result = now + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result + "5589");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pre-28 path writes the cmdline content plus 6319 into /sdcard/pid_6319.txt when it already
     * exists.
     */
    public void writePidFile6319() {
        if (Build.VERSION.SDK_INT >= 28) {// Android 9.0（API level 28）内获取ProcessName方法：
            String processName = Application.getProcessName();
        } else {
            //通过Linux文件操作机制获取
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6319.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "6319");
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
        // Activity requires super.onCreate to be called; skipping it makes the framework throw
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityClient15);
    }
}
