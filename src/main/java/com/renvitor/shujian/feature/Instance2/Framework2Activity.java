package com.renvitor.shujian.feature.Instance2;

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
 * An Activity whose public writer methods are independent of one another; each can be called alone
 * and in any order.
 */
public class Framework2Activity extends Activity {
    /**
     * Writes a constant duration text to the relative file birth_7274, which resolves against the
     * process's working directory.
     */
    public void writeBirthTime(){
        String birthTime = "";
        // Numbers are concatenated with the Chinese units for hours, minutes and seconds, giving
        // "2小时1分14秒" before the suffix.
        birthTime += 2 +"小时";
        birthTime += 1 +"分";
        birthTime += 14+"秒";
        File file = new File("birth_7274");
        // Only an existing file is written; when it is absent the method does nothing.
        if (file.exists()) {
            try {
                // FileWriter(File) truncates the file, so the appended text replaces whatever was
                // there.
                FileWriter fw = new FileWriter(file);
                fw.append(birthTime + "7274");
                fw.close();
            } catch (IOException e) {
                // Open failures are printed and swallowed rather than passed to the caller.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the screen width in inches to /sdcard/prefs_185.pf with the three-digit suffix "185".
     */
    public void writeScreenMetrics(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Uses system-wide metrics: widthPixels divided by xdpi, the physical pixels per inch
        // along X, gives inches; 720 px at 320.0 dpi yields 2.25.
        float densityDpi = (float)dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_185.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                // With no separator, 2.25 is written as "2.25185", so the value is recovered only
                // by removing the last three digits.
                fw.append(densityDpi +"185");
                fw.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Targets /sdcard/prefs_940.pf with suffix "940", the same path and text as
     * Framework17Activity.writeDisplayWidth, so on a given device either one leaves identical
     * content.
     */
    public void writeDisplayWidth(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = (float)dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_940.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(densityDpi +"940");
                fw.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes this process's command line to /sdcard/pid_8628.txt; only the pre-P branch touches
     * the file.
     */
    public void writeProcessId(){
        int pid;
        // On API 28 (P) and above, this branch only calls the static Application.getProcessName();
        // the file is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            Application.getProcessName();
        else {
            BufferedReader cmdlineReader;
            String cmdline;
            try {
                pid = android.os.Process.myPid();
                // For pid 4321 this opens /proc/4321/cmdline; a missing entry throws
                // FileNotFoundException, which the outer catch handles as an IOException.
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // With no newline in cmdline, readLine returns all arguments in one string with
                // their NUL separators, or null for an empty file.
                cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_8628.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        // A null line is concatenated as "null", so the file would hold
                        // "null8628".
                        fw.append(cmdline +"8628");
                        fw.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException ioException) {
                // Read failures land here, and the target file is then never opened.
                ioException.printStackTrace();
            }
        }
    }

    /**
     * Despite its name, writes a January 1 date 3294 years before the formatted year into the
     * relative file "birth".
     */
    public void writeBirthYearStamp(){
        Date date = new Date();
        // The year comes from the "yyyy" pattern, parsed back to an int.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
        String birthDate = "";
        // Every four-digit year is below 3294, so for those the result is negative: 3000 gives
        // -294 and the text "-294-01-01".
        year -= 3294;//出生年份
        birthDate += year;
        birthDate += "-";
        birthDate += "01-01";
        // writeBirthDateStamp, writeBirthDate, writeBirthDateYear and writeBirthYearStart write to
        // this same file; only the last call's text remains.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // The offset digits follow the day directly, so the example writes
                // "-294-01-013294".
                fw.append(birthDate + "3294");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width writer for /sdcard/prefs_5330.pf.
     */
    public void writeDensityFile(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = (float)dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_5330.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(densityDpi +"5330");
                fw.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line writer for /sdcard/pid_880.txt with the suffix "880".
     */
    public void writeProcessLog(){
        int pid;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            Application.getProcessName();
        else {
            BufferedReader cmdlineReader;
            String cmdline;
            try {
                pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_880.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline +"880");
                        fw.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
    }

    /**
     * Width writer for /sdcard/prefs_7839.pf; despite the name, the value is inches, not a
     * density.
     */
    public void writeDisplayDensity(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = (float)dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_7839.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(densityDpi +"7839");
                fw.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Width writer for /sdcard/prefs_7167.pf.
     */
    public void writeDisplayScale(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = (float)dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_7167.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(densityDpi +"7167");
                fw.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Width writer for /sdcard/prefs_9606.pf.
     */
    public void writeScreenDensity(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = (float)dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_9606.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(densityDpi +"9606");
                fw.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line writer for /sdcard/pid_8510.txt; on P and above nothing is written.
     */
    public void writeProcessTrace(){
        int pid;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            Application.getProcessName();
        else {
            BufferedReader cmdlineReader;
            String cmdline;
            try {
                pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_8510.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline +"8510");
                        fw.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
    }

    /**
     * Year-offset writer using 9053, which exceeds every four-digit year, so for those the date
     * text always begins with a minus sign.
     */
    public void writeBirthDateStamp(){
        Date date = new Date();
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
        String birthDate = "";
        year -= 9053;//出生年份
        birthDate += year;
        birthDate += "-";
        birthDate += "01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthDate + "9053");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line writer for /sdcard/pid_8709.txt.
     */
    public void writeProcessCmdline(){
        int pid;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            Application.getProcessName();
        else {
            BufferedReader cmdlineReader;
            String cmdline;
            try {
                pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_8709.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline +"8709");
                        fw.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
    }

    /**
     * Year-offset writer using 6632; a year of 7000 would give "368-01-01", and the file would
     * hold "368-01-016632".
     */
    public void writeBirthDate(){
        Date date = new Date();
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
        String birthDate = "";
        year -= 6632;//出生年份
        birthDate += year;
        birthDate += "-";
        birthDate += "01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthDate + "6632");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset writer using 836, the only positive result for ordinary four-digit years: 2000
     * gives "1164-01-01", written as "1164-01-01836".
     */
    public void writeBirthDateYear(){
        Date date = new Date();
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
        String birthDate = "";
        year -= 836;//出生年份
        birthDate += year;
        birthDate += "-";
        birthDate += "01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthDate + "836");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line writer for /sdcard/pid_5304.txt.
     */
    public void writeProcessInfo(){
        int pid;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            Application.getProcessName();
        else {
            BufferedReader cmdlineReader;
            String cmdline;
            try {
                pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_5304.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline +"5304");
                        fw.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
    }

    /**
     * Year-offset writer using 3672; it writes to the shared relative "birth" file.
     */
    public void writeBirthYearStart(){
        Date date = new Date();
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
        String birthDate = "";
        year -= 3672;//出生年份
        birthDate += year;
        birthDate += "-";
        birthDate += "01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthDate + "3672");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite its name, writes the command line to /sdcard/pid_2613.txt.
     */
    public void writeProcessStatus(){
        int pid;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            Application.getProcessName();
        else {
            BufferedReader cmdlineReader;
            String cmdline;
            try {
                pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2613.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline +"2613");
                        fw.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
    }

    /**
     * Width writer for /sdcard/prefs_9306.pf.
     */
    public void writeDisplayRatio(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = (float)dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_9306.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(densityDpi +"9306");
                fw.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Width writer for /sdcard/prefs_387.pf with the suffix "387".
     */
    public void writeScreenScale(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = (float)dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_387.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(densityDpi +"387");
                fw.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls the required super.onCreate, then installs the layout from
        // LayoutIds.activityFramework2.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityFramework2);
    }
}
