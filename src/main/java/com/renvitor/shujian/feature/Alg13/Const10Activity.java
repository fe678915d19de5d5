/*
 * Activity that shows one layout when created and also holds a set of write methods that nothing
 * in this class calls. Each write method builds a string from one of four sources: the process
 * name, the current year minus an offset, a fixed hours-minutes-seconds text, or the screen width
 * in inches. It then appends the method's own numeric suffix and writes the result only into a
 * file that already exists. The methods share no fields and need no call order. Every IOException
 * is caught and printed, so none of them throws.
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

public class Const10Activity extends Activity {
    /**
     * On API level 28 and above this only calls Application.getProcessName, which exists from that
     * level on, and writes nothing. Below 28 it reads the name from /proc and writes it, followed
     * by 8053, to /sdcard/pid_8053.txt.
     */
    public void writeProcessPid(){
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            // The kernel exposes each process's command line at /proc/<pid>/cmdline, so a pid of
            // 4321 opens /proc/4321/cmdline.
            int pid = android.os.Process.myPid();
            try {
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                // cmdline holds NUL-separated arguments and usually no newline, so readLine
                // returns the whole content with its NUL characters. On an empty file it returns
                // null, and the text written becomes null8053.
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File pidFile = new File("/sdcard/pid_8053.txt");
                // The write happens only if the file already exists; a missing file is not created
                // and the method ends silently.
                if (pidFile.exists()){
                    try {
                        // FileWriter opened without the append flag truncates the file, so append
                        // adds to the writer, not to the file's old contents.
                        new FileWriter(pidFile).append(processName+"8053").close();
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
     * Pattern yyyy is the calendar year in SimpleDateFormat, parsed back to an int. Any
     * four-digit year minus 6089 is negative, e.g. 2000 gives -4089, so birth starts with a minus
     * sign and the text written is -4089-01-016089.
     */
    public void writeBirthYear(){
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-6089;
        String birth = year+"-01-01";
        // The relative path birth resolves against the process's working directory, not an app
        // folder. Every writeBirthYear method shares this path, so whichever runs last decides its
        // contents.
        File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(birth+"6089").close();
            }catch(IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same flow as writeBirthYear with offset 3500: a year value of 2000 gives -1500, and 3500 is
     * appended after the -01-01 part.
     */
    public void writeBirthYear10(){
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-3500;
        String birth = year+"-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(birth+"3500").close();
            }catch(IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The text is fixed, not measured. The leading int 1 followed by a string turns the whole +
     * chain into concatenation, giving 1小时16分54秒, and 4614 is then appended.
     */
    public void writeUptime2(){
        String uptime = 1+"小时"+16+"分"+54+"秒";
        // The file name carries the same number as the suffix, so each uptime method targets its
        // own relative file and none overwrites another.
        File uptimeFile = new File("birth_4614");
        if (uptimeFile.exists()){
            try {
                new FileWriter(uptimeFile).append(uptime+"4614").close();
            }catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeProcessPid but writes to /sdcard/pid_6641.txt with suffix 6641; on API 28 and
     * above it writes nothing.
     */
    public void writeProcessPid3(){
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            try {
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File pidFile = new File("/sdcard/pid_6641.txt");
                if (pidFile.exists()){
                    try {
                        new FileWriter(pidFile).append(processName+"6641").close();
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
     * Same /proc read as writeProcessPid, targeting /sdcard/pid_6044.txt with suffix 6044.
     */
    public void writeProcessPid4(){
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            try {
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File pidFile = new File("/sdcard/pid_6044.txt");
                if (pidFile.exists()){
                    try {
                        new FileWriter(pidFile).append(processName+"6044").close();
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
     * With no hour part the text starts at the minutes, so 34分32秒2072 is written when birth_2072
     * exists.
     */
    public void writeUptime3(){
        String uptime = 34+"分"+32+"秒";
        File uptimeFile = new File("birth_2072");
        if (uptimeFile.exists()){
            try {
                new FileWriter(uptimeFile).append(uptime+"2072").close();
            }catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same /proc read, targeting /sdcard/pid_79.txt; the suffix 79 follows the raw cmdline
     * content.
     */
    public void writeProcessPid5(){
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            try {
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File pidFile = new File("/sdcard/pid_79.txt");
                if (pidFile.exists()){
                    try {
                        new FileWriter(pidFile).append(processName+"79").close();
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
     * Same /proc read, targeting /sdcard/pid_6305.txt with suffix 6305.
     */
    public void writeProcessPid6(){
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            try {
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File pidFile = new File("/sdcard/pid_6305.txt");
                if (pidFile.exists()){
                    try {
                        new FileWriter(pidFile).append(processName+"6305").close();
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
     * Writes 2小时34分35秒9275 to birth_9275 if that file exists.
     */
    public void writeUptime4(){
        String uptime = 2+"小时"+34+"分"+35+"秒";
        File uptimeFile = new File("birth_9275");
        if (uptimeFile.exists()){
            try {
                new FileWriter(uptimeFile).append(uptime+"9275").close();
            }catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same /proc read, targeting /sdcard/pid_4499.txt with suffix 4499.
     */
    public void writeProcessPid7(){
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            try {
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File pidFile = new File("/sdcard/pid_4499.txt");
                if (pidFile.exists()){
                    try {
                        new FileWriter(pidFile).append(processName+"4499").close();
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
     * Offset 5752: a year value of 2000 gives -3752, written as -3752-01-015752 to the shared
     * birth file.
     */
    public void writeBirthYear7(){
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-5752;
        String birth = year+"-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(birth+"5752").close();
            }catch(IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Offset 659 is smaller than any four-digit year, so the result stays positive, e.g. 2000
     * gives 1341-01-01659.
     */
    public void writeBirthYear2(){
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-659;
        String birth = year+"-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(birth+"659").close();
            }catch(IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Offset 1169: 2000 gives 831, and because the int is not zero-padded the text is
     * 831-01-011169.
     */
    public void writeBirthYear3(){
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-1169;
        String birth = year+"-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(birth+"1169").close();
            }catch(IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The value is the display width in inches, not a density. widthPixels is an int and xdpi a
     * float, so the division is done in float, e.g. 1080 / 400.0 = 2.7, written as 2.74574.
     * Resources.getSystem gives system-wide metrics, not ones adjusted for this activity.
     */
    public void writeScreenDensity(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels/displayMetrics.xdpi;
        File densityFile = new File("/sdcard/prefs_4574.pf");
        if (densityFile.exists()){
            try {
                new FileWriter(densityFile).append(density + "4574").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 1229: 2000 gives 771, written as 771-01-011229.
     */
    public void writeBirthYear4(){
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-1229;
        String birth = year+"-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(birth+"1229").close();
            }catch(IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same as writeScreenDensity but writes to /sdcard/prefs_9716.pf; a width of 2.7 becomes
     * 2.79716.
     */
    public void writeScreenDensity2(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels/displayMetrics.xdpi;
        File densityFile = new File("/sdcard/prefs_9716.pf");
        if (densityFile.exists()){
            try {
                new FileWriter(densityFile).append(density + "9716").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 8447 makes any four-digit year negative, e.g. 2000 gives -6447.
     */
    public void writeBirthYear5(){
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-8447;
        String birth = year+"-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(birth+"8447").close();
            }catch(IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same /proc read, targeting /sdcard/pid_276.txt with suffix 276.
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
                File pidFile = new File("/sdcard/pid_276.txt");
                if (pidFile.exists()){
                    try {
                        new FileWriter(pidFile).append(processName+"276").close();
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
     * Writes 2小时23分41秒8621 to birth_8621 if that file exists.
     */
    public void writeUptime(){
        String uptime = 2+"小时"+23+"分"+41+"秒";
        File uptimeFile = new File("birth_8621");
        if (uptimeFile.exists()){
            try {
                new FileWriter(uptimeFile).append(uptime+"8621").close();
            }catch(IOException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires super.onCreate, or it throws SuperNotCalledException. It runs
        // before setContentView so the window is ready; none of the write methods is invoked here.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityConst10);
    }
}
