/*
 * Gathers small pieces of device and process information (the display width in inches, a
 * fixed-offset year, a fixed hours-minutes-seconds string and the current process name) and writes
 * each into a file with a numeric suffix appended. Every writer follows the same pattern. It
 * builds a string, checks that the target file already exists and then overwrites that file, so a
 * missing file makes the call do nothing. The methods share no fields and need no particular call
 * order. I/O errors are printed and swallowed, so callers never see an exception, and onCreate
 * only inflates the layout.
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

public class Operator15Activity extends Activity {
    public void saveScreenWidthRatio() {
        // Takes metrics from the system-wide Resources rather than this activity's, so no Context
        // or window is needed to compute the value.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Because xdpi is a float, the int width is promoted and the division is floating point:
        // 1080 pixels at 400 dpi gives 2.7 inches, not a truncated 2.
        float v = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_9786.pf");
        // The file is only overwritten, never created; when it is absent the method returns
        // without writing anything.
        if(file.exists()){
            // A FileWriter opened without the append flag truncates the file, so append here
            // writes from the start and the file ends up holding only this one value.
            // Try-with-resources closes the writer even if the write throws.
            try (FileWriter writer = new FileWriter(file)) {
                // The suffix is joined as text, not added, so 2.7 becomes "2.79786".
                writer.append(v + "9786");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void saveBirthYearOffset() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // Integer.valueOf parses the formatted year text and then subtracts a fixed offset. A
        // formatted 4000 minus 3928 gives 72.
        int year = Integer.valueOf(sdf.format(new Date())) - 3928;
        String birthDate = year + "-01-01";
        // This relative path resolves against the process working directory. Every
        // saveBirthYearOffset variant writes to this same file, so the one that runs last decides
        // its contents.
        File file = new File("birth");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                // Continuing the example, the file receives "72-01-013928", with the date and
                // suffix run together.
                writer.append(birthDate + "3928");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void saveElapsedTime() {
        // Java evaluates + left to right, and once 2+"小时" yields a String every later + is
        // concatenation. The result is "2小时28分7秒" (hours, minutes, seconds), and 28 and 7 are
        // never added arithmetically.
        String timeStr = 2+"小时" + 28+"分" + 7+"秒";
        // Each elapsed-time variant has its own relative file name, so unlike the birth variants
        // they do not overwrite one another.
        File file = new File("birth_8887");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(timeStr + "8887");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void savePidCmdlineAlt4() {
        String processName;
        // On API 28 and above the name comes from Application.getProcessName() and is not written
        // anywhere. Only the older-API branch saves it.
        if(Build.VERSION.SDK_INT >= 28){
            processName = Application.getProcessName();
        }else{
            BufferedReader reader;
            try{
                int pid = android.os.Process.myPid();
                // Reads the kernel's record of this process's command line; the first line gives
                // the process name.
                reader = new BufferedReader(new FileReader("/proc/"+ pid+"/cmdline"));
                // readLine returns null on an empty file, and string concatenation then writes the
                // text "null" ahead of the suffix.
                processName = reader.readLine();
                reader.close();
                // The output file is checked only after the read succeeds. A read failure skips
                // straight to the outer catch and nothing is written.
                File file = new File("/sdcard/pid_340.txt");
                if(file.exists()){
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.append(processName + "340");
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
     * Same computation as saveBirthYearOffset, with offset 4115, targeting the shared "birth"
     * file.
     */
    public void saveBirthYearOffsetAlt4() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // Offsets larger than the year give a negative result. A formatted 4000 gives -115, and
        // the date string becomes "-115-01-01".
        int year = Integer.valueOf(sdf.format(new Date())) - 4115;
        String birthDate = year + "-01-01";
        File file = new File("birth");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(birthDate + "4115");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as savePidCmdlineAlt4, differing only in the target pid_222.txt and the 222
     * suffix.
     */
    public void savePidCmdlineAlt5() {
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
                File file = new File("/sdcard/pid_222.txt");
                if(file.exists()){
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.append(processName + "222");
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
     * Same flow again, writing to pid_7672.txt with the 7672 suffix when the file exists.
     */
    public void savePidCmdlineAlt6() {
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
                File file = new File("/sdcard/pid_7672.txt");
                if(file.exists()){
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.append(processName + "7672");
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
     * Same inches calculation as saveScreenWidthRatio, written to prefs_5185.pf. Each width
     * variant owns its own file.
     */
    public void saveScreenWidthRatioAlt2() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float v = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_5185.pf");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(v + "5185");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Another width variant, with file prefs_4174.pf and suffix 4174.
     */
    public void saveScreenWidthRatioAlt3() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float v = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_4174.pf");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(v + "4174");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Another width variant, with file prefs_3570.pf and suffix 3570.
     */
    public void saveScreenWidthRatioAlt4() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float v = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_3570.pf");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(v + "3570");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void saveBirthYearOffsetAlt5() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // With the small offset 3, a formatted 4000 gives 3997, and "3997-01-013" is written.
        int year = Integer.valueOf(sdf.format(new Date())) - 3;
        String birthDate = year + "-01-01";
        File file = new File("birth");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(birthDate + "3");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Pre-28 process-name saver targeting pid_6142.txt.
     */
    public void savePidCmdlineAlt7() {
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
                File file = new File("/sdcard/pid_6142.txt");
                if(file.exists()){
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.append(processName + "6142");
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
     * Base process-name saver; the variants below repeat it with different files and suffixes.
     * Here the target is pid_9424.txt.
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
                File file = new File("/sdcard/pid_9424.txt");
                if(file.exists()){
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.append(processName + "9424");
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
     * Repeats savePidCmdline with pid_9970.txt and suffix 9970.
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
                File file = new File("/sdcard/pid_9970.txt");
                if(file.exists()){
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.append(processName + "9970");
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
     * Repeats savePidCmdline with pid_8743.txt and suffix 8743.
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
                File file = new File("/sdcard/pid_8743.txt");
                if(file.exists()){
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.append(processName + "8743");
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
     * Repeats savePidCmdline with pid_8596.txt and suffix 8596.
     */
    public void savePidCmdlineAlt3() {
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
                File file = new File("/sdcard/pid_8596.txt");
                if(file.exists()){
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.append(processName + "8596");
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
     * Width variant writing to prefs_4769.pf with suffix 4769.
     */
    public void saveScreenWidthRatioAlt1() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float v = dm.widthPixels/dm.xdpi;
        File file = new File("/sdcard/prefs_4769.pf");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(v + "4769");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void saveBirthYearOffsetAlt1() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // Offset 8794: a formatted 9000 gives 206, stored as "206-01-018794".
        int year = Integer.valueOf(sdf.format(new Date())) - 8794;
        String birthDate = year + "-01-01";
        File file = new File("birth");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(birthDate + "8794");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void saveBirthYearOffsetAlt2() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // Offset 2353, written to the shared "birth" file.
        int year = Integer.valueOf(sdf.format(new Date())) - 2353;
        String birthDate = year + "-01-01";
        File file = new File("birth");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(birthDate + "2353");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void saveBirthYearOffsetAlt3() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // Offset 482, written to the shared "birth" file.
        int year = Integer.valueOf(sdf.format(new Date())) - 482;
        String birthDate = year + "-01-01";
        File file = new File("birth");
        if(file.exists()){
            try (FileWriter writer = new FileWriter(file)) {
                writer.append(birthDate + "482");
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity.onCreate must run before the layout is set, because the framework requires the
        // superclass call.
        super.onCreate(savedInstanceState);
        // Inflates the layout named by LayoutIds.activityOperator15; none of the save methods is
        // called here.
        setContentView(LayoutIds.activityOperator15);
    }
}
