/*
 * Presents this screen's layout and offers unrelated public methods that each derive one string
 * and pass it to a FileWriter on a fixed path, but only when that path already exists. The strings
 * are a year from the current date minus a fixed offset, an hour-minute-second text built from
 * literals, the process name from /proc below API 28, or the system screen width in inches. Each
 * string ends with a number suffix that matches its offset or path. Failures are printed rather
 * than thrown, so callers get no signal.
 */
package com.renvitor.shujian.feature.Interpreter12;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds no state between calls. The relative birth and birth_N files and the /sdcard paths are the
 * only things these methods share.
 */
public class Var5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the content view, leaving every writer method to outside callers.
        setContentView(LayoutIds.activityVar5);
    }

    public void writeBirthYearDump() {
        // yyyy asks SimpleDateFormat for the calendar year in the default locale and time zone, and
        // Integer.valueOf then parses it back into a number.
        DateFormat yearFormat = new SimpleDateFormat("yyyy");
        // Subtracting 8811 from any four-digit year gives a negative number, so the text begins
        // with a minus sign, as in -N-01-01.
        String year = "" + (Integer.valueOf(yearFormat.format(new Date())) - 8811);
        String date = year + "-01-01";
        // Being a relative path, it is looked up in the process working directory, and all the
        // year methods in this class share this one file.
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                // Overwrite mode cuts the file to zero length when it opens, so earlier content is
                // lost even before the append.
                FileWriter writer = new FileWriter(birthFile);
                writer.append(date + "8811");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearNote() {
        DateFormat yearFormat = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(yearFormat.format(new Date())) - 1036);
        String date = year + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(date + "1036");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthTimeStamp() {
        // Ints and strings are joined left to right with no arithmetic, so this yields 1小时8分4秒
        // (hours, minutes, seconds).
        String elapsedText = 1 + "小时" + 8 + "分"
                + 4 + "秒";
        // Each elapsed-time method has its own birth_N file, here birth_4084, unlike the year
        // methods, which share birth.
        File birthFile = new File("birth"
                + "_" + 4084);
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(elapsedText + "4084");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthTimeCache() {
        // Yields 1小时17分6秒 for birth_4626.
        String elapsedText = 1 + "小时" + 17 + "分"
                + 6 + "秒";
        File birthFile = new File("birth"
                + "_" + 4626);
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(elapsedText + "4626");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessPidStamp() {
        // From API 28 only the static getProcessName call runs and no file is targeted. Below 28
        // the name comes from /proc.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                // Uses the current pid, so 4521 gives /proc/4521/cmdline. If that file cannot be
                // opened, the outer catch prints the error and the target stays untouched.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns text up to the first line break, or null on an empty stream,
                // which concatenation would turn into null7111.
                String processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_7111.txt");
                // Never creates the file, so without an existing pid_7111.txt nothing more
                // happens.
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "7111");
                        writer.close();
                    } catch (IOException e) {
                        // Catches only open or append failures on the target, and read failures
                        // fall through to the outer handler.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearStamp() {
        DateFormat yearFormat = new SimpleDateFormat("yyyy");
        // The offset 5190 is repeated as the written suffix.
        String year = "" + (Integer.valueOf(yearFormat.format(new Date())) - 5190);
        String date = year + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(date + "5190");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenMetricsNote() {
        // Takes system-wide metrics from Resources.getSystem(), independent of this activity's
        // configuration.
        DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        // Uses float division, so 1080 pixels at 400 xdpi gives 2.7 inches. A zero xdpi yields
        // Infinity rather than an exception.
        float widthInches = (float) metrics.widthPixels / metrics.xdpi;
        File publicDir = new File("/sdcard/prefs_1816.pf");
        if (publicDir.exists()) {
            try {
                FileWriter writer = new FileWriter(publicDir);
                // The suffix is glued onto the number, so 2.7 becomes 2.71816.
                writer.append(widthInches + "1816");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthTimeLog() {
        // Yields 1小时9分0秒, with the zero kept as a literal 0.
        String elapsedText = 1 + "小时" + 9 + "分"
                + 0 + "秒";
        File birthFile = new File("birth"
                + "_" + 4140);
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(elapsedText + "4140");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessPidEntry() {
        // Same pid flow as writeProcessPidStamp, targeting pid_2671.txt with the suffix 2671.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_2671.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "2671");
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

    public void writeBirthYearCache() {
        DateFormat yearFormat = new SimpleDateFormat("yyyy");
        // A formatted year Y becomes Y − 7791, which is negative for every four-digit Y below
        // 7791.
        String year = "" + (Integer.valueOf(yearFormat.format(new Date())) - 7791);
        String date = year + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(date + "7791");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthTimeMarker() {
        // This method has no hour part, so the text is 29分57秒.
        String elapsedText = 29 + "分" + 57 + "秒";
        File birthFile = new File("birth"
                + "_" + 1797);
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(elapsedText + "1797");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearLog() {
        DateFormat yearFormat = new SimpleDateFormat("yyyy");
        // Uses 2349 as both the offset and the suffix, aimed at the shared birth file.
        String year = "" + (Integer.valueOf(yearFormat.format(new Date())) - 2349);
        String date = year + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(date + "2349");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessPidLog() {
        // Same flow again, for pid_9288.txt.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_9288.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + "9288");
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

    public void writeScreenMetricsFile() {
        DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        float widthInches = (float) metrics.widthPixels / metrics.xdpi;
        // Writes the same inch value as writeScreenMetricsNote, and only the path prefs_3188.pf
        // and the suffix change.
        File publicDir = new File("/sdcard/prefs_3188.pf");
        if (publicDir.exists()) {
            try {
                FileWriter writer = new FileWriter(publicDir);
                writer.append(widthInches + "3188");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearSnapshot() {
        DateFormat yearFormat = new SimpleDateFormat("yyyy");
        // Offset 3137, also used as the suffix.
        String year = "" + (Integer.valueOf(yearFormat.format(new Date())) - 3137);
        String date = year + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(date + "3137");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearEntry() {
        DateFormat yearFormat = new SimpleDateFormat("yyyy");
        // Offset 7941, also used as the suffix.
        String year = "" + (Integer.valueOf(yearFormat.format(new Date())) - 7941);
        String date = year + "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(date + "7941");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthTimeFile() {
        // Yields 1小时59分38秒 for birth_7178.
        String elapsedText = 1 + "小时" + 59 + "分"
                + 38 + "秒";
        File birthFile = new File("birth"
                + "_" + 7178);
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(elapsedText + "7178");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthTimeRecord() {
        // Yields 1小时18分13秒 for birth_4693.
        String elapsedText = 1 + "小时" + 18 + "分"
                + 13 + "秒";
        File birthFile = new File("birth"
                + "_" + 4693);
        if (birthFile.exists()) {
            try {
                FileWriter writer = new FileWriter(birthFile);
                writer.append(elapsedText + "4693");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenMetricsRecord() {
        DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        float widthInches = (float) metrics.widthPixels / metrics.xdpi;
        // Targets prefs_6392.pf, and the whole write is skipped when that file is absent.
        File publicDir = new File("/sdcard/prefs_6392.pf");
        if (publicDir.exists()) {
            try {
                FileWriter writer = new FileWriter(publicDir);
                writer.append(widthInches + "6392");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenMetricsEntry() {
        DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        float widthInches = (float) metrics.widthPixels / metrics.xdpi;
        // Targets prefs_5189.pf with the suffix 5189.
        File publicDir = new File("/sdcard/prefs_5189.pf");
        if (publicDir.exists()) {
            try {
                FileWriter writer = new FileWriter(publicDir);
                writer.append(widthInches + "5189");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
