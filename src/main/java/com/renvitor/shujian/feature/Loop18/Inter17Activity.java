/*
 * Gathers a few device or process values, turns each into a short string with a numeric suffix,
 * and overwrites a fixed file with it, but only if that file already exists; no method here
 * creates a file. The writers fall into four families that differ only in their constants. One
 * family writes the physical screen width in inches to a /sdcard prefs file, and another writes
 * the current year minus an offset to the relative file birth. A third writes a hard-coded
 * hours/minutes/seconds string to a birth_N file, and the last writes the process command line to
 * a /sdcard pid file. The methods share no fields and need no call order, except that every year
 * writer targets the same birth file, so the last one to run decides its content.
 */
package com.renvitor.shujian.feature.Loop18;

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
 * Activity whose lifecycle work is only inflating its layout; each public writer method is
 * self-contained and opens its own file.
 */
public class Inter17Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calling the superclass onCreate is required; Activity throws if a subclass skips it.
        super.onCreate(savedInstanceState);
        // The layout id comes from the res.LayoutIds constants.
        setContentView(LayoutIds.activityInter17);
    }
 /**
  * Computes the screen width in inches and writes it to /sdcard/prefs_8699.pf.
  * Resources.getSystem() supplies system-wide metrics, not ones adjusted for this activity's
  * configuration.
  */
 public void saveScreenRatio() {
        DisplayMetrics displayMetrics=Resources.getSystem().getDisplayMetrics();
        int width=displayMetrics.widthPixels;
        float xdpi=displayMetrics.xdpi;
        // An int divided by a float is float division, so nothing is truncated: 1080 px over 400
        // dpi gives 2.7. A zero xdpi would yield Infinity rather than throw.
        float widthRatio=width/xdpi;
        String ratioPath="/sdcard/prefs_8699.pf";
        File file=new File(ratioPath);
        // The write happens only when the target already exists, so a missing file makes the
        // method a no-op.
        if(file.exists()){
            FileWriter fileWriter;
            try {
                // This FileWriter constructor opens without append mode, so existing content is
                // truncated and append only adds to the now empty stream.
                fileWriter = new FileWriter(file);
                // The suffix is concatenated as text, not added: 2.7 becomes "2.78699", so a
                // reader can separate the number only by knowing the suffix length.
                fileWriter.append(widthRatio + "8699");
                fileWriter.close();
            } catch (IOException e) {
                // I/O failures are printed and swallowed, so callers get no signal.
                e.printStackTrace();
            }

        }
    }

    /**
     * Writes the current year minus 1473 as a year-01-01 string, followed by 1473, to the relative
     * file birth.
     */
    public void writeBirthYearStart() {
        // yyyy is the SimpleDateFormat letter for the calendar year.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String datetime=simpleDateFormat.format(new Date());
        // Parses the formatted year back to an int for the subtraction.
        int year=Integer.valueOf(datetime);
        int yearBirth=year-1473;
        String resultYear=yearBirth+"";
        resultYear=resultYear+"-01-01";
        // A relative path resolves against the process's current working directory.
        String birthFilePath="birth";
        File file=new File(birthFilePath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                // The text is the year, then -01-01, then the offset digits, all run together with
                // no separator.
                fileWriter.append(resultYear + "1473");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Same as writeBirthYearStart but with offset 3003. Both write the shared birth file, so
     * whichever runs last wins.
     */
    public void writeBirthYearTertiary() {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String datetime=simpleDateFormat.format(new Date());
        int year=Integer.valueOf(datetime);
        // For any year below 3003 the result is negative, and the minus sign carries into the
        // written text.
        int yearBirth=year-3003;
        String resultYear=yearBirth+"";
        resultYear=resultYear+"-01-01";
        String birthFilePath="birth";
        File file=new File(birthFilePath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultYear + "3003");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Reads this process's command line and writes it, with suffix 3060, to /sdcard/pid_3060.txt
     * if that file exists.
     */
    public void writeProcessCmdlineExtra() {
        // Application.getProcessName exists only from API 28 (P), so older releases fall back to
        // /proc. The file write lives inside that fallback branch.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                // The kernel exposes each process's argument list at /proc/<pid>/cmdline, and
                // myPid selects this process.
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                // cmdline separates arguments with NUL bytes and has no trailing newline. readLine
                // therefore returns the whole list with the NULs kept, or null if the file is
                // empty.
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                String pidPath = "/sdcard/pid_3060.txt";
                File file = new File(pidPath);
                if(file.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file);
                        // A null name is concatenated as the text "null", giving "null3060".
                        fileWriter.append(processName + "3060");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Covers a failure to open or read /proc, in which case the pid file is left
                // untouched.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration string, not a measured uptime, to the relative file birth_7862.
     */
    public void writeUptimeHoursMinutesAlt() {
        int h = 2;
        int m = 11;
        int s = 2;
        String hour = h+"小时";
        String min = m+"分";
        String sec = s+"秒";
        // Joins to "2小时11分2秒" (hours, minutes, seconds), which the suffix turns into
        // "2小时11分2秒7862".
        String resultTime = hour + min + sec;
        String birthFilePath = "birth_7862";
        File file = new File(birthFilePath);
        if (file.exists()) {
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultTime + "7862");
                fileWriter.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same fixed-duration writer with 1, 51 and 24, producing "1小时51分24秒6684" in birth_6684.
     */
    public void writeUptimeHoursMinutesSecondary() {
        int h = 1;
        int m = 51;
        int s = 24;
        String hour = h+"小时";
        String min = m+"分";
        String sec = s+"秒";
        String resultTime = hour + min + sec;
        String birthFilePath = "birth_6684";
        File file = new File(birthFilePath);
        if (file.exists()) {
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultTime + "6684");
                fileWriter.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year writer with offset 8346, targeting the shared birth file.
     */
    public void writeBirthYearQuaternary() {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String datetime=simpleDateFormat.format(new Date());
        int year=Integer.valueOf(datetime);
        // For years below 8346 yearBirth is negative, so the written text begins with a minus sign
        // before the -01-01 part.
        int yearBirth=year-8346;
        String resultYear=yearBirth+"";
        resultYear=resultYear+"-01-01";
        String birthFilePath="birth";
        File file=new File(birthFilePath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultYear + "8346");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Fixed-duration writer producing "1小时7分12秒4032" in birth_4032.
     */
    public void writeUptimeHoursMinutesTertiary() {
        int h = 1;
        int m = 7;
        int s = 12;
        String hour = h+"小时";
        String min = m+"分";
        String sec = s+"秒";
        String resultTime = hour + min + sec;
        String birthFilePath = "birth_4032";
        File file = new File(birthFilePath);
        if (file.exists()) {
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultTime + "4032");
                fileWriter.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same width-in-inches computation as saveScreenRatio, written to
     * /sdcard/prefs_5761.pf with suffix 5761.
     */
    public void saveScreenRatioAlt() {
        DisplayMetrics displayMetrics=Resources.getSystem().getDisplayMetrics();
        int width=displayMetrics.widthPixels;
        float xdpi=displayMetrics.xdpi;
        float widthRatio=width/xdpi;
        String ratioPath="/sdcard/prefs_5761.pf";
        File file=new File(ratioPath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(widthRatio + "5761");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Year writer with offset 2588; it also overwrites the birth file.
     */
    public void writeBirthYearQuinary() {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String datetime=simpleDateFormat.format(new Date());
        int year=Integer.valueOf(datetime);
        int yearBirth=year-2588;
        String resultYear=yearBirth+"";
        resultYear=resultYear+"-01-01";
        String birthFilePath="birth";
        File file=new File(birthFilePath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultYear + "2588");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Fixed-duration writer producing "2小时10分31秒7831" in birth_7831.
     */
    public void writeUptimeMinutesSecondsAlt() {
        int h = 2;
        int m = 10;
        int s = 31;
        String hour = h+"小时";
        String min = m+"分";
        String sec = s+"秒";
        String resultTime = hour + min + sec;
        String birthFilePath = "birth_7831";
        File file = new File(birthFilePath);
        if (file.exists()) {
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultTime + "7831");
                fileWriter.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year writer with offset 7235. For years below 7235 the value written is negative.
     */
    public void writeBirthYearSenary() {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String datetime=simpleDateFormat.format(new Date());
        int year=Integer.valueOf(datetime);
        int yearBirth=year-7235;
        String resultYear=yearBirth+"";
        resultYear=resultYear+"-01-01";
        String birthFilePath="birth";
        File file=new File(birthFilePath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultYear + "7235");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Screen-width writer to /sdcard/prefs_3233.pf with suffix 3233. The file is overwritten, not
     * appended to.
     */
    public void saveScreenRatioBackup() {
        DisplayMetrics displayMetrics=Resources.getSystem().getDisplayMetrics();
        int width=displayMetrics.widthPixels;
        float xdpi=displayMetrics.xdpi;
        float widthRatio=width/xdpi;
        String ratioPath="/sdcard/prefs_3233.pf";
        File file=new File(ratioPath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(widthRatio + "3233");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Fixed-duration writer producing "2小时23分7秒8587" in birth_8587.
     */
    public void writeUptimeHoursMinutes() {
        int h = 2;
        int m = 23;
        int s = 7;
        String hour = h + "小时";
        String min = m+ "分";
        String sec = s+"秒";
        String resultTime = hour +min+sec;
        String birthFilePath = "birth_8587";
        File file = new File(birthFilePath);
        if (file.exists()) {
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultTime + "8587");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Leaves out the hours part, so the text is "39分48秒2388" in birth_2388.
     */
    public void writeUptimeMinutesSeconds() {
        int m=39;
        int s=48;
        String min = m+"分";
        String sec = s+"秒";
        String resultTime = min+sec;
        String birthFilePath = "birth_2388";
        File file  = new File(birthFilePath);
        if (file.exists()) {
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultTime + "2388");
                fileWriter.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name writer as writeProcessCmdlineExtra, targeting /sdcard/pid_736.txt with
     * suffix 736.
     */
    public void writeProcessCmdlineRecord() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" +
                        android.os.Process.myPid() + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                String pidPath = "/sdcard/pid_736.txt";
                File file = new File(pidPath);
                if(file.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "736");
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
     * Year writer with offset 6461. Below that year the output is negative.
     */
    public void writeBirthYearPrimary() {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String datetime=simpleDateFormat.format(new Date());
        int year=Integer.valueOf(datetime);
        int yearBirth=year-6461;
        String resultYear=yearBirth+"";
        resultYear=resultYear+"-01-01";
        String birthFilePath="birth";
        File file=new File(birthFilePath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultYear + "6461");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Process-name writer to /sdcard/pid_9707.txt with suffix 9707. Below API 28 it writes the raw
     * cmdline content, NULs included.
     */
    public void writeProcessCmdlineBackup() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" +
                        android.os.Process.myPid() + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                String pidPath = "/sdcard/pid_9707.txt";
                File file = new File(pidPath);
                if(file.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "9707");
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
     * Year writer with offset 1844, targeting the shared birth file.
     */
    public void writeBirthYearSecondary() {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String datetime=simpleDateFormat.format(new Date());
        int year=Integer.valueOf(datetime);
        int yearBirth=year-1844;
        String resultYear=yearBirth+"";
        resultYear=resultYear+"-01-01";
        String birthFilePath="birth";
        File file=new File(birthFilePath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultYear + "1844");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Process-name writer to /sdcard/pid_1855.txt with suffix 1855. A read failure or a missing
     * target file leaves that file unchanged.
     */
    public void writeProcessCmdlineAlt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" +
                        android.os.Process.myPid() + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                String pidPath = "/sdcard/pid_1855.txt";
                File file = new File(pidPath);
                if(file.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "1855");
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

}
