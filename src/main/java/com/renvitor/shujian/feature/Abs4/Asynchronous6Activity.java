/*
 * Writes fixed duration strings, screen width in inches, date strings built from the current year,
 * and the current process name into files that must already exist. Each value carries its method's
 * own numeric suffix. The methods keep no state and have no required order. onCreate only inflates
 * LayoutIds.sad, so these methods run only when other code calls them. Every FileWriter opens in
 * truncating mode, and any IOException is printed and ignored.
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
 * Activity holding independent save methods. Its own lifecycle code only sets the content view.
 */
public class Asynchronous6Activity extends Activity {

    /**
     * Writes the constant text "1小时2分51秒" followed by 3771 to birth_3771, only if that file
     * exists.
     */
    public void saveWorkedDuration(){ //时长
        String date = "1"+"小时"+ 2+"分"+51+"秒";

        // A relative path, resolved against the working directory rather than /sdcard.
        File file = new File("birth_3771");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(date+"3771");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    public void saveSessionLength(){ //时长
        // Yields "1小时25分28秒", written with the suffix 5128.
        String date = "1"+"小时"+ 25+"分"+28+"秒";

        File file = new File("birth_5128");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(date+"5128");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    public void saveActiveTime(){ //时长
        // Yields "1小时22分39秒", written with the suffix 4959.
        String date = "1"+"小时"+ 22+"分"+39+"秒";

        File file = new File("birth_4959");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(date+"4959");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    /**
     * Computes the screen width in inches and writes it with the suffix 8540 to prefs_8540.pf.
     */
    public void saveScreenMetricsC(){ //屏幕宽度(英寸)
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Float division, because xdpi is a float; for example, 720 / 320.0 gives 2.25, which is
        // written as "2.258540".
        float dpi = (dm.widthPixels / dm.xdpi);

        // This absolute path is checked with exists(); an absent file is never created here.
        File file = new File("/sdcard/prefs_8540.pf");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(String.valueOf(dpi)+"8540");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    public void saveRunTime(){ //时长
        // Yields "1小时47分32秒", followed by 6452.
        String date = "1"+"小时"+ 47+"分"+32+"秒";

        File file = new File("birth_6452");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(date+"6452");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    /**
     * Screen-width variant for prefs_5040.pf.
     */
    public void saveScreenMetricsD(){ //屏幕宽度(英寸)
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = (dm.widthPixels / dm.xdpi);

        File file = new File("/sdcard/prefs_5040.pf");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(String.valueOf(dpi)+"5040");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    /**
     * Screen-width variant for prefs_7023.pf.
     */
    public void saveScreenMetricsE(){ //屏幕宽度(英寸)
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = (dm.widthPixels / dm.xdpi);

        File file = new File("/sdcard/prefs_7023.pf");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(String.valueOf(dpi)+"7023");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    /**
     * Builds "<year minus 8455>-01-01" and writes it, followed by 8455, to the shared birth file.
     */
    public void saveBirthYearStamp(){ //生日
        int age = 8455;
        // "yyyy" is the calendar year pattern, and its text is parsed back into an int.
        int year = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        // For any year below 8455, the difference is negative, so the string begins with a minus
        // sign.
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
     * Below API 28, reads the name from /proc/<pid>/cmdline and writes it with the suffix 7706.
     * From API 28 on, it only calls Application.getProcessName.
     */
    public void saveProcessMarker(){ //进程信息
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            Application.getProcessName();
        }else{
            try {
                int pid = android.os.Process.myPid();
                // The reader covers this process's own command-line entry, located through
                // myPid().
                BufferedReader bufferedReader = new BufferedReader( new FileReader("/proc/" + pid + "/cmdline"));
                String currentProcessName = bufferedReader.readLine();
                bufferedReader.close();

                // The write happens only if this file already exists; a missing /proc entry
                // instead exits through the outer catch.
                File file = new File("/sdcard/pid_7706.txt");
                if (file.exists()) {
                    try {
                        FileWriter fmw = new FileWriter(file);
                        fmw.append(currentProcessName +"7706");
                        fmw.close();
                    } catch (IOException e) {e.printStackTrace(); }
                }
            } catch (IOException e1) { e1.printStackTrace();}
        }
    }

    /**
     * Process-name variant for pid_8500.txt.
     */
    public void saveProcessToken(){ //进程信息
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            Application.getProcessName();
        }else{
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader( new FileReader("/proc/" + pid + "/cmdline"));
                String currentProcessName = bufferedReader.readLine();
                bufferedReader.close();

                File file = new File("/sdcard/pid_8500.txt");
                if (file.exists()) {
                    try {
                        FileWriter fmw = new FileWriter(file);
                        fmw.append(currentProcessName +"8500");
                        fmw.close();
                    } catch (IOException e) {e.printStackTrace(); }
                }
            } catch (IOException e1) { e1.printStackTrace();}
        }
    }

    public void saveIdleTime(){ //时长
        // Produces "1小时45分1秒" with no zero padding on the seconds.
        String date = "1"+"小时"+ 45+"分"+1+"秒";

        File file = new File("birth_6301");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(date+"6301");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    /**
     * Birth-file variant with an offset of 5348.
     */
    public void saveBirthYearRecord(){ //生日
        int age = 5348;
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
     * Birth-file variant with an offset of 9483.
     */
    public void saveBirthYearOffset(){ //生日
        int age = 9483;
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

    public void saveShortDuration(){ //时长
        // The int 1 meets the String "分" first, so this is concatenation, not addition, giving
        // "1分49秒".
        String date = 1+"分"+49+"秒";

        File file = new File("birth_109");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                // The written text is "1分49秒109".
                fmw.append(date+"109");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    public void saveOnlineTime(){ //时长
        // Yields "1小时32分13秒", followed by 5533.
        String date = "1"+"小时"+ 32+"分"+13+"秒";

        File file = new File("birth_5533");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(date+"5533");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    public void saveUsageTime(){ //时长
        // Yields "1小时18分43秒", followed by 4723.
        String date = "1"+"小时"+ 18+"分"+43+"秒";

        File file = new File("birth_4723");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(date+"4723");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    /**
     * Process-name variant for pid_5843.txt.
     */
    public void saveProcessRecord(){ //进程信息
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            Application.getProcessName();
        }else{
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader( new FileReader("/proc/" + pid + "/cmdline"));
                String currentProcessName = bufferedReader.readLine();
                bufferedReader.close();

                File file = new File("/sdcard/pid_5843.txt");
                if (file.exists()) {
                    try {
                        FileWriter fmw = new FileWriter(file);
                        fmw.append(currentProcessName +"5843");
                        fmw.close();
                    } catch (IOException e) {e.printStackTrace(); }
                }
            } catch (IOException e1) { e1.printStackTrace();}
        }
    }

    /**
     * Screen-width variant for prefs_3737.pf.
     */
    public void saveScreenMetricsA(){ //屏幕宽度(英寸)
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = (dm.widthPixels / dm.xdpi);

        File file = new File("/sdcard/prefs_3737.pf");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(String.valueOf(dpi)+"3737");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    /**
     * Process-name variant for pid_1404.txt.
     */
    public void saveProcessSnapshot(){ //进程信息
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            Application.getProcessName();
        }else{
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader( new FileReader("/proc/" + pid + "/cmdline"));
                String currentProcessName = bufferedReader.readLine();
                bufferedReader.close();

                File file = new File("/sdcard/pid_1404.txt");
                if (file.exists()) {
                    try {
                        FileWriter fmw = new FileWriter(file);
                        fmw.append(currentProcessName +"1404");
                        fmw.close();
                    } catch (IOException e) {e.printStackTrace(); }
                }
            } catch (IOException e1) { e1.printStackTrace();}
        }
    }

    /**
     * Screen-width variant for prefs_2213.pf.
     */
    public void saveScreenMetricsB(){ //屏幕宽度(英寸)
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = (dm.widthPixels / dm.xdpi);

        File file = new File("/sdcard/prefs_2213.pf");
        if (file.exists()) {
            try {
                FileWriter fmw = new FileWriter(file);
                fmw.append(String.valueOf(dpi)+"2213");
                fmw.close();
            } catch (IOException e) {e.printStackTrace(); }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates LayoutIds.sad; no save method is triggered from creation.
        setContentView(LayoutIds.sad);
    }

}
