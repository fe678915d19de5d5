/*
 * Gathers small pieces of device and process information, turns each into a string with a numeric
 * suffix, and writes it into a file only when that file already exists. Four kinds of method
 * repeat with different suffixes: display width in inches, the process command line, a fixed
 * hours/minutes/seconds string, and a year offset from the current year. No method shares state
 * with another or needs a call order, because each builds its own reader, writer and File. Errors
 * are caught per method and only printed, so a caller never sees an exception. onCreate only
 * inflates the layout and calls none of them.
 */
package com.renvitor.shujian.feature.Args16;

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

public class Threading19Activity extends Activity {
    /**
     * Divides the display's pixel width by its horizontal dots per inch to get the physical width
     * in inches, then writes that float followed by "1573". For example, 1080 px at 420.0 xdpi
     * gives about 2.5714285, which is written as "2.57142851573".
     */
    public void saveDisplayRatio1573() {
        // Resources.getSystem() returns system-wide resources, so the metrics describe the default
        // display rather than this activity's configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is done in floating point and
        // keeps the fraction.
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_1573.pf");
        // The write happens only when the file already exists; a missing file is never created and
        // the method returns silently.
        if (file.exists()) {
            try {
                // Opening FileWriter without the append flag truncates the file, so append()
                // writes into an empty file and replaces any earlier content.
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "1573");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as saveDisplayRatio1573, but it targets prefs_1763.pf and uses the suffix
     * "1763".
     */
    public void saveDisplayRatio1763() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_1763.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "1763");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28 it reads the current process's command line from /proc and writes the first
     * line plus "6840" into /sdcard/pid_6840.txt when that file exists. On API 28 and later the
     * branch only calls Application.getProcessName() and writes nothing.
     */
    public void savePidCmdline6840() {
        // Build.VERSION_CODES.P is API level 28, the level from which Application.getProcessName()
        // is available, so older devices take the /proc path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the process arguments separated by NUL bytes. If it
                // cannot be opened, FileReader throws FileNotFoundException, which the outer
                // handler catches.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine() stops only at a newline or end of file, so the NUL separators stay
                // inside the string. For an empty file it returns null, and the written text
                // becomes "null6840".
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6840.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(line + "6840");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Any failure while opening or reading /proc lands here, so the existence check
                // and the write are skipped entirely.
                e.printStackTrace();
            }
        }
    }

    /**
     * Identical to savePidCmdline6840 except for the target pid_7672.txt and the suffix "7672".
     */
    public void savePidCmdline7672() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7672.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(line + "7672");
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
     * Writes a fixed duration string with the suffix "1352" to birth_1352 when it exists. No clock
     * is read, so the text is always the same.
     */
    public void saveUptimeDuration1352() {
        // Concatenation runs left to right and the second operand is already a String, so the ints
        // become text rather than being added: 22 + "分" gives "22分", and the full result is
        // "22分32秒".
        String duration = 22 + "分" + 32 + "秒";
        // This is a relative path, so it resolves against the process's current working directory,
        // not /sdcard.
        File file = new File("birth_1352");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(duration + "1352");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as saveUptimeDuration1352, with the constant text "13分29秒" and the suffix "809" written
     * into birth_809.
     */
    public void saveUptimeDuration809() {
        String duration = 13 + "分" + 29 + "秒";
        File file = new File("birth_809");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(duration + "809");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same /proc read as savePidCmdline6840, writing to pid_7148.txt with the suffix "7148".
     */
    public void savePidCmdline7148() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7148.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(line + "7148");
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

    public void saveDisplayRatio5803() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_5803.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "5803");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveUptimeDuration9639() {
        // With an hours part the string is "2小时40分39秒". The appended "9639" follows directly,
        // giving "2小时40分39秒9639".
        String duration = 2 + "小时" + 40 + "分" + 39 + "秒";
        File file = new File("birth_9639");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(duration + "9639");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveDisplayRatio1310() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_1310.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "1310");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a date string into the relative file "birth" when it exists. Its year is the current
     * year minus 9096, and "9096" is appended after the date.
     */
    public void saveBirthYear9096() {
        // The pattern "yyyy" formats the calendar year in the default time zone. Any year below
        // 9096 gives a negative number, so a formatted year of 1000 yields -8096.
        String birth = (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9096) + "";
        // Appending a fixed month and day turns the number into "-8096-01-01", and the final write
        // adds "9096" to give "-8096-01-019096".
        birth += "-01-01";
        // Every saveBirthYear method targets this same file and truncates it, so whichever runs
        // last decides its content.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "9096");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as the other savePidCmdline methods, writing to pid_78.txt with the suffix "78".
     */
    public void savePidCmdline78() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_78.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(line + "78");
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
     * Same width-in-inches computation, written to prefs_4166.pf with the suffix "4166".
     */
    public void saveDisplayRatio4166() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_4166.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "4166");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveDisplayRatio7201() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_7201.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "7201");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the constant "2小时15分23秒" plus "8123" into birth_8123 when it exists.
     */
    public void saveUptimeDuration8123() {
        String duration = 2 + "小时" + 15 + "分" + 23 + "秒";
        File file = new File("birth_8123");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(duration + "8123");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like saveBirthYear9096, but it subtracts 8804 and writes the suffix "8804" into the same
     * shared birth file.
     */
    public void saveBirthYear8804() {
        String birth = (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8804) + "";
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "8804");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveDisplayRatio8292() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_8292.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "8292");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the constant "2小时24分34秒" plus "8674" into birth_8674 when it exists.
     */
    public void saveUptimeDuration8674() {
        String duration = 2 + "小时" + 24 + "分" + 34 + "秒";
        File file = new File("birth_8674");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(duration + "8674");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveDisplayRatio5725() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_5725.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "5725");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveDisplayRatio4128() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_4128.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(ratio + "4128");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must run first, or Activity throws SuperNotCalledException once
        // onCreate returns.
        super.onCreate(savedInstanceState);
        // Inflates the layout referenced by LayoutIds.slf as the content view; no save method is
        // called during creation.
        setContentView(LayoutIds.slf);
    }
}
