/*
 * Fills files on device storage with strings made from the process name, screen width in inches, a
 * year computed from the clock, or fixed durations. Each method works alone and keeps no state in
 * fields. Methods cross paths only through their target files: every birth-year variant writes the
 * shared relative file "birth", and each other method has a path of its own. A write happens only
 * when the target file already exists, and the writer replaces whatever the file held. onCreate
 * sets the layout and nothing else.
 */
package com.renvitor.shujian.feature.Alg15;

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
 * None of the writer methods is called from within this activity, so their order depends entirely
 * on outside callers.
 */
public class Repo9Activity extends Activity {
    public void writeProcessCmdlineA() {
        // From API 28 on, the branch below is skipped and the fetched name is not used, so the
        // method writes nothing on those versions.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The pid from myPid selects this process's own entry under /proc.
                BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Reads up to the first line terminator, so NUL bytes between arguments remain in
                // the name; a null result would be written as the text "null".
                String processName = localBufferedReader.readLine();
                localBufferedReader.close();
                String filename = "/sdcard/pid_4608.txt";
                File file = new File(filename);
                // The file is neither created nor changed when absent.
                if (file.exists()) {
                    try {
                        // Opening without the append flag empties the file first, so only this
                        // call's text remains.
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "4608");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches failures in opening or reading cmdline; write errors are handled by the
                // inner catch.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same logic as writeProcessCmdlineA, aimed at pid_6022.txt with suffix 6022.
     */
    public void writeProcessCmdlineB() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = localBufferedReader.readLine();
                localBufferedReader.close();
                String filename = "/sdcard/pid_6022.txt";
                File file = new File(filename);
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "6022");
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

    public void writeBirthYearD() {
        int age = 7772;
        // The lowercase y pattern yields the calendar year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String daString = sdf.format(new Date());
        // birthYear is the year value minus 7772, which is negative for any year value below 7772.
        int birthYear = Integer.valueOf(daString) - age;
        String birthStr = birthYear + "" + "-01-01";
        // A path relative to the working directory, shared by every birth-year method, so these
        // variants overwrite one another.
        String filename = "birth";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // The result looks like "<year>-01-01" with "7772" appended directly.
                fw.append(birthStr + "7772");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes only minutes and seconds; nothing here reads the clock.
     */
    public void writeElapsedTimeB() {
        long minutes = 55;
        long secs = 50;
        // Gives "55分50秒", using the Chinese characters for minutes and seconds.
        String timeStr = minutes + "分" + secs + "秒";
        // Each duration writer has its own numbered file, so none of them touches "birth".
        String filename = "birth_3350";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(timeStr + "3350");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The third process-name writer here, for pid_286.txt.
     */
    public void writeProcessCmdlineC() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = localBufferedReader.readLine();
                localBufferedReader.close();
                String filename = "/sdcard/pid_286.txt";
                File file = new File(filename);
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        // With a three-digit suffix, a name like "app" would be written as
                        // "app286".
                        fw.append(processName + "286");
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
     * Birth-year variant with age 1571.
     */
    public void writeBirthYearE() {
        int age = 1571;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String daString = sdf.format(new Date());
        int birthYear = Integer.valueOf(daString) - age;
        String birthStr = birthYear + "" + "-01-01";
        String filename = "birth";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthStr + "1571");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedHoursC() {
        long hours = 2;
        long minutes = 46;
        long secs = 34;
        // Produces "2小时46分34秒", with hour, minute and second units.
        String timeStr = hours + "小时" + minutes + "分" + secs + "秒";
        String filename = "birth_9994";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(timeStr + "9994");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed duration of 2 h 33 min 26 s, written to birth_9206.
     */
    public void writeElapsedHoursD() {
        long hours = 2;
        long minutes = 33;
        long secs = 26;
        String timeStr = hours + "小时" + minutes + "分" + secs + "秒";
        String filename = "birth_9206";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(timeStr + "9206");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedMinutesA() {
        long minutes = 36;
        long secs = 19;
        // Gives "36分19秒" with no hour field.
        String timeStr = minutes + "分" + secs + "秒";
        String filename = "birth_2179";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(timeStr + "2179");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedHoursE() {
        long hours = 1;
        long minutes = 54;
        // Values are not zero-padded, so seven seconds appear as "7秒".
        long secs = 7;
        String timeStr = hours + "小时" + minutes + "分" + secs + "秒";
        String filename = "birth_6847";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(timeStr + "6847");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with age 8901, the largest in this activity.
     */
    public void writeBirthYearF() {
        int age = 8901;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String daString = sdf.format(new Date());
        int birthYear = Integer.valueOf(daString) - age;
        String birthStr = birthYear + "" + "-01-01";
        String filename = "birth";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthStr + "8901");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with age 4410.
     */
    public void writeBirthYearG() {
        int age = 4410;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String daString = sdf.format(new Date());
        int birthYear = Integer.valueOf(daString) - age;
        String birthStr = birthYear + "" + "-01-01";
        String filename = "birth";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthStr + "4410");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedTimeA() {
        long hours = 2;
        long minutes = 5;
        long secs = 56;
        // Gives "2小时5分56秒", with single-digit minutes kept unpadded.
        String timeStr = hours + "小时" + minutes + "分" + secs + "秒";
        String filename = "birth_7556";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(timeStr + "7556");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with age 6402; the year is formatted again on each call.
     */
    public void writeBirthYearA() {
        int age = 6402;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String daString = sdf.format(new Date());
        int birthYear = Integer.valueOf(daString) - age;
        String birthStr = birthYear + "" + "-01-01";
        String filename = "birth";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthStr + "6402");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed duration of 1 h 37 min 27 s, written to birth_5847.
     */
    public void writeElapsedHoursA() {
        long hours = 1;
        long minutes = 37;
        long secs = 27;
        String timeStr = hours + "小时" + minutes + "分" + secs + "秒";
        String filename = "birth_5847";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(timeStr + "5847");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayRatioA() {
        // The system Resources object reports the default display, not any per-activity
        // configuration.
        DisplayMetrics realMetrics = Resources.getSystem().getDisplayMetrics();
        // The int width is divided by the float dpi, giving inches; for example, 720 pixels at
        // 320.0 dpi gives 2.25.
        float realRatio = realMetrics.widthPixels / realMetrics.xdpi;
        String filename = "/sdcard/prefs_7400.pf";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // The float text and the suffix are joined with no separator, so 2.25 becomes
                // "2.257400".
                fw.append(realRatio + "7400");
                fw.close();
            } catch (IOException e) {
                // Errors are only printed, and the method returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeDisplayRatioA, but targeting prefs_3150.pf.
     */
    public void writeDisplayRatioB() {
        DisplayMetrics realMetrics = Resources.getSystem().getDisplayMetrics();
        float realRatio = realMetrics.widthPixels / realMetrics.xdpi;
        String filename = "/sdcard/prefs_3150.pf";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(realRatio + "3150");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with age 5533.
     */
    public void writeBirthYearB() {
        int age = 5533;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String daString = sdf.format(new Date());
        int birthYear = Integer.valueOf(daString) - age;
        String birthStr = birthYear + "" + "-01-01";
        String filename = "birth";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthStr + "5533");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedHoursB() {
        long hours = 1;
        long minutes = 12;
        long secs = 57;
        // Produces "1小时12分57秒" before the suffix.
        String timeStr = hours + "小时" + minutes + "分" + secs + "秒";
        String filename = "birth_4377";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(timeStr + "4377");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with age 3836; like the rest, it writes only if "birth" already exists.
     */
    public void writeBirthYearC() {
        int age = 3836;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String daString = sdf.format(new Date());
        int birthYear = Integer.valueOf(daString) - age;
        String birthStr = birthYear + "" + "-01-01";
        String filename = "birth";
        File file = new File(filename);
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthStr + "3836");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first so the activity is set up before its content view.
        super.onCreate(savedInstanceState);
        // Only the layout is applied; none of the writer methods run from here.
        setContentView(LayoutIds.activityRepo9);
    }
}
