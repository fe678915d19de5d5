/*
 * Holds twenty standalone methods with the same four shapes as the other Activity in this package:
 * process name, screen width in inches, a year-based date, or a fixed time string, each written
 * with a numeric suffix. Every write happens only if the target file already exists, and it
 * replaces that file's content. No method reads state another one sets, so there is no required
 * call order. onCreate sets the layout LayoutIds.sap and calls none of them.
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
 * Keeps no fields; each method depends only on platform calls and its own literals.
 */
public class Breakpoint17Activity extends Activity {
    /**
     * On API 28 and later Application.getProcessName() supplies the name and no file is touched;
     * older versions read procfs and write to /sdcard/pid_6540.txt.
     */
    public void method0() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int pid = android.os.Process.myPid();
                // Builds the path from this process's own pid; a missing entry surfaces as
                // FileNotFoundException in the outer catch.
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6540.txt");
                // If the file does not exist, nothing is written and no file is created.
                if (file.exists()) {
                    try {
                        // Opening FileWriter in overwrite mode empties the file before anything is
                        // appended.
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "6540");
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
    public void method1() {
        // Concatenates the ints and characters left to right into "57分46秒"; the suffix then makes
        // "57分46秒3466".
        String time = 57+"分"+46+"秒";
        // The relative path depends on the process working directory, not on any app-specific
        // folder.
        File file14 = new File("birth_3466");
        if (file14.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file14);
                fileWriter.append(time+"3466");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void method2() {
        // Reads system-wide metrics, so the result reflects the default display and not this
        // window's configuration.
        DisplayMetrics displayMetrics14 = Resources.getSystem().getDisplayMetrics();
        // Divides an int by a float, so the result is fractional. For example, 720 pixels at 320
        // dpi gives 2.25, written as "2.25578".
        float width = displayMetrics14.widthPixels / displayMetrics14.xdpi;
        File file9 = new File("/sdcard/prefs_578.pf");
        if (file9.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file9);
                fileWriter.append(width + "578");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void method3() {
        // Builds "44分1秒", so the file gets "44分1秒2641".
        String time = 44+"分"+1+"秒";
        File file14 = new File("birth_2641");
        if (file14.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file14);
                fileWriter.append(time+"2641");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void method4() {
        // Writes the width in inches to /sdcard/prefs_8986.pf followed by 8986.
        DisplayMetrics displayMetrics10 = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics10.widthPixels / displayMetrics10.xdpi;
        File file8 = new File("/sdcard/prefs_8986.pf");
        if (file8.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file8);
                fileWriter.append(width + "8986");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void method5() {
        // Builds "56分20秒", written with the suffix 3380 to the relative file birth_3380.
        String time = 56+"分"+20+"秒";
        File file8 = new File("birth_3380");
        if (file8.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file8);
                fileWriter.append(time+"3380");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void method6() {
        // Formats the current year, subtracts 3131 and writes "<result>-01-01" with the suffix
        // 3131.
        SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat6.format(new Date());
        // Only IOException is caught, so a parse failure in Integer.valueOf propagates to the
        // caller. A year below 3131 gives a negative number, and its sign appears in the text.
        String birthYear = (Integer.valueOf(currentYear)-3131)+"";
        String birthDay = birthYear+"-01-01";
        // Shares the relative birth file with method8, method17 and method18, so the last writer
        // decides the content.
        File file1 = new File("birth");
        if (file1.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file1);
                fileWriter.append(birthDay+"3131");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void method7() {
        // Concatenates to "12分59秒", followed by 779 in birth_779.
        String time = 12+"分"+59+"秒";
        File file1 = new File("birth_779");
        if (file1.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file1);
                fileWriter.append(time+"779");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void method8() {
        // Runs the date flow with offset and suffix 3364.
        SimpleDateFormat simpleDateFormat8 = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat8.format(new Date());
        String birthYear = (Integer.valueOf(currentYear)-3364)+"";
        String birthDay = birthYear+"-01-01";
        File file5 = new File("birth");
        if (file5.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file5);
                fileWriter.append(birthDay+"3364");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void method9() {
        DisplayMetrics displayMetrics8 = Resources.getSystem().getDisplayMetrics();
        // Writes the width in inches to /sdcard/prefs_3459.pf; a zero xdpi yields Infinity or NaN,
        // not an exception.
        float width = displayMetrics8.widthPixels / displayMetrics8.xdpi;
        File file12 = new File("/sdcard/prefs_3459.pf");
        if (file12.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file12);
                fileWriter.append(width + "3459");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void method10() {
        DisplayMetrics displayMetrics14 = Resources.getSystem().getDisplayMetrics();
        // Runs the same width flow for /sdcard/prefs_9691.pf with the suffix 9691.
        float width = displayMetrics14.widthPixels / displayMetrics14.xdpi;
        File file13 = new File("/sdcard/prefs_9691.pf");
        if (file13.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file13);
                fileWriter.append(width + "9691");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void method11() {
        // Yields "1小时32分43秒", written with 5563 to birth_5563.
        String time = 1+"小时"+32+"分"+43+"秒";
        File file7 = new File("birth_5563");
        if (file7.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file7);
                fileWriter.append(time+"5563");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void method12() {
        DisplayMetrics displayMetrics3 = Resources.getSystem().getDisplayMetrics();
        // Runs the width flow for /sdcard/prefs_270.pf with the suffix 270.
        float width = displayMetrics3.widthPixels / displayMetrics3.xdpi;
        File file13 = new File("/sdcard/prefs_270.pf");
        if (file13.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file13);
                fileWriter.append(width + "270");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void method13() {
        // Runs the process-name flow for /sdcard/pid_7307.txt; the write occurs only below API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Returns null on an empty cmdline, which concatenation writes as "null7307".
                String processName = reader.readLine();
                reader.close();
                File file9 = new File("/sdcard/pid_7307.txt");
                if (file9.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file9);
                        fileWriter.append(processName + "7307");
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
    public void method14() {
        // Runs the process-name flow for /sdcard/pid_3131.txt with the suffix 3131.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file3 = new File("/sdcard/pid_3131.txt");
                if (file3.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file3);
                        fileWriter.append(processName + "3131");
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
    public void method15() {
        // Runs the process-name flow for /sdcard/pid_293.txt with the suffix 293.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file2 = new File("/sdcard/pid_293.txt");
                if (file2.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file2);
                        fileWriter.append(processName + "293");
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
    public void method16() {
        // Yields "1小时37分47秒", written with 5867 to birth_5867.
        String time = 1+"小时"+37+"分"+47+"秒";
        File file = new File("birth_5867");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(time+"5867");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void method17() {
        // Runs the date flow with offset 371; for four-digit years the result stays positive.
        SimpleDateFormat simpleDateFormat10 = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat10.format(new Date());
        String birthYear = (Integer.valueOf(currentYear)-371)+"";
        String birthDay = birthYear+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDay+"371");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void method18() {
        // Runs the date flow with offset and suffix 1304, written to birth.
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat2.format(new Date());
        String birthYear = (Integer.valueOf(currentYear)-1304)+"";
        String birthDay = birthYear+"-01-01";
        File file10 = new File("birth");
        if (file10.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file10);
                fileWriter.append(birthDay+"1304");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void method19() {
        // Writes the width in inches to /sdcard/prefs_1312.pf with the suffix 1312.
        DisplayMetrics displayMetrics6 = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics6.widthPixels / displayMetrics6.xdpi;
        File file12 = new File("/sdcard/prefs_1312.pf");
        if (file12.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file12);
                fileWriter.append(width + "1312");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must precede setContentView; Activity requires the superclass call.
        super.onCreate(savedInstanceState);
        // Sets the layout LayoutIds.sap and does nothing else at creation.
        setContentView(LayoutIds.sap);
    }
}
