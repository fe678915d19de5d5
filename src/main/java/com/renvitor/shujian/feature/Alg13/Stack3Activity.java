/*
 * Collects small pieces of device and process data and writes each one, with a numeric suffix,
 * into a file at a fixed path. The data are the process name read from procfs, the screen's
 * physical width, a constant hours-minutes-seconds text, and a year derived from the current date.
 * Each write method works alone: it builds its string, checks that the target file already exists,
 * and only then opens it with a FileWriter, so a missing file is never created. Several methods
 * share one target, such as the relative file birth, so whichever method runs last replaces what
 * the others put there. No method returns a value, and every IOException is printed and then
 * swallowed.
 */
package com.renvitor.shujian.feature.Alg13;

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
 * Activity whose only lifecycle work is inflating its layout; the public write methods run only
 * when some caller invokes them.
 */
public class Stack3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must run first so the Activity is set up before a content view is
        // attached.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.stack3Activity);
    }

    /**
     * On API 28 and above this writes nothing; below it, the procfs name goes to
     * /sdcard/pid_7502.txt with 7502 appended.
     */
    public void writeProcessNameFileA() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from procfs
                int pid = android.os.Process.myPid();
                // A missing or unreadable cmdline file throws FileNotFoundException, which is an
                // IOException, so the outer catch prints it and no output file is touched.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns everything up to the first line break, so the NUL bytes that
                // separate arguments in cmdline stay in the string; an empty file gives null
                // instead.
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7502.txt");

                // The exists check means the path must have been created beforehand; otherwise the
                // method ends without any output.
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        // FileWriter opened without an append flag truncates the file, so the
                        // following append starts at offset zero rather than after the old
                        // content.
                        writer = new FileWriter(file);
                        // The int is concatenated as text: a name abc gives abc7502, and a null
                        // name gives null7502.
                        writer.append(processName + 7502);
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

    public void writeUptimeHmsFileA() {
        // Built from constants, not from any clock; the leading empty string forces string
        // concatenation, giving 1小时29分38秒 (hours, minutes, seconds).
        String hms = "" + 1 + "小时" + 29 + "分" + 38 + "秒";
        // A relative path is resolved against the process working directory, not against app
        // storage or /sdcard.
        File file = new File("birth_5378");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                // Writes 1小时29分38秒5378, with the suffix digits directly after the seconds unit.
                writer.append(hms + 5378);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public void writeUptimeMsFileB() {
        // Minutes and seconds only, with no hours part: 20分51秒.
        String ms = "" + 20 + "分" + 51 + "秒";
        File file = new File("birth_1251");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                // Writes 20分51秒1251.
                writer.append(ms + 1251);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same flow as writeProcessNameFileA, but the target is /sdcard/pid_6498.txt and the suffix is
     * 6498.
     */
    public void writeProcessNameFileE() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from procfs
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6498.txt");

                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        // A null name from an empty cmdline yields null6498.
                        writer.append(processName + 6498);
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

    public void writeScreenDensityFileC() {
        // Resources.getSystem gives the system-wide display metrics, not metrics tied to this
        // Activity's configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int but xdpi is a float, so the division is done in floating point and
        // gives the physical width in inches: 1080 pixels at 400 dpi gives 2.7.
        float inch = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_8016.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                // The float is turned into text and followed by the digits: 2.7 gives 2.78016, so
                // the suffix runs into the fractional part with no separator.
                writer.append(inch + "8016");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public void writeBirthYearFileC() {

        // The current year is formatted with the yyyy pattern and parsed back to an int;
        // subtracting 8993 makes the year negative whenever the formatted year is below 8993, so
        // the string then starts with a minus sign.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8993;
        // Appends the fixed month-day part -01-01 to the computed year.
        String birth = "" + year + "-01-01";
        // This relative file birth is shared by every birth-year method in both activities, so
        // each call replaces the text written by the one before.
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                // The offset 8993 is written as digits right after the day part; the trailing
                // empty string does not change the result.
                writer.append(birth + 8993 + "");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public void writeUptimeHmsFileB() {
        // Gives 2小时30分55秒, and the written text is 2小时30分55秒9055.
        String hms = "" + 2 + "小时" + 30 + "分" + 55 + "秒";
        File file = new File("birth_9055");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(hms + 9055);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same width calculation as writeScreenDensityFileC, written to /sdcard/prefs_5966.pf; a width
     * of 2.7 gives 2.75966.
     */
    public void writeScreenDensityFileD() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inch = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_5966.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(inch + "5966");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public void writeUptimeMsFileC() {

        // Numbers are not zero-padded, so six seconds appears as 6 and the written text is
        // 44分6秒2646.
        String ms = "" + 44 + "分" + 6 + "秒";
        File file = new File("birth_2646");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(ms + 2646);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public void writeUptimeHmsFileC() {
        // Minutes are not padded either: 2小时4分25秒, written as 2小时4分25秒7465.
        String hms = "" + 2 + "小时" + 4 + "分" + 25 + "秒";
        File file = new File("birth_7465");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(hms + 7465);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Writes the inch width followed by 4162 to /sdcard/prefs_4162.pf, only when that file already
     * exists.
     */
    public void writeScreenDensityFileE() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inch = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_4162.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(inch + "4162");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The same pattern with suffix 6951; a 2.7 inch width gives 2.76951.
     */
    public void writeScreenDensityFileF() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inch = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_6951.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(inch + "6951");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public void writeBirthYearFileA() {
        // Subtracts 6923 from the formatted year; the result and 6923 both end up in the shared
        // birth file.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6923;
        String birth = "" + year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birth + 6923 + "");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Below API 28 the name goes to /sdcard/pid_1747.txt with 1747 appended; an exception while
     * reading skips the write entirely.
     */
    public void writeProcessNameFileB() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from procfs
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1747.txt");

                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + 1747);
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

    public void writeBirthYearFileB() {
        // Offset 5883 is subtracted here and then appended after -01-01.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5883;
        String birth = "" + year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birth + 5883 + "");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same procfs flow, targeting /sdcard/pid_1280.txt with suffix 1280.
     */
    public void writeProcessNameFileC() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from procfs
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1280.txt");

                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + 1280);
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
     * Targets /sdcard/prefs_6781.pf; a width of 2.7 gives 2.76781.
     */
    public void writeScreenDensityFileA() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inch = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_6781.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(inch + "6781");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public void writeUptimeMsFileA() {
        // Gives 14分8秒, written as 14分8秒848 to the relative file birth_848.
        String ms = "" + 14 + "分" + 8 + "秒";
        File file = new File("birth_848");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(ms + 848);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same procfs flow, targeting /sdcard/pid_9359.txt with suffix 9359.
     */
    public void writeProcessNameFileD() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from procfs
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9359.txt");

                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + 9359);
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
     * Targets /sdcard/prefs_5145.pf; a width of 2.7 gives 2.75145.
     */
    public void writeScreenDensityFileB() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inch = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_5145.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(inch + "5145");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

}
