/*
 * Hosts an Android activity screen plus a set of independent writer methods. Each one builds a
 * short string, adds its own digit suffix and stores it in a file that must already exist. The
 * string comes from one of four sources: the display width divided by its horizontal density, the
 * formatted year minus a constant, a fixed hours-minutes-seconds text, or the process command
 * line. The methods share no fields, none calls another and onCreate triggers none of them, so
 * methods that target the same path overwrite each other in call order.
 */
package com.renvitor.shujian.feature.Args16;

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
 * Each writer has the same shape: compute a value, join its suffix with no separator, and write
 * only when the target exists. Every IOException is printed and swallowed, so a caller cannot tell
 * whether anything was written.
 */
public class Inheritance6Activity  extends Activity{
    public void writeScreenRatio() {
        // Resources.getSystem() supplies system-wide display metrics rather than this activity's
        // resources, so the result does not depend on the activity's configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int that the division promotes to float, giving width in inches; for
        // example 1080 px over 400 dpi yields 2.7.
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_8102.pf");
        // The file is never created here; when it is absent the method returns having written
        // nothing.
        if (file.exists()) {
            try {
                // FileWriter opened without an append flag truncates the file first, so the append
                // below lands on empty content; a ratio of 2.7 would produce 2.78102.
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "8102");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYear() {
        // SimpleDateFormat uses the default locale and time zone, and Integer.valueOf parses the
        // formatted text straight back into an int.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        // The difference is negative when the formatted year is below 1141, and it is then written
        // with a leading minus sign.
        int yearInt = Integer.valueOf(dateFormat.format(new Date())) - 1141;
        String birthday = yearInt + "-01-01";
        // A relative path resolves against the process working directory; every BirthYear method
        // here shares this name, so the last one called decides the content.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The suffix is joined directly to -01-01, so the file ends in -01-011141.
                fileWriter.append(birthday + "1141");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeProcessInfoCopy2() {
        // Application.getProcessName exists from API level 28, so earlier releases read the name
        // from procfs instead.
        if (Build.VERSION.SDK_INT >= 28) {
            // Its result is discarded, so on newer releases this method writes no file at all.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // cmdline contains no line break, so readLine returns its whole content; an empty
                // file makes it return null, which the concatenation below turns into the text
                // null.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6272.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "6272");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer handler covers opening and reading cmdline; a failure there skips the
                // write entirely.
                e.printStackTrace();
            }
        }
    }
    public void writeTimeSpanCopy2() {
        // The leading int 2 meets a String, so every + is string concatenation and the value is
        // always the fixed text 2小时10分48秒.
        String timeSpan = 2 + "小时" + 10 + "分" + 48 + "秒";
        // No other method in the class uses this path, so the time-span writers never overwrite
        // each other or the birth file.
        File file = new File("birth_7848");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(timeSpan + "7848");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYearCopy5() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        // This is the same computation as writeBirthYear with offset 3755; any formatted year
        // under 3755 yields a negative number here.
        int yearInt = Integer.valueOf(dateFormat.format(new Date())) - 3755;
        String birthday = yearInt + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthday + "3755");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeTimeSpanCopy3() {
        // The minutes literal 0 appears as a single digit with no padding, producing 1小时0分34秒.
        String timeSpan = 1 + "小时" + 0 + "分" + 34 + "秒";
        File file = new File("birth_3634");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(timeSpan + "3634");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeScreenRatioCopy5() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        // Each ScreenRatio variant differs only in its /sdcard path and suffix; a ratio of 2.7
        // would be stored as 2.75132.
        File file = new File("/sdcard/prefs_5132.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "5132");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeProcessInfoCopy3() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // myPid returns this process's own id, so the /proc path always names the calling
                // process.
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7708.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "7708");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeScreenRatioCopy6() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_2423.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "2423");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYearCopy6() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        // Offset 3165 is both subtracted from the year and written as the suffix, so the stored
        // text repeats it.
        int yearInt = Integer.valueOf(dateFormat.format(new Date())) - 3165;
        String birthday = yearInt + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthday + "3165");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYearCopy7() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        int yearInt = Integer.valueOf(dateFormat.format(new Date())) - 2662;
        String birthday = yearInt + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthday + "2662");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeProcessInfoCopy4() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // If /proc is unavailable, this FileReader throws FileNotFoundException, an
                // IOException that the outer handler catches.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5560.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "5560");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeProcessInfo() {
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and later this call is the whole method; its return value is not kept.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_86.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "86");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeScreenRatioCopy2() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_6058.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "6058");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeScreenRatioCopy3() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_2366.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "2366");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYearCopy2() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        int yearInt = Integer.valueOf(dateFormat.format(new Date())) - 4402;
        String birthday = yearInt + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthday + "4402");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYearCopy3() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        int yearInt = Integer.valueOf(dateFormat.format(new Date())) - 3916;
        String birthday = yearInt + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthday + "3916");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeTimeSpan() {
        // Concatenation yields 1小时26分54秒, and 5214 is then appended directly after the seconds
        // unit.
        String timeSpan = 1 + "小时" + 26 + "分" + 54 + "秒";
        File file = new File("birth_5214");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(timeSpan + "5214");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeScreenRatioCopy4() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_291.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "291");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYearCopy4() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        // The subtraction and the suffix both use 8142, and a zero result is written as 0-01-01.
        int yearInt = Integer.valueOf(dateFormat.format(new Date())) - 8142;
        String birthday = yearInt + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthday + "8142");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * This is the only lifecycle hook here; it inflates the layout and leaves every writer method
     * uncalled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Activity base must receive onCreate, or the framework throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityInheritance6);
    }
}
