/*
 * Collects device and process details and writes each, with a fixed numeric suffix, into files
 * that must already exist. The display methods compute screen width in inches from system metrics.
 * The cmdline methods copy /proc/<pid>/cmdline, only below API 28. The birth methods write either
 * the current year minus a constant or a constant hour/minute/second text. No fields exist, so
 * state is shared only through files: the saveBirthYear methods here and in the sibling activity
 * all overwrite the same relative "birth" file.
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

/**
 * The activity holds no state; each save method stands alone and none is triggered by onCreate.
 */
public class Args2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must initialise the Activity before the content view is attached.
        super.onCreate(savedInstanceState);
        // Inflates activity_args2 through LayoutIds and does nothing more.
        setContentView(LayoutIds.activity_args2);
    }

    /**
     * Below API 28, copies this process's cmdline plus "3440" into /sdcard/pid_3440.txt when that
     * file exists; from API 28 upward it writes nothing.
     */
    public void savePidCmdline3440(){
        // Application.getProcessName() needs API 28, hence the version gate.
        if(Build.VERSION.SDK_INT>=28) {
                    // On this branch the method returns after the call without touching any file.
                    String processName = Application.getProcessName();
                }else {
                    //1.get pid
                    try {
                        // The pid identifies this process's own /proc entry.
                        int pid = android.os.Process.myPid();
                        //2.read /proc/%pid/cmdline
                        String pidcmdline = "/proc/" + pid + "/cmdline";
                        // An unreadable proc entry throws here and falls to the outer catch,
                        // skipping the write.
                        BufferedReader bufferedReader = new BufferedReader(new FileReader(pidcmdline));
                        // Arguments in cmdline are NUL-separated with no trailing newline, so one
                        // readLine captures them all; an empty entry returns null.
                        String s = bufferedReader.readLine();
                        bufferedReader.close();
                        File file =new File("/sdcard/pid_3440.txt");
                        // The destination must pre-exist; the method never creates it.
                        if(file.exists()){
                            FileWriter fileWriter = null;
                            try {
                                // Opening without append mode clears the file first.
                                fileWriter = new FileWriter(file);
                                // A null line becomes "null3440", because string concatenation
                                // renders null as text.
                                fileWriter.append(s + "" +"3440");
                                fileWriter.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (IOException e) {
                        // Read failures are only printed and the method returns normally.
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Writes width in inches plus "5218" to /sdcard/prefs_5218.pf when present.
     */
    public void saveDisplayRatio5218(){
                //screen width in inches
                Resources resources = Resources.getSystem();
                // System-wide display metrics, not this activity's window metrics.
                DisplayMetrics metrics = resources.getDisplayMetrics();
                // Float division: 720 px at 320 dpi gives 2.25, written as "2.255218".
                float xdpi = metrics.widthPixels / metrics.xdpi;
                File path_dis = new File("/sdcard/prefs_5218.pf");
                if(path_dis.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(path_dis);
                        // Truncate-then-write, so the file holds only this one value afterward.
                        fileWriter.append(xdpi + "" +"5218");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Writes the constant text "1小时23分22秒5002" to the relative file birth_5002 when it exists.
     */
    public void saveBirthTime5002(){
                // The integers are appended as decimal digits between the unit characters, giving
                // the same text on every call.
                String bir = new StringBuilder().append(1).append("小时")

                        .append(23).append("分")
                        .append(22).append("秒").toString();
                // Resolved against the working directory; no other method uses this name.
                File file = new File("birth_5002");
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(bir + "" +"5002");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Writes "<current year minus 6314>-01-01" plus "6314" to the shared "birth" file when it
     * exists.
     */
    public void saveBirthYear6314(){
                // The "yyyy" pattern formats the current time in the default locale, and the
                // result is parsed back to an int.
                String year= new SimpleDateFormat("yyyy").format(new Date())+"";
                // Any four-digit year below 6314 gives a negative value, so a result of −4300
                // writes "-4300-01-016314".
                int age = Integer.valueOf(year)-6314;
                String bir = age+"-01-01";
                //save birth
                File file = new File("birth");
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(bir + "" +"6314");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Writes "1小时49分15秒6555" to birth_6555 when it exists.
     */
    public void saveBirthTime6555(){
                String bir = new StringBuilder().append(1).append("小时")

                        .append(49).append("分")
                        .append(15).append("秒").toString();
                File file = new File("birth_6555");
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(bir + "" +"6555");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Minutes-and-seconds form with no hour field: writes "34分59秒2099" to birth_2099.
     */
    public void saveBirthTime2099(){
                String bir = new StringBuilder()
                        .append(34).append("分")
                        .append(59).append("秒").toString();
                File file = new File("birth_2099");
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(bir + "" +"2099");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Screen width for prefs_7935.pf with suffix "7935".
     */
    public void saveDisplayRatio7935(){
                //screen width in inches
                Resources resources = Resources.getSystem();
                DisplayMetrics metrics = resources.getDisplayMetrics();
                float xdpi = metrics.widthPixels / metrics.xdpi;
                File path_dis = new File("/sdcard/prefs_7935.pf");
                // Skips all work when the preference file is missing.
                if(path_dis.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(path_dis);
                        fileWriter.append(xdpi + "" +"7935");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Cmdline copy into pid_8366.txt with suffix "8366", below API 28 only.
     */
    public void savePidCmdline8366(){
        if(Build.VERSION.SDK_INT>=28) {
                    String processName = Application.getProcessName();
                }else {
                    //1.get pid
                    try {
                        int pid = android.os.Process.myPid();
                        //2.read /proc/%pid/cmdline
                        String pidcmdline = "/proc/" + pid + "/cmdline";
                        BufferedReader bufferedReader = new BufferedReader(new FileReader(pidcmdline));
                        // Reads the whole NUL-separated command line in one call.
                        String s = bufferedReader.readLine();
                        bufferedReader.close();
                        File file =new File("/sdcard/pid_8366.txt");
                        if(file.exists()){
                            FileWriter fileWriter = null;
                            try {
                                fileWriter = new FileWriter(file);
                                fileWriter.append(s + "" +"8366");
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
     * Cmdline copy into pid_4311.txt with suffix "4311", below API 28 only.
     */
    public void savePidCmdline4311(){
        if(Build.VERSION.SDK_INT>=28) {
                    String processName = Application.getProcessName();
                }else {
                    //1.get pid
                    try {
                        int pid = android.os.Process.myPid();
                        //2.read /proc/%pid/cmdline
                        String pidcmdline = "/proc/" + pid + "/cmdline";
                        BufferedReader bufferedReader = new BufferedReader(new FileReader(pidcmdline));
                        String s = bufferedReader.readLine();
                        bufferedReader.close();
                        File file =new File("/sdcard/pid_4311.txt");
                        // Checked only after the proc read succeeds.
                        if(file.exists()){
                            FileWriter fileWriter = null;
                            try {
                                fileWriter = new FileWriter(file);
                                fileWriter.append(s + "" +"4311");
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
     * Year-offset variant with 9514; current four-digit years make the first field negative.
     */
    public void saveBirthYear9514(){
                String year= new SimpleDateFormat("yyyy").format(new Date())+"";
                int age = Integer.valueOf(year)-9514;
                String bir = age+"-01-01";
                //save birth
                File file = new File("birth");
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(bir + "" +"9514");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Screen width for prefs_1152.pf with suffix "1152".
     */
    public void saveDisplayRatio1152(){
                //screen width in inches
                Resources resources = Resources.getSystem();
                DisplayMetrics metrics = resources.getDisplayMetrics();
                float xdpi = metrics.widthPixels / metrics.xdpi;
                File path_dis = new File("/sdcard/prefs_1152.pf");
                if(path_dis.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(path_dis);
                        fileWriter.append(xdpi + "" +"1152");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Screen width for prefs_6966.pf with suffix "6966".
     */
    public void saveDisplayRatio6966(){
                //screen width in inches
                Resources resources = Resources.getSystem();
                DisplayMetrics metrics = resources.getDisplayMetrics();
                // Repeated calls on the same display produce identical text.
                float xdpi = metrics.widthPixels / metrics.xdpi;
                File path_dis = new File("/sdcard/prefs_6966.pf");
                if(path_dis.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(path_dis);
                        fileWriter.append(xdpi + "" +"6966");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Year-offset variant with 3929, writing to the shared "birth" file.
     */
    public void saveBirthYear3929(){
                String year= new SimpleDateFormat("yyyy").format(new Date())+"";
                int age = Integer.valueOf(year)-3929;
                String bir = age+"-01-01";
                //save birth
                File file = new File("birth");
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(bir + "" +"3929");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Writes "2小时21分10秒8470" to birth_8470 when it exists; this is the only duration here with an
     * hour count of 2.
     */
    public void saveBirthTime8470(){
                String bir = new StringBuilder().append(2).append("小时")

                        .append(21).append("分")
                        .append(10).append("秒").toString();
                File file = new File("birth_8470");
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(bir + "" +"8470");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Writes "29分6秒1746" to birth_1746; the six-second field is not zero-padded.
     */
    public void saveBirthTime1746(){
                String bir = new StringBuilder()
                        .append(29).append("分")
                        .append(6).append("秒").toString();
                File file = new File("birth_1746");
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(bir + "" +"1746");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Year-offset variant with 3070, also targeting "birth".
     */
    public void saveBirthYear3070(){
                String year= new SimpleDateFormat("yyyy").format(new Date())+"";
                int age = Integer.valueOf(year)-3070;
                String bir = age+"-01-01";
                //save birth
                File file = new File("birth");
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(bir + "" +"3070");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Year-offset variant with 9619, also targeting "birth".
     */
    public void saveBirthYear9619(){
                String year= new SimpleDateFormat("yyyy").format(new Date())+"";
                int age = Integer.valueOf(year)-9619;
                String bir = age+"-01-01";
                //save birth
                File file = new File("birth");
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(bir + "" +"9619");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Writes "39分22秒2362" to birth_2362 when present.
     */
    public void saveBirthTime2362(){
                String bir = new StringBuilder()
                        .append(39).append("分")
                        .append(22).append("秒").toString();
                File file = new File("birth_2362");
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(bir + "" +"2362");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Writes "6分22秒382"; the suffix here has three digits, so the text ends "22秒382".
     */
    public void saveBirthTime382(){
                String bir = new StringBuilder()
                        .append(6).append("分")
                        .append(22).append("秒").toString();
                File file = new File("birth_382");
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(bir + "" +"382");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Year-offset variant with 6712. Like every year method, it overwrites "birth" only when that
     * file already exists.
     */
    public void saveBirthYear6712(){
                String year= new SimpleDateFormat("yyyy").format(new Date())+"";
                int age = Integer.valueOf(year)-6712;
                String bir = age+"-01-01";
                //save birth
                File file = new File("birth");
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(bir + "" +"6712");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
}
