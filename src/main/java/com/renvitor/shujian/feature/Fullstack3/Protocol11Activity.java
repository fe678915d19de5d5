/*
 * Reads screen width in inches, the current process name, fixed hour-minute-second strings and the
 * current year minus constants. It writes each value with a numeric suffix into a file, only when
 * that file already exists. The methods share no fields and no call order. Each one queries the
 * system, builds a string and opens its own writer. The year methods all target the same relative
 * file "birth", so whichever runs last decides its text. I/O failures are printed, not thrown.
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

public class Protocol11Activity extends Activity {

    /**
     * Writes the system display's width in inches, pixel width divided by xdpi, to prefs_5165.pf
     * when that file exists.
     */
    public void saveScreenMetrics() {
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        // The float cast keeps the fraction. For example, 720 px over 320.0 xdpi gives 2.25, so
        // "2.255165" is written.
        float density = (float) metric.widthPixels / metric.xdpi;
        File file = new File("/sdcard/prefs_5165.pf");
        // The existence check means nothing is created: a missing file simply skips the write.
        if (file.exists()) {
            try {
                // A FileWriter opened without the append flag starts from empty, so each call
                // replaces the file's previous text.
                new FileWriter(file).append(density + "5165").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The same calculation, writing to prefs_3493.pf with the suffix 3493.
     */
    public void saveScreenRatio() {
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        float density = (float) metric.widthPixels / metric.xdpi;
        File file = new File("/sdcard/prefs_3493.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "3493").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void recordBirthYear() {
        // The "yyyy" pattern gives the calendar year, whose digits are parsed to an int.
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(myFmt2.format(new Date()));
        // Subtracting 3576 gives a negative number for every year below 3576, and that sign
        // carries into the text written below.
        int age = year - 3576;
        String name = "" + age;
        // The number is joined to "-01-01". For example, -1552 becomes "-1552-01-01", followed in
        // the file by "3576".
        String birthday = name + "-01-01";
        // This is a relative path shared with every year method in the class, resolved against the
        // working directory.
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "3576").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void storeProcessInfo() {
        // From API 28 on, this branch only calls Application.getProcessName() and no file is
        // touched.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Reads /proc/<pid>/cmdline, whose NUL-separated arguments come back from readLine
                // as one string with the NULs still inside it.
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // An empty cmdline gives null here, and the concatenation below then writes
                // "null8074".
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_8074.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "8074").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This catch handles failure to open or read the /proc entry. In that case the
                // inner write never runs.
                e.printStackTrace();
            }
        }
    }

    public void logScreenRatio() {
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        // Same width-in-inches value, written to prefs_9057.pf with the suffix 9057.
        float density = (float) metric.widthPixels / metric.xdpi;
        File file = new File("/sdcard/prefs_9057.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "9057").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void storeBirthYear() {
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(myFmt2.format(new Date()));
        // Subtracts 8519 and writes into the shared "birth" file with the suffix 8519.
        int age = year - 8519;
        String name = "" + age;
        String birthday = name + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "8519").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void storeDurationStamp() {
        // This one has no hour part: it builds "35分28秒" and writes it as "35分28秒2128". The text is
        // the same on every call because it reads no clock.
        String birthday = new StringBuilder().append(35).append("分").append(28).append("秒").toString();
        // This is a relative path, so its location depends on the process's working directory.
        File file = new File("birth_2128");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "2128").close();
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
                // The process name is written to pid_3430.txt with the suffix 3430.
                File file = new File("/sdcard/pid_3430.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "3430").close();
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
        // Subtracts 9773 and uses "9773" as the suffix.
        int age = year - 9773;
        String name = "" + age;
        String birthday = name + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "9773").close();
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
                // The same process-name flow, written to pid_8221.txt with the suffix 8221.
                File file = new File("/sdcard/pid_8221.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "8221").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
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
                // The same process-name flow, written to pid_1864.txt with the suffix 1864.
                File file = new File("/sdcard/pid_1864.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "1864").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void logBirthYear() {
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(myFmt2.format(new Date()));
        // Subtracts 6425 and writes into the shared "birth" file.
        int age = year - 6425;
        String name = "" + age;
        String birthday = name + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "6425").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveProcessInfo() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                // The same process-name flow, written to pid_3649.txt with the suffix 3649.
                File file = new File("/sdcard/pid_3649.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "3649").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveDurationStamp() {
        // The fixed text is "2小时27分14秒", written to birth_8834 as "2小时27分14秒8834".
        String birthday = new StringBuilder().append(2).append("小时").append(27).append("分").append(14).append("秒").toString();
        File file = new File("birth_8834");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "8834").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void recordScreenRatio() {
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        float density = (float) metric.widthPixels / metric.xdpi;
        // Same width calculation, written to prefs_9506.pf with the suffix 9506.
        File file = new File("/sdcard/prefs_9506.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "9506").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void recordDurationStamp() {
        // The fixed text is "1小时19分30秒", written to birth_4770 with the suffix 4770.
        String birthday = new StringBuilder().append(1).append("小时").append(19).append("分").append(30).append("秒").toString();
        File file = new File("birth_4770");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "4770").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void storeScreenRatio() {
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        float density = (float) metric.widthPixels / metric.xdpi;
        // Same width calculation, written to prefs_4815.pf with the suffix 4815.
        File file = new File("/sdcard/prefs_4815.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "4815").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveBirthYear() {
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(myFmt2.format(new Date()));
        // Subtracts 3076; with that suffix added, a difference of -1052 would be written as
        // "-1052-01-013076".
        int age = year - 3076;
        String name = "" + age;
        String birthday = name + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthday + "3076").close();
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
                // The same process-name flow, written to pid_7055.txt with the suffix 7055.
                File file = new File("/sdcard/pid_7055.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "7055").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatio() {
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        float density = (float) metric.widthPixels / metric.xdpi;
        // The same width value is written to prefs_70.pf. Because the suffix "70" is joined
        // directly, 2.25 becomes "2.2570".
        File file = new File("/sdcard/prefs_70.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "70").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to be called first. Skipping it makes the framework
        // throw when the activity starts.
        super.onCreate(savedInstanceState);
        // Sets the layout from LayoutIds. None of the writer methods in this class runs here.
        setContentView(LayoutIds.activityProtocol11);
    }
}
