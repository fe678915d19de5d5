/*
 * An activity whose onCreate only inflates its layout. None of the public save methods is called
 * from within the class, and they share no fields. Each one builds a single string and, only if
 * its target file already exists, opens that file with FileWriter, which truncates it, and appends
 * the string. The strings come in four kinds: fixed hour/minute/second text, a year computed from
 * the current date, the screen width in inches from the system display metrics, and below API 28
 * the command line read from /proc. Every IOException is printed and swallowed, so callers never
 * learn whether anything was stored.
 */
package com.renvitor.shujian.feature.Logging7;

import res.LayoutIds;

import android.annotation.SuppressLint;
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
 * The class has no fields, and the save methods touch only the file system and system resources.
 * They can therefore run in any order and more than once, and each run truncates its target file
 * again.
 */
public class Interpreter1Activity extends Activity {
    /**
     * Concatenation runs left to right, and `1 + "小时"` is already a String, so the later ints are
     * appended as text and never summed. The result is "1小时2分37秒", meaning hours, minutes and
     * seconds.
     */
    public void saveUptimeHms() {
        String value = 1 + "小时" + 2 + "分" + 37 + "秒";
        File file = new File("birth_3757");
        // The exists() check means this method never creates the file. The relative name
        // "birth_3757" resolves against the process working directory, so if no such file is there
        // the method does nothing.
        if (file.exists()) {
            try {
                // FileWriter(File) opens without append mode and truncates the existing content.
                // The append below therefore starts from an empty file, not after earlier text.
                FileWriter fileWriter = new FileWriter(file);
                // The appended text is "1小时2分37秒3757". The digits from the file name are glued
                // directly onto the seconds with no separator.
                fileWriter.append(value + "3757");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is the same pattern with other constants. It builds "2小时23分26秒8606" for file
     * "birth_8606".
     */
    public void saveUptimeTimer() {
        String value = 2 + "小时" + 23 + "分" + 26 + "秒";
        File file = new File("birth_8606");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "8606");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The current year is formatted with the four-letter pattern, parsed back to an int, and
     * reduced by the constant 7820. Integer.valueOf throws NumberFormatException rather than
     * IOException, and that exception is outside the try.
     */
    public void saveBirthYear() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String value = sdf.format(new Date());
        int year = Integer.valueOf(value);
        int oldYear = 7820;
        // For any year value below 7820 the difference is negative, so birth starts with a minus
        // sign. For example, a year value of 1000 gives -6820 and birth "-6820-01-01".
        int birthYear = year - oldYear;
        String birth = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The constant is appended after the date, so the example above becomes
                // "-6820-01-017820", with nothing separating the day from the constant.
                fileWriter.append(birth + oldYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The system Resources are used, so no resources or context from this activity are needed to
     * read the display metrics.
     */
    public void saveScreenDensity() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        // The width in inches is horizontal pixels divided by horizontal dots per inch, for
        // example 1440 / 480 = 3.0. Because this is float division, an xdpi of 0 gives Infinity
        // instead of throwing.
        float screenInch = screenWidth / dm.xdpi;
        File file = new File("/sdcard/prefs_3181.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The float is turned into text and the suffix is added, so 3.0 becomes "3.03181".
                // The number can only be split from the suffix if the suffix length is known.
                fileWriter.append(screenInch + "3181");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This stores "2小时40分23秒9623" in "birth_9623" under the same exists-then-truncate rule.
     */
    public void saveUptimeSpan() {
        String value = 2 + "小时" + 40 + "分" + 23 + "秒";
        File file = new File("birth_9623");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "9623");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This stores "2小时35分31秒9331". Only the constants differ from the other hour/minute/second
     * methods.
     */
    public void saveUptimeTally() {
        String value = 2 + "小时" + 35 + "分" + 31 + "秒";
        File file = new File("birth_9331");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "9331");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is the same width-in-inches computation as saveScreenDensity. The absolute path means
     * the result does not depend on the working directory, unlike the relative birth files.
     */
    public void saveDisplayDensityPrefs() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float screenInch = screenWidth / dm.xdpi;
        File file = new File("/sdcard/prefs_8781.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenInch + "8781");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The code computes a width in inches, not an aspect ratio: widthPixels / xdpi. For example,
     * 720 / 320 = 2.25 is stored as "2.251306".
     */
    public void saveScreenAspect() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float screenInch = screenWidth / dm.xdpi;
        File file = new File("/sdcard/prefs_1306.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenInch + "1306");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This also computes the width in inches. For example, 1080 px at 360 xdpi gives 3.0, stored
     * as "3.02256".
     */
    public void saveDisplayWidthRatio() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float screenInch = screenWidth / dm.xdpi;
        File file = new File("/sdcard/prefs_2256.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenInch + "2256");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The method branches on API level. From API 28 (P) on, only Application.getProcessName() is
     * called and no file is touched. Below that, the process's own command line is read from
     * procfs.
     */
    public void saveProcessCmdline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                // myPid() returns this process's id, so the path always names the calling
                // process's cmdline.
                int pid = android.os.Process.myPid();
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // /proc/<pid>/cmdline separates arguments with NUL bytes and normally ends without
                // a newline, so readLine returns all of it, NULs included. On an empty file
                // readLine returns null, and the appended text becomes "null9252".
                String tag = in.readLine();
                in.close();
                File file = new File("/sdcard/pid_9252.txt");
                if (file.exists()) {
                    // The inner try handles write failures on their own. A read failure skips this
                    // block entirely and lands in the outer catch.
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(tag + "9252");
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
     * This stores only minutes and seconds: "44分4秒2644". The seconds value and the suffix run
     * together, so the text alone cannot show where 4 ends.
     */
    public void saveMinutesSeconds() {
        String value = 44 + "分" + 4 + "秒";
        File file = new File("birth_2644");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "2644");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This stores "1小时57分9秒7029" in "birth_7029".
     */
    public void saveUptimeTotal() {
        String value = 1 + "小时" + 57 + "分" + 9 + "秒";
        File file = new File("birth_7029");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "7029");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The computation is identical to the other width methods; only the path and suffix differ.
     * Any change to the formula has to be repeated in each copy.
     */
    public void saveXdpiWidth() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float screenInch = screenWidth / dm.xdpi;
        File file = new File("/sdcard/prefs_6444.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenInch + "6444");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This stores "2小时34分42秒9282" in "birth_9282".
     */
    public void saveUptimeCounter() {
        String value = 2 + "小时" + 34 + "分" + 42 + "秒";
        File file = new File("birth_9282");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "9282");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This stores "1小时14分11秒4451" in "birth_4451".
     */
    public void saveUptimeElapsed() {
        String value = 1 + "小时" + 14 + "分" + 11 + "秒";
        File file = new File("birth_4451");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "4451");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This computes the width in inches again. For example, 1440 / 480 is stored as "3.03160".
     */
    public void saveScreenRatio() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float screenInch = screenWidth / dm.xdpi;
        File file = new File("/sdcard/prefs_3160.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenInch + "3160");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is the same procfs read as saveProcessCmdline. Only the target /sdcard/pid_4900.txt and
     * the suffix differ.
     */
    public void saveProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The reader is opened and read before the exists() check, so procfs is read even
                // when no output file is present.
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String tag = in.readLine();
                in.close();
                File file = new File("/sdcard/pid_4900.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(tag + "4900");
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
     * This stores "1小时38分27秒5907" in "birth_5907".
     */
    public void saveUptimeSpanTotal() {
        String value = 1 + "小时" + 38 + "分" + 27 + "秒";
        File file = new File("birth_5907");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "5907");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is another copy of the process-command-line routine, writing to pid_6729.txt. On API 28
     * and above it ends after getProcessName() without writing any output.
     */
    public void saveProcessInfo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String tag = in.readLine();
                in.close();
                File file = new File("/sdcard/pid_6729.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(tag + "6729");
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
     * This writes the width in inches, followed by the suffix 1485, into /sdcard/prefs_1485.pf.
     */
    public void saveScreenWidthPrefs() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float screenInch = screenWidth / dm.xdpi;
        File file = new File("/sdcard/prefs_1485.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenInch + "1485");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The method calls Activity.onCreate first, as the framework requires, then inflates
     * LayoutIds.activityInterpreter1. None of the save methods runs during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityInterpreter1);
    }
}
