/*
 * Hosts an activity whose onCreate only inflates the LayoutIds.say layout, alongside public write
 * methods that onCreate never calls. Each method builds one string and writes it to a file, but
 * only if that file already exists. The string comes from one of four sources: the process command
 * line, the screen width in inches, the current year minus a constant, or a fixed
 * hours-minutes-seconds text. A numeric tag is then appended. The methods share no fields and do
 * not depend on each other, so any order of calls gives the same per-file result, and every
 * IOException is printed and swallowed.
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

public class Character0Activity extends Activity {

    /**
     * On API levels below 28, reads the first line of /proc/<pid>/cmdline for the current process.
     * If /sdcard/pid_5967.txt exists, its contents are replaced with that line followed by 5967.
     */
    public void writeProcessCmdline() {
        if (Build.VERSION.SDK_INT < 28) {
            // Before API 28 the process name is read from /proc/<pid>/cmdline
            try {
                // myPid gives this process's id, so the path always points at the calling
                // process's own cmdline entry.
                String str = "/proc/" + android.os.Process.myPid() + "/cmdline";
                BufferedReader buff = new BufferedReader(new FileReader(str));
                // readLine returns null when the file is empty, and string concatenation then
                // writes the text null5967 rather than failing.
                String line = buff.readLine();
                buff.close();
                File saveFile = new File("/sdcard/pid_5967.txt");
                // Because of this existence check the method never creates the file; when it is
                // missing, the read still happens but nothing is written.
                if (saveFile.exists()) {
                    try {
                        // FileWriter opened without an append flag truncates the file first, so
                        // writer.append supplies the whole new content rather than adding to what
                        // was there.
                        FileWriter writer = new FileWriter(saveFile);
                        writer.append(line + "5967");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Also catches a failure to open or read the /proc entry, in which case no file is
                // touched.
                e.printStackTrace();
            }
        } else {
            // On API 28 and above the process name is fetched and its result discarded, so this
            // branch writes nothing.
            Application.getProcessName();
        }
    }

    /**
     * Computes the physical screen width in inches and writes it with tag 1357 to
     * /sdcard/prefs_1357.pf if that file exists. For example, 1080 pixels over an xdpi of 420.0
     * gives 2.5714285, and the written text is 2.57142851357.
     */
    public void writeDisplayDensity() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Dividing the int widthPixels by the float xdpi is float division, so an xdpi of 0 gives
        // Infinity instead of throwing, and the text becomes Infinity1357.
        float density = dm.widthPixels / dm.xdpi;
        String str1 = density + "1357";
        File saveFile = new File("/sdcard/prefs_1357.pf");
        if (saveFile.exists()) {
            try {
                FileWriter writer = new FileWriter(saveFile);
                writer.append(str1);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed text 1小时41分58秒 (1 hour 41 minutes 58 seconds) followed by 6118 into
     * birth_6118. That is a relative path, resolved against the process's current working
     * directory, and it is written only if it exists.
     */
    public void writeHourDurationNote() {
        String timeStr = "" + 1 + "小时" + 41 +
                "分" + 58 + "秒";
        File file = new File("birth_6118");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "6118");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same read-and-write flow as writeProcessCmdline, with the target /sdcard/pid_5818.txt and
     * the tag 5818.
     */
    public void writeProcessIdLog() {
        if (Build.VERSION.SDK_INT < 28) {
            try {
                String str = "/proc/" + android.os.Process.myPid() + "/cmdline";
                BufferedReader buff = new BufferedReader(new FileReader(str));
                String line = buff.readLine();
                buff.close();
                File saveFile = new File("/sdcard/pid_5818.txt");
                if (saveFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(saveFile);
                        writer.append(line + "5818");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Application.getProcessName();
        }
    }

    /**
     * Same width-in-inches text as writeDisplayDensity, tagged 4515 and written to
     * /sdcard/prefs_4515.pf.
     */
    public void writeScreenDensityPrefs() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        String str1 = density + "4515";
        File saveFile = new File("/sdcard/prefs_4515.pf");
        if (saveFile.exists()) {
            try {
                FileWriter writer = new FileWriter(saveFile);
                writer.append(str1);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 7249 from the current year and writes the result, then -01-01, then 7249, to the
     * relative file birth if it exists. The constant is larger than any present year, so the
     * number is negative and the text begins with a minus sign.
     */
    public void writeBirthDateStamp() {
        // Pattern yyyy formats the calendar year. The output is all digits, so Integer.parseInt
        // accepts it.
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        String startYear = sdfYear.format(new Date());
        String birthdayStr = "" +  (Integer.parseInt(startYear) - 7249);
        String str1 = birthdayStr + "-01-01";
        // Every birth-year method in this class targets this same file and truncates it, so
        // whichever one runs last determines the file's content.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(str1 + "7249");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches text again, tagged 7898 and written to /sdcard/prefs_7898.pf.
     */
    public void writeScreenWidthPrefs() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        String str1 = density + "7898";
        File saveFile = new File("/sdcard/prefs_7898.pf");
        if (saveFile.exists()) {
            try {
                FileWriter writer = new FileWriter(saveFile);
                writer.append(str1);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same birth-year flow with offset and tag 6247; the result is again negative for a present
     * year.
     */
    public void writeBirthDateEntry() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        String startYear = sdfYear.format(new Date());
        String birthdayStr = "" +  (Integer.parseInt(startYear) - 6247);
        String str1 = birthdayStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(str1 + "6247");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed text 9分20秒 (9 minutes 20 seconds) plus the tag 560 goes to birth_560. Unlike the hour
     * variants, there is no 小时 part.
     */
    public void writeMinuteDurationNote() {
        String timeStr = "" + 9 + "分" + 20 + "秒";
        File file = new File("birth_560");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "560");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process command line with tag 5216 goes to /sdcard/pid_5216.txt, on API levels below 28
     * only.
     */
    public void writeProcessIdRecord() {
        if (Build.VERSION.SDK_INT < 28) {
            try {
                String str = "/proc/" + android.os.Process.myPid() + "/cmdline";
                BufferedReader buff = new BufferedReader(new FileReader(str));
                String line = buff.readLine();
                buff.close();
                File saveFile = new File("/sdcard/pid_5216.txt");
                if (saveFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(saveFile);
                        writer.append(line + "5216");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Application.getProcessName();
        }
    }

    /**
     * Width-in-inches text tagged 620 goes to /sdcard/prefs_620.pf.
     */
    public void writeDisplayPrefs() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        String str1 = density + "620";
        File saveFile = new File("/sdcard/prefs_620.pf");
        if (saveFile.exists()) {
            try {
                FileWriter writer = new FileWriter(saveFile);
                writer.append(str1);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process command line with tag 2583 goes to /sdcard/pid_2583.txt; the else branch again
     * writes nothing.
     */
    public void writeProcessIdCmdline() {
        if (Build.VERSION.SDK_INT < 28) {
            try {
                String str = "/proc/" + android.os.Process.myPid() + "/cmdline";
                BufferedReader buff = new BufferedReader(new FileReader(str));
                String line = buff.readLine();
                buff.close();
                File saveFile = new File("/sdcard/pid_2583.txt");
                if (saveFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(saveFile);
                        writer.append(line + "2583");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Application.getProcessName();
        }
    }

    /**
     * Birth-year flow with offset and tag 8783, overwriting the shared birth file.
     */
    public void writeBirthYearStamp() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        String startYear = sdfYear.format(new Date());
        String birthdayStr = "" +  (Integer.parseInt(startYear) - 8783);
        String str1 = birthdayStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(str1 + "8783");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year flow with offset and tag 5101, overwriting the shared birth file.
     */
    public void writeBirthYearNote() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        String startYear = sdfYear.format(new Date());
        String birthdayStr = "" +  (Integer.parseInt(startYear) - 5101);
        String str1 = birthdayStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(str1 + "5101");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed text 51分30秒 plus 3090 goes to birth_3090 when that file exists.
     */
    public void writeDurationNote() {
        String timeStr = "" + 51 + "分" + 30 + "秒";
        File file = new File("birth_3090");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "3090");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process command line with tag 8280 goes to /sdcard/pid_8280.txt.
     */
    public void writeProcessCmdlineRecord() {
        if (Build.VERSION.SDK_INT < 28) {
            try {
                String str = "/proc/" + android.os.Process.myPid() + "/cmdline";
                BufferedReader buff = new BufferedReader(new FileReader(str));
                String line = buff.readLine();
                buff.close();
                File saveFile = new File("/sdcard/pid_8280.txt");
                if (saveFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(saveFile);
                        writer.append(line + "8280");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Application.getProcessName();
        }
    }

    /**
     * Birth-year flow with offset and tag 1408; this offset is also larger than a present year, so
     * the year part is negative.
     */
    public void writeBirthYearEntry() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        String startYear = sdfYear.format(new Date());
        String birthdayStr = "" +  (Integer.parseInt(startYear) - 1408);
        String str1 = birthdayStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(str1 + "1408");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed text 2小时41分42秒 plus 9702 goes to birth_9702.
     */
    public void writeLongDurationNote() {
        String timeStr = "" + 2 + "小时" + 41 +
                "分" + 42 + "秒";
        File file = new File("birth_9702");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "9702");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed text 2分37秒 plus 157 goes to birth_157.
     */
    public void writeShortDurationNote() {
        String timeStr = "" + 2 + "分" + 37 + "秒";
        File file = new File("birth_157");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "157");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year flow with offset and tag 6856, overwriting the shared birth file.
     */
    public void writeBirthYearLog() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        String startYear = sdfYear.format(new Date());
        String birthdayStr = "" +  (Integer.parseInt(startYear) - 6856);
        String str1 = birthdayStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(str1 + "6856");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creation only sets the layout; none of the write methods run as part of it.
        setContentView(LayoutIds.say);
    }
}
