/*
 * Each public method computes one small value and writes it, followed by a fixed numeric suffix,
 * to a file, but only when that file already exists. The values are the screen width divided by
 * its horizontal dpi, a fixed elapsed-time string, a date built from the current year, or the
 * process name read from /proc. The methods share no fields and never call one another, so they
 * can run in any order. onCreate calls none of them; it only inflates the layout. Every
 * IOException is printed and swallowed, so none ever reaches the caller.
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

public class Ability4Activity extends Activity {
    /**
     * Saves the ratio of the screen's width to its DPI as a persisted prefs entry.
     */
    public void saveScreenWidthRatioRecordSeven(){
        // The system Resources are used rather than this activity's, so the metrics come from the
        // default display and no Context of this activity is involved.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        float dp = dm.xdpi;
        // The int is promoted to float, so this is real division: 1080 px over 432.0 dpi gives
        // 2.5, which the append below writes as "2.52651". An xdpi of 0 would give Infinity rather
        // than throwing.
        float width = screenWidth/dp;
        // This is an absolute path on shared storage, and the existence check means the method
        // never creates the file; if it is absent, nothing happens.
        File file = new File("/sdcard/prefs_2651.pf");
        if(file.exists()){
            try {
                // FileWriter(File) without an append flag truncates the file on open, so append
                // only adds after the now-empty start and the previous record is replaced, not
                // extended.
                FileWriter fileWriter = new FileWriter(file);
                // There is no separator between the number and the suffix, so a reader must know
                // the suffix length to split them.
                fileWriter.append(width+"2651");
                fileWriter.close();
            } catch (IOException e) {
                // If the open or write fails, the trace is printed and the method returns
                // normally.
                e.printStackTrace();
            }
        }

    }
    /**
     * Saves a formatted "minutes + seconds" string as a persisted record.
     */
    public void saveElapsedMinutesRecordThree(){
        // The string is built from literals with the minute and second unit characters, not from
        // any clock, so it is always "6分32秒".
        String elapsed=6+"分"+32+"秒";
        // This relative path is resolved against the process's current working directory.
        File file = new File("birth_392");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The written text is "6分32秒392", with the suffix glued directly after the seconds
                // unit.
                fileWriter.append(elapsed+"392");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Saves a formatted hours-minutes-seconds string as a persisted record.
     */
    public void saveElapsedHoursRecordThree(){
        // Hours, minutes and seconds are joined with their unit characters, giving "1小时11分38秒"
        // and, after the suffix, "1小时11分38秒4298".
        String elapsed=1+"小时"+11+"分"+38+"秒";
        File file = new File("birth_4298");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(elapsed+"4298");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Saves the ratio of the screen's width to its DPI as a persisted prefs entry.
     */
    public void saveScreenWidthRatioRecordTwo(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        float dp = dm.xdpi;
        // The division is the same as in saveScreenWidthRatioRecordSeven; only the target file and
        // suffix differ.
        float width = screenWidth/dp;
        File file = new File("/sdcard/prefs_4417.pf");
        if(file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(width+"4417");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Saves a formatted hours-minutes-seconds string as a persisted record.
     */
    public void saveElapsedHoursRecord(){
        // The written text is "2小时43分21秒9801".
        String elapsed=2+"小时"+43+"分"+21+"秒";
        File file = new File("birth_9801");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(elapsed+"9801");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Below API 28, writes the process name read from /proc/&lt;pid&gt;/cmdline to an
     * existing pid file; on API 28+ the process name is only queried.
     */
    public void savePidCmdlineRecordSeven(){
        // On API 28 and above, the returned name is not stored, so this branch reads nothing from
        // /proc and writes no file.
        if(Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else{
            // The pid of this process selects its own /proc entry.
            int i = android.os.Process.myPid();
            try {
                // A missing /proc entry raises FileNotFoundException, an IOException, which the
                // outer catch handles; the inner catch covers only the write.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+i+"/cmdline"));
                // readLine returns the text up to the first line break or end of file. On an empty
                // file it returns null, and the append then writes "null7625".
                String pid = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7625.txt");
                // The file is written only if it already exists, and a failure here is reported
                // separately from a failure to read cmdline.
                if(file.exists()){
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(pid+"7625");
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
     * Saves a formatted hours-minutes-seconds string as a persisted record.
     */
    public void saveElapsedHoursRecordTwo(){
        // Minutes are not zero-padded, so 5 minutes yields "1小时5分31秒" and the file receives
        // "1小时5分31秒3931".
        String elapsed=1+"小时"+5+"分"+31+"秒";
        File file = new File("birth_3931");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(elapsed+"3931");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Below API 28, writes the process name read from /proc/&lt;pid&gt;/cmdline to an
     * existing pid file; on API 28+ the process name is only queried.
     */
    public void savePidCmdlineRecordSix(){
        if(Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else{
            int i = android.os.Process.myPid();
            try {
                // The flow is identical to savePidCmdlineRecordSeven; only the pid file and suffix
                // differ.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+i+"/cmdline"));
                String pid = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7503.txt");
                if(file.exists()){
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(pid+"7503");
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
     * Below API 28, writes the process name read from /proc/&lt;pid&gt;/cmdline to an
     * existing pid file; on API 28+ the process name is only queried.
     */
    public void savePidCmdlineRecordFour(){
        if(Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else{
            int i = android.os.Process.myPid();
            try {
                // The reader follows the same /proc pattern, so an empty cmdline again writes
                // "null8100".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+i+"/cmdline"));
                String pid = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8100.txt");
                if(file.exists()){
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(pid+"8100");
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
     * Saves a formatted minutes-seconds string as a persisted record.
     */
    public void saveElapsedMinutesRecord(){
        // Seconds are not padded either: "25分1秒" plus the suffix becomes "25分1秒1501".
        String elapsed=25+"分"+1+"秒";
        File file = new File("birth_1501");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(elapsed+"1501");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Below API 28, writes the process name read from /proc/&lt;pid&gt;/cmdline to an
     * existing pid file; on API 28+ the process name is only queried.
     */
    public void savePidCmdlineRecordFive(){
        if(Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else{
            int i = android.os.Process.myPid();
            try {
                // The flow is identical to the other pid methods, writing to pid_6128.txt with
                // suffix 6128.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+i+"/cmdline"));
                String pid = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6128.txt");
                if(file.exists()){
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(pid+"6128");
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
     * Below API 28, writes the process name read from /proc/&lt;pid&gt;/cmdline to an
     * existing pid file; on API 28+ the process name is only queried.
     */
    public void savePidCmdlineRecordThree(){
        if(Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else{
            int i = android.os.Process.myPid();
            try {
                // The process name is read the same way; the target is pid_4977.txt.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+i+"/cmdline"));
                String pid = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4977.txt");
                if(file.exists()){
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(pid+"4977");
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
     * Below API 28, writes the process name read from /proc/&lt;pid&gt;/cmdline to an
     * existing pid file; on API 28+ the process name is only queried.
     */
    public void savePidCmdlineRecord(){
        if(Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else{
            int i = android.os.Process.myPid();
            try {
                // The process name is read the same way; the target is pid_6740.txt.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+i+"/cmdline"));
                String pid = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_6740.txt");
                if(file.exists()){
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(pid+"6740");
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
     * Saves January 1st of the current year minus a fixed offset as the birth record.
     */
    public void saveBirthYearRecordFive(){
        // The year is formatted with the default locale and time zone, then parsed back as a
        // number on the line that subtracts the offset.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        // For a formatted year Y the result is Y-293, so the file receives "(Y-293)-01-01293",
        // with the offset repeated as the suffix.
        String result = ""+(Integer.valueOf(date)-293);
        String print=result+"-01-01";
        // Every birth-year method in both activities writes this same relative "birth" file and
        // truncates it, so the last one to run decides its contents.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(print+"293");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Saves the ratio of the screen's width to its DPI as a persisted prefs entry.
     */
    public void saveScreenWidthRatioRecordFour(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        float dp = dm.xdpi;
        float width = screenWidth/dp;
        File file = new File("/sdcard/prefs_7149.pf");
        if(file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(width+"7149");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Saves January 1st of the current year minus a fixed offset as the birth record.
     */
    public void saveBirthYearRecordTwo(){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        // For any year below 8158 the difference is negative, so print begins with a minus sign,
        // as in "-N-01-01" followed by "8158".
        String result = ""+(Integer.valueOf(date)-8158);
        String print=result+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(print+"8158");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Saves January 1st of the current year minus a fixed offset as the birth record.
     */
    public void saveBirthYearRecordFour(){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        // An offset of 2908 stays positive only for years above 2908; at exactly 2908 the year
        // part is "0".
        String result = ""+(Integer.valueOf(date)-2908);
        String print=result+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(print+"2908");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Saves January 1st of the current year minus a fixed offset as the birth record.
     */
    public void saveBirthYearRecordThree(){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy");
        String date = simpleDateFormat.format(new Date());
        // As with 8158, years below 8295 produce a leading minus sign in the written date.
        String result = ""+(Integer.valueOf(date)-8295);
        String print=result+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(print+"8295");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Below API 28, writes the process name read from /proc/&lt;pid&gt;/cmdline to an
     * existing pid file; on API 28+ the process name is only queried.
     */
    public void savePidCmdlineRecordSeven1(){
        if(Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else{
            int i = android.os.Process.myPid();
            try {
                // The flow is identical to the other pid methods, writing to pid_5131.txt with
                // suffix 5131.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+i+"/cmdline"));
                String pid = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5131.txt");
                if(file.exists()){
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(pid+"5131");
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
     * Saves the ratio of the screen's width to its DPI as a persisted prefs entry.
     */
    public void saveScreenWidthRatioRecordThree1(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        float dp = dm.xdpi;
        // The same width-over-dpi ratio is computed here and written to prefs_1719.pf.
        float width = screenWidth/dp;
        File file = new File("/sdcard/prefs_1719.pf");
        if(file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(width+"1719");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first, because Activity requires it before the content
        // view is set.
        super.onCreate(savedInstanceState);
        // Only the layout is set here; none of the save methods above run automatically.
        setContentView(LayoutIds.ability4Activity);

    }
}
