/*
 * Shows the hashing12Activity layout and holds independent public writer methods that nothing in
 * the class invokes. Each method formats one value: a year-offset date, a fixed duration, this
 * process's cmdline, or a width-over-xdpi ratio. It appends a numeric tag and writes the result
 * only into a file that already exists, replacing that file's content. Most methods here write to
 * the single relative file birth, so calling several of them leaves only the last result. There
 * are no fields and no ordering rules, and every IOException is printed and discarded.
 */
package com.renvitor.shujian.feature.Args11;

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

public class Hashing12Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; the writer methods below do not depend on any view.
        setContentView(LayoutIds.hashing12Activity);
    }

    /**
     * Writes the current year minus 9973 as year-01-01, followed by the tag 9973, into birth.
     */
    public void writeBirthDateOffset9973() {
        // The year comes from formatting the current time as yyyy and parsing it back to int. A
        // difference of -6 would produce -6-01-019973.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 9973;
        String date = year + "-" + "01-01";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth");
        // Without an existing file the method returns without writing anything.
        if (file.exists()) {
            try {
                // The FileWriter was opened without the append flag, so the earlier content of
                // birth is truncated before this text goes in.
                FileWriter fw = new FileWriter(file);
                fw.append(date + "9973");
                fw.close();
            } catch (IOException e) {
                // Errors are printed and swallowed; the method always returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 4719 into birth; it overwrites whatever another birth writer left.
     */
    public void writeBirthDateOffset4719() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 4719;
        String date = year + "-" + "01-01";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "4719");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 5336, also into birth.
     */
    public void writeBirthDateOffset5336() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 5336;
        String date = year + "-" + "01-01";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "5336");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes widthPixels divided by xdpi, which is the width in inches, plus tag 8599. For
     * example, 720 px at 320 dpi gives 2.25, so the text is 2.258599.
     */
    public void writeScreenDensity8599() {
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        // System Resources are used, so no Activity context is involved in the metrics.
        float density = (metric.widthPixels / metric.xdpi);
        // The file must already exist; its content is replaced.
        File file = new File("/sdcard/prefs_8599.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(density + "8599");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The smallest offsets such as 436 leave a positive year whenever the formatted year exceeds
     * them.
     */
    public void writeBirthDateOffset436() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 436;
        String date = year + "-" + "01-01";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "436");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * API 28 and later only call Application.getProcessName(), whose result is not kept. Earlier
     * releases copy this process's cmdline, tagged 3272, into /sdcard/pid_3272.txt.
     */
    public void writeProcessCmdline3272() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int srcPid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + srcPid + "/cmdline"));
                // The arguments stay joined by NUL bytes because cmdline has no line break. An
                // empty file gives null, written as null3272.
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_3272.txt");
                // Skips the write if the target file is missing; the inner catch handles failures
                // to open it.
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline + "3272");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // A /proc read failure lands here, and nothing is written.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as the 3272 variant, with file /sdcard/pid_8982.txt and tag 8982.
     */
    public void writeProcessCmdline8982() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int srcPid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + srcPid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_8982.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline + "8982");
                        fw.close();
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
     * Produces 50分51秒3051 in birth_3051.
     */
    public void writeBirthDuration3051() {
        String duration = "" + 50 + "分" + 51 + "秒";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth_3051");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(duration + "3051");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 331 into birth.
     */
    public void writeBirthDateOffset331() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 331;
        String date = year + "-" + "01-01";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "331");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 9356 into birth.
     */
    public void writeBirthDateOffset9356() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 9356;
        String date = year + "-" + "01-01";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "9356");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 6581 into birth.
     */
    public void writeBirthDateOffset6581() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 6581;
        String date = year + "-" + "01-01";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "6581");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 152 into birth, with the text ending 01-01152.
     */
    public void writeBirthDateOffset152() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 152;
        String date = year + "-" + "01-01";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "152");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces 1小时58分37秒7117 in birth_7117.
     */
    public void writeBirthDuration7117() {
        String duration = "" + 1 + "小时" + 58 + "分" + 37 + "秒";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth_7117");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(duration + "7117");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 7273 into birth.
     */
    public void writeBirthDateOffset7273() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 7273;
        String date = year + "-" + "01-01";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "7273");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 2589 into birth.
     */
    public void writeBirthDateOffset2589() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 2589;
        String date = year + "-" + "01-01";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "2589");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value, with tag 4448 and file /sdcard/prefs_4448.pf. A zero xdpi would
     * produce Infinity4448.
     */
    public void writeScreenDensity4448() {
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        float density = (metric.widthPixels / metric.xdpi);
        File file = new File("/sdcard/prefs_4448.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(density + "4448");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 6182 into birth.
     */
    public void writeBirthDateOffset6182() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 6182;
        String date = year + "-" + "01-01";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "6182");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 3267 into birth.
     */
    public void writeBirthDateOffset3267() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 3267;
        String date = year + "-" + "01-01";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "3267");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value, with tag 5076 and file /sdcard/prefs_5076.pf.
     */
    public void writeScreenDensity5076() {
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        float density = (metric.widthPixels / metric.xdpi);
        File file = new File("/sdcard/prefs_5076.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(density + "5076");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same cmdline flow, with tag 1383 and file /sdcard/pid_1383.txt; nothing is written on API
     * 28+.
     */
    public void writeProcessCmdline1383() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int srcPid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + srcPid + "/cmdline"));
                // Reads the whole NUL-separated cmdline as one string, or null if it is empty.
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_1383.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline + "1383");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
