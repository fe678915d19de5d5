/*
 * The code computes values and writes each one, followed by its numeric suffix, into a file that
 * must already exist. The values are a screen width to dpi ratio, a fixed elapsed-time string, a
 * date offset from the current year, or the process name. The methods keep no state and never call
 * each other, so any order of calls works. The birth-year methods all truncate the same relative
 * "birth" file that Ability4Activity also writes, so the last call wins. I/O failures are printed
 * and never propagate, and onCreate only sets the layout.
 */
package com.renvitor.shujian.feature.Header5;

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

public class Args0Activity extends Activity {

 /**
  * The current year minus 6824 is written as "(Y-6824)-01-01" followed by "6824", which is
  * negative whenever the year is below 6824.
  */
 public void saveBirthYearRecordSix(){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        String result = ""+(Integer.valueOf(date)-6824);
        String print=result+"-01-01";
        File file = new File("birth");
        // Nothing is created here; if "birth" does not exist in the working directory the method
        // does nothing.
        if (file.exists()) {
            try {
                // Opening without the append flag truncates, so the previous contents of "birth"
                // are lost.
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(print+"6824");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

   /**
    * The screen width in pixels is divided by xdpi in float and written to prefs_8807.pf only if
    * that file exists.
    */
   public void saveScreenWidthRatioRecordSeven(){
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    int screenWidth = dm.widthPixels;
    float dp = dm.xdpi;
    // For example, 1440 px at 576.0 dpi gives 2.5, and the written text is "2.58807".
    float width = screenWidth/dp;
    File file = new File("/sdcard/prefs_8807.pf");
    if(file.exists()){
        try {
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(width+"8807");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
   /**
    * This works like saveScreenWidthRatioRecordSeven but targets prefs_2998.pf with suffix 2998.
    */
   public void saveScreenWidthRatioRecordSix(){
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    int screenWidth = dm.widthPixels;
    float dp = dm.xdpi;
    float width = screenWidth/dp;
    File file = new File("/sdcard/prefs_2998.pf");
    if(file.exists()){
        try {
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(width+"2998");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
  /**
   * The same ratio goes to prefs_9790.pf; a zero xdpi would write "Infinity9790".
   */
  public void saveScreenWidthRatioRecordFive(){
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    int screenWidth = dm.widthPixels;
    float dp = dm.xdpi;
    float width = screenWidth/dp;
    File file = new File("/sdcard/prefs_9790.pf");
    if(file.exists()){
        try {
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(width+"9790");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
   /**
    * The same ratio goes to prefs_3735.pf with suffix 3735.
    */
   public void saveScreenWidthRatioRecordFour(){
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    int screenWidth = dm.widthPixels;
    float dp = dm.xdpi;
    float width = screenWidth/dp;
    File file = new File("/sdcard/prefs_3735.pf");
    if(file.exists()){
        try {
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(width+"3735");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
 /**
  * The same ratio goes to prefs_9056.pf with suffix 9056.
  */
 public void saveScreenWidthRatioRecordThree(){
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    int screenWidth = dm.widthPixels;
    float dp = dm.xdpi;
    float width = screenWidth/dp;
    File file = new File("/sdcard/prefs_9056.pf");
    if(file.exists()){
        try {
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(width+"9056");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
 /**
  * The same ratio goes to prefs_7657.pf with suffix 7657.
  */
 public void saveScreenWidthRatioRecordTwo(){
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    int screenWidth = dm.widthPixels;
    float dp = dm.xdpi;
    float width = screenWidth/dp;
    File file = new File("/sdcard/prefs_7657.pf");
    if(file.exists()){
        try {
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(width+"7657");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
  /**
   * The same ratio goes to prefs_4710.pf with suffix 4710.
   */
  public void saveScreenWidthRatioRecord(){
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    int screenWidth = dm.widthPixels;
    float dp = dm.xdpi;
    float width = screenWidth/dp;
    File file = new File("/sdcard/prefs_4710.pf");
    if(file.exists()){
        try {
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(width+"4710");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
 /**
  * The year minus 5210 goes into the shared "birth" file, replacing whatever another birth-year
  * method wrote.
  */
 public void saveBirthYearRecordTwo(){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        String result = ""+(Integer.valueOf(date)-5210);
        String print=result+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(print+"5210");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The year minus 1095 is written as "(Y-1095)-01-011095", where the date and suffix run
     * together.
     */
    public void saveBirthYearRecord(){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        // Integer.valueOf parses the formatted year; a NumberFormatException here is not an
        // IOException and would not be caught below.
        String result = ""+(Integer.valueOf(date)-1095);
        String print=result+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(print+"1095");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The fixed text "1小时12分54秒" is written with suffix 4374 to the relative file birth_4374.
     */
    public void saveElapsedHoursRecordTwo(){
        String elapsed=1+"小时"+12+"分"+54+"秒";
        File file = new File("birth_4374");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(elapsed+"4374");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The fixed text "1小时42分40秒" plus "6160" goes to birth_6160.
     */
    public void saveElapsedHoursRecord(){
        String elapsed=1+"小时"+42+"分"+40+"秒";
        File file = new File("birth_6160");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(elapsed+"6160");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
   // Below API 28 the process name from /proc/<pid>/cmdline goes to an existing pid file
   public void savePidCmdlineRecordTwo(){
        if(Build.VERSION.SDK_INT>=28){
            // On API 28 and above the name is fetched but discarded, so no file is touched.
            Application.getProcessName();
        }else{
            int i = android.os.Process.myPid();
            try {
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+i+"/cmdline"));
                // If cmdline is empty, readLine returns null and the file receives "null6651".
                String pid = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6651.txt");
                if(file.exists()){
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(pid+"6651");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch (IOException e){
                e.printStackTrace();
            }

        }
    }
/**
 * This works like savePidCmdlineRecordTwo, but the process name goes to pid_1484.txt with suffix
 * 1484.
 */
public void savePidCmdlineRecord(){
        if(Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else{
            int i = android.os.Process.myPid();
            try {
                // An open failure here is caught by the outer handler, so the pid file is never
                // checked.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+i+"/cmdline"));
                String pid = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1484.txt");
                if(file.exists()){
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(pid+"1484");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch (IOException e){
                e.printStackTrace();
            }

        }
    }

    /**
     * The fixed text "39分25秒" plus "2365" goes to birth_2365, only if that file exists.
     */
    public void saveElapsedMinutesRecordThree(){
        String elapsed=39+"分"+25+"秒";
        File file = new File("birth_2365");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(elapsed+"2365");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
/**
 * The year minus 7867 goes to "birth"; it is negative for years below 7867.
 */
public void saveBirthYearRecordThree(){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        String result = ""+(Integer.valueOf(date)-7867);
        String print=result+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(print+"7867");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The fixed text "54分37秒3277" goes to birth_3277.
     */
    public void saveElapsedMinutesRecordTwo(){
        String elapsed=54+"分"+37+"秒";
        File file = new File("birth_3277");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(elapsed+"3277");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
 /**
  * Seconds are unpadded, so the written text is "11分5秒665".
  */
 public void saveElapsedMinutesRecord(){
        String elapsed=11+"分"+5+"秒";
        File file = new File("birth_665");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(elapsed+"665");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The year minus 9014 goes to "birth"; it is negative for years below 9014.
     */
    public void saveBirthYearRecordFour(){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        String result = ""+(Integer.valueOf(date)-9014);
        String print=result+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(print+"9014");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The year minus 4604 goes to "birth", followed by the suffix "4604".
     */
    public void saveBirthYearRecordFive(){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        String result = ""+(Integer.valueOf(date)-4604);
        String print=result+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(print+"4604");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

   @Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass call must precede setContentView, as Activity requires.
		super.onCreate(savedInstanceState);
        // The layout id comes from res.LayoutIds, and no save method is triggered from here.
        setContentView(LayoutIds.args0Activity);

    }
}
