/*
 * Writes derived device and process values into pre-existing files, each tagged with a fixed
 * number that appears both in the file name and at the end of the written text. Display methods
 * divide the system width in pixels by the horizontal dpi. Birth methods subtract a constant from
 * the current year, uptime methods join constant duration parts with Chinese unit suffixes, and
 * process methods copy /proc/<pid>/cmdline on devices below API 28. Each method is independent and
 * keeps no state between calls. A target file that is absent is left absent, and I/O errors are
 * printed and swallowed.
 */
package com.renvitor.shujian.feature.Fullstack3;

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
 * The activity only sets its layout in onCreate; every write method is public, and none is called
 * from the lifecycle code shown here.
 */
public class Parallelism0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from LayoutIds.activityParallelism0, and none of the write methods
        // reads from it.
        setContentView(LayoutIds.activityParallelism0);
    }

    public void writeUptimeStamp() {
        // The duration parts below are constants, so repeated calls produce identical text.
        StringBuilder sbr = new StringBuilder();


        int hour = 2;
        // Appending "小时" after the hour count begins the "2小时24分52秒" sequence built across these
        // three steps.
        sbr.append(hour + "小时");
        int min = 24;
        sbr.append(min + "分");

        long ms1 = 52;
        sbr.append(ms1 + "秒");

        String postfix = 8692 + "";
        // This relative name is resolved against the working directory; no /sdcard prefix applies
        // to the uptime files.
        File file = new File("birth_" + postfix);
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                // The file receives "2小时24分52秒8692", with the tag immediately after the seconds
                // suffix.
                writer.append(sbr.toString() + postfix);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessCmdline() {
        //get current pid
        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28 the name is available without reading /proc, but the result is not
            // stored and no file is written on this path.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // A FileNotFoundException here is an IOException, so the outer catch handles it
                // and the pid file is never opened.
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Only the first line is read; the NUL-separated arguments in cmdline normally
                // hold no line break, so the whole content arrives as one string.
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                File pidFile = new File("/sdcard/pid_" + 7648 + ".txt");
                // The write happens only when /sdcard/pid_7648.txt already exists, and FileWriter
                // replaces any earlier content.
                if (pidFile.exists()) {
                    try {
                        //write
                        FileWriter writer = new FileWriter(pidFile);
                        // With a null line this would write "null7648"; otherwise the cmdline text
                        // is followed by the digits 7648.
                        writer.append(line + 7648 + "");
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
    public void writeBirthYear() {
        int curYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Subtracting 2442 from a four-digit year gives the year part of the date, and 2442 is
        // appended again as the suffix.
        String targetYearStr = (curYear - 2442) + "";

        String birthDateStr = targetYearStr + "-01-01";
        // The relative file birth is shared by every birth method in this class, so each call
        // overwrites the previous value.
        File file = new File("birth");
        if (file.exists()) {
            try {
                //write stamp
                FileWriter writer = new FileWriter(file);
                // The result is the date text followed directly by "2442", for example
                // "...-01-012442".
                writer.append(birthDateStr + 2442 + "");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeDisplayRatio() {
        DisplayMetrics displayMetrics=  Resources.getSystem().getDisplayMetrics();
        // Dividing the int widthPixels by the float xdpi gives inches as a float; 720 pixels at
        // 320 dpi yields 2.25.
        float screenHeightPx = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_" + 837 + ".pf");
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                // With 2.25 inches this writes "2.25837", since the tag is concatenated with no
                // separator.
                writer.append(screenHeightPx + "837");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeProcessName() {
        //get current pid
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                // This is the same pre-28 flow as writeProcessCmdline, with tag 8205 for both the
                // file name and the suffix.
                File pidFile = new File("/sdcard/pid_" + 8205 + ".txt");
                if (pidFile.exists()) {
                    try {
                        //write
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(line + 8205 + "");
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
    public void writeProcessInfo() {
        //get current pid
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                // Tag 2448 selects /sdcard/pid_2448.txt and ends the written text.
                File pidFile = new File("/sdcard/pid_" + 2448 + ".txt");
                if (pidFile.exists()) {
                    try {
                        //write
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(line + 2448 + "");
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
    public void writeProcessTrace() {
        //get current pid
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                // Tag 9597 selects the pid file; the SDK check and the nested try blocks match the
                // other process methods.
                File pidFile = new File("/sdcard/pid_" + 9597 + ".txt");
                if (pidFile.exists()) {
                    try {
                        //write
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(line + 9597 + "");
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
    public void writeScreenRatio() {
        DisplayMetrics displayMetrics=  Resources.getSystem().getDisplayMetrics();
        // The value is the physical width in inches, even though the variable is named for height.
        float screenHeightPx = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_" + 4518 + ".pf");
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                // Tag 4518 is appended to the inches text, so 2.25 becomes "2.254518".
                writer.append(screenHeightPx + "4518");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthDate() {
        int curYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Offset 1801 is subtracted from the parsed year; a NumberFormatException from
        // Integer.valueOf would escape, because only IOException is caught.
        String targetYearStr = (curYear - 1801) + "";

        String birthDateStr = targetYearStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                //write stamp
                FileWriter writer = new FileWriter(file);
                // The date always ends in "-01-01", and then 1801 follows it directly.
                writer.append(birthDateStr + 1801 + "");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeScreenAspect() {
        DisplayMetrics displayMetrics=  Resources.getSystem().getDisplayMetrics();
        float screenHeightPx = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_" + 7534 + ".pf");
        // The exists() check prevents creating /sdcard/prefs_7534.pf, so nothing is written on a
        // device where that file is absent.
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                writer.append(screenHeightPx + "7534");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeScreenScale() {
        DisplayMetrics displayMetrics=  Resources.getSystem().getDisplayMetrics();
        float screenHeightPx = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_" + 1510 + ".pf");
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                // Tag 1510 finishes the written text, so 2.25 inches becomes "2.251510".
                writer.append(screenHeightPx + "1510");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeDisplayScale() {
        DisplayMetrics displayMetrics=  Resources.getSystem().getDisplayMetrics();
        float screenHeightPx = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_" + 5697 + ".pf");
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                // Tag 5697 is written after the inches value into /sdcard/prefs_5697.pf.
                writer.append(screenHeightPx + "5697");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYearCode() {
        int curYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Offset 4001 is both subtracted from the year and appended after the date.
        String targetYearStr = (curYear - 4001) + "";

        String birthDateStr = targetYearStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                //write stamp
                FileWriter writer = new FileWriter(file);
                writer.append(birthDateStr + 4001 + "");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeProcessLog() {
        //get current pid
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                // The three-digit tag 471 gives /sdcard/pid_471.txt, and "471" is what ends the
                // written line.
                File pidFile = new File("/sdcard/pid_" + 471 + ".txt");
                if (pidFile.exists()) {
                    try {
                        //write
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(line + 471 + "");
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
    public void writeDisplayAspect() {
        DisplayMetrics displayMetrics=  Resources.getSystem().getDisplayMetrics();
        float screenHeightPx = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_" + 9406 + ".pf");
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                // Tag 9406 follows the inches text into /sdcard/prefs_9406.pf.
                writer.append(screenHeightPx + "9406");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeMark() {
        StringBuilder sbr = new StringBuilder();


        int hour = 2;
        sbr.append(hour + "小时");
        int min = 41;
        sbr.append(min + "分");

        // ms1 is written as seconds, so the full text is "2小时41分19秒9679".
        long ms1 = 19;
        sbr.append(ms1 + "秒");

        String postfix = 9679 + "";
        File file = new File("birth_" + postfix);
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                writer.append(sbr.toString() + postfix);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeNote() {
        StringBuilder sbr = new StringBuilder();


        int hour = 2;
        sbr.append(hour + "小时");
        int min = 32;
        sbr.append(min + "分");

        long ms1 = 31;
        sbr.append(ms1 + "秒");

        String postfix = 9151 + "";
        File file = new File("birth_" + postfix);
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                // The content is "2小时32分31秒9151", written to birth_9151 only if that file exists.
                writer.append(sbr.toString() + postfix);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYearSeal() {
        int curYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Subtracting 8800 from a four-digit year always gives a negative number, so the date text
        // begins with a minus sign.
        String targetYearStr = (curYear - 8800) + "";

        String birthDateStr = targetYearStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                //write stamp
                FileWriter writer = new FileWriter(file);
                // The result lands in the shared birth file, so the last birth method called
                // decides what the file holds.
                writer.append(birthDateStr + 8800 + "");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeScreenDensity() {
        DisplayMetrics displayMetrics=  Resources.getSystem().getDisplayMetrics();
        // The same width-in-inches computation is used, despite the method and variable names.
        float screenHeightPx = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_" + 3632 + ".pf");
        if (file.exists()) {
            try {
                //write
                FileWriter writer = new FileWriter(file);
                // Tag 3632 is appended to the inches value and also names the target file.
                writer.append(screenHeightPx + "3632");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeProcessDump() {
        //get current pid
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                // Tag 5066 selects the pid file; on API 28 and later this method writes nothing.
                File pidFile = new File("/sdcard/pid_" + 5066 + ".txt");
                if (pidFile.exists()) {
                    try {
                        //write
                        FileWriter writer = new FileWriter(pidFile);
                        // The cmdline text, NUL bytes included, is followed by "5066" and replaces
                        // any earlier content of the file.
                        writer.append(line + 5066 + "");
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
