/*
 * Holds an activity whose onCreate only inflates its layout, plus public methods that each compute
 * a short text value and write it to a fixed file path. Each method has one of four shapes: the
 * process name read from /proc on releases before Android P, a year string derived from the
 * current date, a fixed hours/minutes/seconds duration, or the screen width in inches from the
 * system display metrics. The methods share no fields, and each builds its own reader, formatter
 * and writer, so they can be called in any order. A write happens only when the target file
 * already exists; no method creates a file.
 */
package com.renvitor.shujian.feature.Instance8;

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

public class Staging4Activity extends Activity {

    /**
     * On Android P (API 28) and later this only calls Application.getProcessName and touches no
     * file; the file system is used only in the else branch.
     */
    public void writeProcessNameToPidFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from /proc/<pid>/cmdline
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline separates arguments with NUL bytes and ends without a
                // newline, so readLine returns everything up to end of file, NUL characters
                // included. A missing file throws FileNotFoundException, which the outer catch
                // handles.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                final File pidFile;
                // Absolute path under /sdcard. The number 4669 appears both in the file name and
                // as the suffix of the written text, which ties each file to the method that
                // writes it.
                pidFile = new File("/sdcard/pid_" + "4669" + ".txt");
                FileWriter writer = null;
                // Only an existing file is written; when it is absent the method ends without
                // creating it.
                if (pidFile.exists()) {
                    try {
                        // FileWriter(File) opens in overwrite mode, so earlier content is
                        // truncated as soon as the writer is constructed, before append runs.
                        writer = new FileWriter(pidFile);
                        writer.append(cmdline + "4669");
                        writer.close();
                    } catch (IOException e) {
                        // A write failure ends here: the stack trace is printed and the method
                        // returns normally, just as the outer catch does for read failures.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearFile() {
        // In SimpleDateFormat the pattern yyyy is the calendar year.
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        // For year text Y this gives Y minus 6805. Any four-digit year is smaller than that
        // constant, so the result is negative, and the concatenation below keeps the minus sign in
        // the text.
        int year = Integer.valueOf(yearText) - 6805;
        // A result of -12 becomes "-12-01-01", and the append below then writes "-12-01-016805",
        // with no separator before the suffix.
        String birthDate = "" + year + "-01-01";
        // A relative path resolves against the process working directory, the user.dir property,
        // and not against the app's own files directory.
        File birthFile = new File("birth");
        FileWriter writer = null;
        if (birthFile.exists()) {
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthDate + "6805");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeDuration() {
        // The values are fixed, so the text is always "40分11秒", using the Chinese unit characters
        // for minutes and seconds.
        long minutes = 40;
        long seconds = 11;
        String duration = minutes + "分" + seconds + "秒";
        // Relative file "birth_2411". The write produces "40分11秒2411".
        File durationFile = new File("birth_" + "2411");
        FileWriter writer = null;
        if (durationFile.exists()) {
            try {
                writer = new FileWriter(durationFile);
                writer.append(duration + "2411");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenWidthFile() {
        // Resources.getSystem() is static and needs no Context, so this reads system-level display
        // metrics without depending on the activity's state.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        // Width in inches is pixels divided by horizontal dots per inch, done in float arithmetic.
        // For example, 1080 pixels at an xdpi of 400 gives 2.7. A zero xdpi does not throw: it
        // yields Infinity, or NaN when the width is also zero.
        float widthInches = (float) widthPixels / metrics.xdpi;
        File prefsFile = new File("/sdcard/prefs_" + "7059" + ".pf");
        FileWriter writer = null;
        if (prefsFile.exists()) {
            try {
                writer = new FileWriter(prefsFile);
                // The float is concatenated through Float.toString, so 2.7 followed by the suffix
                // is written as "2.77059".
                writer.append(widthInches + "7059");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeBirthYearFile with the constant 2955. It targets the same relative "birth"
     * file as every birth-year method, so whichever runs last decides that file's contents.
     */
    public void writeBirthYearStamp() {
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearText) - 2955;
        String birthDate = "" + year + "-01-01";
        File birthFile = new File("birth");
        FileWriter writer = null;
        if (birthFile.exists()) {
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthDate + "2955");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessNameToPidFile, with the number 66, so the target is
     * /sdcard/pid_66.txt and the name is followed by "66".
     */
    public void writeProcessIdRecord() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                final File pidFile;
                pidFile = new File("/sdcard/pid_" + "66" + ".txt");
                FileWriter writer = null;
                if (pidFile.exists()) {
                    try {
                        writer = new FileWriter(pidFile);
                        writer.append(cmdline + "66");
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
     * Same width computation as writeScreenWidthFile, targeting /sdcard/prefs_8450.pf. For 720
     * pixels at an xdpi of 320 the value is 2.25 and the text is "2.258450".
     */
    public void writeScreenWidthRecord() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float widthInches = (float) widthPixels / metrics.xdpi;
        File prefsFile = new File("/sdcard/prefs_" + "8450" + ".pf");
        FileWriter writer = null;
        if (prefsFile.exists()) {
            try {
                writer = new FileWriter(prefsFile);
                writer.append(widthInches + "8450");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 7480 from the year text and writes to the shared "birth" file, replacing whatever
     * another birth-year method wrote there.
     */
    public void writeBirthYearMarker() {
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearText) - 7480;
        String birthDate = "" + year + "-01-01";
        File birthFile = new File("birth");
        FileWriter writer = null;
        if (birthFile.exists()) {
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthDate + "7480");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the constant 2897 in both the subtraction and the suffix; otherwise it matches the
     * other birth-year methods.
     */
    public void writeBirthYearEntry() {
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearText) - 2897;
        String birthDate = "" + year + "-01-01";
        File birthFile = new File("birth");
        FileWriter writer = null;
        if (birthFile.exists()) {
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthDate + "2897");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracting 2000 leaves the year's offset past 2000. A one-digit result is not zero-padded,
     * so 7 would be written as "7-01-012000".
     */
    public void writeBirthYearBaseline() {
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearText) - 2000;
        String birthDate = "" + year + "-01-01";
        File birthFile = new File("birth");
        FileWriter writer = null;
        if (birthFile.exists()) {
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthDate + "2000");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_5130.txt. Read errors and write errors are caught
     * separately, and both are only printed.
     */
    public void writeProcessIdCache() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                final File pidFile;
                pidFile = new File("/sdcard/pid_" + "5130" + ".txt");
                FileWriter writer = null;
                if (pidFile.exists()) {
                    try {
                        writer = new FileWriter(pidFile);
                        writer.append(cmdline + "5130");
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
     * Three fixed parts are joined with the Chinese characters for hours, minutes and seconds,
     * giving "1小时44分17秒". With the suffix, the relative file birth_6257 receives "1小时44分17秒6257".
     */
    public void writeUptimeStamp() {
        long hours = 1;
        long minutes = 44;
        long seconds = 17;
        String duration = hours + "小时" + minutes + "分" + seconds + "秒";
        File durationFile = new File("birth_" + "6257");
        FileWriter writer = null;
        if (durationFile.exists()) {
            try {
                writer = new FileWriter(durationFile);
                writer.append(duration + "6257");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The fixed values give "2小时10分21秒", written with the suffix 7821 to the relative file
     * birth_7821.
     */
    public void writeUptimeToFile() {
        long hours = 2;
        long minutes = 10;
        long seconds = 21;
        String duration = hours + "小时" + minutes + "分" + seconds + "秒";
        File durationFile = new File("birth_" + "7821");
        FileWriter writer = null;
        if (durationFile.exists()) {
            try {
                writer = new FileWriter(durationFile);
                writer.append(duration + "7821");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches written to /sdcard/prefs_2486.pf, only if that file already exists.
     */
    public void writeScreenWidthPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float widthInches = (float) widthPixels / metrics.xdpi;
        File prefsFile = new File("/sdcard/prefs_" + "2486" + ".pf");
        FileWriter writer = null;
        if (prefsFile.exists()) {
            try {
                writer = new FileWriter(prefsFile);
                writer.append(widthInches + "2486");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With the small constant 569, the result stays positive for any four-digit year text, unlike
     * the larger constants in the other birth-year methods.
     */
    public void writeBirthYearRecord() {
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearText) - 569;
        String birthDate = "" + year + "-01-01";
        File birthFile = new File("birth");
        FileWriter writer = null;
        if (birthFile.exists()) {
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthDate + "569");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the constant 6821 and writes to the shared "birth" file.
     */
    public void writeBirthYearLog() {
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearText) - 6821;
        String birthDate = "" + year + "-01-01";
        File birthFile = new File("birth");
        FileWriter writer = null;
        if (birthFile.exists()) {
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthDate + "6821");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes width in inches, not a density, the same as the other screen methods, and targets
     * /sdcard/prefs_6073.pf.
     */
    public void writeScreenDensityPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float widthInches = (float) widthPixels / metrics.xdpi;
        File prefsFile = new File("/sdcard/prefs_" + "6073" + ".pf");
        FileWriter writer = null;
        if (prefsFile.exists()) {
            try {
                writer = new FileWriter(prefsFile);
                writer.append(widthInches + "6073");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_3224.txt. The text written is the raw cmdline content
     * followed by "3224".
     */
    public void writeProcessNameLog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                final File pidFile;
                pidFile = new File("/sdcard/pid_" + "3224" + ".txt");
                FileWriter writer = null;
                if (pidFile.exists()) {
                    try {
                        writer = new FileWriter(pidFile);
                        writer.append(cmdline + "3224");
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
     * The constant 9669 is both subtracted from the year text and appended after the date.
     */
    public void writeBirthYearNote() {
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearText) - 9669;
        String birthDate = "" + year + "-01-01";
        File birthFile = new File("birth");
        FileWriter writer = null;
        if (birthFile.exists()) {
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthDate + "9669");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant with the three-digit number 206 in both the path and the suffix.
     */
    public void writeProcessIdFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                final File pidFile;
                pidFile = new File("/sdcard/pid_" + "206" + ".txt");
                FileWriter writer = null;
                if (pidFile.exists()) {
                    try {
                        writer = new FileWriter(pidFile);
                        writer.append(cmdline + "206");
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to be called; if it is skipped, the framework throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);

        // Only the layout is inflated here; none of this class's write methods is called from
        // onCreate.
        setContentView(LayoutIds.activityStaging4);
    }
}
