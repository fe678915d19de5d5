/*
 * An activity that shows a fixed layout when created and offers public writer methods, none of
 * which it calls itself. Each writer builds one short text value, adds a numeric suffix and writes
 * it into a file, but only if that file already exists. The values come from four sources: fixed
 * hour, minute and second strings, the system screen width in inches, the current process's
 * command line, and the current year minus a constant. No method returns a value or uses a field,
 * so the only shared state is on disk. All the year methods target the same relative file "birth",
 * so whichever runs last leaves its text there.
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
 * Declares no fields, so every writer method is independent and can be called in any order, or not
 * at all.
 */
public class Hashable2Activity extends Activity {
    /**
     * Calls the superclass first, as Activity requires, then sets the layout whose id LayoutIds
     * holds.
     */
    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.hashable2Activity);
    }

    /**
     * Writes "2小时28分23秒8903" to the relative file birth_8903, which is resolved against the
     * process working directory.
     */
    public void writeHmsBirthRecordA() {
        // Java evaluates + from left to right, and the first operand pair already contains a
        // String, so each number is turned into text in place. This gives "2小时28分23秒". Two ints
        // placed side by side at the start, such as 2 + 28 + "分", would be summed to 30 first.
        String formatStr1 = 2 + "小时" + 28 + "分" + 23 + "秒";
        File file = new File("birth_8903");
        // The method never creates the file: if it is missing, the method does nothing and reports
        // nothing.
        if (file.exists()) {
            try {
                // FileWriter(File) opens the file without append mode, so any earlier contents are
                // cut to empty before the text is added.
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "8903");
                fileOutputStream.close();
            } catch (IOException e) {
                // An IOException from opening or writing is only printed, and the method returns
                // normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "28分2秒1682" to birth_1682. There is no hour part, and the suffix repeats the digits
     * of the file name.
     */
    public void writeMinSecBirthRecordA() {
        String formatStr1 = 28 + "分" + 2 + "秒";
        File file = new File("birth_1682");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "1682");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeHmsBirthRecordA, giving "2小时45分40秒9940" in birth_9940.
     */
    public void writeHmsBirthRecordB() {
        String formatStr1 = 2 + "小时" + 45 + "分" + 40 + "秒";
        File file = new File("birth_9940");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "9940");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, giving "2小时29分55秒8995" in birth_8995.
     */
    public void writeHmsBirthRecordC() {
        String formatStr1 = 2 + "小时" + 29 + "分" + 55 + "秒";
        File file = new File("birth_8995");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "8995");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, giving "1小时23分34秒5014" in birth_5014.
     */
    public void writeHmsBirthRecordD() {
        String formatStr1 = 1 + "小时" + 23 + "分" + 34 + "秒";
        File file = new File("birth_5014");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "5014");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the system screen width in inches, followed by "6106", to /sdcard/prefs_6106.pf if
     * that file exists.
     */
    public void writeDensityPrefsA() {
        // Resources.getSystem() supplies system-wide display metrics, not metrics tied to this
        // activity's configuration.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so the division is done in floating point.
        // For example, 1080 px at 400 dpi gives 2.7, which is written as "2.76106".
        float f = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_6106" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(f + "6106");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeDensityPrefsA, with suffix and file number 2085.
     */
    public void writeDensityPrefsB() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float f = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_2085" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(f + "2085");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, with suffix and file number 8102.
     */
    public void writeDensityPrefsC() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float f = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_8102" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(f + "8102");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, with suffix and file number 9768.
     */
    public void writeDensityPrefsD() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float f = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_9768" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(f + "9768");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and up, it calls Application.getProcessName() and returns at once, so nothing is
     * read or written. Below API 28, it reads this process's /proc command line and writes it with
     * the suffix "1955" to /sdcard/pid_1955.txt if that file exists.
     */
    public void writeProcessCmdlineA() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
            return;
        }
        try {
            int myPid = android.os.Process.myPid();
            // The cmdline entry holds the arguments separated by NUL bytes and has no newline, so
            // readLine returns all of its content as one string. If the entry is empty, readLine
            // returns null, and the concatenation below writes "null1955".
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + myPid + "" + "/cmdline"));
            String readLine = bufferedReader.readLine();
            bufferedReader.close();
            // The target file is checked only after the read has succeeded.
            File file = new File("/sdcard/pid_1955" + ".txt");
            if (file.exists()) {
                try {
                    FileWriter fileOutputStream = new FileWriter(file);
                    fileOutputStream.append(readLine + "1955");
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
     * Same flow as writeProcessCmdlineA, with /sdcard/pid_4200.txt and suffix 4200.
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
            File file = new File("/sdcard/pid_4200" + ".txt");
            if (file.exists()) {
                try {
                    FileWriter fileOutputStream = new FileWriter(file);
                    fileOutputStream.append(readLine + "4200");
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
     * Same flow, with /sdcard/pid_6361.txt and suffix 6361.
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
            File file = new File("/sdcard/pid_6361" + ".txt");
            if (file.exists()) {
                try {
                    FileWriter fileOutputStream = new FileWriter(file);
                    fileOutputStream.append(readLine + "6361");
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
     * Same flow, with /sdcard/pid_1672.txt and suffix 1672.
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
            File file = new File("/sdcard/pid_1672" + ".txt");
            if (file.exists()) {
                try {
                    FileWriter fileOutputStream = new FileWriter(file);
                    fileOutputStream.append(readLine + "1672");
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
     * Same flow, with /sdcard/pid_8722.txt and suffix 8722.
     */
    public void writeProcessCmdlineE() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
            return;
        }
        try {
            int myPid = android.os.Process.myPid();
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + myPid + "" + "/cmdline"));
            String readLine = bufferedReader.readLine();
            bufferedReader.close();
            File file = new File("/sdcard/pid_8722" + ".txt");
            if (file.exists()) {
                try {
                    FileWriter fileOutputStream = new FileWriter(file);
                    fileOutputStream.append(readLine + "8722");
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
     * Formats the current date with pattern "yyyy", parses the text back to an int and subtracts
     * 2380. It then writes "<difference>-01-01" followed by "2380" to the relative file "birth". A
     * parsed value of 2400 gives 20, written as "20-01-012380". Any value below 2380 gives a
     * negative number, so the text starts with "-".
     */
    public void writeYearBirthRecordA() {
        // A NumberFormatException from the parse is not an IOException, so the handler below does
        // not catch it and it reaches the caller.
        int intValue = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue();
        int birthYear = intValue - 2380;
        String formatStr1 = "" + birthYear;
        // All six year methods here, and those in Library18Activity, share this one file. Each run
        // truncates it, so only the last writer's text remains.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "-01-01" + "2380");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeYearBirthRecordA, with 8111. A parsed value of 2400 gives -5711, written
     * as "-5711-01-018111".
     */
    public void writeYearBirthRecordB() {
        int intValue = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue();
        int birthYear = intValue - 8111;
        String formatStr1 = "" + birthYear;
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "-01-01" + "8111");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, with 1432. A parsed value of 2400 gives 968.
     */
    public void writeYearBirthRecordC() {
        int intValue = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue();
        int birthYear = intValue - 1432;
        String formatStr1 = "" + birthYear;
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "-01-01" + "1432");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, with 2122. A parsed value of 2400 gives 278.
     */
    public void writeYearBirthRecordD() {
        int intValue = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue();
        int birthYear = intValue - 2122;
        String formatStr1 = "" + birthYear;
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "-01-01" + "2122");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, with 330, the smallest constant here. A parsed value of 2400 gives 2070, written
     * as "2070-01-01330".
     */
    public void writeYearBirthRecordE() {
        int intValue = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue();
        int birthYear = intValue - 330;
        String formatStr1 = "" + birthYear;
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "-01-01" + "330");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps, with 5957. A parsed value of 2400 gives -3557.
     */
    public void writeYearBirthRecordF() {
        int intValue = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue();
        int birthYear = intValue - 5957;
        String formatStr1 = "" + birthYear;
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileOutputStream = new FileWriter(file);
                fileOutputStream.append(formatStr1 + "-01-01" + "5957");
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
