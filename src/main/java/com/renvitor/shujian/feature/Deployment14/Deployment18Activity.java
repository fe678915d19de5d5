/*
 * An Activity whose onCreate only sets its content view from LayoutIds.sch, plus a set of
 * independent public methods that onCreate never calls. Each method builds a short string and
 * writes it into one fixed file, but only when that file already exists. The methods follow four
 * patterns: a process name read from /proc on devices below Android P, a fixed duration in Chinese
 * hour, minute and second units, a year string derived from the current date, and the screen width
 * in inches from the system display metrics. They share no fields and each opens its own writer,
 * so they can be called in any order. The year methods all target the same file, so whichever runs
 * last decides its content.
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

public class Deployment18Activity extends Activity {

    /**
     * On Android P and later this only calls Application.getProcessName() and writes nothing.
     * Below P it reads the name from this process's own /proc cmdline entry and writes it,
     * followed by 6754, into /sdcard/pid_6754.txt.
     */
    public void writeProcessInfoFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The path is built from the current pid, so pid 1234 gives /proc/1234/cmdline. If
                // the entry is missing or unreadable, the constructor throws, the outer catch
                // prints the trace, and no write happens.
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns the text up to the first line terminator, or null on an empty
                // stream. In the null case, the concatenation below writes the text null in front
                // of the suffix.
                String processName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_6754.txt");
                // The exists check means this method never creates the file; if the file is
                // absent, the method simply returns.
                if (pidFile.exists()) {
                    try {
                        // A FileWriter opened without an append flag truncates the existing file,
                        // so append adds to empty content. A process name demo is written as
                        // demo6754.
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + 6754);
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
     * Same flow as writeProcessInfoFile, with target /sdcard/pid_3090.txt and suffix 3090; on P
     * and later it writes nothing.
     */
    public void writeProcessInfoFile2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_3090.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + 3090);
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
     * Writes a fixed duration made of minutes and seconds with the Chinese unit characters,
     * followed by 2140. The target is a file named birth_2140, resolved against the process
     * working directory, and it is written only if it already exists.
     */
    public void writeElapsedTimeFile() {
        // An int plus a String concatenates rather than adds, giving 35分40秒. Appending 2140
        // afterwards yields 35分40秒2140, not a numeric sum.
        String elapsedTime = 35 + "分" + 40 + "秒";
        File birth = new File("birth_2140");
        if (birth.exists()) {
            try {
                FileWriter writer = new FileWriter(birth);
                writer.append(elapsedTime + 2140);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern with an hour part added: the text 2小时16分33秒8193 goes into birth_8193.
     */
    public void writeElapsedTimeFile2() {
        String elapsedTime = 2 + "小时" + 16 + "分" + 33 + "秒";
        File birth = new File("birth_8193");
        if (birth.exists()) {
            try {
                FileWriter writer = new FileWriter(birth);
                writer.append(elapsedTime + 8193);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats the current year as digits, parses it, subtracts 6854, then appends -01-01 and the
     * suffix 6854. The result is written into a relative file named birth, only if that file
     * exists.
     */
    public void writeBirthYearFile() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer birthYear = Integer.valueOf(sdf.format(new Date()));
        // The Integer is unboxed for the subtraction, so any four-digit year below 6854 gives a
        // negative number. A year Y produces (Y-6854)-01-016854 after both appends.
        String yearDate = (birthYear - 6854) + "";
        yearDate += "-01-01";
        // Every birth-year method in this class writes to this same relative file, and each run
        // truncates what the previous one left.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearDate + 6854);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the system-wide display metrics, divides horizontal pixels by horizontal dpi to get
     * the width in inches, and writes that float followed by 6467. The target is
     * /sdcard/prefs_6467.pf, written only when it exists.
     */
    public void writeDisplayMetricsFile() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The cast forces float division: 1080 pixels at 400 dpi gives 2.7, which is written as
        // 2.76467 after the string suffix. An xdpi of zero gives Infinity or NaN instead of
        // throwing.
        float widthInInches = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_6467.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(widthInInches + "6467");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same duration pattern, with the text 2小时10分31秒7831 written into birth_7831.
     */
    public void writeElapsedTimeFile3() {
        String elapsedTime = 2 + "小时" + 10 + "分" + 31 + "秒";
        File birth = new File("birth_7831");
        if (birth.exists()) {
            try {
                FileWriter writer = new FileWriter(birth);
                writer.append(elapsedTime + 7831);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYearFile, using 9579 as both the offset and the suffix, also into the
     * shared birth file.
     */
    public void writeBirthYearFile2() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer birthYear = Integer.valueOf(sdf.format(new Date()));
        String yearDate = (birthYear - 9579) + "";
        yearDate += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearDate + 9579);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width calculation, written with suffix 1203 to /sdcard/prefs_1203.pf when that file
     * exists.
     */
    public void writeDisplayMetricsFile2() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInInches = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_1203.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(widthInInches + "1203");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width calculation, written with suffix 5442 to /sdcard/prefs_5442.pf.
     */
    public void writeDisplayMetricsFile3() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInInches = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_5442.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(widthInInches + "5442");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width calculation, written with suffix 2806 to /sdcard/prefs_2806.pf.
     */
    public void writeDisplayMetricsFile4() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInInches = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_2806.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(widthInInches + "2806");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year method with offset and suffix 4461, overwriting the shared birth file.
     */
    public void writeBirthYearFile3() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer birthYear = Integer.valueOf(sdf.format(new Date()));
        String yearDate = (birthYear - 4461) + "";
        yearDate += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearDate + 4461);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year method with offset and suffix 1032. Any four-digit year at or above 1032 gives a
     * non-negative leading number.
     */
    public void writeBirthYearFile4() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer birthYear = Integer.valueOf(sdf.format(new Date()));
        String yearDate = (birthYear - 1032) + "";
        yearDate += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearDate + 1032);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Duration pattern producing 1小时59分33秒7173 in birth_7173.
     */
    public void writeElapsedTimeFile4() {
        String elapsedTime = 1 + "小时" + 59 + "分" + 33 + "秒";
        File birth = new File("birth_7173");
        if (birth.exists()) {
            try {
                FileWriter writer = new FileWriter(birth);
                writer.append(elapsedTime + 7173);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year method with offset and suffix 4464, into the shared birth file.
     */
    public void writeBirthYearFile5() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer birthYear = Integer.valueOf(sdf.format(new Date()));
        String yearDate = (birthYear - 4464) + "";
        yearDate += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearDate + 4464);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name method with target /sdcard/pid_4642.txt and suffix 4642. It has no effect on
     * Android P and later.
     */
    public void writeProcessInfoFile3() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_4642.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + 4642);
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
     * Minutes-and-seconds duration with no hour part: writes 7分28秒448 into birth_448.
     */
    public void writeElapsedTimeFile5() {
        String elapsedTime = 7 + "分" + 28 + "秒";
        File birth = new File("birth_448");
        if (birth.exists()) {
            try {
                FileWriter writer = new FileWriter(birth);
                writer.append(elapsedTime + 448);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name method with target /sdcard/pid_9268.txt and suffix 9268.
     */
    public void writeProcessInfoFile4() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_9268.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + 9268);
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
     * Year method with offset and suffix 1133, into the shared birth file.
     */
    public void writeBirthYearFile6() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer birthYear = Integer.valueOf(sdf.format(new Date()));
        String yearDate = (birthYear - 1133) + "";
        yearDate += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearDate + 1133);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name method with target /sdcard/pid_8607.txt and suffix 8607.
     */
    public void writeProcessInfoFile5() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_8607.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + 8607);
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
     * Calls super.onCreate first, as Activity requires, then inflates LayoutIds.sch. None of the
     * write methods run during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.sch);
    }
}
