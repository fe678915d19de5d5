/*
 * Shows the framework4Activity layout and offers a set of independent public writer methods, none
 * of which the class calls itself. Each method builds one text value and adds its own numeric tag
 * to the end. The value is a year-offset date, a fixed minutes/seconds duration, this process's
 * command line, or a width-over-xdpi ratio. The text is written to a file only if that file
 * already exists. The methods share no fields and need no call order. Several of them target the
 * same relative file birth, so the last one called decides what it holds. Every I/O failure is
 * printed and swallowed, so callers never see an exception.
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

public class Framework4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is inflated; no view is looked up afterwards, so none of the writer
        // methods depend on the view tree.
        setContentView(LayoutIds.framework4Activity);
    }

    /**
     * Writes the current year minus 8296, as a year-01-01 string followed by the tag 8296, into
     * birth.
     */
    public void writeBirthDateOffset8296() {
        // The year is obtained by formatting the current time with pattern yyyy and parsing the
        // digits back to int. When the result is below the offset it is negative: a difference of
        // -6 gives date -6-01-01 and written text -6-01-018296.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 8296;
        String date = year + "-" + "01-01";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth");
        // A missing file makes the method a no-op, because nothing is ever created here.
        if (file.exists()) {
            try {
                // Opening without the append flag truncates the file, so append() replaces the
                // earlier content rather than adding to it.
                FileWriter fw = new FileWriter(file);
                fw.append(date + "8296");
                fw.close();
            } catch (IOException e) {
                // The error is only printed; the caller gets no signal that nothing was written.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as the 8296 variant with offset 5183. Both target birth, so whichever runs last
     * leaves its text there.
     */
    public void writeBirthDateOffset5183() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 5183;
        String date = year + "-" + "01-01";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "5183");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Concatenation runs left to right, so the text is 13分16秒, and 13分16秒796 once the tag is
     * added. It goes to birth_796.
     */
    public void writeBirthDuration796() {
        String duration = "" + 13 + "分" + 16 + "秒";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth_796");
        // As with birth, this relative file must already exist, and its old content is replaced.
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(duration + "796");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds an hours part, giving 2小时30分50秒9050; the tag digits follow 秒 with no separator.
     */
    public void writeBirthDuration9050() {
        String duration = "" + 2 + "小时" + 30 + "分" + 50 + "秒";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth_9050");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(duration + "9050");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On Android P (API 28) and later, this only calls Application.getProcessName() and drops the
     * result, so nothing is written. On older releases it reads this process's cmdline and writes
     * it with tag 3306 to /sdcard/pid_3306.txt.
     */
    public void writeProcessCmdline3306() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                // This process's own pid selects which /proc entry is read.
                int srcPid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + srcPid + "/cmdline"));
                // cmdline separates arguments with NUL bytes and has no line break, so readLine
                // returns the whole content with the NULs kept. An empty file yields null, which
                // concatenates to null3306.
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                // An absolute external-storage path; a write happens only if the file exists and
                // can be opened.
                File file = new File("/sdcard/pid_3306.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline + "3306");
                        fw.close();
                    } catch (IOException e) {
                        // Covers opening or writing the output file; the read has already
                        // succeeded by this point.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Reached when /proc cannot be opened or read; the output file is then never
                // touched.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same branch on API level as the 3306 variant, writing to /sdcard/pid_3104.txt with tag 3104.
     */
    public void writeProcessCmdline3104() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int srcPid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + srcPid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_3104.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline + "3104");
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
     * Same flow, with output /sdcard/pid_2490.txt and the text ending in 2490.
     */
    public void writeProcessCmdline2490() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int srcPid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + srcPid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2490.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline + "2490");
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
     * The value is widthPixels divided by xdpi, which is the display width in inches, read from
     * the system-wide Resources. For example, 1080 px at 400 dpi gives 2.7, written as 2.73601.
     */
    public void writeScreenDensity3601() {
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        // An int divided by a float gives a float. An xdpi of 0 would give Infinity, or NaN when
        // the width is also 0, and that word is then written before the tag.
        float density = (metric.widthPixels / metric.xdpi);
        // The file must already exist on external storage, and its earlier content is replaced.
        File file = new File("/sdcard/prefs_3601.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(density + "3601");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same cmdline flow, with tag 1532 and file /sdcard/pid_1532.txt.
     */
    public void writeProcessCmdline1532() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int srcPid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + srcPid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_1532.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline + "1532");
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
     * Same cmdline flow, with tag 8985 and file /sdcard/pid_8985.txt; on API 28+ it writes
     * nothing.
     */
    public void writeProcessCmdline8985() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int srcPid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + srcPid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_8985.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline + "8985");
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
     * Writes 19分6秒1146 to birth_1146. The seconds are not zero-padded, so 6 stays one digit.
     */
    public void writeBirthDuration1146() {
        String duration = "" + 19 + "分" + 6 + "秒";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth_1146");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(duration + "1146");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 7833 into the shared birth file; a year of exactly 7833 would give 0-01-017833.
     */
    public void writeBirthDateOffset7833() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 7833;
        String date = year + "-" + "01-01";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "7833");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same cmdline flow, with tag 2049 and file /sdcard/pid_2049.txt.
     */
    public void writeProcessCmdline2049() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int srcPid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + srcPid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2049.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline + "2049");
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
     * Produces 16分12秒972 in birth_972.
     */
    public void writeBirthDuration972() {
        String duration = "" + 16 + "分" + 12 + "秒";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth_972");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(duration + "972");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 8800, the largest in this class, so its year is the lowest that any method here
     * writes to birth.
     */
    public void writeBirthDateOffset8800() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 8800;
        String date = year + "-" + "01-01";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "8800");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same cmdline flow, with tag 4933 and file /sdcard/pid_4933.txt.
     */
    public void writeProcessCmdline4933() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int srcPid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + srcPid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_4933.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline + "4933");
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
     * Same width-in-inches value as the 3601 variant, written with tag 1758 to
     * /sdcard/prefs_1758.pf.
     */
    public void writeScreenDensity1758() {
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        float density = (metric.widthPixels / metric.xdpi);
        File file = new File("/sdcard/prefs_1758.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(density + "1758");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same cmdline flow, with tag 3550 and file /sdcard/pid_3550.txt.
     */
    public void writeProcessCmdline3550() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int srcPid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + srcPid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_3550.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline + "3550");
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
     * Produces 39分53秒2393 in birth_2393.
     */
    public void writeBirthDuration2393() {
        String duration = "" + 39 + "分" + 53 + "秒";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth_2393");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(duration + "2393");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces 1小时38分2秒5882 in birth_5882. The seconds digit 2 is followed directly by 秒 and then
     * by the tag.
     */
    public void writeBirthDuration5882() {
        String duration = "" + 1 + "小时" + 38 + "分" + 2 + "秒";
        //打开文件,使用FileWriter类对文件进行写操作
        File file = new File("birth_5882");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(duration + "5882");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
