/*
 * Inflates this activity's layout on creation and otherwise holds a set of independent public
 * methods that neither call one another nor share any field. Each builds one short text value and
 * appends its own numeric suffix: a screen width in inches from the system display metrics, a date
 * string from the current year minus a constant, a fixed hours-minutes-seconds label, or the
 * process command line read from /proc. It then writes that text into a fixed file path, but only
 * when the file already exists. Errors opening files are caught and printed, so every method
 * returns normally and they can be called in any order.
 */
package com.renvitor.shujian.feature.Params10;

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

public class Parallelism4Activity extends Activity {

    /**
     * Divides the system display width in pixels by its horizontal dots per inch to get the
     * physical width in inches. For example, 1080 px at an xdpi of 400 gives 2.7, and the text
     * written is "2.74735", because the float becomes a string before the suffix is joined to it.
     */
    public void writeScreenMetricsToPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) metrics.widthPixels / metrics.xdpi;
        // The file is never created here: when it is absent nothing happens. When it exists,
        // building a FileWriter without the append flag truncates it before the text is appended.
        File file = new File("/sdcard/prefs_4735.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "4735");
                writer.close();
            } catch (IOException e) {
                // An IOException from opening the writer, for example when the path is a directory
                // or access is denied, is printed and swallowed, and the method still returns
                // normally.
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds a year-01-01 string from the current year minus 8283 and writes it with the suffix
     * 8283 to the relative file birth. A formatted year Y gives the decimal text of Y minus 8283,
     * then "-01-01", then "8283".
     */
    public void writeBirthDateEarly() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        // Only the year field is formatted, and Integer.valueOf turns it back into an int so the
        // offset can be subtracted.
        int year = Integer.valueOf(format.format(new Date())) - 8283;
        String level1 ="";
        // Concatenating the int onto an empty string turns it into decimal text, keeping a leading
        // minus sign if the difference is negative.
        level1 += year;
        String month = level1 + "-01-01";
        // The relative path resolves against the process working directory. Every writeBirthDate
        // method targets this same birth file, so whichever one runs last decides its content.
        File level2 = new File("birth");
        if (level2.exists()) {
            try {
                FileWriter writer = new FileWriter(level2);
                writer.append(month + "8283");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Picks the source of the process name by API level. From Android P (API 28) onward it only
     * calls Application.getProcessName() and writes nothing. On older releases it reads /proc for
     * this process id and writes the result with suffix 7909 to /sdcard/pid_7909.txt, if that file
     * exists.
     */
    public void writeProcessRecord() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The cmdline file holds NUL-separated arguments with no trailing newline, so
                // readLine returns its whole content. If the file is empty it returns null, and
                // the written text becomes "null7909".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdLine2 = reader.readLine();
                reader.close();
                File level2 = new File("/sdcard/pid_7909.txt");
                if (level2.exists()) {
                    try {
                        FileWriter writer = new FileWriter(level2);
                        writer.append(cmdLine2 + "7909");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException exp) {
                // This outer catch covers failing to open or read the cmdline file, in which case
                // nothing is written. The inner catch only covers opening the output file.
                exp.printStackTrace();
            }
        }
    }
    /**
     * Same steps as writeBirthDateEarly, with offset and suffix 1549, writing to the shared birth
     * file.
     */
    public void writeBirthDateMid() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date())) - 1549;
        String level1 ="";
        level1 += year;
        String month = level1 + "-01-01";
        File level2 = new File("birth");
        if (level2.exists()) {
            try {
                FileWriter writer = new FileWriter(level2);
                writer.append(month + "1549");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same steps as writeBirthDateEarly, with offset and suffix 5111, again into the shared birth
     * file.
     */
    public void writeBirthDateOld() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date())) - 5111;
        String level1 ="";
        level1 += year;
        String month = level1 + "-01-01";
        File level2 = new File("birth");
        if (level2.exists()) {
            try {
                FileWriter writer = new FileWriter(level2);
                writer.append(month + "5111");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes a fixed duration label whose units are hours, minutes and seconds. The first operator
     * joins an int to a String, so every following number is appended as text rather than summed,
     * giving "2小时9分17秒" and then "2小时9分17秒7757".
     */
    public void writeUptimeLabel() {
        String label = 2+"小时"+9+"分"+17+"秒";
        // Unlike the birth file, each label method has its own relative file name, so labels do
        // not overwrite one another.
        File f = new File("birth_7757");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(label + "7757");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same API-level branch as writeProcessRecord. Before API 28 it writes the command line plus
     * "6807" to /sdcard/pid_6807.txt.
     */
    public void writeProcessState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdLine2 = reader.readLine();
                reader.close();
                File level2 = new File("/sdcard/pid_6807.txt");
                if (level2.exists()) {
                    try {
                        FileWriter writer = new FileWriter(level2);
                        writer.append(cmdLine2 + "6807");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException exp) {
                exp.printStackTrace();
            }
        }
    }
    /**
     * Same year-offset steps as writeBirthDateEarly, with offset and suffix 5382, into the shared
     * birth file.
     */
    public void writeBirthDateNew() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date())) - 5382;
        String level1 ="";
        level1 += year;
        String month = level1 + "-01-01";
        File level2 = new File("birth");
        if (level2.exists()) {
            try {
                FileWriter writer = new FileWriter(level2);
                writer.append(month + "5382");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Year-offset date with offset and suffix 1390, into the shared birth file.
     */
    public void writeBirthDateSpare() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date())) - 1390;
        String level1 ="";
        level1 += year;
        String month = level1 + "-01-01";
        File level2 = new File("birth");
        if (level2.exists()) {
            try {
                FileWriter writer = new FileWriter(level2);
                writer.append(month + "1390");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Year-offset date with offset and suffix 7121, into the shared birth file.
     */
    public void writeBirthDateExtra() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date())) - 7121;
        String level1 ="";
        level1 += year;
        String month = level1 + "-01-01";
        File level2 = new File("birth");
        if (level2.exists()) {
            try {
                FileWriter writer = new FileWriter(level2);
                writer.append(month + "7121");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width-in-inches value as writeScreenMetricsToPrefs, written with suffix 2161 to
     * /sdcard/prefs_2161.pf if that file exists.
     */
    public void writeScreenRatioToPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_2161.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "2161");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Before API 28 it writes the process command line plus "2098" to /sdcard/pid_2098.txt. On
     * newer releases it only queries the process name.
     */
    public void writeProcessStamp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdLine2 = reader.readLine();
                reader.close();
                File level2 = new File("/sdcard/pid_2098.txt");
                if (level2.exists()) {
                    try {
                        FileWriter writer = new FileWriter(level2);
                        writer.append(cmdLine2 + "2098");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException exp) {
                exp.printStackTrace();
            }
        }
    }
    /**
     * Before API 28 it writes the command line plus "727" to /sdcard/pid_727.txt. The suffix has
     * three digits here, so the written text is one character shorter than with the four-digit
     * suffixes.
     */
    public void writeProcessCmdline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdLine2 = reader.readLine();
                reader.close();
                File level2 = new File("/sdcard/pid_727.txt");
                if (level2.exists()) {
                    try {
                        FileWriter writer = new FileWriter(level2);
                        writer.append(cmdLine2 + "727");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException exp) {
                exp.printStackTrace();
            }
        }
    }
    /**
     * Before API 28 it writes the command line plus "7928" to /sdcard/pid_7928.txt.
     */
    public void writeProcessInfo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdLine2 = reader.readLine();
                reader.close();
                File level2 = new File("/sdcard/pid_7928.txt");
                if (level2.exists()) {
                    try {
                        FileWriter writer = new FileWriter(level2);
                        writer.append(cmdLine2 + "7928");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException exp) {
                exp.printStackTrace();
            }
        }
    }
    /**
     * Stores the same width-in-inches value as the other display methods, not a density, with
     * suffix 2818.
     */
    public void writeDisplayDensity() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // If xdpi were 0, float division would give Infinity rather than throwing, and
        // "Infinity2818" would be written.
        float ratio = (float) metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_2818.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "2818");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Width in inches with suffix 3273, to /sdcard/prefs_3273.pf if that file exists.
     */
    public void writeDisplayWidthRatio() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_3273.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "3273");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Year-offset date with offset and suffix 1953, into the shared birth file.
     */
    public void writeBirthDateLate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date())) - 1953;
        String level1 ="";
        level1 += year;
        String month = level1 + "-01-01";
        File level2 = new File("birth");
        if (level2.exists()) {
            try {
                FileWriter writer = new FileWriter(level2);
                writer.append(month + "1953");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Joins the numbers as text to give "2小时42分46秒", then writes "2小时42分46秒9766" to birth_9766 if
     * that file exists.
     */
    public void writeUptimeText() {
        String label = 2+"小时"+42+"分"+46+"秒";
        File f = new File("birth_9766");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(label + "9766");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Before API 28 it writes the command line plus "1181" to /sdcard/pid_1181.txt.
     */
    public void writeProcessLog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdLine2 = reader.readLine();
                reader.close();
                File level2 = new File("/sdcard/pid_1181.txt");
                if (level2.exists()) {
                    try {
                        FileWriter writer = new FileWriter(level2);
                        writer.append(cmdLine2 + "1181");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException exp) {
                exp.printStackTrace();
            }
        }
    }
    /**
     * Before API 28 it writes the command line plus "1315" to /sdcard/pid_1315.txt.
     */
    public void writeProcessTag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdLine2 = reader.readLine();
                reader.close();
                File level2 = new File("/sdcard/pid_1315.txt");
                if (level2.exists()) {
                    try {
                        FileWriter writer = new FileWriter(level2);
                        writer.append(cmdLine2 + "1315");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException exp) {
                exp.printStackTrace();
            }
        }
    }
    /**
     * Calls super.onCreate before setContentView, as the Activity lifecycle requires. It only
     * inflates the layout and invokes none of the write methods, so they run only when called
     * directly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_parallelism4);
    }
}
