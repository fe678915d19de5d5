/*
 * An Activity whose only work on creation is inflating its layout; it also holds many independent
 * public methods that each build a short string, add the digits from the method's own name, and
 * write the result to a fixed file only when that file already exists. The methods share no fields
 * and never call each other, so they can run in any order. They come in four shapes: a fixed
 * hours-minutes-seconds text, the screen width in inches, the process command line, and the
 * current year minus a constant written as a January 1 date. Every I/O failure is printed and then
 * ignored.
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

public class Conditional4Activity extends Activity {

    /**
     * Builds the text 1小时46分16秒 and, when the relative file birth_6376 exists, writes it with 6376
     * appended, giving 1小时46分16秒6376.
     */
    public void writeDurationStamp6376() {
        String content = "" + 1 + "小时" + 46 + "分" + 16 + "秒";
        File file = new File("birth_6376");
        // The exists check means no file is ever created here, and a missing file silently skips
        // the write. Relative paths like this one resolve against the process's current working
        // directory.
        if (file.exists()) {
            try {
                // A FileWriter built from a File alone opens in overwrite mode, so the file's
                // earlier contents are discarded before the append.
                new FileWriter(file).append(content + "6376").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the width of the system default display in inches and writes it with 7008 appended
     * to /sdcard/prefs_7008.pf, but only if that file exists.
     */
    public void writeDisplayRatioPrefs7008() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so this is float division: 1080 pixels at 420
        // dpi gives about 2.5714285. A zero xdpi would give Infinity rather than throw.
        float ratio = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_7008.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "7008").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 (P) and above, the process name is fetched through Application.getProcessName()
     * and dropped, so nothing is written. Below that, the first line of /proc/<pid>/cmdline is
     * written to /sdcard/pid_6341.txt with 6341 appended.
     */
    public void writeProcessCmdlineLog6341() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // cmdline separates its arguments with NUL bytes and has no newline, so readLine
                // returns the whole contents run together. An empty file returns null, which
                // concatenates as the text null.
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_6341.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + "6341").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This handler is reached when /proc cannot be opened or read, for example through
                // a FileNotFoundException. In that case the output file is never checked.
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 1773 from the current year and writes year-01-01 followed by 1773 to the relative
     * file birth, if that file is present.
     */
    public void writeBirthYearOffset1773() {
        // The yyyy pattern gives the calendar year. Integer.valueOf parses the text back so the
        // constant can be subtracted.
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1773);
        // For a formatted year Y the text is (Y-1773)-01-01. No zero padding is applied, so a
        // three-digit difference stays three digits.
        String birthday = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                // Several methods target this same birth file, and each opens it without append
                // mode, which discards what an earlier call left there.
                new FileWriter(file).append(birthday + "1773").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same steps as the 1773 variant, using offset 5007. For any year below 5007 the
     * difference is negative, so the written text starts with a minus sign.
     */
    public void writeBirthYearOffset5007() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5007);
        String birthday = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "5007").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same version split as writeProcessCmdlineLog6341, writing to /sdcard/pid_9866.txt
     * with suffix 9866.
     */
    public void writeProcessCmdlineLog9866() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_9866.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + "9866").close();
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
     * Writes 18分43秒1123 to birth_1123 when it exists; unlike the hour variants, this text has no
     * hour part.
     */
    public void writeDurationStamp1123() {
        String content = "" + 18 + "分" + 43 + "秒";
        File file = new File("birth_1123");
        if (file.exists()) {
            try {
                new FileWriter(file).append(content + "1123").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 8126 variant on the birth file. While the formatted year has four digits, the offset
     * exceeds it and the written date is negative.
     */
    public void writeBirthYearOffset8126() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8126);
        String birthday = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "8126").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same width-in-inches calculation, writing to /sdcard/prefs_6945.pf with suffix
     * 6945. The value comes from the system resources, not from this Activity's configuration.
     */
    public void writeDisplayRatioPrefs6945() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float ratio = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_6945.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "6945").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时29分9秒5349 to birth_5349. Single-digit values such as 9 are not zero padded.
     */
    public void writeDurationStamp5349() {
        String content = "" + 1 + "小时" + 29 + "分" + 9 + "秒";
        File file = new File("birth_5349");
        if (file.exists()) {
            try {
                new FileWriter(file).append(content + "5349").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the version split described above; on older releases the command line goes to
     * /sdcard/pid_9756.txt with 9756 appended.
     */
    public void writeProcessCmdlineLog9756() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_9756.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + "9756").close();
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
     * Writes 2小时43分33秒9813 to birth_9813 if that file exists.
     */
    public void writeDurationStamp9813() {
        String content = "" + 2 + "小时" + 43 + "分" + 33 + "秒";
        File file = new File("birth_9813");
        if (file.exists()) {
            try {
                new FileWriter(file).append(content + "9813").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts offset 2539 from the calendar year and writes the result to birth with 2539
     * appended; years below 2539 give a negative value.
     */
    public void writeBirthYearOffset2539() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2539);
        String birthday = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "2539").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing observable on API 28 and above; otherwise it writes the command line to
     * /sdcard/pid_7359.txt with 7359 appended.
     */
    public void writeProcessCmdlineLog7359() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_7359.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + "7359").close();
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
     * Offset 9453 variant writing to birth. The suffix digits follow straight after -01-01 with no
     * separator.
     */
    public void writeBirthYearOffset9453() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9453);
        String birthday = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "9453").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 7325 variant writing to birth with suffix 7325.
     */
    public void writeBirthYearOffset7325() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7325);
        String birthday = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "7325").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line variant for /sdcard/pid_3070.txt with suffix 3070.
     */
    public void writeProcessCmdlineLog3070() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_3070.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + "3070").close();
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
     * Command-line variant for /sdcard/pid_1793.txt with suffix 1793.
     */
    public void writeProcessCmdlineLog1793() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_1793.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + "1793").close();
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
     * Width-in-inches variant for /sdcard/prefs_3570.pf with suffix 3570.
     */
    public void writeDisplayRatioPrefs3570() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float ratio = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_3570.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(ratio + "3570").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 2471 variant writing to birth with suffix 2471.
     */
    public void writeBirthYearOffset2471() {
        String year = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2471);
        String birthday = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "2471").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only runs the superclass setup and sets the layout; none of the write methods in this class
     * are called from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityConditional4);
    }
}
