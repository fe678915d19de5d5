/*
 * Defines an Activity whose onCreate only sets its layout, plus independent public methods that
 * each build a short text and overwrite an existing file with it. Every writer follows one
 * pattern: compute a value (a fixed duration string, the current year minus an offset, the screen
 * width in inches, or the process name), check that the target file already exists, open a
 * FileWriter on it, and append the value followed by the digits in the method name. The methods
 * share no fields; their only shared state is the file system. All birth-year methods target the
 * same relative file named birth, so each call truncates what an earlier one left there. No call
 * order is required.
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

public class Staging0Activity extends Activity {
    /**
     * Writes a fixed minutes-and-seconds string plus the suffix 169 to the relative file
     * birth_169, which is resolved against the process working directory.
     */
    public void writeDurationBirth169() {
        // The int on the left makes + a string concatenation from the start, so no arithmetic
        // happens: the result is 2, the first escaped character, 49, then the second escaped
        // character.
        String text = 2 + "\u5206" + 49 + "\u79d2";
        File durationBirth169File = new File("birth_169");
        // The exists check means the method never creates the file; if it is absent, nothing is
        // written and no exception is raised.
        if (durationBirth169File.exists()) {
            try {
                // FileWriter(File) opens without the append flag, so any previous content is
                // truncated, and the append below writes into the emptied file.
                FileWriter fileWriter = new FileWriter(durationBirth169File);
                fileWriter.append(text + "169");
                fileWriter.close();
            } catch (IOException e) {
                // Failures to open or write are only printed, so callers never see an IOException.
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the physical screen width in inches and writes it with the suffix 5015 to
     * /sdcard/prefs_5015.pf when that file exists.
     */
    public void writeScreenRatioPrefs5015() {
        // Resources.getSystem() supplies the system-level display metrics rather than ones tied to
        // this Activity's resources.
        DisplayMetrics mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so the division is done in float: 1080 pixels
        // at an xdpi of 420 gives about 2.571 inches.
        float y = mDisplayMetrics.widthPixels / mDisplayMetrics.xdpi;
        File width5015PrefsFile = new File("/sdcard/prefs_5015.pf");
        if (width5015PrefsFile.exists()) {
            try {
                FileWriter fileWriter5015 = new FileWriter(width5015PrefsFile);
                // The number and the suffix are joined with no separator, so the file gets about
                // 2.571 followed directly by 5015.
                fileWriter5015.append(String.valueOf(y) + "5015");
                fileWriter5015.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This has the same pattern as writeDurationBirth169, but it adds an hours part and targets
     * birth_8009.
     */
    public void writeDurationBirth8009() {
        // Concatenation yields 2小时13分29秒, with hour, minute and second markers between the
        // numbers; the file receives that string followed by 8009.
        String text = 2 + "小时" + 13 + "分" + 29 + "秒";
        File durationBirth8009File = new File("birth_8009");
        if (durationBirth8009File.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationBirth8009File);
                fileWriter.append(text + "8009");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a January-first date string whose year is the current year minus 5302 to the shared
     * relative file birth.
     */
    public void writeBirthYearBirth5302() {
        // The current time is formatted with a four-letter year pattern and parsed back to an int;
        // Integer.valueOf throws NumberFormatException on non-numeric text, and that exception is
        // not caught here.
        String yearString = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearString).intValue();
        // Any year value below 5302 makes this negative, so the text starts with a minus sign; a
        // year Y yields (Y - 5302)-01-01 with 5302 glued straight onto the day digits.
        int yearOfBirth = year - 5302;
        String birthdayText = yearOfBirth + "-01-01";
        // Every birth-year method uses this same file name, so the last successful call decides
        // its content.
        File birth5302File = new File("birth");
        if (birth5302File.exists()) {
            try {
                FileWriter birth5302Writer = new FileWriter(birth5302File);
                birth5302Writer.append(birthdayText + "5302");
                birth5302Writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is identical to writeBirthYearBirth5302 except that it subtracts and appends 6928.
     */
    public void writeBirthYearBirth6928() {
        String yearString = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearString).intValue();
        int yearOfBirth = year - 6928;
        String birthdayText = yearOfBirth + "-01-01";
        File birth6928File = new File("birth");
        if (birth6928File.exists()) {
            try {
                FileWriter birth6928Writer = new FileWriter(birth6928File);
                birth6928Writer.append(birthdayText + "6928");
                birth6928Writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records the process name in /sdcard/pid_3144.txt only below API level 28; from level 28 on,
     * the branch just calls Application.getProcessName() and writes no file.
     */
    public void writeProcessNamePid3144() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                String pid = String.valueOf(android.os.Process.myPid());
                // /proc/<pid>/cmdline holds the NUL-separated command line with no trailing
                // newline, so readLine returns its whole content, separators included.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pid3144File = new File("/sdcard/pid_3144.txt");
                // The sdcard file is only overwritten if it already exists.
                if (pid3144File.exists()) {
                    try {
                        FileWriter pid3144Writer = new FileWriter(pid3144File);
                        pid3144Writer.append(processName + "3144");
                        pid3144Writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e2) {
                // The outer handler covers opening and reading cmdline, and the inner one covers
                // opening and writing the target file, so a failed read skips the write entirely.
                e2.printStackTrace();
            }
        }
    }

    /**
     * This uses the smallest offset in this class, so the year part is positive for any year value
     * above 992.
     */
    public void writeBirthYearBirth992() {
        String yearString = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearString).intValue();
        int yearOfBirth = year - 992;
        String birthdayText = yearOfBirth + "-01-01";
        File birth992File = new File("birth");
        if (birth992File.exists()) {
            try {
                FileWriter birth992Writer = new FileWriter(birth992File);
                birth992Writer.append(birthdayText + "992");
                birth992Writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Performs the same width-in-inches calculation, written to /sdcard/prefs_6886.pf with the
     * suffix 6886.
     */
    public void writeScreenRatioPrefs6886() {
        DisplayMetrics mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        float y = mDisplayMetrics.widthPixels / mDisplayMetrics.xdpi;
        File width6886PrefsFile = new File("/sdcard/prefs_6886.pf");
        if (width6886PrefsFile.exists()) {
            try {
                FileWriter fileWriter6886 = new FileWriter(width6886PrefsFile);
                fileWriter6886.append(String.valueOf(y) + "6886");
                fileWriter6886.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时54分55秒 followed by 6895 to birth_6895 when it exists.
     */
    public void writeDurationBirth6895() {
        String text = 1 + "小时" + 54 + "分" + 55 + "秒";
        File durationBirth6895File = new File("birth_6895");
        if (durationBirth6895File.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationBirth6895File);
                fileWriter.append(text + "6895");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches plus 3753 to /sdcard/prefs_3753.pf.
     */
    public void writeScreenRatioPrefs3753() {
        DisplayMetrics mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        float y = mDisplayMetrics.widthPixels / mDisplayMetrics.xdpi;
        File width3753PrefsFile = new File("/sdcard/prefs_3753.pf");
        if (width3753PrefsFile.exists()) {
            try {
                FileWriter fileWriter3753 = new FileWriter(width3753PrefsFile);
                fileWriter3753.append(String.valueOf(y) + "3753");
                fileWriter3753.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same version split and cmdline read as writeProcessNamePid3144, targeting
     * /sdcard/pid_5970.txt.
     */
    public void writeProcessNamePid5970() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                String pid = String.valueOf(android.os.Process.myPid());
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pid5970File = new File("/sdcard/pid_5970.txt");
                if (pid5970File.exists()) {
                    try {
                        FileWriter pid5970Writer = new FileWriter(pid5970File);
                        pid5970Writer.append(processName + "5970");
                        pid5970Writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 6108 from the year and appends 6108 to the date text.
     */
    public void writeBirthYearBirth6108() {
        String yearString = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearString).intValue();
        int yearOfBirth = year - 6108;
        String birthdayText = yearOfBirth + "-01-01";
        File birth6108File = new File("birth");
        if (birth6108File.exists()) {
            try {
                FileWriter birth6108Writer = new FileWriter(birth6108File);
                birth6108Writer.append(birthdayText + "6108");
                birth6108Writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 27 and 52, each followed by one of the two escaped characters, then 1672, to
     * birth_1672.
     */
    public void writeDurationBirth1672() {
        String text = 27 + "\u5206" + 52 + "\u79d2";
        File durationBirth1672File = new File("birth_1672");
        if (durationBirth1672File.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationBirth1672File);
                fileWriter.append(text + "1672");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时55分57秒 followed by 6957 to birth_6957.
     */
    public void writeDurationBirth6957() {
        String text = 1 + "小时" + 55 + "分" + 57 + "秒";
        File durationBirth6957File = new File("birth_6957");
        if (durationBirth6957File.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationBirth6957File);
                fileWriter.append(text + "6957");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 6203 from the year and appends 6203.
     */
    public void writeBirthYearBirth6203() {
        String yearString = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearString).intValue();
        int yearOfBirth = year - 6203;
        String birthdayText = yearOfBirth + "-01-01";
        File birth6203File = new File("birth");
        if (birth6203File.exists()) {
            try {
                FileWriter birth6203Writer = new FileWriter(birth6203File);
                birth6203Writer.append(birthdayText + "6203");
                birth6203Writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This uses the largest offset in this class, so it gives the most negative year part of the
     * birth-year methods.
     */
    public void writeBirthYearBirth9198() {
        String yearString = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearString).intValue();
        int yearOfBirth = year - 9198;
        String birthdayText = yearOfBirth + "-01-01";
        File birth9198File = new File("birth");
        if (birth9198File.exists()) {
            try {
                FileWriter birth9198Writer = new FileWriter(birth9198File);
                birth9198Writer.append(birthdayText + "9198");
                birth9198Writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 29 and 26 with the escaped markers, then 1766, to birth_1766.
     */
    public void writeDurationBirth1766() {
        String text = 29 + "\u5206" + 26 + "\u79d2";
        File durationBirth1766File = new File("birth_1766");
        if (durationBirth1766File.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationBirth1766File);
                fileWriter.append(text + "1766");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 2小时44分18秒 followed by 9858 to birth_9858.
     */
    public void writeDurationBirth9858() {
        String text = 2 + "小时" + 44 + "分" + 18 + "秒";
        File durationBirth9858File = new File("birth_9858");
        if (durationBirth9858File.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationBirth9858File);
                fileWriter.append(text + "9858");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Single-digit minutes are not padded, so the text is 2小时4分37秒 followed by 7477.
     */
    public void writeDurationBirth7477() {
        String text = 2 + "小时" + 4 + "分" + 37 + "秒";
        File durationBirth7477File = new File("birth_7477");
        if (durationBirth7477File.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationBirth7477File);
                fileWriter.append(text + "7477");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the process name plus 5443 to /sdcard/pid_5443.txt only below API level 28.
     */
    public void writeProcessNamePid5443() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                String pid = String.valueOf(android.os.Process.myPid());
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pid5443File = new File("/sdcard/pid_5443.txt");
                if (pid5443File.exists()) {
                    try {
                        FileWriter pid5443Writer = new FileWriter(pid5443File);
                        pid5443Writer.append(processName + "5443");
                        pid5443Writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Calls super first, as Activity requires, then sets the layout referenced by
     * LayoutIds.activityStaging0; it calls none of the writer methods.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityStaging0);
    }
}
