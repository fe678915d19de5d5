/*
 * Pairs a minimal Activity, which only sets its content view from LayoutIds.activityRefacted16,
 * with independent public methods that compute a short text value and overwrite an existing marker
 * file with it. The values are a year-based date string, the display width in inches, this
 * process's /proc command line on pre-P devices, or a fixed duration string, each followed by the
 * number in the method name. Targets are the relative paths birth, birth_1745 and birth_9498 under
 * the working directory, plus /sdcard/prefs_N.pf and /sdcard/pid_N.txt. No target is ever created,
 * because every write sits behind File.exists(). The relative birth path is the same one
 * Production6Activity uses, so birthYear calls from either class overwrite one another.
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
 * Keeps no fields, so its methods may run in any order and affect one another only through shared
 * file paths.
 */
public class Refacted16Activity extends Activity {






    /**
     * Divides widthPixels by xdpi as a float and writes the result with the suffix 4967 to
     * /sdcard/prefs_4967.pf. A 1080-pixel width at 420 xdpi prints as 2.5714285, giving the text
     * 2.57142854967.
     */
    public void saveScreenMetrics4967(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inchWidth = dm.widthPixels/dm.xdpi;
        File mark = new File("/sdcard/prefs_4967.pf");
        if(mark.exists()){
            try {
                FileWriter fw = new FileWriter(mark);
                fw.append(inchWidth+"4967");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }





    /**
     * Subtracts 4415 from the current year, formats the result as year-01-01 plus the suffix 4415,
     * and writes it to the shared birth file when it exists.
     */
    public void saveBirthYear4415(){
        SimpleDateFormat format  = new SimpleDateFormat("yyyy");
        Date date = new Date();
        // Integer.valueOf parses the formatted year digits; text that is not a number would throw
        // NumberFormatException, which the IOException handler below does not catch.
        int currentYear = Integer.valueOf(format.format(date));
        // Any year value under 4415 gives a negative year: 4000 gives -415 and the text
        // -415-01-014415.
        int birthday = currentYear - 4415;
        StringBuilder result = new StringBuilder();
        result.append(birthday);
        result.append("-");
        result.append("01");
        result.append("-");
        result.append("01");
        File birthMarkFile = new File("birth");
        if(birthMarkFile.exists()){
            // Opening the writer truncates the existing birth file, so only this call's text
            // remains.
            try {
                FileWriter fw = new FileWriter(birthMarkFile);
                fw.append(result.toString()+"4415");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Writes the constant text 29分5秒 followed by 1745 to birth_1745. Unlike the duration methods
     * that include hours, there is no 小时 segment, so the text starts with the minutes.
     */
    public void saveDuration1745(){
        StringBuilder sb = new StringBuilder();

        // Numbers are not zero-padded: 5 seconds prints as 5, not 05, so the full text is
        // 29分5秒1745.
        sb.append(29).append("分");
        sb.append(5).append("秒");
        File marker = new File("birth_1745");
        if(marker.exists()){
            try {
                FileWriter fw = new FileWriter(marker);
                fw.append(sb.toString()+"1745");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }




    /**
     * Birth-year variant with offset 7899; a year value of 8000 gives 101 and the text
     * 101-01-017899.
     */
    public void saveBirthYear7899(){
        SimpleDateFormat format  = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(format.format(date));
        int birthday = currentYear - 7899;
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
                fw.append(result.toString()+"7899");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }





    /**
     * Inch-width variant for /sdcard/prefs_5610.pf; an existing file is truncated when the
     * FileWriter opens.
     */
    public void saveScreenMetrics5610(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inchWidth = dm.widthPixels/dm.xdpi;
        File mark = new File("/sdcard/prefs_5610.pf");
        if(mark.exists()){
            try {
                FileWriter fw = new FileWriter(mark);
                fw.append(inchWidth+"5610");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Birth-year variant with offset 1860; a year value of 1870 gives 10 and the text
     * 10-01-011860.
     */
    public void saveBirthYear1860(){
        SimpleDateFormat format  = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(format.format(date));
        int birthday = currentYear - 1860;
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
                fw.append(result.toString()+"1860");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }







    /**
     * Inch-width variant whose suffix is the single digit 1, so only the last character of the
     * text is the tag. A width of 2.7 is written as 2.71.
     */
    public void saveScreenMetrics1(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inchWidth = dm.widthPixels/dm.xdpi;
        File mark = new File("/sdcard/prefs_1.pf");
        if(mark.exists()){
            try {
                FileWriter fw = new FileWriter(mark);
                fw.append(inchWidth+"1");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }






    /**
     * Birth-year variant with offset and suffix 4840; a year value of 5000 gives 160 and the text
     * 160-01-014840.
     */
    public void saveBirthYear4840(){
        SimpleDateFormat format  = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(format.format(date));
        int birthday = currentYear - 4840;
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
                fw.append(result.toString()+"4840");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }






    /**
     * Below API 28, reads this process's /proc/<pid>/cmdline, for example /proc/4321/cmdline, and
     * overwrites /sdcard/pid_3271.txt with its first line plus 3271. On API 28 and above it calls
     * Application.getProcessName() and writes nothing.
     */
    public void saveProcessId3271(){

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();

        }else{
            try {
                int pid = Process.myPid();
                StringBuilder cmdline = new StringBuilder();
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                // Arguments in cmdline are NUL-separated with no newline, so readLine returns them
                // all as one string. An empty file gives null, which append turns into the text
                // null.
                String line = br.readLine();
                br.close();
                cmdline.append(line);
                File pidMarkFile = new File("/sdcard/pid_3271.txt");
                if(pidMarkFile.exists()){
                    try {
                        // The marker must already exist, because of the exists() check; FileWriter
                        // then truncates it before the append.
                        FileWriter fw = new FileWriter(pidMarkFile);
                        fw.append(cmdline.toString()+"3271");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } catch (IOException e) {
                // Failures to open or read the /proc entry end up here, and the marker file is
                // left untouched.
                e.printStackTrace();
            }
        }

    }



    /**
     * Inch-width variant writing to /sdcard/prefs_373.pf with a three-digit suffix, so the tag is
     * the last three characters of the text.
     */
    public void saveScreenMetrics373(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inchWidth = dm.widthPixels/dm.xdpi;
        File mark = new File("/sdcard/prefs_373.pf");
        if(mark.exists()){
            try {
                FileWriter fw = new FileWriter(mark);
                fw.append(inchWidth+"373");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Birth-year variant with offset 9208; a year value of 9000 gives -208 and the text
     * -208-01-019208.
     */
    public void saveBirthYear9208(){
        SimpleDateFormat format  = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(format.format(date));
        int birthday = currentYear - 9208;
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
                fw.append(result.toString()+"9208");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes the constant 2小时38分18秒 followed by 9498 to birth_9498, with the hours, minutes and
     * seconds segments in that order.
     */
    public void saveDuration9498(){
        StringBuilder sb = new StringBuilder();
        sb.append(2).append("小时");
        sb.append(38).append("分");
        sb.append(18).append("秒");
        File marker = new File("birth_9498");
        if(marker.exists()){
            try {
                FileWriter fw = new FileWriter(marker);
                fw.append(sb.toString()+"9498");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Birth-year variant with offset and suffix 2937, writing to the shared birth file.
     */
    public void saveBirthYear2937(){
        SimpleDateFormat format  = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(format.format(date));
        int birthday = currentYear - 2937;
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
                fw.append(result.toString()+"2937");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }




    /**
     * Process-name variant for /sdcard/pid_971.txt with the suffix 971; a command line p is
     * written as p971.
     */
    public void saveProcessId971(){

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
                File pidMarkFile = new File("/sdcard/pid_971.txt");
                if(pidMarkFile.exists()){
                    try {
                        FileWriter fw = new FileWriter(pidMarkFile);
                        fw.append(cmdline.toString()+"971");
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
     * Process-name variant for /sdcard/pid_5831.txt with the suffix 5831, taking the /proc path
     * only below API 28.
     */
    public void saveProcessId5831(){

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
                File pidMarkFile = new File("/sdcard/pid_5831.txt");
                if(pidMarkFile.exists()){
                    try {
                        FileWriter fw = new FileWriter(pidMarkFile);
                        fw.append(cmdline.toString()+"5831");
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
     * Birth-year variant with offset 3061; a year value of 3100 gives 39 and the text
     * 39-01-013061.
     */
    public void saveBirthYear3061(){
        SimpleDateFormat format  = new SimpleDateFormat("yyyy");
        Date date = new Date();
        int currentYear = Integer.valueOf(format.format(date));
        int birthday = currentYear - 3061;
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
                fw.append(result.toString()+"3061");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Inch-width variant for /sdcard/prefs_5456.pf; 1080 pixels at 400 xdpi writes 2.75456.
     */
    public void saveScreenMetrics5456(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inchWidth = dm.widthPixels/dm.xdpi;
        File mark = new File("/sdcard/prefs_5456.pf");
        if(mark.exists()){
            try {
                FileWriter fw = new FileWriter(mark);
                fw.append(inchWidth+"5456");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }





    /**
     * Process-name variant for /sdcard/pid_2429.txt with the suffix 2429.
     */
    public void saveProcessId2429(){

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
                File pidMarkFile = new File("/sdcard/pid_2429.txt");
                if(pidMarkFile.exists()){
                    try {
                        FileWriter fw = new FileWriter(pidMarkFile);
                        fw.append(cmdline.toString()+"2429");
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
     * Inch-width variant for /sdcard/prefs_1809.pf with the suffix 1809.
     */
    public void saveScreenMetrics1809(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inchWidth = dm.widthPixels/dm.xdpi;
        File mark = new File("/sdcard/prefs_1809.pf");
        if(mark.exists()){
            try {
                FileWriter fw = new FileWriter(mark);
                fw.append(inchWidth+"1809");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }






    /**
     * Inch-width variant for /sdcard/prefs_2334.pf with the suffix 2334; the metrics are read
     * again on each call.
     */
    public void saveScreenMetrics2334(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float inchWidth = dm.widthPixels/dm.xdpi;
        File mark = new File("/sdcard/prefs_2334.pf");
        if(mark.exists()){
            try {
                FileWriter fw = new FileWriter(mark);
                fw.append(inchWidth+"2334");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }




    /**
     * super.onCreate must run before anything else; Activity throws SuperNotCalledException if it
     * is skipped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout identified by LayoutIds.activityRefacted16 as this screen's content.
        setContentView(LayoutIds.activityRefacted16);

    }
}
