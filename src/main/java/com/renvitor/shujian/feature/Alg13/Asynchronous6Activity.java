/*
 * Holds twenty independent methods that each build a short string from the running environment and
 * write it to a file, but only when that file already exists. The string is one of four kinds: the
 * current process name, the screen width in inches, a year-based date, or a fixed time string.
 * Each string is followed by the method's own numeric suffix. The methods share no fields and none
 * calls another, so they can run in any order and any number of times; the last call to reach a
 * path decides that file's content. IOExceptions are printed and never rethrown, and onCreate only
 * sets the layout LayoutIds.sad.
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
 * Declares no fields; every method works only with locals, so calls never affect one another
 * except through the files they write.
 */
public class Asynchronous6Activity extends Activity {
    /**
     * Takes one of two paths by API level. On API 28 and later the name comes from
     * Application.getProcessName() and nothing is written; earlier devices read the name from
     * procfs and write it to /sdcard/pid_2064.txt.
     */
    public void method0() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds this process's command line. If it cannot be opened,
                // FileReader throws FileNotFoundException, which the outer catch takes, so the
                // write step is skipped.
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns null on an empty file, and string concatenation turns that into
                // the text "null", so the write would still go ahead with "null2064".
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2064.txt");
                // Writing depends on the file already existing; when it is absent nothing is
                // created and the method returns.
                if (file.exists()) {
                    try {
                        // FileWriter without the append flag truncates the file on open, so append
                        // below adds only to the new stream and the old content is discarded.
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "2064");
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
     * Writes the physical screen width in inches, taken from the system-wide display metrics
     * rather than from this Activity's own resources.
     */
    public void method1() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is done in float. For example,
        // 1080 pixels at 400 dpi gives 2.7, and after the suffix the text written becomes
        // "2.73279".
        float width = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_3279.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(width + "3279");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds a "year-01-01" string from the formatted current year minus 6185 and writes it to the
     * file named birth.
     */
    public void method2() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat.format(new Date());
        // Integer.valueOf parses the formatted year. A NumberFormatException here is not an
        // IOException, so it would leave the method uncaught. When the year is below 6185 the
        // difference is negative, and the minus sign becomes part of the string.
        String birthYear = (Integer.valueOf(currentYear)-6185)+"";
        String birthDay = birthYear+"-01-01";
        // This is a relative path, resolved against the process working directory rather than the
        // app's files directory. method8, method10, method11, method17, method18 and method19
        // write the same file, so whichever runs last sets its content.
        File file1 = new File("birth");
        if (file1.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file1);
                fileWriter.append(birthDay+"6185");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void method3() {
        // Concatenation runs left to right, so the ints become text and this yields "44分8秒"; the
        // write below then produces "44分8秒2648".
        String time = 44+"分"+8+"秒";
        // Also a relative path, so the existence check depends on the current working directory.
        File file6 = new File("birth_2648");
        if (file6.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file6);
                fileWriter.append(time+"2648");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Follows method0's flow; before API 28 the name goes to /sdcard/pid_5687.txt with the suffix
     * 5687.
     */
    public void method4() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file1 = new File("/sdcard/pid_5687.txt");
                if (file1.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file1);
                        fileWriter.append(processName + "5687");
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
     * Repeats the process-name flow with the target /sdcard/pid_8999.txt; on API 28 and later it
     * touches no file.
     */
    public void method5() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file5 = new File("/sdcard/pid_8999.txt");
                if (file5.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file5);
                        fileWriter.append(processName + "8999");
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
     * Computes the same width in inches for /sdcard/prefs_2428.pf. Because the division is in
     * float, an xdpi of 0 yields Infinity (or NaN with 0 pixels) instead of throwing.
     */
    public void method6() {
        DisplayMetrics displayMetrics6 = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics6.widthPixels / displayMetrics6.xdpi;
        File file12 = new File("/sdcard/prefs_2428.pf");
        if (file12.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file12);
                fileWriter.append(width + "2428");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Uses method1's computation with the target /sdcard/prefs_1837.pf and the suffix 1837.
     */
    public void method7() {
        DisplayMetrics displayMetrics14 = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics14.widthPixels / displayMetrics14.xdpi;
        File file14 = new File("/sdcard/prefs_1837.pf");
        if (file14.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file14);
                fileWriter.append(width + "1837");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Follows method2's date flow with offset and suffix 8326, sharing the birth file with the
     * other date methods.
     */
    public void method8() {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat1.format(new Date());
        String birthYear = (Integer.valueOf(currentYear)-8326)+"";
        String birthDay = birthYear+"-01-01";
        File file2 = new File("birth");
        if (file2.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file2);
                fileWriter.append(birthDay+"8326");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Runs the process-name flow with /sdcard/pid_5583.txt; the outer catch also covers a failed
     * readLine.
     */
    public void method9() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5583.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "5583");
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
     * Runs the date flow with offset and suffix 7326; the output has the form
     * "<year-7326>-01-017326".
     */
    public void method10() {
        SimpleDateFormat simpleDateFormat12 = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat12.format(new Date());
        String birthYear = (Integer.valueOf(currentYear)-7326)+"";
        String birthDay = birthYear+"-01-01";
        File file7 = new File("birth");
        if (file7.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file7);
                fileWriter.append(birthDay+"7326");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Runs the date flow with offset and suffix 7361, against the same relative birth file.
     */
    public void method11() {
        SimpleDateFormat simpleDateFormat13 = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat13.format(new Date());
        String birthYear = (Integer.valueOf(currentYear)-7361)+"";
        String birthDay = birthYear+"-01-01";
        File file7 = new File("birth");
        if (file7.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file7);
                fileWriter.append(birthDay+"7361");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes the width in inches to /sdcard/prefs_3821.pf, appending the suffix 3821 to the
     * float's string form.
     */
    public void method12() {
        DisplayMetrics displayMetrics12 = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics12.widthPixels / displayMetrics12.xdpi;
        File file6 = new File("/sdcard/prefs_3821.pf");
        if (file6.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file6);
                fileWriter.append(width + "3821");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes the width in inches to /sdcard/prefs_6637.pf with the suffix 6637.
     */
    public void method13() {
        DisplayMetrics displayMetrics6 = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics6.widthPixels / displayMetrics6.xdpi;
        File file5 = new File("/sdcard/prefs_6637.pf");
        if (file5.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file5);
                fileWriter.append(width + "6637");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void method14() {
        // Concatenates to "1小时57分1秒" before the suffix, so the file receives "1小时57分1秒7021".
        String time = 1+"小时"+57+"分"+1+"秒";
        File file11 = new File("birth_7021");
        if (file11.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file11);
                fileWriter.append(time+"7021");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Runs the process-name flow for /sdcard/pid_9794.txt; on newer API levels nothing is written.
     */
    public void method15() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file1 = new File("/sdcard/pid_9794.txt");
                if (file1.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file1);
                        fileWriter.append(processName + "9794");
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
     * Runs the process-name flow for /sdcard/pid_4573.txt with the suffix 4573.
     */
    public void method16() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            BufferedReader reader = null;
            try {
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4573.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "4573");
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
     * Runs the date flow with offset 569. For any four-digit year this stays positive, giving a
     * three- or four-digit year before "-01-01".
     */
    public void method17() {
        SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat6.format(new Date());
        String birthYear = (Integer.valueOf(currentYear)-569)+"";
        String birthDay = birthYear+"-01-01";
        File file4 = new File("birth");
        if (file4.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file4);
                fileWriter.append(birthDay+"569");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Runs the date flow with offset and suffix 4207, written to birth.
     */
    public void method18() {
        SimpleDateFormat simpleDateFormat8 = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat8.format(new Date());
        String birthYear = (Integer.valueOf(currentYear)-4207)+"";
        String birthDay = birthYear+"-01-01";
        File file5 = new File("birth");
        if (file5.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file5);
                fileWriter.append(birthDay+"4207");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Runs the date flow with offset and suffix 4115, written to birth.
     */
    public void method19() {
        SimpleDateFormat simpleDateFormat8 = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat8.format(new Date());
        String birthYear = (Integer.valueOf(currentYear)-4115)+"";
        String birthDay = birthYear+"-01-01";
        File file5 = new File("birth");
        if (file5.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file5);
                fileWriter.append(birthDay+"4115");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before the layout is set; Activity throws if a subclass skips
        // it.
        super.onCreate(savedInstanceState);
        // Only inflates LayoutIds.sad; none of the methodN calls run during creation.
        setContentView(LayoutIds.sad);
    }
}
