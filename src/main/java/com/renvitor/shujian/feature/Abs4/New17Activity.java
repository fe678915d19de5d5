/*
 * Each public method of this Activity builds one short text value, tags it with a numeric suffix
 * and writes it to a fixed file path, but only when that file already exists; otherwise it returns
 * with no effect. The values come from four sources: the physical screen width from system display
 * metrics, a fixed hours/minutes/seconds string, the formatted year minus a constant, or, on
 * releases below API 28, the process command line read from /proc. The methods share no fields and
 * do not call one another, and onCreate only sets the layout, so they may run in any order. I/O
 * failures are printed and dropped.
 */
package com.renvitor.shujian.feature.Abs4;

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

/**
 * Several methods target the same relative path "birth", so each of those calls reopens and
 * truncates that one file.
 */
public class New17Activity extends Activity {


    /**
     * super.onCreate runs first so the Activity is initialised before the layout from LayoutIds is
     * attached; no write method is triggered from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_new17);
    }








    /**
     * Divides the width in pixels by the horizontal dots per inch, giving the screen width in
     * inches: 1080 px at 400 dpi yields 2.7. Resources.getSystem() supplies system-wide metrics,
     * not ones scaled for this Activity's configuration.
     */
    public void writeScreenDensity() {

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float result = (((float) metrics.widthPixels) / metrics.xdpi);

        // Absolute path under /sdcard; exists() gates the write, so a missing file is never
        // created here.
        File file = new File("/sdcard/prefs_4126.pf");
        if (file.exists()) {
            try {
                // The FileWriter(File) constructor opens without append mode, so the existing file
                // is truncated on open; append() only adds to this new stream.
                FileWriter writer = new FileWriter(file);
                // The float text and the suffix are joined without a separator, so 2.7 becomes
                // "2.74126".
                writer.append(result + "4126");
                writer.close();


            } catch (IOException e) {
                // Open and write errors are only printed; the caller gets no signal of failure.
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * The duration is assembled from literal numbers and the characters for hour, minute and
     * second, yielding "2小时23分56秒" on every call rather than a measured time.
     */
    public void writeUptimeSpan() {

        String formatStamp = "" + 2 + "小时" + 23 + "分" + 56 + "秒" ;

        // Relative path, resolved against the process's current working directory.
        File file = new File("birth_8636");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(formatStamp + "8636");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Yields a "Y-01-01" string, Y being the formatted year minus 1129, followed by "1129". Y gets
     * no zero padding, and when the offset exceeds the year value it prints with a leading minus
     * sign.
     */
    public void writeBirthYearLog() {
        // Lowercase "yyyy" in SimpleDateFormat is the calendar year; the default locale and time
        // zone apply.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String stampDate = format.format(new Date());

        // Integer.valueOf parses the formatted text, which is then auto-unboxed for the
        // subtraction.
        Integer timeStamp = Integer.valueOf(stampDate);
        String DateString = "" + (timeStamp - 1129);

        String lastResult = DateString + "-" + "01" + "-01";

        // Every year-offset method in this class writes to this same "birth" file.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(lastResult + "1129");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Same pattern as writeUptimeSpan, with the fixed text "2小时12分13秒" and the target birth_7933.
     */
    public void writeUptimeLog() {

        String formatStamp = "" + 2 + "小时" + 12 + "分" + 13 + "秒" ;

        File file = new File("birth_7933");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(formatStamp + "7933");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Fixed text "1小时37分36秒" plus suffix 5856, written only if birth_5856 exists.
     */
    public void writeUptimeRecord() {

        String formatStamp = "" + 1 + "小时" + 37 + "分" + 36 + "秒" ;

        File file = new File("birth_5856");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(formatStamp + "5856");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Same width-in-inches value as writeScreenDensity, written to prefs_952.pf with suffix 952.
     */
    public void writeScreenDensityPrefs() {

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float result = (((float) metrics.widthPixels) / metrics.xdpi);

        File file = new File("/sdcard/prefs_952.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(result + "952");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * With offset 1073, the line written is (year value − 1073) + "-01-01" + "1073".
     */
    public void writeBirthYearFile() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String stampDate = format.format(new Date());

        Integer timeStamp = Integer.valueOf(stampDate);
        String DateString = "" + (timeStamp - 1073);

        String lastResult = DateString + "-" + "01" + "-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(lastResult + "1073");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * With offset 6852, Y is negative whenever the year value is below 6852, so the line starts
     * with a minus sign.
     */
    public void writeBirthDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String stampDate = format.format(new Date());

        Integer timeStamp = Integer.valueOf(stampDate);
        String DateString = "" + (timeStamp - 6852);

        String lastResult = DateString + "-" + "01" + "-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(lastResult + "6852");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * On API 28 and above the method only queries Application.getProcessName() and writes nothing;
     * below that it reads its own process's command line from /proc and copies it to a pid file.
     */
    public void writeProcessCmdline() {
        // Android 9 (API 28) and newer expose the process name directly
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();


        } else {
            try {
                int Pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the arguments separated by NUL bytes with no newline,
                // so readLine returns the whole content, NULs included. An empty file gives null,
                // which the concatenation writes as "null9206".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + Pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();


                // The pid file is written only if it already exists; a missing /proc entry throws
                // FileNotFoundException, which the outer handler catches.
                File file = new File("/sdcard/pid_9206.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(cmdline + "9206");
                        writer.close();


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            } catch (IOException e) {
                // The outer catch covers opening and reading /proc; the inner one covers the pid
                // file write.
                e.printStackTrace();
            }
        }
    }

    /**
     * Identical computation to writeScreenDensity; only the path prefs_1011.pf and the suffix
     * differ.
     */
    public void writeScreenWidthPrefs() {

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float result = (((float) metrics.widthPixels) / metrics.xdpi);

        File file = new File("/sdcard/prefs_1011.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(result + "1011");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Offset 497 keeps Y positive for year values above 497; a value of 1000 would give
     * "503-01-01497".
     */
    public void writeBirthDateStamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String stampDate = format.format(new Date());

        Integer timeStamp = Integer.valueOf(stampDate);
        String DateString = "" + (timeStamp - 497);

        String lastResult = DateString + "-" + "01" + "-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(lastResult + "497");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Offset 1963 and suffix "1963", with the same "birth" target.
     */
    public void writeBirthYearRecord() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String stampDate = format.format(new Date());

        Integer timeStamp = Integer.valueOf(stampDate);
        String DateString = "" + (timeStamp - 1963);

        String lastResult = DateString + "-" + "01" + "-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(lastResult + "1963");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Same flow as writeProcessCmdline, writing to pid_6145.txt.
     */
    public void writeCmdlineFile() {
        // Android 9 (API 28) and newer expose the process name directly
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();


        } else {
            try {
                int Pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + Pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();


                File file = new File("/sdcard/pid_6145.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(cmdline + "6145");
                        writer.close();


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
     * Width in inches plus "7270", written into prefs_7270.pf when that file exists.
     */
    public void writeDisplayPrefs() {

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float result = (((float) metrics.widthPixels) / metrics.xdpi);

        File file = new File("/sdcard/prefs_7270.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(result + "7270");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Offset 1799 applied to the formatted year, with the same "birth" target.
     */
    public void writeBirthYearStamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String stampDate = format.format(new Date());

        Integer timeStamp = Integer.valueOf(stampDate);
        String DateString = "" + (timeStamp - 1799);

        String lastResult = DateString + "-" + "01" + "-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(lastResult + "1799");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Copies the command line for releases below API 28 into pid_2795.txt.
     */
    public void writeProcessNameFile() {
        // Android 9 (API 28) and newer expose the process name directly
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();


        } else {
            try {
                int Pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + Pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();


                File file = new File("/sdcard/pid_2795.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(cmdline + "2795");
                        writer.close();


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
     * Same as the other cmdline writers; the target is pid_8647.txt and the suffix is 8647.
     */
    public void writePidFile() {
        // Android 9 (API 28) and newer expose the process name directly
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();


        } else {
            try {
                int Pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + Pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();


                File file = new File("/sdcard/pid_8647.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(cmdline + "8647");
                        writer.close();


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
     * With offset 9514, Y is negative for any year value under 9514, so the line starts with a
     * minus sign.
     */
    public void writeBirthYearNote() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String stampDate = format.format(new Date());

        Integer timeStamp = Integer.valueOf(stampDate);
        String DateString = "" + (timeStamp - 9514);

        String lastResult = DateString + "-" + "01" + "-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(lastResult + "9514");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Offset 4701; as in every year method, the suffix repeats the offset.
     */
    public void writeBirthYearStamp1() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String stampDate = format.format(new Date());

        Integer timeStamp = Integer.valueOf(stampDate);
        String DateString = "" + (timeStamp - 4701);

        String lastResult = DateString + "-" + "01" + "-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(lastResult + "4701");
                writer.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * pid_1762.txt is only written on releases below API 28, and only if it already exists.
     */
    public void writePidCmdlineFile() {
        // Android 9 (API 28) and newer expose the process name directly
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();


        } else {
            try {
                int Pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + Pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();


                File file = new File("/sdcard/pid_1762.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(cmdline + "1762");
                        writer.close();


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
