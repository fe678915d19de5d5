/*
 * Displays its own layout and holds independent write helpers with the same shapes as the sibling
 * activity, each using its own numeric tags. A helper produces a value (an hours-minutes-seconds
 * label, a year offset, a screen width, or a process name), adds a suffix, and overwrites a file
 * at a fixed path, but only when that file already exists. No helper reads another's output or
 * touches a field, and onCreate calls none of them.
 */
package com.renvitor.shujian.feature.Args16;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Expression4Activity extends Activity {
    /**
     * Writes "1小时29分9秒" plus "5349" to the relative file birth_5349, and only when that file is
     * already there.
     */
    public void writeElapsedTimeFile() {
        // Starting from "" makes every + a string join, so 1, 29 and 9 stay separate pieces of
        // text instead of being summed to 39.
        String elapsedTime = "" + 1 + "小时" + 29 + "分" + 9 + "秒";
        File file = new File("birth" + "_5349");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                // Opening without the append flag truncates the file, so the file ends up holding
                // only this label and suffix.
                writer = new FileWriter(file);
                writer.append(elapsedTime + "5349");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and later the method only calls Application.getProcessName() and writes nothing.
     * On older releases it reads the first line of /proc/<pid>/cmdline and writes it with suffix
     * 2178 to pid_2178.txt if present.
     */
    public void writeProcessIdFile() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // FileReader throws FileNotFoundException when the procfs entry cannot be opened;
                // the outer catch prints it and the method returns.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // An empty cmdline makes readLine return null, which concatenation turns into the
                // text "null2178".
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_" + "2178" + ".txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "2178");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Reached for read-side failures; write failures are caught by the inner handler.
                e.printStackTrace();
            }
        }
    }

    /**
     * Hours label "2小时16分29秒" with suffix 8189, written to birth_8189.
     */
    public void writeElapsedTimeFileFifth() {
        String elapsedTime = "" + 2 + "小时" + 16 + "分" + 29 + "秒";
        File file = new File("birth" + "_8189");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(elapsedTime + "8189");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The formatted year Y minus 5830, followed by "-01-01" and "5830", written to the relative
     * file birth.
     */
    public void writeBirthYearFile() {
        // "yyyy" asks SimpleDateFormat for the calendar year.
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        // With formatted year Y the value is Y - 5830, and the string holds its signed decimal
        // form.
        String birthYear = "" + (Integer.valueOf(year.format(new Date())) - 5830);
        birthYear = birthYear + "-01-01";
        // All birth-year helpers in this class share this one relative file, so each call replaces
        // what the previous one wrote.
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthYear + "5830");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset and suffix 4552.
     */
    public void writeBirthYearFileSecond() {
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        String birthYear = "" + (Integer.valueOf(year.format(new Date())) - 4552);
        birthYear = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthYear + "4552");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches (widthPixels / xdpi) plus "4230", written to /sdcard/prefs_4230.pf if
     * it exists.
     */
    public void writeScreenWidthPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Float division because xdpi is a float: 720 pixels at 320 dpi gives 2.25, written as
        // "2.254230".
        float screenWidth = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/" + "prefs_" + "4230" + ".pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(screenWidth + "4230");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes-only label "34分36秒" with suffix 2076, written to birth_2076.
     */
    public void writeElapsedTimeFileSixth() {
        String elapsedTime = "" + 34 + "分" + 36 + "秒";
        File file = new File("birth" + "_2076");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(elapsedTime + "2076");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant writing to prefs_6391.pf.
     */
    public void writeScreenWidthPrefsSecond() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidth = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/" + "prefs_" + "6391" + ".pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(screenWidth + "6391");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant whose pre-P target is pid_988.txt; the suffix here has three digits.
     */
    public void writeProcessIdFileSecond() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_" + "988" + ".txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "988");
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
     * Process-name variant whose pre-P target is pid_9489.txt.
     */
    public void writeProcessIdFileThird() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_" + "9489" + ".txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "9489");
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
     * Birth-year variant with offset and suffix 830.
     */
    public void writeBirthYearFileThird() {
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        String birthYear = "" + (Integer.valueOf(year.format(new Date())) - 830);
        birthYear = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthYear + "830");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant writing to prefs_3738.pf.
     */
    public void writeScreenWidthPrefsFourth() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidth = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/" + "prefs_" + "3738" + ".pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(screenWidth + "3738");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hours label "1小时15分43秒" with suffix 4543, written to birth_4543.
     */
    public void writeElapsedTimeFileSecond() {
        String elapsedTime = "" + 1 + "小时" + 15 + "分" + 43 + "秒";
        File file = new File("birth" + "_4543");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(elapsedTime + "4543");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant writing to prefs_7454.pf.
     */
    public void writeScreenWidthPrefsThird() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidth = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/" + "prefs_" + "7454" + ".pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(screenWidth + "7454");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset and suffix 8887.
     */
    public void writeBirthYearFileFourth() {
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        String birthYear = "" + (Integer.valueOf(year.format(new Date())) - 8887);
        birthYear = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthYear + "8887");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Label "54分57秒" with suffix 3297, written to birth_3297.
     */
    public void writeElapsedTimeFileThird() {
        String elapsedTime = "" + 54 + "分" + 57 + "秒";
        File file = new File("birth" + "_3297");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(elapsedTime + "3297");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Label "55分32秒" with suffix 3332, written to birth_3332.
     */
    public void writeElapsedTimeFileFourth() {
        String elapsedTime = "" + 55 + "分" + 32 + "秒";
        File file = new File("birth" + "_3332");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(elapsedTime + "3332");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset and suffix 2313.
     */
    public void writeBirthYearFileFifth() {
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        String birthYear = "" + (Integer.valueOf(year.format(new Date())) - 2313);
        birthYear = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthYear + "2313");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset and suffix 7295.
     */
    public void writeBirthYearFileSixth() {
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        String birthYear = "" + (Integer.valueOf(year.format(new Date())) - 7295);
        birthYear = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(birthYear + "7295");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant whose pre-P target is pid_304.txt.
     */
    public void writeProcessIdFileFourth() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_" + "304" + ".txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "304");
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate must run before the content view is set, and Activity enforces
        // the super call at runtime. The layout id is taken from LayoutIds.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.expression4Layout);
    }
}
