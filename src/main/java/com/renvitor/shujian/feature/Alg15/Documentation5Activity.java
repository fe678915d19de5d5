/*
 * Holds independent write methods that each format one value: a fixed duration, the current year
 * minus an offset, the screen width in inches, or the process name. Each appends the method's
 * numeric suffix and overwrites a fixed file with the result, but only when that file already
 * exists. No method reads another's output or touches shared fields, so they can be called in any
 * order. The exception is that every birth-year method writes the same relative file birth, so the
 * last one called decides its content. onCreate itself only installs
 * LayoutIds.documentationLayout.
 */
package com.renvitor.shujian.feature.Alg15;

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

public class Documentation5Activity extends Activity {

    /**
     * Unlike the other duration writers this one has no hour part. It builds 21分17秒 and writes
     * 21分17秒1277 into birth_1277 if that file exists.
     */
    public void writeDurationRecord1277 (){
        StringBuilder sb = new StringBuilder();
        sb.append(21);
        sb.append("分");
        sb.append(17);
        sb.append("秒");
        String duration = sb.toString();
        // This is a relative name resolved against the working directory, and because of the
        // exists check the file is never created here.
        File durationFile = new File("birth_1277");
        if(durationFile.exists()) {
            try {
                // Opening a FileWriter this way truncates the file, so repeated calls leave only
                // the latest text rather than a growing log.
                FileWriter fw = new FileWriter(durationFile);
                fw.append(duration + "1277");
                fw.close();
            } catch (IOException ex) {
                // The IOException is printed and swallowed, so the caller cannot tell that the
                // write failed.
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes 2小时5分20秒7520 into birth_7520 when that file is present.
     */
    public void writeDurationRecord7520 (){
        StringBuilder sb = new StringBuilder();
        sb.append(2);
        sb.append("小时");
        sb.append(5);
        sb.append("分");
        sb.append(20);
        sb.append("秒");
        String duration = sb.toString();
        File durationFile = new File("birth_7520");
        if(durationFile.exists()) {
            try {
                FileWriter fw = new FileWriter(durationFile);
                fw.append(duration + "7520");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Divides widthPixels by xdpi in float arithmetic to get the width in inches and writes it
     * with suffix 2816 to /sdcard/prefs_2816.pf when present; 720 px at 320 dpi gives 2.25,
     * written as 2.252816.
     */
    public void writeDisplayMetrics2816 (){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float wid = dm.widthPixels/dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_2816.pf");
        if(prefsFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsFile);
                fw.append(wid + "2816");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes 2小时44分19秒9859 into birth_9859 when that file exists.
     */
    public void writeDurationRecord9859 (){
        StringBuilder sb = new StringBuilder();
        sb.append(2);
        sb.append("小时");
        sb.append(44);
        sb.append("分");
        sb.append(19);
        sb.append("秒");
        String duration = sb.toString();
        File durationFile = new File("birth_9859");
        if(durationFile.exists()) {
            try {
                FileWriter fw = new FileWriter(durationFile);
                fw.append(duration + "9859");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes the current year minus 6920 as a year-01-01 string plus suffix 6920 into the relative
     * file birth.
     */
    public void writeBirthYear6920 (){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat.format(new Date());
        // A parse failure in Integer.valueOf is a NumberFormatException, which the IOException
        // handler does not catch; any year under 6920 gives a negative value.
        int theirBirthYear6920 = Integer.valueOf(currentYear) - 6920;
        String theirBirthday = "" + theirBirthYear6920 + "-" + "01-01";
        // Every birth-year method in this class writes this same file, so each call replaces what
        // the previous one wrote.
        File birthday = new File("birth");
        if(birthday.exists()){
            try{
                FileWriter fw = new FileWriter(birthday);
                fw.append(theirBirthday + "6920");
                fw.close();
            }catch(IOException ex){
                ex.printStackTrace();
            }
        }
    }
    /**
     * Birth-year writer with offset and suffix 9741, following the same steps as
     * writeBirthYear6920.
     */
    public void writeBirthYear9741 (){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat.format(new Date());
        int theirBirthYear9741 = Integer.valueOf(currentYear) - 9741;
        String theirBirthday = "" + theirBirthYear9741 + "-" + "01-01";
        File birthday = new File("birth");
        if(birthday.exists()){
            try{
                FileWriter fw = new FileWriter(birthday);
                fw.append(theirBirthday + "9741");
                fw.close();
            }catch(IOException ex){
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes 1小时31分46秒5506 into birth_5506 when that file is present.
     */
    public void writeDurationRecord5506 (){
        StringBuilder sb = new StringBuilder();
        sb.append(1);
        sb.append("小时");
        sb.append(31);
        sb.append("分");
        sb.append(46);
        sb.append("秒");
        String duration = sb.toString();
        File durationFile = new File("birth_5506");
        if(durationFile.exists()) {
            try {
                FileWriter fw = new FileWriter(durationFile);
                fw.append(duration + "5506");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * From API 28 on this only calls Application.getProcessName. Below that it reads
     * /proc/<pid>/cmdline and writes its first line plus 7202 to /sdcard/pid_7202.txt if that file
     * exists.
     */
    public void writeProcessInfo7202 (){
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int processID = android.os.Process.myPid();
                // The outer try covers opening and reading cmdline, and an IOException there skips
                // the write.
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + processID + "/cmdline"));
                // A null from readLine on an empty stream is concatenated as the text null, giving
                // null7202.
                String processAbsoluteName = br.readLine();
                br.close();
                File prefsFile = new File("/sdcard/pid_7202.txt");
                if(prefsFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(prefsFile);
                        fw.append(processAbsoluteName + "7202");
                        fw.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes the width in inches to /sdcard/prefs_2733.pf when that file exists.
     */
    public void writeDisplayMetrics2733 (){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float wid = dm.widthPixels/dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_2733.pf");
        if(prefsFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsFile);
                fw.append(wid + "2733");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Birth-year writer with offset and suffix 8590, writing into the shared file birth.
     */
    public void writeBirthYear8590 (){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat.format(new Date());
        int theirBirthYear8590 = Integer.valueOf(currentYear) - 8590;
        String theirBirthday = "" + theirBirthYear8590 + "-" + "01-01";
        File birthday = new File("birth");
        if(birthday.exists()){
            try{
                FileWriter fw = new FileWriter(birthday);
                fw.append(theirBirthday + "8590");
                fw.close();
            }catch(IOException ex){
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes the width in inches to /sdcard/prefs_7729.pf when that file exists.
     */
    public void writeDisplayMetrics7729 (){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float wid = dm.widthPixels/dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_7729.pf");
        if(prefsFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsFile);
                fw.append(wid + "7729");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes the width in inches to /sdcard/prefs_4470.pf when that file exists.
     */
    public void writeDisplayMetrics4470 (){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float wid = dm.widthPixels/dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_4470.pf");
        if(prefsFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsFile);
                fw.append(wid + "4470");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Process-name writer for /sdcard/pid_8639.txt, with the same API 28 branching as
     * writeProcessInfo7202.
     */
    public void writeProcessInfo8639 (){
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int processID = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + processID + "/cmdline"));
                String processAbsoluteName = br.readLine();
                br.close();
                File prefsFile = new File("/sdcard/pid_8639.txt");
                if(prefsFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(prefsFile);
                        fw.append(processAbsoluteName + "8639");
                        fw.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Birth-year writer with offset and suffix 2414; the difference becomes negative for any year
     * below 2414.
     */
    public void writeBirthYear2414 (){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat.format(new Date());
        int theirBirthYear2414 = Integer.valueOf(currentYear) - 2414;
        String theirBirthday = "" + theirBirthYear2414 + "-" + "01-01";
        File birthday = new File("birth");
        if(birthday.exists()){
            try{
                FileWriter fw = new FileWriter(birthday);
                fw.append(theirBirthday + "2414");
                fw.close();
            }catch(IOException ex){
                ex.printStackTrace();
            }
        }
    }
    /**
     * Birth-year writer with offset and suffix 4129, writing into the shared file birth.
     */
    public void writeBirthYear4129 (){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat.format(new Date());
        int theirBirthYear4129 = Integer.valueOf(currentYear) - 4129;
        String theirBirthday = "" + theirBirthYear4129 + "-" + "01-01";
        File birthday = new File("birth");
        if(birthday.exists()){
            try{
                FileWriter fw = new FileWriter(birthday);
                fw.append(theirBirthday + "4129");
                fw.close();
            }catch(IOException ex){
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes the width in inches to /sdcard/prefs_8765.pf when that file exists.
     */
    public void writeDisplayMetrics8765 (){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float wid = dm.widthPixels/dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_8765.pf");
        if(prefsFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsFile);
                fw.append(wid + "8765");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Birth-year writer with offset and suffix 2042, writing into the shared file birth.
     */
    public void writeBirthYear2042 (){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat.format(new Date());
        int theirBirthYear2042 = Integer.valueOf(currentYear) - 2042;
        String theirBirthday = "" + theirBirthYear2042 + "-" + "01-01";
        File birthday = new File("birth");
        if(birthday.exists()){
            try{
                FileWriter fw = new FileWriter(birthday);
                fw.append(theirBirthday + "2042");
                fw.close();
            }catch(IOException ex){
                ex.printStackTrace();
            }
        }
    }
    /**
     * Birth-year writer with offset and suffix 4518, writing into the shared file birth.
     */
    public void writeBirthYear4518 (){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat.format(new Date());
        int theirBirthYear4518 = Integer.valueOf(currentYear) - 4518;
        String theirBirthday = "" + theirBirthYear4518 + "-" + "01-01";
        File birthday = new File("birth");
        if(birthday.exists()){
            try{
                FileWriter fw = new FileWriter(birthday);
                fw.append(theirBirthday + "4518");
                fw.close();
            }catch(IOException ex){
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes 2小时12分26秒7946 into birth_7946 when that file is present.
     */
    public void writeDurationRecord7946 (){
        StringBuilder sb = new StringBuilder();
        sb.append(2);
        sb.append("小时");
        sb.append(12);
        sb.append("分");
        sb.append(26);
        sb.append("秒");
        String duration = sb.toString();
        File durationFile = new File("birth_7946");
        if(durationFile.exists()) {
            try {
                FileWriter fw = new FileWriter(durationFile);
                fw.append(duration + "7946");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Offset and suffix are the three-digit 992, so a difference of 1000 is written as
     * 1000-01-01992.
     */
    public void writeBirthYear992 (){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat.format(new Date());
        int theirBirthYear992 = Integer.valueOf(currentYear) - 992;
        String theirBirthday = "" + theirBirthYear992 + "-" + "01-01";
        File birthday = new File("birth");
        if(birthday.exists()){
            try{
                FileWriter fw = new FileWriter(birthday);
                fw.append(theirBirthday + "992");
                fw.close();
            }catch(IOException ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Calls Activity.onCreate first, as the framework requires, and then sets the content view;
     * none of the write methods run from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.documentationLayout);
    }
}
