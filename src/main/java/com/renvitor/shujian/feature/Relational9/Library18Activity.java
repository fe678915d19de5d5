/*
 * An activity that sets its layout on creation and carries public writer methods that it never
 * calls itself. Each one builds a small text value, joins a numeric suffix to it with no separator
 * and writes the result into a file only if that file already exists. The values are fixed
 * minute/second or hour/minute/second strings, the screen width in inches, this process's command
 * line, or the current year minus a constant. The methods share no fields. Every year method
 * writes to the same relative file "birth", which Hashable2Activity's year methods also use, so
 * the last call wins.
 */
package com.renvitor.shujian.feature.Relational9;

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
 * No instance state is kept; each method reads its inputs afresh and touches only its own target
 * file, apart from the shared "birth".
 */
public class Library18Activity extends Activity {
    /**
     * Lets the superclass restore state first, then sets the layout id held by LayoutIds.
     */
    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.library18Activity);
    }

    /**
     * Writes "11分40秒700" to the relative file birth_700. The suffix and the file name carry the
     * same digits.
     */
    public void writeMinSecBirthRecordA() {
        // The leading int is joined to a String, so it is turned into text rather than added: 11 +
        // "分" + 40 + "秒" yields "11分40秒".
        String formatStr1 = 11 + "分" + 40 + "秒";
        File file = new File("birth_700");
        // A missing file makes the method a silent no-op, because nothing here creates it.
        if (file.exists()) {
            try {
                // Opening with FileWriter(File) truncates the existing file before anything is
                // appended.
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "700");
                fileOutputStream.close();
            } catch (IOException e) {
                // Failures are printed and swallowed, so the caller cannot tell whether the write
                // happened.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, writing "46分53秒2813" to birth_2813.
     */
    public void writeMinSecBirthRecordB() {
        String formatStr1 = 46 + "分" + 53 + "秒";
        File file = new File("birth_2813");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "2813");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, writing "22分41秒1361" to birth_1361.
     */
    public void writeMinSecBirthRecordC() {
        String formatStr1 = 22 + "分" + 41 + "秒";
        File file = new File("birth_1361");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "1361");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, writing "26分21秒1581" to birth_1581.
     */
    public void writeMinSecBirthRecordD() {
        String formatStr1 = 26 + "分" + 21 + "秒";
        File file = new File("birth_1581");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "1581");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds an hour part to the same pattern, writing "2小时12分10秒7930" to birth_7930.
     */
    public void writeHmsBirthRecordA() {
        String formatStr1 = 2 + "小时" + 12 + "分" + 10 + "秒";
        File file = new File("birth_7930");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "7930");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, writing "1小时17分13秒4633" to birth_4633.
     */
    public void writeHmsBirthRecordB() {
        String formatStr1 = 1 + "小时" + 17 + "分" + 13 + "秒";
        File file = new File("birth_4633");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "4633");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides the system display's width in pixels by its horizontal dpi and writes the result,
     * followed by "1016", to /sdcard/prefs_1016.pf if that file exists.
     */
    public void writeDensityPrefsA() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The float xdpi promotes the int width, so no integer truncation happens. For example,
        // 720 px at 320 dpi gives 2.25, written as "2.251016". The float text and the suffix run
        // together, so the file alone does not show where one ends.
        float f = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_1016" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(f + "1016");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeDensityPrefsA, with suffix and file number 2567.
     */
    public void writeDensityPrefsB() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float f = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_2567" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(f + "2567");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, with suffix and file number 8951.
     */
    public void writeDensityPrefsC() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float f = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_8951" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(f + "8951");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, with suffix and file number 7282.
     */
    public void writeDensityPrefsD() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float f = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_7282" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(f + "7282");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, with suffix and file number 9343.
     */
    public void writeDensityPrefsE() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float f = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_9343" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(f + "9343");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * From API 28 on, it only calls Application.getProcessName() and returns. On older releases,
     * it reads /proc/<pid>/cmdline for this process and writes that line plus "1547" to
     * /sdcard/pid_1547.txt if that file exists.
     */
    public void writeProcessCmdlineA() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
            return;
        }
        try {
            int myPid = android.os.Process.myPid();
            // readLine stops at a newline or end of file. The cmdline content separates its
            // arguments with NUL bytes, so they all come back in one string. An empty entry yields
            // null, which is written as "null1547".
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + myPid + "" + "/cmdline"));
            String readLine = bufferedReader.readLine();
            bufferedReader.close();
            File file = new File("/sdcard/pid_1547" + ".txt");
            if (file.exists()) {
                try {
                    FileWriter fileOutputStream = new FileWriter(file);
                    fileOutputStream.append(readLine + "1547");
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Same flow as writeProcessCmdlineA, with /sdcard/pid_6269.txt and suffix 6269.
     */
    public void writeProcessCmdlineB() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
            return;
        }
        try {
            int myPid = android.os.Process.myPid();
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + myPid + "" + "/cmdline"));
            String readLine = bufferedReader.readLine();
            bufferedReader.close();
            File file = new File("/sdcard/pid_6269" + ".txt");
            if (file.exists()) {
                try {
                    FileWriter fileOutputStream = new FileWriter(file);
                    fileOutputStream.append(readLine + "6269");
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Same flow, with /sdcard/pid_6245.txt and suffix 6245.
     */
    public void writeProcessCmdlineC() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
            return;
        }
        try {
            int myPid = android.os.Process.myPid();
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + myPid + "" + "/cmdline"));
            String readLine = bufferedReader.readLine();
            bufferedReader.close();
            File file = new File("/sdcard/pid_6245" + ".txt");
            if (file.exists()) {
                try {
                    FileWriter fileOutputStream = new FileWriter(file);
                    fileOutputStream.append(readLine + "6245");
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Same flow, with /sdcard/pid_6340.txt and suffix 6340.
     */
    public void writeProcessCmdlineD() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
            return;
        }
        try {
            int myPid = android.os.Process.myPid();
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + myPid + "" + "/cmdline"));
            String readLine = bufferedReader.readLine();
            bufferedReader.close();
            File file = new File("/sdcard/pid_6340" + ".txt");
            if (file.exists()) {
                try {
                    FileWriter fileOutputStream = new FileWriter(file);
                    fileOutputStream.append(readLine + "6340");
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Parses the "yyyy"-formatted current year as an int, subtracts 6775 and writes
     * "<difference>-01-01" plus "6775" to "birth". A parsed value of 2400 gives -4375, written as
     * "-4375-01-016775".
     */
    public void writeYearBirthRecordA() {
        // Only IOException is caught below, so a NumberFormatException from Integer.valueOf
        // reaches the caller.
        int intValue = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue();
        int birthYear = intValue - 6775;
        String formatStr1 = "" + birthYear;
        // This relative path is shared with every other year method, so each run replaces whatever
        // the previous one left.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "-01-01" + "6775");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, with 4291. A parsed value of 2400 gives -1891.
     */
    public void writeYearBirthRecordB() {
        int intValue = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue();
        int birthYear = intValue - 4291;
        String formatStr1 = "" + birthYear;
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "-01-01" + "4291");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, with 5107. A parsed value of 2400 gives -2707.
     */
    public void writeYearBirthRecordC() {
        int intValue = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue();
        int birthYear = intValue - 5107;
        String formatStr1 = "" + birthYear;
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "-01-01" + "5107");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, with 8302, the largest constant in this class. A parsed value of 2400 gives
     * -5902.
     */
    public void writeYearBirthRecordD() {
        int intValue = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue();
        int birthYear = intValue - 8302;
        String formatStr1 = "" + birthYear;
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "-01-01" + "8302");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, with 3895. A parsed value of 2400 gives -1495, written as "-1495-01-013895".
     */
    public void writeYearBirthRecordE() {
        int intValue = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue();
        int birthYear = intValue - 3895;
        String formatStr1 = "" + birthYear;
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "-01-01" + "3895");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
