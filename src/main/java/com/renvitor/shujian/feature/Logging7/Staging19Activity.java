/*
 * Collects independent public writers that each overwrite an existing file with a computed text
 * and never create one. Fixed hour-minute-second labels go to relative birth_ files, and
 * year-based January-first strings go to the shared relative file birth. Process names read from
 * procfs on pre-P devices go to /sdcard pid files, and screen widths in inches go to /sdcard prefs
 * files. Each appended number repeats the number in the path or the year offset. With no fields,
 * the methods can run in any order, and onCreate only sets the layout.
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

public class Staging19Activity extends Activity {

    /**
     * Joins 1, 47 and 2 with the characters for hours, minutes and seconds into "1小时47分2秒", then
     * appends 6422. The parts are not zero-padded.
     */
    public void writeUptimeBriefFile() {
        long n2 = 1;
        long n3 = 47;
        long n4 = 2;
        String title = n2 + "小时" + n3 + "分" + n4 + "秒";
        // The relative path resolves against the working directory. A missing file means nothing
        // is written.
        File f = new File("birth_" + 6422);
        if (f.exists()) {
            try {
                // FileWriter without an append flag truncates the file first, so only the newest
                // value remains.
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(title + 6422);
                fileWriter.close();
            } catch (IOException e) {
                // Only IOException is handled; it is printed and the method returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * 2, 7 and 19 give "2小时7分19秒7639".
     */
    public void writeUptimeDetailFile() {
        long n2 = 2;
        long n3 = 7;
        long n4 = 19;
        String title = n2 + "小时" + n3 + "分" + n4 + "秒";
        File f = new File("birth_" + 7639);
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(title + 7639);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1, 56 and 34 give "1小时56分34秒6994".
     */
    public void writeUptimeLongFile() {
        long h = 1;
        long m = 56;
        long s = 34;
        String title = h + "小时" + m + "分" + s + "秒";
        File f2 = new File("birth_" + 6994);
        if (f2.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f2);
                fileWriter.append(title + 6994);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1, 48 and 6 give "1小时48分6秒6486".
     */
    public void writeUptimeHoursFile() {
        long h = 1;
        long m = 48;
        long s = 6;
        String title = h + "小时" + m + "分" + s + "秒";
        File f2 = new File("birth_" + 6486);
        if (f2.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f2);
                fileWriter.append(title + 6486);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The expression starts with the int 4 followed by a String, so every + concatenates instead
     * of adding, which gives "4分38秒278".
     */
    public void writeUptimeShortFile() {
        String title = 4 + "分" + 38 + "秒";
        File f2 = new File("birth_" + 278);
        if (f2.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f2);
                fileWriter.append(title + 278);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The + 6 - 6 cancels, so a year Y becomes Y - 3699, which matches the 3699 appended after
     * "-01-01".
     */
    public void writeBirthYearDeltaFile() {
        // "yyyy" is the calendar year.
        String y = (new SimpleDateFormat("yyyy")).format(new Date());
        // Integer.valueOf can throw NumberFormatException, which the IOException handler below
        // does not catch.
        String d = ((Integer.valueOf(y) - 3699) + 6 - 6) + "";
        String yd = d + "-01-01";
        // Every birth-year writer in this class truncates this one relative file, so the last call
        // made decides its content.
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(yd + 3699);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * (Y - 317) + 0 - 1 equals Y - 318, the same 318 that is appended.
     */
    public void writeBirthYearSpanFile() {
        String y = (new SimpleDateFormat("yyyy")).format(new Date());
        String d = ((Integer.valueOf(y) - 317) + 0 - 1) + "";
        String yd = d + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(yd + 318);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Y - 3995 - 1 equals Y - 3996, and 3996 is appended.
     */
    public void writeBirthYearSpanFileAlt() {
        String y = (new SimpleDateFormat("yyyy")).format(new Date());
        String d = (Integer.valueOf(y) - 3995) - 1 + "";
        String yd = d + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f);
                fileWriter.append(yd + 3996);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * From API 28 on, this branch only calls Application.getProcessName() and writes nothing.
     * Below API 28, the name comes from /proc/<pid>/cmdline.
     */
    public void writeProcessPidFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // cmdline separates arguments with NUL bytes, and readLine stops at the first line
                // break. An empty file yields null, and the written text becomes "null8751".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processFromFile = reader.readLine();
                reader.close();
                // The two try blocks split the failures: a cmdline that cannot be opened reaches
                // the outer catch, and a pid file that cannot be opened reaches the inner one.
                File file = new File("/sdcard/pid_" + 8751 + ".txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processFromFile + 8751);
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
     * Same procfs flow, writing to pid_1490.txt.
     */
    public void writeProcessPidFileAlt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processFromFile = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_" + 1490 + ".txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processFromFile + 1490);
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
     * Same flow with 7830 in the path and the suffix.
     */
    public void writeProcessPidFileSecond() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processFromFile = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_" + 7830 + ".txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processFromFile + 7830);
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
     * Same flow with 6880.
     */
    public void writeProcessPidFileThird() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processFromFile = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_" + 6880 + ".txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processFromFile + 6880);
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
     * Same flow with 4544.
     */
    public void writeProcessPidFileFourth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processFromFile = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_" + 4544 + ".txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processFromFile + 4544);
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
     * Same flow with 800.
     */
    public void writeProcessPidFileFifth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processFromFile = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_" + 800 + ".txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processFromFile + 800);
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
     * (Y - 4690) + 0 - 1 is Y - 4691, the value that is appended.
     */
    public void writeBirthYearLabelFile() {
        String yyyyyy = (new SimpleDateFormat("yyyy")).format(new Date());
        String s1 = ((Integer.valueOf(yyyyyy) - 4690) + 0 - 1) + "";
        String date = s1 + "-01-01";
        File f3 = new File("birth");
        if (f3.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f3);
                fileWriter.append(date + 4691);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Y - 2109 - 1 gives Y - 2110, matching the suffix 2110.
     */
    public void writeBirthYearCountFile() {
        String year = (new SimpleDateFormat("yyyy")).format(new Date());
        String birthday = ((Integer.valueOf(year) - 2109) - 1) + "";
        String date = birthday + "-01-01";
        File f2 = new File("birth");
        if (f2.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f2);
                fileWriter.append(date + 2110);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearRangeFile() {
        String year = (new SimpleDateFormat("yyyy")).format(new Date());
        // (Y - 8) - 7944 totals Y - 7952. For any year below 7952 the result is negative, so the
        // date text starts with a minus sign.
        String b = (Integer.valueOf(year) - 8) - 7944 + "";
        String date = b + "-01-01";
        File f2 = new File("birth");
        if (f2.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(f2);
                fileWriter.append(date + 7952);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * widthPixels is an int and xdpi is a float, so the division is in floating point. 720 pixels
     * at 320.0 gives 2.25, which is written as "2.257741".
     */
    public void writeScreenRatioPrefsExtra() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File prefs = new File("/sdcard/prefs_7741.pf");
        if (prefs.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefs);
                fileWriter.append(ratio + "" + 7741);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same screen-width computation, targeting prefs_2542.pf.
     */
    public void writeScreenRatioPrefsFile() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File prefs = new File("/sdcard/prefs_2542.pf");
        if (prefs.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefs);
                fileWriter.append(ratio + "" + 2542);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation with 5340 in the path and the suffix.
     */
    public void writeScreenRatioPrefsRatio() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File prefs = new File("/sdcard/prefs_5340.pf");
        if (prefs.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefs);
                fileWriter.append(ratio + "" + 5340);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before setContentView, as Activity requires.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityStaging19);
    }
}
