/*
 * Collects small device and process values and writes each into a file, but only when that file
 * already exists: screen width in inches, a date string built from the current year, a fixed
 * duration string, and the current process name. Each value is tagged with its method's own
 * numeric suffix. The methods share no fields, return nothing and need no call order, and onCreate
 * calls none of them. Each write opens a fresh FileWriter, and any IOException is printed and then
 * ignored. All the birthday-style methods target the same relative path, birth, so they write to
 * one shared file.
 */
package com.renvitor.shujian.feature.Abs4;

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
 * Activity whose only lifecycle work is inflating its layout; every save method is a public entry
 * point that some other code must call.
 */
public class Alg2Activity extends Activity {

    /**
     * Computes the physical screen width as pixels divided by horizontal pixels per inch, then
     * stores it as text followed by 3143.
     */
    public void saveScreenRatio(){ //屏幕宽度(英寸)
        // Resources.getSystem() gives the system-wide display metrics, not metrics adjusted to
        // this activity's own configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so this is float division; for example, 1080
        // / 400.0 gives 2.7.
        float dpi = (dm.widthPixels / dm.xdpi);

        File file = new File("/sdcard/prefs_3143.pf");
        // The exists check means this method never creates the file; if the file is absent, it
        // does nothing.
        if (file.exists()) {
            try {
                // Opening FileWriter without the append flag truncates the file, so the append
                // call writes onto empty content.
                FileWriter fmw = new FileWriter(file);
                // With a width of 2.7, the written text is "2.7" followed by "3143", giving
                // 2.73143.
                fmw.append(String.valueOf(dpi)+"3143");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    /**
     * Builds a January-first date string by subtracting a fixed number from the current year, then
     * writes it to the shared birth file.
     */
    public void saveBirthYear(){ //生日
        int age = 6919;
        // The "yyyy" pattern formats the calendar year, which Integer.valueOf parses back into
        // an int.
        int year = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        // Because the offset is 6919, the result is negative for any year below 6919, so birtyear
        // starts with a minus sign.
        String birtyear =String.valueOf(year-age);
        String date = birtyear+"-01-01";

        // A relative path resolves against the process's working directory, not external storage.
        // Every birthday method uses this same name.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                // The offset is concatenated right after the day with no separator, for example
                // "(Y-6919)-01-01" followed by "6919".
                fmw.append(date+String.valueOf(age));
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    public void saveScreenWidth(){ //屏幕宽度(英寸)
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = (dm.widthPixels / dm.xdpi);

        File file = new File("/sdcard/prefs_6014.pf");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(String.valueOf(dpi)+"6014");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    /**
     * Same steps as saveBirthYear, with an offset of 692.
     */
    public void saveBirthMarker(){ //生日
        int age = 692;
        int year = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String birtyear =String.valueOf(year-age);
        String date = birtyear+"-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(date+String.valueOf(age));
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    /**
     * Reads this process's name from procfs, but only below API 28, and writes it with the suffix
     * 679.
     */
    public void saveProcessDetails(){ //进程信息
        // VERSION_CODES.P is API 28. From that level on, only the first branch runs.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            // The returned name is not stored, so on API 28 and later this method has no further
            // effect.
            Application.getProcessName();
        }else{
            // The outer catch covers opening and reading /proc. If either fails, the file write is
            // skipped entirely.
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the process's command line; readLine returns
                // everything up to the first line break.
                BufferedReader bufferedReader = new BufferedReader( new FileReader("/proc/" + pid + "/cmdline"));
                String currentProcessName = bufferedReader.readLine();
                bufferedReader.close();

                File file = new File("/sdcard/pid_679.txt");
                if (file.exists()) {
                    try {
                        FileWriter fmw = new FileWriter(file);
                        // The name and the suffix are joined directly, for example "<name>679".
                        fmw.append(currentProcessName +"679");
                        fmw.close();
                    } catch (IOException e) {e.printStackTrace(); }
                }
            } catch (IOException e1) { e1.printStackTrace();}
        }
    }

    /**
     * Writes a hard-coded minutes-and-seconds string, not a measured duration.
     */
    public void saveElapsedSeconds(){ //时长
        // Concatenation runs left to right on strings, so 41 is appended as text, giving "10分41秒".
        String date = "10"+"分"+ 41+"秒";

        File file = new File("birth_641");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                // The written text is "10分41秒641".
                fmw.append(date+"641");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    /**
     * Same birth-file steps with an offset of 5735.
     */
    public void saveBirthTimestamp(){ //生日
        int age = 5735;
        int year = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String birtyear =String.valueOf(year-age);
        String date = birtyear+"-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(date+String.valueOf(age));
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    public void saveUptimeStamp(){ //时长
        // Produces "1小时41分57秒". Minutes and seconds are not zero-padded.
        String date = "1"+"小时"+ 41+"分"+57+"秒";

        File file = new File("birth_6117");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(date+"6117");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    /**
     * Same process-name steps as saveProcessDetails, targeting pid_191.txt.
     */
    public void saveProcessStatus(){ //进程信息
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            Application.getProcessName();
        }else{
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader( new FileReader("/proc/" + pid + "/cmdline"));
                String currentProcessName = bufferedReader.readLine();
                bufferedReader.close();

                File file = new File("/sdcard/pid_191.txt");
                if (file.exists()) {
                    try {
                        FileWriter fmw = new FileWriter(file);
                        fmw.append(currentProcessName +"191");
                        fmw.close();
                    } catch (IOException e) {e.printStackTrace(); }
                }
            } catch (IOException e1) { e1.printStackTrace();}
        }
    }

    public void saveSessionUptime(){ //时长
        // Builds "1小时22分8秒", which is then written with 4928 appended to birth_4928.
        String date = "1"+"小时"+ 22+"分"+8+"秒";

        File file = new File("birth_4928");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(date+"4928");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    /**
     * Process-name variant writing to pid_3082.txt with suffix 3082.
     */
    public void saveProcessInfo(){ //进程信息
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            Application.getProcessName();
        }else{
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader( new FileReader("/proc/" + pid + "/cmdline"));
                String currentProcessName = bufferedReader.readLine();
                bufferedReader.close();

                File file = new File("/sdcard/pid_3082.txt");
                if (file.exists()) {
                    try {
                        FileWriter fmw = new FileWriter(file);
                        fmw.append(currentProcessName +"3082");
                        fmw.close();
                    } catch (IOException e) {e.printStackTrace(); }
                }
            } catch (IOException e1) { e1.printStackTrace();}
        }
    }

    /**
     * Process-name variant for pid_8664.txt.
     */
    public void saveProcessLabel(){ //进程信息
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            Application.getProcessName();
        }else{
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader( new FileReader("/proc/" + pid + "/cmdline"));
                String currentProcessName = bufferedReader.readLine();
                bufferedReader.close();

                File file = new File("/sdcard/pid_8664.txt");
                if (file.exists()) {
                    try {
                        FileWriter fmw = new FileWriter(file);
                        fmw.append(currentProcessName +"8664");
                        fmw.close();
                    } catch (IOException e) {e.printStackTrace(); }
                }
            } catch (IOException e1) { e1.printStackTrace();}
        }
    }

    /**
     * Process-name variant for pid_898.txt.
     */
    public void saveProcessName(){ //进程信息
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            Application.getProcessName();
        }else{
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader( new FileReader("/proc/" + pid + "/cmdline"));
                String currentProcessName = bufferedReader.readLine();
                bufferedReader.close();

                File file = new File("/sdcard/pid_898.txt");
                if (file.exists()) {
                    try {
                        FileWriter fmw = new FileWriter(file);
                        fmw.append(currentProcessName +"898");
                        fmw.close();
                    } catch (IOException e) {e.printStackTrace(); }
                }
            } catch (IOException e1) { e1.printStackTrace();}
        }
    }

    /**
     * Process-name variant for pid_2309.txt.
     */
    public void saveProcessId(){ //进程信息
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            Application.getProcessName();
        }else{
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader( new FileReader("/proc/" + pid + "/cmdline"));
                String currentProcessName = bufferedReader.readLine();
                bufferedReader.close();

                File file = new File("/sdcard/pid_2309.txt");
                if (file.exists()) {
                    try {
                        FileWriter fmw = new FileWriter(file);
                        fmw.append(currentProcessName +"2309");
                        fmw.close();
                    } catch (IOException e) {e.printStackTrace(); }
                }
            } catch (IOException e1) { e1.printStackTrace();}
        }
    }

    /**
     * Process-name variant for pid_6873.txt.
     */
    public void saveProcessPath(){ //进程信息
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            Application.getProcessName();
        }else{
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader( new FileReader("/proc/" + pid + "/cmdline"));
                String currentProcessName = bufferedReader.readLine();
                bufferedReader.close();

                File file = new File("/sdcard/pid_6873.txt");
                if (file.exists()) {
                    try {
                        FileWriter fmw = new FileWriter(file);
                        fmw.append(currentProcessName +"6873");
                        fmw.close();
                    } catch (IOException e) {e.printStackTrace(); }
                }
            } catch (IOException e1) { e1.printStackTrace();}
        }
    }

    /**
     * Screen-width variant that writes, for example, "2.73507" for a 2.7-inch width to
     * prefs_3507.pf.
     */
    public void saveDisplayMetrics(){ //屏幕宽度(英寸)
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = (dm.widthPixels / dm.xdpi);

        File file = new File("/sdcard/prefs_3507.pf");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(String.valueOf(dpi)+"3507");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    /**
     * Birth-file variant with an offset of 4087, so the year part goes negative for any year below
     * 4087.
     */
    public void saveYearOffset(){ //生日
        int age = 4087;
        int year = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String birtyear =String.valueOf(year-age);
        String date = birtyear+"-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(date+String.valueOf(age));
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    /**
     * Birth-file variant with an offset of 7151.
     */
    public void saveYearStamp(){ //生日
        int age = 7151;
        int year = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String birtyear =String.valueOf(year-age);
        String date = birtyear+"-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(date+String.valueOf(age));
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    /**
     * Process-name variant for pid_4896.txt.
     */
    public void saveProcessCommand(){ //进程信息
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            Application.getProcessName();
        }else{
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader( new FileReader("/proc/" + pid + "/cmdline"));
                String currentProcessName = bufferedReader.readLine();
                bufferedReader.close();

                File file = new File("/sdcard/pid_4896.txt");
                if (file.exists()) {
                    try {
                        FileWriter fmw = new FileWriter(file);
                        fmw.append(currentProcessName +"4896");
                        fmw.close();
                    } catch (IOException e) {e.printStackTrace(); }
                }
            } catch (IOException e1) { e1.printStackTrace();}
        }
    }

    /**
     * Birth-file variant with an offset of 6731.
     */
    public void saveBirthDate(){ //生日
        int age = 6731;
        int year = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String birtyear =String.valueOf(year-age);
        String date = birtyear+"-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(date+String.valueOf(age));
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates LayoutIds.so; none of the save methods run during creation.
        setContentView(LayoutIds.so);
    }

}
