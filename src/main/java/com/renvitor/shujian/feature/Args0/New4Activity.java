/*
 * Holds a set of independent methods, none called from within the class, that each build a short
 * string and write it into a file only if that file already exists. The strings come from four
 * sources: the current process name, the current year minus a fixed number, a hard-coded
 * hours/minutes/seconds text, and the screen width divided by its horizontal dpi. Each method
 * appends its own fixed number to its string. Several methods target the same path, such as
 * "birth", so whichever of them runs last decides that file's content. onCreate only inflates the
 * activity_new4 layout.
 */
package com.renvitor.shujian.feature.Args0;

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
 * Activity with no fields; its writer methods share no state except files on disk and must be
 * invoked from outside the class.
 */
public class New4Activity extends Activity {

    /**
     * Below Android P, reads this process's command line from /proc and, if /sdcard/pid_7407.txt
     * exists, writes the name followed by 7407 into it; from P on it only calls
     * Application.getProcessName.
     */
    public void writeProcessNameToSdcard() {
        // 写入文件名为pid的文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                // The pid selects this process's own entry under /proc, so the name read is always
                // the caller's.
                int pid = android.os.Process.myPid();
                BufferedReader pidReader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                // readLine stops at the first line break; on an empty entry it returns null, and
                // the concatenation below then writes "null7407".
                String processName = pidReader.readLine();
                pidReader.close();
                File file = new File("/sdcard/pid_" + 7407 + ".txt");
                // Because of the exists check, no file is ever created here; a missing file makes
                // the method end after reading the name.
                if (file.exists()) {
                    FileWriter fr = null;
                    try {
                        // Opening a FileWriter without the append flag truncates the file, so each
                        // call replaces the previous content instead of adding to it.
                        fr = new FileWriter(file);
                        fr.append(processName + 7407);
                        fr.close();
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
     * Writes the current year minus 2913, as "year-01-01" with 2913 appended, into a file named
     * "birth", but only if that file exists.
     */
    public void writeBirthYearToFile() {
        // 根据当前年份写入出生日期
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date date = new Date();
        // Example: a formatted year of 2024 gives 2024 - 2913 = -889, so birth becomes
        // "-889-01-01" and the written text "-889-01-012913"; the year is negative whenever the
        // formatted year is below 2913.
        String year = "" + (Integer.valueOf(formatter.format(date)) - 2913);
        String birth = year + "-01-01";
        // A relative path resolves against the process's working directory.
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(birth + 2913);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same steps as writeBirthYearToFile with 6509 as both offset and suffix, writing to the same
     * "birth" file, so it overwrites whatever an earlier birth-year method left there.
     */
    public void writeBirthYearRecordOther() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date date = new Date();
        // With a formatted year of 2024, 2024 - 6509 = -4485, giving "-4485-01-01" and the written
        // text "-4485-01-016509".
        String year = "" + (Integer.valueOf(formatter.format(date)) - 6509);
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(birth + 6509);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes a fixed duration text to "birth_253" if that file exists; nothing in it depends on
     * time or device state.
     */
    public void writeFixedTimeSpanToFile() {
        String dateString = "";
        // Java evaluates left to right, so 4 + "分" is already string concatenation and no numeric
        // addition happens: the result is "4分13秒", and the method writes "4分13秒253".
        dateString += 4 + "分" + 13 + "秒";
        File file = new File("birth_" + 253);
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(dateString + 253);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same steps as writeProcessNameToSdcard except that it targets /sdcard/pid_6023.txt and
     * appends 6023, so the two methods never touch the same file.
     */
    public void writeProcessNameToSdcardAlt() {
        // 写入文件名为pid的文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The reader is opened before the target file is checked, so a missing cmdline
                // entry goes to the outer catch even when no target file exists.
                BufferedReader pidReader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = pidReader.readLine();
                pidReader.close();
                File file = new File("/sdcard/pid_" + 6023 + ".txt");
                if (file.exists()) {
                    FileWriter fr = null;
                    try {
                        fr = new FileWriter(file);
                        fr.append(processName + 6023);
                        fr.close();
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
     * Writes the screen width in pixels divided by the horizontal pixels per inch, which is the
     * physical width in inches, followed by "275" to /sdcard/prefs_275.pf.
     */
    public void writeScreenDensityToFile() {
        // Resources.getSystem() supplies the system-wide display metrics rather than this
        // activity's own resources.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi; // 屏幕的像素密度
        // widthPixels is an int and xdpi a float, so this is float division: 1080 / 400.0 gives
        // 2.7; an xdpi of 0 gives Infinity instead of an exception.
        float density = dm.widthPixels / xdpi;
        File file = new File("/sdcard/prefs_275.pf");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                // The float is turned into text and joined directly: 2.7 becomes "2.7" and the
                // written text "2.7275", with no separator before the suffix.
                fr.append(density + "275");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Another copy of the /proc process-name writer, bound to /sdcard/pid_5081.txt and suffix
     * 5081.
     */
    public void writeProcessNameToSdcardOther() {
        // 写入文件名为pid的文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // For pid 1234 the path built here is "/proc/1234/cmdline".
                BufferedReader pidReader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = pidReader.readLine();
                pidReader.close();
                File file = new File("/sdcard/pid_" + 5081 + ".txt");
                if (file.exists()) {
                    FileWriter fr = null;
                    try {
                        fr = new FileWriter(file);
                        fr.append(processName + 5081);
                        fr.close();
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
     * Writes "1小时29分33秒5373" into "birth_5373" when that file exists.
     */
    public void writeFullTimeSpanToFile() {
        String dateString = "";
        // Each number becomes text as it meets a string, giving "1小时29分33秒"; no arithmetic takes
        // place.
        dateString += 1 + "小时" + 29 + "分" + 33 + "秒";
        File file = new File("birth_" + 5373);
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(dateString + 5373);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same as writeFullTimeSpanToFile with 2 h 27 min 5 s and suffix 8825; the written text is
     * "2小时27分5秒8825".
     */
    public void writeLongTimeSpanToFile() {
        String dateString = "";
        // Single-digit values are not zero-padded, so 5 appears as "5", not "05".
        dateString += 2 + "小时" + 27 + "分" + 5 + "秒";
        File file = new File("birth_" + 8825);
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(dateString + 8825);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Process-name writer for /sdcard/pid_3330.txt with suffix 3330; like its siblings it writes
     * nothing on Android P and later.
     */
    public void writeProcessNameToSdcardThird() {
        // 写入文件名为pid的文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader pidReader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = pidReader.readLine();
                pidReader.close();
                File file = new File("/sdcard/pid_" + 3330 + ".txt");
                if (file.exists()) {
                    FileWriter fr = null;
                    try {
                        fr = new FileWriter(file);
                        fr.append(processName + 3330);
                        fr.close();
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
     * Birth-year writer with offset and suffix 7580, again targeting the shared "birth" file.
     */
    public void writeBirthYearRecordThird() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date date = new Date();
        // With a formatted year of 2024 the year is -5556, and the file receives
        // "-5556-01-017580".
        String year = "" + (Integer.valueOf(formatter.format(date)) - 7580);
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(birth + 7580);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Process-name writer for /sdcard/pid_4206.txt with suffix 4206.
     */
    public void writeProcessNameToSdcardFourth() {
        // 写入文件名为pid的文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader pidReader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = pidReader.readLine();
                pidReader.close();
                File file = new File("/sdcard/pid_" + 4206 + ".txt");
                if (file.exists()) {
                    FileWriter fr = null;
                    try {
                        fr = new FileWriter(file);
                        // The name and the number are joined with no separator, so a name p is
                        // written as p followed by "4206".
                        fr.append(processName + 4206);
                        fr.close();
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
     * Writes "1小时49分10秒6550" into "birth_6550"; each time-span method has its own file, unlike the
     * birth-year methods.
     */
    public void writeTimeSpanToFile() {
        String dateString = "";
        dateString += 1 + "小时" + 49 + "分" + 10 + "秒";
        File file = new File("birth_" + 6550);
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(dateString + 6550);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year writer with offset and suffix 2631.
     */
    public void writeBirthYearStamp() {
        // 根据当前年份写入出生日期
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date date = new Date();
        // A formatted year of 2024 gives -607, so the file receives "-607-01-012631".
        String year = "" + (Integer.valueOf(formatter.format(date)) - 2631);
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(birth + 2631);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Width-over-xdpi writer for /sdcard/prefs_5728.pf; the number is written immediately followed
     * by "5728".
     */
    public void writeScreenWidthRatioToFile() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi; // 屏幕的像素密度
        float density = dm.widthPixels / xdpi;
        File file = new File("/sdcard/prefs_5728.pf");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(density + "5728");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same computation written to /sdcard/prefs_4673.pf; the three screen methods in this class
     * differ only in path and suffix.
     */
    public void writeScreenWidthRatioAltToFile() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xdpi = dm.xdpi; // 屏幕的像素密度
        float density = dm.widthPixels / xdpi;
        File file = new File("/sdcard/prefs_4673.pf");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(density + "4673");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Birth-year writer with offset and suffix 977; with 2024 the year stays positive, 1047, and
     * the text written is "1047-01-01977".
     */
    public void writeBirthYearRecord() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String year = "" + (Integer.valueOf(formatter.format(date)) - 977);
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(birth + 977);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "9分41秒581" into "birth_581"; without an hour part the text starts with the minutes.
     */
    public void writeShortTimeSpanToFile() {
        String dateString = "";
        dateString += 9 + "分" + 41 + "秒";
        File file = new File("birth_" + 581);
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(dateString + 581);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes "1小时15分33秒4533" into "birth_4533" when that file exists.
     */
    public void writeTimeSpanToFileAlt() {
        String dateString = "";
        dateString += 1 + "小时" + 15 + "分" + 33 + "秒";
        File file = new File("birth_" + 4533);
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(dateString + 4533);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Birth-year writer with offset and suffix 4380; with 2024 the file receives
     * "-2356-01-014380".
     */
    public void writeBirthYearRecordAlt() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String year = "" + (Integer.valueOf(formatter.format(date)) - 4380);
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fr = null;
            try {
                fr = new FileWriter(file);
                fr.append(birth + 4380);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The only lifecycle override; super.onCreate must run before setContentView, as Activity
     * requires, and the layout is the activity_new4 entry of LayoutIds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_new4);
    }
}
