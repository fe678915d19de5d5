/*
 * Holds a set of independent methods that each build a short text from fixed numbers, the current
 * year, the display size or this process's command line. Each method gives that text to a
 * FileWriter on a fixed path, but only when that path already exists. No method reads shared state
 * or calls another, so callers may run them in any order. onCreate calls none of them; it only
 * sets the layout. Every IOException is caught and printed, so no method reports failure to its
 * caller.
 */
package com.renvitor.shujian.feature.Params10;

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
 * Has no fields, so each method's output depends only on its constants, the clock, the display or
 * the process id at the moment of the call.
 */
public class Alg12Activity extends Activity {

    // ---- 时间跨度记录 ----
    public void writeTimeSpanRecord() {
        // Once a String operand appears, + concatenates left to right, so 2 + "小时" gives "2小时" and
        // the whole value is 2小时20分48秒; 2 h 20 min 48 s is 7200 + 1200 + 48 = 8448 seconds, the
        // same digits as the file suffix.
        String timeSpan = 2 + "小时" + 20 + "分" + 48 + "秒";
        try {
            File f = new File("birth_8448");
            // The relative name is resolved against the process working directory; new File
            // creates nothing on disk, and this check means a missing file is never created here.
            if (f.exists()) {
                // The text written is the span followed directly by the suffix with no separator,
                // 2小时20分48秒8448.
                new FileWriter(f).append(timeSpan + "8448").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    // ---- 屏幕宽度(英寸)写入 ----
    public void writeScreenRatioPrefs() {
        // Resources.getSystem() gives system-wide display metrics, not ones adjusted for this
        // Activity's configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Width in pixels divided by horizontal dots per inch gives the physical screen width in
        // inches, for example 1080 / 420 ≈ 2.5714285.
        float ratio = ((float) dm.widthPixels) / dm.xdpi;
        try {
            // Absolute path on the shared external storage mount, used only when the file is
            // already there.
            File f = new File("/sdcard/prefs_1395.pf");
            if (f.exists()) {
                // Float.toString output is followed directly by 1395, so the example width becomes
                // 2.57142851395.
                new FileWriter(f).append(ratio + "1395").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // ---- 出生年份偏移写入 ----
    public void writeBirthYearOffset() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // Integer.valueOf parses the formatted year text and is auto-unboxed into an int.
        int year = Integer.valueOf(sdf.format(new Date()));
        // For any current year below 2320 the difference is negative, so the text begins with a
        // minus sign; a year 20 below the offset gives -20-01-01.
        String birthDay = (year - 2320) + "-01-01";
        try {
            // Every birth-year method targets this same relative file birth, whatever its offset.
            File f = new File("birth");
            if (f.exists()) {
                // The offset itself is appended after the date text, so the subtracted number can
                // be read back from the end of the string.
                new FileWriter(f).append(birthDay + "2320").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeTimeSpanRecordFourth() {
        // Gives 1小时44分20秒; 3600 + 2640 + 20 = 6260 seconds, matching the file name and suffix.
        String timeSpan = 1 + "小时" + 44 + "分" + 20 + "秒";
        try {
            File f = new File("birth_6260");
            if (f.exists()) {
                new FileWriter(f).append(timeSpan + "6260").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeBirthYearOffsetFourth() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(sdf.format(new Date()));
        // A four-digit year minus 804 is always at least 196, so this variant never yields a minus
        // sign.
        String birthDay = (year - 804) + "-01-01";
        try {
            File f = new File("birth");
            if (f.exists()) {
                new FileWriter(f).append(birthDay + "804").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeBirthYearOffsetFifth() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(sdf.format(new Date()));
        // 3074 exceeds any four-digit year, so the result here is always negative and the text
        // starts with a minus sign.
        String birthDay = (year - 3074) + "-01-01";
        try {
            File f = new File("birth");
            if (f.exists()) {
                new FileWriter(f).append(birthDay + "3074").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeProcessCmdlineRecordAlt() {
        // From API 28 (P) on, only Application.getProcessName() is called and nothing is written;
        // older releases take the name from procfs instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                // The own process id selects this process's entry under /proc.
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // cmdline holds NUL-separated arguments with no newline, so readLine returns the
                // whole content as one string, or null on an empty file, which would make the
                // written text null9260.
                String cmdline = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_9260.txt");
                // Only an already existing file on external storage receives the text; the inner
                // catch keeps a write failure separate from a read failure.
                if (f.exists()) {
                    try {
                        new FileWriter(f).append(cmdline + "9260").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessCmdlineRecordThird() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Same version split as writeProcessCmdlineRecordAlt: newer releases write nothing.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                // Differs from the other cmdline methods only in this path and the matching suffix
                // 9694.
                File f = new File("/sdcard/pid_9694.txt");
                if (f.exists()) {
                    try {
                        new FileWriter(f).append(cmdline + "9694").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatioPrefsFourth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Same width-in-inches calculation as writeScreenRatioPrefs, sent to prefs_2593.pf.
        float ratio = ((float) dm.widthPixels) / dm.xdpi;
        try {
            File f = new File("/sdcard/prefs_2593.pf");
            if (f.exists()) {
                new FileWriter(f).append(ratio + "2593").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeScreenRatioPrefsFifth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The result depends only on the device display, so every screen method produces the same
        // number before its own suffix.
        float ratio = ((float) dm.widthPixels) / dm.xdpi;
        try {
            File f = new File("/sdcard/prefs_246.pf");
            if (f.exists()) {
                new FileWriter(f).append(ratio + "246").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeTimeSpanRecordFifth() {
        // Zero hours leaves out the 小时 part: 4分49秒 is 240 + 49 = 289 seconds.
        String timeSpan = 4 + "分" + 49 + "秒";
        try {
            File f = new File("birth_289");
            if (f.exists()) {
                new FileWriter(f).append(timeSpan + "289").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeBirthYearOffsetSixth() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(sdf.format(new Date()));
        // Like the other birth-year variants, but with offset 2617, which is negative for any year
        // below it.
        String birthDay = (year - 2617) + "-01-01";
        try {
            File f = new File("birth");
            if (f.exists()) {
                new FileWriter(f).append(birthDay + "2617").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeProcessCmdlineRecord() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Reads this process's own cmdline entry; the suffix 7069 follows the text.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_7069.txt");
                if (f.exists()) {
                    try {
                        new FileWriter(f).append(cmdline + "7069").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearOffset5() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(sdf.format(new Date()));
        // 7698 is larger than any four-digit year, so this date text always begins with a minus
        // sign.
        String birthDay = (year - 7698) + "-01-01";
        try {
            File f = new File("birth");
            if (f.exists()) {
                new FileWriter(f).append(birthDay + "7698").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeScreenRatioPrefsAlt() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Same inches calculation, written to prefs_2234.pf with suffix 2234.
        float ratio = ((float) dm.widthPixels) / dm.xdpi;
        try {
            File f = new File("/sdcard/prefs_2234.pf");
            if (f.exists()) {
                new FileWriter(f).append(ratio + "2234").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeProcessPidRecord() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Same procfs read as the other cmdline methods, with pid_5899.txt as the target.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_5899.txt");
                if (f.exists()) {
                    try {
                        new FileWriter(f).append(cmdline + "5899").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearOffsetAlt() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(sdf.format(new Date()));
        // A four-digit year minus 1838 is negative only for years below 1838.
        String birthDay = (year - 1838) + "-01-01";
        try {
            File f = new File("birth");
            if (f.exists()) {
                new FileWriter(f).append(birthDay + "1838").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeScreenRatioPrefsThird() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Same calculation, sent to prefs_3779.pf.
        float ratio = ((float) dm.widthPixels) / dm.xdpi;
        try {
            File f = new File("/sdcard/prefs_3779.pf");
            if (f.exists()) {
                new FileWriter(f).append(ratio + "3779").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeTimeSpanRecordAlt() {
        // 2小时39分31秒 is 7200 + 2340 + 31 = 9571 seconds, the file suffix.
        String timeSpan = 2 + "小时" + 39 + "分" + 31 + "秒";
        try {
            File f = new File("birth_9571");
            if (f.exists()) {
                new FileWriter(f).append(timeSpan + "9571").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeTimeSpanRecordThird() {
        // 1小时23分16秒 is 3600 + 1380 + 16 = 4996 seconds.
        String timeSpan = 1 + "小时" + 23 + "分" + 16 + "秒";
        try {
            File f = new File("birth_4996");
            if (f.exists()) {
                new FileWriter(f).append(timeSpan + "4996").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the super call before any other setup; without it the framework throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Inflates the layout given by LayoutIds.alg12Layout as this screen's content; none of the
        // write methods run here.
        setContentView(LayoutIds.alg12Layout);
    }
}
