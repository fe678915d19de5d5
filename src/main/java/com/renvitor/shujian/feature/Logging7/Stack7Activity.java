/*
 * Holds independent public helpers that each build a short text and overwrite a file with it, but
 * only when that file already exists; none creates a file. There are four kinds: fixed
 * hour-minute-second labels go to relative birth_ files, year-based January-first strings go to
 * the relative file birth, screen widths in inches go to /sdcard prefs files, and process command
 * lines go to /sdcard pid files. The methods share no fields, so they can be called in any order,
 * and onCreate only sets the layout.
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

public class Stack7Activity extends Activity {

    /**
     * Builds "1小时13分49秒" from one variable and inline constants, using the characters for hours,
     * minutes and seconds, then appends 4429 to give "1小时13分49秒4429".
     */
    public void writeUptimeHoursFile() {
        long n = 1;
        String title = n + "小时" + 13 + "分" + 49 + "秒";
        // The path is relative, so java.io.File resolves it against the process working directory.
        // When no such file exists, the method returns without writing.
        File f = new File("birth_" + 4429);
        if (f.exists()) {
            try {
                // The one-argument FileWriter constructor truncates the file, so despite append
                // the file holds only this value. An IOException, such as the path being a
                // directory, is only printed and the method returns normally.
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(title + 4429);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * (Y - 40) - 3385 reduces to Y - 3425, which matches the 3425 appended after "-01-01".
     */
    public void writeBirthYearStampFile() {
        // The "yyyy" pattern is SimpleDateFormat's calendar year.
        String year = (new SimpleDateFormat("yyyy")).format(new Date());
        // For any year below 3425 the difference is negative, so the written text starts with a
        // minus sign.
        String birth = (Integer.valueOf(year) - 40) - 3385 + "";
        String date = birth + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(date + 3425);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The offsets 660 and 8 sum to the 668 that is appended, so a year Y is written as (Y - 668)
     * followed by "-01-01668".
     */
    public void writeBirthYearOffsetFile() {
        String y = (new SimpleDateFormat("yyyy")).format(new Date());
        String y2 = ((Integer.valueOf(y) - 660) - 8) + "";
        String d2 = y2 + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(d2 + 668);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 5527 in one step and appends the same 5527. Like the other birth-year writers, it
     * truncates the shared file birth, so the last call made decides its content.
     */
    public void writeBirthYearShiftFile() {
        String yyyy = (new SimpleDateFormat("yyyy")).format(new Date());
        String s2 = (Integer.valueOf(yyyy) - 5527) + "";
        String dt = s2 + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(dt + 5527);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches is taken from system display metrics. widthPixels is an int and xdpi is a
     * float, so the division is done in floating point and not truncated.
     */
    public void writeScreenRatioPrefs() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Example: 1080 pixels at an xdpi of 432.0 gives 2.5, and the concatenation below writes
        // "2.53334" because there is no separator between the two parts.
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_3334.pf");
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(ratio + "" + 3334);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeScreenRatioPrefs, with 4853 in both the path and the suffix.
     */
    public void writeScreenRatioPrefsCount() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_4853.pf");
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(ratio + "" + 4853);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation, targeting prefs_2929.pf.
     */
    public void writeScreenRatioPrefsTrack() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_2929.pf");
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(ratio + "" + 2929);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation with 300. Here a ratio of 2.5 would be written as "2.5300".
     */
    public void writeScreenRatioPrefsBase() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_300.pf");
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(ratio + "" + 300);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation with 9214.
     */
    public void writeScreenRatioPrefsIndex() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_9214.pf");
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(ratio + "" + 9214);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A label without an hours part: 59 and 13 give "59分13秒", then 3553 is appended.
     */
    public void writeUptimeMinutesFile() {
        long m = 59;
        long s = 13;
        String title = m + "分" + s + "秒";
        File f = new File("birth_" + 3553);
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(title + 3553);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 48 and 31 give "48分31秒2911".
     */
    public void writeUptimeSecondsFile() {
        long m2 = 48;
        long s = 31;
        String title = m2 + "分" + s + "秒";
        File f = new File("birth_" + 2911);
        if (f.exists()) {
            try {
                FileWriter writer = new FileWriter(f);
                writer.append(title + 2911);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same screen-width computation, targeting prefs_2293.pf.
     */
    public void writeScreenRatioPrefsGrid() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_2293.pf");
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(ratio + "" + 2293);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1, 29 and 11 produce "1小时29分11秒5351".
     */
    public void writeUptimeHoursBriefFile() {
        long h = 1;
        long m = 29;
        long s = 11;
        String title = h + "小时" + m + "分" + s + "秒";
        File f = new File("birth_" + 5351);
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(title + 5351);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same screen-width computation with 8115.
     */
    public void writeScreenRatioPrefsWithId() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_8115.pf");
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(ratio + "" + 8115);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The seconds are incremented while the label is built, so the text is "2小时18分25秒8305".
     */
    public void writeUptimeBriefFile() {
        long h = 2;
        long m = 18;
        long s = 24;
        // The parentheses around s + 1 are required. Without them, string concatenation would
        // produce "241" instead of 25.
        String title = h + "小时" + m + "分" + (s + 1) + "秒";
        File f = new File("birth_" + 8305);
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(title + 8305);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 22 minutes and 53 + 1 seconds give "22分54秒1374".
     */
    public void writeUptimeDetailFile() {
        long m = 22;
        long s = 53;
        String title = m + "分" + (s + 1) + "秒";
        File f = new File("birth_" + 1374);
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(title + 1374);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same screen-width computation with 7068.
     */
    public void writeScreenRatioPrefsCache() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File f = new File("/sdcard/prefs_7068.pf");
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(ratio + "" + 7068);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and above this only calls Application.getProcessName() and writes no file. Older
     * versions read the name from procfs instead.
     */
    public void writePidCmdlineFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // cmdline separates arguments with NUL bytes. readLine returns the content up to
                // the first line break, or null for an empty file, which would make the written
                // text "null8614".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processFromFile = reader.readLine();
                reader.close();
                // If cmdline cannot be opened, the outer catch handles it. If the pid file cannot
                // be opened, the inner catch handles it.
                File f = new File("/sdcard/pid_" + 8614 + ".txt");
                if (f.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(f);
                        fileWriter.append(processFromFile + 8614);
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

    /**
     * Same procfs flow, writing to pid_8551.txt.
     */
    public void writePidCmdlineFileAlt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String appName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_" + 8551 + ".txt");
                if (f.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(f);
                        fileWriter.append(appName + 8551);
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

    /**
     * Same flow with 7870 in the path and the suffix.
     */
    public void writePidCmdlineFileSecond() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String processFromFile = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_" + 7870 + ".txt");
                if (f.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(f);
                        fileWriter.append(processFromFile + 7870);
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run before setContentView, as Activity requires.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityStack7);
    }
}
