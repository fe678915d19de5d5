/*
 * Builds short text records and writes each to a file, but only when that file already exists.
 * There are four record shapes: a fixed hours-minutes-seconds string, a date derived from the
 * current year minus a constant, the process name read from /proc, and the screen width in inches.
 * Every record ends with the method's numeric suffix. Methods share no fields and take no
 * arguments, so they can be called in any order. The BirthYear methods all target the same
 * relative "birth" file, so whichever of them runs last decides its content.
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

public class Inter12Activity extends Activity {

    /**
     * Only calls super and inflates LayoutIds.activityInter12; nothing in onCreate calls any of
     * the write methods below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activityInter12);
    }


    /**
     * Writes "1小时37分53秒5873" (hour, minute and second markers followed by the suffix) to the
     * relative path birth_5873, which is resolved against the process's working directory.
     */
    public void writeDurationRecord5873() {
        // Concatenation runs left to right and starts with 1 + "小时", so the result is already a
        // String and the integers are never added together.
        String info = 1 + "小时" + 37 + "分" + 53 + "秒";
        String filePath = "birth_5873";
        File file = new File(filePath);
        // The file is never created here; if birth_5873 is absent, the method returns without
        // writing anything.
        if (file.exists()) {
            FileWriter fw;
            try {
                // FileWriter(File) opens in overwrite mode, so any earlier content is truncated as
                // soon as the writer is constructed, before append runs.
                fw = new FileWriter(file);
                fw.append(info + 5873);
                fw.close();
            } catch (IOException e) {

                // Open and write failures are only printed and are not rethrown, so callers cannot
                // tell whether the write succeeded.
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the minutes-and-seconds shape with no hour part, giving "50分8秒3008" in birth_3008.
     */
    public void writeMinuteRecord3008() {
        String info = 50 + "分" + 8 + "秒";
        String filePath = "birth_3008";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 3008);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Same shape as writeDurationRecord5873 with different numbers, giving "1小时41分54秒6114" in
     * birth_6114.
     */
    public void writeDurationRecord6114() {
        String info = 1 + "小时" + 41 + "分" + 54 + "秒";
        String filePath = "birth_6114";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 6114);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 4264 from the year formatted with the "yyyy" pattern and writes "<year>-01-01"
     * plus 4264; for example, a formatted year of 5000 gives "736-01-014264".
     */
    public void writeBirthYearRecord4264() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // Integer.valueOf parses the formatted text; when the year is below 4264 the difference is
        // negative and the record starts with a minus sign.
        String year = "" + (Integer.valueOf(sdf.format(new Date())) - 4264);
        String info = year + "-01-01";
        String filePath = "birth";
        // "birth" is shared with every other BirthYear method in both activities, and each call
        // overwrites the previous one.
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 4264);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the process name on older Android versions and writes it with suffix 1864 to
     * /sdcard/pid_1864.txt.
     */
    public void writeProcessNameRecord1864() {
        // On API 28 and above, the branch calls Application.getProcessName() and writes no file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int curPid = android.os.Process.myPid();
                // The cmdline path is built from this process's own pid; if the file cannot be
                // opened, the outer catch handles the FileNotFoundException.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + curPid + "/cmdline"));
                // cmdline separates its entries with NUL bytes, so this line may carry trailing
                // NULs; if the read returns null, the record becomes "null1864".
                String line = reader.readLine();
                reader.close();
                // Unlike the BirthYear and duration methods, this uses an absolute path on shared
                // storage and still requires the file to exist beforehand.
                File file = new File("/sdcard/pid_1864.txt");
                if (file.exists()) {
                    FileWriter fw;
                    try {
                        fw = new FileWriter(file);
                        fw.append(line + 1864);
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
     * Same derivation with 7529; a formatted year of 8000 gives "471-01-017529", written to the
     * shared "birth" file.
     */
    public void writeBirthYearRecord7529() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(sdf.format(new Date())) - 7529);
        String info = year + "-01-01";
        String filePath = "birth";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 7529);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the screen width in inches from the system display metrics and writes it with
     * suffix "8680" to /sdcard/prefs_8680.pf.
     */
    public void writeScreenDensityRecord8680() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so the division is done in floating point;
        // for example, 1080 px / 432 dpi gives 2.5.
        float xRelation = dm.widthPixels / dm.xdpi;

        String filePath = "/sdcard/prefs_8680.pf";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                // The float becomes text and the suffix is joined without a separator, so 2.5
                // produces "2.58680".
                fw.append(xRelation + "8680");
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 9032 from the formatted year, so any year below 9032 yields a negative year in the
     * "birth" record.
     */
    public void writeBirthYearRecord9032() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(sdf.format(new Date())) - 9032);
        String info = year + "-01-01";
        String filePath = "birth";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 9032);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "48分33秒2913" to birth_2913, provided that file already exists.
     */
    public void writeMinuteRecord2913() {
        String info = 48 + "分" + 33 + "秒";
        String filePath = "birth_2913";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 2913);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches record; 2.5 inches becomes "2.56628" in /sdcard/prefs_6628.pf.
     */
    public void writeScreenDensityRecord6628() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xRelation = dm.widthPixels / dm.xdpi;

        String filePath = "/sdcard/prefs_6628.pf";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(xRelation + "6628");
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * With offset 5895, a formatted year of 6000 gives "105-01-015895" in "birth".
     */
    public void writeBirthYearRecord5895() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(sdf.format(new Date())) - 5895);
        String info = year + "-01-01";
        String filePath = "birth";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 5895);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * With offset 3001, a formatted year of 4000 gives "999-01-013001".
     */
    public void writeBirthYearRecord3001() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(sdf.format(new Date())) - 3001);
        String info = year + "-01-01";
        String filePath = "birth";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 3001);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeProcessNameRecord1864, but the target is /sdcard/pid_9595.txt and the suffix is
     * 9595.
     */
    public void writeProcessNameRecord9595() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int curPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + curPid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9595.txt");
                if (file.exists()) {
                    FileWriter fw;
                    try {
                        fw = new FileWriter(file);
                        fw.append(line + 9595);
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
     * The smallest offset here; a formatted year of 1000 gives "224-01-01776".
     */
    public void writeBirthYearRecord776() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(sdf.format(new Date())) - 776);
        String info = year + "-01-01";
        String filePath = "birth";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 776);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * A width of 2.5 inches is written as "2.53821" to /sdcard/prefs_3821.pf.
     */
    public void writeScreenDensityRecord3821() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xRelation = dm.widthPixels / dm.xdpi;

        String filePath = "/sdcard/prefs_3821.pf";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(xRelation + "3821");
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * The shorter suffix still joins directly, so 2.5 inches is written as "2.5507".
     */
    public void writeScreenDensityRecord507() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xRelation = dm.widthPixels / dm.xdpi;

        String filePath = "/sdcard/prefs_507.pf";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(xRelation + "507");
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * With offset 2484, a formatted year of 3000 gives "516-01-012484".
     */
    public void writeBirthYearRecord2484() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = "" + (Integer.valueOf(sdf.format(new Date())) - 2484);
        String info = year + "-01-01";
        String filePath = "birth";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(info + 2484);
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width ratio plus "4906" to /sdcard/prefs_4906.pf.
     */
    public void writeScreenDensityRecord4906() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xRelation = dm.widthPixels / dm.xdpi;

        String filePath = "/sdcard/prefs_4906.pf";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(xRelation + "4906");
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name record with suffix 805; on API 28 and above, nothing is written.
     */
    public void writeProcessNameRecord805() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int curPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + curPid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_805.txt");
                if (file.exists()) {
                    FileWriter fw;
                    try {
                        fw = new FileWriter(file);
                        fw.append(line + 805);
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
     * Writes the width ratio plus "8929" to /sdcard/prefs_8929.pf; 2.5 inches becomes "2.58929".
     */
    public void writeScreenDensityRecord8929() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float xRelation = dm.widthPixels / dm.xdpi;

        String filePath = "/sdcard/prefs_8929.pf";
        File file = new File(filePath);
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(xRelation + "8929");
                fw.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }
}
