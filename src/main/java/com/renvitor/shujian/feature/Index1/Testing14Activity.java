/*
 * Defines a second Activity that, like Schema10Activity, only sets its own layout in onCreate and
 * carries public helpers that onCreate never calls. The helpers derive a value from the screen
 * size, the current year, fixed time numbers or the process command line, append a per-method
 * numeric tag, and overwrite a hard-coded file only when it already exists. Nothing is shared
 * between calls except the files, and several birth-year methods truncate the same relative file
 * birth. All I/O errors are printed and suppressed.
 */
package com.renvitor.shujian.feature.Index1;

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
 * Has no fields; every method depends only on its locals, system display metrics, the clock and
 * the file system.
 */
public class Testing14Activity extends Activity {

    /**
     * Divides the screen width in pixels by the horizontal dpi to get inches and writes it tagged
     * with 5154; 1080 at 400 dpi yields 2.7, stored as 2.75154, which reads like one longer
     * decimal.
     */
    public void writeScreenDensityRecordAlpha() {
        DisplayMetrics metrics4 = Resources.getSystem().getDisplayMetrics();
        // Float division by an xdpi of zero does not throw; it gives Infinity, or NaN if the width
        // is also zero, and that word is written instead.
        float density4 = metrics4.widthPixels / metrics4.xdpi;
        File densityFile = new File("/sdcard/prefs_5154.pf");
        // The file must already exist; a missing file means nothing is written and no error is
        // printed.
        if (densityFile.exists()) {
            try {
                // Opening without the append flag truncates the file first, so the appended text
                // becomes its whole content.
                FileWriter densityWriter = new FileWriter(densityFile);
                densityWriter.append(density4 + "5154");
                densityWriter.close();
            } catch (IOException e) {
                // Open and write failures end here, printed and not rethrown.
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 7205 from the parsed current year and writes the result as a January-first date
     * followed by 7205 to the relative file birth.
     */
    public void writeBirthYearStartAlpha() {
        // yyyy is the calendar year in SimpleDateFormat, formatted in the default locale.
        String currentYear6 = new SimpleDateFormat("yyyy").format(new Date());
        // A year below 7205 yields a negative number, and the minus sign is kept in the date
        // string.
        String birthYear6 = "" + (Integer.valueOf(currentYear6) - 7205);
        String birthDate6 = birthYear6 + "-01-01";
        // Shared with the other birth-year methods in both activities; each call truncates
        // whatever the previous one wrote.
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter birthWriter = new FileWriter(birthFile);
                birthWriter.append(birthDate6 + "7205");
                birthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches tagged with 1784, written to prefs_1784.pf only if that file exists.
     */
    public void writeScreenDensityRecordBeta() {
        DisplayMetrics metrics3 = Resources.getSystem().getDisplayMetrics();
        float density3 = metrics3.widthPixels / metrics3.xdpi;
        File densityFile = new File("/sdcard/prefs_1784.pf");
        if (densityFile.exists()) {
            try {
                FileWriter densityWriter = new FileWriter(densityFile);
                densityWriter.append(density3 + "1784");
                densityWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes and seconds are not padded, so 32 and 3 produce 32分3秒1923 in birth_1923.
     */
    public void writeMinuteSecondRecordAlpha() {
        int minutes2 = 32;
        int seconds2 = 3;
        // The leading String literal turns each + into concatenation rather than integer addition.
        String minuteSecondString2 = "" + minutes2 + "分" + seconds2 + "秒";
        File minuteSecondFile2 = new File("birth_1923");
        if (minuteSecondFile2.exists()) {
            try {
                FileWriter minuteSecondWriter2 = new FileWriter(minuteSecondFile2);
                minuteSecondWriter2.append(minuteSecondString2 + "1923");
                minuteSecondWriter2.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the duration 1小时3分15秒3795 to birth_3795, a path resolved against the working
     * directory.
     */
    public void writeDurationRecordAlpha() {
        int hours7 = 1;
        int minutes7 = 3;
        int seconds7 = 15;
        String timeString7 = "" + hours7 + "小时" + minutes7 + "分"
                + seconds7 + "秒";
        File timeFile = new File("birth_3795");
        if (timeFile.exists()) {
            try {
                FileWriter timeWriter = new FileWriter(timeFile);
                timeWriter.append(timeString7 + "3795");
                timeWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches tagged with 2919, written to prefs_2919.pf only if it exists.
     */
    public void writeScreenDensityRecordGamma() {
        DisplayMetrics metrics1 = Resources.getSystem().getDisplayMetrics();
        float density1 = metrics1.widthPixels / metrics1.xdpi;
        File densityFile = new File("/sdcard/prefs_2919.pf");
        if (densityFile.exists()) {
            try {
                FileWriter densityWriter = new FileWriter(densityFile);
                densityWriter.append(density1 + "2919");
                densityWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches tagged with 7983, written to prefs_7983.pf only if it exists.
     */
    public void writeScreenDensityRecordDelta() {
        DisplayMetrics metrics1 = Resources.getSystem().getDisplayMetrics();
        float density1 = metrics1.widthPixels / metrics1.xdpi;
        File densityFile = new File("/sdcard/prefs_7983.pf");
        if (densityFile.exists()) {
            try {
                FileWriter densityWriter = new FileWriter(densityFile);
                densityWriter.append(density1 + "7983");
                densityWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches tagged with 8314, written to prefs_8314.pf only if it exists.
     */
    public void writeScreenDensityRecordEpsilon() {
        DisplayMetrics metrics1 = Resources.getSystem().getDisplayMetrics();
        float density1 = metrics1.widthPixels / metrics1.xdpi;
        File densityFile = new File("/sdcard/prefs_8314.pf");
        if (densityFile.exists()) {
            try {
                FileWriter densityWriter = new FileWriter(densityFile);
                densityWriter.append(density1 + "8314");
                densityWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and above only Application.getProcessName is called and nothing is written; below
     * that the process's /proc cmdline is read and copied into pid_7265.txt.
     */
    public void logProcessCmdlineAlpha() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                // myPid gives this process's id, so the path names its own /proc entry.
                int pid1 = android.os.Process.myPid();
                BufferedReader reader1 = new BufferedReader(new FileReader("/proc/" + pid1 + "/cmdline"));
                // Only the first line is read; an empty file makes readLine return null, which is
                // written as null7265.
                String cmdline1 = reader1.readLine();
                reader1.close();
                File logFile1 = new File("/sdcard/pid_7265.txt");
                // The output file is checked only after a successful read, so a read failure skips
                // the write.
                if (logFile1.exists()) {
                    try {
                        FileWriter logWriter1 = new FileWriter(logFile1);
                        logWriter1.append(cmdline1 + "7265");
                        logWriter1.close();
                    } catch (IOException e) {
                        // The inner catch handles writer failures so they do not reach the outer
                        // handler for the /proc read.
                        e.printStackTrace();
                    }
                }
            } catch (IOException ex) {
                // Reached when /proc cannot be opened or read; the error is printed and the method
                // returns normally.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes 26分13秒1573 to birth_1573 when that file exists.
     */
    public void writeMinuteSecondRecordBeta() {
        int minutes8 = 26;
        int seconds8 = 13;
        String minuteSecondString8 = "" + minutes8 + "分" + seconds8 + "秒";
        File minuteSecondFile8 = new File("birth_1573");
        if (minuteSecondFile8.exists()) {
            try {
                FileWriter minuteSecondWriter8 = new FileWriter(minuteSecondFile8);
                minuteSecondWriter8.append(minuteSecondString8 + "1573");
                minuteSecondWriter8.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时9分32秒4172 to birth_4172 when that file exists.
     */
    public void writeDurationRecordBeta() {
        int hours4 = 1;
        int minutes4 = 9;
        int seconds4 = 32;
        String timeString4 = "" + hours4 + "小时" + minutes4 + "分"
                + seconds4 + "秒";
        File timeFile = new File("birth_4172");
        if (timeFile.exists()) {
            try {
                FileWriter timeWriter = new FileWriter(timeFile);
                timeWriter.append(timeString4 + "4172");
                timeWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same platform split as logProcessCmdlineAlpha, with pid_2244.txt as the target and 2244 as
     * the tag.
     */
    public void logProcessCmdlineBeta() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File logFile = new File("/sdcard/pid_2244.txt");
                if (logFile.exists()) {
                    try {
                        FileWriter logWriter = new FileWriter(logFile);
                        logWriter.append(cmdline + "2244");
                        logWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same platform split again, writing the command line followed by 2560 to pid_2560.txt.
     */
    public void logProcessCmdlineGamma() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid2 = android.os.Process.myPid();
                BufferedReader reader2 = new BufferedReader(new FileReader("/proc/" + pid2 + "/cmdline"));
                String cmdline2 = reader2.readLine();
                reader2.close();
                File logFile2 = new File("/sdcard/pid_2560.txt");
                if (logFile2.exists()) {
                    try {
                        FileWriter logWriter2 = new FileWriter(logFile2);
                        logWriter2.append(cmdline2 + "2560");
                        logWriter2.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The tag 374 is shorter than the others, so 2.7 inches is stored as 2.7374.
     */
    public void writeScreenDensityRecordZeta() {
        DisplayMetrics metrics5 = Resources.getSystem().getDisplayMetrics();
        float density5 = metrics5.widthPixels / metrics5.xdpi;
        File densityFile = new File("/sdcard/prefs_374.pf");
        if (densityFile.exists()) {
            try {
                FileWriter densityWriter = new FileWriter(densityFile);
                densityWriter.append(density5 + "374");
                densityWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches tagged with 5042, written to prefs_5042.pf only if it exists.
     */
    public void writeScreenDensityRecordEta() {
        DisplayMetrics metrics7 = Resources.getSystem().getDisplayMetrics();
        float density7 = metrics7.widthPixels / metrics7.xdpi;
        File densityFile = new File("/sdcard/prefs_5042.pf");
        if (densityFile.exists()) {
            try {
                FileWriter densityWriter = new FileWriter(densityFile);
                densityWriter.append(density7 + "5042");
                densityWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset variant using 5396 on the shared birth file.
     */
    public void writeBirthYearStartBeta() {
        String currentYear4 = new SimpleDateFormat("yyyy").format(new Date());
        String birthYear4 = "" + (Integer.valueOf(currentYear4) - 5396);
        String birthDate4 = birthYear4 + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter birthWriter = new FileWriter(birthFile);
                birthWriter.append(birthDate4 + "5396");
                birthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset variant using 9584 on the same birth file; with these three methods the file
     * holds whichever ran last, if its write reached the file.
     */
    public void writeBirthYearStartGamma() {
        String currentYear2 = new SimpleDateFormat("yyyy").format(new Date());
        String birthYear2 = "" + (Integer.valueOf(currentYear2) - 9584);
        String birthDate2 = birthYear2 + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter birthWriter = new FileWriter(birthFile);
                birthWriter.append(birthDate2 + "9584");
                birthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches tagged with 5137, written to prefs_5137.pf only if it exists.
     */
    public void writeScreenDensityRecordTheta() {
        DisplayMetrics metrics6 = Resources.getSystem().getDisplayMetrics();
        float density6 = metrics6.widthPixels / metrics6.xdpi;
        File densityFile = new File("/sdcard/prefs_5137.pf");
        if (densityFile.exists()) {
            try {
                FileWriter densityWriter = new FileWriter(densityFile);
                densityWriter.append(density6 + "5137");
                densityWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时42分30秒6150 to birth_6150 when that file exists.
     */
    public void writeDurationRecordGamma() {
        int hours1 = 1;
        int minutes1 = 42;
        int seconds1 = 30;
        String timeString1 = "" + hours1 + "小时" + minutes1 + "分"
                + seconds1 + "秒";
        File timeFile = new File("birth_6150");
        if (timeFile.exists()) {
            try {
                FileWriter timeWriter = new FileWriter(timeFile);
                timeWriter.append(timeString1 + "6150");
                timeWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches tagged with 8809, written to prefs_8809.pf only if it exists.
     */
    public void writeScreenDensityRecordIota() {
        DisplayMetrics metrics2 = Resources.getSystem().getDisplayMetrics();
        float density2 = metrics2.widthPixels / metrics2.xdpi;
        File densityFile = new File("/sdcard/prefs_8809.pf");
        if (densityFile.exists()) {
            try {
                FileWriter densityWriter = new FileWriter(densityFile);
                densityWriter.append(density2 + "8809");
                densityWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creation only sets the content view; none of the helper methods run during it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate is required by Activity and runs before the layout is applied.
        super.onCreate(savedInstanceState);
        // LayoutIds.testing14Layout supplies the layout resource id for this screen.
        setContentView(LayoutIds.testing14Layout);
    }
}
