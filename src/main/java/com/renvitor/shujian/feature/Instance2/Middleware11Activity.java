/*
 * Provides an activity that only inflates its layout in onCreate, alongside public writer methods
 * that the class itself never calls. Each writer computes a process name, a screen width in
 * inches, a constant duration, or a year-based date string. It then writes that value plus its
 * method-name digits into a file, but only if the file already exists at a fixed path. The /sdcard
 * targets are absolute, while the duration and birth targets are relative to the working
 * directory. There is no shared field. The only coupling is that the birth-year writers open the
 * same "birth" file.
 */
package com.renvitor.shujian.feature.Instance2;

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

public class Middleware11Activity extends Activity {
    /**
     * Converts the system display's pixel width into inches with xdpi and writes it to
     * prefs_7126.pf.
     */
    public void writeScreenWidthInches7126() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Both operands are floats after widthPixels widens, so the division keeps fractions. For
        // example, 720 px at xdpi 320 gives 2.25, written as "2.257126".
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_7126.pf");
        // Skips silently when the file is absent. No directory or file is ever created here.
        if (file.exists()) {
            try {
                // The FileWriter constructor itself can throw IOException, for example when the
                // path is a directory or not writable. The catch below prints it.
                FileWriter writer = new FileWriter(file);
                writer.append(widthInches + "7126");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and later this method produces no file, because the branch only calls
     * getProcessName.
     */
    public void writeProcessName5559() {
        // 获取进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine stops only at a line break or end of stream. Because cmdline uses NUL
                // separators, any arguments after the name come back joined with NUL characters.
                String processName = reader.readLine();
                reader.close();
                // 写入SD卡
                File file = new File("/sdcard/pid_5559.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        // Worked example: a name "demo" produces "demo5559" in the truncated file.
                        writer.append(processName + "5559");
                        writer.close();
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
     * Follows the same flow as writeProcessName5559, targeting pid_1339.txt with suffix "1339".
     */
    public void writeProcessName1339() {
        // 获取进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // 写入SD卡
                File file = new File("/sdcard/pid_1339.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "1339");
                        writer.close();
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
     * Constant inputs give the fixed text "1小时48分3秒6483", with the seconds left unpadded.
     */
    public void writeDuration6483() {
        int hour = 1;
        int minute = 48;
        int second = 3;
        String duration = "" + hour + "小时" + minute + "分" + second + "秒";
        // This is resolved relative to the current working directory, so whether it exists depends
        // on where the process runs.
        File file = new File("birth_6483");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "6483");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This writes "1小时41分25秒6085" to birth_6085 when that file exists.
     */
    public void writeDuration6085() {
        int hour = 1;
        int minute = 41;
        int second = 25;
        String duration = "" + hour + "小时" + minute + "分" + second + "秒";
        File file = new File("birth_6085");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "6085");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty cmdline gives null here, so the written text would be "null9640".
     */
    public void writeProcessName9640() {
        // 获取进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // 写入SD卡
                File file = new File("/sdcard/pid_9640.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "9640");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessName8757() {
        // 获取进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // 写入SD卡
                File file = new File("/sdcard/pid_8757.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "8757");
                        writer.close();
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
     * Uses the same inches formula as writeScreenWidthInches7126, with target prefs_8151.pf.
     */
    public void writeScreenWidthInches8151() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_8151.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(widthInches + "8151");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 4931 from the current year and fixes the date at 01-01.
     */
    public void writeBirthYear4931() {
        // SimpleDateFormat uses the default locale and time zone, so the year is taken from the
        // device's local clock.
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // For present-day years the difference is negative, giving a string such as "-NNNN-01-01"
        // before the "4931" suffix.
        int birthYear = currentYear - 4931;
        String birthDate = birthYear + "-" + "01" + "-" + "01";
        // This shares the single relative "birth" file with writeBirthYear4011, so the later call
        // overwrites the earlier one.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + "4931");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes to pid_1050.txt only on releases below P, and only if that file exists.
     */
    public void writeProcessName1050() {
        // 获取进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // 写入SD卡
                File file = new File("/sdcard/pid_1050.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "1050");
                        writer.close();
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
     * The hour is 2 here, so the text is "2小时44分59秒9899".
     */
    public void writeDuration9899() {
        int hour = 2;
        int minute = 44;
        int second = 59;
        String duration = "" + hour + "小时" + minute + "分" + second + "秒";
        File file = new File("birth_9899");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "9899");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as the other process-name writers. The suffix "5388" follows the name directly
     * with no separator.
     */
    public void writeProcessName5388() {
        // 获取进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // 写入SD卡
                File file = new File("/sdcard/pid_5388.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "5388");
                        writer.close();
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
     * The suffix is three digits, "276", so a name "x" becomes "x276".
     */
    public void writeProcessName276() {
        // 获取进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // 写入SD卡
                File file = new File("/sdcard/pid_276.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "276");
                        writer.close();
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
     * The subtracted offset is 4011, which still exceeds present-day years, so birthYear is
     * negative.
     */
    public void writeBirthYear4011() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - 4011;
        String birthDate = birthYear + "-" + "01" + "-" + "01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate + "4011");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The float is converted with Float.toString, so a whole value such as 3.0 is written as
     * "3.0425".
     */
    public void writeScreenWidthInches425() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_425.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(widthInches + "425");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "name922" into pid_922.txt, with the name read from cmdline.
     */
    public void writeProcessName922() {
        // 获取进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // 写入SD卡
                File file = new File("/sdcard/pid_922.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "922");
                        writer.close();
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
     * The resulting text is "2小时19分45秒8385" in the relative file birth_8385.
     */
    public void writeDuration8385() {
        int hour = 2;
        int minute = 19;
        int second = 45;
        String duration = "" + hour + "小时" + minute + "分" + second + "秒";
        File file = new File("birth_8385");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "8385");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * xdpi is the physical horizontal density, not the density bucket, so the result tracks the
     * actual panel size.
     */
    public void writeScreenWidthInches8550() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_8550.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(widthInches + "8550");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When the existence check fails, the method still reads cmdline but discards the name.
     */
    public void writeProcessName3802() {
        // 获取进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // 写入SD卡
                File file = new File("/sdcard/pid_3802.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "3802");
                        writer.close();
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
     * This is the last width writer, targeting prefs_350.pf with suffix "350".
     */
    public void writeScreenWidthInches350() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_350.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(widthInches + "350");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires the superclass call, and it must precede setContentView so the
        // window exists.
        super.onCreate(savedInstanceState);
        // Sets the content from the LayoutIds.middleware11Activity id. No view references are kept
        // afterwards.
        setContentView(LayoutIds.middleware11Activity);
    }
}
