/*
 * Shows a fixed layout when created and holds public helper methods, none called from this class,
 * that each format a value and write it with a fixed digit suffix into a file that must already
 * exist. The values are constant hour/minute/second strings, a date derived from the current year,
 * the screen width in inches, or the process name read from procfs below API 28. Four year methods
 * all target the same relative file birth, so the last one called decides its content; the others
 * use distinct files. Every method catches and prints IOException itself and returns nothing.
 */
package com.renvitor.shujian.feature.Args16;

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

public class Domain1Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // LayoutIds.scu is the layout shown; the helpers below do not touch views.
        setContentView(LayoutIds.scu);
    }

    /**
     * Joins 2, 1 and 57 with the unit characters, unpadded, into "2小时1分57秒" and writes it plus
     * 7317 to birth_7317 if that file exists.
     */
    public void writeBirthHourMinSecAlt3(){
        int h = 2;
        int m = 1;
        int s = 57;
        String sms = h + "小时" + m + "分" + s + "秒";
        File file = new File("birth_7317");
        // Skips silently when the file is absent, since FileWriter would otherwise create it.
        if (file.exists()){
            try {
                // Opening without the append flag truncates, so earlier content in birth_7317 is
                // replaced.
                FileWriter fw = new FileWriter(file);
                fw.append(sms + "7317");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    public void writeBirthYearStartAlt(){
        // Pattern yyyy formats the calendar year of the current moment in the default locale and
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String date = format.format(new Date());
        // Integer.valueOf boxes and intValue unboxes, giving the same int as parsing directly; a
        // NumberFormatException would escape the method because only IOException is caught.
        int year =  Integer.valueOf(date).intValue() ;
        // For a parsed year N the string is N - 6369, which is negative, sign included, for any N
        // below 6369.
        String yearstr = "" + ( year  -6369 );
        String brith = yearstr  + "-01-01";
        // Shared target with the other year methods in this class; each call replaces whatever an
        // earlier one wrote.
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                // For N = 7000 the file receives "631-01-016369".
                fw.append(brith + "6369");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same steps with offset 8848; N = 9000 gives "152-01-018848" in birth.
     */
    public void writeBirthYearStartAlt2(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String date = format.format(new Date());
        int year =  Integer.valueOf(date).intValue() ;
        String yearstr = "" + ( year  -8848 );
        String brith = yearstr  + "-01-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(brith + "8848");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps with offset 7349; N = 8000 gives "651-01-017349" in birth.
     */
    public void writeBirthYearStartAlt3(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String date = format.format(new Date());
        int year =  Integer.valueOf(date).intValue() ;
        String yearstr = "" + ( year  -7349 );
        String brith = yearstr  + "-01-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(brith + "7349");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Same steps with offset 7416, also into birth; its result replaces any of the three above.
     */
    public void writeBirthYearStart(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String date = format.format(new Date());
        int year =  Integer.valueOf(date).intValue() ;
        String yearstr = "" + ( year  -7416 );
        String brith = yearstr  + "-01-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(brith + "7416");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Same hour/minute/second form with 1, 50 and 26: "1小时50分26秒6626" into birth_6626.
     */
    public void writeBirthHourMinSec(){
        int h = 1;
        int m = 50;
        int s = 26;
        String sms = h + "小时" + m + "分" + s + "秒";
        File file = new File("birth_6626");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(sms + "6626");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same form with 2, 15 and 20: "2小时15分20秒8120" into birth_8120.
     */
    public void writeBirthHourMinSecAlt(){
        int h = 2;
        int m = 15;
        int s = 20;
        String sms = h + "小时" + m + "分" + s + "秒";
        File file = new File("birth_8120");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(sms + "8120");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Below API 28 reads the process name from /proc/<pid>/cmdline and writes it plus 2868 to
     * /sdcard/pid_2868.txt; on API 28 and above only getProcessName() is called and nothing is
     * written.
     */
    public void writeProcessPidRecordOne() {
        // Below API 28 the process name is read from /proc/<pid>/cmdline
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();
        }else {
            try {

                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                // readLine returns null for an empty file, which concatenation turns into
                // "null2868".
                String processName = reader.readLine();
                reader.close();
                // Checked only after a successful read; a failure opening the proc file goes to
                // the outer catch and skips the write.
                File file = new File("/sdcard/pid_2868.txt");
                if (file.exists()){
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName+"2868");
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
     * Same procfs flow with target /sdcard/pid_5802.txt and suffix 5802.
     */
    public void writeProcessPidRecordTwo() {
        // Below API 28 the process name is read from /proc/<pid>/cmdline
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();
        }else {
            try {

                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5802.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "5802");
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
     * Same procfs flow with target /sdcard/pid_4733.txt and suffix 4733.
     */
    public void writeProcessPidRecordFour() {
        // Below API 28 the process name is read from /proc/<pid>/cmdline
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();
        }else {
            try {

                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4733.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "4733");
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
     * Same procfs flow with target /sdcard/pid_9636.txt and suffix 9636.
     */
    public void writeProcessPidRecordFive() {
        // Below API 28 the process name is read from /proc/<pid>/cmdline
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();
        }else {
            try {

                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9636.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "9636");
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
     * Minutes and seconds only: "22分14秒", written with 1334 to birth_1334.
     */
    public void writeBirthMinSecAlt(){
        int min = 22;
        int sec = 14;
        String msec = min + "分" + sec + "秒";
        File file = new File("birth_1334");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(msec + "1334");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public void writeScreenDensityPrefs(){
        // Resources.getSystem() gives system display metrics with no activity Context involved.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Int width divided by float xdpi is computed in float and yields the width in inches;
        // 1080 px at 400 dpi gives 2.7, written as "2.76290".
        float density =  metrics.widthPixels / metrics.xdpi;
        File file= new File("/sdcard/prefs_6290.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(density+"6290");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation, target /sdcard/prefs_7785.pf; 2.7 is written as "2.77785".
     */
    public void writeScreenDensityPrefsA(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels/ metrics.xdpi;
        File file = new File("/sdcard/prefs_7785.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(density+"7785");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation with target prefs_8297.pf and suffix 8297.
     */
    public void writeScreenDensityPrefsB(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_8297.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(density + "8297");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width computation with target prefs_3356.pf and suffix 3356.
     */
    public void writeScreenDensityPrefsC(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_3356.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(density + "3356");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width computation with target prefs_5045.pf and suffix 5045.
     */
    public void writeScreenDensityPrefsE(){

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_5045.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(density + "5045");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width computation with target prefs_822.pf; 2.7 becomes "2.7822".
     */
    public void writeScreenDensityPrefsAlt(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_822.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(density + "822");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width computation with target prefs_6063.pf and suffix 6063.
     */
    public void writeScreenDensityPrefsF() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels/metrics.xdpi;
        File file =new File("/sdcard/prefs_6063.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(density+"6063");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same procfs flow with target /sdcard/pid_7138.txt and suffix 7138.
     */
    public void writeProcessPidRecordSix() {
        // Below API 28 the process name is read from /proc/<pid>/cmdline
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();
        }else {
            try {

                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7138.txt");
                if (file.exists()){
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName+"7138");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Handles failures reading the proc file, so the method never throws IOException.
                e.printStackTrace();
            }
        }
    }

}
