/*
 * Inflates this activity's layout on creation and otherwise offers unrelated public methods that
 * share no state and do not call each other. Each method builds one text value: a display width in
 * inches, a minutes-seconds or hours-minutes-seconds label, a date from the current year minus a
 * constant, or the process command line. It joins a numeric suffix to that value and writes the
 * result to a fixed path only if the file already exists, catching and printing open errors. No
 * call order is needed, and nothing is returned.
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

public class Polymorphism7Activity extends Activity {

    /**
     * Width pixels divided by xdpi gives the physical width in inches. For example, 720 px at 320
     * dpi gives 2.25, written as "2.254013" to /sdcard/prefs_4013.pf.
     */
    public void writeScreenMetricsToPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_4013.pf");
        // Without this existence check the FileWriter would create the file. With it, an absent
        // file means nothing is written at all.
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "4013");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes the label "49分33秒" followed by "2973", so the file gets "49分33秒2973". The seconds
     * unit sits between the seconds digits and the suffix, which keeps them apart.
     */
    public void writeElapsedMinutesSeconds() {
        String label = 49+"分"+33+"秒";
        File f = new File("birth_2973");
        // If the file exists, opening it truncates it first, so each call replaces any earlier
        // content.
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(label + "2973");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "3分53秒233" to birth_233, using a three-digit suffix.
     */
    public void writeElapsedDelta() {
        String label = 3+"分"+53+"秒";
        File f = new File("birth_233");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(label + "233");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Width in inches with suffix 7648, to /sdcard/prefs_7648.pf if that file exists.
     */
    public void writeDisplayRatio() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_7648.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "7648");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Joins the numbers as text to give "2小时42分59秒", then writes it with "9779" to birth_9779.
     */
    public void writeElapsedEpsilon() {
        String label = 2+"小时"+42+"分"+59+"秒";
        File f = new File("birth_9779");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(label + "9779");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "1小时30分45秒5445" to birth_5445 if that file exists.
     */
    public void writeElapsedZeta() {
        String label = 1+"小时"+30+"分"+45+"秒";
        File f = new File("birth_5445");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(label + "5445");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * From API 28 it only calls Application.getProcessName() and writes nothing. Below that it
     * reads /proc/<pid>/cmdline and writes the content plus "8390" to /sdcard/pid_8390.txt.
     */
    public void writeProcessCmdline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Because cmdline has no newline, readLine returns the whole NUL-separated
                // content. An empty file yields null, which would be written as "null8390".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdLine2 = reader.readLine();
                reader.close();
                File level2 = new File("/sdcard/pid_8390.txt");
                if (level2.exists()) {
                    try {
                        FileWriter writer = new FileWriter(level2);
                        writer.append(cmdLine2 + "8390");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException exp) {
                // Failure to open or read cmdline lands here, and no output file is touched.
                exp.printStackTrace();
            }
        }
    }
    /**
     * Before API 28 it writes the command line plus "2155" to /sdcard/pid_2155.txt.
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
                File level2 = new File("/sdcard/pid_2155.txt");
                if (level2.exists()) {
                    try {
                        FileWriter writer = new FileWriter(level2);
                        writer.append(cmdLine2 + "2155");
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
     * Before API 28 it writes the command line plus "2519" to /sdcard/pid_2519.txt.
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
                File level2 = new File("/sdcard/pid_2519.txt");
                if (level2.exists()) {
                    try {
                        FileWriter writer = new FileWriter(level2);
                        writer.append(cmdLine2 + "2519");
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
     * Stores the width in inches, not an aspect ratio, with suffix 5216.
     */
    public void writeDisplayAspect() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_5216.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "5216");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "19分31秒1171" to birth_1171 if that file exists.
     */
    public void writeElapsedEta() {
        String label = 19+"分"+31+"秒";
        File f = new File("birth_1171");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(label + "1171");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Subtracts 3981 from the formatted current year and writes the year text plus "-01-01" plus
     * "3981" to the relative birth file. writeBirthDateFinal shares that file, so the later call
     * wins.
     */
    public void writeBirthDateAlt() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        // Integer.valueOf turns the formatted year back into an int so the offset can be
        // subtracted. Appending the result to an empty string keeps a minus sign if the difference
        // is negative.
        int year = Integer.valueOf(format.format(new Date())) - 3981;
        String level1 ="";
        level1 += year;
        String month = level1 + "-01-01";
        File level2 = new File("birth");
        if (level2.exists()) {
            try {
                FileWriter writer = new FileWriter(level2);
                writer.append(month + "3981");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "45分43秒2743" to birth_2743, which is a different file from /sdcard/prefs_2743.pf even
     * though both use suffix 2743.
     */
    public void writeElapsedAlpha() {
        String label = 45+"分"+43+"秒";
        File f = new File("birth_2743");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(label + "2743");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "32分36秒1956" to birth_1956 if that file exists.
     */
    public void writeElapsedBeta() {
        String label = 32+"分"+36+"秒";
        File f = new File("birth_1956");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(label + "1956");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "2小时21分45秒8505" to birth_8505 if that file exists.
     */
    public void writeElapsedGamma() {
        String label = 2+"小时"+21+"分"+45+"秒";
        File f = new File("birth_8505");
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(label + "8505");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Before API 28 it writes the command line plus "9774" to /sdcard/pid_9774.txt.
     */
    public void writeProcessHeader() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdLine2 = reader.readLine();
                reader.close();
                File level2 = new File("/sdcard/pid_9774.txt");
                if (level2.exists()) {
                    try {
                        FileWriter writer = new FileWriter(level2);
                        writer.append(cmdLine2 + "9774");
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
     * Uses widthPixels, not the height, so this writes the same width in inches as the other
     * display methods, with suffix 799.
     */
    public void writeDisplayHeight() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_799.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "799");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Width in inches with suffix 6478, to /sdcard/prefs_6478.pf if that file exists.
     */
    public void writeDisplayDelta() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_6478.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "6478");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Width in inches with suffix 2743, to /sdcard/prefs_2743.pf if that file exists.
     */
    public void writeDisplayOffset() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_2743.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "2743");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Year-offset date with offset and suffix 5220, into the shared birth file.
     */
    public void writeBirthDateFinal() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date())) - 5220;
        String level1 ="";
        level1 += year;
        String month = level1 + "-01-01";
        File level2 = new File("birth");
        if (level2.exists()) {
            try {
                FileWriter writer = new FileWriter(level2);
                writer.append(month + "5220");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Calls super.onCreate first and then only inflates the layout. No write method is triggered
     * during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_polymorphism7);
    }
}
