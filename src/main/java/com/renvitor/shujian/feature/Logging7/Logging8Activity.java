/*
 * An activity built the same way as the first: onCreate only sets its layout, and the public save
 * methods are never called from within the class. Each method builds one string and, only if its
 * target file already exists, truncates that file and appends the string. Besides the fixed
 * hour/minute/second strings, the screen width in inches, and the /proc command line below API 28,
 * it has five year methods. All five open the same relative file "birth", so each truncates what
 * the previous one left. Failures are printed and swallowed; no method returns a value or touches
 * a field.
 */
package com.renvitor.shujian.feature.Logging7;

import res.LayoutIds;

import android.annotation.SuppressLint;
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

public class Logging8Activity extends Activity {
    /**
     * This stores "2小时12分11秒7931" in "birth_7931", but only if that file already exists in the
     * working directory.
     */
    public void saveUptimeCounter() {
        // `2 + "小时"` is already a String, so 12 and 11 are appended as text and not added to the
        // 2.
        String value = 2 + "小时" + 12 + "分" + 11 + "秒";
        File file = new File("birth_7931");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "7931");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This stores "2小时27分8秒8828" in the relative file "birth_8828".
     */
    public void saveUptimeTally() {
        String value = 2 + "小时" + 27 + "分" + 8 + "秒";
        File file = new File("birth_8828");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "8828");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This stores "2小时17分19秒8239". Only the numbers differ from the neighbouring
     * hour/minute/second methods.
     */
    public void saveUptimeHms() {
        String value = 2 + "小时" + 17 + "分" + 19 + "秒";
        File file = new File("birth_8239");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "8239");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The width in inches is widthPixels / xdpi. For example, 1080 px at 432 xdpi gives 2.5,
     * stored as "2.53420".
     */
    public void saveDisplayWidthRatio() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float screenInch = screenWidth / dm.xdpi;
        File file = new File("/sdcard/prefs_3420.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenInch + "3420");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This stores only minutes and seconds, "28分40秒1720", with no hour part.
     */
    public void saveMinutesTally() {
        String value = 28 + "分" + 40 + "秒";
        File file = new File("birth_1720");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "1720");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and above the only effect is the getProcessName() call. Below that, the first line
     * of /proc/<pid>/cmdline plus "1869" is appended to /sdcard/pid_1869.txt.
     */
    public void saveProcessInfo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // FileReader decodes with the platform default charset, which is UTF-8 on Android.
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String tag = in.readLine();
                in.close();
                File file = new File("/sdcard/pid_1869.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(tag + "1869");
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
     * This is the same width computation. For example, 720 / 320 = 2.25 is stored as "2.256935".
     */
    public void saveScreenAspect() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float screenInch = screenWidth / dm.xdpi;
        File file = new File("/sdcard/prefs_6935.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenInch + "6935");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The year value minus 8205 gives the first field. For example, a year value of 1000 gives
     * -7205, and the text "-7205-01-018205".
     */
    public void saveBirthYearOffset() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String value = sdf.format(new Date());
        // A NumberFormatException from this parse is outside the try and propagates to the caller.
        int year = Integer.valueOf(value);
        int oldYear = 8205;
        int birthYear = year - oldYear;
        String birth = birthYear + "-01-01";
        // This is the same relative file "birth" that the other four year methods use. The
        // exists() guard keeps every one of them from creating it.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + oldYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This stores "43分22秒2602". The seconds and the suffix run together with no separator.
     */
    public void saveMinutesSeconds() {
        String value = 43 + "分" + 22 + "秒";
        File file = new File("birth_2602");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "2602");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This stores "1小时19分22秒4762" in "birth_4762".
     */
    public void saveUptimeSpan() {
        String value = 1 + "小时" + 19 + "分" + 22 + "秒";
        File file = new File("birth_4762");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "4762");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With 1113 subtracted, the result is positive for year values above 1113. For example, 1500
     * gives 387 and the text "387-01-011113".
     */
    public void saveBirthYearDelta() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String value = sdf.format(new Date());
        int year = Integer.valueOf(value);
        int oldYear = 1113;
        int birthYear = year - oldYear;
        String birth = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + oldYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This writes the width in inches plus "3078" to /sdcard/prefs_3078.pf. An absent file means
     * no output.
     */
    public void saveScreenDensity() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float screenInch = screenWidth / dm.xdpi;
        File file = new File("/sdcard/prefs_3078.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenInch + "3078");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With 1046 subtracted, a year value of 1500 gives 454 and the text "454-01-011046". This text
     * goes to the shared "birth" file.
     */
    public void saveBirthYearShift() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String value = sdf.format(new Date());
        int year = Integer.valueOf(value);
        int oldYear = 1046;
        int birthYear = year - oldYear;
        String birth = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + oldYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is the width in inches again. For example, 1080 / 360 = 3.0 is stored as "3.09948".
     */
    public void saveScreenRatio() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float screenInch = screenWidth / dm.xdpi;
        File file = new File("/sdcard/prefs_9948.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenInch + "9948");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This repeats the procfs routine with target /sdcard/pid_2807.txt. On API 28 and above no
     * file is involved.
     */
    public void saveProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String tag = in.readLine();
                in.close();
                File file = new File("/sdcard/pid_2807.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(tag + "2807");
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
     * This is another procfs copy, targeting pid_5811.txt. Any change to the API-level split must
     * be repeated in each copy.
     */
    public void saveProcessTag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // If readLine throws, the outer catch handles it and the write below never runs.
                String tag = in.readLine();
                in.close();
                File file = new File("/sdcard/pid_5811.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(tag + "5811");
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
     * This is an identical width computation with suffix 5629. Only the path and suffix set it
     * apart.
     */
    public void saveXdpiWidth() {
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float screenInch = screenWidth / dm.xdpi;
        File file = new File("/sdcard/prefs_5629.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenInch + "5629");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With 7863 subtracted, a year value of 1000 gives -6863, so the text starts with a minus
     * sign: "-6863-01-017863".
     */
    public void saveBirthYear() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String value = sdf.format(new Date());
        int year = Integer.valueOf(value);
        int oldYear = 7863;
        int birthYear = year - oldYear;
        String birth = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + oldYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This repeats the procfs routine for /sdcard/pid_4656.txt. If cmdline is empty, readLine
     * returns null and the appended text is "null4656".
     */
    public void saveProcessCmdline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String tag = in.readLine();
                in.close();
                File file = new File("/sdcard/pid_4656.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(tag + "4656");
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
     * With 7496 subtracted, a year value of 1000 gives -6496 and "-6496-01-017496". This is the
     * last of the five methods sharing "birth".
     */
    public void saveBirthYearEstimate() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String value = sdf.format(new Date());
        int year = Integer.valueOf(value);
        int oldYear = 7496;
        int birthYear = year - oldYear;
        String birth = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + oldYear);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The method calls Activity.onCreate first, as the framework requires, then inflates
     * LayoutIds.activityLogging8. No save method runs here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityLogging8);
    }
}
