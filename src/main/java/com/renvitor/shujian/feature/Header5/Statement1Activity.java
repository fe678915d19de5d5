/*
 * An activity that only shows its layout on creation; its other public methods are independent
 * routines never invoked from this class. Each routine derives a short text from the calendar
 * year, fixed time values, the process command line or the display's physical width. It writes
 * that text over an existing file and leaves missing files untouched. No fields exist, so nothing
 * is shared between routines and any call order gives the same per-file results.
 */
package com.renvitor.shujian.feature.Header5;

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

public class Statement1Activity extends Activity
{
    /**
     * Computes the display width in inches as widthPixels divided by xdpi from system resources.
     * It writes that value followed by 7032 into /sdcard/prefs_7032.pf only if the file exists.
     */
    public void writeDensityFifthToFile() {

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        int screenW = dm.widthPixels;

        float xdpi = dm.xdpi;

        // Float division because xdpi is a float: 720 pixels at xdpi 320.0 gives 2.25, which the
        // write turns into 2.257032.
        float screenWidth = screenW / xdpi;

        float fileContent = screenWidth;

        File f = new File("/sdcard/prefs_7032.pf");

        if (f.exists()) {

            try {

                // Opening without the append flag empties the file first, so the append call
                // leaves only this text in it.
                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + "7032");
                fileWriter.close();

            } catch (IOException e) {

                // Errors from opening or writing are printed and swallowed, so callers cannot tell
                // whether anything was written.
                e.printStackTrace();

            }

        }

    }

    /**
     * Same width-in-inches routine targeting /sdcard/prefs_9475.pf with 9475 appended.
     */
    public void writeDensitySixthToFile() {

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        int screenW = dm.widthPixels;

        float xdpi = dm.xdpi;

        float screenWidth = screenW / xdpi;

        float fileContent = screenWidth;

        File f = new File("/sdcard/prefs_9475.pf");

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + "9475");
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

    }

    /**
     * Same width-in-inches routine targeting /sdcard/prefs_5833.pf with 5833 appended.
     */
    public void writeDensityTenthToFile() {

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        int screenW = dm.widthPixels;

        float xdpi = dm.xdpi;

        float screenWidth = screenW / xdpi;

        float fileContent = screenWidth;

        File f = new File("/sdcard/prefs_5833.pf");

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + "5833");
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

    }

    /**
     * From API 28 it calls Application.getProcessName(). Below that it opens this process's procfs
     * cmdline entry and copies its first line, with 464 appended, into /sdcard/pid_464.txt.
     */
    public void writeProcessCmdlineSixthToFile() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            String processName = Application.getProcessName();

        } else {

            String fileContent = null;

            int pid;

            BufferedReader cmdlineReader = null;

            try {

                pid = android.os.Process.myPid();

                // The path is built from the pid so each process reads its own entry; a
                // FileNotFoundException lands in the outer catch.
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));

                // cmdline uses NUL separators, so readLine normally returns all arguments at once.
                // An empty entry yields null, which concatenates as null464.
                fileContent = cmdlineReader.readLine();
                cmdlineReader.close();

                File f = new File("/sdcard/pid_464.txt");

                // Only an existing file is written; FileWriter would otherwise create it.
                if (f.exists()) {

                    try {

                        FileWriter fileWriter = new FileWriter(f);

                        fileWriter.append(fileContent + 464);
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
     * Writes the minutes-and-seconds text 9分43秒583 into birth_583 when that file exists.
     */
    public void writeMinutesSecondsAltToFile() {

        int minute = 9;

        int second = 43;

        String fileContent = minute + "分" + second + "秒";

        // Constant-folds to birth_583, a path relative to the process's working directory.
        String minuteSecondsFilename = "birth" + "_583";

        File f = new File(minuteSecondsFilename);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 583);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Writes 2小时1分5秒7265 into birth_7265; single-digit values are not padded.
     */
    public void writeDurationHmsEighthToFile() {

        int hour = 2;

        int minute = 1;

        int second = 5;

        String fileContent = hour + "小时" + minute + "分" + second + "秒";

        String durationFilename = "birth" + "_7265";

        File f = new File(durationFilename);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 7265);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Formats the calendar year with pattern yyyy in the default locale, subtracts 3282 and
     * writes (Y-3282)-01-013282 into the relative file birth.
     */
    public void writeBirthYearFourToFile() {

        Date date = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        String year = sdf.format(date);

        // Runs outside the try, so a NumberFormatException from the parse is not caught in this
        // method.
        int currentYear = Integer.valueOf(year);

        // For any four-digit year below 3282 the difference is negative, giving text that starts
        // with a minus sign.
        int swapYear = currentYear - 3282;

        String fileContent = swapYear + "";

        fileContent = fileContent + "-01-01";

        String birthday = "birth";

        File f = new File(birthday);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                // The String and int concatenate: a swapYear of 7 would give 7-01-013282.
                fileWriter.append(fileContent + 3282);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Width-in-inches routine writing to /sdcard/prefs_2491.pf with 2491 appended.
     */
    public void writeDensityEleventhToFile() {

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        int screenW = dm.widthPixels;

        float xdpi = dm.xdpi;

        float screenWidth = screenW / xdpi;

        float fileContent = screenWidth;

        File f = new File("/sdcard/prefs_2491.pf");

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + "2491");
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

    }

    /**
     * Subtracts 6768 and writes (Y-6768)-01-016768 into birth, the same file every year routine
     * here overwrites.
     */
    public void writeBirthYearFiveToFile() {

        Date date = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        String year = sdf.format(date);

        int currentYear = Integer.valueOf(year);

        int swapYear = currentYear - 6768;

        String fileContent = swapYear + "";

        fileContent = fileContent + "-01-01";

        String birthday = "birth";

        File f = new File(birthday);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 6768);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Writes 2小时29分46秒8986 into birth_8986 if present.
     */
    public void writeDurationHmsNinthToFile() {

        int hour = 2;

        int minute = 29;

        int second = 46;

        String fileContent = hour + "小时" + minute + "分" + second + "秒";

        String durationFilename = "birth" + "_8986";

        File f = new File(durationFilename);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 8986);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Writes 47分1秒2821 into birth_2821. The second is 1, so the text shows 1秒 with no padding.
     */
    public void writeMinutesSecondsThirdToFile() {

        int minute = 47;

        int second = 1;

        String fileContent = minute + "分" + second + "秒";

        String minuteSecondsFilename = "birth" + "_2821";

        File f = new File(minuteSecondsFilename);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 2821);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Writes 2小时6分13秒7573 into birth_7573 when it exists.
     */
    public void writeDurationHmsTenthToFile() {

        int hour = 2;

        int minute = 6;

        int second = 13;

        String fileContent = hour + "小时" + minute + "分" + second + "秒";

        String durationFilename = "birth" + "_7573";

        File f = new File(durationFilename);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 7573);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Subtracts 9246 from the parsed calendar year and writes (Y-9246)-01-019246 into birth.
     */
    public void writeBirthYearTwoToFile() {

        Date date = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        String year = sdf.format(date);

        int currentYear = Integer.valueOf(year);

        int swapYear = currentYear - 9246;

        String fileContent = swapYear + "";

        fileContent = fileContent + "-01-01";

        String birthday = "birth";

        File f = new File(birthday);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 9246);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Procfs command-line routine whose pre-28 branch targets /sdcard/pid_8471.txt and appends
     * 8471.
     */
    public void writeProcessCmdlineFourthToFile() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            String processName = Application.getProcessName();

        } else {

            String fileContent = null;

            int pid;

            BufferedReader cmdlineReader = null;

            try {

                pid = android.os.Process.myPid();

                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));

                fileContent = cmdlineReader.readLine();
                cmdlineReader.close();

                File f = new File("/sdcard/pid_8471.txt");

                if (f.exists()) {

                    try {

                        // A permission or storage failure on external storage throws here and is
                        // printed by the inner catch, leaving the outer catch for read errors.
                        FileWriter fileWriter = new FileWriter(f);

                        fileWriter.append(fileContent + 8471);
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
     * Writes 2小时3分31秒7411 into birth_7411 if that file already exists.
     */
    public void writeDurationHmsSeventhToFile() {

        int hour = 2;

        int minute = 3;

        int second = 31;

        String fileContent = hour + "小时" + minute + "分" + second + "秒";

        String durationFilename = "birth" + "_7411";

        File f = new File(durationFilename);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 7411);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Width-in-inches routine for /sdcard/prefs_4977.pf with 4977 appended.
     */
    public void writeDensitySeventhToFile() {

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        int screenW = dm.widthPixels;

        float xdpi = dm.xdpi;

        // An xdpi of zero gives Infinity and a NaN-free division otherwise; either way no
        // exception is thrown here.
        float screenWidth = screenW / xdpi;

        float fileContent = screenWidth;

        File f = new File("/sdcard/prefs_4977.pf");

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + "4977");
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

    }

    /**
     * Procfs command-line routine whose pre-28 branch writes to /sdcard/pid_5136.txt with 5136
     * appended.
     */
    public void writeProcessCmdlineFifthToFile() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            String processName = Application.getProcessName();

        } else {

            String fileContent = null;

            int pid;

            BufferedReader cmdlineReader = null;

            try {

                pid = android.os.Process.myPid();

                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));

                fileContent = cmdlineReader.readLine();
                cmdlineReader.close();

                File f = new File("/sdcard/pid_5136.txt");

                if (f.exists()) {

                    try {

                        FileWriter fileWriter = new FileWriter(f);

                        fileWriter.append(fileContent + 5136);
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
     * Width-in-inches routine for /sdcard/prefs_4880.pf; 2.25 inches would be written as 2.254880.
     */
    public void writeDensityEighthToFile() {

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        int screenW = dm.widthPixels;

        float xdpi = dm.xdpi;

        float screenWidth = screenW / xdpi;

        float fileContent = screenWidth;

        File f = new File("/sdcard/prefs_4880.pf");

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + "4880");
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

    }

    /**
     * Subtracts 301 and writes (Y-301)-01-01301 into birth. For current years this is positive,
     * unlike the larger subtrahends.
     */
    public void writeBirthYearThreeToFile() {

        Date date = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        String year = sdf.format(date);

        int currentYear = Integer.valueOf(year);

        int swapYear = currentYear - 301;

        String fileContent = swapYear + "";

        fileContent = fileContent + "-01-01";

        String birthday = "birth";

        File f = new File(birthday);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 301);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Width-in-inches routine for /sdcard/prefs_6768.pf with 6768 appended as text.
     */
    public void writeDensityNinthToFile() {

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        int screenW = dm.widthPixels;

        float xdpi = dm.xdpi;

        float screenWidth = screenW / xdpi;

        float fileContent = screenWidth;

        File f = new File("/sdcard/prefs_6768.pf");

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + "6768");
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must run first; Activity throws SuperNotCalledException if it is
        // skipped.
        super.onCreate(savedInstanceState);
        // Sets the content view from the resource id held in LayoutIds.activityStatement1.
        setContentView(LayoutIds.activityStatement1);
    }
}
