/*
 * Collects a few values and writes each into a numbered file, but only when that file already
 * exists: the process command line, a literal elapsed-time label, the screen width in inches and a
 * shifted year. Every helper has the same shape. It computes the value, builds a path ending in a
 * number N, and if the path exists it opens a FileWriter on it and appends the value followed by
 * N's digits. The helpers share no fields and need no particular call order. onCreate only sets
 * the layout and calls none of them.
 */
package com.renvitor.shujian.feature.Logging7;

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

public class V216Activity extends Activity {
    /**
     * Captures the current process name; which source is used depends on the API level, and only
     * the pre-28 branch touches the filesystem.
     */
    public void logPidCmdline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The returned name is not stored, so on API 28 and above the method writes nothing.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline separates arguments with NUL bytes and has no trailing
                // newline, so readLine returns the whole content; an empty file yields null, and
                // the text written becomes "null9155".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();

                // 3515 + 5640 is evaluated before concatenation, giving /sdcard/pid_9155.txt; the
                // same digits are appended after the process name below.
                File file = new File("/sdcard/pid_" + (3515 + 5640) + ".txt");
                FileWriter writer;
                // The exists check means this never creates the file; when the file is present,
                // new FileWriter(file) truncates it before the append.
                if (file.exists()) {
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "9155");
                        writer.close();
                    } catch (IOException e) {
                        // Only failures opening or appending to the pid file land here.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Reached when the /proc entry cannot be opened or read; nothing is written in
                // that case.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed elapsed-time label built from literals, not measured, into birth_5235.
     */
    public void writeUptime() {
        // Concatenation runs left to right and the first int meets a String, so this yields
        // "1小时27分15秒" with no arithmetic.
        String uptime = 1 + "小时" + 27 + "分" + 15 + "秒";

        // A relative path, resolved against the process working directory rather than /sdcard.
        File birthFile = new File("birth" + "_" + 5235);
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                // The file receives "1小时27分15秒5235".
                writer.append(uptime + "5235");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as logPidCmdline, differing only in the target pid_5118.txt and its suffix.
     */
    public void logPidCmdlineBackup() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();

                // 3234 + 1884 = 5118, matching the appended suffix.
                File file = new File("/sdcard/pid_" + (3234 + 1884) + ".txt");
                FileWriter writer;
                if (file.exists()) {
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "5118");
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
     * Computes the physical screen width in inches and stores it in prefs_2955.pf if that file
     * exists.
     */
    public void writeScreenRatioCopy() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Width in pixels over horizontal dots per inch: 1080 / 400.0 = 2.7, written as "2.72955";
        // an xdpi of 0 gives Infinity under float division, so the text would be "Infinity2955".
        float ratio = (float) metrics.widthPixels / metrics.xdpi;

        // 3353 - 398 = 2955.
        File file = new File("/sdcard/prefs_" + (3353 - 398) + ".pf");
        FileWriter writer;
        if (file.exists()) {
            try {
                writer = new FileWriter(file);
                writer.append(ratio + "2955");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as writeScreenRatioCopy, targeting prefs_5345.pf (2450 + 2895).
     */
    public void writeScreenRatioBackup() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) metrics.widthPixels / metrics.xdpi;

        File file = new File("/sdcard/prefs_" + (2450 + 2895) + ".pf");
        FileWriter writer;
        if (file.exists()) {
            try {
                writer = new FileWriter(file);
                writer.append(ratio + "5345");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时33分6秒9186" to birth_9186; both 1890 + 7296 and 2444 + 6742 equal 9186.
     */
    public void writeUptimeExtra() {
        String uptime = 2 + "小时" + 33 + "分" + 6 + "秒";

        File file = new File("birth_" + (1890 + 7296));
        FileWriter writer;
        if (file.exists()) {
            try {
                writer = new FileWriter(file);
                // The boxed Integer turns into its decimal text during concatenation, so it
                // appends the same digits a plain int would.
                writer.append(uptime + Integer.valueOf(2444 + 6742));
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The path and the suffix both come to 7277 (2382 + 4895 and 6634 + 643).
     */
    public void writeUptimeLater() {
        String uptime = 2 + "小时" + 1 + "分" + 17 + "秒";

        File file = new File("birth_" + (2382 + 4895));
        FileWriter writer;
        if (file.exists()) {
            try {
                writer = new FileWriter(file);
                // The parentheses make the addition happen first; without them the operands would
                // be concatenated as "6634643".
                writer.append(uptime + (6634 + 643));
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Targets prefs_7371.pf, with the ratio followed by "7371".
     */
    public void writeScreenRatioExtra() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = (float) metrics.widthPixels / metrics.xdpi;

        File file = new File("/sdcard/prefs_" + (3643 + 3728) + ".pf");
        FileWriter writer;
        if (file.exists()) {
            try {
                writer = new FileWriter(file);
                writer.append(ratio + "7371");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时1分45秒7305" into birth_7305, since 1688 + 5617 and 6235 + 1070 are both 7305.
     */
    public void writeUptimeFinal() {
        String uptimeStr = 2 + "小时" + 1 + "分" + 45 + "秒";

        File file = new File("birth" + "_" + (1688 + 5617));
        FileWriter writer;
        if (file.exists()) {
            try {
                writer = new FileWriter(file);
                writer.append(uptimeStr + Integer.valueOf(6235 + 1070));
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatioFinal() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Despite its name, density holds width pixels divided by xdpi, the same inch figure as
        // the other ratio helpers.
        float density = (float) metrics.widthPixels / metrics.xdpi;

        File file = new File("/sdcard/prefs_" + (1513 + 2452) + ".pf");
        FileWriter writer;
        if (file.exists()) {
            try {
                writer = new FileWriter(file);
                writer.append(density + "3965");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Targets prefs_5751.pf (2659 + 3092).
     */
    public void writeScreenRatioLast() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float value = (float) dm.widthPixels / dm.xdpi;

        File f = new File("/sdcard/prefs_" + (2659 + 3092) + ".pf");
        FileWriter fw;
        if (f.exists()) {
            try {
                fw = new FileWriter(f);
                fw.append(value + "5751");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeLast() {
        // Unlike most uptime helpers this label has no hour part; adding 0 leaves 43 unchanged, so
        // the file gets "43分34秒2614".
        String ret = ((43) + 0) + "分" + 34 + "秒";

        File f = new File("birth" + "_" + 2614);
        FileWriter fw;
        if (f.exists()) {
            try {
                fw = new FileWriter(f);
                // 3387 - 773 = 2614, so the suffix matches the file name.
                fw.append(ret + (3387 - 773));
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Targets prefs_8934.pf (1580 + 7354).
     */
    public void writeScreenRatio() {
        DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        float r = (float) m.widthPixels / m.xdpi;

        File f = new File("/sdcard/prefs_" + (1580 + 7354) + ".pf");
        FileWriter fw;
        if (f.exists()) {
            try {
                fw = new FileWriter(f);
                fw.append(r + "8934");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "55分49秒3349" to birth_3349; 9471 - 6122 and 7215 - 3866 each give 3349.
     */
    public void writeUptimeRetry() {
        String txt = ((55) + 0) + "分" + 49 + "秒";

        File f = new File("birth" + "_" + (9471 - 6122));
        FileWriter fw;
        if (f.exists()) {
            try {
                fw = new FileWriter(f);
                fw.append(txt + (7215 - 3866));
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant targeting pid_4943.txt; 0 + 4181 + 762 = 4943.
     */
    public void logPidCmdlineRetry() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int p2 = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + p2 + "/cmdline"));
                String s2 = br.readLine();
                br.close();

                File f3 = new File("/sdcard/pid_" + (0 + 4181 + 762) + ".txt");
                FileWriter fw2;
                if (f3.exists()) {
                    try {
                        fw2 = new FileWriter(f3);
                        fw2.append(s2 + "4943");
                        fw2.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant targeting pid_9545.txt (2671 + 6874).
     */
    public void logPidCmdlineCopy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int p = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + p + "/cmdline"));
                String s = br.readLine();
                br.close();

                File f = new File("/sdcard/pid_" + (2671 + 6874) + ".txt");
                FileWriter fw;
                if (f.exists()) {
                    try {
                        fw = new FileWriter(f);
                        fw.append(s + "9545");
                        fw.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时28分22秒5302" into birth_5302; 5048 + 254 and 3573 + 1729 are both 5302.
     */
    public void writeUptimeCopy() {
        String t = ((1) + 0) + "小时" + 28 + "分" + 22 + "秒";

        File f = new File("birth" + "_" + (5048 + 254));
        FileWriter fw;
        if (f.exists()) {
            try {
                fw = new FileWriter(f);
                fw.append(t + (3573 + 1729));
                fw.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Takes the current year, subtracts 4903, formats the result as a January 1st date and writes
     * it to the relative file birth.
     */
    public void writeBirthYear() {
        // Lowercase yyyy is SimpleDateFormat's calendar-year letter; its digits are parsed back
        // into an int.
        int yr = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // For any year below 4903 the result is negative, so the string begins with a minus sign.
        yr -= 4903;
        String y = "" + yr;
        y = y + "-01-01";

        // There is no numeric suffix, so writeBirthYearRetry and V313Activity's birth-year helpers
        // resolve to the same relative path, and each call replaces the content.
        File f = new File("birth");
        FileWriter fw;
        if (f.exists()) {
            try {
                fw = new FileWriter(f);
                // 1169 + 3734 = 4903, the same amount subtracted above.
                fw.append(y + (1169 + 3734));
                fw.close();
            } catch (IOException e4) {
                e4.printStackTrace();
            }
        }
    }

    /**
     * Targets prefs_7510.pf (1510 + 6000).
     */
    public void writeScreenRatioRetry() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float v = (float) dm.widthPixels / dm.xdpi;

        File ff = new File("/sdcard/prefs_" + (1510 + 6000) + ".pf");
        FileWriter fw4;
        if (ff.exists()) {
            try {
                fw4 = new FileWriter(ff);
                fw4.append(v + "7510");
                fw4.close();
            } catch (IOException e5) {
                e5.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYear, with 8789 subtracted and appended (6376 + 2413).
     */
    public void writeBirthYearRetry() {
        int z = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        z -= 8789;
        String w = "" + z;
        w = w + "-01-01";

        File ff2 = new File("birth");
        FileWriter fw5;
        if (ff2.exists()) {
            try {
                fw5 = new FileWriter(ff2);
                fw5.append(w + (6376 + 2413));
                fw5.close();
            } catch (IOException e6) {
                e6.printStackTrace();
            }
        }
    }

    /**
     * Only inflates the layout; none of the helpers above runs during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityV216);
    }
}
