/*
 * Holds a second activity with the same shape: onCreate only inflates a layout, and the other
 * public methods each write one derived value into a file that must already exist. The values are
 * fixed hour/minute/second strings, the current year minus a constant with "-01-01" added, the
 * process command line from /proc on older API levels, or screen width in pixels divided by
 * horizontal dpi. Each method appends its own constant and shares no state with the others. The
 * birth-year methods all write to the same relative file birth, so the last one to run wins.
 */
package com.renvitor.shujian.feature.Header5;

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

public class Framework8Activity extends Activity {

    /**
     * At API 28 and above, only Application.getProcessName() is called. Below 28, the command line
     * is read from /proc and, if /sdcard/pid_8828.txt exists, written there followed by 8828.
     */
    public void writeProcessCmdline() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();

        }
        else {
            try {
                String path = "/proc/" + android.os.Process.myPid() + "/cmdline";
                // The reader opens /proc/<pid>/cmdline, whose arguments are NUL-separated with no
                // newline, so one readLine returns the entire content.
                BufferedReader br = new BufferedReader(new FileReader(path));
                // An empty cmdline makes readLine return null, which the concatenation turns into
                // the text "null8828".
                String name = br.readLine();
                br.close();
                String filename = "/sdcard/pid_8828.txt";
                File file = new File(filename);
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(name + "" +8828);
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Covers failures to open or read the /proc entry. The output file is then left
                // untouched.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name logic, writing to /sdcard/pid_2203.txt with 2203.
     */
    public void writeProcessCmdlineSecond() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();

        }
        else {
            try {
                String path = "/proc/" + android.os.Process.myPid() + "/cmdline";
                BufferedReader br = new BufferedReader(new FileReader(path));
                String name = br.readLine();
                br.close();
                String filename = "/sdcard/pid_2203.txt";
                File file = new File(filename);
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(name + "" +2203);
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
     * Same process-name logic, writing to /sdcard/pid_905.txt with 905.
     */
    public void writeProcessCmdlineThird() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();

        }
        else {
            try {
                String path = "/proc/" + android.os.Process.myPid() + "/cmdline";
                BufferedReader br = new BufferedReader(new FileReader(path));
                String name = br.readLine();
                br.close();
                String filename = "/sdcard/pid_905.txt";
                File file = new File(filename);
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(name + "" +905);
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
     * Subtracts 655 from the year formatted with pattern yyyy, which is the calendar year. A
     * formatted year of 1000 gives "345-01-01655".
     */
    public void writeBirthYearRecordFourth() {
        String info = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 655);
        info += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +655);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hour form: "2小时3分15秒7395" goes to birth_7395, a path resolved against the working directory.
     */
    public void writeElapsedTimeThird() {
        long value = 2;
        String info = value + "小时" + 3 + "分" + 15 + "秒";
        String filename = "birth_7395";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +7395);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches, that is pixels divided by xdpi as float division, written with 73 to
     * /sdcard/prefs_73.pf. Opening the FileWriter truncates whatever the file held.
     */
    public void writeScreenDensityFourth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        String filename = "/sdcard/prefs_73.pf";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "" +73);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Seconds-only form: writes "49秒49" to birth_49, because the value and the constant are both
     * 49.
     */
    public void writeElapsedTimeFourth() {
        long value = 49;
        String info = value + "秒";
        String filename = "birth_49";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +49);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value, written with 8210. For example, 720 px at 320 dpi gives 2.25,
     * written as "2.258210".
     */
    public void writeScreenDensityFifth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        String filename = "/sdcard/prefs_8210.pf";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "" +8210);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year form with 2131. A formatted year of 2200 gives "69-01-012131".
     */
    public void writeBirthYearRecordFifth() {
        String info = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2131);
        info += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +2131);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year form with 2987. Any four-digit year below 2987 makes the text start with a minus
     * sign.
     */
    public void writeBirthYearRecordSixth() {
        String info = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2987);
        info += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +2987);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hour form: "1小时27分48秒5268" goes to birth_5268.
     */
    public void writeElapsedTimeFifth() {
        long value = 1;
        String info = value + "小时" + 27 + "分" + 48 + "秒";
        String filename = "birth_5268";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +5268);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year form with 3940. A formatted year of 4000 gives "60-01-013940".
     */
    public void writeBirthYearRecordSeventh() {
        String info = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3940);
        info += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +3940);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches written with 2596 to /sdcard/prefs_2596.pf. An IOException there is printed
     * and otherwise ignored.
     */
    public void writeScreenDensity() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        String filename = "/sdcard/prefs_2596.pf";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "" +2596);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches written with 917 to /sdcard/prefs_917.pf.
     */
    public void writeScreenDensitySecond() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        String filename = "/sdcard/prefs_917.pf";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "" +917);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes form: "57分7秒3427" goes to birth_3427. Seconds are not zero-padded.
     */
    public void writeElapsedTime() {
        long value = 57;
        String info = value + "分" + 7 + "秒";
        String filename = "birth_3427";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +3427);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches written with 6724 to /sdcard/prefs_6724.pf. The metrics come from
     * Resources.getSystem(), not from this activity.
     */
    public void writeScreenDensityThird() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        String filename = "/sdcard/prefs_6724.pf";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "" +6724);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes form: "25分18秒1518" goes to birth_1518.
     */
    public void writeElapsedTimeSecond() {
        long value = 25;
        String info = value + "分" + 18 + "秒";
        String filename = "birth_1518";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +1518);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year form with 9990, so every four-digit year gives a negative number. For example,
     * 5000 gives "-4990-01-019990".
     */
    public void writeBirthYearRecord() {
        String info = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9990);
        info += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +9990);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year form with 9933. A formatted year of 9999 gives "66-01-019933".
     */
    public void writeBirthYearRecordSecond() {
        String info = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9933);
        info += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +9933);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year form with 1952. A formatted year of 2000 gives "48-01-011952".
     */
    public void writeBirthYearRecordThird() {
        String info = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1952);
        info += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +1952);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls the superclass first and then sets the layout from LayoutIds. No write method runs
     * during creation.
     */
    @Override
    public void onCreate(final Bundle instanceState) {
        super.onCreate(instanceState);
        setContentView(LayoutIds.activityFramework8);
    }
}
