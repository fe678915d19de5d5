/*
 * Gathers small pieces of device and process data and writes each one into a file that must
 * already exist, with a fixed numeric suffix attached; no method here creates a file. The
 * screen-width methods divide the system display's pixel width by its horizontal dpi. The cmdline
 * methods read /proc/<pid>/cmdline, but only below API 28. The birth methods build text from the
 * current year, or from constant hour, minute and second counts. The class has no fields, so the
 * only shared state is on disk: every saveBirthYear method targets the same relative "birth" file,
 * and the last call decides its content.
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
 * Holds no fields; each public save method reads its inputs fresh when called, and nothing in the
 * lifecycle below calls them.
 */
public class Ability12Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView so the Activity window is set up first.
        super.onCreate(savedInstanceState);
        // Inflates activity_ability12 through LayoutIds; none of the save methods run as part of
        // creation.
        setContentView(LayoutIds.activity_ability12);
    }

    /**
     * Writes the screen width in inches followed by "4149" into /sdcard/prefs_4149.pf, but only
     * when that file is already present.
     */
    public void saveDisplayRatio4149(){
                //screen width in inches
                Resources resources = Resources.getSystem();
                // Resources.getSystem() gives the default display metrics, independent of this
                // activity's own configuration or window size.
                DisplayMetrics metrics = resources.getDisplayMetrics();
                // The int widthPixels is divided by the float xdpi in float arithmetic, so 1080 px
                // at 400 dpi gives 2.7. An xdpi of zero yields Infinity rather than an exception.
                float xdpi = metrics.widthPixels / metrics.xdpi;
                // Absolute path under /sdcard; because of the exists() test that follows, a
                // missing file means the method silently does nothing.
                File path_dis = new File("/sdcard/prefs_4149.pf");
                if(path_dis.exists()){
                    FileWriter fileWriter = null;
                    try {
                        // FileWriter(File) opens without append mode, so any earlier content is
                        // truncated before the append below writes.
                        fileWriter = new FileWriter(path_dis);
                        // The empty string forces string concatenation, so the float text and
                        // suffix join with no separator: 2.7 becomes "2.74149".
                        fileWriter.append(xdpi + "" +"4149");
                        fileWriter.close();
                    } catch (IOException e) {
                        // Open or write failures are only printed; the caller receives no signal
                        // and the file may be left truncated.
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Same flow as saveDisplayRatio4149, aimed at prefs_9389.pf with suffix "9389".
     */
    public void saveDisplayRatio9389(){
                //screen width in inches
                Resources resources = Resources.getSystem();
                DisplayMetrics metrics = resources.getDisplayMetrics();
                // Depends only on the default display, so repeated calls write identical text.
                float xdpi = metrics.widthPixels / metrics.xdpi;
                File path_dis = new File("/sdcard/prefs_9389.pf");
                // Absent file means an immediate return with no output.
                if(path_dis.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(path_dis);
                        // A 2.7-inch width produces "2.79389".
                        fileWriter.append(xdpi + "" +"9389");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Below API 28, reads this process's command line and writes it with "4949" to
     * /sdcard/pid_4949.txt when that file exists. On API 28 and above the file branch is skipped
     * entirely.
     */
    public void savePidCmdline4949(){
        // SDK_INT is the running platform level; Application.getProcessName() exists only from API
        // 28.
        if(Build.VERSION.SDK_INT>=28) {
                    // On this path the method ends after the call, writing nothing to disk.
                    String processName = Application.getProcessName();
                }else {
                    //1.get pid
                    try {
                        // myPid() supplies the current process id used to build the proc path.
                        int pid = android.os.Process.myPid();
                        //2.read /proc/%pid/cmdline
                        String pidcmdline = "/proc/" + pid + "/cmdline";
                        // If the proc entry cannot be opened, FileReader throws an IOException
                        // that the outer catch handles, and nothing is written.
                        BufferedReader bufferedReader = new BufferedReader(new FileReader(pidcmdline));
                        // cmdline separates arguments with NUL bytes and normally has no newline,
                        // so readLine returns the whole entry. An empty entry gives null, which
                        // concatenation renders as "null4949".
                        String s = bufferedReader.readLine();
                        bufferedReader.close();
                        File file =new File("/sdcard/pid_4949.txt");
                        // The target is checked only after reading succeeds; it must already
                        // exist.
                        if(file.exists()){
                            FileWriter fileWriter = null;
                            try {
                                fileWriter = new FileWriter(file);
                                // The raw cmdline text, NUL bytes included, is followed directly
                                // by the suffix.
                                fileWriter.append(s + "" +"4949");
                                fileWriter.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (IOException e) {
                        // This outer catch covers opening and reading /proc; the inner one covers
                        // only the write.
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Writes "<current year minus 1342>-01-01" followed by "1342" into the relative file "birth"
     * when it exists.
     */
    public void saveBirthYear1342(){
                // Formats the current time with the "yyyy" pattern in the default locale;
                // Integer.valueOf on the next line parses it back to an int.
                String year= new SimpleDateFormat("yyyy").format(new Date())+"";
                // For a year Y this gives Y − 1342; subtracting a four-digit constant from a
                // four-digit year cannot overflow.
                int age = Integer.valueOf(year)-1342;
                // The number is written in plain decimal without padding, so a three-digit result
                // gives a three-digit first field.
                String bir = age+"-01-01";
                //save birth
                File file = new File("birth");
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        // The open truncates the file, so whichever saveBirthYear call runs last
                        // leaves only its own line.
                        fileWriter = new FileWriter(file);
                        // If Y − 1342 were 700, the text would be "700-01-011342", with the suffix
                        // directly after the day field.
                        fileWriter.append(bir + "" +"1342");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Writes the fixed duration text "1小时11分25秒" plus "4285" to the relative file birth_4285 when
     * it exists.
     */
    public void saveBirthTime4285(){
                // StringBuilder.append(int) adds plain decimal digits, so the built string is
                // identical on every call.
                String bir = new StringBuilder().append(1).append("小时")

                        .append(11).append("分")
                        .append(25).append("秒").toString();
                // Unlike the saveBirthYear methods, each duration method has a file of its own.
                File file = new File("birth_4285");
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        // The file ends up holding exactly "1小时11分25秒4285".
                        fileWriter.append(bir + "" +"4285");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Screen-width flow again, targeting prefs_4587.pf with suffix "4587".
     */
    public void saveDisplayRatio4587(){
                //screen width in inches
                Resources resources = Resources.getSystem();
                DisplayMetrics metrics = resources.getDisplayMetrics();
                // 1440 px at 560 dpi gives about 2.5714285, so the written text would be
                // "2.57142854587".
                float xdpi = metrics.widthPixels / metrics.xdpi;
                File path_dis = new File("/sdcard/prefs_4587.pf");
                if(path_dis.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(path_dis);
                        fileWriter.append(xdpi + "" +"4587");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Minutes-and-seconds variant without an hours part: writes "34分57秒2097" to birth_2097 when
     * present.
     */
    public void saveBirthTime2097(){
                String bir = new StringBuilder()
                        .append(34).append("分")
                        .append(57).append("秒").toString();
                File file = new File("birth_2097");
                // As in the other duration methods, nothing is written if birth_2097 is missing.
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(bir + "" +"2097");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Screen width for prefs_4355.pf with suffix "4355".
     */
    public void saveDisplayRatio4355(){
                //screen width in inches
                Resources resources = Resources.getSystem();
                DisplayMetrics metrics = resources.getDisplayMetrics();
                float xdpi = metrics.widthPixels / metrics.xdpi;
                File path_dis = new File("/sdcard/prefs_4355.pf");
                // Only an existing prefs_4355.pf is overwritten; no file is created.
                if(path_dis.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(path_dis);
                        fileWriter.append(xdpi + "" +"4355");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Year-offset variant with 2454. Any four-digit year below 2454 makes the first field
     * negative, so a value of −430 writes "-430-01-012454".
     */
    public void saveBirthYear2454(){
                String year= new SimpleDateFormat("yyyy").format(new Date())+"";
                int age = Integer.valueOf(year)-2454;
                String bir = age+"-01-01";
                //save birth
                File file = new File("birth");
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(bir + "" +"2454");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Cmdline flow for pid_1446.txt with suffix "1446", active only below API 28.
     */
    public void savePidCmdline1446(){
        if(Build.VERSION.SDK_INT>=28) {
                    String processName = Application.getProcessName();
                }else {
                    //1.get pid
                    try {
                        int pid = android.os.Process.myPid();
                        //2.read /proc/%pid/cmdline
                        String pidcmdline = "/proc/" + pid + "/cmdline";
                        BufferedReader bufferedReader = new BufferedReader(new FileReader(pidcmdline));
                        // A null read, from an empty cmdline, is written as the word "null" before
                        // the suffix.
                        String s = bufferedReader.readLine();
                        bufferedReader.close();
                        File file =new File("/sdcard/pid_1446.txt");
                        if(file.exists()){
                            FileWriter fileWriter = null;
                            try {
                                fileWriter = new FileWriter(file);
                                fileWriter.append(s + "" +"1446");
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
     * Screen width for prefs_5545.pf with suffix "5545".
     */
    public void saveDisplayRatio5545(){
                //screen width in inches
                Resources resources = Resources.getSystem();
                DisplayMetrics metrics = resources.getDisplayMetrics();
                float xdpi = metrics.widthPixels / metrics.xdpi;
                File path_dis = new File("/sdcard/prefs_5545.pf");
                if(path_dis.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(path_dis);
                        fileWriter.append(xdpi + "" +"5545");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Year-offset variant with 3208; as with 2454, current four-digit years give a negative first
     * field.
     */
    public void saveBirthYear3208(){
                String year= new SimpleDateFormat("yyyy").format(new Date())+"";
                int age = Integer.valueOf(year)-3208;
                String bir = age+"-01-01";
                //save birth
                File file = new File("birth");
                // Shares the "birth" file with the other year methods.
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(bir + "" +"3208");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Cmdline flow for pid_1460.txt with suffix "1460".
     */
    public void savePidCmdline1460(){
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
                        File file =new File("/sdcard/pid_1460.txt");
                        if(file.exists()){
                            FileWriter fileWriter = null;
                            try {
                                fileWriter = new FileWriter(file);
                                fileWriter.append(s + "" +"1460");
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
     * Screen width for prefs_3299.pf with suffix "3299".
     */
    public void saveDisplayRatio3299(){
                //screen width in inches
                Resources resources = Resources.getSystem();
                DisplayMetrics metrics = resources.getDisplayMetrics();
                float xdpi = metrics.widthPixels / metrics.xdpi;
                File path_dis = new File("/sdcard/prefs_3299.pf");
                if(path_dis.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(path_dis);
                        fileWriter.append(xdpi + "" +"3299");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Screen width for prefs_1445.pf with suffix "1445".
     */
    public void saveDisplayRatio1445(){
                //screen width in inches
                Resources resources = Resources.getSystem();
                DisplayMetrics metrics = resources.getDisplayMetrics();
                float xdpi = metrics.widthPixels / metrics.xdpi;
                File path_dis = new File("/sdcard/prefs_1445.pf");
                if(path_dis.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(path_dis);
                        fileWriter.append(xdpi + "" +"1445");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Cmdline flow for pid_7603.txt with suffix "7603".
     */
    public void savePidCmdline7603(){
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
                        File file =new File("/sdcard/pid_7603.txt");
                        if(file.exists()){
                            FileWriter fileWriter = null;
                            try {
                                fileWriter = new FileWriter(file);
                                fileWriter.append(s + "" +"7603");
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
     * Screen width for prefs_8307.pf with suffix "8307".
     */
    public void saveDisplayRatio8307(){
                //screen width in inches
                Resources resources = Resources.getSystem();
                DisplayMetrics metrics = resources.getDisplayMetrics();
                float xdpi = metrics.widthPixels / metrics.xdpi;
                File path_dis = new File("/sdcard/prefs_8307.pf");
                if(path_dis.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(path_dis);
                        fileWriter.append(xdpi + "" +"8307");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Cmdline flow for pid_8970.txt with suffix "8970".
     */
    public void savePidCmdline8970(){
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
                        File file =new File("/sdcard/pid_8970.txt");
                        if(file.exists()){
                            FileWriter fileWriter = null;
                            try {
                                fileWriter = new FileWriter(file);
                                fileWriter.append(s + "" +"8970");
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
     * Writes "1小时51分43秒6703" to birth_6703 when that file exists.
     */
    public void saveBirthTime6703(){
                String bir = new StringBuilder().append(1).append("小时")

                        .append(51).append("分")
                        .append(43).append("秒").toString();
                File file = new File("birth_6703");
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(bir + "" +"6703");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
    /**
     * Writes "1小时38分5秒5885" to birth_5885; the single-digit second count stays unpadded.
     */
    public void saveBirthTime5885(){
                String bir = new StringBuilder().append(1).append("小时")

                        .append(38).append("分")
                        .append(5).append("秒").toString();
                File file = new File("birth_5885");
                if(file.exists()){
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(bir + "" +"5885");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

    }
}
