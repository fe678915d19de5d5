/*
 * Defines an activity that only inflates a layout in onCreate, alongside standalone public methods
 * that each form a short string and overwrite a file with it only if that file already exists. The
 * same four patterns appear: the process name from /proc before Android P, display width in
 * inches, the current year minus a constant as a year-first date, and fixed hour, minute and
 * second labels. No fields are shared and no method calls another, so order does not matter,
 * except that the seven birth-date methods all write one relative file, leaving it with whichever
 * ran last.
 */
package com.renvitor.shujian.feature.Interpreter12;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Pointer12Activity extends Activity {



    /**
     * Overwrites /sdcard/prefs_5896.pf with the display width in inches followed by 5896, only if
     * the file already exists; otherwise nothing is created.
     */
    public void saveScreenRatio5896() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // An int divided by a float is float division: 1080 pixels at 360 dpi gives 3.0, written
        // as "3.05896".
        float width = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_5896.pf");
        if (file.exists()) {
            try {
                // The writer opens in overwrite mode and truncates the file first, so earlier
                // contents never survive a call.
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(width+"5896");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same calculation for prefs_3279.pf; the system metrics describe the default display rather
     * than this activity's window.
     */
    public void saveScreenRatio3279() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_3279.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(width+"3279");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes a constant minutes-and-seconds label to the relative file birth_2739 if it exists.
     */
    public void saveElapsedTime2739() {
        // Reads 45分39秒, forty-five minutes thirty-nine seconds, with no hours part; the file ends
        // up holding 45分39秒2739.
        String timeString4 = ""+"45"+"分"+"39"+"秒";
        File elapsedTimeFile = new File("birth_2739");
        if (elapsedTimeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(elapsedTimeFile);
                fileWriter.append(timeString4+"2739");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a date from the current year minus 2934 and overwrites the relative file birth with
     * it if that file exists.
     */
    public void saveBirthDate2934() {
        // "yyyy" formats the calendar year under the default locale.
        String date1 = new SimpleDateFormat("yyyy").format(new Date());
        // Any four-digit year minus 2934 is negative: 2000 gives -934, so the date string starts
        // with a minus sign.
        int year = Integer.valueOf(date1)-2934;
        String date =  ""+year;
        String date2 = "-01-01";
        date = date+date2;
        File birthDate = new File("birth");
        if (birthDate.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthDate);
                // In that example the file holds "-934-01-012934"; the suffix follows the day
                // digits with no separator.
                fileWriter.append(date+"2934");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Constant label 50分9秒 written to birth_3009 if present.
     */
    public void saveElapsedTime3009() {
        // Seconds are not zero-padded, so this reads 50分9秒 and, with the suffix, the file text is
        // 50分9秒3009.
        String timeString4 = ""+"50"+"分"+"9"+"秒";
        File elapsedTimeFile = new File("birth_3009");
        if (elapsedTimeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(elapsedTimeFile);
                fileWriter.append(timeString4+"3009");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Date pattern with 7801 subtracted; for 2000 the file receives "-5801-01-017801".
     */
    public void saveBirthDate7801() {
        String date1 = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(date1)-7801;
        String date =  ""+year;
        String date2 = "-01-01";
        date = date+date2;
        File birthDate = new File("birth");
        if (birthDate.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthDate);
                fileWriter.append(date+"7801");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Constant label with an hours part, 2小时4分47秒, written to birth_7487 if it exists.
     */
    public void saveElapsedTime7487() {
        String timeString4 = ""+"2"+"小时"+"4"+"分"+"47"+"秒";
        File elapsedTimeFile = new File("birth_7487");
        if (elapsedTimeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(elapsedTimeFile);
                fileWriter.append(timeString4+"7487");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width pattern for prefs_7800.pf; a zero xdpi would make the float division yield Infinity or
     * NaN rather than throw.
     */
    public void saveScreenRatio7800() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_7800.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(width+"7800");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * On P and later this only calls Application.getProcessName() and drops the result; below P it
     * reads /proc and may write /sdcard/pid_1047.txt.
     */
    public void logProcessName1047() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                // cmdline is NUL-separated with no newline, so readLine returns the whole argument
                // list as one string, or null when it is empty.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String data = reader.readLine();
                reader.close();
                // The file is written only if it already exists, and then its contents are
                // replaced with the name plus 1047, e.g. "app1047".
                File pidFile = new File("/sdcard/pid_1047.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(data+"1047");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // IOExceptions from opening /proc or from writing are printed and swallowed, so
                // the method returns normally after them.
                e.printStackTrace();
            }
        }
    }

    /**
     * /proc pattern for pid_138.txt; a null read gives the text "null138".
     */
    public void logProcessName138() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String data = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_138.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(data+"138");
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
     * Date pattern with 2940; 2000 gives -940 and the file text "-940-01-012940".
     */
    public void saveBirthDate2940() {
        String date1 = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(date1)-2940;
        String date =  ""+year;
        String date2 = "-01-01";
        date = date+date2;
        File birthDate = new File("birth");
        if (birthDate.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthDate);
                fileWriter.append(date+"2940");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Constant label 2小时5分28秒 plus 7528, written to birth_7528 if it exists.
     */
    public void saveElapsedTime7528() {
        String timeString4 = ""+"2"+"小时"+"5"+"分"+"28"+"秒";
        File elapsedTimeFile = new File("birth_7528");
        if (elapsedTimeFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(elapsedTimeFile);
                fileWriter.append(timeString4+"7528");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Date pattern with 8636 subtracted, e.g. 2000 gives "-6636-01-01" before the suffix.
     */
    public void saveBirthDate8636() {
        String date1 = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(date1)-8636;
        String date =  ""+year;
        String date2 = "-01-01";
        date = date+date2;
        File birthDate = new File("birth");
        if (birthDate.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthDate);
                fileWriter.append(date+"8636");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * /proc pattern for pid_6679.txt with suffix 6679.
     */
    public void logProcessName6679() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String data = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_6679.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(data+"6679");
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
     * Width pattern for prefs_5951.pf with suffix 5951.
     */
    public void saveScreenRatio5951() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_5951.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(width+"5951");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * /proc pattern for pid_5913.txt with suffix 5913.
     */
    public void logProcessName5913() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String data = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_5913.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(data+"5913");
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
     * Date pattern with 2065; the sign depends on the current year: 2000 gives -65, while any year
     * after 2065 gives a positive value.
     */
    public void saveBirthDate2065() {
        String date1 = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(date1)-2065;
        String date =  ""+year;
        String date2 = "-01-01";
        date = date+date2;
        File birthDate = new File("birth");
        if (birthDate.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthDate);
                fileWriter.append(date+"2065");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Date pattern with 2674; 2000 gives -674, so the string is "-674-01-01".
     */
    public void saveBirthDate2674() {
        String date1 = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(date1)-2674;
        String date =  ""+year;
        String date2 = "-01-01";
        date = date+date2;
        File birthDate = new File("birth");
        if (birthDate.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthDate);
                fileWriter.append(date+"2674");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Date pattern with 7914; 2000 gives -5914, written as "-5914-01-017914".
     */
    public void saveBirthDate7914() {
        String date1 = new SimpleDateFormat("yyyy").format(new Date());
        int year = Integer.valueOf(date1)-7914;
        String date =  ""+year;
        String date2 = "-01-01";
        date = date+date2;
        File birthDate = new File("birth");
        if (birthDate.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birthDate);
                fileWriter.append(date+"7914");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * /proc pattern for pid_52.txt; the two-digit suffix turns "app" into "app52".
     */
    public void logProcessName52() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String data = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_52.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(pidFile);
                        fileWriter.append(data+"52");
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
     * Only sets the content view; the lifecycle here does not invoke the methods above.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An id that resolves to no layout resource makes setContentView throw
        // Resources.NotFoundException.
        setContentView(LayoutIds.sie);
    }
}
