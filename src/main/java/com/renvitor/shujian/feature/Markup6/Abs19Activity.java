/*
 * Defines an activity whose onCreate only inflates its layout, plus public methods that each build
 * a short text value and write it into a file that must already exist. The values are a fixed
 * hour-minute-second string, the screen width in inches, this process's name read from /proc on
 * releases before API 28, and a year offset from the current calendar year. Each method ends its
 * text with its own numeric suffix and never creates a file, so a missing target means nothing is
 * written. Both birth-year methods share the relative file "birth", so whichever runs last decides
 * its contents.
 */
package com.renvitor.shujian.feature.Markup6;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Abs19Activity extends Activity {

    /**
     * Only sets the content view; none of the write methods is invoked here, so they run only when
     * other code calls them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_abs19);
    }

    /**
     * Java concatenates left to right, so 1 + "小时" already yields a String and the later ints are
     * appended as text, giving "1小时22分9秒" (hours, minutes, seconds), and "1小时22分9秒4929" once the
     * suffix is added.
     */
    public void writeDuration4929() {
        String stime = 1 + "小时" + 22 + "分" + 9 + "秒";
        // A relative path, resolved against the process working directory rather than any app
        // storage directory.
        File f = new File("birth_4929");
        // Writes only into an existing file; a missing file makes the method return having done
        // nothing.
        if (f.exists()) {
            FileWriter w = null;
            try {
                // FileWriter(File) opens in overwrite mode and truncates the file, so append here
                // writes the whole new content rather than adding to earlier content.
                w = new FileWriter(f);
                w.append(stime + "4929");
                w.close();
            } catch (IOException o) {
                // Write failures are only printed, so the caller gets no signal.
                o.printStackTrace();
            }
        }
    }

    /**
     * Computes the display width in inches: the int widthPixels is promoted to float before
     * dividing, so 1080 px at an xdpi of 400 gives 2.7 rather than an integer result.
     */
    public void writeScreenRatio6700() {
        // Resources.getSystem() reports system-wide display metrics, not values adjusted for this
        // activity's window or configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_6700.pf");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                // The leading empty string makes every + a string concatenation, so 2.7 and 6700
                // are joined as "2.76700" instead of being added.
                w.append("" + ratio + 6700);
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and above the branch ends after Application.getProcessName(), so only older
     * releases read /proc and reach the file write.
     */
    public void writeProcessName9170() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            // The outer try covers opening and reading /proc, and the inner one covers only the
            // write, so a read failure skips the write entirely.
            try {
                int pid = Process.myPid();
                // /proc/<pid>/cmdline holds the argument list separated by NUL bytes and no
                // newline, so readLine returns the whole content, NUL characters included.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // If cmdline is empty, readLine returns null and the concatenation below writes
                // "null9170".
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_9170.txt");
                if (f.exists()) {
                    FileWriter w = null;
                    try {
                        w = new FileWriter(f);
                        w.append(processName + 9170);
                        w.close();
                    } catch (IOException o) {
                        o.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value as writeScreenRatio6700, but written to prefs_800.pf, so a ratio
     * of 2.7 becomes "2.7800" with no separator between ratio and suffix.
     */
    public void writeScreenRatio800() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_800.pf");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append("" + ratio + 800);
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If xdpi were 0, float division would give Infinity and the file would receive "Infinity6615"
     * instead of throwing.
     */
    public void writeScreenRatio6615() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_6615.pf");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append("" + ratio + 6615);
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Float.toString decides the digits: 1440 px at an xdpi of 560 gives about 2.5714285, written
     * as "2.57142856586".
     */
    public void writeScreenRatio6586() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_6586.pf");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append("" + ratio + 6586);
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each screen-ratio method reads fresh metrics on every call, so the value follows whatever
     * the system display reports at that moment.
     */
    public void writeScreenRatio3538() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_3538.pf");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append("" + ratio + 3538);
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatio2633() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_2633.pf");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append("" + ratio + 2633);
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatio6911() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_6911.pf");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append("" + ratio + 6911);
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatio8942() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_8942.pf");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append("" + ratio + 8942);
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatio39() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_39.pf");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append("" + ratio + 39);
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow as writeProcessName9170; on older releases a process name p is
     * written to pid_1745.txt as p followed by "1745".
     */
    public void writeProcessName1745() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_1745.txt");
                if (f.exists()) {
                    FileWriter w = null;
                    try {
                        w = new FileWriter(f);
                        w.append(processName + 1745);
                        w.close();
                    } catch (IOException o) {
                        o.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatio886() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_886.pf");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append("" + ratio + 886);
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatio790() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_790.pf");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append("" + ratio + 790);
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the file name pid_3918.txt and the appended 3918 distinguish this method from the other
     * process-name writers.
     */
    public void writeProcessName3918() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_3918.txt");
                if (f.exists()) {
                    FileWriter w = null;
                    try {
                        w = new FileWriter(f);
                        w.append(processName + 3918);
                        w.close();
                    } catch (IOException o) {
                        o.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pattern "yyyy" is the calendar year.
     */
    public void writeBirthYear2702() {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy");
        String dateStr = myFmt.format(new Date());
        // A formatted value y gives y minus 2702, which is negative for every four-digit y, so the
        // text begins with a minus sign before "-01-01" and the suffix 2702.
        int interyear = Integer.valueOf(dateStr) - 2702;
        String format = "" + interyear;
        String s = format + "-01-01";
        // Shared with writeBirthYear6124; each call truncates this file, so the last method to run
        // decides its contents.
        File f = new File("birth");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append(s + 2702);
                w.close();
            } catch (IOException o) {
                o.printStackTrace();
            }
        }
    }

    /**
     * Identical flow writing to pid_7271.txt; on API 28 and above it has no visible effect besides
     * the platform call.
     */
    public void writeProcessName7271() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_7271.txt");
                if (f.exists()) {
                    FileWriter w = null;
                    try {
                        w = new FileWriter(f);
                        w.append(processName + 7271);
                        w.close();
                    } catch (IOException o) {
                        o.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessName4939() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_4939.txt");
                if (f.exists()) {
                    FileWriter w = null;
                    try {
                        w = new FileWriter(f);
                        w.append(processName + 4939);
                        w.close();
                    } catch (IOException o) {
                        o.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeBirthYear2702 with offset 6124, producing y minus 6124 followed by
     * "-01-01" and "6124" in the same shared "birth" file.
     */
    public void writeBirthYear6124() {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy");
        String dateStr = myFmt.format(new Date());
        int interyear = Integer.valueOf(dateStr) - 6124;
        String format = "" + interyear;
        String s = format + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append(s + 6124);
                w.close();
            } catch (IOException o) {
                o.printStackTrace();
            }
        }
    }

    /**
     * Writes to prefs_7075.pf only if it exists; for a ratio r the text is r's float string
     * immediately followed by "7075".
     */
    public void writeScreenRatio7075() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_7075.pf");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append("" + ratio + 7075);
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
