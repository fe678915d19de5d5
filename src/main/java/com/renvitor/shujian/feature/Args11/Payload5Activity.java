/*
 * Each public method builds one short string and appends its own numeric suffix to it. The string
 * is a year offset, a screen width in inches, a fixed duration text or the process name. The
 * method writes that string into a file only when the file already exists. The methods share no
 * fields and none calls another, and onCreate only installs the layout and invokes none of them,
 * so they run only when other code calls them. Every IOException is caught and printed, so none
 * reaches the caller.
 */
package com.renvitor.shujian.feature.Args11;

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

public class Payload5Activity extends Activity {

    /**
     * Formats the current year as text and subtracts 2907, then adds "-01-01". For any four-digit
     * year below 2907 the difference is negative, so the text starts with a minus sign. "2907" is
     * then joined directly after the day digits with no separator.
     */
    public void writeBirthYear2907() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(new Date());
        dateString = "" + (Integer.valueOf(dateString) - 2907);
        dateString += "-01-01";
        // The relative path resolves "birth" against the process working directory. The write
        // happens only if the file is already there, and a FileWriter opened without an append
        // flag replaces whatever the file held.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateString + "2907");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The int width divided by the float xdpi is a floating-point division giving the width in
     * inches. For example, 1080 px at 400 dpi gives 2.7, which is written as "2.71359" once the
     * suffix is appended.
     */
    public void writeScreenRatio1359() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_1359.pf");
        // The existence check means this method never creates the file. When the file is missing,
        // the only work done is reading the display metrics.
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "1359");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches computation as writeScreenRatio1359, differing only in the target path
     * and the "853" suffix.
     */
    public void writeScreenRatio853() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_853.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "853");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same year arithmetic with 4860 subtracted, written to the same relative "birth" file.
     * Whichever year method runs last decides what that file holds.
     */
    public void writeBirthYear4860() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(new Date());
        dateString = "" + (Integer.valueOf(dateString) - 4860);
        dateString += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateString + "4860");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The leading int makes the whole + chain string concatenation, giving the fixed text "11分1秒"
     * (minutes and seconds). After the suffix the written text is "11分1秒661".
     */
    public void writeDuration661() {
        String time = 11 + "分" + 1 + "秒";
        File file = new File("birth_661");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(time + "661");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches followed by "1614" to /sdcard/prefs_1614.pf, only if that file
     * exists.
     */
    public void writeScreenRatio1614() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_1614.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "1614");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year minus 4044, then "-01-01" and the "4044" suffix, aimed at the shared relative "birth"
     * file.
     */
    public void writeBirthYear4044() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(new Date());
        dateString = "" + (Integer.valueOf(dateString) - 4044);
        dateString += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateString + "4044");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds "2小时34分31秒" (hours, minutes, seconds) from constants, so the text never changes
     * between calls, then appends "9271" into the relative "birth_9271".
     */
    public void writeDuration9271() {
        String time = 2 + "小时" + 34 + "分" + 31 + "秒";
        File file = new File("birth_9271");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(time + "9271");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year minus 3972 with the same "-01-01" tail and a "3972" suffix, into "birth".
     */
    public void writeBirthYear3972() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(new Date());
        dateString = "" + (Integer.valueOf(dateString) - 3972);
        dateString += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateString + "3972");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year minus 2596 with a "2596" suffix, into the shared "birth" file.
     */
    public void writeBirthYear2596() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(new Date());
        dateString = "" + (Integer.valueOf(dateString) - 2596);
        dateString += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateString + "2596");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches plus "2277", written to /sdcard/prefs_2277.pf when present.
     */
    public void writeScreenRatio2277() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_2277.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "2277");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Constant text "2小时19分45秒" followed by "8385", into "birth_8385".
     */
    public void writeDuration8385() {
        String time = 2 + "小时" + 19 + "分" + 45 + "秒";
        File file = new File("birth_8385");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(time + "8385");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracting 918 leaves a positive result for four-digit years above 918, so unlike the
     * larger offsets this text has no leading minus.
     */
    public void writeBirthYear918() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(new Date());
        dateString = "" + (Integer.valueOf(dateString) - 918);
        dateString += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateString + "918");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Chooses the name source by API level. From Android P (API 28) Application.getProcessName()
     * supplies it; below that, the first line of /proc/<pid>/cmdline is read. Only the older-API
     * branch goes on to the file write.
     */
    public void writeProcessName1775() {
        String name;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else {
            BufferedReader reader;
            try {
                int pid = android.os.Process.myPid();
                // Builds the path from this process's own pid. A FileNotFoundException from
                // opening it is an IOException, so it lands in the outer catch and the write is
                // skipped.
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns null for an empty file, and string concatenation would then
                // write "null1775".
                name = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1775.txt");
                if (file.exists()) {
                    // The inner try keeps writer failures separate from read failures; both are
                    // only printed.
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(name + "1775");
                        fw.close();
                    } catch(IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year minus 1197, "-01-01", then "1197", into "birth".
     */
    public void writeBirthYear1197() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(new Date());
        dateString = "" + (Integer.valueOf(dateString) - 1197);
        dateString += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateString + "1197");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same branch structure as writeProcessName1775, with /sdcard/pid_9807.txt and suffix "9807".
     */
    public void writeProcessName9807() {
        String name;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else {
            BufferedReader reader;
            try {
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                name = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9807.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(name + "9807");
                        fw.close();
                    } catch(IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Constant "34分41秒" followed by "2081", into "birth_2081".
     */
    public void writeDuration2081() {
        String time = 34 + "分" + 41 + "秒";
        File file = new File("birth_2081");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(time + "2081");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches plus "2666", written to /sdcard/prefs_2666.pf.
     */
    public void writeScreenRatio2666() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_2666.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "2666");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Constant "2小时9分27秒" followed by "7767", into "birth_7767".
     */
    public void writeDuration7767() {
        String time = 2 + "小时" + 9 + "分" + 27 + "秒";
        File file = new File("birth_7767");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(time + "7767");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Constant "31分29秒" followed by "1889", into "birth_1889".
     */
    public void writeDuration1889() {
        String time = 31 + "分" + 29 + "秒";
        File file = new File("birth_1889");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(time + "1889");
                fw.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run or Android raises SuperNotCalledException; the layout is then
        // set from LayoutIds.activityPayload5.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPayload5);
    }
}
