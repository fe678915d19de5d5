/*
 * Gathers the same kinds of values as Stack3Activity and writes them with numeric suffixes to
 * fixed files. These values are the procfs process name, the screen width in inches, constant
 * minutes-and-seconds text, and a year offset from the current date. A method writes only when its
 * target already exists, and opening the FileWriter truncates that target first. The birth-year
 * methods here write to the same relative file birth as those in Stack3Activity, so calls from
 * either class overwrite one another. Failures are printed and never reach the caller.
 */
package com.renvitor.shujian.feature.Alg13;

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
 * Activity that only inflates its layout on creation; its write methods are public and are not
 * called from onCreate.
 */
public class Staging15Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as Activity requires, before the view is set.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.staging15Activity);
    }

    /**
     * Takes the display width in pixels over the horizontal dpi as inches; 1440 pixels at 480 dpi
     * gives 3.0, written as 3.05409.
     */
    public void writeScreenDensityFileG() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inch = dm.widthPixels / dm.xdpi;
        // An absolute path on external storage; the method does nothing unless this file is
        // already present.
        File file = new File("/sdcard/prefs_5409.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(inch + "5409");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Suffix 578 is shorter: 3.0 becomes 3.0578, so the text alone does not show where the width
     * ends.
     */
    public void writeScreenDensityFileH() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inch = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_578.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(inch + "578");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Writes the inch width followed by 2035 to /sdcard/prefs_2035.pf.
     */
    public void writeScreenDensityFileK() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inch = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_2035.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(inch + "2035");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Writes the inch width followed by 2276; a width of 2.7 gives 2.72276.
     */
    public void writeScreenDensityFileL() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inch = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_2276.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(inch + "2276");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public void writeUptimeHmsFileE() {
        // Constant text 1小时46分42秒, written to the relative file birth_6402 as 1小时46分42秒6402.
        String hms = "" + 1 + "小时" + 46 + "分" + 42 + "秒";
        // Resolved against the working directory of the process, so the same name can point to
        // different files under different launch conditions.
        File file = new File("birth_6402");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(hms + 6402);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public void writeBirthYearFileE() {
        // A small offset, so the year usually stays positive: the formatted year minus 85,
        // followed by -01-01 and then 85.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 85;
        String birth = "" + year + "-01-01";
        // Shared with every other birth-year method; only the most recent call's text remains.
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birth + 85 + "");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * On API 28 and above nothing is written; below it, the cmdline content goes to
     * /sdcard/pid_1212.txt.
     */
    public void writeProcessNameFileI() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from procfs
                int pid = android.os.Process.myPid();
                // The pid comes from android.os.Process.myPid, so the path always names this
                // process's own procfs entry.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine stops at the first newline and keeps the NUL separators; a null result
                // still concatenates, as null1212.
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1212.txt");

                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        // The FileWriter opened just above truncated the file, so this append
                        // starts at the beginning.
                        writer.append(processName + 1212);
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

    public void writeBirthYearFileF() {
        // Subtracts 8390, so the year is negative while the formatted year is below 8390, and the
        // text then begins with a minus sign.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8390;
        String birth = "" + year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birth + 8390 + "");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same flow targeting /sdcard/pid_6903.txt; an IOException from reading or opening skips
     * writing.
     */
    public void writeProcessNameFileJ() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from procfs
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6903.txt");

                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + 6903);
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

    public void writeBirthYearFileG() {
        // Subtracts 1694 from the parsed year before building the year-01-01 text.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1694;
        String birth = "" + year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birth + 1694 + "");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public void writeBirthYearFileH() {

        // Offset 2638 gives a negative year while the formatted year is below 2638.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2638;
        String birth = "" + year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birth + 2638 + "");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Targets /sdcard/pid_7685.txt with suffix 7685; the inner catch handles open or write
     * failures on that file.
     */
    public void writeProcessNameFileK() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from procfs
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7685.txt");

                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + 7685);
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
     * Targets /sdcard/pid_2768.txt with suffix 2768.
     */
    public void writeProcessNameFileF() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from procfs
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2768.txt");

                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + 2768);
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
     * Suffix 256; a width of 3.0 gives 3.0256.
     */
    public void writeScreenDensityFileI() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inch = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_256.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(inch + "256");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Targets /sdcard/pid_1028.txt with suffix 1028.
     */
    public void writeProcessNameFileG() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from procfs
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1028.txt");

                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + 1028);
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

    public void writeUptimeHmsFileD() {
        // Minutes and seconds only, with no hour part: the text written to birth_3239 is
        // 53分59秒3239.
        String hms = "" + 53 + "分" + 59 + "秒";
        File file = new File("birth_3239");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(hms + 3239);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Targets /sdcard/pid_4435.txt with suffix 4435; nothing is written on API 28 or later.
     */
    public void writeProcessNameFileH() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from procfs
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4435.txt");

                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + 4435);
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

    public void writeBirthYearFileD() {
        // Offset 461, with 461 written after -01-01.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 461;
        String birth = "" + year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birth + 461 + "");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Suffix 878; a width of 2.7 gives 2.7878.
     */
    public void writeScreenDensityFileJ() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inch = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_878.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(inch + "878");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public void writeUptimeMsFileD() {

        // Gives 40分14秒, written as 40分14秒2414 to the relative file birth_2414.
        String ms = "" + 40 + "分" + 14 + "秒";
        File file = new File("birth_2414");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(ms + 2414);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

}
