/*
 * Shows the activity_schema12 layout and carries public methods that each build one string and
 * write it to a fixed path, but only when that file already exists. The values come from fixed
 * minute/second durations (some with hours), the current year minus a constant, the system screen
 * width in inches, or, below API 28, the process's own /proc cmdline. Every string is followed by
 * the method's numeric name suffix. No fields are shared. The writeBirthYearStart methods all
 * target the relative file birth, and since each FileWriter truncates on open, the most recent
 * call decides its content. IOExceptions are printed and swallowed.
 */
package com.renvitor.shujian.feature.Args0;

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

public class Schema12Activity extends Activity {

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Only the layout is set here. None of the writer methods run as part of creation.
        setContentView(LayoutIds.activity_schema12);
    }

    public void writeBirthDuration9320() {
        int hour = 2;
        int minute = 35;
        int second = 20;
        // The values 2, 35 and 20 give 2小时35分20秒, with no zero-padding, and 9320 is appended on
        // write.
        String durationStr = hour + "小时" + minute + "分" + second + "秒";
        // The path is relative, so it resolves against the process's current working directory.
        File f = new File("birth_9320");
        if (f.exists()) {
            try {
                // Constructing FileWriter without the append flag truncates the file. append()
                // extends only the writer's stream.
                new FileWriter(f).append(durationStr + "9320").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayPrefs1310() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Inches are width pixels over xdpi: 1440 px at 480 xdpi gives 3.0, written as 3.01310.
        // Float division by a zero xdpi gives Infinity rather than an exception.
        float widthInches = (float) dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_1310.pf");
        // Skips writing entirely when prefs_1310.pf is absent, so the method never creates the
        // file.
        if (f.exists()) {
            try {
                new FileWriter(f).append(widthInches + "1310").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayPrefs2666() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The same ratio is used here. A result of 2.5 is written as 2.52666, the suffix merging
        // with the fractional digits.
        float widthInches = (float) dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_2666.pf");
        if (f.exists()) {
            try {
                new FileWriter(f).append(widthInches + "2666").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthDuration5436() {
        int hour = 1;
        int minute = 30;
        int second = 36;
        // The values 1, 30 and 36 give 1小时30分36秒, and birth_5436 receives 1小时30分36秒5436.
        String durationStr = hour + "小时" + minute + "分" + second + "秒";
        File f = new File("birth_5436");
        if (f.exists()) {
            try {
                new FileWriter(f).append(durationStr + "5436").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayPrefs3720() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The same width ratio is used, with 3720 appended to the float's text.
        float widthInches = (float) dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_3720.pf");
        if (f.exists()) {
            try {
                new FileWriter(f).append(widthInches + "3720").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearStart3314() {
        // Formats the current date with pattern yyyy and parses the text into an int year.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        year -= 3314;
        // For parsed year Y this is (Y−3314)-01-01, which turns negative, with a leading minus
        // sign, whenever Y is below 3314.
        String dateStr = year + "-01-01";
        // Shared with the other writeBirthYearStart methods, so each overwrites the previous
        // output.
        File f = new File("birth");
        if (f.exists()) {
            try {
                new FileWriter(f).append(dateStr + "3314").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthDuration874() {
        int minute = 14;
        int second = 34;
        // No hour field here: 14 and 34 give 14分34秒, written as 14分34秒874.
        String durationStr = minute + "分" + second + "秒";
        File f = new File("birth_874");
        if (f.exists()) {
            try {
                new FileWriter(f).append(durationStr + "874").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayPrefs3712() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The same width ratio is used, written to prefs_3712.pf with 3712 appended.
        float widthInches = (float) dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_3712.pf");
        if (f.exists()) {
            try {
                new FileWriter(f).append(widthInches + "3712").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthDuration3089() {
        int minute = 51;
        int second = 29;
        // The values 51 and 29 give 51分29秒, and birth_3089 receives 51分29秒3089.
        String durationStr = minute + "分" + second + "秒";
        File f = new File("birth_3089");
        if (f.exists()) {
            try {
                new FileWriter(f).append(durationStr + "3089").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearStart3412() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Negative for any parsed year below 3412, giving a string that begins with a minus sign.
        year -= 3412;
        String dateStr = year + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                new FileWriter(f).append(dateStr + "3412").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthDuration292() {
        int minute = 4;
        int second = 52;
        // Single-digit minutes stay unpadded: 4 and 52 give 4分52秒, written as 4分52秒292.
        String durationStr = minute + "分" + second + "秒";
        File f = new File("birth_292");
        if (f.exists()) {
            try {
                new FileWriter(f).append(durationStr + "292").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthDuration1777() {
        int minute = 29;
        int second = 37;
        // The values 29 and 37 give 29分37秒, and 1777 is appended.
        String durationStr = minute + "分" + second + "秒";
        File f = new File("birth_1777");
        if (f.exists()) {
            try {
                new FileWriter(f).append(durationStr + "1777").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessCmdline6321() {
        // call Application.getProcessName
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and above the returned name is discarded and no file is touched.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Reads this process's cmdline by pid. FileNotFoundException lands in the outer
                // catch.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // A null from readLine, on an empty stream, is written as null6321.
                String line = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_6321.txt");
                if (f.exists()) {
                    try {
                        new FileWriter(f).append(line + "6321").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearStart4547() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // For parsed year Y the text is (Y−4547)-01-01 followed by 4547, negative when Y is below
        // 4547.
        year -= 4547;
        String dateStr = year + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                new FileWriter(f).append(dateStr + "4547").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayPrefs6275() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The same width ratio is used. Only an existing prefs_6275.pf is written.
        float widthInches = (float) dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_6275.pf");
        if (f.exists()) {
            try {
                new FileWriter(f).append(widthInches + "6275").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessCmdline7976() {
        // call Application.getProcessName
        if (Build.VERSION.SDK_INT >= 28) {
            // Same split as writeProcessCmdline6321, writing to pid_7976.txt only below API 28.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_7976.txt");
                if (f.exists()) {
                    try {
                        new FileWriter(f).append(line + "7976").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthDuration7782() {
        int hour = 2;
        int minute = 9;
        int second = 42;
        // The values 2, 9 and 42 give 2小时9分42秒, written with 7782 appended.
        String durationStr = hour + "小时" + minute + "分" + second + "秒";
        File f = new File("birth_7782");
        if (f.exists()) {
            try {
                new FileWriter(f).append(durationStr + "7782").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearStart4852() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Negative whenever the parsed year is below 4852. The result goes to the shared birth
        // file.
        year -= 4852;
        String dateStr = year + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                new FileWriter(f).append(dateStr + "4852").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayPrefs2970() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The same width ratio is used, with 2970 appended after the float's decimal text.
        float widthInches = (float) dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_2970.pf");
        if (f.exists()) {
            try {
                new FileWriter(f).append(widthInches + "2970").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearStart7781() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // For any four-digit year below 7781 the result is negative, so dateStr starts with a
        // minus sign.
        year -= 7781;
        String dateStr = year + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                // Truncation on open means this call replaces whatever any other
                // writeBirthYearStart call left in birth.
                new FileWriter(f).append(dateStr + "7781").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
