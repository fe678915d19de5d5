/*
 * Holds a second set of write-only record methods with the same four shapes as the other activity:
 * fixed duration strings, year-offset dates, the process name and the screen width in inches. Each
 * method writes only when its target file already exists and opens it in overwrite mode. The
 * methods share no state apart from the relative "birth" file, which all BirthYear methods in both
 * activities overwrite. onCreate only sets the layout and calls none of them, so their order
 * depends entirely on outside callers.
 */
package com.renvitor.shujian.feature.Instance8;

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

public class Linked5Activity extends Activity {

    /**
     * Calls super before setContentView and inflates LayoutIds.activityLinked5; no other setup
     * happens.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activityLinked5);
    }

    /**
     * Writes "<current yyyy year minus 6880>-01-01" followed by 6880; a formatted year of 7000
     * gives "120-01-016880".
     */
    public void writeBirthYearRecord6880() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // The "yyyy" text is parsed back into an integer, and subtracting 6880 from any smaller
        // year gives a negative result.
        String year = "" + (Integer.valueOf(sdf.format(new Date())) - 6880);
        String info = year + "-01-01";
        // A relative path resolved against the working directory, shared by every BirthYear
        // method.
        String filePath = "birth";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 6880);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时59分19秒7159" to birth_7159; the integers are concatenated as text and never
     * summed.
     */
    public void writeDurationRecord7159() {
        String info = 1 + "小时" + 59 + "分" + 19 + "秒";
        String filePath = "birth_7159";
        File file = new File(filePath);
        // The file is not created when it is missing; the method simply does nothing.
        if (file.exists()) {
            FileWriter fw;
            try {
                // Constructing the FileWriter truncates whatever birth_7159 held before.
                fw = new FileWriter(file);
                fw.append(info + 7159);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Divides widthPixels by xdpi in floating point and appends "4905" directly, so 1080 / 432 =
     * 2.5 becomes "2.54905".
     */
    public void writeScreenDensityRecord4905() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xRelation = dm.widthPixels / dm.xdpi;

        String filePath = "/sdcard/prefs_4905.pf";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(xRelation + "4905");
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Same width record, but written to /sdcard/prefs_5858.pf with suffix "5858".
     */
    public void writeScreenDensityRecord5858() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xRelation = dm.widthPixels / dm.xdpi;

        String filePath = "/sdcard/prefs_5858.pf";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(xRelation + "5858");
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, reads /proc/<pid>/cmdline and writes its first line plus 9566 to
     * /sdcard/pid_9566.txt.
     */
    public void writeProcessNameRecord9566() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above, the result of getProcessName() is not stored and no file is
            // written.
            Application.getProcessName();
        } else {
            try {
                int curPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + curPid + "/cmdline"));
                // An empty cmdline makes readLine return null, and the record is then "null9566".
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9566.txt");
                if (file.exists()) {
                    FileWriter fw;
                    try {
                        fw = new FileWriter(file);
                        fw.append(line + 9566);
                        fw.close();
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
     * The only record with two hours, giving "2小时8分25秒7705" in birth_7705.
     */
    public void writeDurationRecord7705() {
        String info = 2 + "小时" + 8 + "分" + 25 + "秒";
        String filePath = "birth_7705";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 7705);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * With offset 3128, a formatted year of 4000 gives "872-01-013128".
     */
    public void writeBirthYearRecord3128() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(sdf.format(new Date())) - 3128);
        String info = year + "-01-01";
        String filePath = "birth";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 3128);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时25分26秒5126" to birth_5126 when that file exists.
     */
    public void writeDurationRecord5126() {
        String info = 1 + "小时" + 25 + "分" + 26 + "秒";
        String filePath = "birth_5126";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 5126);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow; a failure to open cmdline is caught by the outer catch and printed.
     */
    public void writeProcessNameRecord3723() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int curPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + curPid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3723.txt");
                if (file.exists()) {
                    FileWriter fw;
                    try {
                        fw = new FileWriter(file);
                        fw.append(line + 3723);
                        fw.close();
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
     * Writes the width ratio plus "8571" to /sdcard/prefs_8571.pf.
     */
    public void writeScreenDensityRecord8571() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xRelation = dm.widthPixels / dm.xdpi;

        String filePath = "/sdcard/prefs_8571.pf";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(xRelation + "8571");
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * A three-digit suffix, so 2.5 inches is written as "2.5216".
     */
    public void writeScreenDensityRecord216() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xRelation = dm.widthPixels / dm.xdpi;

        String filePath = "/sdcard/prefs_216.pf";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(xRelation + "216");
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时24分43秒5083" to birth_5083.
     */
    public void writeDurationRecord5083() {
        String info = 1 + "小时" + 24 + "分" + 43 + "秒";
        String filePath = "birth_5083";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 5083);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * With offset 8835, a formatted year of 9000 gives "165-01-018835".
     */
    public void writeBirthYearRecord8835() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(sdf.format(new Date())) - 8835);
        String info = year + "-01-01";
        String filePath = "birth";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 8835);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "55分49秒3349" to birth_3349.
     */
    public void writeMinuteRecord3349() {
        String info = 55 + "分" + 49 + "秒";
        String filePath = "birth_3349";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 3349);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * A zero seconds value is still written as "0", giving "31分0秒1860".
     */
    public void writeMinuteRecord1860() {
        String info = 31 + "分" + 0 + "秒";
        String filePath = "birth_1860";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 1860);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "57分10秒3430" to birth_3430.
     */
    public void writeMinuteRecord3430() {
        String info = 57 + "分" + 10 + "秒";
        String filePath = "birth_3430";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 3430);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name record with suffix 6526 in /sdcard/pid_6526.txt; an existence check comes
     * before the write.
     */
    public void writeProcessNameRecord6526() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int curPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + curPid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6526.txt");
                if (file.exists()) {
                    FileWriter fw;
                    try {
                        fw = new FileWriter(file);
                        fw.append(line + 6526);
                        fw.close();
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
     * Writes the width ratio plus "4111" to /sdcard/prefs_4111.pf.
     */
    public void writeScreenDensityRecord4111() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xRelation = dm.widthPixels / dm.xdpi;

        String filePath = "/sdcard/prefs_4111.pf";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(xRelation + "4111");
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name record with suffix 3975; inner write errors and outer read errors are both only
     * printed.
     */
    public void writeProcessNameRecord3975() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int curPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + curPid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3975.txt");
                if (file.exists()) {
                    FileWriter fw;
                    try {
                        fw = new FileWriter(file);
                        fw.append(line + 3975);
                        fw.close();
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
     * Writes the width ratio plus "8769" to /sdcard/prefs_8769.pf; 2.5 inches becomes "2.58769".
     */
    public void writeScreenDensityRecord8769() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xRelation = dm.widthPixels / dm.xdpi;

        String filePath = "/sdcard/prefs_8769.pf";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(xRelation + "8769");
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

}
