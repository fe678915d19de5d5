/*
 * Writes short text records into files that must already exist, and sets this activity's layout
 * when it is created. Each public method builds one string from fixed durations, the current year,
 * the process command line or the screen width in inches, then adds a fixed number as text. It
 * opens the target with a truncating FileWriter only when File.exists() is already true. The birth
 * file is the same relative name used by the birth-year methods of New19Activity, so whichever
 * method runs last decides its content. No method calls another or keeps fields, and onCreate
 * calls none of them. IOExceptions are printed and swallowed.
 */
package com.renvitor.shujian.feature.New119;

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

public class Production1Activity extends Activity {

    /**
     * Writes 27分40秒1660 to birth_1660. The minutes, seconds and suffix are all joined as text,
     * because each + has a String operand.
     */
    public void appendElapsedMinutesReport() {
        String day = 27+"分"+40+"秒";
        // A relative name resolves against the working directory. Nothing is created when the file
        // is missing.
        File file =new File("birth_" + 1660);
        if(file.exists()){
            // 执行写入文件操作
            try {
                // Opening without the append flag truncates the file, so only the one string from
                // this call remains.
                FileWriter writer = new FileWriter(file);
                writer.append(day+1660);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * On API 28 and later this method only calls Application.getProcessName() and discards the
     * name, so no file is touched. Before that it reads /proc/<pid>/cmdline for its own pid.
     */
    public void saveProcessCmdlineOne() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // The NUL-separated argument list has no line break, so readLine returns it whole.
                // It returns null for an empty file, which would be written as null8633.
                String cmdline = reader.readLine();
                reader.close();
                // 将包名写入指定文件
                File outputFile = new File("/sdcard/pid_" + 8633 + ".txt");
                if(outputFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(outputFile);
                        // The outer catch handles only failures to open or read /proc. A write
                        // failure is caught by the inner block, and the method still returns
                        // normally.
                        writer.append(cmdline+8633);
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
     * Same command-line copy as saveProcessCmdlineOne, but for pid_8294.txt with suffix 8294.
     */
    public void saveProcessCmdlineTwo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                // 将包名写入指定文件
                File outputFile = new File("/sdcard/pid_" + 8294 + ".txt");
                if(outputFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(outputFile);
                        writer.append(cmdline+8294);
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
     * The width in pixels divided by the horizontal density in dots per inch gives a float number
     * of inches. For example, 720 pixels at an xdpi of 320 gives 2.25, which is written as
     * 2.257836.
     */
    public void saveScreenDensityPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float dpi = metrics.widthPixels / metrics.xdpi;
        // The record goes into prefs_7836.pf only if the file exists; a missing file skips the
        // write without error.
        File outputFile = new File("/sdcard/prefs_" + 7836 + ".pf");
        if(outputFile.exists()){
            try {
                FileWriter writer = new FileWriter(outputFile);
                writer.append(dpi+"7836");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same width-in-inches record for prefs_1578.pf, with 1578 appended.
     */
    public void saveScreenDensityPrefsAlt() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float dpi = metrics.widthPixels / metrics.xdpi;
        File outputFile = new File("/sdcard/prefs_" + 1578 + ".pf");
        if(outputFile.exists()){
            try {
                FileWriter writer = new FileWriter(outputFile);
                writer.append(dpi+"1578");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same width-in-inches record for prefs_9423.pf.
     */
    public void saveScreenDensityPrefsExtra() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float dpi = metrics.widthPixels / metrics.xdpi;
        File outputFile = new File("/sdcard/prefs_" + 9423 + ".pf");
        if(outputFile.exists()){
            try {
                FileWriter writer = new FileWriter(outputFile);
                writer.append(dpi+"9423");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Subtracts 802 from the year formatted by SimpleDateFormat, then appends -01-01 and the
     * digits 802. A formatted year of 3000 would give 2198-01-01802.
     */
    public void appendBirthYearRecord() {
        int yearI = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 802;
        String birthDate = yearI + "-01-01";
        File file =new File("birth");
        // Writes only when the shared birth file already exists. Any other birth-year method, in
        // either activity, overwrites the same file.
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate+802);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same birth-year pattern with 6925 subtracted and then appended.
     */
    public void appendBirthYearNote() {
        int yearI = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6925;
        String birthDate = yearI + "-01-01";
        File file =new File("birth");
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate+6925);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void appendElapsedTimeRecord() {
        // Writes 2小时12分8秒7928 to birth_7928.
        String str1 = 2+"小时"+12+"分"+8+"秒";
        File file =new File("birth_" + 7928);
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(str1+7928);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line copy for pid_4532.txt; on API 28 and later nothing is written.
     */
    public void saveProcessCmdlineThree() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                // 将包名写入指定文件
                File outputFile = new File("/sdcard/pid_" + 4532 + ".txt");
                if(outputFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(outputFile);
                        writer.append(cmdline+4532);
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
     * Width-in-inches record for prefs_7188.pf.
     */
    public void saveScreenDensityPrefsBackup() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float dpi = metrics.widthPixels / metrics.xdpi;
        File outputFile = new File("/sdcard/prefs_" + 7188 + ".pf");
        if(outputFile.exists()){
            try {
                FileWriter writer = new FileWriter(outputFile);
                writer.append(dpi+"7188");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Birth-year pattern with 3408 subtracted and then appended.
     */
    public void appendBirthYearEntry() {
        int yearI = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3408;
        String birthDate = yearI + "-01-01";
        File file =new File("birth");
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate+3408);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时19分54秒4794 to birth_4794.
     */
    public void appendElapsedTimeSummary() {
        String day = 1+"小时"+19+"分"+54+"秒";
        File file =new File("birth_" + 4794);
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(day+4794);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line copy for pid_4800.txt.
     */
    public void saveProcessCmdlineFour() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                // 将包名写入指定文件
                File outputFile = new File("/sdcard/pid_" + 4800 + ".txt");
                if(outputFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(outputFile);
                        writer.append(cmdline+4800);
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
     * Writes 2小时40分48秒9648 to birth_9648.
     */
    public void appendElapsedTimeLog() {
        String day = 2+"小时"+40+"分"+48+"秒";
        File file =new File("birth_" + 9648);
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(day+9648);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line copy for pid_8540.txt.
     */
    public void saveProcessCmdlineFive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                // 将包名写入指定文件
                File outputFile = new File("/sdcard/pid_" + 8540 + ".txt");
                if(outputFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(outputFile);
                        writer.append(cmdline+8540);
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
     * Width-in-inches record for prefs_6674.pf.
     */
    public void saveScreenDensityPrefsCopy() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float dpi = metrics.widthPixels / metrics.xdpi;
        File outputFile = new File("/sdcard/prefs_" + 6674 + ".pf");
        if(outputFile.exists()){
            try {
                FileWriter writer = new FileWriter(outputFile);
                writer.append(dpi+"6674");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Width-in-inches record for prefs_4760.pf.
     */
    public void saveScreenDensityPrefsSnapshot() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float dpi = metrics.widthPixels / metrics.xdpi;
        File outputFile = new File("/sdcard/prefs_" + 4760 + ".pf");
        if(outputFile.exists()){
            try {
                FileWriter writer = new FileWriter(outputFile);
                writer.append(dpi+"4760");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Birth-year pattern with 1633 subtracted and then appended.
     */
    public void appendBirthYearLedger() {
        int yearI = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1633;
        String birthDate = yearI + "-01-01";
        File file =new File("birth");
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate+1633);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches record for prefs_838.pf. The suffix is three digits here, so it adds only
     * three characters after the float text.
     */
    public void saveScreenDensityPrefsSample() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float dpi = metrics.widthPixels / metrics.xdpi;
        File outputFile = new File("/sdcard/prefs_" + 838 + ".pf");
        if(outputFile.exists()){
            try {
                FileWriter writer = new FileWriter(outputFile);
                writer.append(dpi+"838");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Only sets the layout from LayoutIds.activity_production1, so creating this activity writes
     * to no file.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate call before the activity is usable; leaving it
        // out makes the framework raise an exception.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_production1);
    }
}
