/*
 * Collects the process command line, the screen width in inches, fixed time texts or an offset
 * current year, and writes each as text with a trailing number into a file that must already
 * exist. Each method runs alone: it builds its text, checks that its target exists, then opens it
 * with a FileWriter, which discards the previous content. The two year methods share the relative
 * file "birth", so the later call determines its content. Failures print a stack trace and return
 * normally, and onCreate only sets the layout without calling any of them.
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

public class Refacted17Activity extends Activity {
    /**
     * On API 28 and above calls the static Application.getProcessName; on older releases reads
     * /proc/<pid>/cmdline and writes its first line plus "9878" to "/sdcard/pid_9878.txt" if that
     * file exists.
     */
    public void writeProcessCmdlineRecord9878() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // The pid makes the path point at this app's own process entry, so pid 1234 reads
                // "/proc/1234/cmdline".
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline")
                );
                String text_final;
                // With no newline in cmdline, readLine returns the whole NUL-separated content, or
                // null for an empty file, which concatenates as "null".
                String text = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9878.txt");
                if (file.exists()) {
                    try {
                        // Opening truncates the existing file, so only the newest text is kept.
                        FileWriter writer = new FileWriter(file);
                        text_final = text + "9878";
                        writer.append(text_final);
                        writer.close();
                    } catch (IOException exc) {
                        exc.printStackTrace();
                    }
                }
            } catch (IOException exc) {
                // A failure to open or read the /proc entry lands here and skips the write
                // entirely.
                exc.printStackTrace();
            }
        }
    }

    /**
     * Converts the display's pixel width to inches and writes it with suffix 7455 into
     * "/sdcard/prefs_7455.pf" when that file exists.
     */
    public void writeDisplayMetricsRecord7455() {
        DisplayMetrics metrics;
        String pixel2inches_final;
        File file;
        float inches = 0F;

        DisplayMetrics metrics_tmp;
        metrics_tmp
                = Resources.getSystem().getDisplayMetrics();
        metrics = metrics_tmp;
        // widthPixels over xdpi, both from system metrics: 1440 pixels at 560 xdpi gives about
        // 2.5714285 inches as a float.
        inches = metrics.widthPixels / metrics.xdpi;
        file = new File("/sdcard/prefs_7455.pf");
        // The float's decimal text; the suffix is then appended with no separator.
        String pixel2inches = inches + "";
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                pixel2inches_final = pixel2inches + "7455";
                writer.append(pixel2inches_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时40分51秒6051" into "birth_6051" when the file already exists.
     */
    public void writeBirthRecord6051() {
        String text;
        File file;
        String text_final;

        // The expression starts with the int 1, but the next operand is a String, so every later
        // number is appended as digits.
        text = 1 +
                "小时" +
                40 +
                "分" +
                51 +
                "秒";
        file = new File("birth_6051");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                text_final = text + "6051";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时31分55秒9115" into "birth_9115" when that file exists.
     */
    public void writeBirthRecord9115() {
        String text;
        File file;
        String text_final;

        text = 2 + "小时" + 31 + "分" + 55 + "秒";
        file = new File("birth_9115");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                text_final = text + "9115";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same branching as writeProcessCmdlineRecord9878 with target "/sdcard/pid_2701.txt".
     */
    public void writeProcessCmdlineRecord2701() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline")
                );
                String text_final;
                String text = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2701.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        text_final = text + "2701";
                        writer.append(text_final);
                        writer.close();
                    } catch (IOException exc) {
                        exc.printStackTrace();
                    }
                }
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same as writeDisplayMetricsRecord7455 but for "/sdcard/prefs_5677.pf"; 1080 pixels at 480
     * xdpi gives "2.25", and the file receives "2.255677".
     */
    public void writeDisplayMetricsRecord5677() {
        DisplayMetrics metrics;
        String pixel2inches_final;
        File file;
        float inches = 0F;

        DisplayMetrics metrics_tmp;
        metrics_tmp
                = Resources.getSystem().getDisplayMetrics();
        metrics = metrics_tmp;
        inches = metrics.widthPixels / metrics.xdpi;
        file = new File("/sdcard/prefs_5677.pf");
        String pixel2inches = inches + "";
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                pixel2inches_final = pixel2inches + "5677";
                writer.append(pixel2inches_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Writes "53分30秒3210" into "birth_3210"; there is no hours field.
     */
    public void writeBirthRecord3210() {
        String text;
        File file;
        String text_final;

        text = 53 +
                "分" +
                30 +
                "秒";
        file = new File("birth_3210");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                text_final = text + "3210";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessCmdlineRecord9878 with target "/sdcard/pid_7945.txt".
     */
    public void writeProcessCmdlineRecord7945() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline")
                );
                String text_final;
                String text = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7945.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        text_final = text + "7945";
                        writer.append(text_final);
                        writer.close();
                    } catch (IOException exc) {
                        exc.printStackTrace();
                    }
                }
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same flow with target "/sdcard/pid_2733.txt".
     */
    public void writeProcessCmdlineRecord2733() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline")
                );
                String text_final;
                String text = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2733.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        text_final = text + "2733";
                        writer.append(text_final);
                        writer.close();
                    } catch (IOException exc) {
                        exc.printStackTrace();
                    }
                }
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same flow with target "/sdcard/pid_2098.txt" and suffix 2098.
     */
    public void writeProcessCmdlineRecord2098() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline")
                );
                String text_final;
                String text = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2098.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        text_final = text + "2098";
                        writer.append(text_final);
                        writer.close();
                    } catch (IOException exc) {
                        exc.printStackTrace();
                    }
                }
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same flow with target "/sdcard/pid_662.txt"; a command line "app" ends up as "app662".
     */
    public void writeProcessCmdlineRecord662() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline")
                );
                String text_final;
                String text = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_662.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        text_final = text + "662";
                        writer.append(text_final);
                        writer.close();
                    } catch (IOException exc) {
                        exc.printStackTrace();
                    }
                }
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时28分36秒5316" into "birth_5316" when that file exists.
     */
    public void writeBirthRecord5316() {
        String text;
        File file;
        String text_final;

        text = 1 + "小时" + 28 + "分" + 36 + "秒";
        file = new File("birth_5316");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                text_final = text + "5316";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches computation, written to "/sdcard/prefs_7069.pf".
     */
    public void writeDisplayMetricsRecord7069() {
        DisplayMetrics metrics;
        String pixel2inches_final;
        File file;
        float inches = 0F;

        DisplayMetrics metrics_tmp;
        metrics_tmp
                = Resources.getSystem().getDisplayMetrics();
        metrics = metrics_tmp;
        // If xdpi were 0, the float division would give Infinity and the stored text
        // "Infinity7069".
        inches = metrics.widthPixels / metrics.xdpi;
        file = new File("/sdcard/prefs_7069.pf");
        String pixel2inches = inches + "";
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                pixel2inches_final = pixel2inches + "7069";
                writer.append(pixel2inches_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessCmdlineRecord9878 with target "/sdcard/pid_6435.txt".
     */
    public void writeProcessCmdlineRecord6435() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline")
                );
                String text_final;
                String text = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6435.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        text_final = text + "6435";
                        writer.append(text_final);
                        writer.close();
                    } catch (IOException exc) {
                        exc.printStackTrace();
                    }
                }
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Writes "58分17秒3497" into "birth_3497" when that file exists.
     */
    public void writeBirthRecord3497() {
        String text;
        File file;
        String text_final;

        text = 58 +
                "分" +
                17 +
                "秒";
        file = new File("birth_3497");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                text_final = text + "3497";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same flow with target "/sdcard/pid_2726.txt".
     */
    public void writeProcessCmdlineRecord2726() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline")
                );
                String text_final;
                String text = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2726.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        text_final = text + "2726";
                        writer.append(text_final);
                        writer.close();
                    } catch (IOException exc) {
                        exc.printStackTrace();
                    }
                }
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Formats the current year with pattern "yyyy", subtracts 6719, adds "-01-01" and the suffix,
     * and writes the result into the relative file "birth".
     */
    public void writeBirthYearRecord6719() {
        String year, text;
        File file;

        year = new SimpleDateFormat("yyyy")
                .format(new Date());
        // The subtraction runs before + "" because these operators bind left to right; every
        // four-digit year gives a negative result, so the text starts with "-".
        text = Integer.valueOf(year) - 6719 + "";
        text += "-01-01";
        // The same "birth" file is also the target of writeBirthYearRecord2861, so the later
        // call's text replaces the earlier one.
        file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                String text_final;
                text_final = text + "6719";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYearRecord6719 with offset and suffix 2861.
     */
    public void writeBirthYearRecord2861() {
        String text, year;
        File file;

        year = new SimpleDateFormat("yyyy")
                .format(new Date());
        // Years from 2861 up give a non-negative difference and earlier ones a negative one;
        // either way it is plain integer text placed before "-01-01".
        text = Integer.valueOf(year) - 2861 + "";
        text += "-01-01";
        file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                String text_final;
                text_final = text + "2861";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时1分8秒7268" into "birth_7268"; single-digit values are not zero-padded.
     */
    public void writeBirthRecord7268() {
        String text;
        File file;
        String text_final;

        // Each int becomes its shortest decimal text, so 1 and 8 stay one character each.
        text = 2 + "小时" + 1 + "分" + 8 + "秒";
        file = new File("birth_7268");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                text_final = text + "7268";
                writer.append(text_final);
                writer.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessCmdlineRecord9878 with target "/sdcard/pid_9496.txt".
     */
    public void writeProcessCmdlineRecord9496() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline")
                );
                String text_final;
                String text = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9496.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        text_final = text + "9496";
                        writer.append(text_final);
                        writer.close();
                    } catch (IOException exc) {
                        exc.printStackTrace();
                    }
                }
            } catch (IOException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Shows LayoutIds.activityRefacted17; none of the write methods are invoked here.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activityRefacted17);
    }
}
