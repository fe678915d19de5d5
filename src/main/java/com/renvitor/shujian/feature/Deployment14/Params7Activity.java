/*
 * Each public method computes one small value and writes it, followed by a numeric suffix, into a
 * file, but only when that file already exists. The values are a screen width in inches from the
 * system display metrics, a year made by subtracting a constant from the current formatted year, a
 * fixed hours-minutes-seconds text, or the current process name. The methods share no fields and
 * never call one another. onCreate calls none of them, so they run only when outside code invokes
 * them, in any order. Every birth-year method targets the same relative file named birth.
 */
package com.renvitor.shujian.feature.Deployment14;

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

public class Params7Activity extends Activity {
    /**
     * Divides the system-wide width in pixels by the horizontal dots per inch, which gives the
     * physical width in inches. For example, 1080 pixels at 420 dpi gives about 2.5714285, and the
     * written text is then 2.57142859662.
     */
    public void saveWidthRatio9662(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so the division is done in floating point and
        // keeps the fraction.
        float widthRatio = dm.widthPixels / dm.xdpi;
        // An absolute path on external storage. Because of the existence check, this method never
        // creates the file and only writes into one that is already there.
        File file = new File("/sdcard/" + "prefs_9662.pf");
        if(file.exists()) {
            try {
                // This constructor opens the file without append mode, so any earlier contents are
                // discarded before append adds the new text.
                FileWriter writer = new FileWriter(file);
                // The suffix follows the number with no separator, so a reader must know the
                // suffix length to split the two apart.
                writer.append("" + widthRatio + "9662");
                writer.close();
            } catch (IOException e) {
                // An open or write failure is only printed. The method still returns normally and
                // gives the caller no signal.
                e.printStackTrace();
            }
        }
    }
    /**
     * Same computation as saveWidthRatio9662, but it targets prefs_2665.pf and uses the suffix
     * 2665.
     */
    public void saveWidthRatio2665(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float widthRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_2665.pf");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append("" + widthRatio + "2665");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Formats the current time with the pattern yyyy, parses the result and subtracts 7599, then
     * builds year-01-01. For a formatted year Y, the text written is (Y-7599)-01-01 followed by
     * 7599. That difference is below zero, so the text begins with a minus sign.
     */
    public void saveBirthYear7599(){
        int age = 7599;
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(currentTime);
        // Only IOException is caught, and only later, so any exception raised by this parse
        // propagates to the caller.
        int year = Integer.valueOf(dateString) - age;
        String birth = year + "-01-01";
        // A relative path, resolved against the process working directory. The other birth-year
        // methods use this same name.
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "7599");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Chains concat calls onto an empty string to build 1小时34分54秒, meaning hours, minutes and
     * seconds. Nothing depends on time or input, so every call yields 1小时34分54秒5694.
     */
    public void saveDuration5694(){
        String duration = "";
        duration = duration.concat("1" + "小时").concat("34" + "分").concat("54" + "秒");
        // A relative path again. As with the other targets, it is written only if it already
        // exists.
        File file = new File("birth_5694");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "5694");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width-ratio scheme, with prefs_1109.pf and the suffix 1109.
     */
    public void saveWidthRatio1109(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float widthRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_1109.pf");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append("" + widthRatio + "1109");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Finds the current process name in one of two ways, chosen by platform level. On API 28 and
     * above it reads Application.getProcessName into a local and writes nothing. Below 28 it reads
     * the first line of /proc/<pid>/cmdline for its own pid and appends that line plus 7340 to
     * pid_7340.txt.
     */
    public void savePidCmdline7340(){
        // Application.getProcessName exists only from API 28, so older devices take the /proc
        // route.
        if(android.os.Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // If the cmdline file cannot be opened, the outer catch handles it and the target
                // file is never touched.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_7340.txt");
                if(file.exists()) {
                    // The inner try keeps write failures apart from read failures, although both
                    // are only printed.
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "7340");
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
     * Same birth-year scheme with 1996. For a formatted year Y, the text is (Y-1996)-01-01
     * followed by 1996.
     */
    public void saveBirthYear1996(){
        int age = 1996;
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(currentTime);
        int year = Integer.valueOf(dateString) - age;
        String birth = year + "-01-01";
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "1996");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same scheme with 4045, which gives a negative year written before -01-014045.
     */
    public void saveBirthYear4045(){
        int age = 4045;
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(currentTime);
        int year = Integer.valueOf(dateString) - age;
        String birth = year + "-01-01";
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "4045");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same scheme with 3814, writing (Y-3814)-01-01 followed by 3814 into the shared birth file.
     */
    public void saveBirthYear3814(){
        int age = 3814;
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(currentTime);
        int year = Integer.valueOf(dateString) - age;
        String birth = year + "-01-01";
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "3814");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds only minutes and seconds and writes 53分6秒3186 into birth_3186. The seconds value 6 is
     * not zero-padded.
     */
    public void saveDuration3186(){
        String duration = "";
        duration = duration.concat("53" + "分").concat("6" + "秒");
        File file = new File("birth_3186");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "3186");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width-ratio scheme, with prefs_3126.pf and the suffix 3126.
     */
    public void saveWidthRatio3126(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float widthRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_3126.pf");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append("" + widthRatio + "3126");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width-ratio scheme, with prefs_5867.pf and the suffix 5867.
     */
    public void saveWidthRatio5867(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float widthRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_5867.pf");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append("" + widthRatio + "5867");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same birth-year scheme with 9985, the largest constant here, so it gives the most negative
     * year.
     */
    public void saveBirthYear9985(){
        int age = 9985;
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(currentTime);
        int year = Integer.valueOf(dateString) - age;
        String birth = year + "-01-01";
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "9985");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width-ratio scheme, with prefs_8398.pf and the suffix 8398.
     */
    public void saveWidthRatio8398(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float widthRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_8398.pf");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append("" + widthRatio + "8398");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same process-name logic as savePidCmdline7340. Below API 28 it writes the name plus 9500 to
     * pid_9500.txt.
     */
    public void savePidCmdline9500(){
        if(android.os.Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_9500.txt");
                if(file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "9500");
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
     * Same birth-year scheme with 3547, writing (Y-3547)-01-01 followed by 3547.
     */
    public void saveBirthYear3547(){
        int age = 3547;
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(currentTime);
        int year = Integer.valueOf(dateString) - age;
        String birth = year + "-01-01";
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "3547");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same birth-year scheme with 8506.
     */
    public void saveBirthYear8506(){
        int age = 8506;
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(currentTime);
        int year = Integer.valueOf(dateString) - age;
        String birth = year + "-01-01";
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "8506");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same scheme with 271, the smallest constant in this class. The text is (Y-271)-01-01271, so
     * the day field and the suffix run together.
     */
    public void saveBirthYear271(){
        int age = 271;
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(currentTime);
        int year = Integer.valueOf(dateString) - age;
        String birth = year + "-01-01";
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "271");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes 30分31秒1831 into birth_1831. There is no hour part because the text starts at minutes.
     */
    public void saveDuration1831(){
        String duration = "";
        duration = duration.concat("30" + "分").concat("31" + "秒");
        File file = new File("birth_1831");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "1831");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same process-name logic, with pid_8309.txt and the suffix 8309 on devices below API 28.
     */
    public void savePidCmdline8309(){
        if(android.os.Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_8309.txt");
                if(file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "8309");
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
     * Only inflates the layout. None of the save methods runs as part of creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_params7 comes from LayoutIds in the res package, and it must exist there for
        // this line to compile.
        setContentView(LayoutIds.activity_params7);

    }
}
