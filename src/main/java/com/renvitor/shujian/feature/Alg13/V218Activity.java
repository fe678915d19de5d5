/*
 * Holds a second set of standalone public methods on an Activity. Each computes a small value and
 * writes it, with a numeric tag appended, into a file that must already exist. The values are
 * fixed durations from constant sums, the current year minus a constant, the screen width in
 * pixels over horizontal dpi, and the process name from /proc on releases below API 28. No fields
 * are shared and no method depends on another, so they can be called in any order. onCreate only
 * installs the layout and triggers none of them.
 */
package com.renvitor.shujian.feature.Alg13;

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

public class V218Activity extends Activity {

    /**
     * Writes the screen width in inches to prefs_1243.pf if that file exists.
     */
    public void writeScreenRatioRecord1243() {
        // The system Resources give the display metrics of the whole device rather than of this
        // Activity's window.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = metrics.widthPixels;
        float dpi = metrics.xdpi;
        // The int width is promoted to float before dividing. For example, 720 pixels at 320 dpi
        // gives 2.25, and appending the tag yields 2.251243.
        float ratio = width / dpi;
        File file = new File("/sdcard/prefs_1243.pf");
        // When the file is missing, nothing is created and the method simply returns.
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "1243");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes January 1st of the year 364 years back to birth if that file exists.
     */
    public void writeBirthDateRecord364() {
        // 6772 - 6408 is 364, which matches the tag written after the date.
        int curr = 6772 - 6408;
        // The yyyy pattern formats the calendar year. The parsed int minus 364 becomes the year in
        // the output.
        int diff = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - curr;
        String date = "" + diff + "-01-01";
        // This relative path is resolved against the process working directory. All date methods
        // share the same birth file.
        File file = new File("birth");
        if (file.exists()) {
            try {
                // Opening with the one-argument FileWriter constructor truncates the file, so the
                // text written replaces whatever another method left there.
                FileWriter fw = new FileWriter(file);
                fw.append(date + "364");
                fw.close();
            } catch (IOException e) {
                // An IOException is only printed. The method returns normally either way.
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the process name; below API 28 reads it from /proc and writes it to pid_147.txt if that file exists.
     */
    public void writePidRecord147() {
        // On API 28 (P) and newer, only the framework lookup runs and pid_147.txt is never
        // written. The /proc read happens only below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Opening the cmdline file can throw when the entry is missing. That exception
                // reaches the outer catch, and no output is attempted.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine stops at the first line break and returns null for an empty file, which
                // would make the written text null147.
                String processName = reader.readLine();
                reader.close();
                // This is an absolute external-storage path, unlike the relative birth names used
                // by the duration and date methods.
                File file = new File("/sdcard/pid_147.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "147");
                        fw.close();
                    } catch (IOException e) {
                        // This handler covers only failures opening or writing the output file.
                        // Read failures are printed by the outer catch.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration string tagged 9030 to birth_9030 if that file exists.
     */
    public void writeDurationRecord9030() {
        // h = 2, mi = 30 and s = 30. With 小时 for hours, 分 for minutes and 秒 for seconds, the
        // output is 2小时30分30秒9030.
        int h = 2 + 0;
        int mi = 30 + 0;
        int s = 19 + 11;
        String record = "" + h + "小时" + mi + "分" + s + "秒";
        // Each duration method has its own birth_ file named after its tag, so these never
        // overwrite one another.
        File file = new File("birth_9030");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(record + "9030");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the process name; below API 28 reads it from /proc and writes it to pid_2133.txt if that file exists.
     */
    public void writePidRecord2133() {
        // This has the same structure as writePidRecord147. Only the output path and the 2133
        // suffix differ.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // The file is looked up fresh on every call, so creating it later makes the next
                // call write to it.
                File file = new File("/sdcard/pid_2133.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "2133");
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
     * Writes the screen width in inches to prefs_1565.pf if that file exists.
     */
    public void writeScreenRatioRecord1565() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = metrics.widthPixels;
        float dpi = metrics.xdpi;
        // At 1440 pixels and 560 dpi the ratio is about 2.5714. Its float text comes first and
        // 1565 follows immediately.
        float ratio = width / dpi;
        File file = new File("/sdcard/prefs_1565.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "1565");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes January 1st of the year 4652 years back to birth if that file exists.
     */
    public void writeBirthDateRecord4652() {
        // 5923 - 1271 equals 4652. For any year value below 4652 the output year is negative.
        int year = 5923 - 1271;
        int result = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - year;
        String stringId = "" + result + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(stringId + "4652");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes January 1st of the year 4882 years back to birth if that file exists.
     */
    public void writeBirthDateRecord4882() {
        // 4980 - 98 equals 4882, the same number appended as the tag.
        int year = 4980 - 98;
        int diff = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - year;
        String dateStr = "" + diff + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateStr + "4882");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the process name; below API 28 reads it from /proc and writes it to pid_4243.txt if that file exists.
     */
    public void writePidRecord4243() {
        // As in every process-name writer, newer releases return without writing. Only older ones
        // reach pid_4243.txt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4243.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "4243");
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
     * Writes the screen width in inches to prefs_8390.pf if that file exists.
     */
    public void writeScreenRatioRecord8390() {
        // Each screen writer recomputes the metrics on every call, so a rotation that swaps width
        // and height changes the written value.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = metrics.widthPixels;
        float dpi = metrics.xdpi;
        float ratio = width / dpi;
        File file = new File("/sdcard/prefs_8390.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "8390");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes January 1st of the year 8515 years back to birth if that file exists.
     */
    public void writeBirthDateRecord8515() {
        // Whenever the year value is below 8515, the subtraction gives a negative int and the
        // written text begins with a minus sign.
        int curr = 8515;
        int diff = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - curr;
        String date = "" + diff + "-01-01";
        File file = new File("birth");
        // Like the other date writers, this writes only when the shared birth file is already
        // present.
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "8515");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the process name; below API 28 reads it from /proc and writes it to pid_8706.txt if that file exists.
     */
    public void writePidRecord8706() {
        // The branch only looks up the process name on API 28 and above. pid_8706.txt is written
        // only on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8706.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "8706");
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
     * Writes a fixed duration string tagged 55 to birth_55 if that file exists.
     */
    public void writeDurationRecord55() {
        // 13 + 42 is 55, so this shortest duration form has seconds only and the written text is
        // 55秒55.
        int s = 13 + 42;
        String record = "" + s + "秒";
        File file = new File("birth_55");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(record + "55");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the screen width in inches to prefs_7067.pf if that file exists.
     */
    public void writeScreenRatioRecord7067() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = metrics.widthPixels;
        float dpi = metrics.xdpi;
        float ratio = width / dpi;
        File file = new File("/sdcard/prefs_7067.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "7067");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration string tagged 8821 to birth_8821 if that file exists.
     */
    public void writeDurationRecord8821() {
        // h = 2, mi = 27 and s = 1, giving 2小时27分1秒. The text written to birth_8821 is
        // 2小时27分1秒8821.
        int h = 1 + 1;
        int mi = 19 + 8;
        int s = 1;
        String record = "" + h + "小时" + mi + "分" + s + "秒";
        File file = new File("birth_8821");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(record + "8821");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the screen width in inches to prefs_6882.pf if that file exists.
     */
    public void writeScreenRatioRecord6882() {
        // These metrics belong to the system Resources, so the result is the same whichever
        // Activity calls it.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = metrics.widthPixels;
        float dpi = metrics.xdpi;
        // xdpi is the horizontal density, so the ratio is the screen width in inches along that
        // axis, written with 6882 appended.
        float ratio = width / dpi;
        File file = new File("/sdcard/prefs_6882.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "6882");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the process name; below API 28 reads it from /proc and writes it to pid_8432.txt if that file exists.
     */
    public void writePidRecord8432() {
        // This is the same version split as the other writers. Only the 8432 file and suffix are
        // specific to this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8432.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "8432");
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
     * Writes the screen width in inches to prefs_9892.pf if that file exists.
     */
    public void writeScreenRatioRecord9892() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = metrics.widthPixels;
        float dpi = metrics.xdpi;
        // The float quotient is turned into text by string concatenation, so its decimal form is
        // followed directly by 9892.
        float ratio = width / dpi;
        File file = new File("/sdcard/prefs_9892.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "9892");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the process name; below API 28 reads it from /proc and writes it to pid_8668.txt if that file exists.
     */
    public void writePidRecord8668() {
        // On API 28 and above nothing is written. Below that, the name from /proc goes to
        // pid_8668.txt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8668.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "8668");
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
     * Looks up the process name; below API 28 reads it from /proc and writes it to pid_148.txt if that file exists.
     */
    public void writePidRecord148() {
        // Although 147 and 148 are close in value, they name distinct files, so writePidRecord147
        // and this method never write the same path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // The write is attempted only when this file already exists on external storage.
                File file = new File("/sdcard/pid_148.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "148");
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate runs before the view is set, as Activity requires.
        super.onCreate(savedInstanceState);
        // This only inflates the layout referenced by LayoutIds.activityV218. No record method is
        // called while the Activity is created.
        setContentView(LayoutIds.activityV218);
    }
}
