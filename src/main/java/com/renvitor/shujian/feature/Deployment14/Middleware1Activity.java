/*
 * Holds a set of independent, public methods that each build one small text value and write it,
 * followed by a fixed digit suffix, into a file that must already exist. There are four kinds of
 * value: a year string worked out from the current date, fixed hour/minute/second strings, screen
 * width in inches from the system display metrics, and the process command line read from /proc.
 * No method returns anything, keeps state in fields, or calls another method, so they can run in
 * any order or not at all. Every I/O failure is printed and then ignored. onCreate only sets up
 * the layout and calls none of them.
 */
package com.renvitor.shujian.feature.Deployment14;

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

public class Middleware1Activity extends Activity {
    /**
     * Writes "<year-7602>-01-01" plus the suffix "7602" into the file "birth". Nothing is written
     * unless that file already exists.
     */
    public void saveBirthYear() {
        int age = 7602;
        String year = String.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Parses the year text and subtracts 7602. Any four-digit year gives a negative result, so
        // the string starts with a minus sign, e.g. 3000 - 7602 = -4602 gives "-4602-01-01". Text
        // that is not numeric would throw NumberFormatException, which no catch here handles.
        int yearInt = Integer.valueOf(year) - age;
        String birth = yearInt + "-01-01";

        // A relative path like this resolves against the process working directory, not the app's
        // own storage directory.
        File birthFile = new File("birth");
        // The exists() guard means this method never creates the file. If the file is missing, the
        // method silently does nothing.
        if(birthFile.exists()) {
            try {
                // FileWriter opened without an append flag truncates the existing contents, so
                // append() writes from the start of an emptied file.
                FileWriter fileWriter = new FileWriter(birthFile);
                fileWriter.append(birth + "7602");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Reads this process's command line and writes it, followed by "6864", into
     * /sdcard/pid_6864.txt. This happens only on API levels below 28, and only if that file
     * already exists.
     */
    public void savePidCmdline() {
        // Application.getProcessName exists only from API 28. On those versions this branch runs,
        // and no file is read or written.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            BufferedReader reader;
            try {
                // /proc/<pid>/cmdline holds the process arguments separated by NUL bytes. The
                // process id comes from myPid, so the path always names the current process.
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns everything up to the first newline, NUL bytes included. On an
                // empty file it returns null, which concatenation turns into "null6864".
                String processName = reader.readLine();
                reader.close();
                // Absolute path on shared external storage. Writing there depends on storage
                // access the manifest and runtime grant, which this code does not check.
                File pidFile = new File("/sdcard/pid_6864.txt");
                if(pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "6864");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

    }
    /**
     * Writes the fixed text "1小时20分3秒" (hour, minute and second labels) plus "4803" into
     * "birth_4803", only if that file exists.
     */
    public void saveUptimeMinutes() {
        // The leading "" makes every + a string concatenation, so the numbers are placed side by
        // side rather than added together.
        String date = "" + 1 + "小时" + 20 + "分" + 3 + "秒";
        File uptimeFile = new File("birth_4803");
        if(uptimeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(uptimeFile);
                fileWriter.append(date + "4803");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same pattern with the fixed text "55分6秒". It has no hour part, so the result is "55分6秒3306"
     * in "birth_3306".
     */
    public void saveElapsedTime() {
        String date = "" + 55 + "分" + 6 + "秒";
        File timeFile = new File("birth_3306");
        if(timeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(timeFile);
                fileWriter.append(date + "3306");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "20分1秒1201" into "birth_1201" when that file already exists. The value is a constant,
     * not a measured time.
     */
    public void saveElapsedTimeLog() {
        String date = "" + 20 + "分" + 1 + "秒";
        File timeFile = new File("birth_1201");
        if(timeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(timeFile);
                fileWriter.append(date + "1201");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Computes screen width in inches and writes it with the suffix "741" to /sdcard/prefs_741.pf.
     */
    public void saveDisplayDensity() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        // Pixels divided by pixels per inch gives inches, e.g. 1080 / 400.0 = 2.7, written as
        // "2.7741". An xdpi of 0 would give Infinity, written "Infinity741".
        float dpi = ((float) displayMetrics.widthPixels) / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_741.pf");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dpi + "741");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same computation as saveBirthYear with 1502 as both the subtracted amount and the suffix. It
     * shares the file "birth", so whichever method runs last decides the contents.
     */
    public void saveBirthYearEntry() {
        int age = 1502;
        String year = String.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int yearInt = Integer.valueOf(year) - age;
        String birth = yearInt + "-01-01";

        File birthFile = new File("birth");
        if(birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                fileWriter.append(birth + "1502");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Copy of the cmdline writer targeting /sdcard/pid_2702.txt with suffix "2702". It writes only
     * on API levels below 28, into an existing file.
     */
    public void saveCmdlineLog() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            BufferedReader reader;
            try {
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_2702.txt");
                if(pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "2702");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

    }
    /**
     * Writes the width-in-inches value plus "3016" to /sdcard/prefs_3016.pf, e.g. 2.7 becomes
     * "2.73016".
     */
    public void saveDisplayDensityLog() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        float dpi = ((float) displayMetrics.widthPixels) / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_3016.pf");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dpi + "3016");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds "2小时6分4秒" and writes it with "7564" into "birth_7564" if present.
     */
    public void saveElapsedTimeStamp() {
        String date = "" + 2 + "小时" + 6 + "分" + 4 + "秒";
        File timeFile = new File("birth_7564");
        if(timeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(timeFile);
                fileWriter.append(date + "7564");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Subtracts 1388 from the parsed year and writes the result to the shared "birth" file with
     * suffix "1388", replacing whatever an earlier birth-year method left there.
     */
    public void saveBirthYearStamp() {
        int age = 1388;
        String year = String.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int yearInt = Integer.valueOf(year) - age;
        String birth = yearInt + "-01-01";

        File birthFile = new File("birth");
        if(birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                fileWriter.append(birth + "1388");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Width in inches written with suffix "2801" to /sdcard/prefs_2801.pf. Both metrics come from
     * Resources.getSystem(), not from this Activity's own resources.
     */
    public void saveDisplayMetrics() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        float dpi = ((float) displayMetrics.widthPixels) / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_2801.pf");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dpi + "2801");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same as the other density writers, with file and suffix 6056.
     */
    public void saveScreenDensity() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        float dpi = ((float) displayMetrics.widthPixels) / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_6056.pf");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dpi + "6056");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Cmdline copy for /sdcard/pid_6384.txt. On API 28 and above it does no I/O at all.
     */
    public void saveProcessIdCmdline() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            BufferedReader reader;
            try {
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_6384.txt");
                if(pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "6384");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

    }
    /**
     * Cmdline copy for /sdcard/pid_4918.txt with suffix "4918". Both catch blocks only print.
     */
    public void saveProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            BufferedReader reader;
            try {
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_4918.txt");
                if(pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "4918");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

    }
    /**
     * Birth-year variant using 6952. It also writes to "birth" only when that file already exists.
     */
    public void saveBirthYearRecord() {
        int age = 6952;
        String year = String.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int yearInt = Integer.valueOf(year) - age;
        String birth = yearInt + "-01-01";

        File birthFile = new File("birth");
        if(birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                fileWriter.append(birth + "6952");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Cmdline copy writing into /sdcard/pid_4737.txt.
     */
    public void saveCmdlineRecord() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            BufferedReader reader;
            try {
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_4737.txt");
                if(pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "4737");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

    }
    /**
     * Cmdline copy writing into /sdcard/pid_4523.txt with suffix "4523".
     */
    public void saveCmdlineStamp() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            BufferedReader reader;
            try {
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_4523.txt");
                if(pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "4523");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

    }
    /**
     * Density variant for /sdcard/prefs_7917.pf, e.g. 2.7 is written as "2.77917".
     */
    public void saveScreenDensityRecord() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        float dpi = ((float) displayMetrics.widthPixels) / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_7917.pf");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dpi + "7917");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year variant using 4915, the last of the methods sharing the "birth" file.
     */
    public void saveBirthYearLog() {
        int age = 4915;
        String year = String.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int yearInt = Integer.valueOf(year) - age;
        String birth = yearInt + "-01-01";

        File birthFile = new File("birth");
        if(birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                fileWriter.append(birth + "4915");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to run first. Skipping it makes the framework throw
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Inflates the layout referenced by LayoutIds.activityMiddleware1. None of the save
        // methods is called from here.
        setContentView(LayoutIds.activityMiddleware1);
    }
}
