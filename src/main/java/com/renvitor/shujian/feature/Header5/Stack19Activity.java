/*
 * An activity whose only lifecycle work is showing its layout in onCreate; every other public
 * method is a self-contained routine that is never called from within the class. Each routine
 * builds a short text from the current year, fixed hour/minute/second values, the process command
 * line or the screen's physical width. It then overwrites a file with that text, but only if the
 * file already exists. The class holds no fields, so the routines share no state and need no call
 * order.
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

public class Stack19Activity extends Activity
{
    /**
     * Formats the current instant with pattern yyyy, which SimpleDateFormat reads as the
     * calendar year in the default locale and time zone. It parses that year, subtracts 9917 and
     * writes the year-first date text with 9917 appended into the file named birth.
     */
    public void writeBirthYearToFile() {

        Date date = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        String year = sdf.format(date);

        // The parse sits outside the try block, so a NumberFormatException here would propagate to
        // the caller instead of being printed.
        int currentYear = Integer.valueOf(year);

        // A year Y gives Y-9917, which is negative whenever Y is below 9917, so the text would
        // then start with a minus sign.
        int swapYear = currentYear - 9917;

        String fileContent = swapYear + "";

        fileContent = fileContent + "-01-01";

        String birthday = "birth";

        // A relative path, resolved against the process's current working directory rather than
        // any app-specific folder.
        File f = new File(birthday);

        // FileWriter would create a missing file, so this check makes the method write only over
        // an existing one. A directory of that name also passes, and opening it then throws into
        // the catch below.
        if (f.exists()) {

            try {

                // Without an append flag FileWriter truncates the file, so append here writes from
                // offset zero despite its name.
                FileWriter fileWriter = new FileWriter(f);

                // String plus int concatenates, so a swapYear of 5 gives the text 5-01-019917.
                fileWriter.append(fileContent + 9917);
                fileWriter.close();

            } catch (IOException e) {

                // Write failures are only printed, and the method still returns normally.
                e.printStackTrace();

            }
        }

    }

    /**
     * Joins fixed values with the unit labels 小时, 分 and 秒 into 1小时44分27秒, then writes it with 6267
     * appended into birth_6267 if that file exists.
     */
    public void writeDurationHmsToFile() {

        int hour = 1;

        int minute = 44;

        int second = 27;

        String fileContent = hour + "小时" + minute + "分" + second + "秒";

        // Both parts are literals, so this folds to the constant birth_6267.
        String durationFilename = "birth" + "_6267";

        File f = new File(durationFilename);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 6267);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * On API 28 and above it only asks Application.getProcessName(). On older releases it reads
     * this process's command line from procfs and writes it, followed by 7966, into
     * /sdcard/pid_7966.txt if that file exists.
     */
    public void writeProcessCmdlineAltToFile() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            String processName = Application.getProcessName();

        } else {

            String fileContent = null;

            int pid;

            BufferedReader cmdlineReader = null;

            try {

                pid = android.os.Process.myPid();

                // A missing or unreadable procfs entry raises FileNotFoundException, which the
                // outer catch prints.
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));

                // procfs separates arguments with NUL bytes, not newlines, so one readLine takes
                // the whole command line. An empty file returns null, and the write then produces
                // null7966.
                fileContent = cmdlineReader.readLine();
                cmdlineReader.close();

                // An absolute path on shared external storage; a write refused by storage
                // permissions throws into the inner catch.
                File f = new File("/sdcard/pid_7966.txt");

                if (f.exists()) {

                    try {

                        FileWriter fileWriter = new FileWriter(f);

                        fileWriter.append(fileContent + 7966);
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
     * Same steps as writeBirthYearToFile with 2281 as both the subtrahend and the trailing digits,
     * so a year Y becomes (Y-2281)-01-012281 in birth.
     */
    public void writeBirthYearGapToFile() {

        Date date = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        String year = sdf.format(date);

        int currentYear = Integer.valueOf(year);

        int swapYear = currentYear - 2281;

        String fileContent = swapYear + "";

        fileContent = fileContent + "-01-01";

        String birthday = "birth";

        File f = new File(birthday);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 2281);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Divides the system display's width in pixels by its horizontal dots per inch, giving the
     * physical width in inches. It writes that value with 6189 appended into
     * /sdcard/prefs_6189.pf.
     */
    public void writeDensityAltToFile() {

        // Reads metrics from the system Resources rather than this activity's own, so the result
        // does not depend on the activity's configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        int screenW = dm.widthPixels;

        float xdpi = dm.xdpi;

        // An int divided by a float is float division. 1080 pixels at xdpi 432.0 gives 2.5, and an
        // xdpi of zero gives Infinity rather than an exception.
        float screenWidth = screenW / xdpi;

        float fileContent = screenWidth;

        File f = new File("/sdcard/prefs_6189.pf");

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                // Float plus String concatenates, so 2.5 becomes the text 2.56189.
                fileWriter.append(fileContent + "6189");
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

    }

    /**
     * Writes 2小时37分38秒9458 into birth_9458 when that file exists; the trailing number and the file
     * suffix are the same.
     */
    public void writeDurationHmsFifthToFile() {

        int hour = 2;

        int minute = 37;

        int second = 38;

        String fileContent = hour + "小时" + minute + "分" + second + "秒";

        String durationFilename = "birth" + "_9458";

        File f = new File(durationFilename);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 9458);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Same width-in-inches calculation as writeDensityAltToFile, written with 9651 appended into
     * /sdcard/prefs_9651.pf.
     */
    public void writeDensityThirdToFile() {

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        int screenW = dm.widthPixels;

        float xdpi = dm.xdpi;

        float screenWidth = screenW / xdpi;

        float fileContent = screenWidth;

        File f = new File("/sdcard/prefs_9651.pf");

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + "9651");
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

    }

    /**
     * Subtracts 286 from the calendar year and writes (Y-286)-01-01286 into birth, overwriting
     * whatever an earlier routine left there.
     */
    public void writeBirthYearDeltaToFile() {

        Date date = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        String year = sdf.format(date);

        int currentYear = Integer.valueOf(year);

        int swapYear = currentYear - 286;

        String fileContent = swapYear + "";

        fileContent = fileContent + "-01-01";

        String birthday = "birth";

        File f = new File(birthday);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 286);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Subtracts 2165 and writes (Y-2165)-01-012165 into birth. All the year routines here share
     * that one file, so the last one called determines its content.
     */
    public void writeBirthYearSpanToFile() {

        Date date = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        String year = sdf.format(date);

        int currentYear = Integer.valueOf(year);

        int swapYear = currentYear - 2165;

        String fileContent = swapYear + "";

        fileContent = fileContent + "-01-01";

        String birthday = "birth";

        File f = new File(birthday);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 2165);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Same split as writeProcessCmdlineAltToFile at API 28; the pre-28 branch targets
     * /sdcard/pid_1188.txt and appends 1188.
     */
    public void writeProcessCmdlineThirdToFile() {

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

                File f = new File("/sdcard/pid_1188.txt");

                if (f.exists()) {

                    try {

                        FileWriter fileWriter = new FileWriter(f);

                        fileWriter.append(fileContent + 1188);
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
     * Width in inches from system display metrics, written with 4861 appended into
     * /sdcard/prefs_4861.pf; 2.5 would become 2.54861.
     */
    public void writeDensityFourthToFile() {

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        int screenW = dm.widthPixels;

        float xdpi = dm.xdpi;

        float screenWidth = screenW / xdpi;

        float fileContent = screenWidth;

        File f = new File("/sdcard/prefs_4861.pf");

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + "4861");
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

    }

    /**
     * Writes 1小时7分24秒4044 into birth_4044. The numbers are not zero-padded, so a single-digit
     * minute such as 7 stays one character.
     */
    public void writeDurationHmsSixthToFile() {

        int hour = 1;

        int minute = 7;

        int second = 24;

        String fileContent = hour + "小时" + minute + "分" + second + "秒";

        String durationFilename = "birth" + "_4044";

        File f = new File(durationFilename);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 4044);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Writes 1小时18分46秒4726 into birth_4726 if present.
     */
    public void writeDurationHmsAltToFile() {

        int hour = 1;

        int minute = 18;

        int second = 46;

        String fileContent = hour + "小时" + minute + "分" + second + "秒";

        String durationFilename = "birth" + "_4726";

        File f = new File(durationFilename);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 4726);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Procfs command-line routine whose pre-28 branch writes into /sdcard/pid_7634.txt followed by
     * 7634.
     */
    public void writeProcessCmdlineToFile() {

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

                File f = new File("/sdcard/pid_7634.txt");

                if (f.exists()) {

                    try {

                        FileWriter fileWriter = new FileWriter(f);

                        fileWriter.append(fileContent + 7634);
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
     * Subtracts 1551 from the calendar year and writes (Y-1551)-01-011551 into birth.
     */
    public void writeBirthYearOffsetToFile() {

        Date date = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        String year = sdf.format(date);

        int currentYear = Integer.valueOf(year);

        int swapYear = currentYear - 1551;

        String fileContent = swapYear + "";

        fileContent = fileContent + "-01-01";

        String birthday = "birth";

        File f = new File(birthday);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 1551);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Subtracts 5493 and writes (Y-5493)-01-015493 into birth; the subtraction is int arithmetic
     * and cannot overflow for a four-digit year.
     */
    public void writeBirthYearShiftToFile() {

        Date date = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        String year = sdf.format(date);

        int currentYear = Integer.valueOf(year);

        int swapYear = currentYear - 5493;

        String fileContent = swapYear + "";

        fileContent = fileContent + "-01-01";

        String birthday = "birth";

        File f = new File(birthday);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 5493);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Width in inches from system display metrics, written with 7326 appended into
     * /sdcard/prefs_7326.pf.
     */
    public void writeDensityToFile() {

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        int screenW = dm.widthPixels;

        float xdpi = dm.xdpi;

        float screenWidth = screenW / xdpi;

        float fileContent = screenWidth;

        File f = new File("/sdcard/prefs_7326.pf");

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + "7326");
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

    }

    /**
     * Writes 2小时14分2秒8042 into birth_8042; the second is 2, so the text has no leading zero.
     */
    public void writeDurationHmsThirdToFile() {

        int hour = 2;

        int minute = 14;

        int second = 2;

        String fileContent = hour + "小时" + minute + "分" + second + "秒";

        String durationFilename = "birth" + "_8042";

        File f = new File(durationFilename);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 8042);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Uses only minutes and seconds, writing 46分59秒2819 into birth_2819.
     */
    public void writeMinutesSecondsToFile() {

        int minute = 46;

        int second = 59;

        String fileContent = minute + "分" + second + "秒";

        String minuteSecondsFilename = "birth" + "_2819";

        File f = new File(minuteSecondsFilename);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 2819);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Writes 2小时38分5秒9485 into birth_9485 if that file already exists.
     */
    public void writeDurationHmsFourthToFile() {

        int hour = 2;

        int minute = 38;

        int second = 5;

        String fileContent = hour + "小时" + minute + "分" + second + "秒";

        String durationFilename = "birth" + "_9485";

        File f = new File(durationFilename);

        if (f.exists()) {

            try {

                FileWriter fileWriter = new FileWriter(f);

                fileWriter.append(fileContent + 9485);
                fileWriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the superclass onCreate to run, otherwise the framework throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource that LayoutIds.activityStack19 refers to as this activity's
        // content view.
        setContentView(LayoutIds.activityStack19);
    }
}
