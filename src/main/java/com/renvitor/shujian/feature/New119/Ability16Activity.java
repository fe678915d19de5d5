/*
 * Hosts an Activity whose onCreate only sets its layout, plus a set of public record methods that
 * share no fields and are not called from onCreate. Each method builds one string and adds the
 * number from its own name as a suffix. The string is a year offset from the current year, a fixed
 * hours-minutes-seconds text, the process name, or the screen width in inches. The method hands it
 * to a FileWriter only when the target file already exists. The birth-year methods all target the
 * same relative file named birth, while every other method uses a file of its own, so only the
 * birth-year methods contend for shared state.
 */
package com.renvitor.shujian.feature.New119;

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

public class Ability16Activity extends Activity {

    /**
     * Reads the current year as text, parses it, subtracts 8476, and writes a January 1 date
     * string followed by 8476. For a parsed year Y the text is (Y - 8476), then -01-01, then 8476,
     * with no separator between them.
     */
    public void recordBirthYear8476() {
        // SimpleDateFormat with pattern yyyy formats the current calendar year in the
        // default locale, and Integer.valueOf parses that text back to a number before the
        // subtraction.
        int displayYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8476;
        String birtStr = displayYear + "" + "-01-01";
        // Relative path, resolved against the process working directory; every recordBirthYear
        // method in this class and in Character2Activity uses this same name.
        final File sDC = new File("birth");
        // The write happens only if the file already exists; nothing here creates it, so without
        // it the method does no I/O beyond this check.
        if (sDC.exists()) {
            try {
                // Opening a FileWriter without the append flag truncates the existing file to zero
                // length before anything is written.
                FileWriter fw = new FileWriter(sDC);
                // append adds the whole text to the writer's stream in one call; the suffix is
                // glued directly after the day digits.
                fw.append(birtStr + "8476");
                fw.close();
            } catch (IOException e) {
                // Any IOException from opening or writing is only printed; the method returns
                // normally, so callers get no signal of failure.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as recordBirthYear8476, with 8666 as both offset and suffix, writing to the same
     * birth file.
     */
    public void recordBirthYear8666() {
        int displayYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8666;
        String birtStr = displayYear + "" + "-01-01";
        final File sDC = new File("birth");
        if (sDC.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC);
                fw.append(birtStr + "8666");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gets the name of the running process in a way that depends on the API level, then writes it
     * with suffix 1330 to a file on external storage used only by this method.
     */
    public void recordProcessName1330() {
        // On Android P (API 28) and later, the framework exposes the process name directly through
        // a static method.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The returned name is not stored, so on these versions the method ends here and
            // touches no file.
            Application.getProcessName();
        } else {
            // Declared outside the try block; it stays null if the FileReader constructor throws.
            BufferedReader cmdlineReader = null;
            try {
                // myPid is the id of the calling process, used to build the path of its own /proc
                // entry.
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the command line of the process; a
                // FileNotFoundException here is an IOException and lands in the outer catch.
                cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns the text up to the first line break or end of stream, and null
                // for an empty file, in which case string concatenation writes null1330.
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                // Absolute path under /sdcard; where it is missing or cannot be seen, exists
                // returns false and the write is skipped.
                final File prefsFile = new File("/sdcard/pid_1330.txt");
                if (prefsFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(prefsFile);
                        fw.append(processName + "1330");
                        fw.close();
                    } catch (IOException e) {
                        // Write errors are handled by this inner catch, so they never reach the
                        // outer handler for the read.
                        e.printStackTrace();
                    }
                }
            } catch (IOException ioe) {
                // Covers failures opening or reading cmdline; the method then returns without
                // writing anything.
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Same flow as recordProcessName1330, using /sdcard/pid_4541.txt and suffix 4541.
     */
    public void recordProcessName4541() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                final File prefsFile = new File("/sdcard/pid_4541.txt");
                if (prefsFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(prefsFile);
                        fw.append(processName + "4541");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Same flow as recordProcessName1330, using /sdcard/pid_3071.txt and suffix 3071.
     */
    public void recordProcessName3071() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                final File prefsFile = new File("/sdcard/pid_3071.txt");
                if (prefsFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(prefsFile);
                        fw.append(processName + "3071");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset and suffix 2586; for a parsed year Y it writes (Y - 2586),
     * then -01-01, then 2586.
     */
    public void recordBirthYear2586() {
        int displayYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2586;
        String birtStr = displayYear + "" + "-01-01";
        final File sDC = new File("birth");
        if (sDC.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC);
                fw.append(birtStr + "2586");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration text, 1小时39分23秒 (1 hour 39 minutes 23 seconds), followed by 5963,
     * into the relative file birth_5963 if that file exists. The suffix equals the duration in
     * seconds: 3600 + 39*60 + 23 = 5963.
     */
    public void recordBirthDuration5963() {
        // StringBuilder.append(int) writes plain decimal digits, so the values carry no padding; a
        // single-digit minute would appear without a leading zero.
        String builder = new StringBuilder()
                .append(1)
                .append("小时")
                .append(39)
                .append("分")
                .append(23)
                .append("秒")
                .toString();
        // Unlike the birth-year methods, this file name belongs to this method alone.
        final File sDC = new File("birth_5963");
        if (sDC.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC);
                fw.append(builder + "5963");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as recordProcessName1330, using /sdcard/pid_1196.txt and suffix 1196.
     */
    public void recordProcessName1196() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                final File prefsFile = new File("/sdcard/pid_1196.txt");
                if (prefsFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(prefsFile);
                        fw.append(processName + "1196");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Duration text without an hours part, 48分52秒, followed by 2932, where 48*60 + 52 = 2932
     * seconds.
     */
    public void recordBirthDuration2932() {
        String birthDuration2932 = new StringBuilder()
                .append(48)
                .append("分")
                .append(52)
                .append("秒")
                .toString();
        final File sDC2932 = new File("birth_2932");
        if (sDC2932.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC2932);
                fw.append(birthDuration2932 + "2932");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset and suffix 6181, sharing the birth file.
     */
    public void recordBirthYear6181() {
        int displayYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6181;
        String birtStr = displayYear + "" + "-01-01";
        final File sDC = new File("birth");
        if (sDC.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC);
                fw.append(birtStr + "6181");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the physical screen width in inches rather than a density factor. It divides
     * widthPixels by xdpi: for example 1080 px over 420 dpi gives about 2.571.
     */
    public void recordScreenDensity4753() {
        // Resources.getSystem gives the system-wide resources, so the metrics describe the default
        // display independent of this activity's configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // xdpi is a float, so the division is floating point; a zero xdpi yields Infinity, or NaN
        // for a zero width, instead of throwing.
        float density = ((float) dm.widthPixels / dm.xdpi);

        // This .pf file under /sdcard is used only by this method.
        final File prefsFile = new File("/sdcard/prefs_4753.pf");

        if (prefsFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsFile);
                // Float concatenation uses Float.toString, so a value of 2.25 becomes 2.254753
                // with the suffix attached directly.
                fw.append(density + "4753");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset and suffix 7881, writing to the same birth file as the
     * others.
     */
    public void recordBirthYear7881() {
        int displayYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7881;
        String birtStr = displayYear + "" + "-01-01";
        final File sDC = new File("birth");
        if (sDC.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC);
                fw.append(birtStr + "7881");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed duration 1小时53分54秒 plus 6834, the total in seconds: 3600 + 53*60 + 54 = 6834.
     */
    public void recordBirthDuration6834() {
        String builder = new StringBuilder()
                .append(1)
                .append("小时")
                .append(53)
                .append("分")
                .append(54)
                .append("秒")
                .toString();
        final File sDC = new File("birth_6834");
        if (sDC.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC);
                fw.append(builder + "6834");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset and suffix 7110.
     */
    public void recordBirthYear7110() {
        int displayYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7110;
        String birtStr = displayYear + "" + "-01-01";
        final File sDC = new File("birth");
        if (sDC.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC);
                fw.append(birtStr + "7110");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset and suffix 7418.
     */
    public void recordBirthYear7418() {
        int displayYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7418;
        String birtStr = displayYear + "" + "-01-01";
        final File sDC = new File("birth");
        if (sDC.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC);
                fw.append(birtStr + "7418");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset and suffix 4574.
     */
    public void recordBirthYear4574() {
        int displayYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4574;
        String birtStr = displayYear + "" + "-01-01";
        final File sDC = new File("birth");
        if (sDC.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC);
                fw.append(birtStr + "4574");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as recordProcessName1330, using /sdcard/pid_9628.txt and suffix 9628.
     */
    public void recordProcessName9628() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                final File prefsFile = new File("/sdcard/pid_9628.txt");
                if (prefsFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(prefsFile);
                        fw.append(processName + "9628");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Fixed duration 1小时3分10秒 plus 3790, where 3600 + 3*60 + 10 = 3790; the 3 minutes are written
     * as a single digit.
     */
    public void recordBirthDuration3790() {
        String birthDuration3790 = new StringBuilder()
                .append(1)
                .append("小时")
                .append(3)
                .append("分")
                .append(10)
                .append("秒")
                .toString();
        final File sDC3790 = new File("birth_3790");
        if (sDC3790.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC3790);
                fw.append(birthDuration3790 + "3790");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as recordProcessName1330, using /sdcard/pid_3953.txt and suffix 3953.
     */
    public void recordProcessName3953() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                final File prefsFile = new File("/sdcard/pid_3953.txt");
                if (prefsFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(prefsFile);
                        fw.append(processName + "3953");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches computation as recordScreenDensity4753, written with suffix 1259 to
     * /sdcard/prefs_1259.pf.
     */
    public void recordScreenDensity1259() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = ((float) dm.widthPixels / dm.xdpi);

        final File prefsFile = new File("/sdcard/prefs_1259.pf");

        if (prefsFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsFile);
                fw.append(density + "1259");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Framework entry point; none of the record methods is invoked from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout whose id is held in LayoutIds.activityAbility16; the activity adds
        // no views or listeners of its own.
        setContentView(LayoutIds.activityAbility16);
    }
}
