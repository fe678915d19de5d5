/*
 * Collects small pieces of device and process data, turns each into a string and hands it to a
 * FileWriter for a fixed file, but only when that file already exists, so no method ever creates a
 * file. Each writer method stands alone: it takes no arguments, returns nothing, shares no fields
 * and needs no call order. Several of them target the same relative path "birth", so the last one
 * called decides that file's content. Read and write failures are caught and printed, never
 * thrown, and the activity itself only shows its layout in onCreate.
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

public class Operator14Activity extends Activity {
    /**
     * Joins the integer literals and unit characters into "8分6秒", then adds "486", so the text
     * handed over is "8分6秒486". The target "birth_486" is a relative path, resolved against the
     * process working directory.
     */
    public void writeDurationMarkerFile() {
        String timeString = 8 + "分" + 6 + "秒";
        File file = new File("birth_486");
        if (file.exists()) {
            try {
                // new FileWriter(file) opens in overwrite mode, so the existing file is cut to
                // zero length as soon as the writer is created, before any text is appended.
                new FileWriter(file).append(timeString + "486").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayWidthPrefs() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // An int width divided by a float xdpi gives a float width in inches, for example 1080
        // pixels at 400 dpi gives 2.7. An xdpi of zero yields Infinity rather than an exception.
        float x = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_7237.pf");
        if (file.exists()) {
            try {
                // Float-to-string concatenation puts the suffix right after the number, so 2.7
                // becomes "2.77237", which can't be split apart again without knowing the suffix.
                new FileWriter(file).append(x + "7237").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same width-in-inches value as the width method, not a density figure, and differs
     * from it only in target file and suffix.
     */
    public void writeDisplayDensityPrefs() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float x = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_6838.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(x + "6838").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessNameFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API level 28 on, the name is fetched and its result dropped, so on those
            // versions this method writes nothing.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Below API 28 the name comes from this process's /proc/<pid>/cmdline. A missing
                // or unreadable entry goes to the outer catch.
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns null for an empty file, and string concatenation then produces
                // "null5856".
                String line = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_5856.txt");
                // The pid file is checked only after the cmdline read succeeds, so a failed read
                // never touches it.
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(line + "5856").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearFile() {
        // Pattern "yyyy" formats the calendar year. The parsed value minus 795 becomes the year
        // of a January 1 date, so a year value Y yields the text "(Y-795)-01-01795".
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 795;
        String birthDate = birthYear + "-01-01";
        // "birth" is shared with five other methods in this class, and each one truncates it, so
        // only the last call's text can remain.
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDate + "795").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessNameFile, with target pid_6342.txt and suffix "6342". On API 28 and
     * later it only queries the name.
     */
    public void writeProcessCmdlineFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_6342.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(line + "6342").close();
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
     * Writes the width in inches plus "1204" to prefs_1204.pf. A 720-pixel width at 320 dpi gives
     * 2.25 and the text "2.251204".
     */
    public void writeDisplayMetricsPrefs() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float x = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_1204.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(x + "1204").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearOffsetFile() {
        // Subtracting 9240 gives a negative number for any year below 9240, so the date text then
        // starts with a minus sign before "-01-01" and the suffix "9240".
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9240;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDate + "9240").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds "2小时20分21秒", meaning two hours, 20 minutes and 21 seconds, and adds "8421" before the
     * write to birth_8421.
     */
    public void writeLongDurationFile() {
        String timeString = 2 + "小时" + 20 + "分" + 21 + "秒";
        File file = new File("birth_8421");
        if (file.exists()) {
            try {
                new FileWriter(file).append(timeString + "8421").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The text is "40分25秒2425": the duration digits and the suffix run together with no separator.
     */
    public void writeMinuteDurationFile() {
        String timeString = 40 + "分" + 25 + "秒";
        File file = new File("birth_2425");
        if (file.exists()) {
            try {
                new FileWriter(file).append(timeString + "2425").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthDateFile() {
        // The year minus 8713 is negative for any year below 8713, so the stored date has a
        // leading minus sign before "-01-01" and then "8713".
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8713;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDate + "8713").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthRecordFile() {
        // Same as the other birth methods but with offset 3534. Years below 3534 produce a
        // negative year in the text.
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3534;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDate + "3534").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearNoteFile() {
        // Offset and suffix are both 3612. Like its siblings, it overwrites the shared "birth"
        // file only if that file exists.
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3612;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDate + "3612").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, sends the process command line to pid_5085.txt. If that file is absent from
     * /sdcard, nothing is written and no error is printed.
     */
    public void writeProcessIdFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_5085.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(line + "5085").close();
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
     * Works like the other process methods: it reads cmdline, not a status file, and targets
     * pid_7375.txt.
     */
    public void writeProcessStatusFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_7375.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(line + "7375").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeHourDurationFile() {
        // The text is "2小时16分19秒8179": hours, minutes and seconds from the literals, then the
        // suffix.
        String timeString = 2 + "小时" + 16 + "分" + 19 + "秒";
        File file = new File("birth_8179");
        if (file.exists()) {
            try {
                new FileWriter(file).append(timeString + "8179").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearEntryFile() {
        // Offset 1978 keeps the result positive for years after 1978, and that year's January 1 is
        // written followed by "1978".
        Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1978;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDate + "1978").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Targets pid_5006.txt with suffix "5006". The inner catch covers only the write, and the
     * outer one covers the cmdline read.
     */
    public void writeProcessInfoFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_5006.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(line + "5006").close();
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
     * Targets pid_7373.txt. Only the first line of cmdline is used, so any text after a newline is
     * dropped.
     */
    public void writeProcessRecordFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_7373.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(line + "7373").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeShortDurationFile() {
        // The text "6分52秒412" goes to birth_412, a relative path like the other duration files.
        String timeString = 6 + "分" + 52 + "秒";
        File file = new File("birth_412");
        if (file.exists()) {
            try {
                new FileWriter(file).append(timeString + "412").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first so the activity is set up before its layout is inflated
        // from LayoutIds.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_operator14);
    }
}
