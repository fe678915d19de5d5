/*
 * Provides an activity that only inflates its layout when created, plus a set of independent
 * public writers that nothing in the class calls. Each writer builds a short text from one source:
 * the display width in inches, the current year minus a fixed offset, a fixed hour/minute/second
 * span, or the process command line. It then appends its numeric tag and writes the result to a
 * file, but only if that file already exists, so no writer ever creates a file. There are no
 * fields, and the only shared state is the relative file "birth", which every birth-year writer
 * reopens and replaces. All I/O errors are printed and swallowed.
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

public class Alg2Activity extends Activity {
    /**
     * Writes the display width in inches, followed by the tag 5674, into /sdcard/prefs_5674.pf.
     */
    public void writeScreenRatioPrefs5674() {
        // Resources.getSystem() gives system-level metrics, so the width reflects the device
        // display rather than this activity's configuration.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so the division happens in float: 1080 pixels
        // at 432 dpi gives 2.5 inches.
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File prefs = new File("/sdcard/prefs_5674.pf");
        // If the file is missing, the method does nothing at all.
        if (prefs.exists()) {
            try {
                // Without the append flag, FileWriter opens the file at its start and discards any
                // earlier contents.
                FileWriter fmt = new FileWriter(prefs);
                // The tag is concatenated as text, not added: a width of 2.5 yields the text
                // "2.55674".
                fmt.append(screenWidthInches + "5674");
                fmt.close();
            } catch (IOException e) {
                // Errors are only printed, so the caller cannot tell whether the write happened.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as the 5674 writer, targeting prefs_6649.pf with tag 6649; a width of 2.5 gives
     * "2.56649".
     */
    public void writeScreenRatioPrefs6649() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File prefs = new File("/sdcard/prefs_6649.pf");
        if (prefs.exists()) {
            try {
                FileWriter fmt = new FileWriter(prefs);
                fmt.append(screenWidthInches + "6649");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a January-first date string whose year is the current year minus 377, with 377
     * appended: a formatted year Y gives "(Y−377)-01-01377".
     */
    public void writeBirthYearOffset377() {
        // Lowercase yyyy is SimpleDateFormat's calendar-year letter, formatted in the default
        // locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        // Integer.valueOf parses the year text, and the result is unboxed for the subtraction.
        int y = Integer.valueOf(curYear) - 377;
        String birthDateString = y + "";
        // Month and day are always fixed to 01-01; only the year varies.
        birthDateString += "-01-01";
        // This is a relative path, resolved against the process working directory. Every
        // birth-year writer in the class shares this file, so the last one to run replaces what
        // the others left.
        File birthRecord = new File("birth");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(birthDateString + "377");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration label: each number (1, 6 and 0 here) is followed by the unit named
     * in the comment above it, and tag 3960 is appended. Nothing depends on the clock.
     */
    public void writeTimeSpanBirth3960() {
        String timeTszc = "";
        //小时
        int s = 1;
        // The single variable s is reassigned for each unit, so each append must come right after
        // its assignment.
        timeTszc += s + "\u5c0f\u65f6";
        //分
        s = 6;
        timeTszc += s + "\u5206";
        //秒
        s = 0;
        timeTszc += s + "\u79d2";
        // Each span writer has its own relative file named birth_ plus its tag, so these writers
        // do not overwrite one another.
        File birthRecord = new File("birth_3960");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(timeTszc + "3960");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records the process command line with tag 7064 into /sdcard/pid_7064.txt, but only on
     * devices below API level P.
     */
    public void writeProcessCmdlinePid7064() {
        // VERSION_CODES.P is API 28, the first level that offers Application.getProcessName;
        // earlier levels take the /proc route.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // cmdline holds NUL-separated arguments with no newline, so readLine returns the
                // whole content as one string. An empty file yields null, which concatenates as
                // "null7064".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File _pid = new File("/sdcard/pid_7064.txt");
                if (_pid.exists()) {
                    try {
                        FileWriter fmt = new FileWriter(_pid);
                        fmt.append(processName + "7064");
                        fmt.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer catch covers opening or reading /proc, so a read failure skips the
                // write entirely.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as the 377 birth-year writer, with offset and tag 3131; a year value of 3500 gives
     * "369-01-013131".
     */
    public void writeBirthYearOffset3131() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        int y = Integer.valueOf(curYear) - 3131;
        String birthDateString = y + "";
        birthDateString += "-01-01";
        File birthRecord = new File("birth");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(birthDateString + "3131");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as the 7064 command-line writer, using pid_9728.txt and tag 9728.
     */
    public void writeProcessCmdlinePid9728() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File _pid = new File("/sdcard/pid_9728.txt");
                if (_pid.exists()) {
                    try {
                        FileWriter fmt = new FileWriter(_pid);
                        fmt.append(processName + "9728");
                        fmt.close();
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
     * Same as the 5674 screen writer, using prefs_8685.pf and tag 8685.
     */
    public void writeScreenRatioPrefs8685() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File prefs = new File("/sdcard/prefs_8685.pf");
        if (prefs.exists()) {
            try {
                FileWriter fmt = new FileWriter(prefs);
                fmt.append(screenWidthInches + "8685");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as the 5674 screen writer, with prefs_9557.pf and tag 9557; for example, 720 pixels at
     * 320 dpi give 2.25, written as "2.259557".
     */
    public void writeScreenRatioPrefs9557() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File prefs = new File("/sdcard/prefs_9557.pf");
        if (prefs.exists()) {
            try {
                FileWriter fmt = new FileWriter(prefs);
                fmt.append(screenWidthInches + "9557");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line writer for pid_5622.txt and tag 5622, with the same branches as the 7064
     * version.
     */
    public void writeProcessCmdlinePid5622() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File _pid = new File("/sdcard/pid_5622.txt");
                if (_pid.exists()) {
                    try {
                        FileWriter fmt = new FileWriter(_pid);
                        fmt.append(processName + "5622");
                        fmt.close();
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
     * Command-line writer for pid_7333.txt and tag 7333; on API 28 and above it reads nothing from
     * /proc.
     */
    public void writeProcessCmdlinePid7333() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();

                File _pid = new File("/sdcard/pid_7333.txt");
                if (_pid.exists()) {
                    try {
                        FileWriter fmt = new FileWriter(_pid);
                        fmt.append(processName + "7333");
                        fmt.close();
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
     * Birth-year writer with offset and tag 4315. Any year value below 4315 makes y negative, so a
     * value of 4000 gives "-315-01-014315".
     */
    public void writeBirthYearOffset4315() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        int y = Integer.valueOf(curYear) - 4315;
        String birthDateString = y + "";
        birthDateString += "-01-01";
        File birthRecord = new File("birth");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(birthDateString + "4315");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and tag 5447; as with 4315, a smaller year value produces a leading minus sign.
     */
    public void writeBirthYearOffset5447() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        int y = Integer.valueOf(curYear) - 5447;
        String birthDateString = y + "";
        birthDateString += "-01-01";
        File birthRecord = new File("birth");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(birthDateString + "5447");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Span writer without an hour part: only 13 and 28 with their minute and second units, then
     * tag 808, written to birth_808.
     */
    public void writeTimeSpanBirth808() {
        String timeTszc = "";
        //分
        int s = 13;
        timeTszc += s + "\u5206";
        //秒
        s = 28;
        timeTszc += s + "\u79d2";

        File birthRecord = new File("birth_808");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(timeTszc + "808");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line writer for pid_9323.txt and tag 9323.
     */
    public void writeProcessCmdlinePid9323() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();

                File _pid = new File("/sdcard/pid_9323.txt");
                if (_pid.exists()) {
                    try {
                        FileWriter fmt = new FileWriter(_pid);
                        fmt.append(processName + "9323");
                        fmt.close();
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
     * Birth-year writer with offset and tag 4986, which again yields a negative year for any year
     * value below 4986.
     */
    public void writeBirthYearOffset4986() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        int y = Integer.valueOf(curYear) - 4986;
        String birthDateString = y + "";
        birthDateString += "-01-01";
        File birthRecord = new File("birth");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(birthDateString + "4986");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and tag 839; a year value of 1000 gives "161-01-01839".
     */
    public void writeBirthYearOffset839() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        int y = Integer.valueOf(curYear) - 839;
        String birthDateString = y + "";
        birthDateString += "-01-01";
        File birthRecord = new File("birth");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(birthDateString + "839");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and tag 830. This writer shares the "birth" file with the 839 writer, so whichever
     * runs later reopens and truncates it.
     */
    public void writeBirthYearOffset830() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        int y = Integer.valueOf(curYear) - 830;
        String birthDateString = y + "";
        birthDateString += "-01-01";
        File birthRecord = new File("birth");
        if (birthRecord.exists()) {
            try {
                FileWriter fmt = new FileWriter(birthRecord);
                fmt.append(birthDateString + "830");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen writer for prefs_4782.pf and tag 4782.
     */
    public void writeScreenRatioPrefs4782() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File prefs = new File("/sdcard/prefs_4782.pf");
        if (prefs.exists()) {
            try {
                FileWriter fmt = new FileWriter(prefs);
                fmt.append(screenWidthInches + "4782");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen writer for prefs_154.pf and tag 154; 1080 pixels at 432 dpi give "2.5154".
     */
    public void writeScreenRatioPrefs154() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File prefs = new File("/sdcard/prefs_154.pf");
        if (prefs.exists()) {
            try {
                FileWriter fmt = new FileWriter(prefs);
                fmt.append(screenWidthInches + "154");
                fmt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The only lifecycle hook: it restores base state, then inflates activity_alg2 from LayoutIds.
     * None of the writers run here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_alg2);
    }
}
