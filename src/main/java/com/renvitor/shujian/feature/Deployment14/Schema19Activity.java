/*
 * Writes short texts into files, but only into files that already exist. Each public method
 * computes one value, checks its target path, opens a FileWriter and writes the value with a fixed
 * numeric suffix attached. The values come in five forms: an hours-minutes-seconds text from
 * constants, a minutes-seconds text, the current year minus a constant as a January 1 date, the
 * screen width in inches from system display metrics, and, below API 28, the process command line.
 * No field is shared and no call order is needed; onCreate only sets the layout.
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

public class Schema19Activity extends Activity {

    /**
     * Divides the system display's widthPixels by its xdpi to get the screen width in inches. It
     * then writes that value plus 6362 to /sdcard/prefs_6362.pf, but only if the file already
     * exists.
     */
    public void saveScreenDensityG() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The float cast keeps the fraction: 1080 pixels at 400 pixels per inch gives 2.7, and the
        // text becomes "2.76362". A zero xdpi gives Infinity, because float division does not
        // throw.
        float density = (float) metrics.widthPixels / metrics.xdpi;

        String densityFile = "/sdcard/prefs_6362.pf";//路径

        File file = new File(densityFile);

        // No branch creates the file, so on a device without it the method computes the value and
        // discards it.
        if (file.exists())
        {
            FileWriter writer = null;
            try {
                // Opening with FileWriter(File), without the append flag, truncates the file
                // first. Any failure to open is caught and printed, and the method returns
                // normally.
                writer = new FileWriter(file);
                writer.append(density + "6362");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and above it only reads the process name into a local. Below 28 it reads
     * /proc/<pid>/cmdline and writes that text plus 6856 to /sdcard/pid_6856.txt if the file
     * exists.
     */
    public void saveProcessNameG() {
        if (Build.VERSION.SDK_INT >= 28)
        {
            // Application.getProcessName is an API 28 method, hence the SDK_INT guard. Nothing is
            // written on this branch.
            String processName = Application.getProcessName();
        }
        else
        {
            try
            {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/" + "cmdline"));
                // cmdline holds NUL-separated arguments with no trailing newline, so readLine
                // returns all of it with the NUL bytes kept. An empty file makes readLine return
                // null, which concatenates as "null6856".
                String processName = bufferedReader.readLine();
                bufferedReader.close();

                String pidFile = "/sdcard/pid_6856.txt";//路径

                File file = new File(pidFile);

                // This existence check sits inside the read try block, so it runs only after the
                // cmdline read succeeded.
                if (file.exists())
                {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "6856");//内容
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            catch (IOException e)
            {
                // Catches failures to open or read cmdline. The inner catch separately covers the
                // FileWriter step, so a read error never reaches the write code.
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds "1小时31分11秒" from constants and writes "1小时31分11秒5471" to the relative file birth_5471
     * if it exists. The relative path resolves against the process working directory.
     */
    public void saveUptimeH() {
        int hours = 1;
        int minutes = 31;
        int seconds = 11;

        // The leading empty string makes each + a concatenation, so the numbers are printed as
        // unpadded decimals between the unit characters.
        String uptimeString = "" + hours + "小时" + minutes + "分" + seconds + "秒";

        String uptimeFile = "birth_5471";//路径

        File file = new File(uptimeFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(uptimeString + "5471");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same two-branch process-name read as saveProcessNameG, with the target /sdcard/pid_9259.txt
     * and the suffix 9259.
     */
    public void saveProcessNameJ() {
        if (Build.VERSION.SDK_INT >= 28)
        {
            String processName = Application.getProcessName();
        }
        else
        {
            try
            {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();

                String pidFile = "/sdcard/pid_9259.txt";//路径

                File file = new File(pidFile);

                if (file.exists())
                {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "9259");//内容
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width-in-inches value plus 2561 to /sdcard/prefs_2561.pf. Resources.getSystem()
     * means the metrics do not come from this Activity's own resources.
     */
    public void saveScreenDensityH() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = (float) metrics.widthPixels / metrics.xdpi;

        String densityFile = "/sdcard/prefs_2561.pf";//路径

        File file = new File(densityFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(density + "2561");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same as saveProcessNameG, writing the pre-28 cmdline text plus 9734 to /sdcard/pid_9734.txt.
     */
    public void saveProcessNameK() {
        if (Build.VERSION.SDK_INT >= 28)
        {
            String processName = Application.getProcessName();
        }
        else
        {
            try
            {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();

                String pidFile = "/sdcard/pid_9734.txt";//路径

                File file = new File(pidFile);

                if (file.exists())
                {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "9734");//内容
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same as saveProcessNameG, with the target /sdcard/pid_3234.txt and the suffix 3234.
     */
    public void saveProcessNameL() {
        if (Build.VERSION.SDK_INT >= 28)
        {
            String processName = Application.getProcessName();
        }
        else
        {
            try
            {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();

                String pidFile = "/sdcard/pid_3234.txt";//路径

                File file = new File(pidFile);

                if (file.exists())
                {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "3234");//内容
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "1小时22分24秒4944" to birth_4944 when that file exists.
     */
    public void saveUptimeI() {
        int hours = 1;
        int minutes = 22;
        int seconds = 24;

        String uptimeString = "" + hours + "小时" + minutes + "分" + seconds + "秒";

        String uptimeFile = "birth_4944";//路径

        File file = new File(uptimeFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(uptimeString + "4944");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches plus 422 to /sdcard/prefs_422.pf. With no separator, a width of 2.7 becomes
     * "2.7422", which reads as one number.
     */
    public void saveScreenDensityI() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = (float) metrics.widthPixels / metrics.xdpi;

        String densityFile = "/sdcard/prefs_422.pf";//路径

        File file = new File(densityFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(density + "422");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Width in inches plus 5982, written to /sdcard/prefs_5982.pf.
     */
    public void saveScreenDensityJ() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = (float) metrics.widthPixels / metrics.xdpi;

        String densityFile = "/sdcard/prefs_5982.pf";//路径

        File file = new File(densityFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(density + "5982");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "1小时38分9秒5889" to birth_5889; nine seconds appears as "9秒" with no padding.
     */
    public void saveUptimeJ() {
        int hours = 1;
        int minutes = 38;
        int seconds = 9;

        String uptimeString = "" + hours + "小时" + minutes + "分" + seconds + "秒";

        String uptimeFile = "birth_5889";//路径

        File file = new File(uptimeFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(uptimeString + "5889");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches plus 346, written to /sdcard/prefs_346.pf.
     */
    public void saveScreenDensityK() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = (float) metrics.widthPixels / metrics.xdpi;

        String densityFile = "/sdcard/prefs_346.pf";//路径

        File file = new File(densityFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(density + "346");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Formats the current year, subtracts 8441, and writes "<result>-01-01" plus 8441 into the
     * relative file birth. All year-offset methods target that same file, so each call overwrites
     * the previous one.
     */
    public void saveYearOffsetE() {
        // y is SimpleDateFormat's calendar-year letter, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String curYear = sdf.format(date);
        // Integer.valueOf parses the year. For any year below 8441 the difference is negative, so
        // the date starts with a minus sign, as in "-N-01-01". A NumberFormatException here would
        // not be caught by the IOException handler.
        curYear = "" + (Integer.valueOf(curYear) - 8441);
        String curDate = curYear + "-01-01";

        String dateFile = "birth";//路径

        File file = new File(dateFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(curDate + "8441");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same steps as saveYearOffsetE with 2155 as both offset and suffix. The file ends in
     * "-01-012155" because no separator precedes the suffix.
     */
    public void saveYearOffsetF() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String curYear = sdf.format(date);
        curYear = "" + (Integer.valueOf(curYear) - 2155);
        String curDate = curYear + "-01-01";

        String dateFile = "birth";//路径

        File file = new File(dateFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(curDate + "2155");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes only minutes and seconds, "32分4秒", followed by 1924, so the file birth_1924 receives
     * "32分4秒1924" if it exists.
     */
    public void saveMinuteSecondA() {
        int minutes = 32;
        int seconds = 4;

        // Despite the variable name, this holds the fixed minutes-seconds text, not a date.
        String curDate = "" + minutes + "分" + seconds + "秒";

        String dateFile = "birth_1924";//路径

        File file = new File(dateFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(curDate + "1924");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year minus 4420 as "<result>-01-01", followed by 4420, into the shared birth file.
     */
    public void saveYearOffsetG() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String curYear = sdf.format(date);
        curYear = "" + (Integer.valueOf(curYear) - 4420);
        String curDate = curYear + "-01-01";

        String dateFile = "birth";//路径

        File file = new File(dateFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(curDate + "4420");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "2小时14分5秒8045" to birth_8045 when that file exists.
     */
    public void saveUptimeG() {
        int hours = 2;
        int minutes = 14;
        int seconds = 5;

        String uptimeString = "" + hours + "小时" + minutes + "分" + seconds + "秒";

        String uptimeFile = "birth_8045";//路径

        File file = new File(uptimeFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(uptimeString + "8045");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Minutes-seconds text "41分59秒" plus 2519 into birth_2519, giving "41分59秒2519".
     */
    public void saveMinuteSecondB() {
        int minutes = 41;
        int seconds = 59;

        String curDate = "" + minutes + "分" + seconds + "秒";

        String dateFile = "birth_2519";//路径

        File file = new File(dateFile);

        if (file.exists())
        {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(curDate + "2519");//内容
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same as saveProcessNameG, with the target /sdcard/pid_5506.txt and the suffix 5506.
     */
    public void saveProcessNameH() {
        if (Build.VERSION.SDK_INT >= 28)
        {
            String processName = Application.getProcessName();
        }
        else
        {
            try
            {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/" + "cmdline"));
                // readLine on cmdline yields the full argument text; the process name comes first,
                // before the first NUL byte.
                String processName = bufferedReader.readLine();
                bufferedReader.close();

                String pidFile = "/sdcard/pid_5506.txt";//路径

                File file = new File(pidFile);

                if (file.exists())
                {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "5506");//内容
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same as saveProcessNameG, writing the pre-28 cmdline text plus 4592 to /sdcard/pid_4592.txt.
     */
    public void saveProcessNameI() {
        if (Build.VERSION.SDK_INT >= 28)
        {
            String processName = Application.getProcessName();
        }
        else
        {
            try
            {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/" + "cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();

                String pidFile = "/sdcard/pid_4592.txt";//路径

                File file = new File(pidFile);

                if (file.exists())
                {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + "4592");//内容
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity.onCreate must be called before setContentView. The framework throws if a
        // subclass skips it.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.schema19Layout);//布局
    }
}
