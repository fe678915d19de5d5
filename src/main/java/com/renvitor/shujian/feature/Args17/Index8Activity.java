/*
 * Activity that shows one layout in onCreate and carries a set of public methods, none called from
 * inside this class. Each method builds a short string and writes it to a fixed file, but only
 * when that file already exists. The strings come from four sources: the current year minus a
 * constant, a fixed hours-minutes-seconds text, the process name, and the screen width in inches.
 * Every method catches its own IOException and prints the stack trace, so callers never see a
 * failure. The methods share no state.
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
 * The class has no fields and every method works only on locals, so the methods can run in any
 * order and any number of times.
 */
public class Index8Activity extends Activity {
    /**
     * Formats the current year, subtracts a constant and writes the result with a month-day tail
     * into the relative file "birth".
     */
    public void writeBirthYearMarker(){
        SimpleDateFormat yearBorn = new SimpleDateFormat("yyyy");
        String now = yearBorn.format(new Date());
        // Integer.valueOf parses the formatted text and would throw NumberFormatException on
        // non-digit text; nothing here catches that exception.
        int year = Integer.valueOf(now);
        // Java evaluates this left to right: year-8212 is integer subtraction first, and only then
        // is the result joined with "-01-01". Any year below 8212 gives a negative number, so the
        // string starts with a minus sign.
        String begin = year-8212+"-01-01";
        // A relative path resolves against the process working directory, not against the app's
        // own files directory.
        final  File birthFile = new File("birth");
        // The write is guarded by exists(), so this method never creates the file, although
        // FileWriter would create it if asked to.
        if (birthFile.exists()){
            try {
                // begin is already a String, so +8212 appends the digits as text rather than
                // adding them. For a begin of "X-01-01", the written text is "X-01-018212".
                new FileWriter(birthFile).append(begin+8212).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Reads the current process name and, below API 28, writes it with a numeric suffix to a fixed
     * file on external storage.
     */
    public void writeProcessInfo(){
        int sdk = Build.VERSION.SDK_INT;
        // Application.getProcessName exists from API 28 on, so older releases take the else branch
        // and read the name from procfs instead.
        if (sdk >= 28){
            // On this branch the name is fetched, but nothing is written to any file.
            String name = Application.getProcessName();
        }else {
            try {
                // The pid picks out the /proc directory that belongs to the running process.
                int myPid = android.os.Process.myPid();
                String processName = "";
                BufferedReader reader = null;
                // The cmdline entry holds the argument list. readLine stops only at a newline or
                // end of file, so any NUL separators between arguments stay inside the returned
                // string.
                reader = new BufferedReader(new FileReader("/proc/" + myPid + "/" + "cmdline"));
                // readLine returns null on an empty file. The concatenation below then writes the
                // text "null" followed by the suffix.
                processName = reader.readLine();
                reader.close();
                // The path is absolute on external storage. The app needs storage access here, or
                // opening the writer throws and the inner catch prints the error.
                File pidFile = new File("/sdcard/pid_3119.txt");
                if (pidFile.exists()){
                    try {
                        // String plus int appends the digits, so a name "app" becomes "app3119".
                        new FileWriter(pidFile).append(processName+3119).close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This catches a failed open or read of cmdline, in which case the pid file is
                // never touched.
                e.printStackTrace();
            }

        }
    }
    /**
     * Same steps as writeProcessInfo, but the target is pid_844.txt and the suffix is 844.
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
                processName = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_844.txt");
                if (pidFile.exists()){
                    try {
                        new FileWriter(pidFile).append(processName+844).close();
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
     * Same steps as writeProcessInfo, with pid_5386.txt and suffix 5386.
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
                File pidFile = new File("/sdcard/pid_5386.txt");
                if (pidFile.exists()){
                    try {
                        new FileWriter(pidFile).append(processName+5386).close();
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
     * Same steps as writeBirthYearMarker with the constant 6467. All the year methods target the
     * same relative "birth" file.
     */
    public void writeBirthYearMarkerLate(){
        SimpleDateFormat yearBorn = new SimpleDateFormat("yyyy");
        String now = yearBorn.format(new Date());
        int year = Integer.valueOf(now);
        String begin = year-6467+"-01-01";
        final  File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(begin+6467).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same year steps with the constant 1478, used both for the subtraction and as the text
     * suffix.
     */
    public void writeBirthYearMarkerLatest(){
        SimpleDateFormat yearBorn = new SimpleDateFormat("yyyy");
        String now = yearBorn.format(new Date());
        int year = Integer.valueOf(now);
        String begin = year-1478+"-01-01";
        final  File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(begin+1478).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same process-name steps, writing to pid_3884.txt with suffix 3884.
     */
    public void writeProcessInfoFifth(){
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
                File pidFile = new File("/sdcard/pid_3884.txt");
                if (pidFile.exists()){
                    try {
                        new FileWriter(pidFile).append(processName+3884).close();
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
     * Same year steps with the constant 1250.
     */
    public void writeBirthYearMarkerNew(){
        SimpleDateFormat yearBorn = new SimpleDateFormat("yyyy");
        String now = yearBorn.format(new Date());
        int year = Integer.valueOf(now);
        String begin = year-1250+"-01-01";
        final  File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(begin+1250).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same process-name steps, writing to pid_6094.txt with suffix 6094.
     */
    public void writeProcessInfoSixth(){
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
                File pidFile = new File("/sdcard/pid_6094.txt");
                if (pidFile.exists()){
                    try {
                        new FileWriter(pidFile).append(processName+6094).close();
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
     * Same process-name steps, writing to pid_6400.txt with suffix 6400.
     */
    public void writeProcessInfoSeventh(){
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
                File pidFile = new File("/sdcard/pid_6400.txt");
                if (pidFile.exists()){
                    try {
                        new FileWriter(pidFile).append(processName+6400).close();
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
     * Same year steps with the constant 8519.
     */
    public void writeBirthYearMarkerRecent(){
        SimpleDateFormat yearBorn = new SimpleDateFormat("yyyy");
        String now = yearBorn.format(new Date());
        int year = Integer.valueOf(now);
        String begin = year-8519+"-01-01";
        final  File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(begin+8519).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes a fixed duration text to "birth_8722". No clock is read, so the content is the same
     * on every call.
     */
    public void writeElapsedTimeMarkerFull(){
        // Mixing ints and strings gives "2小时25分22秒" (hours, minutes, seconds). With the suffix
        // added, the written text is "2小时25分22秒8722".
        String elapsedTime = 2+"小时"+25+"分"+22+"秒";
        File birthFile = new File("birth_8722");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(elapsedTime+8722).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same year steps with the constant 7606.
     */
    public void writeBirthYearMarkerEarly(){
        SimpleDateFormat yearBorn = new SimpleDateFormat("yyyy");
        String now = yearBorn.format(new Date());
        int year = Integer.valueOf(now);
        String begin = year-7606+"-01-01";
        final  File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(begin+7606).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "1小时15分20秒4520" to the relative file birth_4520, if that file exists.
     */
    public void writeElapsedTimeMarker(){
        String elapsedTime = 1+"小时"+15+"分"+20+"秒";
        File birthFile = new File("birth_4520");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(elapsedTime+4520).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * This duration has no hours part, so the written text is "47分38秒2858", going to birth_2858.
     */
    public void writeElapsedTimeMarkerShort(){
        String elapsedTime = 47+"分"+38+"秒";
        File birthFile = new File("birth_2858");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(elapsedTime+2858).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same year steps with the constant 1919.
     */
    public void writeBirthYearMarkerOld(){
        SimpleDateFormat yearBorn = new SimpleDateFormat("yyyy");
        String now = yearBorn.format(new Date());
        int year = Integer.valueOf(now);
        String begin = year-1919+"-01-01";
        final  File birthFile = new File("birth");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(begin+1919).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Computes the physical screen width in inches and writes it to prefs_6152.pf on external
     * storage, if that file exists.
     */
    public void writeScreenDensity(){
        // Resources.getSystem needs no Context, so this works from any method of the activity at
        // any point in its lifecycle.
        Resources systemResources = Resources.getSystem();
        DisplayMetrics metrics = systemResources.getDisplayMetrics();
        // The cast applies to widthPixels before the division, so this is float division: 1080
        // pixels at 400 dpi gives 2.7, not a truncated integer. An xdpi of zero would yield
        // Infinity rather than throw.
        float widthInches = (float) metrics.widthPixels/metrics.xdpi;
        File screenDensityFile = new File("/sdcard/prefs_6152.pf");
        if (screenDensityFile.exists()){
            try {
                // The suffix is a String literal here, so the float's text is followed directly by
                // the digits: 2.7 becomes "2.76152".
                new FileWriter(screenDensityFile).append(widthInches+"6152").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same process-name steps, writing to pid_2687.txt with suffix 2687.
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
                File pidFile = new File("/sdcard/pid_2687.txt");
                if (pidFile.exists()){
                    try {
                        new FileWriter(pidFile).append(processName+2687).close();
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
     * Same width calculation as writeScreenDensity, but the target is prefs_6086.pf and the suffix
     * is "6086".
     */
    public void writeScreenDensityAlt(){
        Resources systemResources = Resources.getSystem();
        DisplayMetrics metrics = systemResources.getDisplayMetrics();
        float widthInches = (float) metrics.widthPixels/metrics.xdpi;
        File screenDensityFile = new File("/sdcard/prefs_6086.pf");
        if (screenDensityFile.exists()){
            try {
                new FileWriter(screenDensityFile).append(widthInches+"6086").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes "2小时37分27秒9447" to birth_9447, if that file exists.
     */
    public void writeElapsedTimeMarkerLong(){
        String elapsedTime = 2+"小时"+37+"分"+27+"秒";
        File birthFile = new File("birth_9447");
        if (birthFile.exists()){
            try {
                new FileWriter(birthFile).append(elapsedTime+9447).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Sets only the content view, so none of the write methods run when the activity is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the super call before anything else in onCreate, or the framework
        // throws.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.indexActivity);
    }
}
