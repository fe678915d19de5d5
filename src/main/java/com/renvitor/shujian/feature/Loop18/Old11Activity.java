/*
 * Holds the same four families of file-writing methods as the sibling Markup6Activity, differing
 * only in constants, on an Activity whose creation just inflates a layout. Each method produces a
 * string (process command line, fixed duration text, screen width in inches, or a derived January
 * 1 date) and appends a numeric suffix. It writes the result through a truncating FileWriter, but
 * only when the target file already exists. No method reads or sets a field, and none calls
 * another. The birth-year methods write to the relative file "birth", which the sibling activity
 * also uses, so the call made last determines its content.
 */
package com.renvitor.shujian.feature.Loop18;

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

public class Old11Activity extends Activity {

    /**
     * From API 28 onward, only Application.getProcessName() is called and no file is written.
     * Below that, the command line is read from procfs and handed to /sdcard/pid_9831.txt.
     */
    public void writePidLog9831() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                final int pid = Process.myPid();
                // The process's /proc cmdline entry holds its launch arguments separated by NUL
                // bytes. readLine keeps those bytes, and it returns null for an empty entry, which
                // then prints as "null9831".
                final BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_9831.txt");
                // The method never creates the file; a missing file simply skips the write.
                if (file.exists()) {
                    try {
                        // The one-argument FileWriter constructor truncates, so the append call
                        // lands in an empty file rather than after earlier text.
                        FileWriter fw = new FileWriter(file);
                        fw.append(line+"9831");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Covers both a missing procfs entry and read errors; the stack trace is printed
                // and nothing is rethrown.
                e.printStackTrace();
            }
        }
    }

    /**
     * 32分7秒 is 32×60+7 = 1927 seconds, equal to the suffix appended below.
     */
    public void writeElapsedLog1927() {
        String response = "32分7秒";
        // This is a relative path, so the actual location depends on the process working
        // directory.
        File file = new File("birth_1927");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(response+"1927");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 5098 from the formatted year and writes "year-01-01" plus the suffix to the shared
     * relative file "birth".
     */
    public void writeBirthYearLog5098() {
        // y is the calendar-year pattern letter.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        // Any year under 5098 makes the difference negative, giving text such as
        // "-NNNN-01-015098".
        String year = ""+(Integer.valueOf(formatter.format(new Date()))-5098);
        String birthFmt = year+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthFmt+"5098");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow as writePidLog9831, with file pid_5932.txt and suffix 5932.
     */
    public void writePidLog5932() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                final int pid = Process.myPid();
                final BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_5932.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(line+"5932");
                        fw.close();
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
     * 1小时54分10秒 is 3600+54×60+10 = 6850 seconds, matching the suffix and the file name.
     */
    public void writeElapsedLog6850() {
        String response = "1小时54分10秒";
        File file = new File("birth_6850");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(response+"6850");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 13分20秒 is 13×60+20 = 800 seconds; the written text is "13分20秒800".
     */
    public void writeElapsedLog800() {
        String response = "13分20秒";
        File file = new File("birth_800");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(response+"800");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the system display metrics instead of this Activity's Resources.
     */
    public void writeScreenRatioLog9913() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels divided by xdpi gives the screen width in inches; for example, 1440 px at
        // 560 dpi is about 2.571. Multiplying by 1f forces float division, and a zero xdpi gives
        // Infinity or NaN without an exception.
        float ratio = (1f*dm.widthPixels)/dm.xdpi;
        File file = new File("/sdcard/prefs_9913.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // Float.toString output is joined to the suffix with no separator, for example
                // "2.57142859913".
                fw.append(ratio+"9913");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeBirthYearLog5098 with an offset of 3044. It also targets "birth", so
     * calling order decides which date remains.
     */
    public void writeBirthYearLog3044() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String year = ""+(Integer.valueOf(formatter.format(new Date()))-3044);
        String birthFmt = year+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthFmt+"3044");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Third writer of the same "birth" file in this class, using offset 3590.
     */
    public void writeBirthYearLog3590() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String year = ""+(Integer.valueOf(formatter.format(new Date()))-3590);
        String birthFmt = year+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthFmt+"3590");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 2小时14分30秒 is 7200+14×60+30 = 8070 seconds, the suffix used below.
     */
    public void writeElapsedLog8070() {
        String response = "2小时14分30秒";
        File file = new File("birth_8070");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(response+"8070");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 11分19秒 is 11×60+19 = 679 seconds, matching the file birth_679.
     */
    public void writeElapsedLog679() {
        String response = "11分19秒";
        File file = new File("birth_679");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(response+"679");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow, with file pid_5830.txt and suffix 5830.
     */
    public void writePidLog5830() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                final int pid = Process.myPid();
                final BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_5830.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(line+"5830");
                        fw.close();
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
     * Same width-in-inches value, written to prefs_4850.pf with suffix 4850.
     */
    public void writeScreenRatioLog4850() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (1f*dm.widthPixels)/dm.xdpi;
        File file = new File("/sdcard/prefs_4850.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"4850");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same ratio flow, targeting prefs_2083.pf.
     */
    public void writeScreenRatioLog2083() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (1f*dm.widthPixels)/dm.xdpi;
        File file = new File("/sdcard/prefs_2083.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"2083");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow, with file pid_2472.txt and suffix 2472.
     */
    public void writePidLog2472() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                final int pid = Process.myPid();
                final BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2472.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(line+"2472");
                        fw.close();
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
     * Same ratio flow, targeting prefs_4231.pf with suffix 4231.
     */
    public void writeScreenRatioLog4231() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (1f*dm.widthPixels)/dm.xdpi;
        File file = new File("/sdcard/prefs_4231.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"4231");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same ratio flow, targeting prefs_106.pf with suffix 106.
     */
    public void writeScreenRatioLog106() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = (1f*dm.widthPixels)/dm.xdpi;
        File file = new File("/sdcard/prefs_106.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"106");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow, with file pid_6110.txt and suffix 6110.
     */
    public void writePidLog6110() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                final int pid = Process.myPid();
                final BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_6110.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(line+"6110");
                        fw.close();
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
     * 1小时44分49秒 is 3600+44×60+49 = 6289 seconds, the suffix appended below.
     */
    public void writeElapsedLog6289() {
        String response = "1小时44分49秒";
        File file = new File("birth_6289");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(response+"6289");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 2小时22分15秒 is 7200+22×60+15 = 8535 seconds, matching the file birth_8535.
     */
    public void writeElapsedLog8535() {
        String response = "2小时22分15秒";
        File file = new File("birth_8535");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(response+"8535");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The base onCreate has to run before setContentView inflates LayoutIds.activityOld11, and
     * none of the write methods are triggered during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityOld11);
    }
}
