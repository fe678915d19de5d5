/*
 * Each method builds one value and writes it, followed by a numeric suffix, into a file that must
 * already exist. The value is one of four kinds: the screen width in inches, the pre-P process
 * name from /proc, a January 1 date some years back, or a fixed minutes-and-seconds text.
 * Device-derived values go to absolute /sdcard paths, while constant-derived ones go to relative
 * paths under the working directory. No state is shared and no method depends on another, and I/O
 * exceptions are printed and dropped. onCreate, run by the framework, only sets the layout.
 */
package com.renvitor.shujian.feature.Fullstack3;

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
 * No fields; each method creates its own File and FileWriter on every call.
 */
public class Repository14Activity extends Activity {


    public void method0() {
        // System display metrics, independent of this Activity's resource configuration.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Float division, since xdpi is a float; 1440 pixels at 480 dpi gives 3.0.
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_2235.pf");
        // A missing prefs_2235.pf means nothing is written and no exception is raised.
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // For 3.0 inches the text is 3.02235, as Float.toString keeps one decimal for
                // whole values.
                String content = screenWidthInches + "2235";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method1() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Recomputed on every call; nothing is cached between methods.
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_5775.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // Same format as method0 with suffix 5775.
                String content = screenWidthInches + "5775";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method10() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_3878.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // Suffix 3878 also names the target file prefs_3878.pf.
                String content = screenWidthInches + "3878";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method11() {
        int hours = 1;
        int minutes = 57;
        int seconds = 33;
        // Concatenation starts from an empty string so the ints become text; the result is
        // 1小时57分33秒.
        String time = "" + hours + "小时" + minutes + "分" + seconds + "秒";
        // Relative path under the working directory, written only if a file by that name is
        // already present.
        File file = new File("birth_7053");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                String content = time + "7053";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method12() {
        int hours = 2;
        int minutes = 11;
        int seconds = 20;
        // Builds 2小时11分20秒, which with the suffix becomes 2小时11分20秒7880.
        String time = "" + hours + "小时" + minutes + "分" + seconds + "秒";
        File file = new File("birth_7880");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                String content = time + "7880";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method13() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String currentYear = sdf.format(new Date());
        // 6268 exceeds any four-digit year, so birthYear is negative and the date begins with a
        // minus sign.
        int birthYear = Integer.valueOf(currentYear) - 6268;
        String birthDateStr = birthYear + "-01-01";
        // The shared relative file birth is also written by method14, method2, method7 and
        // method8, so the most recent of these wins.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // Date and the same subtracted number 6084's sibling constant 6268 are joined
                // directly, as in date followed by 6268.
                String content = birthDateStr + "6268";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method14() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String currentYear = sdf.format(new Date());
        // Again larger than a four-digit year, giving a negative year in the text.
        int birthYear = Integer.valueOf(currentYear) - 6084;
        String birthDateStr = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // Suffix 6084 equals the number subtracted above.
                String content = birthDateStr + "6084";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method15() {
        // Android P and later provide the name directly; only older versions reach the /proc read
        // and the file write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pId = android.os.Process.myPid();
                // The /proc/<pid>/cmdline entry separates arguments with NUL bytes, which readLine
                // keeps.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pId + "/cmdline"));
                // readLine returns null for an empty entry, which would be written as null3052.
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3052.txt");
                // Write errors are caught by the inner try; the outer catch covers only opening
                // and reading /proc.
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        String content = processName + "3052";
                        writer.append(content);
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

    public void method16() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_8329.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // Width text followed by 8329, e.g. 3.08329 for 3.0 inches.
                String content = screenWidthInches + "8329";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method17() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_3868.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // Suffix 3868 matches prefs_3868.pf.
                String content = screenWidthInches + "3868";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method18() {
        int minutes = 45;
        int seconds = 36;
        // Minutes and seconds only, not padded: 45分36秒.
        String time = "" + minutes + "分" + seconds + "秒";
        File file = new File("birth_2736");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // Stored as 45分36秒2736.
                String content = time + "2736";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method19() {
        int minutes = 56;
        int seconds = 46;
        // Gives 56分46秒, stored as 56分46秒3406.
        String time = "" + minutes + "分" + seconds + "秒";
        File file = new File("birth_3406");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                String content = time + "3406";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method2() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String currentYear = sdf.format(new Date());
        // Only 38 back from the current year, so the result stays a positive four-digit year.
        int birthYear = Integer.valueOf(currentYear) - 38;
        // Always January 1; a birthYear of 1990 would give 1990-01-01.
        String birthDateStr = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // The appended 38 sits directly after the date, with no separator, as in
                // 1990-01-0138.
                String content = birthDateStr + "38";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method3() {
        int hours = 1;
        int minutes = 10;
        int seconds = 48;
        // Gives 1小时10分48秒, with 4248 appended when written.
        String time = "" + hours + "小时" + minutes + "分" + seconds + "秒";
        File file = new File("birth_4248");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                String content = time + "4248";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method4() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pId = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pId + "/cmdline"));
                // Content written below is this raw line plus 9679.
                String processName = reader.readLine();
                reader.close();
                // pid_9679.txt is checked only after the /proc read succeeds.
                File file = new File("/sdcard/pid_9679.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        String content = processName + "9679";
                        writer.append(content);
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

    public void method5() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_5462.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // Same width-to-text path with suffix 5462.
                String content = screenWidthInches + "5462";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method6() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_4446.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // Suffix 4446, matching the prefs_4446.pf name.
                String content = screenWidthInches + "4446";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method7() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String currentYear = sdf.format(new Date());
        // 2299 exceeds a four-digit year up to 2298, making birthYear negative in that range.
        int birthYear = Integer.valueOf(currentYear) - 2299;
        String birthDateStr = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // The date text is followed directly by 2299.
                String content = birthDateStr + "2299";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method8() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String currentYear = sdf.format(new Date());
        // 1716 back from the current year; the result is positive for any year above 1716.
        int birthYear = Integer.valueOf(currentYear) - 1716;
        String birthDateStr = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // The date text is followed by 1716, the number subtracted above.
                String content = birthDateStr + "1716";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void method9() {
        int minutes = 34;
        int seconds = 29;
        // Minutes and seconds only: 34分29秒.
        String time = "" + minutes + "分" + seconds + "秒";
        File file = new File("birth_2069");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // Written as 34分29秒2069.
                String content = time + "2069";
                writer.append(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the framework; it invokes none of the numbered methods.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout id from LayoutIds.repository14Layout; no views are bound afterwards.
        setContentView(LayoutIds.repository14Layout);
    }
}
