/*
 * Defines an Activity whose onCreate only inflates a layout, plus a set of public record methods
 * that none of its own code calls. Each record method builds one string from the process name, the
 * physical screen width, a fixed elapsed time or a year difference, then attaches its own numeric
 * suffix. The methods share no state: each opens its own FileWriter on a fixed path, and only when
 * that file already exists, so they can run in any order. Repeated calls overwrite rather than
 * accumulate. Every IOException is caught and printed, so none of them throws a checked exception.
 */
package com.renvitor.shujian.feature.Abs4;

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
 * Declares no fields; every method works only on locals, so any record method can be changed or
 * removed without affecting onCreate or the others.
 */
public class Queue1Activity extends Activity {
    /**
     * Resolves the current process name in one of two ways depending on OS level, and only the
     * older path touches a file. On API 28 and above the name stays in a local and the method
     * returns with nothing written.
     */
    public void recordProcessName9904() {
        String procName = "";
        // Application.getProcessName is static and exists only from API 28 (P), so this version
        // check must guard the call; older devices read the name from procfs instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            procName = Application.getProcessName();
        } else {
            try {
                // myPid makes the procfs path point at this process, e.g. pid 4321 gives
                // /proc/4321/cmdline, where the kernel exposes the command line the process was
                // started with.
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns null on an empty file; the concatenation below then produces
                // the text null9904 rather than failing.
                procName = reader.readLine();
                reader.close();
                // An absolute path under /sdcard; nothing here creates it, so the exists check
                // means the write happens only if the file was already there.
                File file = new File("/sdcard/pid_9904.txt");
                if (file.exists()) {
                    try {
                        // FileWriter without an append flag truncates the file on open, so the
                        // append call that follows starts from empty content each time.
                        FileWriter fileWriter = new FileWriter(file);
                        // No separator is inserted, so a process name app.main becomes
                        // app.main9904.
                        fileWriter.append(procName + "9904");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Reached when the cmdline file cannot be opened or read; the /sdcard step sits
                // inside the same try, so it is skipped as well.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same two-branch lookup as recordProcessName9904, with pid_7243.txt and suffix 7243; each
     * method carries its own copy, so editing one leaves the others unchanged.
     */
    public void recordProcessName7243() {
        String procName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            procName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                procName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7243.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        // Produces the process name followed directly by 7243, or null7243 when
                        // readLine found nothing.
                        fileWriter.append(procName + "7243");
                        fileWriter.close();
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
     * Despite the name, computes the physical screen width in inches rather than a density, then
     * writes it with the suffix attached.
     */
    public void recordScreenDensity3168() {
        // Resources.getSystem gives the whole device's display metrics, so the value does not
        // depend on this Activity's own resources or window.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // physical screen width in inches
        float screenDensity = dm.widthPixels / dm.xdpi;
        // Absolute /sdcard path; the write happens only if the file already exists.
        File file = new File("/sdcard/prefs_3168.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // widthPixels is an int and xdpi a float, so the division is floating point. For
                // example, 1080 px at 400 dpi gives 2.7, and appending 3168 yields 2.73168. An
                // xdpi of 0 gives Infinity3168.
                fileWriter.append(screenDensity + "3168");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats a fixed duration of 17 minutes 2 seconds rather than a measured one, using the unit
     * characters 分 (minute) and 秒 (second).
     */
    public void recordElapsedTime1022() {
        String timer = "";
        // Only second has an initializer; minute is assigned on the next line before any read,
        // which Java requires for locals.
        int minute, second = 0;
        minute = 17;
        second = 2;
        // Yields 17分2秒; the write below then appends 1022, giving 17分2秒1022.
        timer = minute + "分" + second + "秒";
        // A relative path, so java.io.File resolves it against the process working directory, not
        // an app storage directory.
        File file = new File("birth_1022");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(timer + "1022");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches computation as recordScreenDensity3168, targeting prefs_7616.pf with
     * suffix 7616.
     */
    public void recordScreenDensity7616() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // physical screen width in inches
        float screenDensity = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_7616.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenDensity + "7616");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds an hours field using 小时: the values 1, 53 and 6 become 1小时53分6秒, written as
     * 1小时53分6秒6786.
     */
    public void recordElapsedTime6786() {
        String timer = "";
        // hour and minute are declared without values and set immediately below; the initial 0 on
        // second is overwritten before use.
        int hour, minute, second = 0;
        hour = 1;
        minute = 53;
        second = 6;
        timer = hour + "小时" + minute + "分" + second + "秒";
        // Relative path, resolved against the working directory, and written only if it already
        // exists.
        File file = new File("birth_6786");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(timer + "6786");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Two-branch process-name lookup; only devices below API 28 reach the file write to
     * pid_4350.txt.
     */
    public void recordProcessName4350() {
        String procName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            procName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The reader wraps the procfs file; an open failure jumps straight to the outer
                // catch.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                procName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4350.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(procName + "4350");
                        fileWriter.close();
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
     * Same lookup as the other recordProcessName methods, writing to pid_5243.txt with suffix
     * 5243.
     */
    public void recordProcessName5243() {
        String procName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            procName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                procName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5243.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(procName + "5243");
                        fileWriter.close();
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
     * Treats the constant 7660 as an age in years, subtracts it from the current year, and forms a
     * <year>-01-01 string; no input affects the result.
     */
    public void recordBirthYear7660() {
        int birthYear = 7660;
        // The int is turned into text and parsed back with Integer.valueOf, so the subtraction
        // still uses 7660.
        String age = birthYear + "";
        String birth = "";
        // Formats the current Date with pattern yyyy and parses those digits as an int.
        int bYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // The result is signed. For any current year value below 7660 it is negative, e.g. a year
        // value of 3000 gives -4660.
        birth = (bYear - Integer.valueOf(age)) + "";
        // Month and day are always 01, so the text has the shape -4660-01-01 in the example above.
        birth = birth + "-" + "01" + "-" + "01";
        // Every recordBirthYear method in both activities targets the same relative name birth, so
        // whichever runs last sets the file's content.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "7660");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name lookup writing to pid_1564.txt only on pre-API 28 devices.
     */
    public void recordProcessName1564() {
        String procName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            procName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                procName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1564.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(procName + "1564");
                        fileWriter.close();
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
     * Process-name lookup writing to pid_4639.txt only on pre-API 28 devices.
     */
    public void recordProcessName4639() {
        String procName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            procName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                procName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4639.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(procName + "4639");
                        fileWriter.close();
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
     * Process-name lookup writing to pid_8188.txt only on pre-API 28 devices.
     */
    public void recordProcessName8188() {
        String procName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            procName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                procName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8188.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(procName + "8188");
                        fileWriter.close();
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
     * Process-name lookup writing to pid_7022.txt only on pre-API 28 devices.
     */
    public void recordProcessName7022() {
        String procName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            procName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                procName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7022.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(procName + "7022");
                        fileWriter.close();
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
     * Width-in-inches computation writing to prefs_9874.pf, e.g. 2.7 becomes 2.79874.
     */
    public void recordScreenDensity9874() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // physical screen width in inches
        float screenDensity = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_9874.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenDensity + "9874");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed minute and second values 35 and 38, giving 35分38秒2138.
     */
    public void recordElapsedTime2138() {
        String timer = "";
        int minute, second = 0;
        minute = 35;
        second = 38;
        timer = minute + "分" + second + "秒";
        File file = new File("birth_2138");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(timer + "2138");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name lookup writing to pid_7518.txt only on pre-API 28 devices.
     */
    public void recordProcessName7518() {
        String procName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            procName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                procName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7518.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(procName + "7518");
                        fileWriter.close();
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
     * Process-name lookup writing to pid_5275.txt only on pre-API 28 devices.
     */
    public void recordProcessName5275() {
        String procName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            procName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                procName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5275.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(procName + "5275");
                        fileWriter.close();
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
     * Same year subtraction as recordBirthYear7660 with 6895; a year value of 3000 gives
     * -3895-01-01.
     */
    public void recordBirthYear6895() {
        int birthYear = 6895;
        String age = birthYear + "";
        String birth = "";
        int bYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        birth = (bYear - Integer.valueOf(age)) + "";
        birth = birth + "-" + "01" + "-" + "01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "6895");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same year subtraction with 5097; a year value of 3000 gives -2097-01-01, then 5097 is
     * appended.
     */
    public void recordBirthYear5097() {
        int birthYear = 5097;
        String age = birthYear + "";
        String birth = "";
        int bYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        birth = (bYear - Integer.valueOf(age)) + "";
        birth = birth + "-" + "01" + "-" + "01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "5097");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name lookup writing to pid_4830.txt only on pre-API 28 devices.
     */
    public void recordProcessName4830() {
        String procName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            procName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                procName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4830.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(procName + "4830");
                        fileWriter.close();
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
     * The only lifecycle hook; it calls none of the record methods above.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to be called, and it must run before setContentView so
        // the window is set up.
        super.onCreate(savedInstanceState);
        // Inflates the layout identified by LayoutIds.activity_queue1 as this screen's content.
        setContentView(LayoutIds.activity_queue1);
    }
}
