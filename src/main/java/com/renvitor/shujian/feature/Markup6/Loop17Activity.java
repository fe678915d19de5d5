/*
 * Shows one layout when the Activity is created, and also offers public methods that each build a
 * string and overwrite a target file with it, but only if that file already exists. The strings
 * come from four recipes: the current year minus a constant with "-01-01" added, a fixed
 * hours/minutes/seconds text, the screen's physical width in inches, and, below API 28, the
 * process command line read from /proc. Each method adds its own numeric suffix to the end of the
 * string. Each method also writes to its own file, except the year-based methods, which all share
 * the relative file "birth". No fields exist, so the methods share no state and can be called in
 * any order.
 */
package com.renvitor.shujian.feature.Markup6;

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

public class Loop17Activity extends Activity {

    /**
     * Subtracts 4003 from the current year, adds "-01-01", then adds the suffix 4003. With a
     * parsed year of 2000 this gives -2003, so the text is "-2003-01-014003".
     */
    public void writeBirthDate4003() {
        // The pattern letters yyyy give the four-digit calendar year. Integer.valueOf then
        // parses that year so it can be subtracted from.
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String age = (Integer.valueOf(year) - 4003) + "";
        String brithDay = age + "-01-01";
        File file = new File("birth");
        // Nothing is created when the file is absent. new FileWriter(file) opens the file in
        // overwrite mode, so its old contents are truncated, and append only adds to this new
        // stream.
        if (file.exists()) {
            try {
                new FileWriter(file).append(brithDay + 4003).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same recipe with 6346. Any four-digit year gives a negative result here, for example
     * "-4346-01-016346" for 2000.
     */
    public void writeBirthDate6346() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String age = (Integer.valueOf(year) - 6346) + "";
        String brithDay = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(brithDay + 6346).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration text to birth_5887, a path relative to the process working
     * directory. The figures in the text add up to the suffix: 1*3600+38*60+7 = 5887.
     */
    public void writeElapsedTime5887() {
        // Concatenation runs left to right, and each int becomes text next to a String, so the
        // result is "1小时38分7秒" with no spaces.
        String diaText = 1 + "小时" + 38 + "分" + 7 + "秒";
        File file = new File("birth_5887");
        if (file.exists()) {
            try {
                new FileWriter(file).append(diaText + 5887).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes to the same "birth" file as the other year-based methods. Each call truncates that
     * file, so only the last caller's text remains, here ending in 5486.
     */
    public void writeBirthDate5486() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String age = (Integer.valueOf(year) - 5486) + "";
        String brithDay = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(brithDay + 5486).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeElapsedTime5887, using 3600+49*60+18 = 6558 and the file birth_6558.
     */
    public void writeElapsedTime6558() {
        String diaText = 1 + "小时" + 49 + "分" + 18 + "秒";
        File file = new File("birth_6558");
        if (file.exists()) {
            try {
                new FileWriter(file).append(diaText + 6558).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the display width in inches, followed by "7077", to /sdcard/prefs_7077.pf, if that
     * file exists.
     */
    public void writeScreenRatio7077() {
        // Resources.getSystem() needs no Activity context and reports system-wide display metrics,
        // not this Activity's own configuration.
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Despite its name, this value is the width: widthPixels divided by the horizontal dpi.
        // For example, 1080 px at 420 dpi gives about 2.57. Because this is float division, an
        // xdpi of zero gives Infinity or NaN, not an exception.
        float screenH = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_7077" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The float is turned into text before the String suffix is added, so 2.57
                // followed by "7077" reads "2.577077". No numeric addition takes place.
                fileWriter.append(screenH + "7077");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same duration pattern: 3600+41*60+1 = 6061, written to birth_6061.
     */
    public void writeElapsedTime6061() {
        String diaText = 1 + "小时" + 41 + "分" + 1 + "秒";
        File file = new File("birth_6061");
        if (file.exists()) {
            try {
                new FileWriter(file).append(diaText + 6061).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same duration pattern: 3600+50*60+22 = 6622, written to birth_6622.
     */
    public void writeElapsedTime6622() {
        String diaText = 1 + "小时" + 50 + "分" + 22 + "秒";
        File file = new File("birth_6622");
        if (file.exists()) {
            try {
                new FileWriter(file).append(diaText + 6622).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year recipe with 3735. A year of 2000 gives "-1735-01-013735".
     */
    public void writeBirthDate3735() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String age = (Integer.valueOf(year) - 3735) + "";
        String brithDay = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(brithDay + 3735).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year recipe with 8479. A year of 2000 gives "-6479-01-018479".
     */
    public void writeBirthDate8479() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String age = (Integer.valueOf(year) - 8479) + "";
        String brithDay = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(brithDay + 8479).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, reads this process's command line and writes it, followed by 8612, to
     * /sdcard/pid_8612.txt if that file exists.
     */
    public void writeProcessCmdline8612() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The static Application.getProcessName() exists only from API 28. Its return value is
            // discarded, so nothing is written on this branch.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The cmdline file holds NUL-separated arguments and no newline. readLine
                // therefore returns the whole content with the NULs embedded, or null if the file
                // is empty, and the append turns null into "null8612".
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_8612.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + 8612).close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer catch handles failures when opening or reading /proc. Write failures
                // are caught by the inner catch and never reach it.
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width recipe with suffix "6194" and the file /sdcard/prefs_6194.pf.
     */
    public void writeScreenRatio6194() {
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float screenH = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_6194" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenH + "6194");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width recipe with suffix "2934" and the file /sdcard/prefs_2934.pf.
     */
    public void writeScreenRatio2934() {
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float screenH = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_2934" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenH + "2934");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes and seconds only: 17*60+24 = 1044, so the file gets "17分24秒1044".
     */
    public void writeElapsedTime1044() {
        String diaText = 17 + "分" + 24 + "秒";
        File file = new File("birth_1044");
        if (file.exists()) {
            try {
                new FileWriter(file).append(diaText + 1044).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width recipe with suffix "3179" and the file /sdcard/prefs_3179.pf.
     */
    public void writeScreenRatio3179() {
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float screenH = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_3179" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenH + "3179");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width recipe with suffix "4513" and the file /sdcard/prefs_4513.pf.
     */
    public void writeScreenRatio4513() {
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float screenH = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_4513" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenH + "4513");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 6*60+1 = 361, so birth_361 receives "6分1秒361".
     */
    public void writeElapsedTime361() {
        String diaText = 6 + "分" + 1 + "秒";
        File file = new File("birth_361");
        if (file.exists()) {
            try {
                new FileWriter(file).append(diaText + 361).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width recipe with suffix "9283" and the file /sdcard/prefs_9283.pf.
     */
    public void writeScreenRatio9283() {
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float screenH = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_9283" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenH + "9283");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeProcessCmdline8612, with suffix 2547 and /sdcard/pid_2547.txt.
     */
    public void writeProcessCmdline2547() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2547.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + 2547).close();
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
     * Same as writeProcessCmdline8612, with suffix 7041 and /sdcard/pid_7041.txt.
     */
    public void writeProcessCmdline7041() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_7041.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + 7041).close();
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
     * Calls super first, as Activity requires, then sets the content view from
     * LayoutIds.loop17Layout. None of the write methods are called here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.loop17Layout);
    }


}
