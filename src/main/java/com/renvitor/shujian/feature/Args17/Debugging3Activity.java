/*
 * Builds small text values from the process name, the current year, fixed duration literals and
 * the system display metrics, and writes each value into a file, but only when that file already
 * exists. Each write method stands alone: it computes its value, checks File.exists(), opens a
 * FileWriter that replaces the file's contents, and appends the value followed by the number used
 * in its file name or year offset. All birth-year methods share the relative file "birth", so
 * whichever runs last decides what it holds. onCreate only inflates the layout and calls none of
 * these methods.
 */
package com.renvitor.shujian.feature.Args17;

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

public class Debugging3Activity extends Activity {

    /**
     * On API 28 and later the name comes from Application.getProcessName() and nothing is written;
     * only the older-API branch reads /proc and touches a file.
     */
    public void writeProcessNameFile() {
        String processName = "";
        if(Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        }else{
            BufferedReader bfr;
            try{
                int pid = android.os.Process.myPid();
                // The pid is taken at call time, so the path always names the calling process's
                // own /proc entry; readLine returns the text up to the first line break, or null
                // if the file is empty.
                bfr = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bfr.readLine();
                bfr.close();
                File f = new File("/sdcard/pid_7890.txt");
                // When /sdcard/pid_7890.txt is missing the write is skipped, so this method never
                // creates the file.
                if(f.exists()){
                    try {
                        FileWriter fw = new FileWriter(f);
                        // Concatenation puts the digits straight after the name, e.g. "app"
                        // becomes "app7890", and a null name becomes "null7890".
                        fw.append(processName+7890);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Makes a "year-01-01" string from the current year minus 7292 and stores it in the relative
     * file "birth" if that file exists.
     */
    public void writeBirthYearFile() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String currentYearString = format.format(new Date());
        int currentYear = Integer.valueOf(currentYearString);
        // For any current year below 7292 the difference is negative, so the text starts with a
        // minus sign, e.g. a parsed value of 1000 gives -6292 and "-6292-01-01".
        int targetYear = currentYear - 7292;
        String doc = "" + targetYear;
        String birthday = doc + "-01-01";
        // A relative path is resolved against the process working directory.
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                // The offset follows the day with no separator, so the stored text looks like
                // "-6292-01-017292".
                fw.append(birthday+7292);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes the fixed text "1小时5分45秒" (1 hour 5 minutes 45 seconds) to the relative file
     * "birth_3945" when it exists.
     */
    public void writeDurationLog() {
        String time = 1 + "小时" +  5 + "分" + 45 + "秒";
        File f = new File("birth_3945");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                // The result is "1小时5分45秒3945", and it replaces the old contents because
                // FileWriter(File) does not open in append mode.
                fw.append(time+3945);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same pattern as writeDurationLog with 1 h 58 min 20 s, storing "1小时58分20秒7100" in
     * "birth_7100".
     */
    public void writeDurationTrace() {
        String time = 1 + "小时" +  58 + "分" + 20 + "秒";
        File f = new File("birth_7100");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(time+7100);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Like writeBirthYearFile but subtracts 710, so a four-digit year stays positive; it
     * overwrites the same "birth" file as the other birth-year methods.
     */
    public void writeBirthYearBackup() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String currentYearString = format.format(new Date());
        int currentYear = Integer.valueOf(currentYearString);
        int targetYear = currentYear - 710;
        String doc = "" + targetYear;
        String birthday = doc + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birthday+710);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same flow as writeProcessNameFile, writing the name plus "414" to /sdcard/pid_414.txt on
     * devices below API 28.
     */
    public void writeProcessNameCopy() {
        String processName = "";
        if(Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        }else{
            BufferedReader bfr;
            try{
                int pid = android.os.Process.myPid();
                bfr = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bfr.readLine();
                bfr.close();
                File f = new File("/sdcard/pid_414.txt");
                if(f.exists()){
                    try {
                        FileWriter fw = new FileWriter(f);
                        fw.append(processName+414);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Same flow again, with /sdcard/pid_7507.txt and suffix 7507.
     */
    public void writeProcessNameArchive() {
        String processName = "";
        if(Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        }else{
            BufferedReader bfr;
            try{
                int pid = android.os.Process.myPid();
                bfr = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bfr.readLine();
                bfr.close();
                File f = new File("/sdcard/pid_7507.txt");
                if(f.exists()){
                    try {
                        FileWriter fw = new FileWriter(f);
                        fw.append(processName+7507);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Stores the system display's physical width in inches in /sdcard/prefs_5851.pf if that file
     * exists.
     */
    public void writeDisplayDensityFile() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // An int divided by a float uses float division: 1080 px at 420 dpi gives about 2.5714,
        // which is horizontal inches rather than a density factor; an xdpi of zero would give
        // Infinity, not an exception.
        float density = metrics.widthPixels/metrics.xdpi;
        File f = new File("/sdcard/prefs_5851.pf");
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                // The float's text is followed directly by "5851", e.g. "2.57142855851".
                fw.append(density+"5851");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same computation as writeDisplayDensityFile, stored in /sdcard/prefs_1027.pf with suffix
     * "1027".
     */
    public void writeDisplayMetricsFile() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels/metrics.xdpi;
        File f = new File("/sdcard/prefs_1027.pf");
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(density+"1027");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year variant with offset 9732, writing to the shared "birth" file.
     */
    public void writeBirthYearCache() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String currentYearString = format.format(new Date());
        int currentYear = Integer.valueOf(currentYearString);
        int targetYear = currentYear - 9732;
        String doc = "" + targetYear;
        String birthday = doc + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birthday+9732);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Duration variant with no hour part: stores "35分27秒2127" in "birth_2127".
     */
    public void writeDurationNote() {
        String time = 35 + "分" + 27 + "秒";
        File f = new File("birth_2127");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(time+2127);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year variant with offset 5275; as with every birth-year method, the result depends on
     * the year in which it runs.
     */
    public void writeBirthYearStamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String currentYearString = format.format(new Date());
        int currentYear = Integer.valueOf(currentYearString);
        int targetYear = currentYear - 5275;
        String doc = "" + targetYear;
        String birthday = doc + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birthday+5275);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year variant with offset 8514, shared "birth" file.
     */
    public void writeBirthYearRecord() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String currentYearString = format.format(new Date());
        int currentYear = Integer.valueOf(currentYearString);
        int targetYear = currentYear - 8514;
        String doc = "" + targetYear;
        String birthday = doc + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birthday+8514);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year variant with offset 9596, shared "birth" file.
     */
    public void writeBirthYearHistory() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String currentYearString = format.format(new Date());
        int currentYear = Integer.valueOf(currentYearString);
        int targetYear = currentYear - 9596;
        String doc = "" + targetYear;
        String birthday = doc + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birthday+9596);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Stores "28分3秒1683" in "birth_1683"; numbers are not zero-padded, so 3 seconds appears as
     * "3".
     */
    public void writeDurationReport() {
        String time = 28 + "分" + 3 + "秒";
        File f = new File("birth_1683");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(time+1683);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Process-name variant for /sdcard/pid_6961.txt, active only below API 28.
     */
    public void writeProcessNameDump() {
        String processName = "";
        if(Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        }else{
            BufferedReader bfr;
            try{
                int pid = android.os.Process.myPid();
                bfr = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bfr.readLine();
                bfr.close();
                File f = new File("/sdcard/pid_6961.txt");
                if(f.exists()){
                    try {
                        FileWriter fw = new FileWriter(f);
                        fw.append(processName+6961);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Stores "2小时33分22秒9202" in "birth_9202" when it exists.
     */
    public void writeDurationSummary() {
        String time = 2 + "小时" +  33 + "分" + 22 + "秒";
        File f = new File("birth_9202");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(time+9202);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Stores "1小时35分48秒5748" in "birth_5748" when it exists.
     */
    public void writeDurationDetail() {
        String time = 1 + "小时" +  35 + "分" + 48 + "秒";
        File f = new File("birth_5748");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(time+5748);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Birth-year variant with offset 7928, shared "birth" file.
     */
    public void writeBirthYearLog() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String currentYearString = format.format(new Date());
        int currentYear = Integer.valueOf(currentYearString);
        int targetYear = currentYear - 7928;
        String doc = "" + targetYear;
        String birthday = doc + "-01-01";
        File f = new File("birth");
        if (f.exists()) {
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(birthday+7928);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same inches computation as the density methods despite the variable name, written as width
     * plus "1989" to /sdcard/prefs_1989.pf.
     */
    public void writeDisplayWidthFile() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float width = metrics.widthPixels/metrics.xdpi;
        File f = new File("/sdcard/prefs_1989.pf");
        if(f.exists()){
            try {
                FileWriter fw = new FileWriter(f);
                fw.append(width+"1989");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Only sets the content view from LayoutIds.debugging3Layout; the write methods run only if
     * other code calls them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.debugging3Layout);
    }
}
