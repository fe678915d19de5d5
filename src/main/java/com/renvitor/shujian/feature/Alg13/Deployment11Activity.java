/*
 * Activity that only sets its layout on creation and also holds separate write methods that this
 * class never calls. Each method builds one value: the display width in inches, the process name
 * from /proc, the current year minus an offset, or a fixed hours-minutes-seconds text. It appends
 * a numeric suffix and writes the result only into a file that already exists. The methods share
 * no state and need no call order, and every IOException is caught and printed.
 */
package com.renvitor.shujian.feature.Alg13;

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

public class Deployment11Activity extends Activity {
    /**
     * Integer width in pixels divided by the float horizontal dpi yields inches, e.g. 720 / 320.0
     * = 2.25, written as 2.25991 to /sdcard/prefs_991.pf when that file exists.
     */
    public void writeScreenDensity(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels/displayMetrics.xdpi;
        File densityFile = new File("/sdcard/prefs_991.pf");
        if (densityFile.exists()){
            try {
                new FileWriter(densityFile).append(density + "991").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API level 28 the process name is read from /proc/<pid>/cmdline and written with suffix
     * 5485. At 28 and above only Application.getProcessName is called, and nothing is written.
     */
    public void writeProcessPid(){
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            try {
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File pidFile = new File("/sdcard/pid_5485.txt");
                if (pidFile.exists()){
                    try {
                        new FileWriter(pidFile).append(processName+"5485").close();
                    }catch(IOException e) {
                        e.printStackTrace();
                    }

                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The leading int 55 plus a string turns the chain into concatenation, giving 55分52秒3352 for
     * birth_3352.
     */
    public void writeUptime5(){
        String uptime = 55+"分"+52+"秒";
        File uptimeFile = new File("birth_3352");
        if (uptimeFile.exists()){
            try {
                new FileWriter(uptimeFile).append(uptime+"3352").close();
            }catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * yyyy yields the calendar year, parsed as an int. Minus 8103, any four-digit year is
     * negative, e.g. 2000 gives -6103, written as -6103-01-018103 to the relative file birth.
     */
    public void writeBirthYear(){
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-8103;
        String birth = year+"-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(birth+"8103").close();
            }catch(IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Writes 1小时12分4秒4324; the seconds value is not zero-padded.
     */
    public void writeUptime6(){
        String uptime = 1+"小时"+12+"分"+4+"秒";
        File uptimeFile = new File("birth_4324");
        if (uptimeFile.exists()){
            try {
                new FileWriter(uptimeFile).append(uptime+"4324").close();
            }catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value, targeting /sdcard/prefs_3642.pf with suffix 3642.
     */
    public void writeScreenDensity3(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels/displayMetrics.xdpi;
        File densityFile = new File("/sdcard/prefs_3642.pf");
        if (densityFile.exists()){
            try {
                new FileWriter(densityFile).append(density + "3642").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 5718: a year value of 2000 gives -3718. All birth-year methods write the same
     * relative file birth.
     */
    public void writeBirthYear4(){
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-5718;
        String birth = year+"-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(birth+"5718").close();
            }catch(IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Offset 657 keeps the result positive, e.g. 2000 gives 1343-01-01657.
     */
    public void writeBirthYear5(){
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-657;
        String birth = year+"-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(birth+"657").close();
            }catch(IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Writes 1小时45分53秒6353 to birth_6353.
     */
    public void writeUptime7(){
        String uptime = 1+"小时"+45+"分"+53+"秒";
        File uptimeFile = new File("birth_6353");
        if (uptimeFile.exists()){
            try {
                new FileWriter(uptimeFile).append(uptime+"6353").close();
            }catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value for /sdcard/prefs_126.pf; a width of 2.25 is written as 2.25126.
     */
    public void writeScreenDensity4(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels/displayMetrics.xdpi;
        File densityFile = new File("/sdcard/prefs_126.pf");
        if (densityFile.exists()){
            try {
                new FileWriter(densityFile).append(density + "126").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value for /sdcard/prefs_1018.pf with suffix 1018.
     */
    public void writeScreenDensity5(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels/displayMetrics.xdpi;
        File densityFile = new File("/sdcard/prefs_1018.pf");
        if (densityFile.exists()){
            try {
                new FileWriter(densityFile).append(density + "1018").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 6033: a year value of 2000 gives -4033.
     */
    public void writeBirthYear6(){
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-6033;
        String birth = year+"-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(birth+"6033").close();
            }catch(IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Offset 4572: a year value of 2000 gives -2572, written as -2572-01-014572.
     */
    public void writeBirthYear2(){
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-4572;
        String birth = year+"-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(birth+"4572").close();
            }catch(IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Writes 25分24秒1524 to birth_1524; this method has no hour part.
     */
    public void writeUptime(){
        String uptime = 25+"分"+24+"秒";
        File uptimeFile = new File("birth_1524");
        if (uptimeFile.exists()){
            try {
                new FileWriter(uptimeFile).append(uptime+"1524").close();
            }catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 2270: a year value of 2000 gives -270, written as -270-01-012270.
     */
    public void writeBirthYear3(){
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-2270;
        String birth = year+"-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(birth+"2270").close();
            }catch(IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same width-in-inches value for /sdcard/prefs_7575.pf with suffix 7575.
     */
    public void writeScreenDensity2(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels/displayMetrics.xdpi;
        File densityFile = new File("/sdcard/prefs_7575.pf");
        if (densityFile.exists()){
            try {
                new FileWriter(densityFile).append(density + "7575").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeProcessPid, targeting /sdcard/pid_9260.txt. An empty cmdline makes readLine
     * return null, and the text becomes null9260.
     */
    public void writeProcessPid2(){
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            try {
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File pidFile = new File("/sdcard/pid_9260.txt");
                if (pidFile.exists()){
                    try {
                        new FileWriter(pidFile).append(processName+"9260").close();
                    }catch(IOException e) {
                        e.printStackTrace();
                    }

                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时42分2秒6122 to birth_6122.
     */
    public void writeUptime2(){
        String uptime = 1+"小时"+42+"分"+2+"秒";
        File uptimeFile = new File("birth_6122");
        if (uptimeFile.exists()){
            try {
                new FileWriter(uptimeFile).append(uptime+"6122").close();
            }catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A zero minute count is still printed, giving 1小时0分50秒3650.
     */
    public void writeUptime3(){
        String uptime = 1+"小时"+0+"分"+50+"秒";
        File uptimeFile = new File("birth_3650");
        if (uptimeFile.exists()){
            try {
                new FileWriter(uptimeFile).append(uptime+"3650").close();
            }catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 2小时5分25秒7525 to birth_7525.
     */
    public void writeUptime4(){
        String uptime = 2+"小时"+5+"分"+25+"秒";
        File uptimeFile = new File("birth_7525");
        if (uptimeFile.exists()){
            try {
                new FileWriter(uptimeFile).append(uptime+"7525").close();
            }catch(IOException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first or the framework throws SuperNotCalledException; then the
        // layout LayoutIds.activityDeployment11 is set.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityDeployment11);
    }
}
