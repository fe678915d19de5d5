/*
 * An activity whose onCreate only inflates one layout, alongside independent methods that each
 * write one generated text into a fixed file, always checking first that the file exists and never
 * creating it. The texts are a constant duration in minutes and seconds or in hours, minutes and
 * seconds, the current year minus a constant as a January 1 date, or the display's physical width
 * in inches. The process name also appears, read from /proc and written only on releases before
 * Android P. No fields are kept, so call order does not matter, except that methods sharing the
 * file named birth overwrite one another. I/O failures are printed and dropped.
 */
package com.renvitor.shujian.feature.Interpreter12;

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

public class Var10Activity extends Activity {
    /**
     * Writes 39分15秒2355 to the relative file birth_2355: the minute and second constants joined
     * with their unit characters, then the suffix.
     */
    public void writeDurationMinSecFirst() {
        int mi = 39;
        int se = 15;
        // Because the expression starts with an int followed by a String, every + is
        // concatenation, so 39 and 15 are never added together.
        String duration = mi + "分" + se + "秒";
        File elapsedTimeFile = new File("birth_2355");
        // A missing file is left missing; only an existing file is rewritten.
        if (elapsedTimeFile.exists()) {
            try {
                // Opening without the append flag truncates the file first.
                FileWriter fileWriter = new FileWriter(elapsedTimeFile);
                fileWriter.append(duration + "2355");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes 42 and seconds 13 give 42分13秒, written to birth_2533 as 42分13秒2533.
     */
    public void writeDurationMinSecSecond() {
        int mi = 42;
        int se = 13;
        String duration = mi + "分" + se + "秒";
        File elapsedTimeFile = new File("birth_2533");
        if (elapsedTimeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(elapsedTimeFile);
                fileWriter.append(duration + "2533");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls Activity.onCreate before setting the content view from LayoutIds.smb, the order
     * Activity requires; no write method is called from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.smb);

    }

    /**
     * Writes 38分55秒2335 to birth_2335, a different file from the birth_2355 used by
     * writeDurationMinSecFirst.
     */
    public void writeDurationMinSecFourth() {
        int mi = 38;
        int se = 55;
        String duration = mi + "分" + se + "秒";
        File elapsedTimeFile = new File("birth_2335");
        if (elapsedTimeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(elapsedTimeFile);
                fileWriter.append(duration + "2335");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the screen's physical width in inches followed by 410 to /sdcard/prefs_410.pf when
     * that file exists.
     */
    public void writeScreenRatioWide() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // An int pixel count divided by float dots per inch is float division: 1080 px at xdpi 420
        // gives about 2.57, not 2.
        float xProportion = dm.widthPixels / dm.xdpi;
        File screenProperties = new File("/sdcard/prefs_410.pf");
        if (screenProperties.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(screenProperties);
                fileWriter.append(xProportion + "410");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the same width with suffix 9883 to /sdcard/prefs_9883.pf; Resources.getSystem reports
     * the system display metrics rather than this activity's.
     */
    public void writeScreenRatioHigh() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xProportion = dm.widthPixels / dm.xdpi;
        File screenProperties = new File("/sdcard/prefs_9883.pf");
        if (screenProperties.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(screenProperties);
                fileWriter.append(xProportion + "9883");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 6159 from the current year and writes the result as a January 1 date plus 6159 to
     * the relative file birth; a year of 7000 gives 841-01-016159.
     */
    public void writeBirthYearEarly() {
        // The year text is parsed to an int so the subtraction is arithmetic, and the "" prefix
        // turns the result back into text, keeping any minus sign.
        String tPrefixEarly = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 6159);
        String bPrefixEarly = tPrefixEarly + "-01-01";
        File bFileEarly = new File("birth");
        if (bFileEarly.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(bFileEarly);
                fileWriter.append(bPrefixEarly + "6159");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes to /sdcard/prefs_7489.pf; 720 px at xdpi 320 is 2.25, so the text is 2.257489.
     */
    public void writeScreenRatioNarrow() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xProportion = dm.widthPixels / dm.xdpi;
        File screenProperties = new File("/sdcard/prefs_7489.pf");
        if (screenProperties.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(screenProperties);
                fileWriter.append(xProportion + "7489");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes to /sdcard/prefs_4152.pf; 1440 px at xdpi 480 yields 3.0 and the text 3.04152, since
     * float-to-string keeps the decimal point.
     */
    public void writeScreenRatioMid() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xProportion = dm.widthPixels / dm.xdpi;
        File screenProperties = new File("/sdcard/prefs_4152.pf");
        if (screenProperties.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(screenProperties);
                fileWriter.append(xProportion + "4152");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 46分16秒2776 to birth_2776.
     */
    public void writeDurationMinSecFifth() {
        int mi = 46;
        int se = 16;
        String duration = mi + "分" + se + "秒";
        File elapsedTimeFile = new File("birth_2776");
        if (elapsedTimeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(elapsedTimeFile);
                fileWriter.append(duration + "2776");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds the process name; only on releases before P is it read from /proc and written with
     * suffix 7098 to /sdcard/pid_7098.txt.
     */
    public void writeProcessCmdlineAlt() {
        int myPid;
        BufferedReader bfr;
        String cmdline = "";
        // From P on, Application.getProcessName supplies the name directly and no file is written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cmdline = Application.getProcessName();
        } else {
            try {
                myPid = android.os.Process.myPid();
                // myPid returns the calling process's id, so this reads this process's own command
                // line.
                bfr = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                cmdline = bfr.readLine();
                bfr.close();
                File file = new File("/sdcard/pid_7098.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "7098");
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
     * Same as writeProcessCmdlineAlt, but it targets /sdcard/pid_7325.txt with suffix 7325.
     */
    public void writeProcessCmdlineOther() {
        int myPid;
        BufferedReader bfr;
        String cmdline = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cmdline = Application.getProcessName();
        } else {
            try {
                myPid = android.os.Process.myPid();
                bfr = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                // readLine returns null for an empty file, which concatenation would write as
                // null7325.
                cmdline = bfr.readLine();
                bfr.close();
                File file = new File("/sdcard/pid_7325.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "7325");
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
     * Builds 2小时37分45秒 from three constants and writes it plus 9465 to birth_9465.
     */
    public void writeDurationHourShort() {
        int h = 2;
        int mi = 37;
        int se = 45;
        String duration = h + "小时" + mi + "分" + se + "秒";
        File elapsedTimeFile = new File("birth_9465");
        if (elapsedTimeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(elapsedTimeFile);
                fileWriter.append(duration + "9465");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches plus 999 to /sdcard/prefs_999.pf; an xdpi of zero would give
     * Infinity999.
     */
    public void writeScreenRatio() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xProportion = dm.widthPixels / dm.xdpi;
        File screenProperties = new File("/sdcard/prefs_999.pf");
        if (screenProperties.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(screenProperties);
                fileWriter.append(xProportion + "999");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A pre-P variant writing to /sdcard/pid_3860.txt; if reading /proc fails, the outer handler
     * catches it and the write is skipped.
     */
    public void writeProcessCmdline() {
        int myPid;
        BufferedReader bfr;
        String cmdline = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cmdline = Application.getProcessName();
        } else {
            try {
                myPid = android.os.Process.myPid();
                bfr = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                cmdline = bfr.readLine();
                bfr.close();
                // The output file is checked only after the name has been read successfully.
                File file = new File("/sdcard/pid_3860.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "3860");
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
     * Writes the width in inches with suffix 8589 to /sdcard/prefs_8589.pf.
     */
    public void writeScreenRatioAlt() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xProportion = dm.widthPixels / dm.xdpi;
        File screenProperties = new File("/sdcard/prefs_8589.pf");
        if (screenProperties.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(screenProperties);
                fileWriter.append(xProportion + "8589");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 3802; a year of 4000 gives 198, which is written as 198-01-013802.
     */
    public void writeBirthYear() {
        String tPrefix = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 3802);
        String bPrefix = tPrefix + "-01-01";
        // Because birth is a shared relative name, this method, writeBirthYearEarly and
        // writeBirthYearLate replace one another's output.
        File bFile = new File("birth");
        if (bFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(bFile);
                fileWriter.append(bPrefix + "3802");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Seconds is 0 and is still written, giving 1小时50分0秒6600 in birth_6600.
     */
    public void writeDurationHourLong() {
        int h = 1;
        int mi = 50;
        int se = 0;
        String duration = h + "小时" + mi + "分" + se + "秒";
        File elapsedTimeFile = new File("birth_6600");
        if (elapsedTimeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(elapsedTimeFile);
                fileWriter.append(duration + "6600");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 7119, so any year below 7119 gives a negative result; a year of 5000 gives -2119
     * and the text -2119-01-017119.
     */
    public void writeBirthYearLate() {
        String tPrefix = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 7119);
        String bPrefix = tPrefix + "-01-01";
        File bFile = new File("birth");
        if (bFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(bFile);
                fileWriter.append(bPrefix + "7119");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 18分13秒1093 to birth_1093.
     */
    public void writeDurationMinSecThird() {
        int mi = 18;
        int se = 13;
        String duration = mi + "分" + se + "秒";
        File elapsedTimeFile = new File("birth_1093");
        if (elapsedTimeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(elapsedTimeFile);
                fileWriter.append(duration + "1093");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches plus 2314 to /sdcard/prefs_2314.pf; like every method here, it
     * writes nothing when the file is absent.
     */
    public void writeScreenRatioLow() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xProportion = dm.widthPixels / dm.xdpi;
        File screenProperties = new File("/sdcard/prefs_2314.pf");
        if (screenProperties.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(screenProperties);
                fileWriter.append(xProportion + "2314");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
