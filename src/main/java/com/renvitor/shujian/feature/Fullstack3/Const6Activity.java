/*
 * Each public write method builds a short text from the current year, the screen's width in
 * inches, this process's command line or a fixed hours-minutes-seconds string. It appends a number
 * of its own to that text and writes it into one file. The file is never created here: if it does
 * not already exist, nothing happens. When it does exist, opening a FileWriter on it without the
 * append flag first empties it, so the file ends up holding just the new text. The methods share
 * no state and need no call order, and onCreate calls none of them; it only shows the layout.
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
 * An Activity whose write methods stand alone, so any one can be called from any thread or
 * lifecycle point without depending on another.
 */
public class Const6Activity extends Activity {

    /**
     * Subtracts 6213 from the current year as formatted by SimpleDateFormat, adds -01-01 and then
     * the digits 6213, and writes the result into the file named birth.
     */
    public void writeBirthYearStamp() {
        // Integer.valueOf parses the formatted year. Any four-digit year is smaller than 6213, so
        // the difference is negative and the text starts with a minus sign.
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 6213);
        String birthDate = birthYear + "-01-01";
        // A relative path, so birth is looked up in the process's current working directory, not
        // in the app's files directory.
        File prefFile = new File("birth");
        // The exists check is the only guard: a missing file skips the whole write and raises no
        // error.
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                // The FileWriter(File) constructor replaces the file's contents, so the later
                // append writes from an empty file.
                writer = new FileWriter(prefFile);
                // The digits go straight after -01-01 with no separator, giving a year, -01-01 and
                // 6213 run together on one line.
                writer.append(birthDate + "6213");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works like writeBirthYearStamp with 8872 as both the amount subtracted and the suffix,
     * writing to the same birth file. Calling both leaves only the text of whichever ran last.
     */
    public void writeBirthYearEntry() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 8872);
        String birthDate = birthYear + "-01-01";
        File prefFile = new File("birth");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(birthDate + "8872");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern with 4607, and again the birth file keeps only the last method's output.
     */
    public void writeBirthYearNote() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 4607);
        String birthDate = birthYear + "-01-01";
        File prefFile = new File("birth");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(birthDate + "4607");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides the system display's width in pixels by its horizontal dots per inch to get the
     * physical width in inches. For example, 1080 pixels at 420 xdpi gives about 2.5714285, which
     * is written followed by 5821.
     */
    public void writeScreenDensity() {
        // Resources.getSystem() gives metrics for the whole device rather than this Activity's
        // window, so split-screen or window size does not change the value.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so Java divides as floats and keeps the
        // fraction.
        float xxhdpi = dm.widthPixels / dm.xdpi;
        // An absolute path on shared external storage. It is written only when the file is already
        // there.
        File prefFile = new File("/sdcard/prefs_5821.pf");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                // Float-to-string conversion happens before the concatenation, so the suffix 5821
                // follows the decimal digits directly.
                writer.append(xxhdpi + "5821");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On Android P (API 28) and later this only calls Application.getProcessName(). On older
     * releases it reads the first line of /proc/<pid>/cmdline and writes it with 2465 appended to
     * /sdcard/pid_2465.txt.
     */
    public void writeProcessCmdline() {
        String appName;
        // The version check picks the branch. Only the else branch reads or writes any file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int myPid = android.os.Process.myPid();
                // myPid gives this process's id, so the path names the cmdline entry of the
                // running process.
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                // readLine stops at a newline or end of input. cmdline separates arguments with
                // NUL characters, so any of those stay in the string. An empty cmdline makes
                // readLine return null, and the written text then begins with null.
                appName = reader.readLine();
                reader.close();
                File prefFile = new File("/sdcard/pid_2465.txt");
                // The output file is opened only after the read succeeds. A failed read jumps to
                // the outer catch and nothing is written.
                if (prefFile.exists()){
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(prefFile);
                        writer.append(appName + "2465");
                        writer.close();
                    } catch (IOException e) {
                        // A write failure is printed here and does not reach the outer catch.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches a failure to open or read the cmdline file, such as a missing /proc
                // entry, and prints it.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeProcessCmdline, but the target file and suffix are pid_2353.txt and 2353.
     */
    public void writeProcessCmdlineLog() {
        String appName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int myPid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                appName = reader.readLine();
                reader.close();
                File prefFile = new File("/sdcard/pid_2353.txt");
                if (prefFile.exists()){
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(prefFile);
                        writer.append(appName + "2353");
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
     * Same width-in-inches value as writeScreenDensity, written with 7186 to prefs_7186.pf.
     */
    public void writeScreenDensityLog() {
        DisplayMetrics dm1 = Resources.getSystem().getDisplayMetrics();
        float xxhdpi1 = dm1.widthPixels / dm1.xdpi;
        File prefFile = new File("/sdcard/prefs_7186.pf");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(xxhdpi1 + "7186");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same two-branch cmdline logic, targeting pid_7007.txt with suffix 7007.
     */
    public void writeProcessCmdlineNote() {
        String appName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int myPid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                appName = reader.readLine();
                reader.close();
                File prefFile = new File("/sdcard/pid_7007.txt");
                if (prefFile.exists()){
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(prefFile);
                        writer.append(appName + "7007");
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
     * Same cmdline logic, writing to pid_5467.txt with 5467 appended.
     */
    public void writeProcessCmdlineEntry() {
        String appName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int myPid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                appName = reader.readLine();
                reader.close();
                File prefFile = new File("/sdcard/pid_5467.txt");
                if (prefFile.exists()){
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(prefFile);
                        writer.append(appName + "5467");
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
     * Writes a fixed text, not a measured uptime: 1, 25 and 11 joined with the characters for
     * hour, minute and second, then 5111. The file is birth_5111, a relative path.
     */
    public void writeUptimeClock() {
        // The pieces are compile-time values, so the string is the same on every call.
        String uptimeMillis = 1 + "小时" + 25 + "分" + 11 + "秒";
        File prefFile = new File("birth_5111");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(uptimeMillis + "5111");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same cmdline logic with pid_7702.txt and 7702.
     */
    public void writeProcessCmdlineMark() {
        String appName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int myPid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                appName = reader.readLine();
                reader.close();
                File prefFile = new File("/sdcard/pid_7702.txt");
                if (prefFile.exists()){
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(prefFile);
                        writer.append(appName + "7702");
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
     * Birth-year pattern with 8828, writing to the shared birth file.
     */
    public void writeBirthYearMark() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 8828);
        String birthDate = birthYear + "-01-01";
        File prefFile = new File("birth");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(birthDate + "8828");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year pattern with 3100. A current year above 3100 gives a positive difference, so this
     * text, unlike the others, has no leading minus sign.
     */
    public void writeBirthYearRecord() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 3100);
        String birthDate = birthYear + "-01-01";
        File prefFile = new File("birth");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(birthDate + "3100");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same cmdline logic with pid_8911.txt and suffix 8911.
     */
    public void writeProcessCmdlineStamp() {
        String appName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int myPid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                appName = reader.readLine();
                reader.close();
                File prefFile = new File("/sdcard/pid_8911.txt");
                if (prefFile.exists()){
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(prefFile);
                        writer.append(appName + "8911");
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
     * Same cmdline logic with pid_9745.txt and suffix 9745.
     */
    public void writeProcessCmdlineRecord() {
        String appName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int myPid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                appName = reader.readLine();
                reader.close();
                File prefFile = new File("/sdcard/pid_9745.txt");
                if (prefFile.exists()){
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(prefFile);
                        writer.append(appName + "9745");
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
     * Screen-width value written with 2687 to prefs_2687.pf.
     */
    public void writeScreenDensityEntry() {
        DisplayMetrics dm2 = Resources.getSystem().getDisplayMetrics();
        float xxhdpi2 = dm2.widthPixels / dm2.xdpi;
        File prefFile = new File("/sdcard/prefs_2687.pf");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(xxhdpi2 + "2687");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same cmdline logic with pid_4345.txt and 4345.
     */
    public void writeProcessCmdlineLabel() {
        String appName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int myPid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                appName = reader.readLine();
                reader.close();
                File prefFile = new File("/sdcard/pid_4345.txt");
                if (prefFile.exists()){
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(prefFile);
                        writer.append(appName + "4345");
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
     * Fixed time text 1, 29, 58 with the hour, minute and second characters, plus 5398, written to
     * birth_5398 if it exists.
     */
    public void writeUptimeClockLog() {
        String uptimeMillis = 1 + "小时" + 29 + "分" + 58 + "秒";
        File prefFile = new File("birth_5398");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(uptimeMillis + "5398");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same cmdline logic with pid_1697.txt and 1697.
     */
    public void writeProcessCmdlineTag() {
        String appName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int myPid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                appName = reader.readLine();
                reader.close();
                File prefFile = new File("/sdcard/pid_1697.txt");
                if (prefFile.exists()){
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(prefFile);
                        writer.append(appName + "1697");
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
     * Screen-width value written with suffix 632 to prefs_632.pf.
     */
    public void writeScreenDensityNote() {
        DisplayMetrics dm3 = Resources.getSystem().getDisplayMetrics();
        float xxhdpi3 = dm3.widthPixels / dm3.xdpi;
        File prefFile = new File("/sdcard/prefs_632.pf");
        if (prefFile.exists()){
            FileWriter writer = null;
            try {
                writer = new FileWriter(prefFile);
                writer.append(xxhdpi3 + "632");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The only lifecycle method. It calls none of the write methods above.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the Activity is set up before a content view is
        // attached.
        super.onCreate(savedInstanceState);
        // LayoutIds.activityConst6 supplies the layout resource that fills the window.
        setContentView(LayoutIds.activityConst6);
    }
}
