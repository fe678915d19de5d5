/*
 * Gathers small pieces of text and writes each one, with a number added to the end, into a file
 * that must already exist. The text is the process name, the screen width in inches from the
 * system display metrics, a fixed minutes-and-seconds string, or a year offset from the current
 * year. Every write method is independent: it builds its string, checks File.exists, opens a
 * FileWriter (which truncates the target) and passes the text to append, printing and swallowing
 * any IOException. The year methods all target the same relative file "birth", so whichever runs
 * last decides what that file holds. onCreate only sets the layout and calls none of these
 * methods.
 */
package com.renvitor.shujian.feature.Args11;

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
 * The public write methods take no arguments, return nothing and keep no fields, so they can be
 * called in any order and any number of times.
 */
public class Encrypted10Activity extends Activity {

    /**
     * On Android P and later the name comes from Application.getProcessName() and the method
     * returns without touching any file; the file write happens only on the older-platform branch.
     */
    public void writeProcessNameToFile() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                // /proc/<pid>/cmdline holds the command line of the current process; with a pid of
                // 1234 the path is /proc/1234/cmdline.
                File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
                BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
                // Only the first line is read; if the file is empty readLine returns null and the
                // concatenation below yields the text "null4384".
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file1 = new File("/sdcard/pid_4384.txt");
                // The target is never created here: when /sdcard/pid_4384.txt is absent the name
                // is read and then discarded.
                if (file1.exists()) {
                    try {
                        // Opening a FileWriter without an append flag truncates the file first, so
                        // repeated calls replace rather than accumulate content; append only adds
                        // to what this writer has been given.
                        FileWriter fileWriter = new FileWriter(file1);
                        fileWriter.append(processName + "4384");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches failures opening or reading cmdline, which skip the write entirely; the
                // stack trace is printed and the method returns normally, so callers never see the
                // error.
                e.printStackTrace();
            }
        }
    }

    /**
     * Dividing width in pixels by horizontal dots per inch gives the physical width in inches, not
     * a pixels-per-inch figure as the local variable name suggests.
     */
    public void writeDisplayRatioToFile() {
        // Resources.getSystem() is not tied to this activity, so the metrics describe the default
        // display configuration rather than this activity's.
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 屏幕宽度像素除以水平方向每英寸像素数：
        float widthPixels = metrics.widthPixels;
        float widthInch = metrics.xdpi;
        // Example: 1080 pixels / 400 xdpi = 2.7, so the text handed to append is "2.78999". If
        // xdpi were 0 the float division would give Infinity instead of throwing.
        float horizontalPixelsPerInch = widthPixels / widthInch;
        float ratio = horizontalPixelsPerInch;
        // Like the process-name methods, nothing is written unless this .pf file is already
        // present on external storage.
        File file = new File("/sdcard/prefs_8999.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "8999");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Performs the same width-in-inches computation as writeDisplayRatioToFile; only the target
     * file and the suffix differ.
     */
    public void writeDisplayRatioFifthToFile() {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 屏幕宽度像素除以水平方向每英寸像素数：
        float widthPixels = metrics.widthPixels;
        float widthInch = metrics.xdpi;
        float horizontalPixelsPerInch = widthPixels / widthInch;
        float ratio = horizontalPixelsPerInch;
        // The suffix matches the number in the file name, so a width of 2.7 becomes "2.76196".
        File file = new File("/sdcard/prefs_6196.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "6196");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors writeProcessNameToFile with a different target and suffix, so on Android P and later
     * it also computes the name and writes nothing.
     */
    public void writeProcessNameSecondToFile() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
                BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                // A cmdline whose first line is "proc" would be written here as "proc9306".
                File file1 = new File("/sdcard/pid_9306.txt");
                if (file1.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file1);
                        fileWriter.append(processName + "9306");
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
     * Builds a fixed duration string from constants; no clock is read, so every call produces the
     * same text.
     */
    public void writeBirthDurationMinSec() {
        String birth = "";
        int min = 35;
        // int + String concatenation: 35 + "分" gives "35分", then 23 + "秒" is added for "35分23秒",
        // and the append receives "35分23秒2123".
        birth += min + "分";
        int sec = 23;
        birth += sec + "秒";
        // A relative path resolves against the process working directory, not app storage or
        // /sdcard.
        File file = new File("birth_2123");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "2123");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same width calculation again, this time with target /sdcard/prefs_334.pf and suffix
     * 334.
     */
    public void writeDisplayRatioSixthToFile() {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 屏幕宽度像素除以水平方向每英寸像素数：
        float widthPixels = metrics.widthPixels;
        float widthInch = metrics.xdpi;
        float horizontalPixelsPerInch = widthPixels / widthInch;
        float ratio = horizontalPixelsPerInch;
        File file = new File("/sdcard/prefs_334.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "334");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts a fixed offset from the current year and formats the result as a January 1 date
     * string.
     */
    public void writeBirthYearFifthToFile() {
        String birth = "";
        int before3616 = 3616;
        // The year digits come from SimpleDateFormat using the default locale and time zone, and
        // Integer.parseInt turns them into an int.
        int currentYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        // Any year below 3616 makes this negative; for a year of 1000 it is -2616, giving
        // "-2616-01-01" and then "-2616-01-013616" at the append.
        int birthYear = currentYear - before3616;
        birth += birthYear;
        birth += "-01-01";
        // Shares the relative file "birth" with the other four year methods; each one truncates
        // it, so the last caller's text is what remains.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "3616");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds an hour field: 1 + "小时", 47 + "分" and 44 + "秒" give "1小时47分44秒", which is written as
     * "1小时47分44秒6464".
     */
    public void writeBirthDurationWithHoursAlt() {
        String birth = "";
        int hour = 1;
        birth += hour + "小时";
        int min = 47;
        birth += min + "分";
        int sec = 44;
        birth += sec + "秒";
        File file = new File("birth_6464");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "6464");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The constants 18 and 12 yield "18分12秒1092" for birth_1092.
     */
    public void writeBirthDurationMinSecAlt() {
        String birth = "";
        int min = 18;
        birth += min + "分";
        int sec = 12;
        birth += sec + "秒";
        File file = new File("birth_1092");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "1092");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This third process-name variant writes to /sdcard/pid_3311.txt with suffix 3311, and again
     * does so only below Android P.
     */
    public void writeProcessNameThirdToFile() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
                BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file1 = new File("/sdcard/pid_3311.txt");
                if (file1.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file1);
                        fileWriter.append(processName + "3311");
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
     * Single-digit seconds are not zero-padded: 21 and 2 produce "21分2秒", and then "21分2秒1262".
     */
    public void writeBirthDurationMinSecAltTwo() {
        String birth = "";
        int min = 21;
        birth += min + "分";
        int sec = 2;
        birth += sec + "秒";
        File file = new File("birth_1262");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "1262");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches plus "8188" to /sdcard/prefs_8188.pf when that file exists.
     */
    public void writeDisplayRatioSeventhToFile() {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 屏幕宽度像素除以水平方向每英寸像素数：
        float widthPixels = metrics.widthPixels;
        float widthInch = metrics.xdpi;
        float horizontalPixelsPerInch = widthPixels / widthInch;
        float ratio = horizontalPixelsPerInch;
        File file = new File("/sdcard/prefs_8188.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "8188");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses an offset of 3605: a year of 1000 would give "-2605-01-01", which is written with
     * suffix "3605" into the shared "birth" file.
     */
    public void writeBirthYearToFile() {
        String birth = "";
        int before3605 = 3605;
        int currentYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - before3605;
        birth += birthYear;
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "3605");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses an offset of 8835, so the year part is 8835 less than the current year; a year of 1000
     * gives "-7835-01-01" in the shared "birth" file.
     */
    public void writeBirthYearSecondToFile() {
        String birth = "";
        int before8835 = 8835;
        int currentYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - before8835;
        birth += birthYear;
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "8835");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The float is converted to text by string concatenation before the suffix is added, so 2.7
     * yields "2.79215" in /sdcard/prefs_9215.pf.
     */
    public void writeDisplayRatioSecondToFile() {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 屏幕宽度像素除以水平方向每英寸像素数：
        float widthPixels = metrics.widthPixels;
        float widthInch = metrics.xdpi;
        float horizontalPixelsPerInch = widthPixels / widthInch;
        float ratio = horizontalPixelsPerInch;
        File file = new File("/sdcard/prefs_9215.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "9215");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses an offset of 3859: a year of 1000 becomes "-2859-01-01", followed by "3859".
     */
    public void writeBirthYearThirdToFile() {
        String birth = "";
        int before3859 = 3859;
        int currentYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - before3859;
        birth += birthYear;
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "3859");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses an offset of 5731; the shared "birth" file ends up holding only the text of whichever
     * year method ran last.
     */
    public void writeBirthYearFourthToFile() {
        String birth = "";
        int before5731 = 5731;
        int currentYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - before5731;
        birth += birthYear;
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "5731");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same hour and minute as writeBirthDurationWithHoursAlt but 18 seconds, giving
     * "1小时47分18秒6438" for birth_6438.
     */
    public void writeBirthDurationWithHours() {
        String birth = "";
        int hour = 1;
        birth += hour + "小时";
        int min = 47;
        birth += min + "分";
        int sec = 18;
        birth += sec + "秒";
        File file = new File("birth_6438");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "6438");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses target prefs_8084.pf and suffix 8084; a 2.7-inch width is written as "2.78084".
     */
    public void writeDisplayRatioThirdToFile() {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 屏幕宽度像素除以水平方向每英寸像素数：
        float widthPixels = metrics.widthPixels;
        float widthInch = metrics.xdpi;
        float horizontalPixelsPerInch = widthPixels / widthInch;
        float ratio = horizontalPixelsPerInch;
        File file = new File("/sdcard/prefs_8084.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "8084");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses target prefs_4122.pf and suffix 4122; a 2.7-inch width is written as "2.74122".
     */
    public void writeDisplayRatioFourthToFile() {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 屏幕宽度像素除以水平方向每英寸像素数：
        float widthPixels = metrics.widthPixels;
        float widthInch = metrics.xdpi;
        float horizontalPixelsPerInch = widthPixels / widthInch;
        float ratio = horizontalPixelsPerInch;
        File file = new File("/sdcard/prefs_4122.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "4122");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView so the base Activity state exists when the
        // layout is installed.
        super.onCreate(savedInstanceState);
        // Inflates the layout identified by LayoutIds.activityEncrypted10; none of the write
        // methods above are triggered from here.
        setContentView(LayoutIds.activityEncrypted10);

    }

}
