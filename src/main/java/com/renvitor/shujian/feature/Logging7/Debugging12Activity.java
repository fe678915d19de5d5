/*
 * An Activity that only inflates its layout, plus independent public helpers that each compose a
 * short string, append the digits from their own name, and write it to a fixed path only if that
 * path already exists. No field is shared and no helper calls another, so call order matters only
 * where several helpers target the same file. The helpers produce the screen width in inches, the
 * process command line on devices below API 28, the current year minus a constant as a January 1
 * date, and fixed duration texts. All I/O exceptions are printed and then ignored.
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

public class Debugging12Activity extends Activity {

    /**
     * Below API 28, reads the first line of /proc/<pid>/cmdline for this process and writes it
     * with 6188 appended to /sdcard/pid_6188.txt. At API 28 and above the name is obtained and
     * dropped, so no file is touched.
     */
    public void writeProcessCmdlineLog6188() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Arguments in cmdline are NUL separated, so readLine returns them run together as
                // one string. An empty file returns null, and the written text becomes null6188.
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_6188.txt");
                // The output file is never created here; if it is absent, the value read from
                // /proc is simply discarded.
                if (file.exists()) {
                    try {
                        // A FileWriter built from a File alone starts by truncating it, so the
                        // file's earlier contents are lost.
                        new FileWriter(file).append(cmdline + "6188").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Reached when /proc cannot be opened or read; the write step is then skipped
                // entirely.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeProcessCmdlineLog6188, with path /sdcard/pid_9346.txt and suffix 9346.
     */
    public void writeProcessCmdlineLog9346() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_9346.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + "9346").close();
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
     * Writes (year - 6948)-01-01 followed by 6948 into the relative file birth when that file
     * exists.
     */
    public void writeBirthYearOffset6948() {
        // yyyy gives the calendar year. For a four-digit year below 6948 the difference is negative.
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6948);
        String birthday = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "6948").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 9314 variant on the birth file, with suffix 9314.
     */
    public void writeBirthYearOffset9314() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9314);
        String birthday = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "9314").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 6688 variant. Like the others, it opens birth without append mode and so replaces
     * what another variant wrote there.
     */
    public void writeBirthYearOffset6688() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6688);
        String birthday = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "6688").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 4156 variant on birth, with suffix 4156.
     */
    public void writeBirthYearOffset4156() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4156);
        String birthday = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "4156").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时9分37秒4177 into birth_4177, but only if that file exists. The path is relative and
     * resolves against the working directory.
     */
    public void writeDurationStamp4177() {
        String content = "" + 1 + "小时" + 9 + "分" + 37 + "秒";
        File file = new File("birth_4177");
        if (file.exists()) {
            try {
                new FileWriter(file).append(content + "4177").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides the system display's widthPixels by xdpi to get its width in inches, then writes the
     * result with 6981 appended to /sdcard/prefs_6981.pf.
     */
    public void writeDisplayRatioPrefs6981() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The float xdpi makes this float division: 720 pixels at 320 dpi gives 2.25, so the
        // written text is 2.256981.
        float ratio = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_6981.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "6981").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 20分14秒1214 into birth_1214; with no hour part, the text starts at the minutes.
     */
    public void writeDurationStamp1214() {
        String content = "" + 20 + "分" + 14 + "秒";
        File file = new File("birth_1214");
        if (file.exists()) {
            try {
                new FileWriter(file).append(content + "1214").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches variant for /sdcard/prefs_2740.pf, with suffix 2740.
     */
    public void writeDisplayRatioPrefs2740() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float ratio = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_2740.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "2740").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 886 variant on birth. Unlike the larger offsets, the difference stays positive
     * whenever the formatted year exceeds 886.
     */
    public void writeBirthYearOffset886() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 886);
        String birthday = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "886").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 51分48秒3108 into birth_3108 if that file is present.
     */
    public void writeDurationStamp3108() {
        String content = "" + 51 + "分" + 48 + "秒";
        File file = new File("birth_3108");
        if (file.exists()) {
            try {
                new FileWriter(file).append(content + "3108").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches variant for /sdcard/prefs_548.pf, with suffix 548.
     */
    public void writeDisplayRatioPrefs548() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float ratio = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_548.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "548").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches variant for /sdcard/prefs_5876.pf, with suffix 5876. A zero xdpi would give
     * Infinity rather than throw.
     */
    public void writeDisplayRatioPrefs5876() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float ratio = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_5876.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "5876").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line variant for /sdcard/pid_606.txt, with suffix 606.
     */
    public void writeProcessCmdlineLog606() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_606.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + "606").close();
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
     * Offset 3539 variant writing to birth, with suffix 3539.
     */
    public void writeBirthYearOffset3539() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3539);
        String birthday = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "3539").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line variant for /sdcard/pid_7143.txt, with suffix 7143.
     */
    public void writeProcessCmdlineLog7143() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_7143.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + "7143").close();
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
     * Width-in-inches variant for /sdcard/prefs_712.pf, with suffix 712.
     */
    public void writeDisplayRatioPrefs712() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float ratio = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_712.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "712").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches variant for /sdcard/prefs_7643.pf, with suffix 7643.
     */
    public void writeDisplayRatioPrefs7643() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float ratio = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_7643.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "7643").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches variant for /sdcard/prefs_6679.pf, with suffix 6679.
     */
    public void writeDisplayRatioPrefs6679() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float ratio = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_6679.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "6679").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the activityDebugging12 layout after the superclass setup; none of the helpers above
     * are called here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityDebugging12);
    }
}
