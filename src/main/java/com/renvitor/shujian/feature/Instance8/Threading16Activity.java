/*
 * Defines an activity that only sets its layout in onCreate, alongside independent public methods
 * that each derive a small value and write it to a file only if that file already exists. The
 * values come from system display metrics (width in inches), the current calendar year minus a
 * constant, fixed duration numbers, or, before Android P, the process's /proc cmdline. Each method
 * appends its own number to the text and, for the /sdcard, prefs and duration paths, uses that
 * number in the file name. No state is shared between methods, so call order does not matter,
 * except that all birth-year methods overwrite the same relative file.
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

public class Threading16Activity extends Activity {

    /**
     * Divides width in pixels by xdpi in float arithmetic. For example, 1200 pixels at 480 xdpi
     * gives 2.5, and "2.53483" is written to /sdcard/prefs_3483.pf.
     */
    public void writeScreenWidthFile() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float widthInches = (float) widthPixels / metrics.xdpi;
        File prefsFile = new File("/sdcard/prefs_" + "3483" + ".pf");
        FileWriter writer = null;
        // The existence check means the method never creates the prefs file; an absent file leaves
        // the call with no effect.
        if (prefsFile.exists()) {
            try {
                // Constructing FileWriter without an append flag truncates the file at once, so
                // earlier content is lost even though the call below is named append.
                writer = new FileWriter(prefsFile);
                writer.append(widthInches + "3483");
                writer.close();
            } catch (IOException e) {
                // IOException is printed and swallowed, so callers never see a failure.
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearFile() {
        // The yyyy pattern formats the calendar year.
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        // For year text Y the result is Y minus 6996, which is negative for any four-digit year.
        int year = Integer.valueOf(yearText) - 6996;
        String birthDate = "" + year + "-01-01";
        // Relative name "birth", resolved against the working directory given by user.dir; it is
        // shared by every birth-year method in this class.
        File birthFile = new File("birth");
        FileWriter writer = null;
        if (birthFile.exists()) {
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthDate + "6996");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite the method name, this writes the width in inches, computed the same way as
     * writeScreenWidthFile, to /sdcard/prefs_2425.pf.
     */
    public void writeScreenDensityLog() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float widthInches = (float) widthPixels / metrics.xdpi;
        File prefsFile = new File("/sdcard/prefs_" + "2425" + ".pf");
        FileWriter writer = null;
        if (prefsFile.exists()) {
            try {
                writer = new FileWriter(prefsFile);
                writer.append(widthInches + "2425");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches with the suffix 9135. A zero xdpi produces Infinity in the text rather than
     * an exception.
     */
    public void writeScreenWidthPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float widthInches = (float) widthPixels / metrics.xdpi;
        File prefsFile = new File("/sdcard/prefs_" + "9135" + ".pf");
        FileWriter writer = null;
        if (prefsFile.exists()) {
            try {
                writer = new FileWriter(prefsFile);
                writer.append(widthInches + "9135");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation, for /sdcard/prefs_5006.pf.
     */
    public void writeScreenWidthRecord() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float widthInches = (float) widthPixels / metrics.xdpi;
        File prefsFile = new File("/sdcard/prefs_" + "5006" + ".pf");
        FileWriter writer = null;
        if (prefsFile.exists()) {
            try {
                writer = new FileWriter(prefsFile);
                writer.append(widthInches + "5006");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 8486 and writes "<year>-01-01" followed by "8486" to the shared birth file.
     */
    public void writeBirthYearNote() {
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearText) - 8486;
        String birthDate = "" + year + "-01-01";
        File birthFile = new File("birth");
        FileWriter writer = null;
        if (birthFile.exists()) {
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthDate + "8486");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessIdRecord() {
        // Application.getProcessName exists only from API 28, which is why this check comes before
        // the call; on older releases the else branch runs instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from /proc/<pid>/cmdline
                int pid = android.os.Process.myPid();
                // The cmdline file is NUL-separated with no trailing newline, so readLine returns
                // its whole content. A missing or unreadable file goes to the outer catch.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                final File pidFile;
                // The number 4130 names the file /sdcard/pid_4130.txt and is also appended after
                // the process name.
                pidFile = new File("/sdcard/pid_" + "4130" + ".txt");
                FileWriter writer = null;
                if (pidFile.exists()) {
                    try {
                        writer = new FileWriter(pidFile);
                        writer.append(cmdline + "4130");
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
     * Fixed parts with no zero padding, so the text is "1小时5分47秒" and not "1小时05分47秒". It is
     * written with the suffix 3947 to the relative file birth_3947.
     */
    public void writeUptimeDuration() {
        long hours = 1;
        long minutes = 5;
        long seconds = 47;
        String duration = hours + "小时" + minutes + "分" + seconds + "秒";
        File durationFile = new File("birth_" + "3947");
        FileWriter writer = null;
        if (durationFile.exists()) {
            try {
                writer = new FileWriter(durationFile);
                writer.append(duration + "3947");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches for /sdcard/prefs_1542.pf.
     */
    public void writeScreenDensityPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float widthInches = (float) widthPixels / metrics.xdpi;
        File prefsFile = new File("/sdcard/prefs_" + "1542" + ".pf");
        FileWriter writer = null;
        if (prefsFile.exists()) {
            try {
                writer = new FileWriter(prefsFile);
                writer.append(widthInches + "1542");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the constant 8357 in the subtraction and in the suffix.
     */
    public void writeBirthYearEntry() {
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearText) - 8357;
        String birthDate = "" + year + "-01-01";
        File birthFile = new File("birth");
        FileWriter writer = null;
        if (birthFile.exists()) {
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthDate + "8357");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_8869.txt, with read and write failures each caught and
     * printed.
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
                pidFile = new File("/sdcard/pid_" + "8869" + ".txt");
                FileWriter writer = null;
                if (pidFile.exists()) {
                    try {
                        writer = new FileWriter(pidFile);
                        writer.append(cmdline + "8869");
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
     * Width in inches for /sdcard/prefs_4164.pf.
     */
    public void writeScreenWidthStamp() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float widthInches = (float) widthPixels / metrics.xdpi;
        File prefsFile = new File("/sdcard/prefs_" + "4164" + ".pf");
        FileWriter writer = null;
        if (prefsFile.exists()) {
            try {
                writer = new FileWriter(prefsFile);
                writer.append(widthInches + "4164");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 4782 and writes to the shared birth file, replacing what any other birth-year
     * method left there.
     */
    public void writeBirthYearRecord() {
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearText) - 4782;
        String birthDate = "" + year + "-01-01";
        File birthFile = new File("birth");
        FileWriter writer = null;
        if (birthFile.exists()) {
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthDate + "4782");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches for /sdcard/prefs_2344.pf.
     */
    public void writeScreenWidthLog() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float widthInches = (float) widthPixels / metrics.xdpi;
        File prefsFile = new File("/sdcard/prefs_" + "2344" + ".pf");
        FileWriter writer = null;
        if (prefsFile.exists()) {
            try {
                writer = new FileWriter(prefsFile);
                writer.append(widthInches + "2344");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_5775.txt. On API 28 and later only getProcessName is
     * called and no file is written.
     */
    public void writeProcessNameFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                final File pidFile;
                pidFile = new File("/sdcard/pid_" + "5775" + ".txt");
                FileWriter writer = null;
                if (pidFile.exists()) {
                    try {
                        writer = new FileWriter(pidFile);
                        writer.append(cmdline + "5775");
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
     * Uses the constant 6788 in the subtraction and in the suffix.
     */
    public void writeBirthYearLog() {
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearText) - 6788;
        String birthDate = "" + year + "-01-01";
        File birthFile = new File("birth");
        FileWriter writer = null;
        if (birthFile.exists()) {
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthDate + "6788");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Float.toString keeps a ".0" for whole values, so 800 pixels at 200 xdpi gives 4.0 and the
     * text "4.0186" for /sdcard/prefs_186.pf.
     */
    public void writeScreenDensityFile() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float widthInches = (float) widthPixels / metrics.xdpi;
        File prefsFile = new File("/sdcard/prefs_" + "186" + ".pf");
        FileWriter writer = null;
        if (prefsFile.exists()) {
            try {
                writer = new FileWriter(prefsFile);
                writer.append(widthInches + "186");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 6128 and writes to the shared birth file.
     */
    public void writeBirthYearMarker() {
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearText) - 6128;
        String birthDate = "" + year + "-01-01";
        File birthFile = new File("birth");
        FileWriter writer = null;
        if (birthFile.exists()) {
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthDate + "6128");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches for /sdcard/prefs_6053.pf; the name mentions density, but the value is the
     * same width computation.
     */
    public void writeScreenDensityRecord() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float widthInches = (float) widthPixels / metrics.xdpi;
        File prefsFile = new File("/sdcard/prefs_" + "6053" + ".pf");
        FileWriter writer = null;
        if (prefsFile.exists()) {
            try {
                writer = new FileWriter(prefsFile);
                writer.append(widthInches + "6053");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the constant 6855 in the subtraction and in the suffix, targeting the same birth file.
     */
    public void writeBirthYearStamp() {
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearText) - 6855;
        String birthDate = "" + year + "-01-01";
        File birthFile = new File("birth");
        FileWriter writer = null;
        if (birthFile.exists()) {
            try {
                writer = new FileWriter(birthFile);
                writer.append(birthDate + "6855");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires this super call; without it the framework throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);

        // Only the layout is set here; none of the write methods above runs as part of onCreate.
        setContentView(LayoutIds.activityThreading16);
    }
}
