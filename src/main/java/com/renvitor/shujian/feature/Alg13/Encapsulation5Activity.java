/*
 * Each helper method builds one short text value and writes it, followed by a digit tag, into a
 * file, but only when that file already exists; nothing here creates a file. The value is the
 * current process name, the screen width in inches, a fixed hours-minutes-seconds string or a year
 * difference. Process-name and width methods target fixed names under /sdcard, time methods
 * relative names made of birth, an underscore and four digits, and every year method the same
 * relative file birth, so whichever year method runs last decides that file's content. The methods
 * share no fields and need no call order, and onCreate only inflates the layout.
 */
package com.renvitor.shujian.feature.Alg13;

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
 * Beyond what Activity itself provides, this class keeps no state; each write method reads its
 * input from the system or from constants and leaves its result only on disk.
 */
public class Encapsulation5Activity extends Activity {
    /**
     * Below API 28 this reads the process name from procfs and writes it, tagged with 5424, into
     * /sdcard/pid_5424.txt when that file is present. Read and write failures are printed and
     * swallowed, so the caller never sees an exception.
     */
    public void writeProcessName0(){
        // API 28 added Application.getProcessName, so from that level the name is taken directly
        // and the method ends there; only the older branch touches the file system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                // 获取当前进程的PID
                int pid = android.os.Process.myPid();
                // The cmdline file holds the process arguments separated by NUL bytes and has no
                // line terminator, so readLine returns its whole content. If this read fails, the
                // outer catch skips the file step entirely.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName =reader.readLine();
                reader.close();
                // The write is gated on the file already existing, so on a device without
                // /sdcard/pid_5424.txt the method does nothing after reading the name.
                File tfile = new File("/sdcard/" + "pid" + "_5424.txt");
                if(tfile.exists()){
                    try {
                        // FileWriter opened without the append flag truncates the file, so despite
                        // the call name below, each run replaces earlier content instead of adding
                        // to it.
                        FileWriter fwriter = new FileWriter(tfile);
                        // The tag is joined with no separator: a process named com.example.app
                        // produces com.example.app5424.
                        fwriter.append(processName+"5424");
                        fwriter.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Computes the physical screen width in inches from the system-wide display metrics rather
     * than this Activity's window, and writes it into /sdcard/prefs_5335.pf if that file exists.
     */
    public void writeDisplayMetrics1(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        // Because xdpi is a float, the int pixel count is promoted and the division keeps
        // fractions, so 1080 pixels at 400 dpi gives 2.7. An xdpi of zero yields Infinity instead
        // of throwing.
        float widthInches = widthPixels / metrics.xdpi;
        File tfile = new File("/sdcard/" + "prefs" + "_5335.pf");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                // Float-to-string conversion plus the tag turns 2.7 into 2.75335, so a reader must
                // know the tag length to split the number back out.
                fwriter.append(widthInches+"5335");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    public void writeProcessName10(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                // 获取当前进程的PID
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName =reader.readLine();
                reader.close();
                File tfile = new File("/sdcard/" + "pid" + "_4623.txt");
                if(tfile.exists()){
                    try {
                        FileWriter fwriter = new FileWriter(tfile);
                        fwriter.append(processName+"4623");
                        fwriter.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeDisplayMetrics11(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float widthInches = widthPixels / metrics.xdpi;
        File tfile = new File("/sdcard/" + "prefs" + "_1073.pf");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(widthInches+"1073");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes a constant duration text to the relative file birth_9923 when it exists. No clock is
     * read, so every call produces the same content.
     */
    public void writeBirthTime12(){
        // Concatenation runs left to right and the second operand is already a String, so the ints
        // are rendered as text rather than summed. The result is 2小时45分23秒, and the write then
        // adds 9923 after it.
        String TimeInfo = 2+"小时"+45+"分"+23+"秒";
        // A relative File resolves against the process working directory, not the app's private
        // storage, so whether the existence check passes depends on that directory.
        File tfile = new File("birth"+"_9923");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(TimeInfo+"9923");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Follows the same flow as writeProcessName0, with tag 3425 and target /sdcard/pid_3425.txt.
     * All process-name methods read the same name, so they differ only in file and tag.
     */
    public void writeProcessName13(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                // 获取当前进程的PID
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName =reader.readLine();
                reader.close();
                File tfile = new File("/sdcard/" + "pid" + "_3425.txt");
                if(tfile.exists()){
                    try {
                        FileWriter fwriter = new FileWriter(tfile);
                        fwriter.append(processName+"3425");
                        fwriter.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Subtracts the constant 1708 from the current year, formats the difference as a year-first
     * date on the first of January, and writes it to the shared relative file birth if that file
     * is present.
     */
    public void writeBirthYear14(){
        int year = 1708;
        // The yyyy pattern formats the calendar year in the default locale. Integer.valueOf
        // parses that text back, and the result is unboxed into an int.
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        // This is plain int subtraction with no padding, so a three-digit difference gives a
        // three-digit leading field.
        String currentYearAge = (currentYear-year)+"";
        String birth = currentYearAge+"-01-01";
        // Every birth-year method in this class writes this same file, and each open truncates it,
        // so the last one called wins.
        File tfile = new File("birth");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                // The tag follows the day with no separator, so a difference of 300 is written as
                // 300-01-011708.
                fwriter.append(birth+"1708");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Same process-name flow, writing to /sdcard/pid_7407.txt with tag 7407.
     */
    public void writeProcessName15(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                // 获取当前进程的PID
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName =reader.readLine();
                reader.close();
                File tfile = new File("/sdcard/" + "pid" + "_7407.txt");
                if(tfile.exists()){
                    try {
                        FileWriter fwriter = new FileWriter(tfile);
                        fwriter.append(processName+"7407");
                        fwriter.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width calculation as writeDisplayMetrics1, so every width method yields identical
     * inches; only the file /sdcard/prefs_3878.pf and the tag 3878 differ.
     */
    public void writeDisplayMetrics16(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float widthInches = widthPixels / metrics.xdpi;
        File tfile = new File("/sdcard/" + "prefs" + "_3878.pf");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(widthInches+"3878");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes the fixed text 2小时28分34秒 followed by 8914 to birth_8914, only if that file exists.
     */
    public void writeBirthTime17(){
        String TimeInfo = 2+"小时"+28+"分"+34+"秒";
        File tfile = new File("birth"+"_8914");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(TimeInfo+"8914");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    public void writeBirthYear18(){
        int year = 4129;
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        // While the current year is below 4129 the difference is negative and the written text
        // starts with a minus sign. For example, a difference of -100 produces -100-01-014129.
        String currentYearAge = (currentYear-year)+"";
        String birth = currentYearAge+"-01-01";
        File tfile = new File("birth");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(birth+"4129");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Writes 2小时29分7秒8947 to birth_8947. The seconds field is not zero-padded, so a single-digit
     * value takes one character.
     */
    public void writeBirthTime19(){
        String TimeInfo = 2+"小时"+29+"分"+7+"秒";
        File tfile = new File("birth"+"_8947");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(TimeInfo+"8947");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Process-name writer with the three-digit tag 787, which is shorter than the other tags; this
     * matters to anything that strips the tag from the file content.
     */
    public void writeProcessName2(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                // 获取当前进程的PID
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName =reader.readLine();
                reader.close();
                File tfile = new File("/sdcard/" + "pid" + "_787.txt");
                if(tfile.exists()){
                    try {
                        FileWriter fwriter = new FileWriter(tfile);
                        fwriter.append(processName+"787");
                        fwriter.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same process-name flow, targeting /sdcard/pid_7814.txt with tag 7814.
     */
    public void writeProcessName3(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                // 获取当前进程的PID
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName =reader.readLine();
                reader.close();
                File tfile = new File("/sdcard/" + "pid" + "_7814.txt");
                if(tfile.exists()){
                    try {
                        FileWriter fwriter = new FileWriter(tfile);
                        fwriter.append(processName+"7814");
                        fwriter.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same process-name flow, targeting /sdcard/pid_7765.txt with tag 7765.
     */
    public void writeProcessName4(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                // 获取当前进程的PID
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName =reader.readLine();
                reader.close();
                File tfile = new File("/sdcard/" + "pid" + "_7765.txt");
                if(tfile.exists()){
                    try {
                        FileWriter fwriter = new FileWriter(tfile);
                        fwriter.append(processName+"7765");
                        fwriter.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes 1小时16分51秒4611 into birth_4611 when that file exists.
     */
    public void writeBirthTime5(){
        String TimeInfo = 1+"小时"+16+"分"+51+"秒";
        File tfile = new File("birth"+"_4611");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(TimeInfo+"4611");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Same process-name flow, targeting /sdcard/pid_3499.txt with tag 3499.
     */
    public void writeProcessName6(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                // 获取当前进程的PID
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName =reader.readLine();
                reader.close();
                File tfile = new File("/sdcard/" + "pid" + "_3499.txt");
                if(tfile.exists()){
                    try {
                        FileWriter fwriter = new FileWriter(tfile);
                        fwriter.append(processName+"3499");
                        fwriter.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void writeBirthYear7(){
        int year = 2816;
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        // As with 4129, the constant 2816 makes the difference negative while the current year is
        // smaller, so the leading field carries a minus sign.
        String currentYearAge = (currentYear-year)+"";
        String birth = currentYearAge+"-01-01";
        File tfile = new File("birth");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(birth+"2816");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * The tag 357 has three digits, so the suffix is shorter than in the other year methods: a
     * difference of 1700 is written as 1700-01-01357.
     */
    public void writeBirthYear8(){
        int year = 357;
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String currentYearAge = (currentYear-year)+"";
        String birth = currentYearAge+"-01-01";
        File tfile = new File("birth");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(birth+"357");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Subtracts 949 and writes the result to birth, the same file the other year methods
     * overwrite.
     */
    public void writeBirthYear9(){
        int year = 949;
        int currentYear = Integer.valueOf((new SimpleDateFormat("yyyy")).format(new Date()));
        String currentYearAge = (currentYear-year)+"";
        String birth = currentYearAge+"-01-01";
        File tfile = new File("birth");
        if(tfile.exists()){
            try {
                FileWriter fwriter = new FileWriter(tfile);
                fwriter.append(birth+"949");
                fwriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * The superclass must run first so Activity restores its state and records that onCreate was
     * called. After that, the layout referenced by LayoutIds.activityEncapsulation5 is inflated,
     * and no file work happens here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activityEncapsulation5);
    }
}
