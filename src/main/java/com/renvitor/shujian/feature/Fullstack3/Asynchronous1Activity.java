/*
 * Sets an Activity's content view and offers public methods that each build one short text value
 * and write it, followed by a fixed numeric suffix, into a file that must already exist. The
 * values come from the formatted current year minus a constant, a literal hours-minutes-seconds
 * span, the screen width in inches, or the running process name. No fields are kept, so the
 * methods share no state and need no calling order. The one exception is that methods aimed at the
 * same path replace one another's output. Every IOException is caught and printed rather than
 * passed to the caller.
 */
package com.renvitor.shujian.feature.Fullstack3;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Asynchronous1Activity extends Activity {


    /**
     * Only sets the layout. The write methods read no views or instance state, so they do not rely
     * on this having run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_asynchronous_1);
    }

    /**
     * Subtracts 2758 from the formatted current year, pins month and day to 01, and writes the
     * result with 2758 appended. For a formatted year Y the text is (Y-2758)-01-012758, with a
     * leading minus sign whenever Y is below 2758.
     */
    public void writeYear2758() {
        // The year is formatted as text and parsed back only to do this subtraction; the
        // empty-string prefix turns the int difference into a String.
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2758);
        String month = "01";
        String day = "01";
        String date = year + "-" + month + "-" + day;
        // A relative path, so it resolves against the process's current working directory rather
        // than any app-specific folder.
        File file = new File("birth");
        // Nothing here creates the file. When it is absent the method does nothing, because a
        // FileWriter would otherwise create it.
        if (file.exists()) {
            FileWriter writer = null;
            try {
                // Opening a FileWriter on a File truncates it, so the appended text replaces
                // whatever the file held instead of adding to it.
                writer = new FileWriter(file);
                writer.append(date + "2758");
                writer.close();
            } catch (IOException e) {
                // The failure is only printed. The method still returns normally, and the caller
                // cannot tell that nothing was written.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps with 963 as both subtrahend and suffix. It targets the same birth file as the
     * other year writers, so whichever of them runs last decides the file's content.
     */
    public void writeYear963() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 963);
        String month = "01";
        String day = "01";
        String date = year + "-" + month + "-" + day;
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(date + "963");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern with 1650: Y-1650, then -01-01, then the suffix 1650.
     */
    public void writeYear1650() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1650);
        String month = "01";
        String day = "01";
        String date = year + "-" + month + "-" + day;
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                // The suffix is concatenated directly after the day with no separator, so the day
                // digits and 1650 run together.
                writer.append(date + "1650");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern with 5146. For every four-digit formatted year below 5146 the year part is
     * negative, and the String conversion keeps its minus sign.
     */
    public void writeYear5146() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5146);
        String month = "01";
        String day = "01";
        String date = year + "-" + month + "-" + day;
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(date + "5146");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Obtains the process name by one of two routes chosen by API level. Only the route below API
     * 28 writes it out, to /sdcard/pid_297.txt with 297 appended.
     */
    public void writeProcessName297() {
        String processName = "";
        // On API 28 and above the name comes from Application.getProcessName, and the method ends
        // without touching any file.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                int processId = android.os.Process.myPid();
                // Below API 28 the name is read from /proc/<pid>/cmdline, using this process's own
                // pid.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + processId + "/" + "cmdline"));
                // readLine returns text up to the first line break, or null for an empty file. In
                // the null case the concatenation below writes the text null.
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_297.txt");
                // An absolute path on external storage. As elsewhere, the write happens only when
                // the file already exists.
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "297");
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
     * Writes the literal span 1 hour 53 minutes 11 seconds, using the Chinese unit characters for
     * hour, minute and second, to birth_6791. The suffix 6791 equals that span in seconds: 3600 +
     * 53×60 + 11.
     */
    public void writeDuration1h53m11s() {
        // Built only from literals, so the text is the same on every call and does not depend on
        // the clock.
        String time = "" + 1 + "小时" + 53 + "分" + 11 + "秒";
        File file = new File("birth_6791");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(time + "6791");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides the screen width in pixels by the horizontal dots per inch, which gives the physical
     * width in inches. For 1080 pixels at 400 dpi the value is 2.7, written as 2.72568 to
     * /sdcard/prefs_2568.pf.
     */
    public void writeDisplayDensity845() {
        // widthPixels is an int and xdpi a float, so the division is done in floating point and
        // keeps the fraction.
        float density = Resources.getSystem().getDisplayMetrics().widthPixels / Resources.getSystem().getDisplayMetrics().xdpi;
        File file = new File("/sdcard/prefs_2568.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(density + "2568");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 45分56秒 with suffix 2756 to birth_2756, since 45×60 + 56 = 2756 seconds. With no
     * hours, the hour unit is left out.
     */
    public void writeDuration45m56s() {
        String time = "" + 45 + "分" + 56 + "秒";
        File file = new File("birth_2756");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(time + "2756");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same form with 1 hour 45 minutes 32 seconds. 3600 + 2700 + 32 = 6332, which is both the
     * suffix and the file number.
     */
    public void writeDuration1h45m32s() {
        String time = "" + 1 + "小时" + 45 + "分" + 32 + "秒";
        File file = new File("birth_6332");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(time + "6332");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes-and-seconds form: 9×60 + 9 = 549, written as 9分9秒549 to birth_549.
     */
    public void writeDuration9m9s() {
        String time = "" + 9 + "分" + 9 + "秒";
        File file = new File("birth_549");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(time + "549");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same two-branch flow as writeProcessName297, aimed at /sdcard/pid_3419.txt with suffix 3419.
     */
    public void writeProcessName3419() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                int processId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + processId + "/" + "cmdline"));
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3419.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        // A process name p becomes p3419; the suffix is fixed and is not derived
                        // from the pid.
                        writer.append(processName + "3419");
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
     * Two-hour span: 7200 + 14×60 + 12 = 8052, matching the suffix and the birth_8052 file name.
     */
    public void writeDuration2h14m12s() {
        String time = "" + 2 + "小时" + 14 + "分" + 12 + "秒";
        File file = new File("birth_8052");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(time + "8052");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Identical flow to the other process-name writers, differing only in the file pid_9968.txt
     * and the suffix 9968.
     */
    public void writeProcessName9968() {
        String processName = "";
        // The API check comes first, so on API 28 and above this method writes nothing.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                int processId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + processId + "/" + "cmdline"));
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9968.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "9968");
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
     * Same flow. On API 28 and above nothing is written; below it the name goes to pid_3375.txt
     * followed by 3375.
     */
    public void writeProcessName3375() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                int processId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + processId + "/" + "cmdline"));
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3375.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "3375");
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
     * Same flow for pid_9848.txt and suffix 9848.
     */
    public void writeProcessName9848() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                int processId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + processId + "/" + "cmdline"));
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9848.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "9848");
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
     * Same flow for pid_3194.txt and 3194. Each call opens its own reader and writer and keeps
     * nothing between calls.
     */
    public void writeProcessName3194() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                int processId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + processId + "/" + "cmdline"));
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3194.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "3194");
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
     * Same flow for pid_5941.txt and suffix 5941.
     */
    public void writeProcessName5941() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                int processId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + processId + "/" + "cmdline"));
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5941.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "5941");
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
     * Same flow for pid_9281.txt and suffix 9281.
     */
    public void writeProcessName9281() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                int processId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + processId + "/" + "cmdline"));
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9281.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "9281");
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
     * Same flow for pid_2330.txt and 2330. A write failure is caught by the inner handler, and a
     * read failure by the outer one.
     */
    public void writeProcessName2330() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                int processId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + processId + "/" + "cmdline"));
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2330.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "2330");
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
     * Writes 59分17秒 with suffix 3557 to birth_3557, since 59×60 + 17 = 3557.
     */
    public void writeDuration59m17s() {
        String time = "" + 59 + "分" + 17 + "秒";
        File file = new File("birth_3557");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(time + "3557");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
