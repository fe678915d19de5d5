/*
 * Collects small device and process values and writes each, with a numeric suffix appended, into a
 * file that must already exist. The values are screen width in inches, the current process name, a
 * fixed hour-minute-second string, and the current year minus a constant. Every method works
 * alone: it reads the system itself, builds its own string and shares no fields or state with the
 * others. Nothing in this class calls them, and onCreate only sets the layout. I/O failures are
 * printed and swallowed rather than passed to the caller.
 */
package com.renvitor.shujian.feature.Fullstack3;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Production12Activity extends Activity {

    /**
     * Divides the system display's pixel width by its horizontal dpi, giving the screen width in
     * inches, and writes that number with the suffix 2068 to a fixed path on shared storage.
     */
    public void saveScreenMetrics() {
        // Resources.getSystem() gives the system-wide display metrics rather than this activity's,
        // so the result does not depend on this window's configuration.
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        // The cast makes this a float division, so the fraction is kept; an int division would
        // drop it. Example: 1080 px / 400.0 xdpi = 2.7. An xdpi of zero gives Infinity or NaN
        // rather than an exception.
        float density = (float) metric.widthPixels / metric.xdpi;
        File file = new File("/sdcard/prefs_2068.pf");
        // The write happens only when the file is already there; new FileWriter would otherwise
        // create it, so a missing file means nothing is written.
        if (file.exists()) {
            try {
                // new FileWriter(file) without the append flag opens the file from empty. Append
                // here adds only to this writer's own output, so with the example above the text
                // is "2.72068".
                new FileWriter(file).append(density + "2068").close();
            } catch (IOException e) {
                // Any open or write failure ends here; the stack trace is printed and the method
                // returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the current process name and, below API 28, writes it with the suffix 8822 to a fixed
     * file if that file already exists.
     */
    public void saveProcessInfo() {
        // On API 28 and later, this branch only calls Application.getProcessName() and writes
        // nothing.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the process arguments separated by NUL bytes. readLine
                // stops only at a line break, so any NULs stay inside the string.
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // An empty cmdline makes readLine return null, and string concatenation then
                // writes "null8822".
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_8822.txt");
                // As in the other methods, the name is written only into a file that already
                // exists.
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "8822").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This catch covers the FileReader open and the read. For example, a missing /proc
                // entry lands here, and the inner write is never reached.
                e.printStackTrace();
            }
        }
    }

    public void saveDurationStamp() {
        // Builds the fixed text "1小时39分18秒" (1 hour 39 minutes 18 seconds) from literal parts. It
        // reads no clock, so every call produces the same string.
        String birthday = new StringBuilder().append(1).append("小时").append(39).append("分").append(18).append("秒").toString();
        // This is a relative path, resolved against the process's working directory rather than
        // shared storage.
        File file = new File("birth_5958");
        if (file.exists()) {
            try {
                // The text written is "1小时39分18秒5958", with the suffix joined directly to the
                // seconds mark and no separator.
                new FileWriter(file).append(birthday + "5958").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void storeBirthYear() {
        // "yyyy" is the calendar year pattern in SimpleDateFormat, and its four digits are
        // parsed back to an int below.
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(myFmt2.format(new Date()));
        // The result is the year minus 3523. For any year below 3523 it is negative, so the string
        // starts with a minus sign.
        int age = year - 3523;
        String name = "" + age;
        // Appends "-01-01" to the signed number. For example, a difference of -1499 gives
        // "-1499-01-01", and the write below adds "3523" after it.
        String birthday = name + "-01-01";
        // All the year methods share this one relative file "birth". Each opens it from empty, so
        // only the last call's text remains.
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "3523").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void logProcessInfo() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                // Same steps as saveProcessInfo, with target pid_5376.txt and suffix 5376.
                File file = new File("/sdcard/pid_5376.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "5376").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void recordDurationStamp() {
        // This fixed string is "2小时15分29秒", written to birth_8129 with the suffix 8129.
        String birthday = new StringBuilder().append(2).append("小时").append(15).append("分").append(29).append("秒").toString();
        File file = new File("birth_8129");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "8129").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void appendProcessInfo() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                // Same flow again, writing to pid_2619.txt with the suffix 2619.
                File file = new File("/sdcard/pid_2619.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "2619").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYear() {
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(myFmt2.format(new Date()));
        // Here the year has 5328 subtracted, and the same constant is written as the suffix.
        int age = year - 5328;
        String name = "" + age;
        String birthday = name + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "5328").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void storeDurationStamp() {
        // The fixed string "1小时49分13秒" is written to birth_6553 with the suffix 6553.
        String birthday = new StringBuilder().append(1).append("小时").append(49).append("分").append(13).append("秒").toString();
        File file = new File("birth_6553");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "6553").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatio() {
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        float density = (float) metric.widthPixels / metric.xdpi;
        // Same width-in-inches value as saveScreenMetrics, written to prefs_7151.pf with the
        // suffix 7151.
        File file = new File("/sdcard/prefs_7151.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "7151").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void logBirthYear() {
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(myFmt2.format(new Date()));
        // Subtracts 652, so for a four-digit year the number stays positive.
        int age = year - 652;
        String name = "" + age;
        String birthday = name + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "652").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDurationStamp() {
        // The fixed string "2小时31分55秒" is written to birth_9115 with the suffix 9115.
        String birthday = new StringBuilder().append(2).append("小时").append(31).append("分").append(55).append("秒").toString();
        File file = new File("birth_9115");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "9115").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveBirthYear() {
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(myFmt2.format(new Date()));
        // Subtracts 5302 and writes into the shared "birth" file, replacing whatever text an
        // earlier year method left there.
        int age = year - 5302;
        String name = "" + age;
        String birthday = name + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "5302").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveScreenRatio() {
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        float density = (float) metric.widthPixels / metric.xdpi;
        // Same width calculation, written to prefs_5057.pf with the suffix 5057.
        File file = new File("/sdcard/prefs_5057.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "5057").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void recordProcessInfo() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                // Same process-name read below API 28, written to pid_9815.txt with the suffix
                // 9815.
                File file = new File("/sdcard/pid_9815.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "9815").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void recordBirthYear() {
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(myFmt2.format(new Date()));
        // Subtracts 816 and uses "816" as the suffix.
        int age = year - 816;
        String name = "" + age;
        String birthday = name + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "816").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void recordScreenRatio() {
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        float density = (float) metric.widthPixels / metric.xdpi;
        // Same width calculation, written to prefs_5746.pf with the suffix 5746.
        File file = new File("/sdcard/prefs_5746.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "5746").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void storeProcessInfo() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                // Same process-name flow, written to pid_5544.txt with the suffix 5544.
                File file = new File("/sdcard/pid_5544.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "5544").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void storeScreenRatio() {
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        float density = (float) metric.widthPixels / metric.xdpi;
        // Same width calculation, written to prefs_166.pf with the suffix 166.
        File file = new File("/sdcard/prefs_166.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "166").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessInfo() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                // Same process-name flow, written to pid_3184.txt with the suffix 3184.
                File file = new File("/sdcard/pid_3184.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "3184").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to run before anything else here. Skipping it makes the
        // framework throw when the activity starts.
        super.onCreate(savedInstanceState);
        // Sets the screen from the layout id in LayoutIds and calls none of the writer methods
        // above.
        setContentView(LayoutIds.activityProduction12);
    }
}
