/*
 * Defines a second Activity built like the first: onCreate sets its layout, and the public record
 * methods go uncalled by code in this class. Each method computes one string, from the process
 * name, the screen width in inches, a fixed duration or a year difference, and attaches its
 * numeric suffix with no separator. It writes through a new FileWriter only if the target file
 * already exists. Nothing is shared between methods, except that the recordBirthYear ones all
 * target the relative file birth. IOExceptions are printed, never thrown.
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
 * No fields or constructor; all work happens in locals of the individual methods.
 */
public class Transaction10Activity extends Activity {
    /**
     * Subtracts the constant 8764 from the current year parsed from a yyyy format. A year value of
     * 3000 gives -5764, so the string becomes -5764-01-01 and then -5764-01-018764.
     */
    public void recordBirthYear8764() {
        int birthYear = 8764;
        String age = birthYear + "";
        String birth = "";
        // SimpleDateFormat is created per call, so no formatter instance is shared across threads.
        int bYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        birth = (bYear - Integer.valueOf(age)) + "";
        birth = birth + "-" + "01" + "-" + "01";
        // Relative path shared with every other recordBirthYear method, written only when it
        // already exists.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "8764");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes physical screen width as widthPixels divided by xdpi, which is inches rather than
     * density.
     */
    public void recordScreenDensity1155() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // physical screen width in inches
        float screenDensity = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_1155.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Concatenation merges the digits, e.g. a width of 2.7 becomes 2.71155.
                fileWriter.append(screenDensity + "1155");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats a fixed 1 hour 5 minutes 23 seconds as 1小时5分23秒, then appends 3923.
     */
    public void recordElapsedTime3923() {
        String timer = "";
        // Only second is initialized in the declaration; hour and minute are definitely assigned
        // before they are read.
        int hour, minute, second = 0;
        hour = 1;
        minute = 5;
        second = 23;
        timer = hour + "小时" + minute + "分" + second + "秒";
        // Relative path resolved against the process working directory.
        File file = new File("birth_3923");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(timer + "3923");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and above only the static getProcessName is used and nothing is written; older
     * devices read procfs and may write pid_1965.txt.
     */
    public void recordProcessName1965() {
        String procName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            procName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // An empty cmdline makes readLine return null, which the write below renders as
                // null1965.
                procName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1965.txt");
                if (file.exists()) {
                    try {
                        // Opening truncates the existing file before the append.
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(procName + "1965");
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
     * Fixed 43 minutes 17 seconds, giving 43分17秒2597.
     */
    public void recordElapsedTime2597() {
        String timer = "";
        int minute, second = 0;
        minute = 43;
        second = 17;
        timer = minute + "分" + second + "秒";
        File file = new File("birth_2597");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(timer + "2597");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name lookup writing to pid_1278.txt only on pre-API 28 devices.
     */
    public void recordProcessName1278() {
        String procName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            procName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                procName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1278.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(procName + "1278");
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
     * Process-name lookup writing to pid_8702.txt only on pre-API 28 devices.
     */
    public void recordProcessName8702() {
        String procName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            procName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                procName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8702.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(procName + "8702");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Covers a failed open or read of the cmdline file; since the /sdcard write sits
                // in the same try, it is skipped too.
                e.printStackTrace();
            }
        }
    }

    /**
     * Year subtraction with 5426; a year value of 3000 gives -2426-01-01.
     */
    public void recordBirthYear5426() {
        int birthYear = 5426;
        String age = birthYear + "";
        String birth = "";
        int bYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        birth = (bYear - Integer.valueOf(age)) + "";
        birth = birth + "-" + "01" + "-" + "01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "5426");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses device-wide metrics from Resources.getSystem, not this Activity's resources.
     */
    public void recordScreenDensity5305() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // physical screen width in inches
        float screenDensity = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_5305.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // Float division by an xdpi of 0 yields Infinity, producing Infinity5305 rather
                // than an exception.
                fileWriter.append(screenDensity + "5305");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation, writing to prefs_8170.pf.
     */
    public void recordScreenDensity8170() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // physical screen width in inches
        float screenDensity = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_8170.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenDensity + "8170");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed 2 hours 39 minutes 33 seconds, giving 2小时39分33秒9573.
     */
    public void recordElapsedTime9573() {
        String timer = "";
        int hour, minute, second = 0;
        hour = 2;
        minute = 39;
        second = 33;
        timer = hour + "小时" + minute + "分" + second + "秒";
        File file = new File("birth_9573");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(timer + "9573");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year subtraction with 7571; a year value of 3000 gives -4571-01-01.
     */
    public void recordBirthYear7571() {
        int birthYear = 7571;
        String age = birthYear + "";
        String birth = "";
        int bYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        birth = (bYear - Integer.valueOf(age)) + "";
        birth = birth + "-" + "01" + "-" + "01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "7571");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year subtraction with 1597. A year value of 3000 gives 1403, the one case here that yields
     * no minus sign, and 1403-01-011597 is written.
     */
    public void recordBirthYear1597() {
        int birthYear = 1597;
        String age = birthYear + "";
        String birth = "";
        int bYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        birth = (bYear - Integer.valueOf(age)) + "";
        birth = birth + "-" + "01" + "-" + "01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "1597");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed 2 hours 3 minutes 40 seconds, giving 2小时3分40秒7420.
     */
    public void recordElapsedTime7420() {
        String timer = "";
        int hour, minute, second = 0;
        hour = 2;
        minute = 3;
        second = 40;
        timer = hour + "小时" + minute + "分" + second + "秒";
        File file = new File("birth_7420");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(timer + "7420");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name lookup writing to pid_3585.txt only on pre-API 28 devices.
     */
    public void recordProcessName3585() {
        String procName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            procName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                procName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3585.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(procName + "3585");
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
     * Process-name lookup writing to pid_6533.txt only on pre-API 28 devices.
     */
    public void recordProcessName6533() {
        String procName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            procName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                procName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6533.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(procName + "6533");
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
     * Fixed 1 hour 15 minutes 53 seconds, giving 1小时15分53秒4553.
     */
    public void recordElapsedTime4553() {
        String timer = "";
        int hour, minute, second = 0;
        hour = 1;
        minute = 15;
        second = 53;
        timer = hour + "小时" + minute + "分" + second + "秒";
        File file = new File("birth_4553");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(timer + "4553");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed 2 minutes 14 seconds; the three-digit suffix yields 2分14秒134.
     */
    public void recordElapsedTime134() {
        String timer = "";
        int minute, second = 0;
        minute = 2;
        second = 14;
        timer = minute + "分" + second + "秒";
        File file = new File("birth_134");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(timer + "134");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name lookup writing to pid_4693.txt only on pre-API 28 devices.
     */
    public void recordProcessName4693() {
        String procName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            procName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                procName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4693.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(procName + "4693");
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
     * Process-name lookup writing to pid_6289.txt only on pre-API 28 devices.
     */
    public void recordProcessName6289() {
        String procName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            procName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                procName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6289.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(procName + "6289");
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
     * Lifecycle entry point; it does not call any record method.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call is required and must precede setContentView.
        super.onCreate(savedInstanceState);
        // Inflates the layout identified by LayoutIds.activity_transaction10.
        setContentView(LayoutIds.activity_transaction10);
    }
}
