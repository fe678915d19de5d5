/*
 * Turns device and process values into suffixed strings and overwrites pre-existing files with
 * them. Screen width in inches goes to /sdcard/prefs_N.pf, the current year minus an offset goes
 * to the relative file birth, and a hard-coded duration goes to birth_8303. The process command
 * line goes to /sdcard/pid_N.txt. Each method reads its input, builds the text, and writes it only
 * if the target already exists; it never creates the file. There is no shared field state, but all
 * eight year writers overwrite the one birth file, so the last call decides what it holds.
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
 * Activity whose only lifecycle work is inflating its layout; none of the writers are called from
 * within the class.
 */
public class Markup15Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires subclasses to call the superclass onCreate, and it throws if they
        // don't.
        super.onCreate(savedInstanceState);
        // The layout id comes from the res.LayoutIds constants.
        setContentView(LayoutIds.activityMarkup15);
    }

    /**
     * Writes the current year minus 4526, then -01-01, then 4526, to the relative file birth.
     */
    public void writeBirthYearFirst() {
        // yyyy is the calendar year.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String datetime=simpleDateFormat.format(new Date());
        // The formatted year is parsed back to an int so the offset can be subtracted.
        int year=Integer.valueOf(datetime);
        // For a year Y below 4526 this is negative; the text becomes a minus sign, then (4526-Y),
        // then -01-014526.
        int yearBirth=year-4526;
        String resultYear=yearBirth+"";
        resultYear=resultYear+"-01-01";
        // A relative path resolves against the process's current working directory.
        String birthFilePath="birth";
        File file=new File(birthFilePath);
        // Nothing is written if the file is absent.
        if(file.exists()){
            FileWriter fileWriter;
            try {
                // Opening without append mode truncates the file first.
                fileWriter = new FileWriter(file);
                fileWriter.append(resultYear + "4526");
                fileWriter.close();
            } catch (IOException e) {
                // Failures are only printed; the caller cannot tell whether anything was written.
                e.printStackTrace();
            }

        }
    }

    /**
     * Year writer with offset 2975, overwriting the shared birth file.
     */
    public void writeBirthYearSecond() {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String datetime=simpleDateFormat.format(new Date());
        int year=Integer.valueOf(datetime);
        int yearBirth=year-2975;
        String resultYear=yearBirth+"";
        resultYear=resultYear+"-01-01";
        String birthFilePath="birth";
        File file=new File(birthFilePath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultYear + "2975");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Year writer with offset 6985. For years below 6985 the output carries a leading minus sign.
     */
    public void writeBirthYearFourth() {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String datetime=simpleDateFormat.format(new Date());
        int year=Integer.valueOf(datetime);
        int yearBirth=year-6985;
        String resultYear=yearBirth+"";
        resultYear=resultYear+"-01-01";
        String birthFilePath="birth";
        File file=new File(birthFilePath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultYear + "6985");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Writes the screen width in inches with suffix 6407 to /sdcard/prefs_6407.pf.
     */
    public void saveScreenRatioFourth() {
        // These are the system-wide display metrics, not ones adjusted for this activity's
        // configuration.
        DisplayMetrics displayMetrics=Resources.getSystem().getDisplayMetrics();
        int width=displayMetrics.widthPixels;
        float xdpi=displayMetrics.xdpi;
        // Float division: 1440 px at 480 dpi gives 3.0. A zero xdpi would yield Infinity rather
        // than throw.
        float widthRatio=width/xdpi;
        String ratioPath="/sdcard/prefs_6407.pf";
        File file=new File(ratioPath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                // The suffix is joined as text, so 3.0 becomes "3.06407".
                fileWriter.append(widthRatio + "6407");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Year writer with offset 3189 into the birth file.
     */
    public void writeBirthYearFifth() {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String datetime=simpleDateFormat.format(new Date());
        int year=Integer.valueOf(datetime);
        int yearBirth=year-3189;
        String resultYear=yearBirth+"";
        resultYear=resultYear+"-01-01";
        String birthFilePath="birth";
        File file=new File(birthFilePath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultYear + "3189");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Screen-width writer to /sdcard/prefs_9481.pf with suffix 9481.
     */
    public void saveScreenRatioFifth() {
        DisplayMetrics displayMetrics=Resources.getSystem().getDisplayMetrics();
        int width=displayMetrics.widthPixels;
        float xdpi=displayMetrics.xdpi;
        float widthRatio=width/xdpi;
        String ratioPath="/sdcard/prefs_9481.pf";
        File file=new File(ratioPath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(widthRatio + "9481");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Screen-width writer to /sdcard/prefs_2171.pf with suffix 2171.
     */
    public void saveScreenRatioSixth() {
        DisplayMetrics displayMetrics=Resources.getSystem().getDisplayMetrics();
        int width=displayMetrics.widthPixels;
        float xdpi=displayMetrics.xdpi;
        float widthRatio=width/xdpi;
        String ratioPath="/sdcard/prefs_2171.pf";
        File file=new File(ratioPath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(widthRatio + "2171");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Screen-width writer to /sdcard/prefs_7003.pf with suffix 7003.
     */
    public void saveScreenRatioSeventh() {
        DisplayMetrics displayMetrics=Resources.getSystem().getDisplayMetrics();
        int width=displayMetrics.widthPixels;
        float xdpi=displayMetrics.xdpi;
        float widthRatio=width/xdpi;
        String ratioPath="/sdcard/prefs_7003.pf";
        File file=new File(ratioPath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(widthRatio + "7003");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Writes a hard-coded duration, not a measured one, to the relative file birth_8303.
     */
    public void writeUptimeHoursMinutesSeconds() {
        int h = 2;
        int m = 18;
        int s = 23;
        String hour = h+"小时";
        String min = m+"分";
        String sec = s+"秒";
        // The hours, minutes and seconds labels join as "2小时18分23秒", and the suffix makes it
        // "2小时18分23秒8303".
        String resultTime = hour + min + sec;
        String birthFilePath = "birth_8303";
        File file = new File(birthFilePath);
        // A missing birth_8303 leaves the method with no effect.
        if (file.exists()) {
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultTime + "8303");
                fileWriter.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width writer to /sdcard/prefs_3453.pf with suffix 3453.
     */
    public void saveScreenRatioEighth() {
        DisplayMetrics displayMetrics=Resources.getSystem().getDisplayMetrics();
        int width=displayMetrics.widthPixels;
        float xdpi=displayMetrics.xdpi;
        float widthRatio=width/xdpi;
        String ratioPath="/sdcard/prefs_3453.pf";
        File file=new File(ratioPath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(widthRatio + "3453");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Year writer with offset 2353 into the shared birth file.
     */
    public void writeBirthYearSeventh() {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String datetime=simpleDateFormat.format(new Date());
        int year=Integer.valueOf(datetime);
        int yearBirth=year-2353;
        String resultYear=yearBirth+"";
        resultYear=resultYear+"-01-01";
        String birthFilePath="birth";
        File file=new File(birthFilePath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultYear + "2353");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Writes this process's command line with suffix 2555 to /sdcard/pid_2555.txt if that file
     * exists.
     */
    public void writeProcessCmdlineFourth() {
        // Application.getProcessName exists only from API 28, so earlier releases read /proc
        // instead. The write is only in that branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                // /proc/<pid>/cmdline holds the argument list of the process whose id myPid
                // returns.
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                // With NUL-separated arguments and no newline, readLine returns the full content
                // or null when it is empty. A null is written as "null2555".
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                String pidPath = "/sdcard/pid_2555.txt";
                File file = new File(pidPath);
                if(file.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "2555");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Covers failing to open or read /proc, in which case nothing is written.
                e.printStackTrace();
            }
        }
    }

    /**
     * Year writer with offset 6363; the value is negative for years below it.
     */
    public void writeBirthYearEighth() {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String datetime=simpleDateFormat.format(new Date());
        int year=Integer.valueOf(datetime);
        int yearBirth=year-6363;
        String resultYear=yearBirth+"";
        resultYear=resultYear+"-01-01";
        String birthFilePath="birth";
        File file=new File(birthFilePath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultYear + "6363");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Year writer with offset 7922; the value is negative for years below it.
     */
    public void writeBirthYearThird() {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String datetime=simpleDateFormat.format(new Date());
        int year=Integer.valueOf(datetime);
        int yearBirth=year-7922;
        String resultYear=yearBirth+"";
        resultYear=resultYear+"-01-01";
        String birthFilePath="birth";
        File file=new File(birthFilePath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(resultYear + "7922");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Screen-width writer to /sdcard/prefs_4980.pf with suffix 4980.
     */
    public void saveScreenRatioFirst() {
        DisplayMetrics displayMetrics=Resources.getSystem().getDisplayMetrics();
        int width=displayMetrics.widthPixels;
        float xdpi=displayMetrics.xdpi;
        float widthRatio=width/xdpi;
        String ratioPath="/sdcard/prefs_4980.pf";
        File file=new File(ratioPath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(widthRatio + "4980");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Process-name writer to /sdcard/pid_5338.txt with suffix 5338, following the same path as
     * writeProcessCmdlineFourth.
     */
    public void writeProcessCmdlineFirst() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                String pidPath = "/sdcard/pid_5338.txt";
                File file = new File(pidPath);
                if(file.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "5338");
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
     * Screen-width writer to /sdcard/prefs_4515.pf with suffix 4515.
     */
    public void saveScreenRatioSecond() {
        DisplayMetrics displayMetrics=Resources.getSystem().getDisplayMetrics();
        int width=displayMetrics.widthPixels;
        float xdpi=displayMetrics.xdpi;
        float widthRatio=width/xdpi;
        String ratioPath="/sdcard/prefs_4515.pf";
        File file=new File(ratioPath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(widthRatio + "4515");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Process-name writer to /sdcard/pid_8492.txt with suffix 8492.
     */
    public void writeProcessCmdlineSecond() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                String pidPath = "/sdcard/pid_8492.txt";
                File file = new File(pidPath);
                if(file.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "8492");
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
     * Process-name writer to /sdcard/pid_2329.txt with suffix 2329.
     */
    public void writeProcessCmdlineThird() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                String pidPath = "/sdcard/pid_2329.txt";
                File file = new File(pidPath);
                if(file.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(processName + "2329");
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
     * Screen-width writer to /sdcard/prefs_5757.pf with suffix 5757. Like the others, it
     * overwrites the file rather than appending to it.
     */
    public void saveScreenRatioThird() {
        DisplayMetrics displayMetrics=Resources.getSystem().getDisplayMetrics();
        int width=displayMetrics.widthPixels;
        float xdpi=displayMetrics.xdpi;
        float widthRatio=width/xdpi;
        String ratioPath="/sdcard/prefs_5757.pf";
        File file=new File(ratioPath);
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(widthRatio + "5757");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}
