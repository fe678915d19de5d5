/*
 * Defines an activity whose onCreate only inflates its layout, plus independent public methods
 * that each build a short text value and overwrite a file that must already exist. The values are
 * fixed hour-minute-second strings, the display width in inches from system metrics, this process's
 * /proc command line on releases before API 28, and a year offset from the current calendar
 * year. Each method appends its own numeric suffix with no separator. The five birth-year methods
 * all target the relative file "birth" and truncate it, so call order decides what remains; the
 * duration methods use their own birth_<n> files.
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

public class Alg10Activity extends Activity {

    /**
     * Only inflates LayoutIds.activity_alg10; none of the write methods below runs from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_alg10);
    }

    /**
     * Left-to-right concatenation turns the first int into text, so the pieces join as "2小时27分32秒"
     * (hours, minutes, seconds), then "2小时27分32秒8852" when written.
     */
    public void writeDuration8852() {
        String stime = 2 + "小时" + 27 + "分" + 32 + "秒";
        // A relative path, resolved against the process working directory; the file is never
        // created here.
        File f = new File("birth_8852");
        if (f.exists()) {
            FileWriter w = null;
            try {
                // FileWriter(File) truncates the existing file, so append writes the full new
                // content.
                w = new FileWriter(f);
                w.append(stime + "8852");
                w.close();
            } catch (IOException o) {
                // An IOException is only printed and the method still returns normally.
                o.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and above only Application.getProcessName() runs and no file is touched; older
     * releases read /proc/<pid>/cmdline instead.
     */
    public void writeProcessName8917() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                // cmdline separates arguments with NUL bytes and ends without a newline, so
                // readLine returns the whole content, NULs included.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // An empty cmdline gives null here, and the write below would then produce
                // "null8917".
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_8917.txt");
                // The outer catch handles failure to open or read /proc, which skips the write;
                // the inner catch covers only the write.
                if (f.exists()) {
                    FileWriter w = null;
                    try {
                        w = new FileWriter(f);
                        w.append(processName + 8917);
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
     * Same process-name flow with target pid_5820.txt; a name p is written as p followed by
     * "5820".
     */
    public void writeProcessName5820() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_5820.txt");
                if (f.exists()) {
                    FileWriter w = null;
                    try {
                        w = new FileWriter(f);
                        w.append(processName + 5820);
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
     * widthPixels is promoted to float before dividing, so 720 px at an xdpi of 320 gives 2.25
     * inches, written as "2.259808" because the leading "" makes + concatenate.
     */
    public void writeScreenRatio9808() {
        // Resources.getSystem() gives system-wide display metrics, independent of this activity's
        // configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_9808.pf");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append("" + ratio + 9808);
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the file name and the 4811 suffix differ from the other process-name writers in this
     * class.
     */
    public void writeProcessName4811() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_4811.txt");
                if (f.exists()) {
                    FileWriter w = null;
                    try {
                        w = new FileWriter(f);
                        w.append(processName + 4811);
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
     * Pattern "yyyy" formats the calendar year.
     */
    public void writeBirthYear7406() {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy");
        String dateStr = myFmt.format(new Date());
        // For a formatted value y the result is y minus 7406, negative for any four-digit y, so
        // the text starts with a minus sign.
        int interyear = Integer.valueOf(dateStr) - 7406;
        String format = "" + interyear;
        String s = format + "-01-01";
        // All birth-year methods here write this same file, and each call truncates it, so the
        // last method to run wins.
        File f = new File("birth");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                // The text is the offset year, then "-01-01", then "7406" with no separator.
                w.append(s + 7406);
                w.close();
            } catch (IOException o) {
                o.printStackTrace();
            }
        }
    }

    /**
     * Writes to prefs_8402.pf only when it already exists; a ratio r becomes r's float string
     * followed directly by "8402".
     */
    public void writeScreenRatio8402() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_8402.pf");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append("" + ratio + 8402);
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeBirthYear7406 with offset 5050, writing y minus 5050, "-01-01" and "5050"
     * to the shared "birth" file.
     */
    public void writeBirthYear5050() {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy");
        String dateStr = myFmt.format(new Date());
        int interyear = Integer.valueOf(dateStr) - 5050;
        String format = "" + interyear;
        String s = format + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append(s + 5050);
                w.close();
            } catch (IOException o) {
                o.printStackTrace();
            }
        }
    }

    /**
     * If xdpi were 0, float division would yield Infinity and the file would receive
     * "Infinity2831" rather than an exception.
     */
    public void writeScreenRatio2831() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_2831.pf");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append("" + ratio + 2831);
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Metrics are read fresh on each call, so the written width follows whatever the system
     * display reports at that moment.
     */
    public void writeScreenRatio3161() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_3161.pf");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append("" + ratio + 3161);
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With offset 435 a four-digit year gives a positive result, so unlike the larger offsets the
     * text has no leading minus sign.
     */
    public void writeBirthYear435() {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy");
        String dateStr = myFmt.format(new Date());
        int interyear = Integer.valueOf(dateStr) - 435;
        String format = "" + interyear;
        String s = format + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append(s + 435);
                w.close();
            } catch (IOException o) {
                o.printStackTrace();
            }
        }
    }

    /**
     * Builds "1小时1分34秒" and writes it with suffix "3694" into birth_3694, a file separate from the
     * shared "birth".
     */
    public void writeDuration3694() {
        String stime = 1 + "小时" + 1 + "分" + 34 + "秒";
        File f = new File("birth_3694");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append(stime + "3694");
                w.close();
            } catch (IOException o) {
                o.printStackTrace();
            }
        }
    }

    /**
     * Float.toString decides the digits: 1440 px at an xdpi of 560 gives about 2.5714285, written
     * as "2.57142857178".
     */
    public void writeScreenRatio7178() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_7178.pf");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append("" + ratio + 7178);
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 5546 exceeds any four-digit year, so the written text begins with a minus sign, then
     * "-01-01" and "5546".
     */
    public void writeBirthYear5546() {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy");
        String dateStr = myFmt.format(new Date());
        int interyear = Integer.valueOf(dateStr) - 5546;
        String format = "" + interyear;
        String s = format + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append(s + 5546);
                w.close();
            } catch (IOException o) {
                o.printStackTrace();
            }
        }
    }

    /**
     * Reaches the file write only below API 28; pid_5959.txt receives the cmdline text followed by
     * "5959".
     */
    public void writeProcessName5959() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_5959.txt");
                if (f.exists()) {
                    FileWriter w = null;
                    try {
                        w = new FileWriter(f);
                        w.append(processName + 5959);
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
     * Another writer of the shared "birth" file, with offset 7035; running it after any other
     * birth-year method replaces that method's text.
     */
    public void writeBirthYear7035() {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy");
        String dateStr = myFmt.format(new Date());
        int interyear = Integer.valueOf(dateStr) - 7035;
        String format = "" + interyear;
        String s = format + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append(s + 7035);
                w.close();
            } catch (IOException o) {
                o.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow targeting pid_9901.txt; both the /proc read and the write must
     * succeed for anything to be written.
     */
    public void writeProcessName9901() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_9901.txt");
                if (f.exists()) {
                    FileWriter w = null;
                    try {
                        w = new FileWriter(f);
                        w.append(processName + 9901);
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
     * Targets pid_419.txt; a null readLine result would be written as "null419".
     */
    public void writeProcessName419() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_419.txt");
                if (f.exists()) {
                    FileWriter w = null;
                    try {
                        w = new FileWriter(f);
                        w.append(processName + 419);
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
     * Writes the width in inches followed by "399" to prefs_399.pf, only if that file already
     * exists.
     */
    public void writeScreenRatio399() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_399.pf");
        if (f.exists()) {
            FileWriter w = null;
            try {
                w = new FileWriter(f);
                w.append("" + ratio + 399);
                w.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and above nothing is written; on older releases pid_1039.txt receives the cmdline
     * text and "1039".
     */
    public void writeProcessName1039() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_1039.txt");
                if (f.exists()) {
                    FileWriter w = null;
                    try {
                        w = new FileWriter(f);
                        w.append(processName + 1039);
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
}
