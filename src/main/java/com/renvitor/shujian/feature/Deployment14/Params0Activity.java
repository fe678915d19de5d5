/*
 * Defines an Activity whose public methods each produce one text value and overwrite a
 * pre-existing file with it, plus a per-method digit suffix. The values are: the process command
 * line from /proc (below API 28 only), the screen width in inches from system display metrics, a
 * year string computed from the current date, and fixed hour/minute/second strings. The methods
 * share no fields and never call each other, so their order does not matter. Several of them write
 * the same relative file "birth", and each one truncates it, so the last writer wins. Every I/O
 * error is printed and swallowed.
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

public class Params0Activity extends Activity {
    /**
     * Writes this process's command line plus "444" into /sdcard/pid_444.txt. It runs only below
     * API 28 and only when that file already exists.
     */
    public void savePidCmdline() {
        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28 the process name is fetched through this call instead. That branch
            // touches no files.
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            BufferedReader reader;
            try {
                // The cmdline entry under /proc for the current pid lists the process arguments
                // separated by NUL bytes.
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // If the file is empty, readLine gives null and the written text becomes
                // "null444". Otherwise everything before any newline is kept, NULs included.
                String processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_444.txt");
                // exists() means the method never creates the target. A missing file makes the
                // whole call a no-op apart from reading cmdline.
                if(pidFile.exists()) {
                    try {
                        // A FileWriter built from a File without an append flag truncates first,
                        // so previous contents are lost.
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "444");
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
     * Writes "<year-5535>-01-01" followed by "5535" into the relative file "birth", resolved
     * against the working directory.
     */
    public void saveBirthYear() {
        int age = 5535;
        String year = String.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // For a four-digit year the difference is negative, e.g. 3000 - 5535 = -2535 gives
        // "-2535-01-01". A non-numeric year string would throw NumberFormatException, which
        // escapes this method.
        int yearInt = Integer.valueOf(year) - age;
        String birth = yearInt + "-01-01";

        File birthFile = new File("birth");
        // No file is created here. The method writes only if "birth" is already present.
        if(birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                fileWriter.append(birth + "5535");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes the screen width in inches plus "7131" to /sdcard/prefs_7131.pf.
     */
    public void saveDisplayDensityStamp() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        // widthPixels / xdpi is pixels over pixels per inch, e.g. 720 / 320.0 = 2.25, written as
        // "2.257131".
        float dpi = ((float) displayMetrics.widthPixels) / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_7131.pf");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dpi + "7131");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year variant with 7460. It shares "birth" with the other birth-year methods, so each
     * call replaces the previous result.
     */
    public void saveBirthYearLog() {
        int age = 7460;
        String year = String.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int yearInt = Integer.valueOf(year) - age;
        String birth = yearInt + "-01-01";

        File birthFile = new File("birth");
        if(birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                fileWriter.append(birth + "7460");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year variant with 8068 as both offset and suffix.
     */
    public void saveBirthYearEntry() {
        int age = 8068;
        String year = String.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int yearInt = Integer.valueOf(year) - age;
        String birth = yearInt + "-01-01";

        File birthFile = new File("birth");
        if(birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                fileWriter.append(birth + "8068");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year variant with 3637, e.g. 3000 - 3637 = -637 gives "-637-01-013637".
     */
    public void saveBirthYearStamp() {
        int age = 3637;
        String year = String.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int yearInt = Integer.valueOf(year) - age;
        String birth = yearInt + "-01-01";

        File birthFile = new File("birth");
        if(birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                fileWriter.append(birth + "3637");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Cmdline copy for /sdcard/pid_8269.txt. It writes only below API 28, into an existing file.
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
                File pidFile = new File("/sdcard/pid_8269.txt");
                if(pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "8269");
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
     * Birth-year variant with 8593. Like the others, it writes only when "birth" exists.
     */
    public void saveBirthYearMark() {
        int age = 8593;
        String year = String.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int yearInt = Integer.valueOf(year) - age;
        String birth = yearInt + "-01-01";

        File birthFile = new File("birth");
        if(birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                fileWriter.append(birth + "8593");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Cmdline copy targeting /sdcard/pid_9876.txt with suffix "9876".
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
                File pidFile = new File("/sdcard/pid_9876.txt");
                if(pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "9876");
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
     * Density writer for /sdcard/prefs_3743.pf. The metrics come from Resources.getSystem(),
     * independent of this Activity's configuration.
     */
    public void saveDisplayMetrics() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        float dpi = ((float) displayMetrics.widthPixels) / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_3743.pf");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dpi + "3743");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes the constant "1小时29分6秒" (hour, minute and second labels) plus "5346" into
     * "birth_5346" when that file exists.
     */
    public void saveElapsedTimeStamp() {
        // Starting with "" turns each + into string concatenation, so 1, 29 and 6 appear as digits
        // in place instead of being summed.
        String date = "" + 1 + "小时" + 29 + "分" + 6 + "秒";
        File timeFile = new File("birth_5346");
        if(timeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(timeFile);
                fileWriter.append(date + "5346");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Density writer for /sdcard/prefs_3921.pf. An xdpi of 0 would produce "Infinity3921".
     */
    public void saveDisplayDensityLog() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        float dpi = ((float) displayMetrics.widthPixels) / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_3921.pf");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dpi + "3921");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Cmdline copy for /sdcard/pid_479.txt with suffix "479".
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
                File pidFile = new File("/sdcard/pid_479.txt");
                if(pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "479");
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
     * Density writer for /sdcard/prefs_4174.pf, e.g. 1080 / 400.0 = 2.7 gives "2.74174".
     */
    public void saveScreenDensity() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        float dpi = ((float) displayMetrics.widthPixels) / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_4174.pf");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dpi + "4174");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Density writer for /sdcard/prefs_6210.pf.
     */
    public void saveDisplayDensity() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        float dpi = ((float) displayMetrics.widthPixels) / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_6210.pf");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dpi + "6210");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Density writer for /sdcard/prefs_4227.pf. Nothing happens if that file is absent.
     */
    public void saveScreenDensityRecord() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        float dpi = ((float) displayMetrics.widthPixels) / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_4227.pf");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dpi + "4227");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Cmdline copy for /sdcard/pid_7426.txt. Both failure paths only print a stack trace.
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
                File pidFile = new File("/sdcard/pid_7426.txt");
                if(pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(processName + "7426");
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
     * Birth-year variant with 8514, writing into the shared "birth" file.
     */
    public void saveBirthYearRecord() {
        int age = 8514;
        String year = String.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int yearInt = Integer.valueOf(year) - age;
        String birth = yearInt + "-01-01";

        File birthFile = new File("birth");
        if(birthFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthFile);
                fileWriter.append(birth + "8514");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "1小时32分40秒5560" into "birth_5560" if present. The time value is fixed, not measured.
     */
    public void saveElapsedTime() {
        String date = "" + 1 + "小时" + 32 + "分" + 40 + "秒";
        File timeFile = new File("birth_5560");
        if(timeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(timeFile);
                fileWriter.append(date + "5560");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "2小时23分20秒8600" into "birth_8600" when that file already exists.
     */
    public void saveElapsedTimeLog() {
        String date = "" + 2 + "小时" + 23 + "分" + 20 + "秒";
        File timeFile = new File("birth_8600");
        if(timeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(timeFile);
                fileWriter.append(date + "8600");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first, or the framework throws SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Sets the layout referenced by LayoutIds.activityParams0. None of the save methods above
        // is triggered by creation.
        setContentView(LayoutIds.activityParams0);
    }
}
