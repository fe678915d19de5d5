/*
 * Holds a set of independent write methods and a bare onCreate. Each method builds a short text
 * value: a fixed hours/minutes/seconds duration, the current year minus an offset, the screen
 * width in inches, or the process name. It appends the method's own numeric suffix and writes the
 * result to a fixed path, but only when that file already exists. The methods share no fields and
 * need no call order; each opens its own FileWriter and prints and swallows any IOException. Paths
 * starting with birth are relative to the working directory, while the others are absolute paths
 * under /sdcard.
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

public class Deployment8Activity extends Activity {

    /**
     * Builds a fixed duration in hour, minute and second units and writes it, followed by 8917,
     * into birth_8917; a missing file is never created.
     */
    public void writeDurationRecord8917 (){
        StringBuilder sb = new StringBuilder();
        sb.append(2);
        sb.append("小时");
        sb.append(28);
        sb.append("分");
        sb.append(37);
        sb.append("秒");
        // With the appends above, duration is 2小时28分37秒, so the text written is 2小时28分37秒8917.
        String duration = sb.toString();
        // This is a relative path, so it resolves against the process working directory and not
        // against app storage.
        File durationFile = new File("birth_8917");
        if(durationFile.exists()) {
            try {
                // FileWriter(File) opens the file without append mode, so any earlier content is
                // replaced rather than extended.
                FileWriter fw = new FileWriter(durationFile);
                fw.append(duration + "8917");
                fw.close();
            } catch (IOException ex) {
                // The failure is only printed, so the caller gets no signal that nothing was
                // written.
                ex.printStackTrace();
            }
        }
    }
    /**
     * Below API 28 this reads the process name from procfs and writes it plus 3838 to
     * /sdcard/pid_3838.txt if that file exists; from API 28 on it only calls
     * Application.getProcessName and writes nothing.
     */
    public void writeProcessInfo3838 (){
        if (Build.VERSION.SDK_INT >= 28) {
            // Application.getProcessName exists only from API 28, which is why the SDK_INT check
            // guards this branch.
            Application.getProcessName();
        } else {
            try {
                int processID = android.os.Process.myPid();
                // For pid 1234 this opens /proc/1234/cmdline, where the kernel exposes the command
                // line the process was started with.
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + processID + "/cmdline"));
                // readLine returns the text up to the first line break, or null on an empty
                // stream, which would be written as null3838.
                String processAbsoluteName = br.readLine();
                br.close();
                File prefsFile = new File("/sdcard/pid_3838.txt");
                // Only an existing file is written; a missing one is never created.
                if(prefsFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(prefsFile);
                        fw.append(processAbsoluteName + "3838");
                        fw.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException ex) {
                // This outer handler covers opening and reading cmdline, and a failure there skips
                // the write entirely.
                ex.printStackTrace();
            }
        }
    }
    /**
     * Takes the current year minus 4839, formats it as a January 1 date, and writes it plus 4839
     * into the relative file birth if that file exists.
     */
    public void writeBirthYear4839 (){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat.format(new Date());
        // Integer.valueOf throws NumberFormatException on non-numeric text, and the IOException
        // handler below does not catch it. While the year is below 4839 the difference is
        // negative, so the text starts with a minus sign.
        int theirBirthYear4839 = Integer.valueOf(currentYear) - 4839;
        // A difference of 61 gives 61-01-01, which is written as 61-01-014839.
        String theirBirthday = "" + theirBirthYear4839 + "-" + "01-01";
        // writeBirthYear6684 and writeBirthYear9912 use the same file name, so each call
        // overwrites what the previous one wrote.
        File birthday = new File("birth");
        if(birthday.exists()){
            try{
                FileWriter fw = new FileWriter(birthday);
                fw.append(theirBirthday + "4839");
                fw.close();
            }catch(IOException ex){
                ex.printStackTrace();
            }
        }
    }
    /**
     * Same steps as the other duration writers, writing 2小时3分15秒7395 into birth_7395 when that
     * file exists.
     */
    public void writeDurationRecord7395 (){
        StringBuilder sb = new StringBuilder();
        sb.append(2);
        sb.append("小时");
        sb.append(3);
        sb.append("分");
        sb.append(15);
        sb.append("秒");
        String duration = sb.toString();
        File durationFile = new File("birth_7395");
        if(durationFile.exists()) {
            try {
                FileWriter fw = new FileWriter(durationFile);
                fw.append(duration + "7395");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes 1小时37分43秒5863 into the relative file birth_5863, but only when it already exists.
     */
    public void writeDurationRecord5863 (){
        StringBuilder sb = new StringBuilder();
        sb.append(1);
        sb.append("小时");
        sb.append(37);
        sb.append("分");
        sb.append(43);
        sb.append("秒");
        String duration = sb.toString();
        File durationFile = new File("birth_5863");
        if(durationFile.exists()) {
            try {
                FileWriter fw = new FileWriter(durationFile);
                fw.append(duration + "5863");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes the physical screen width in inches, followed by 6482, into /sdcard/prefs_6482.pf if
     * that file exists.
     */
    public void writeDisplayMetrics6482 (){
        // Resources.getSystem gives system-wide resources, so this needs no Activity context and
        // can run before onCreate.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is floating point: 1080 px at
        // 400 dpi gives 2.7, written as 2.76482.
        float wid = dm.widthPixels/dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_6482.pf");
        if(prefsFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsFile);
                fw.append(wid + "6482");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes 2小时14分25秒8065 into birth_8065 when that relative file exists.
     */
    public void writeDurationRecord8065 (){
        StringBuilder sb = new StringBuilder();
        sb.append(2);
        sb.append("小时");
        sb.append(14);
        sb.append("分");
        sb.append(25);
        sb.append("秒");
        String duration = sb.toString();
        File durationFile = new File("birth_8065");
        if(durationFile.exists()) {
            try {
                FileWriter fw = new FileWriter(durationFile);
                fw.append(duration + "8065");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Same branching as writeProcessInfo3838, but the target is /sdcard/pid_8077.txt and the
     * suffix is 8077.
     */
    public void writeProcessInfo8077 (){
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int processID = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + processID + "/cmdline"));
                String processAbsoluteName = br.readLine();
                br.close();
                File prefsFile = new File("/sdcard/pid_8077.txt");
                if(prefsFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(prefsFile);
                        fw.append(processAbsoluteName + "8077");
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
     * Writes the current year minus 6684 as a January 1 date plus 6684 into the shared file birth,
     * replacing what the other birth-year writers left there.
     */
    public void writeBirthYear6684 (){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat.format(new Date());
        int theirBirthYear6684 = Integer.valueOf(currentYear) - 6684;
        String theirBirthday = "" + theirBirthYear6684 + "-" + "01-01";
        File birthday = new File("birth");
        if(birthday.exists()){
            try{
                FileWriter fw = new FileWriter(birthday);
                fw.append(theirBirthday + "6684");
                fw.close();
            }catch(IOException ex){
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes the width in inches with suffix 7323 to /sdcard/prefs_7323.pf, only if that file is
     * present.
     */
    public void writeDisplayMetrics7323 (){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float wid = dm.widthPixels/dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_7323.pf");
        if(prefsFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsFile);
                fw.append(wid + "7323");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Birth-year writer with offset and suffix 9912; any year below 9912 gives a negative year
     * prefix.
     */
    public void writeBirthYear9912 (){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String currentYear = simpleDateFormat.format(new Date());
        int theirBirthYear9912 = Integer.valueOf(currentYear) - 9912;
        String theirBirthday = "" + theirBirthYear9912 + "-" + "01-01";
        File birthday = new File("birth");
        if(birthday.exists()){
            try{
                FileWriter fw = new FileWriter(birthday);
                fw.append(theirBirthday + "9912");
                fw.close();
            }catch(IOException ex){
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes the width in inches to /sdcard/prefs_5622.pf, with the same float division as the
     * other display writers.
     */
    public void writeDisplayMetrics5622 (){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float wid = dm.widthPixels/dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_5622.pf");
        if(prefsFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsFile);
                fw.append(wid + "5622");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes the width in inches to /sdcard/prefs_1000.pf; here 1000 serves only as the file tag
     * and suffix and takes no part in the arithmetic.
     */
    public void writeDisplayMetrics1000 (){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float wid = dm.widthPixels/dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_1000.pf");
        if(prefsFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsFile);
                fw.append(wid + "1000");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Process-name writer for /sdcard/pid_5428.txt, which writes only below API 28.
     */
    public void writeProcessInfo5428 (){
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int processID = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + processID + "/cmdline"));
                String processAbsoluteName = br.readLine();
                br.close();
                File prefsFile = new File("/sdcard/pid_5428.txt");
                if(prefsFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(prefsFile);
                        fw.append(processAbsoluteName + "5428");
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
     * Process-name writer for /sdcard/pid_3666.txt, with the same SDK_INT branching.
     */
    public void writeProcessInfo3666 (){
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int processID = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + processID + "/cmdline"));
                String processAbsoluteName = br.readLine();
                br.close();
                File prefsFile = new File("/sdcard/pid_3666.txt");
                if(prefsFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(prefsFile);
                        fw.append(processAbsoluteName + "3666");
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
     * A zero seconds value still appends its digit, giving 2小时43分0秒9780 in birth_9780.
     */
    public void writeDurationRecord9780 (){
        StringBuilder sb = new StringBuilder();
        sb.append(2);
        sb.append("小时");
        sb.append(43);
        sb.append("分");
        sb.append(0);
        sb.append("秒");
        String duration = sb.toString();
        File durationFile = new File("birth_9780");
        if(durationFile.exists()) {
            try {
                FileWriter fw = new FileWriter(durationFile);
                fw.append(duration + "9780");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes the width in inches to /sdcard/prefs_6064.pf when that file exists.
     */
    public void writeDisplayMetrics6064 (){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float wid = dm.widthPixels/dm.xdpi;
        File prefsFile = new File("/sdcard/prefs_6064.pf");
        if(prefsFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsFile);
                fw.append(wid + "6064");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes 1小时58分46秒7126 into birth_7126 when that file is present.
     */
    public void writeDurationRecord7126 (){
        StringBuilder sb = new StringBuilder();
        sb.append(1);
        sb.append("小时");
        sb.append(58);
        sb.append("分");
        sb.append(46);
        sb.append("秒");
        String duration = sb.toString();
        File durationFile = new File("birth_7126");
        if(durationFile.exists()) {
            try {
                FileWriter fw = new FileWriter(durationFile);
                fw.append(duration + "7126");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Process-name writer for /sdcard/pid_1150.txt; nothing is written on API 28 and above.
     */
    public void writeProcessInfo1150 (){
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int processID = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + processID + "/cmdline"));
                String processAbsoluteName = br.readLine();
                br.close();
                File prefsFile = new File("/sdcard/pid_1150.txt");
                if(prefsFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(prefsFile);
                        fw.append(processAbsoluteName + "1150");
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
     * Writes 2小时29分52秒8992 into birth_8992 when that file is present.
     */
    public void writeDurationRecord8992 (){
        StringBuilder sb = new StringBuilder();
        sb.append(2);
        sb.append("小时");
        sb.append(29);
        sb.append("分");
        sb.append(52);
        sb.append("秒");
        String duration = sb.toString();
        File durationFile = new File("birth_8992");
        if(durationFile.exists()) {
            try {
                FileWriter fw = new FileWriter(durationFile);
                fw.append(duration + "8992");
                fw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Chains to Activity.onCreate first, as the framework requires, and then sets the content view
     * to LayoutIds.documentationLayout; none of the write methods are called from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.deploymentLayout);
    }
}
