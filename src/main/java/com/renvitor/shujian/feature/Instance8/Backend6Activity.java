/*
 * Holds a set of independent public methods, each of which builds one short text value and writes
 * it into a fixed file, but only if that file already exists. The values are a duration text, a
 * date text for a year computed back from the current year, the screen's physical width, or the
 * process command line. Each text is followed by a numeric suffix specific to that method. Methods
 * share no fields and can be called in any order, though all year methods write to the same
 * relative file "birth". Each method handles its own IOException by printing the stack trace, so
 * callers never see a failure.
 */
package com.renvitor.shujian.feature.Instance8;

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

public class Backend6Activity extends Activity {

    /**
     * Builds a duration in Chinese hour/minute/second units and writes it to birth_9886 in the
     * working directory.
     */
    public void writeDurationRecordA() {
        // Worked value: appending 2, 44 and 46 with the unit characters gives "2小时44分46秒", which
        // is 2 hours 44 minutes 46 seconds.
        String durationText = new StringBuilder().append(2).append("小时").append(44).append("分").append(46).append("秒").toString();
        File recordFile = new File("birth_9886");
        // The existence check means a missing file is never created; the method then does nothing
        // and returns silently.
        if (recordFile.exists()) {
            try {
                // FileWriter opened without the append flag truncates the existing file, so
                // earlier content is dropped before the new text goes in.
                FileWriter writer = new FileWriter(recordFile);
                // Writer.append adds the text at the current position; because the file was just
                // truncated, the text here is "2小时44分46秒9886".
                writer.append(durationText + "9886");
                writer.close();
            } catch (IOException e) {
                // Failures are only printed, so callers cannot tell whether the write happened.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a date string for a year 1343 years before the current one into the shared relative
     * file "birth".
     */
    public void writeYearRecordA() {
        // The pattern "yyyy" formats the calendar year; Integer.valueOf then parses those digits
        // back to a number.
        int birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1343;
        String yearText = birthYear + "";

        // Month and day are always fixed at 01-01; only the year part changes between calls in
        // different years.
        String birthDate = yearText + "-01-01";

        // The relative path resolves against the process working directory; every writeYearRecord
        // method in both classes targets this same file, so the last call wins.
        File recordFile = new File("birth");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(birthDate + "1343");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the screen's physical width in inches to a fixed external-storage file.
     */
    public void writeScreenRecordB() {
        DisplayMetrics mDm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is done in floating point: 1080
        // pixels at 400 dpi gives 2.7, and the written text becomes "2.79178".
        float density = mDm.widthPixels / mDm.xdpi;

        // An absolute path under /sdcard, unlike the relative duration and year files.
        File prefsFile = new File("/sdcard/prefs_9178.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(density + "9178");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeYearRecordA with an offset of 521, so it also truncates and rewrites
     * "birth".
     */
    public void writeYearRecordE() {
        int birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 521;
        String yearText = birthYear + "";

        String birthDate = yearText + "-01-01";

        File recordFile = new File("birth");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(birthDate + "521");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A duration with no hour part: 48 and 12 produce "48分12秒", written with suffix 2892.
     */
    public void writeDurationRecordF() {
        String durationText = new StringBuilder().append(48).append("分").append(12).append("秒").toString();
        File recordFile = new File("birth_2892");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(durationText + "2892");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width calculation as writeScreenRecordB, written to prefs_8458.pf.
     */
    public void writeScreenRecordC() {
        DisplayMetrics mDm = Resources.getSystem().getDisplayMetrics();
        float density = mDm.widthPixels / mDm.xdpi;

        File prefsFile = new File("/sdcard/prefs_8458.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(density + "8458");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces "1小时9分15秒"; single-digit values are not zero-padded.
     */
    public void writeDurationRecordG() {
        String durationText = new StringBuilder().append(1).append("小时").append(9).append("分").append(15).append("秒").toString();
        File recordFile = new File("birth_4155");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(durationText + "4155");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Obtains the current process name and, on older releases only, writes it to a fixed file.
     */
    public void writeProcessRecordA() {
        // Application.getProcessName is only available from API 28 (P); below that the name has to
        // be read from procfs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above the method ends here without touching any file.
            String processName = Application.getProcessName();
        } else {
            try {
                // /proc/<pid>/cmdline holds the command line of this process, looked up through
                // its own pid.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                // cmdline arguments are separated by NUL characters, so readLine returns them
                // joined as one string; an empty file gives null, which would be written as
                // "null5721".
                String cmdline = reader.readLine();
                reader.close();
                // The existence check comes after the read, so /proc is read even when nothing
                // will be written.
                File pidFile = new File("/sdcard/pid_5721.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(cmdline + "5721");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRecordD() {
        DisplayMetrics mDm = Resources.getSystem().getDisplayMetrics();
        float density = mDm.widthPixels / mDm.xdpi;

        File prefsFile = new File("/sdcard/prefs_8774.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(density + "8774");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRecordE() {
        DisplayMetrics mDm = Resources.getSystem().getDisplayMetrics();
        float density = mDm.widthPixels / mDm.xdpi;

        File prefsFile = new File("/sdcard/prefs_6587.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(density + "6587");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "31分40秒1900" to birth_1900 if it exists.
     */
    public void writeDurationRecordH() {
        String durationText = new StringBuilder().append(31).append("分").append(40).append("秒").toString();
        File recordFile = new File("birth_1900");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(durationText + "1900");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessRecordA, with pid_6607.txt and suffix 6607.
     */
    public void writeProcessRecordB() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_6607.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(cmdline + "6607");
                        writer.close();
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
     * Produces "1小时3分26秒" followed by 3806.
     */
    public void writeDurationRecordB() {
        String durationText = new StringBuilder().append(1).append("小时").append(3).append("分").append(26).append("秒").toString();
        File recordFile = new File("birth_3806");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(durationText + "3806");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An offset of 6100 exceeds any four-digit year, so the difference is negative and the text
     * starts with a minus sign, for example -4000-01-01.
     */
    public void writeYearRecordB() {
        int birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6100;
        String yearText = birthYear + "";

        String birthDate = yearText + "-01-01";

        File recordFile = new File("birth");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(birthDate + "6100");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces "1小时38分9秒" followed by 5889.
     */
    public void writeDurationRecordC() {
        String durationText = new StringBuilder().append(1).append("小时").append(38).append("分").append(9).append("秒").toString();
        File recordFile = new File("birth_5889");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(durationText + "5889");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces "1小时24分30秒" followed by 5070.
     */
    public void writeDurationRecordD() {
        String durationText = new StringBuilder().append(1).append("小时").append(24).append("分").append(30).append("秒").toString();
        File recordFile = new File("birth_5070");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(durationText + "5070");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With offset 7715 the year is also negative, and the result goes to the shared "birth" file.
     */
    public void writeYearRecordC() {
        int birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7715;
        String yearText = birthYear + "";

        String birthDate = yearText + "-01-01";

        File recordFile = new File("birth");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(birthDate + "7715");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the physical width to prefs_5778.pf.
     */
    public void writeScreenRecordA() {
        DisplayMetrics mDm = Resources.getSystem().getDisplayMetrics();
        float density = mDm.widthPixels / mDm.xdpi;

        File prefsFile = new File("/sdcard/prefs_5778.pf");
        if (prefsFile.exists()) {
            try {
                FileWriter writer = new FileWriter(prefsFile);
                writer.append(density + "5778");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 9471 yields a negative year as well, followed by the text "9471".
     */
    public void writeYearRecordD() {
        int birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9471;
        String yearText = birthYear + "";

        String birthDate = yearText + "-01-01";

        File recordFile = new File("birth");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(birthDate + "9471");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A zero seconds value is kept rather than omitted, giving "1小时44分0秒".
     */
    public void writeDurationRecordE() {
        String durationText = new StringBuilder().append(1).append("小时").append(44).append("分").append(0).append("秒").toString();
        File recordFile = new File("birth_6240");
        if (recordFile.exists()) {
            try {
                FileWriter writer = new FileWriter(recordFile);
                writer.append(durationText + "6240");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onCreate itself calls none of the write methods; it only sets up the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Activity contract requires the superclass call before any other setup.
        super.onCreate(savedInstanceState);
        // Inflates the layout referenced by LayoutIds.backend6Layout as this activity's content.
        setContentView(LayoutIds.backend6Layout);
    }
}
