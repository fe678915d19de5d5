/*
 * Activity that shows its layout in onCreate and carries public methods that are not called from
 * inside the class. Each method writes a derived string to a fixed file, and only when that file
 * already exists. The strings come from the current year minus a constant, a fixed duration text,
 * the process name, or the screen width in inches. Each method swallows its own IOException by
 * printing it, and no state is kept between calls.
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

/**
 * With no fields, every method is self-contained and can run in any order.
 */
public class Instance15Activity extends Activity {
    /**
     * Writes the fixed text "40分16秒2416" (minutes, seconds and suffix) to the relative file
     * birth_2416.
     */
    public void writeElapsedTimeMarker(){
        String elapsedTime = 40+"分"+16+"秒";
        // The relative path resolves against the working directory. The exists() guard means the
        // file is never created here.
        File birthFile = new File("birth_2416");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(elapsedTime+2416).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes the screen width in inches, followed by "7461", to prefs_7461.pf on external storage.
     */
    public void writeScreenDensity(){
        Resources systemResources = Resources.getSystem();
        DisplayMetrics metrics = systemResources.getDisplayMetrics();
        // The float cast comes before the division, so a 720-pixel width at 320 dpi gives 2.25 and
        // the written text is "2.257461".
        float widthInches = (float) metrics.widthPixels/metrics.xdpi;
        File screenDensityFile = new File("/sdcard/prefs_7461.pf");
        if (screenDensityFile.exists()){
            try {
                new FileWriter(screenDensityFile).append(widthInches+"7461").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * On API 28 and up, this only fetches the process name. Below that, it reads
     * /proc/<pid>/cmdline and writes the name plus 6902 to pid_6902.txt.
     */
    public void writeProcessInfoThird(){
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 28){
            String name = Application.getProcessName();
        }else {
            try {
                int myPid = android.os.Process.myPid();
                String processName = "";
                BufferedReader reader = null;
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/" + "cmdline"));
                // An empty cmdline makes readLine return null, which then concatenates as the text
                // "null".
                processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_6902.txt");
                if (pidFile.exists()){
                    try {
                        // The int suffix is appended as text, so a name "app" is written as
                        // "app6902".
                        new FileWriter(pidFile).append(processName+6902).close();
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
     * Writes "17分7秒1027" to birth_1027. The int 7 becomes "7", with no zero padding.
     */
    public void writeElapsedTimeMarkerSeconds(){
        String elapsedTime = 17+"分"+7+"秒";
        File birthFile = new File("birth_1027");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(elapsedTime+1027).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width calculation as writeScreenDensity, but the target is prefs_4758.pf and the suffix
     * is "4758".
     */
    public void writeScreenDensityAlt(){
        Resources systemResources = Resources.getSystem();
        DisplayMetrics metrics = systemResources.getDisplayMetrics();
        float widthInches = (float) metrics.widthPixels/metrics.xdpi;
        File screenDensityFile = new File("/sdcard/prefs_4758.pf");
        if (screenDensityFile.exists()){
            try {
                new FileWriter(screenDensityFile).append(widthInches+"4758").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "1小时43分44秒6224" (hours, minutes, seconds, suffix) to birth_6224.
     */
    public void writeElapsedTimeMarkerHours(){
        String elapsedTime = 1+"小时"+43+"分"+44+"秒";
        File birthFile = new File("birth_6224");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(elapsedTime+6224).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "1小时53分45秒6825" to birth_6825.
     */
    public void writeElapsedTimeMarkerExtended(){
        String elapsedTime = 1+"小时"+53+"分"+45+"秒";
        File birthFile = new File("birth_6825");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(elapsedTime+6825).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Subtracts 4308 from the formatted year, appends "-01-01" and then the digits 4308, and
     * writes the result to "birth".
     */
    public void writeBirthYearMarkerOld(){
        SimpleDateFormat yearBorn = new SimpleDateFormat("yyyy");
        String now = yearBorn.format(new Date());
        // Integer.valueOf throws NumberFormatException on non-digit text, and no catch here covers
        // it.
        int year = Integer.valueOf(now);
        // The subtraction happens before the string join because evaluation is left to right, so a
        // year below 4308 gives a leading minus sign.
        String begin = year-4308+"-01-01";
        final  File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(begin+4308).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same year steps with the constant 1106.
     */
    public void writeBirthYearMarkerEarly(){
        SimpleDateFormat yearBorn = new SimpleDateFormat("yyyy");
        String now = yearBorn.format(new Date());
        int year = Integer.valueOf(now);
        String begin = year-1106+"-01-01";
        final  File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(begin+1106).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same year steps with the constant 9796. All the year methods here target the one relative
     * "birth" file.
     */
    public void writeBirthYearMarkerLate(){
        SimpleDateFormat yearBorn = new SimpleDateFormat("yyyy");
        String now = yearBorn.format(new Date());
        int year = Integer.valueOf(now);
        String begin = year-9796+"-01-01";
        final  File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(begin+9796).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "12分51秒771" to birth_771.
     */
    public void writeElapsedTimeMarkerBrief(){
        String elapsedTime = 12+"分"+51+"秒";
        File birthFile = new File("birth_771");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(elapsedTime+771).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "2小时39分44秒9584" to birth_9584.
     */
    public void writeElapsedTimeMarkerSpan(){
        String elapsedTime = 2+"小时"+39+"分"+44+"秒";
        File birthFile = new File("birth_9584");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(elapsedTime+9584).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "19分1秒1141" to birth_1141. The single-digit seconds value is not padded.
     */
    public void writeElapsedTimeMarkerShort(){
        String elapsedTime = 19+"分"+1+"秒";
        File birthFile = new File("birth_1141");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(elapsedTime+1141).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "2小时11分4秒7864" to birth_7864.
     */
    public void writeElapsedTimeMarkerLong(){
        String elapsedTime = 2+"小时"+11+"分"+4+"秒";
        File birthFile = new File("birth_7864");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(elapsedTime+7864).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same process-name steps, with pid_15.txt and the suffix 15 appended as text.
     */
    public void writeProcessInfo(){
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 28){
            String name = Application.getProcessName();
        }else {
            try {
                int myPid = android.os.Process.myPid();
                String processName = "";
                BufferedReader reader = null;
                // The pid from myPid selects this process's own procfs entry. A failed open or
                // read skips the write and is printed by the outer catch.
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/" + "cmdline"));
                processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_15.txt");
                if (pidFile.exists()){
                    try {
                        new FileWriter(pidFile).append(processName+15).close();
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
     * Writes "26分5秒1565" to birth_1565.
     */
    public void writeElapsedTimeMarkerMinutes(){
        String elapsedTime = 26+"分"+5+"秒";
        File birthFile = new File("birth_1565");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(elapsedTime+1565).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "2小时39分58秒9598" to birth_9598.
     */
    public void writeElapsedTimeMarkerFull(){
        String elapsedTime = 2+"小时"+39+"分"+58+"秒";
        File birthFile = new File("birth_9598");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(elapsedTime+9598).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same process-name steps, with pid_5462.txt and suffix 5462.
     */
    public void writeProcessInfoSecond(){
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 28){
            String name = Application.getProcessName();
        }else {
            try {
                int myPid = android.os.Process.myPid();
                String processName = "";
                BufferedReader reader = null;
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/" + "cmdline"));
                processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_5462.txt");
                if (pidFile.exists()){
                    try {
                        new FileWriter(pidFile).append(processName+5462).close();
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
     * Same process-name steps, with pid_9174.txt and suffix 9174.
     */
    public void writeProcessInfoFourth(){
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 28){
            String name = Application.getProcessName();
        }else {
            try {
                int myPid = android.os.Process.myPid();
                String processName = "";
                BufferedReader reader = null;
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/" + "cmdline"));
                processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_9174.txt");
                if (pidFile.exists()){
                    try {
                        new FileWriter(pidFile).append(processName+9174).close();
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
     * Same year steps with the constant 5765, used both for the subtraction and as the appended
     * text.
     */
    public void writeBirthYearMarker(){
        SimpleDateFormat yearBorn = new SimpleDateFormat("yyyy");
        String now = yearBorn.format(new Date());
        int year = Integer.valueOf(now);
        String begin = year-5765+"-01-01";
        final  File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(begin+5765).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Only the layout is set here, so no file is read or written when the activity starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.instanceActivity);
    }
}
