/*
 * Writes a few computed values into files that must already exist: the screen width in inches,
 * this process's command line read from /proc, a fixed hours-minutes-seconds text, or a January 1
 * date a fixed number of years back. Every writer follows one pattern: build a string, check
 * File.exists(), open a FileWriter that replaces the file's content, and append the string
 * followed by the digits from that file's own name. The class keeps no fields, so the files are
 * the only shared state; writers that target the same relative "birth" file replace each other's
 * text. onCreate only installs the layout and calls none of the writers.
 */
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
 * An Activity whose public writer methods do not depend on one another, so they may be called in
 * any order; each call recomputes its value from scratch.
 */
public class Framework17Activity extends Activity {
    /**
     * Writes the screen width in inches to /sdcard/prefs_8810.pf, but only when that file is
     * already present.
     */
    public void writeScreenDensity(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Resources.getSystem() supplies the system-wide display metrics rather than this
        // Activity's. Dividing widthPixels by xdpi, the physical pixels per inch along X, gives
        // inches: 1080 px at 400.0 dpi yields 2.7.
        float densityDpi = (float)dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_8810.pf");
        // The exists() check means the file is never created here; when it is absent the method
        // returns having done nothing.
        if (file.exists()){
            try {
                // FileWriter(File) opens in overwrite mode, so earlier content is discarded before
                // append runs.
                FileWriter fw = new FileWriter(file);
                // String concatenation puts no separator between the value and the suffix: 2.7
                // becomes "2.78810", so the number is recovered only by dropping the trailing four
                // digits.
                fw.append(densityDpi +"8810");
                fw.close();
            }catch (IOException e){
                // A failed open, such as a permission error, is printed and swallowed; the caller
                // sees no exception.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes this process's command line to /sdcard/pid_9994.txt; only the pre-P branch touches
     * the file.
     */
    public void writeProcessCmdline(){
        int pid;
        // On API 28 (P) and above, this branch only calls the static Application.getProcessName(),
        // and the target file is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            Application.getProcessName();
        else {
            BufferedReader cmdlineReader;
            String cmdline;
            try {
                // myPid() gives this process's own id, which selects its entry under /proc.
                pid = android.os.Process.myPid();
                // For pid 4321 the path is /proc/4321/cmdline; if the entry is missing, FileReader
                // throws FileNotFoundException, which the outer catch receives as an IOException.
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // cmdline separates arguments with NUL bytes and has no newline, so readLine
                // returns the whole content as one string with those NULs kept, or null if the
                // file is empty.
                try {
                    cmdline = cmdlineReader.readLine();
                } finally {
                    cmdlineReader.close();
                }
                File file = new File("/sdcard/pid_9994.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        // A null cmdline concatenates as the text "null", giving "null9994".
                        fw.append(cmdline +"9994");
                        fw.close();
                    }catch (IOException e){
                        // Errors opening the target are handled here, so they never reach the
                        // outer catch.
                        e.printStackTrace();
                    }
                }
            } catch (IOException ioException) {
                // Covers failures while reading /proc; in that case the target file is never
                // opened.
                ioException.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeProcessCmdline, with /sdcard/pid_771.txt as the target and "771" as the
     * suffix.
     */
    public void writeProcessId(){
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
                File file = new File("/sdcard/pid_771.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline +"771");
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
     * Despite its name, writes the command line, not status data, to /sdcard/pid_5886.txt with the
     * suffix "5886".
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
                File file = new File("/sdcard/pid_5886.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline +"5886");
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
     * Computes the same width-in-inches value as writeScreenDensity and writes it to
     * /sdcard/prefs_1797.pf.
     */
    public void writeDensityFile(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = (float)dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_1797.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(densityDpi +"1797");
                fw.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Another width writer, with target /sdcard/prefs_7652.pf and suffix "7652".
     */
    public void writeDisplayRatio(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = (float)dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_7652.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(densityDpi +"7652");
                fw.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a constant duration text; nothing in it depends on how long anything has actually
     * been running.
     */
    public void writeUptimeText(){
        String uptime = "";
        // Each number is concatenated with the Chinese unit for hours, minutes or seconds, so the
        // final text is "2小时45分14秒9914".
        uptime += 2 +"小时";
        uptime += 45 +"分";
        uptime += 14+"秒";
        // A relative path, resolved against the process's current working directory rather than
        // /sdcard.
        File file = new File("birth_9914");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(uptime + "9914");
                fw.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Width writer for /sdcard/prefs_6152.pf.
     */
    public void writeScreenRatio(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = (float)dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_6152.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(densityDpi +"6152");
                fw.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line writer for /sdcard/pid_2887.txt; as with the others, on P and above it does
     * nothing beyond the getProcessName() call.
     */
    public void writeProcessDump(){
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
                File file = new File("/sdcard/pid_2887.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline +"2887");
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
     * Command-line writer for /sdcard/pid_3563.txt with the suffix "3563".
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
                File file = new File("/sdcard/pid_3563.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline +"3563");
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
     * Command-line writer for /sdcard/pid_8765.txt.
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
                File file = new File("/sdcard/pid_8765.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline +"8765");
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
     * Despite the name, no year is computed: this is the command-line writer, targeting
     * /sdcard/pid_5619.txt.
     */
    public void writeBirthYearStamp(){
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
                File file = new File("/sdcard/pid_5619.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline +"5619");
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
     * Constant duration writer like writeUptimeText; it produces "1小时36分56秒5816" in the relative
     * file birth_5816.
     */
    public void writeBirthTime(){
        String birthTime = "";
        birthTime += 1 +"小时";
        birthTime += 36 +"分";
        birthTime += 56+"秒";
        File file = new File("birth_5816");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthTime + "5816");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a January 1 date lying 407 years before the formatted current year into the relative
     * file "birth".
     */
    public void writeBirthDate(){
        Date date = new Date();
        // The current date is formatted with the "yyyy" pattern and parsed back to an int; a
        // four-digit string fits easily.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
        String birthDate = "";
        // For a formatted year N the result is N - 407, so N = 5000 gives 4593.
        year -= 407;//出生年份
        birthDate += year;
        birthDate += "-";
        // Month and day are fixed, so only the year changes between runs.
        birthDate += "01-01";
        // writeBirthDateYear and writeBirthYearStart write to this same relative file; since each
        // opens in overwrite mode, only the most recent call's text remains.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // Continuing the example, 4593 produces "4593-01-01407", with the offset digits
                // running straight on from the day.
                fw.append(birthDate + "407");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width writer for /sdcard/prefs_5820.pf.
     */
    public void writeScreenMetrics(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = (float)dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_5820.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(densityDpi +"5820");
                fw.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthDate but with an offset of 2865, written to the same relative "birth"
     * file.
     */
    public void writeBirthDateYear(){
        Date date = new Date();
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
        String birthDate = "";
        // Whenever N is below 2865 the result is negative, so the text starts with a minus sign; N
        // = 1865 gives "-1000-01-01".
        year -= 2865;//出生年份
        birthDate += year;
        birthDate += "-";
        birthDate += "01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthDate + "2865");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Constant duration writer; the text "2小时2分42秒7362" goes to birth_7362, relative to the
     * working directory.
     */
    public void writeBirthClock(){
        String birthTime = "";
        birthTime += 2 +"小时";
        birthTime += 2 +"分";
        birthTime += 42+"秒";
        File file = new File("birth_7362");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthTime + "7362");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line writer for /sdcard/pid_868.txt, with the three-digit suffix "868".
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
                File file = new File("/sdcard/pid_868.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline +"868");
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
     * Year-offset writer with an offset of 8525, also targeting the relative "birth" file.
     */
    public void writeBirthYearStart(){
        Date date = new Date();
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
        String birthDate = "";
        // Every four-digit year is below 8525, so for those the year here is negative: 1000 gives
        // "-7525-01-01".
        year -= 8525;//出生年份
        birthDate += year;
        birthDate += "-";
        birthDate += "01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birthDate + "8525");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width writer for /sdcard/prefs_940.pf; Framework2Activity.writeDisplayWidth targets the same
     * path with the same suffix.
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
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to be called; the layout is then installed from
        // LayoutIds.activityFramework17.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityFramework17);
    }
}
