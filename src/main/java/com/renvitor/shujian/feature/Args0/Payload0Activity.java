/*
 * Displays a layout and exposes standalone public methods, none called from inside this class,
 * that each build a short string and overwrite one existing file with it. There are four families.
 * Year methods write to the relative file "birth". Duration methods write fixed times to numbered
 * "birth_" files. Display methods write the screen width in inches to numbered /sdcard prefs
 * files. Process methods write the process command line to numbered /sdcard pid files. Every
 * method checks that its target exists first, so no file is ever created. Because all year methods
 * share "birth", whichever runs last decides its content.
 */
package com.renvitor.shujian.feature.Args0;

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
 * Holds no fields, so methods read only constants, the clock, display metrics or /proc, and they
 * interact only through the files they share.
 */
public class Payload0Activity extends Activity {
    /**
     * super.onCreate must run first, as the framework requires of every Activity. The content view
     * is then inflated from the layout id held in LayoutIds, so that id must name a valid layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.payloadLayout);
    }

    
    /**
     * Builds a year string from the clock minus 1013, adds "-01-01" and then 1013 again, and
     * writes it over "birth" only if that file exists. For a formatted year Y the text is (Y −
     * 1013) + "-01-01" + "1013", with no separator before the trailing constant.
     */
    public void writeBirthYearSixth()
    {
        // A new formatter is made on every call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between calls. The formatted text is parsed back with
        // Integer.valueOf, so it must contain only digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // If the constant exceeds the formatted year, String.valueOf produces a leading minus
        // sign, and that sign is kept in the written text.
        String dateString =String.valueOf(Integer.valueOf(sdf.format(new Date())) - 1013);
        StringBuilder sb = new StringBuilder(dateString);
        sb.append("-01-01");
        // This relative path is resolved against the process working directory, not an app storage
        // folder. Every year method in the class writes to this same file.
        File file = new File("birth");
        // The existence check means the method never creates the file. If the file is absent,
        // nothing is written and no error is raised.
        if(file.exists()){
            
            FileWriter fileWriter = null;
            try {
                
                // A FileWriter opened without the append flag truncates the existing content, so
                // each call replaces what the file held rather than adding to it.
                fileWriter = new FileWriter(file);
                
                // The constant directly follows the date text, so "...-01-01" becomes
                // "...-01-011013".
                sb.append(1013);
                fileWriter.append(sb);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
/**
 * Writes a fixed duration of 1 hour 13 minutes 18 seconds, using the units 小时, 分 and 秒, followed
 * by 4398. The result, "1小时13分18秒4398", goes to the relative file "birth_4398" only if that file
 * already exists.
 */
public void writeBirthDurationSixth()
{
    String timeString =  new StringBuilder().append(1).append("小时").append(13).append("分").append(18).append("秒").toString();
    File localFile = new File("birth_4398");
    if (localFile.exists())
    {
        FileWriter localFileWriter;
        try
        {
            localFileWriter = new FileWriter(localFile);
            // String concatenation turns the int into decimal text, which gives the same result as
            // the StringBuilder appends used by the sibling methods.
            localFileWriter.append(timeString+4398);
            localFileWriter.close();
        }
        catch (IOException localIOException)
        {
            localIOException.printStackTrace();
        }
    }
}
/**
 * Branches on the platform version. From Build.VERSION_CODES.P (API 28) on, it only calls
 * Application.getProcessName(), keeps no result and touches no file. On older versions it reads
 * the process command line from /proc and writes it, followed by 2914, over /sdcard/pid_2914.txt
 * when that file exists.
 */
public void writeProcessIdFileFirst(){
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        }else {
            try {
                // myPid returns this process's id, which builds the /proc/<pid>/cmdline path that
                // the kernel exposes for the running process.
                int pid = android.os.Process.myPid();
                // Only text up to the first line break is read. If opening or reading this entry
                // fails, the outer catch takes over and the write is skipped entirely.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2914.txt");
                // Nothing happens unless the target already exists on external storage. FileWriter
                // then truncates it before the new text goes in.
                if (file.exists()) {
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        StringBuilder stringBuilder = new StringBuilder(processName);
                        stringBuilder.append(2914);
                        fileWriter.append(stringBuilder);
                        fileWriter.close();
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
     * Formats 28 minutes and 16 seconds as "28分16秒" and appends 1696 to get "28分16秒1696". It
     * writes this over "birth_1696" only when that file is present. The values are neither
     * range-checked nor zero-padded.
     */
    public void writeBirthDurationFourth(){
        
        int min = 28;
        int sec = 16;
        String timeString =  new StringBuilder().append(min).append("分").append(sec).append("秒").toString();
        File file = new File("birth_1696");
        if(file.exists()){
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder(timeString);
                stringBuilder.append(1696);
                fileWriter.append(stringBuilder);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Has the same shape as the other duration writers but no hour part: "4分14秒" plus 254 gives
     * "4分14秒254", written to the relative file "birth_254".
     */
    public void writeBirthDurationFifth()
    {
        String timeString =  new StringBuilder().append(4).append("分").append(14).append("秒").toString();
        File localFile = new File("birth_254");
        if (localFile.exists())
        {
            FileWriter localFileWriter;
            try
            {
                localFileWriter = new FileWriter(localFile);
                localFileWriter.append(timeString+254);
                localFileWriter.close();
            }
            catch (IOException localIOException)
            {
                localIOException.printStackTrace();
            }
        }
    }
     /**
      * Computes the physical screen width in inches and writes it, immediately followed by 2188,
      * over /sdcard/prefs_2188.pf if that file exists.
      */
     public void writeDisplayPrefsThird(){
// 获取屏幕宽度（英寸）
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int but xdpi is a float, so the division is done in floating point and
        // keeps its fraction: 1440 pixels at 480 dpi gives 3.0, written as "3.02188". The metrics
        // come from the system-wide Resources rather than this Activity's own, so they do not
        // reflect the Activity's configuration.
        float widthInInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_2188.pf");
        if(file.exists()){
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder();
                // append(float) uses Float.toString, so even a whole width carries ".0", and the
                // constant follows with no separator.
                stringBuilder.append(widthInInches);
                stringBuilder.append(2188);
                fileWriter.append(stringBuilder);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Does the same as writeDisplayPrefsThird with 1506 and /sdcard/prefs_1506.pf, so a width of
     * 3.0 is written as "3.01506".
     */
    public void writeDisplayPrefsFourth(){
// 获取屏幕宽度（英寸）
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_1506.pf");
        if(file.exists()){
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(widthInInches);
                stringBuilder.append(1506);
                fileWriter.append(stringBuilder);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Does the same as writeDisplayPrefsThird with 667 and /sdcard/prefs_667.pf, so a width of 3.0
     * is written as "3.0667".
     */
    public void writeDisplayPrefsFirst(){
// 获取屏幕宽度（英寸）
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_667.pf");
        if(file.exists()){
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(widthInInches);
                stringBuilder.append(667);
                fileWriter.append(stringBuilder);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Does the same as writeDisplayPrefsThird with 1595 and /sdcard/prefs_1595.pf, so a width of
     * 3.0 is written as "3.01595".
     */
    public void writeDisplayPrefsSecond(){
// 获取屏幕宽度（英寸）
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInInches = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_1595.pf");
        if(file.exists()){
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(widthInInches);
                stringBuilder.append(1595);
                fileWriter.append(stringBuilder);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Uses the same version split as writeProcessIdFileFirst. Below API 28 it writes the command
     * line plus 6280 over /sdcard/pid_6280.txt; on later versions it writes nothing.
     */
    public void writeProcessIdFileSecond(){
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        }else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6280.txt");
                if (file.exists()) {
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        StringBuilder stringBuilder = new StringBuilder(processName);
                        stringBuilder.append(6280);
                        fileWriter.append(stringBuilder);
                        fileWriter.close();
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
     * Uses the same version split again, with 5193 as the suffix and /sdcard/pid_5193.txt as the
     * target.
     */
    public void writeProcessIdFileThird(){
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        }else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5193.txt");
                if (file.exists()) {
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        StringBuilder stringBuilder = new StringBuilder(processName);
                        stringBuilder.append(5193);
                        fileWriter.append(stringBuilder);
                        fileWriter.close();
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
     * Because sec is 0 and append(int) adds no padding, the text is "57分0秒". With 3420 appended it
     * becomes "57分0秒3420", written over "birth_3420".
     */
    public void writeBirthDurationFirst(){
        
        int min = 57;
        int sec = 0;
        String timeString =  new StringBuilder().append(min).append("分").append(sec).append("秒").toString();
        File file = new File("birth_3420");
        if(file.exists()){
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder(timeString);
                stringBuilder.append(3420);
                fileWriter.append(stringBuilder);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Adds an hour part: 1, 39 and 20 give "1小时39分20秒", then "5960" is appended, and the result is
     * written over "birth_5960" if that file exists.
     */
    public void writeBirthDurationSecond(){
        
        int hour = 1;
        int min = 39;
        int sec = 20;
        String timeString =  new StringBuilder().append(hour).append("小时").append(min).append("分").append(sec).append("秒").toString();
        File file = new File("birth_5960");
        if(file.exists()){
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder(timeString);
                stringBuilder.append(5960);
                fileWriter.append(stringBuilder);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Hours 2, minutes 25 and seconds 49 give "2小时25分49秒", and with 8749 appended the file
     * "birth_8749" receives "2小时25分49秒8749".
     */
    public void writeBirthDurationThird(){
        
        int hour = 2;
        int min = 25;
        int sec = 49;
        String timeString =  new StringBuilder().append(hour).append("小时").append(min).append("分").append(sec).append("秒").toString();
        File file = new File("birth_8749");
        if(file.exists()){
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                StringBuilder stringBuilder = new StringBuilder(timeString);
                stringBuilder.append(8749);
                fileWriter.append(stringBuilder);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes (Y − 7120) + "-01-01" + "7120" to the shared "birth" file. A formatted year below
     * 7120 makes the leading number negative.
     */
    public void writeBirthYearFirst()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String dateString =String.valueOf(Integer.valueOf(sdf.format(new Date())) - 7120);
        StringBuilder sb = new StringBuilder(dateString);
        sb.append("-01-01");
        File file = new File("birth");
        if(file.exists()){
            
            FileWriter fileWriter = null;
            try {
                
                fileWriter = new FileWriter(file);
                
                sb.append(7120);
                fileWriter.append(sb);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Uses 3200 as both the subtrahend and the suffix, and overwrites the same "birth" file as the
     * other year methods.
     */
    public void writeBirthYearSecond(){
        
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String dateString =String.valueOf(Integer.valueOf(sdf.format(new Date())) - 3200);
        StringBuilder sb = new StringBuilder(dateString);
        sb.append("-01-01");
        File file = new File("birth");
        if(file.exists()){
            
            FileWriter fileWriter = null;
            try {
                
                fileWriter = new FileWriter(file);
                
                sb.append(3200);
                fileWriter.append(sb);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Uses 8639 in both places. Any formatted year below 8639 gives a leading minus sign in the
     * written text.
     */
    public void writeBirthYearThird(){
        
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String dateString =String.valueOf(Integer.valueOf(sdf.format(new Date())) - 8639);
        StringBuilder sb = new StringBuilder(dateString);
        sb.append("-01-01");
        File file = new File("birth");
        if(file.exists()){
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                sb.append(8639);
                fileWriter.append(sb);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Uses 6308 in both places and writes to the shared "birth" file, replacing whatever an
     * earlier year method left there.
     */
    public void writeBirthYearFourth()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String dateString =String.valueOf(Integer.valueOf(sdf.format(new Date())) - 6308);
        StringBuilder sb = new StringBuilder(dateString);
        sb.append("-01-01");
        File file = new File("birth");
        if(file.exists()){
            
            FileWriter fileWriter = null;
            try {
                
                fileWriter = new FileWriter(file);
                
                sb.append(6308);
                fileWriter.append(sb);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Uses 752 in both places. For any formatted year of at least 752, the leading number is
     * non-negative.
     */
    public void writeBirthYearFifth()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String dateString =String.valueOf(Integer.valueOf(sdf.format(new Date())) - 752);
        StringBuilder sb = new StringBuilder(dateString);
        sb.append("-01-01");
        File file = new File("birth");
        if(file.exists()){
            
            FileWriter fileWriter = null;
            try {
                
                fileWriter = new FileWriter(file);
                
                sb.append(752);
                fileWriter.append(sb);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
/**
 * Uses 2648 in both places. Like its siblings, it does nothing when "birth" is missing and only
 * prints any IOException.
 */
public void writeBirthYearSeventh()
{
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
    String dateString =String.valueOf(Integer.valueOf(sdf.format(new Date())) - 2648);
    StringBuilder sb = new StringBuilder(dateString);
    sb.append("-01-01");
    File file = new File("birth");
    if(file.exists()){
        
        FileWriter fileWriter = null;
        try {
            
            fileWriter = new FileWriter(file);
            
            sb.append(2648);
            fileWriter.append(sb);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
}
