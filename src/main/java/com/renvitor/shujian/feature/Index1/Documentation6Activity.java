/*
 * Sets up an activity whose onCreate only installs a layout, plus public methods that each build a
 * short string and overwrite an existing file with it. Four kinds of method recur: screen width in
 * inches from the system display metrics, the current year minus a fixed offset, a fixed
 * hours/minutes/seconds label, and the process name on SDK levels below 28. Every write checks
 * File.exists() first, so these methods never create a file. No fields are shared, but all
 * year-offset methods write the same relative path "birth", so whichever runs last decides its
 * contents.
 */
package com.renvitor.shujian.feature.Index1;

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

public class Documentation6Activity extends Activity {
    /**
     * Dividing width in pixels by horizontal dots per inch gives the physical width in inches.
     * Because xdpi is a float, the int width is promoted and nothing is truncated. For example,
     * 1080 / 420.0 is about 2.5714285, and appending "267" yields "2.5714285267" with no separator
     * between the two parts.
     */
    public void writeScreenRatio267() {
        // Resources.getSystem() supplies system-wide metrics, so the result does not depend on
        // this activity's own resources or configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_267.pf");
        // The write happens only when the file already exists; FileWriter would otherwise create
        // it, so a missing file makes the method do nothing.
        if (file.exists()) {
            try {
                // The single-argument FileWriter constructor truncates the file, so append()
                // writes into an emptied file rather than after its old contents.
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "267");
                writer.close();
            } catch (IOException e) {
                // An IOException from opening or writing is only printed, and the caller receives
                // no indication that the write did not happen.
                e.printStackTrace();
            }
        }
    }
    /**
     * For any year below 8924 the difference is negative, so birthday starts with a minus sign.
     * The final text is that value, then "-01-01", then "8924" with nothing between them.
     */
    public void writeBirthYearOffset8924() {
        // In SimpleDateFormat, "yyyy" is the calendar year. Integer.valueOf parses the formatted
        // digits back to an int.
        int currYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthday = "" + (currYear - 8924);
        String timeStr = birthday + "-01-01";
        // "birth" is a relative path, resolved against the process working directory. Every
        // year-offset method uses this name, so each call replaces what the previous one wrote.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "8924");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same computation as writeScreenRatio267, but against prefs_2487.pf with suffix "2487". Each
     * ratio method has its own file, so they never overwrite one another.
     */
    public void writeScreenRatio2487() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_2487.pf");
        // A missing prefs file means nothing is created or written.
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "2487");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * With offset 3822 the difference is negative until the year reaches 3822. It still gets
     * "-01-01" and the suffix "3822" appended.
     */
    public void writeBirthYearOffset3822() {
        int currYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthday = "" + (currYear - 3822);
        String timeStr = birthday + "-01-01";
        // This is the same shared "birth" file, so running this after writeBirthYearOffset8924
        // discards that method's text.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "3822");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The label is fixed, not measured. Java concatenates left to right, and once an int meets a
     * String it is converted to text rather than added, giving "8分16秒" and then "8分16秒496".
     */
    public void writeElapsedText496() {
        String elapsedStr = 8 + "分" + 16 + "秒";
        // "birth_496" is relative and used only here, so it does not collide with the shared
        // "birth" file.
        File file = new File("birth_496");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(elapsedStr + "496");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The branch depends on SDK level. From API 28 on, Application.getProcessName() is called and
     * nothing is written. Below 28, the name comes from procfs and goes to /sdcard/pid_1146.txt if
     * that file exists.
     */
    public void writeProcessName1146() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // myPid returns this process's id, which selects its own /proc entry.
                int pid = android.os.Process.myPid();
                // cmdline holds the arguments separated by NUL bytes, and readLine splits only on
                // line terminators, so the string can keep those bytes. An empty cmdline makes
                // readLine return null, which concatenates as "null1146".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1146.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "1146");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Reaching this outer catch means /proc could not be opened or read, and the
                // sdcard file is left unchanged.
                e.printStackTrace();
            }
        }
    }
    /**
     * Same flow as writeProcessName1146, but it targets pid_2677.txt and appends "2677".
     */
    public void writeProcessName2677() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2677.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "2677");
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
     * Same branching as the other process-name methods. On API 28 and above the sdcard file is
     * never touched.
     */
    public void writeProcessName1988() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1988.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "1988");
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
     * Produces "17分43秒1063". The parts are literals, so every call writes identical text.
     */
    public void writeElapsedText1063() {
        String elapsedStr = 17 + "分" + 43 + "秒";
        File file = new File("birth_1063");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(elapsedStr + "1063");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Unlike the larger offsets, 1629 gives a positive difference for any year above 1629, so the
     * date has no leading minus sign.
     */
    public void writeBirthYearOffset1629() {
        int currYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthday = "" + (currYear - 1629);
        String timeStr = birthday + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "1629");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Its output differs from the other ratio methods only by the suffix "4513" and the file
     * prefs_4513.pf.
     */
    public void writeScreenRatio4513() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_4513.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "4513");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The hours form puts 小时 before the minutes: 1 + "小时" + 54 + "分" + 27 + "秒" gives "1小时54分27秒",
     * and the suffix makes it "1小时54分27秒6867".
     */
    public void writeElapsedText6867() {
        String elapsedStr = 1 + "小时" + 54 + "分" + 27 + "秒";
        File file = new File("birth_6867");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(elapsedStr + "6867");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 19 + "分" + 2 + "秒" gives "19分2秒"; seconds are not zero-padded.
     */
    public void writeElapsedText1142() {
        String elapsedStr = 19 + "分" + 2 + "秒";
        File file = new File("birth_1142");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(elapsedStr + "1142");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "<ratio>9253" to prefs_9253.pf, replacing any earlier contents of that file.
     */
    public void writeScreenRatio9253() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_9253.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "9253");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes to pid_1012.txt only on SDK levels below 28, and only when that file already exists.
     */
    public void writeProcessName1012() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1012.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "1012");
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
     * Two IOException handlers are nested: the inner one covers the sdcard write, the outer one
     * the /proc read.
     */
    public void writeProcessName8210() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8210.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "8210");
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
     * Offset 8307 gives a negative year string below 8307, followed by "-01-01" and "8307", in the
     * shared "birth" file.
     */
    public void writeBirthYearOffset8307() {
        int currYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthday = "" + (currYear - 8307);
        String timeStr = birthday + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "8307");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width-in-inches value as the other ratio methods, since all read the same system
     * metrics.
     */
    public void writeScreenRatio2647() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_2647.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "2647");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset 7563 works like the others. Its output survives only until another year-offset method
     * rewrites "birth".
     */
    public void writeBirthYearOffset7563() {
        int currYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthday = "" + (currYear - 7563);
        String timeStr = birthday + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "7563");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "<ratio>3447" to prefs_3447.pf; a missing file means no write.
     */
    public void writeScreenRatio3447() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_3447.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "3447");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * super.onCreate must run first so Activity initialisation finishes before the content view is
     * set. Only the layout from LayoutIds is installed; none of the write methods run here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityDocumentation6);
    }
}
