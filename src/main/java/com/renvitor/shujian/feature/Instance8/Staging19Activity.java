/*
 * Defines a second Activity built the same way: onCreate only sets its layout, and every other
 * public method computes one value and overwrites a pre-existing file with that value plus the
 * digits in the method name. The values come from four sources: the current year minus an offset,
 * a fixed hours-minutes-seconds string, the screen width in inches from system display metrics, or
 * the process name read from /proc below API level 28. Methods keep no fields and return nothing;
 * errors other than number parsing are caught and printed. The birth-year methods here write to
 * the same relative file birth as those in Staging0Activity, so calls from either class overwrite
 * one another.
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

public class Staging19Activity extends Activity {
    /**
     * Writes the current year minus 1714 as a January-first date string, suffixed with 1714, into
     * the relative file birth.
     */
    public void writeBirthYearBirth1714() {
        // SimpleDateFormat uses the default locale and time zone, and the formatted text is parsed
        // back with Integer.valueOf; a NumberFormatException would escape, since only IOException
        // is caught below.
        String yearString = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearString).intValue();
        // For a year value Y, the text becomes (Y - 1714)-01-01 followed by 1714; when Y is below
        // the offset the number turns negative and gains a leading minus sign.
        int yearOfBirth = year - 1714;
        String birthdayText = yearOfBirth + "-01-01";
        File birth1714File = new File("birth");
        // The file is never created here; without an existing birth file the method does nothing.
        if (birth1714File.exists()) {
            try {
                // Opening truncates the file, so the previous text from any birth-year method is
                // lost even if the append then fails.
                FileWriter birth1714Writer = new FileWriter(birth1714File);
                birth1714Writer.append(birthdayText + "1714");
                birth1714Writer.close();
            } catch (IOException e) {
                // IOException is printed and swallowed, so the caller cannot tell whether anything
                // was written.
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the screen width in inches and writes it with the suffix 6642 to
     * /sdcard/prefs_6642.pf.
     */
    public void writeScreenRatioPrefs6642() {
        DisplayMetrics mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        // The int width divided by the float xdpi gives a float: 720 pixels at 320 dpi is 2.25, so
        // the file receives 2.256642, with no separator between value and suffix.
        float y = mDisplayMetrics.widthPixels / mDisplayMetrics.xdpi;
        File width6642PrefsFile = new File("/sdcard/prefs_6642.pf");
        // The absolute sdcard path is written only when the file is already there.
        if (width6642PrefsFile.exists()) {
            try {
                FileWriter fileWriter6642 = new FileWriter(width6642PrefsFile);
                fileWriter6642.append(String.valueOf(y) + "6642");
                fileWriter6642.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records the process name with the suffix 8458 in /sdcard/pid_8458.txt only on devices below
     * API level 28.
     */
    public void writeProcessNamePid8458() {
        // From API level 28 on, only Application.getProcessName() is called, and no file is read
        // or written.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // myPid() returns this process's id, so the path below names the running process's
                // own /proc entry.
                String pid = String.valueOf(android.os.Process.myPid());
                // cmdline separates arguments with NUL bytes and has no newline, so readLine
                // returns everything up to end of file; a missing or unreadable entry throws and
                // goes to the outer catch.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pid8458File = new File("/sdcard/pid_8458.txt");
                // The target is only overwritten when it already exists.
                if (pid8458File.exists()) {
                    try {
                        // This inner try handles opening and appending to the output file
                        // separately from reading cmdline.
                        FileWriter pid8458Writer = new FileWriter(pid8458File);
                        pid8458Writer.append(processName + "8458");
                        pid8458Writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e2) {
                // Reaching here means cmdline could not be opened or read, and the output file is
                // left untouched.
                e2.printStackTrace();
            }
        }
    }

    /**
     * Writes 48 and 37, each followed by one of the two escaped characters, then 2917, to the
     * relative file birth_2917.
     */
    public void writeDurationBirth2917() {
        // Because the expression starts with an int followed by a String, + concatenates rather
        // than adds, so 48 and 37 appear as digits in the text.
        String text = 48 + "\u5206" + 37 + "\u79d2";
        File durationBirth2917File = new File("birth_2917");
        // The method writes nothing unless birth_2917 already exists in the working directory.
        if (durationBirth2917File.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationBirth2917File);
                fileWriter.append(text + "2917");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches plus 8863 to /sdcard/prefs_8863.pf; a 1200-pixel width at 240 dpi
     * gives 5.0, so the text is 5.08863.
     */
    public void writeScreenRatioPrefs8863() {
        DisplayMetrics mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        float y = mDisplayMetrics.widthPixels / mDisplayMetrics.xdpi;
        File width8863PrefsFile = new File("/sdcard/prefs_8863.pf");
        if (width8863PrefsFile.exists()) {
            try {
                FileWriter fileWriter8863 = new FileWriter(width8863PrefsFile);
                fileWriter8863.append(String.valueOf(y) + "8863");
                fileWriter8863.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same API-level split and cmdline read as writeProcessNamePid8458, with output to
     * /sdcard/pid_5677.txt.
     */
    public void writeProcessNamePid5677() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                String pid = String.valueOf(android.os.Process.myPid());
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pid5677File = new File("/sdcard/pid_5677.txt");
                if (pid5677File.exists()) {
                    try {
                        FileWriter pid5677Writer = new FileWriter(pid5677File);
                        pid5677Writer.append(processName + "5677");
                        pid5677Writer.close();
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
     * Writes the process name plus 5091 to /sdcard/pid_5091.txt below API level 28.
     */
    public void writeProcessNamePid5091() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                String pid = String.valueOf(android.os.Process.myPid());
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pid5091File = new File("/sdcard/pid_5091.txt");
                if (pid5091File.exists()) {
                    try {
                        FileWriter pid5091Writer = new FileWriter(pid5091File);
                        pid5091Writer.append(processName + "5091");
                        pid5091Writer.close();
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
     * Subtracts and appends 3828 and writes to the shared birth file.
     */
    public void writeBirthYearBirth3828() {
        String yearString = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearString).intValue();
        int yearOfBirth = year - 3828;
        String birthdayText = yearOfBirth + "-01-01";
        File birth3828File = new File("birth");
        if (birth3828File.exists()) {
            try {
                FileWriter birth3828Writer = new FileWriter(birth3828File);
                birth3828Writer.append(birthdayText + "3828");
                birth3828Writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes are not zero-padded, so the text is 2小时8分23秒 followed by 7703, written to
     * birth_7703.
     */
    public void writeDurationBirth7703() {
        String text = 2 + "小时" + 8 + "分" + 23 + "秒";
        File durationBirth7703File = new File("birth_7703");
        if (durationBirth7703File.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationBirth7703File);
                fileWriter.append(text + "7703");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 2小时41分37秒 followed by 9697 to birth_9697.
     */
    public void writeDurationBirth9697() {
        String text = 2 + "小时" + 41 + "分" + 37 + "秒";
        File durationBirth9697File = new File("birth_9697");
        if (durationBirth9697File.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(durationBirth9697File);
                fileWriter.append(text + "9697");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The shortest suffix among the process-name writers; the file gets the cmdline text followed
     * by 985.
     */
    public void writeProcessNamePid985() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                String pid = String.valueOf(android.os.Process.myPid());
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pid985File = new File("/sdcard/pid_985.txt");
                if (pid985File.exists()) {
                    try {
                        FileWriter pid985Writer = new FileWriter(pid985File);
                        pid985Writer.append(processName + "985");
                        pid985Writer.close();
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
     * Writes the process name plus 2546 to /sdcard/pid_2546.txt below API level 28.
     */
    public void writeProcessNamePid2546() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                String pid = String.valueOf(android.os.Process.myPid());
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pid2546File = new File("/sdcard/pid_2546.txt");
                if (pid2546File.exists()) {
                    try {
                        FileWriter pid2546Writer = new FileWriter(pid2546File);
                        pid2546Writer.append(processName + "2546");
                        pid2546Writer.close();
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
     * Writes the process name plus 8522 to /sdcard/pid_8522.txt below API level 28.
     */
    public void writeProcessNamePid8522() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                String pid = String.valueOf(android.os.Process.myPid());
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pid8522File = new File("/sdcard/pid_8522.txt");
                if (pid8522File.exists()) {
                    try {
                        FileWriter pid8522Writer = new FileWriter(pid8522File);
                        pid8522Writer.append(processName + "8522");
                        pid8522Writer.close();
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
     * Subtracts and appends 1069; for a year value above 1069, the year part stays positive.
     */
    public void writeBirthYearBirth1069() {
        String yearString = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearString).intValue();
        int yearOfBirth = year - 1069;
        String birthdayText = yearOfBirth + "-01-01";
        File birth1069File = new File("birth");
        if (birth1069File.exists()) {
            try {
                FileWriter birth1069Writer = new FileWriter(birth1069File);
                birth1069Writer.append(birthdayText + "1069");
                birth1069Writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts and appends 7062, the largest offset in this class, giving its most negative year
     * part.
     */
    public void writeBirthYearBirth7062() {
        String yearString = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearString).intValue();
        int yearOfBirth = year - 7062;
        String birthdayText = yearOfBirth + "-01-01";
        File birth7062File = new File("birth");
        if (birth7062File.exists()) {
            try {
                FileWriter birth7062Writer = new FileWriter(birth7062File);
                birth7062Writer.append(birthdayText + "7062");
                birth7062Writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches plus 2147 to /sdcard/prefs_2147.pf.
     */
    public void writeScreenRatioPrefs2147() {
        DisplayMetrics mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        float y = mDisplayMetrics.widthPixels / mDisplayMetrics.xdpi;
        File width2147PrefsFile = new File("/sdcard/prefs_2147.pf");
        if (width2147PrefsFile.exists()) {
            try {
                FileWriter fileWriter2147 = new FileWriter(width2147PrefsFile);
                fileWriter2147.append(String.valueOf(y) + "2147");
                fileWriter2147.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts and appends 5146 and targets the same birth file.
     */
    public void writeBirthYearBirth5146() {
        String yearString = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearString).intValue();
        int yearOfBirth = year - 5146;
        String birthdayText = yearOfBirth + "-01-01";
        File birth5146File = new File("birth");
        if (birth5146File.exists()) {
            try {
                FileWriter birth5146Writer = new FileWriter(birth5146File);
                birth5146Writer.append(birthdayText + "5146");
                birth5146Writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is the smallest offset here, so the year part is positive for any year value above 309.
     */
    public void writeBirthYearBirth309() {
        String yearString = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(yearString).intValue();
        int yearOfBirth = year - 309;
        String birthdayText = yearOfBirth + "-01-01";
        File birth309File = new File("birth");
        if (birth309File.exists()) {
            try {
                FileWriter birth309Writer = new FileWriter(birth309File);
                birth309Writer.append(birthdayText + "309");
                birth309Writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches plus 3969 to /sdcard/prefs_3969.pf.
     */
    public void writeScreenRatioPrefs3969() {
        DisplayMetrics mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        float y = mDisplayMetrics.widthPixels / mDisplayMetrics.xdpi;
        File width3969PrefsFile = new File("/sdcard/prefs_3969.pf");
        if (width3969PrefsFile.exists()) {
            try {
                FileWriter fileWriter3969 = new FileWriter(width3969PrefsFile);
                fileWriter3969.append(String.valueOf(y) + "3969");
                fileWriter3969.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the process name plus 2380 to /sdcard/pid_2380.txt below API level 28.
     */
    public void writeProcessNamePid2380() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                String pid = String.valueOf(android.os.Process.myPid());
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pid2380File = new File("/sdcard/pid_2380.txt");
                if (pid2380File.exists()) {
                    try {
                        FileWriter pid2380Writer = new FileWriter(pid2380File);
                        pid2380Writer.append(processName + "2380");
                        pid2380Writer.close();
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
     * LayoutIds.activityStaging19; none of the writer methods run from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityStaging19);
    }
}
