/*
 * Hosts an Activity whose onCreate only calls the superclass and sets its content view from
 * LayoutIds.activityProduction6, next to a set of independent public methods that each build a
 * short text value and overwrite a marker file with it. The values are a year-offset date string
 * written to the relative file birth, the display width in inches written to /sdcard/prefs_N.pf,
 * this process's /proc command line written to /sdcard/pid_N.txt below Android P, and a fixed
 * duration string written to birth_5402, each followed by the number in the method name. Every
 * method opens its target only after File.exists() succeeds, so no method creates a file. Because
 * FileWriter opens in overwrite mode, each call replaces what the file held. All birthYear methods
 * share the single path birth, so the last one to run decides its content.
 */
package com.renvitor.shujian.feature.Relational9;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Keeps no fields; every method works only on locals and the filesystem, so the methods can be
 * called in any order and interact only through shared file paths.
 */
public class Production6Activity extends Activity {






    /**
     * Subtracts 4304 from the current year, formats the result as year-01-01, and tags it with the
     * suffix 4304 before writing it to the file birth, resolved against the process working
     * directory.
     */
    public void saveBirthYear4304(){
        SimpleDateFormat format  = new SimpleDateFormat("yyyy");
        Date date = new Date();
        // The formatted year comes back as digit text, which Integer.valueOf turns into an int;
        // non-digit text would throw NumberFormatException before any file is touched.
        int currentYear = Integer.valueOf(format.format(date));
        // Any year value below 4304 makes the difference negative: a year value of 4000 gives
        // -304, and the final text is -304-01-014304, because the suffix follows the day digits
        // with no separator.
        int birthday = currentYear - 4304;
        StringBuilder result = new StringBuilder();
        result.append(birthday);
        result.append("-");
        result.append("01");
        result.append("-");
        result.append("01");
        File birthMarkFile = new File("birth");
        // A missing birth file means the method has no visible effect; the date string is built
        // and then dropped.
        if(birthMarkFile.exists()){
            try {
                // FileWriter(File) opens in overwrite mode, so any earlier content, including text
                // from another birthYear method, is discarded as soon as the file is opened.
                FileWriter fw = new FileWriter(birthMarkFile);
                fw.append(result.toString()+"4304");
                fw.close();
            } catch (IOException e) {
                // Open or append failures are printed and swallowed, so callers never receive an
                // IOException from this method.
                e.printStackTrace();
            }
        }
    }


    /**
     * Below Android P, reads the first line of this process's /proc cmdline and writes it to
     * /sdcard/pid_9300.txt with the suffix 9300 if that file exists. On P and later it takes the
     * getProcessName branch and writes nothing.
     */
    public void saveProcessId9300(){

        // VERSION_CODES.P is API 28, the level that added Application.getProcessName(), so the
        // guard keeps that call away from older devices where the method does not exist.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();

        }else{
            try {
                int pid = Process.myPid();
                StringBuilder cmdline = new StringBuilder();
                // For a pid of 1234 the path is /proc/1234/cmdline. That file separates arguments
                // with NUL bytes, not newlines, so readLine returns the whole argument list as one
                // string.
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                // An empty cmdline makes readLine return null, and StringBuilder.append then adds
                // the four characters null, so the written text becomes null9300.
                String line = br.readLine();
                br.close();
                cmdline.append(line);
                File pidMarkFile = new File("/sdcard/pid_9300.txt");
                // The inner try handles write failures for the marker file. The outer catch is
                // left for failures to open or read the /proc entry.
                if(pidMarkFile.exists()){
                    try {
                        FileWriter fw = new FileWriter(pidMarkFile);
                        fw.append(cmdline.toString()+"9300");
                        fw.close();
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
     * Same flow as saveProcessId9300, but with /sdcard/pid_110.txt and the suffix 110; a command
     * line p is written as p110.
     */
    public void saveProcessId110(){

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();

        }else{
            try {
                int pid = Process.myPid();
                StringBuilder cmdline = new StringBuilder();
                // If the /proc entry cannot be opened, FileReader throws FileNotFoundException, an
                // IOException. That lands in the outer catch and skips the marker file entirely.
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String line = br.readLine();
                br.close();
                cmdline.append(line);
                File pidMarkFile = new File("/sdcard/pid_110.txt");
                if(pidMarkFile.exists()){
                    try {
                        FileWriter fw = new FileWriter(pidMarkFile);
                        fw.append(cmdline.toString()+"110");
                        fw.close();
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
     * Writes the same shape of string as the other birthYear methods to the shared birth file,
     * using 2363 as both the offset and the suffix.
     */
    public void saveBirthYear2363(){
        SimpleDateFormat format  = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(format.format(date));
        // A year value of 3000 gives 637, so the text is 637-01-012363. The year part is not
        // zero-padded, so values under 1000 print with fewer than four digits.
        int birthday = currentYear - 2363;
        StringBuilder result = new StringBuilder();
        result.append(birthday);
        result.append("-");
        result.append("01");
        result.append("-");
        result.append("01");
        File birthMarkFile = new File("birth");
        if(birthMarkFile.exists()){
            try {
                FileWriter fw = new FileWriter(birthMarkFile);
                fw.append(result.toString()+"2363");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Computes the physical screen width in inches from the system display metrics and writes it,
     * followed by 3417, to /sdcard/prefs_3417.pf when that file exists.
     */
    public void saveScreenMetrics3417(){
        // Resources.getSystem() gives the system-wide resources rather than this Activity's own,
        // so the result does not depend on setContentView having run.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Dividing an int by a float is float division: 1080 pixels at an xdpi of 400 gives 2.7,
        // and the written text is 2.73417. An xdpi of 0 gives Infinity instead of throwing.
        float inchWidth = dm.widthPixels/dm.xdpi;
        File mark = new File("/sdcard/prefs_3417.pf");
        if(mark.exists()){
            try {
                FileWriter fw = new FileWriter(mark);
                // Float concatenation uses Float.toString, so the number and the suffix run
                // together; a reader must know the suffix length to split them apart.
                fw.append(inchWidth+"3417");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Same computation as saveScreenMetrics3417, with /sdcard/prefs_1933.pf and the suffix 1933;
     * 720 pixels at 320 xdpi writes 2.251933.
     */
    public void saveScreenMetrics1933(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inchWidth = dm.widthPixels/dm.xdpi;
        File mark = new File("/sdcard/prefs_1933.pf");
        if(mark.exists()){
            try {
                FileWriter fw = new FileWriter(mark);
                fw.append(inchWidth+"1933");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Writes the inch width plus 1888 to /sdcard/prefs_1888.pf. With 1440 pixels at 560 xdpi the
     * width prints as 2.5714285, so the text is 2.57142851888.
     */
    public void saveScreenMetrics1888(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inchWidth = dm.widthPixels/dm.xdpi;
        File mark = new File("/sdcard/prefs_1888.pf");
        if(mark.exists()){
            try {
                FileWriter fw = new FileWriter(mark);
                fw.append(inchWidth+"1888");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Variant for /sdcard/prefs_6505.pf with the suffix 6505. The number of leading digits comes
     * from Float.toString and varies by device; only the last four characters are fixed.
     */
    public void saveScreenMetrics6505(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inchWidth = dm.widthPixels/dm.xdpi;
        File mark = new File("/sdcard/prefs_6505.pf");
        if(mark.exists()){
            try {
                FileWriter fw = new FileWriter(mark);
                fw.append(inchWidth+"6505");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }






    /**
     * Birth-year variant with offset and suffix 5225. It writes to the same relative birth path as
     * every birthYear method in both Activities, since the path resolves against one working
     * directory.
     */
    public void saveBirthYear5225(){
        SimpleDateFormat format  = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(format.format(date));
        // A year value of 5300 gives 75, which produces 75-01-015225.
        int birthday = currentYear - 5225;
        StringBuilder result = new StringBuilder();
        result.append(birthday);
        result.append("-");
        result.append("01");
        result.append("-");
        result.append("01");
        File birthMarkFile = new File("birth");
        if(birthMarkFile.exists()){
            try {
                FileWriter fw = new FileWriter(birthMarkFile);
                fw.append(result.toString()+"5225");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes the inch width followed by 4135 to /sdcard/prefs_4135.pf, recomputing the width from
     * the current metrics on every call.
     */
    public void saveScreenMetrics4135(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inchWidth = dm.widthPixels/dm.xdpi;
        File mark = new File("/sdcard/prefs_4135.pf");
        if(mark.exists()){
            try {
                FileWriter fw = new FileWriter(mark);
                fw.append(inchWidth+"4135");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Inch-width variant for /sdcard/prefs_9559.pf. The file is truncated on open, so repeated
     * calls leave only the latest value.
     */
    public void saveScreenMetrics9559(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inchWidth = dm.widthPixels/dm.xdpi;
        File mark = new File("/sdcard/prefs_9559.pf");
        if(mark.exists()){
            try {
                FileWriter fw = new FileWriter(mark);
                fw.append(inchWidth+"9559");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Process-name variant for /sdcard/pid_2288.txt with the suffix 2288; on API 28 and above no
     * /proc read happens.
     */
    public void saveProcessId2288(){

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();

        }else{
            try {
                int pid = Process.myPid();
                StringBuilder cmdline = new StringBuilder();
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String line = br.readLine();
                br.close();
                cmdline.append(line);
                File pidMarkFile = new File("/sdcard/pid_2288.txt");
                if(pidMarkFile.exists()){
                    try {
                        FileWriter fw = new FileWriter(pidMarkFile);
                        fw.append(cmdline.toString()+"2288");
                        fw.close();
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
     * Inch-width variant for /sdcard/prefs_1234.pf; a 1080-pixel width at 480 xdpi writes
     * 2.251234.
     */
    public void saveScreenMetrics1234(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inchWidth = dm.widthPixels/dm.xdpi;
        File mark = new File("/sdcard/prefs_1234.pf");
        if(mark.exists()){
            try {
                FileWriter fw = new FileWriter(mark);
                fw.append(inchWidth+"1234");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds a fixed duration of hours, minutes and seconds with Chinese unit labels. Because the
     * values are literals, every call writes the same 1小时30分2秒5402 to the relative file
     * birth_5402, if that file exists.
     */
    public void saveDuration5402(){
        StringBuilder sb = new StringBuilder();
        // append(int) returns the builder, so each line chains a number with its unit label, in
        // the order hours, minutes, seconds.
        sb.append(1).append("小时");
        sb.append(30).append("分");
        sb.append(2).append("秒");
        File marker = new File("birth_5402");
        if(marker.exists()){
            try {
                FileWriter fw = new FileWriter(marker);
                fw.append(sb.toString()+"5402");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Inch-width variant for /sdcard/prefs_5161.pf with the suffix 5161.
     */
    public void saveScreenMetrics5161(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inchWidth = dm.widthPixels/dm.xdpi;
        File mark = new File("/sdcard/prefs_5161.pf");
        if(mark.exists()){
            try {
                FileWriter fw = new FileWriter(mark);
                fw.append(inchWidth+"5161");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Inch-width variant for /sdcard/prefs_8519.pf with the suffix 8519.
     */
    public void saveScreenMetrics8519(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inchWidth = dm.widthPixels/dm.xdpi;
        File mark = new File("/sdcard/prefs_8519.pf");
        if(mark.exists()){
            try {
                FileWriter fw = new FileWriter(mark);
                fw.append(inchWidth+"8519");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }






    /**
     * Birth-year variant with offset 4354, written to the shared birth file.
     */
    public void saveBirthYear4354(){
        SimpleDateFormat format  = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(format.format(date));
        // A year value equal to 4354 gives 0, so the text is 0-01-014354.
        int birthday = currentYear - 4354;
        StringBuilder result = new StringBuilder();
        result.append(birthday);
        result.append("-");
        result.append("01");
        result.append("-");
        result.append("01");
        File birthMarkFile = new File("birth");
        if(birthMarkFile.exists()){
            try {
                FileWriter fw = new FileWriter(birthMarkFile);
                fw.append(result.toString()+"4354");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }




    /**
     * Process-name variant writing the /proc command line plus 2593 to /sdcard/pid_2593.txt, but
     * only below API 28.
     */
    public void saveProcessId2593(){

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();

        }else{
            try {
                int pid = Process.myPid();
                StringBuilder cmdline = new StringBuilder();
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String line = br.readLine();
                br.close();
                cmdline.append(line);
                File pidMarkFile = new File("/sdcard/pid_2593.txt");
                if(pidMarkFile.exists()){
                    try {
                        FileWriter fw = new FileWriter(pidMarkFile);
                        fw.append(cmdline.toString()+"2593");
                        fw.close();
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
     * Inch-width variant for /sdcard/prefs_7742.pf with the suffix 7742.
     */
    public void saveScreenMetrics7742(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inchWidth = dm.widthPixels/dm.xdpi;
        File mark = new File("/sdcard/prefs_7742.pf");
        if(mark.exists()){
            try {
                FileWriter fw = new FileWriter(mark);
                fw.append(inchWidth+"7742");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }





    /**
     * Inch-width variant for /sdcard/prefs_8407.pf with the suffix 8407.
     */
    public void saveScreenMetrics8407(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inchWidth = dm.widthPixels/dm.xdpi;
        File mark = new File("/sdcard/prefs_8407.pf");
        if(mark.exists()){
            try {
                FileWriter fw = new FileWriter(mark);
                fw.append(inchWidth+"8407");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }






    /**
     * super.onCreate must run first; Activity checks that it was called and throws
     * SuperNotCalledException otherwise.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout identified by LayoutIds.activityProduction6 as this screen's
        // content.
        setContentView(LayoutIds.activityProduction6);

    }
}
