/*
 * Holds fixed-number helper methods that each format a text and give it to a FileWriter on a
 * hard-coded path, but only if that path already exists. The texts are hour/minute/second spans,
 * the current year minus an offset, the screen width in inches, or this process's command line
 * read from procfs. The methods share no fields and do not call one another, so their order does
 * not matter. onCreate only sets the layout. Every IOException is caught and printed, so failures
 * are never passed back to callers.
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
 * Stateless apart from what Activity inherits; each write method's output depends only on its
 * constants and the device state at the moment of the call.
 */
public class Alg15Activity extends Activity {

    // ---- 时间跨度记录(1541) ----
    public void writeTimeSpanRecord() {
        // With no hour term, 25 + "分" starts the concatenation, giving 25分41秒; 1500 + 41 = 1541
        // seconds, the same digits as the name and suffix.
        String timeSpan = 25 + "分" + 41 + "秒";
        try {
            File f = new File("birth_1541");
            // The relative path resolves against the working directory; a missing file is skipped,
            // never created.
            if (f.exists()) {
                new FileWriter(f).append(timeSpan + "1541").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // ---- 出生年份偏移(9380) ----
    public void writeBirthYearOffset() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(sdf.format(new Date()));
        // 9380 is larger than any four-digit year, so the result is always negative, and the text
        // looks like -7000-01-01 followed by 9380.
        String birthDay = (year - 9380) + "-01-01";
        try {
            // All birth-year variants share this relative file birth.
            File f = new File("birth");
            if (f.exists()) {
                new FileWriter(f).append(birthDay + "9380").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // ---- 时间跨度记录(1518) ----
    public void writeTimeSpanRecord2() {
        // 25分18秒 is 1500 + 18 = 1518 seconds.
        String timeSpan = 25 + "分" + 18 + "秒";
        try {
            File f = new File("birth_1518");
            if (f.exists()) {
                new FileWriter(f).append(timeSpan + "1518").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeProcessPidRecordThird() {
        // From API 28 (P) on, only Application.getProcessName() runs and nothing is written;
        // earlier releases read procfs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // cmdline arguments are NUL-separated with no trailing newline, so readLine yields
                // the whole content, or null for an empty file, giving null6398.
                String cmdline = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_6398.txt");
                if (f.exists()) {
                    try {
                        new FileWriter(f).append(cmdline + "6398").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeTimeSpanRecord4() {
        // Zero fields are still printed when hours are present: 1小时0分0秒 is exactly 3600 seconds.
        String timeSpan = 1 + "小时" + 0 + "分" + 0 + "秒";
        try {
            File f = new File("birth_3600");
            if (f.exists()) {
                new FileWriter(f).append(timeSpan + "3600").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeTimeSpanRecordEighth() {
        // 8分14秒 is 480 + 14 = 494 seconds.
        String timeSpan = 8 + "分" + 14 + "秒";
        try {
            File f = new File("birth_494");
            if (f.exists()) {
                new FileWriter(f).append(timeSpan + "494").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeBirthYearOffsetThird() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(sdf.format(new Date()));
        // As with 9380, a four-digit year minus 9970 is always negative.
        String birthDay = (year - 9970) + "-01-01";
        try {
            File f = new File("birth");
            if (f.exists()) {
                new FileWriter(f).append(birthDay + "9970").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeBirthYearOffsetFourth() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(sdf.format(new Date()));
        // 998 is below any four-digit year, so this variant always yields a positive year of at
        // least 2.
        String birthDay = (year - 998) + "-01-01";
        try {
            File f = new File("birth");
            if (f.exists()) {
                new FileWriter(f).append(birthDay + "998").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeProcessPidRecordAlt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Same procfs path built from this process's own pid, with pid_7047.txt as the
                // target.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_7047.txt");
                if (f.exists()) {
                    try {
                        new FileWriter(f).append(cmdline + "7047").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatioPrefsAlt() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Width in pixels over horizontal dpi gives inches; for example 720 / 320 = 2.25, written
        // as 2.257762.
        float ratio = ((float) dm.widthPixels) / dm.xdpi;
        try {
            File f = new File("/sdcard/prefs_7762.pf");
            if (f.exists()) {
                new FileWriter(f).append(ratio + "7762").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeTimeSpanRecordTenth() {
        // 2小时5分5秒 is 7200 + 300 + 5 = 7505 seconds.
        String timeSpan = 2 + "小时" + 5 + "分" + 5 + "秒";
        try {
            File f = new File("birth_7505");
            if (f.exists()) {
                new FileWriter(f).append(timeSpan + "7505").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeProcessPidRecordFourth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Identical read path; only the output file pid_7636.txt and its suffix differ.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_7636.txt");
                if (f.exists()) {
                    try {
                        new FileWriter(f).append(cmdline + "7636").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeTimeSpanRecord8208() {
        // 2小时16分48秒 is 7200 + 960 + 48 = 8208 seconds.
        String timeSpan = 2 + "小时" + 16 + "分" + 48 + "秒";
        try {
            File f = new File("birth_8208");
            if (f.exists()) {
                new FileWriter(f).append(timeSpan + "8208").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeTimeSpanRecord5002() {
        // 1小时23分22秒 is 3600 + 1380 + 22 = 5002 seconds.
        String timeSpan = 1 + "小时" + 23 + "分" + 22 + "秒";
        try {
            File f = new File("birth_5002");
            if (f.exists()) {
                new FileWriter(f).append(timeSpan + "5002").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeScreenRatioPrefs() {
        // System-wide metrics are used, so the value is the same whichever Activity calls it.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = ((float) dm.widthPixels) / dm.xdpi;
        try {
            File f = new File("/sdcard/prefs_7141.pf");
            if (f.exists()) {
                new FileWriter(f).append(ratio + "7141").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeTimeSpanRecord3614() {
        // 1小时0分14秒 is 3600 + 14 = 3614 seconds.
        String timeSpan = 1 + "小时" + 0 + "分" + 14 + "秒";
        try {
            File f = new File("birth_3614");
            if (f.exists()) {
                new FileWriter(f).append(timeSpan + "3614").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeTimeSpanRecord2997() {
        // Under one hour, so no 小时 part: 49分57秒 is 2940 + 57 = 2997 seconds.
        String timeSpan = 49 + "分" + 57 + "秒";
        try {
            File f = new File("birth_2997");
            if (f.exists()) {
                new FileWriter(f).append(timeSpan + "2997").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeTimeSpanRecord8781() {
        // 2小时26分21秒 is 7200 + 1560 + 21 = 8781 seconds.
        String timeSpan = 2 + "小时" + 26 + "分" + 21 + "秒";
        try {
            File f = new File("birth_8781");
            if (f.exists()) {
                new FileWriter(f).append(timeSpan + "8781").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeBirthYearOffsetSecond() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(sdf.format(new Date()));
        // Negative for any current year below 1368, positive for every year from 1368 on.
        String birthDay = (year - 1368) + "-01-01";
        try {
            File f = new File("birth");
            if (f.exists()) {
                new FileWriter(f).append(birthDay + "1368").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeTimeSpanRecord4500() {
        // A zero seconds field is still printed: 1小时15分0秒 is 3600 + 900 = 4500 seconds.
        String timeSpan = 1 + "小时" + 15 + "分" + 0 + "秒";
        try {
            File f = new File("birth_4500");
            if (f.exists()) {
                new FileWriter(f).append(timeSpan + "4500").close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super call must come first, or Activity throws SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Inflates LayoutIds.alg15Layout; no write method is called during creation.
        setContentView(LayoutIds.alg15Layout);
    }
}
