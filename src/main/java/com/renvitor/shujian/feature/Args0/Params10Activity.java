/*
 * Records device and process details to files: the display width in inches, the current year minus
 * a fixed offset, a fixed duration string and the process name. Each value is written with a
 * numeric suffix appended. Each method builds its string independently and overwrites its target
 * only when that file already exists. No state is shared between methods and no order of calls is
 * needed. Write failures are printed and not rethrown. Several methods target the single relative
 * file "birth", while the width, duration and process-name savers each use a distinct file.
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

public class Params10Activity extends Activity {
    public void saveBirthYearOffset() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // The formatted year text is parsed and reduced by 6935. A formatted 7000 gives 65, so the
        // date becomes "65-01-01".
        int year = Integer.valueOf(sdf.format(new Date())) - 6935;
        String birthDate = year + "-01-01";
        // This relative path resolves against the process working directory and is shared by every
        // year-offset variant, so later calls replace earlier content.
        File file = new File("birth");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                // The suffix is appended as text, so the example above stores "65-01-016935".
                writer.append(birthDate + "6935");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void saveScreenWidthRatio() {
        // System-wide metrics are used, so this needs no Context and reflects the default display
        // configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The float xdpi makes this a floating-point division giving inches: 720 pixels at 320 dpi
        // yields 2.25.
        float v = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_3546.pf");
        // The file is never created; an absent file means nothing is written.
        if(file.exists()){
            // Opening the FileWriter without append mode truncates the file first, so the file
            // ends up holding only this value; try-with-resources closes it on every path.
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(v + "3546");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant writing to prefs_806.pf with suffix 806.
     */
    public void saveScreenWidthRatioAlt3() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float v = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_806.pf");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(v + "806");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void savePidCmdlineAlt3() {
        String processName;
        // On API 28 and above the name is obtained but not saved; only the earlier-API branch
        // writes a file.
        if(Build.VERSION.SDK_INT >= 28){
            processName = Application.getProcessName();
        }else{
            BufferedReader reader;
            try{
                int pid = android.os.Process.myPid();
                // Builds the procfs path from this process's pid and reads its command line, whose
                // first line serves as the process name.
                reader = new BufferedReader(new FileReader("/proc/"+ pid+"/cmdline"));
                // An empty file makes readLine return null, which concatenation later writes as
                // the text "null".
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8846.txt");
                // Checked only after a successful read. An exception while opening or reading
                // jumps to the outer catch and skips the write.
                if(file.exists()){
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.append(processName + "8846");
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset variant with offset 8796; a formatted 9000 gives 204.
     */
    public void saveBirthYearOffsetAlt1() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(sdf.format(new Date())) - 8796;
        String birthDate = year + "-01-01";
        File file = new File("birth");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(birthDate + "8796");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset variant with offset 3645, sharing the "birth" file.
     */
    public void saveBirthYearOffsetAlt2() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(sdf.format(new Date())) - 3645;
        String birthDate = year + "-01-01";
        File file = new File("birth");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(birthDate + "3645");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant using prefs_5166.pf.
     */
    public void saveScreenWidthRatioAlt4() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float v = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_5166.pf");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(v + "5166");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant using pid_9360.txt and suffix 9360.
     */
    public void savePidCmdlineAlt4() {
        String processName;
        if(Build.VERSION.SDK_INT >= 28){
            processName = Application.getProcessName();
        }else{
            BufferedReader reader;
            try{
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/"+ pid+"/cmdline"));
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9360.txt");
                if(file.exists()){
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.append(processName + "9360");
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void saveElapsedTimeAlt3() {
        // Left-to-right evaluation turns 1+"小时" into a String, so every later + concatenates,
        // producing "1小时56分27秒" rather than any sum.
        String timeStr = 1+"小时" + 56+"分" + 27+"秒";
        // Relative file name unique to this duration variant, so it does not collide with the
        // other duration files.
        File file = new File("birth_6987");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(timeStr + "6987");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 7085: a formatted 8000 gives 915, stored as "915-01-017085".
     */
    public void saveBirthYearOffsetAlt3() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(sdf.format(new Date())) - 7085;
        String birthDate = year + "-01-01";
        File file = new File("birth");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(birthDate + "7085");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Duration variant producing "1小时43分45秒" in birth_6225.
     */
    public void saveElapsedTimeAlt4() {
        String timeStr = 1+"小时" + 43+"分" + 45+"秒";
        File file = new File("birth_6225");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(timeStr + "6225");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Duration variant producing "1小时50分28秒" in birth_6628.
     */
    public void saveElapsedTimeAlt5() {
        String timeStr = 1+"小时" + 50+"分" + 28+"秒";
        File file = new File("birth_6628");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(timeStr + "6628");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Base process-name saver; the Alt variants differ only in file and suffix. Here the target is
     * pid_5408.txt.
     */
    public void savePidCmdline() {
        String processName;
        if(Build.VERSION.SDK_INT >= 28){
            processName = Application.getProcessName();
        }else{
            BufferedReader reader;
            try{
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/"+ pid+"/cmdline"));
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5408.txt");
                if(file.exists()){
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.append(processName + "5408");
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void saveElapsedTime() {
        // This variant has no hours part, so the string is just "48分58秒" (minutes and seconds).
        String timeStr = 48+"分" + 58+"秒";
        File file = new File("birth_2938");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(timeStr + "2938");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Duration variant producing "2小时45分31秒" in birth_9931.
     */
    public void saveElapsedTimeAlt1() {
        String timeStr = 2+"小时" + 45+"分" + 31+"秒";
        File file = new File("birth_9931");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(timeStr + "9931");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Duration variant producing "1小时42分29秒" in birth_6149.
     */
    public void saveElapsedTimeAlt2() {
        String timeStr = 1+"小时" + 42+"分" + 29+"秒";
        File file = new File("birth_6149");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(timeStr + "6149");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant with prefs_9636.pf and suffix 9636.
     */
    public void saveScreenWidthRatioAlt1() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float v = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_9636.pf");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(v + "9636");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant writing to pid_418.txt.
     */
    public void savePidCmdlineAlt1() {
        String processName;
        if(Build.VERSION.SDK_INT >= 28){
            processName = Application.getProcessName();
        }else{
            BufferedReader reader;
            try{
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/"+ pid+"/cmdline"));
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_418.txt");
                if(file.exists()){
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.append(processName + "418");
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant with prefs_6806.pf and suffix 6806.
     */
    public void saveScreenWidthRatioAlt2() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float v = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_6806.pf");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(v + "6806");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant writing to pid_495.txt.
     */
    public void savePidCmdlineAlt2() {
        String processName;
        if(Build.VERSION.SDK_INT >= 28){
            processName = Application.getProcessName();
        }else{
            BufferedReader reader;
            try{
                int pid = android.os.Process.myPid();
                reader = new BufferedReader(new FileReader("/proc/"+ pid+"/cmdline"));
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_495.txt");
                if(file.exists()){
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.append(processName + "495");
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate must run before the content view is set.
        super.onCreate(savedInstanceState);
        // Inflates the layout named by LayoutIds.activityParams10; none of the save methods is
        // called from here.
        setContentView(LayoutIds.activityParams10);
    }
}
