/*
 * Holds an activity whose only lifecycle work is inflating its layout, plus public methods that
 * each build one short text value and write it into a fixed file, but only when that file already
 * exists. The value comes from one of four sources: a fixed hour/minute/second string, the current
 * year minus a constant, the process command line read from /proc, or the screen width in pixels
 * divided by its horizontal dpi. Each method appends its own numeric constant to the value before
 * writing. The methods share no fields and nothing in this class calls them, so their order does
 * not matter, except that methods aimed at the same path overwrite each other.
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

public class Domain13Activity extends Activity {

    /**
     * Builds "22分15秒" (22 minutes, 15 seconds). If the relative path birth_1335 exists, it writes
     * "22分15秒1335": the text with the method's constant placed directly after it, with no
     * separator.
     */
    public void writeElapsedTimeFifth() {
        long value = 22;
        String info = value + "分" + 15 + "秒";
        String filename = "birth_1335";
        File file = new File(filename);
        // The existence check means no file is ever created here, and a missing file makes the
        // method do nothing. The relative name resolves against the process working directory, not
        // against the app's private storage.
        if (file.exists()) {
            try {
                // A FileWriter opened without the append flag truncates the existing file. Any
                // earlier content is gone before the new text is passed to the writer.
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +1335);
                writer.close();
            } catch (IOException e) {
                // An IOException, such as one for a missing write permission, is only printed. The
                // method still returns normally and gives the caller no signal.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern with an hour field. It builds "2小时25分41秒" and writes "2小时25分41秒8741" to
     * birth_8741 when that file exists.
     */
    public void writeElapsedTime() {
        long value = 2;
        String info = value + "小时" + 25 + "分" + 41 + "秒";
        String filename = "birth_8741";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +8741);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hour form again, giving "2小时3分28秒7408". Numbers are not zero-padded, so the minute part
     * reads 3分, not 03分.
     */
    public void writeElapsedTimeSecond() {
        long value = 2;
        String info = value + "小时" + 3 + "分" + 28 + "秒";
        String filename = "birth_7408";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +7408);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats the current year with SimpleDateFormat, parses it back through Integer.valueOf and
     * subtracts 4610, then adds "-01-01" and the same constant. A formatted year of 4700 gives
     * "90-01-014610". Any year below 4610 gives a negative difference, so the text then starts
     * with a minus sign.
     */
    public void writeBirthYearRecord() {
        // The pattern yyyy is the calendar year.
        String info = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4610);
        info += "-01-01";
        // Every birth-year method in both activities targets this same relative file named birth,
        // so whichever runs last decides its content.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +4610);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps with 5156. A formatted year of 5200 gives "44-01-015156".
     */
    public void writeBirthYearRecordSecond() {
        String info = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5156);
        info += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +5156);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes-and-seconds form: writes "5分13秒313" to birth_313 when it exists.
     */
    public void writeElapsedTimeThird() {
        long value = 5;
        String info = value + "分" + 13 + "秒";
        String filename = "birth_313";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +313);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hour form: "1小时33分49秒5629" goes to birth_5629.
     */
    public void writeElapsedTimeFourth() {
        long value = 1;
        String info = value + "小时" + 33 + "分" + 49 + "秒";
        String filename = "birth_5629";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +5629);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hour form: "1小时41分27秒6087" goes to birth_6087.
     */
    public void writeElapsedTimeSixth() {
        long value = 1;
        String info = value + "小时" + 41 + "分" + 27 + "秒";
        String filename = "birth_6087";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +6087);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes form: "6分12秒372" goes to birth_372.
     */
    public void writeElapsedTimeSeventh() {
        long value = 6;
        String info = value + "分" + 12 + "秒";
        String filename = "birth_372";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +372);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes form: "5分25秒325" goes to birth_325.
     */
    public void writeElapsedTimeEighth() {
        long value = 5;
        String info = value + "分" + 25 + "秒";
        String filename = "birth_325";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +325);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year form with 9391, so every four-digit year yields a negative number. For example,
     * 5000 gives "-4391-01-019391".
     */
    public void writeBirthYearRecordThird() {
        String info = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9391);
        info += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +9391);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year form with 4876. A formatted year of 4900 gives "24-01-014876".
     */
    public void writeBirthYearRecordFourth() {
        String info = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4876);
        info += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +4876);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With 304, the difference stays positive for any four-digit year. For example, 1000 gives
     * "696-01-01304".
     */
    public void writeBirthYearRecordFifth() {
        String info = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 304);
        info += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(info + "" +304);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The two branches split on API level 28. At 28 and above, the name comes from
     * Application.getProcessName() and only that lookup happens. Below 28, the name is read from
     * /proc and written to /sdcard/pid_3548.txt, if that file exists, followed by 3548.
     */
    public void writeProcessCmdline() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();

        }
        else {
            try {
                // The kernel exposes the calling process's command line at this path. Arguments
                // are separated by NUL bytes and there is no trailing newline, so readLine returns
                // the whole content, separators included, as one string.
                String path = "/proc/" + android.os.Process.myPid() + "/cmdline";
                BufferedReader br = new BufferedReader(new FileReader(path));
                // readLine returns null for an empty file, and the concatenation below then writes
                // the text "null3548".
                String name = br.readLine();
                br.close();
                // This absolute path is on shared external storage. Whether writing succeeds
                // depends on the storage permissions the app holds, and a failure lands in the
                // inner catch.
                String filename = "/sdcard/pid_3548.txt";
                File file = new File(filename);
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(name + "" +3548);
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
     * Same two-branch process-name logic. Below API 28 it writes the name plus 9207 to
     * /sdcard/pid_9207.txt.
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
                String filename = "/sdcard/pid_9207.txt";
                File file = new File(filename);
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(name + "" +9207);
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
     * Same logic, with output name plus 8569 to /sdcard/pid_8569.txt.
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
                String filename = "/sdcard/pid_8569.txt";
                File file = new File(filename);
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(name + "" +8569);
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
     * Same logic, with output name plus 9866 to /sdcard/pid_9866.txt.
     */
    public void writeProcessCmdlineFourth() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();

        }
        else {
            try {
                String path = "/proc/" + android.os.Process.myPid() + "/cmdline";
                BufferedReader br = new BufferedReader(new FileReader(path));
                String name = br.readLine();
                br.close();
                String filename = "/sdcard/pid_9866.txt";
                File file = new File(filename);
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(name + "" +9866);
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
     * Same logic, with output name plus 8881 to /sdcard/pid_8881.txt.
     */
    public void writeProcessCmdlineFifth() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();

        }
        else {
            try {
                String path = "/proc/" + android.os.Process.myPid() + "/cmdline";
                BufferedReader br = new BufferedReader(new FileReader(path));
                String name = br.readLine();
                br.close();
                String filename = "/sdcard/pid_8881.txt";
                File file = new File(filename);
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(name + "" +8881);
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
     * Divides the screen width in pixels by the horizontal dots per inch, which gives the physical
     * width in inches, not a density factor. For example, 1080 px at 420 dpi gives about
     * 2.5714285, written with 1598 right after it.
     */
    public void writeScreenDensity() {
        // Resources.getSystem() supplies system-wide metrics without using this activity's
        // context, so per-activity configuration does not affect the values.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // An int divided by a float is float division, so nothing is truncated. An xdpi of 0 would
        // give Infinity rather than throw.
        float density = dm.widthPixels / dm.xdpi;
        String filename = "/sdcard/prefs_1598.pf";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "" +1598);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value, written with 1001 to /sdcard/prefs_1001.pf.
     */
    public void writeScreenDensitySecond() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        String filename = "/sdcard/prefs_1001.pf";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "" +1001);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The only lifecycle override. It calls the superclass first, as Activity requires, then
     * inflates the layout from LayoutIds; none of the write methods run here.
     */
    @Override
    public void onCreate(final Bundle instanceState) {
        super.onCreate(instanceState);
        setContentView(LayoutIds.activityDomain13);
    }
}
