/*
 * Provides a second activity that only inflates its layout and carries the same four kinds of
 * file-writing helpers. They write the process cmdline into /sdcard/pid_N.txt below API 28, the
 * screen width in inches into /sdcard/prefs_N.pf, a fixed duration label into a relative birth_N
 * file, and a year offset as a date into the relative file birth. Every helper writes only to a
 * file that already exists, tags its output with its own number, and prints and swallows I/O
 * errors. They share no fields, but the nine year helpers all overwrite the same birth file, so
 * the last call wins.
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

/**
 * Keeps no instance state; the helpers are independent of each other and of the activity
 * lifecycle.
 */
public class Fun14Activity extends Activity {

    /**
     * Divides widthPixels by xdpi from the system display metrics; since an int is divided by a
     * float, the result keeps its fraction. So 720 pixels at 320 dpi give 2.25, written as
     * 2.259588 into /sdcard/prefs_9588.pf when that file exists.
     */
    public void saveDisplayPrefs9588() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // 单位应该是英寸inch
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File f = new File("/sdcard/prefs_9588.pf");
        if(f.exists()) {
            try {
                    // Opening the writer truncates the file, so append adds to an emptied file and
                    // earlier contents are replaced.
                    FileWriter writer = new FileWriter(f);
                    writer.append(widthInches + "9588");
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Same width computation with suffix 4933 and target /sdcard/prefs_4933.pf.
     */
    public void saveDisplayPrefs4933() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // 单位应该是英寸inch
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File f = new File("/sdcard/prefs_4933.pf");
        if(f.exists()) {
            try {
                    FileWriter writer = new FileWriter(f);
                    writer.append(widthInches + "4933");
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Subtracts 187 from the formatted current year and writes year-01-01 followed by 187 into the
     * relative file birth. A formatted year of 4000 yields 3813-01-01187, where the suffix runs
     * straight into the day digits.
     */
    public void saveBirthYear187() {
        int gyear = 187;
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        // The parse sits outside the try block, so a NumberFormatException from Integer.valueOf
        // would reach the caller instead of being printed.
        int year = Integer.valueOf(currentYear) - gyear;
        String date = "" + year + "-" + "01" + "-" + "01";

        // This relative path is resolved against the process working directory; because of the
        // existence check, the file is never created here.
        File file = new File("birth");
        if(file.exists()) {
            try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(date + 187);
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Below API 28, reads /proc/<pid>/cmdline for this process and writes its text, followed by
     * 4793, into an existing /sdcard/pid_4793.txt. From API 28 on, only
     * Application.getProcessName() is called and its result is dropped.
     */
    public void savePidFile4793() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        }else {
            try {
                // 1》 pid
                int n = 4793;
                int pid = android.os.Process.myPid();
                // 2》 包名
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // One readLine takes the whole cmdline, since it normally contains no line break;
                // on an empty file readLine returns null and the text written becomes null4793.
                String line = reader.readLine();
                reader.close();


                String pidFilePath = "/sdcard/pid_" + n + ".txt";
                File file = new File(pidFilePath);
                // 3》 保存文件
                if (file.exists()) {
                    try {
                        FileWriter pidFileWriter = new FileWriter(file);
                        pidFileWriter.append(line+n);
                        pidFileWriter.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }


            } catch (IOException ioe) {
                // Any failure to open or read the /proc entry ends here with a printed trace, and
                // the method still returns normally.
                ioe.printStackTrace();
            }
        }

    }

    /**
     * Year helper with offset and suffix 1066; it shares the birth file with the other year
     * helpers.
     */
    public void saveBirthYear1066() {
        int gyear = 1066;
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(currentYear) - gyear;
        String date = "" + year + "-" + "01" + "-" + "01";

        File file = new File("birth");
        if(file.exists()) {
            try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(date + 1066);
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Writes the constant label 42分32秒2552, built from literals with the Chinese minute and second
     * markers, into the relative file birth_2552, only if that file already exists.
     */
    public void saveBirthDuration2552() {
        String birth = 42 + "分" + 32 + "秒" + 2552;
        File file = new File("birth" + "_" + 2552);
        if(file.exists()) {
            try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(birth);
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Process-name helper with suffix 6646 and target /sdcard/pid_6646.txt.
     */
    public void savePidFile6646() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        }else {
            try {
                // 1》 pid
                int n = 6646;
                int pid = android.os.Process.myPid();
                // 2》 包名
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();


                String pidFilePath = "/sdcard/pid_" + n + ".txt";
                File file = new File(pidFilePath);
                // 3》 保存文件
                if (file.exists()) {
                    try {
                        // The inner handler covers only the writer, so if the target cannot be
                        // opened, a successful read is simply discarded.
                        FileWriter pidFileWriter = new FileWriter(file);
                        pidFileWriter.append(line+n);
                        pidFileWriter.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }


            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

    }

    /**
     * Year helper with offset and suffix 2847.
     */
    public void saveBirthYear2847() {
        int gyear = 2847;
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(currentYear) - gyear;
        String date = "" + year + "-" + "01" + "-" + "01";

        File file = new File("birth");
        if(file.exists()) {
            try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(date + 2847);
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Width helper writing to /sdcard/prefs_7701.pf with suffix 7701.
     */
    public void saveDisplayPrefs7701() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // 单位应该是英寸inch
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File f = new File("/sdcard/prefs_7701.pf");
        if(f.exists()) {
            try {
                    FileWriter writer = new FileWriter(f);
                    writer.append(widthInches + "7701");
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Year helper with offset 914; a formatted year of 4000 gives 3086-01-01914.
     */
    public void saveBirthYear914() {
        int gyear = 914;
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(currentYear) - gyear;
        String date = "" + year + "-" + "01" + "-" + "01";

        File file = new File("birth");
        if(file.exists()) {
            try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(date + 914);
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Year helper with offset and suffix 3508.
     */
    public void saveBirthYear3508() {
        int gyear = 3508;
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(currentYear) - gyear;
        String date = "" + year + "-" + "01" + "-" + "01";

        File file = new File("birth");
        if(file.exists()) {
            try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(date + 3508);
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Process-name helper with suffix 2476; it does nothing from API 28 on.
     */
    public void savePidFile2476() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        }else {
            try {
                // 1》 pid
                int n = 2476;
                int pid = android.os.Process.myPid();
                // 2》 包名
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();


                String pidFilePath = "/sdcard/pid_" + n + ".txt";
                File file = new File(pidFilePath);
                // 3》 保存文件
                if (file.exists()) {
                    try {
                        FileWriter pidFileWriter = new FileWriter(file);
                        pidFileWriter.append(line+n);
                        pidFileWriter.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }


            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

    }

    /**
     * Duration label with an hour part, 1小时27分8秒5228; the single-digit 8 is written without
     * padding.
     */
    public void saveBirthDuration5228() {
        String birth = 1 + "小时" + 27 + "分" + 8 + "秒" + 5228;
        File file = new File("birth" + "_" + 5228);
        if(file.exists()) {
            try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(birth);
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Year helper with offset and suffix 5601.
     */
    public void saveBirthYear5601() {
        int gyear = 5601;
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(currentYear) - gyear;
        String date = "" + year + "-" + "01" + "-" + "01";

        File file = new File("birth");
        if(file.exists()) {
            try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(date + 5601);
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Year helper with offset and suffix 2283.
     */
    public void saveBirthYear2283() {
        int gyear = 2283;
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(currentYear) - gyear;
        String date = "" + year + "-" + "01" + "-" + "01";

        File file = new File("birth");
        if(file.exists()) {
            try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(date + 2283);
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Year helper with offset and suffix 5006.
     */
    public void saveBirthYear5006() {
        int gyear = 5006;
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(currentYear) - gyear;
        String date = "" + year + "-" + "01" + "-" + "01";

        File file = new File("birth");
        if(file.exists()) {
            try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(date + 5006);
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Width helper for /sdcard/prefs_2064.pf, suffix 2064.
     */
    public void saveDisplayPrefs2064() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // 单位应该是英寸inch
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File f = new File("/sdcard/prefs_2064.pf");
        if(f.exists()) {
            try {
                    FileWriter writer = new FileWriter(f);
                    writer.append(widthInches + "2064");
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Process-name helper for /sdcard/pid_1956.txt, suffix 1956.
     */
    public void savePidFile1956() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        }else {
            try {
                // 1》 pid
                int n = 1956;
                int pid = android.os.Process.myPid();
                // 2》 包名
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();


                String pidFilePath = "/sdcard/pid_" + n + ".txt";
                File file = new File(pidFilePath);
                // 3》 保存文件
                if (file.exists()) {
                    try {
                        FileWriter pidFileWriter = new FileWriter(file);
                        pidFileWriter.append(line+n);
                        pidFileWriter.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }


            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

    }

    /**
     * Writes the label 2小时44分51秒9891 into the relative file birth_9891, only when that file
     * exists.
     */
    public void saveBirthDuration9891() {
        String birth = 2 + "小时" + 44 + "分" + 51 + "秒" + 9891;
        File file = new File("birth" + "_" + 9891);
        if(file.exists()) {
            try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(birth);
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * Width helper for /sdcard/prefs_1698.pf, suffix 1698.
     */
    public void saveDisplayPrefs1698() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // 单位应该是英寸inch
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File f = new File("/sdcard/prefs_1698.pf");
        if(f.exists()) {
            try {
                    FileWriter writer = new FileWriter(f);
                    writer.append(widthInches + "1698");
                    writer.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
        }
    }

    /**
     * super.onCreate runs before setContentView inflates LayoutIds.sec; no helper is called during
     * creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.sec);
    }
}
