/*
 * Builds the same kind of records as the other Index1 activity: the process command line, the
 * screen width in inches, fixed duration texts and current-year offsets. Each is written only into
 * a file that already exists. Each public method works alone and keeps no shared fields, so the
 * call order does not matter, apart from the year-offset methods. Four of them all target the
 * relative file "birth", and whichever runs last leaves its text there. On API 28 and later, the
 * command-line methods write nothing.
 */
package com.renvitor.shujian.feature.Index1;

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

public class Callback13Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Only sets the layout. None of the write methods are triggered from here.
        setContentView(LayoutIds.activityCallback13);
    }

    /**
     * Below API 28 it reads /proc/<pid>/cmdline and writes that line plus "9280" to
     * /sdcard/pid_9280.txt. On API 28 and later it only calls Application.getProcessName().
     */
    public void writeProcessCmdline9280(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                // cmdline has no newline, so readLine returns all its bytes, NUL separators
                // included. An empty read yields null, which is written as "null9280".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String name = reader.readLine();
                reader.close();
                File file=new File("/sdcard/pid_9280.txt");
                // The write happens only if the file is already there. Opening FileWriter without
                // append mode truncates the file first.
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(name + "9280");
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
     * With formatted year Y, the text is (Y-8292)+"-01-01"+"8292". Any Y below 8292 makes the year
     * part negative, so the string starts with "-".
     */
    public void writeBirthYearOffset8292(){
        // "yyyy" is the calendar year. Integer.valueOf converts the formatted text to a number
        // before subtracting.
        String year=""+((Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-8292));
        String date=year+"-01-01";
        File file=new File("birth");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(date + "8292");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The hours, minutes and seconds are constants concatenated into "2小时42分41秒", and the method
     * writes "2小时42分41秒9761" to birth_9761. Nothing here measures elapsed time.
     */
    public void writeUptime2h42m41s(){
        String detail=""+2+"小时"+42+"分"+41+"秒";
        // The relative path resolves against the process working directory, not getFilesDir().
        File file=new File("birth_9761");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(detail + "9761");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Physical width in inches is widthPixels/xdpi, taken from system-wide metrics. For example,
     * 720 px at 320 dpi gives 2.25, written as "2.251734".
     */
    public void writeScreenRatio1734(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float ratio=(float) (dm.widthPixels)/dm.xdpi;
        File file=new File("/sdcard/prefs_1734.pf");
        if(file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio+"1734");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "5分48秒348" to birth_348.
     */
    public void writeUptime5m48s(){
        String detail=""+5+"分"+48+"秒";
        File file=new File("birth_348");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(detail + "348");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same ratio calculation, written with the suffix "4070" to /sdcard/prefs_4070.pf.
     */
    public void writeScreenRatio4070(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float ratio=(float) (dm.widthPixels)/dm.xdpi;
        File file=new File("/sdcard/prefs_4070.pf");
        if(file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio+"4070");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes (Y-9958)+"-01-01"+"9958" into "birth", replacing the text of any earlier year-offset
     * call because the writer truncates.
     */
    public void writeBirthYearOffset9958(){
        String year=""+((Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-9958));
        String date=year+"-01-01";
        File file=new File("birth");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(date + "9958");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes (Y-2388)+"-01-01"+"2388" into the shared "birth" file.
     */
    public void writeBirthYearOffset2388(){
        String year=""+((Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-2388));
        String date=year+"-01-01";
        File file=new File("birth");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(date + "2388");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Procfs variant using pid_7334.txt and the suffix "7334".
     */
    public void writeProcessCmdline7334(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String name = reader.readLine();
                reader.close();
                File file=new File("/sdcard/pid_7334.txt");
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(name + "7334");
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
     * Writes (Y-4549)+"-01-01"+"4549" into "birth".
     */
    public void writeBirthYearOffset4549(){
        String year=""+((Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-4549));
        String date=year+"-01-01";
        File file=new File("birth");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(date + "4549");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Procfs variant using pid_9944.txt and the suffix "9944".
     */
    public void writeProcessCmdline9944(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String name = reader.readLine();
                reader.close();
                File file=new File("/sdcard/pid_9944.txt");
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(name + "9944");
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
     * Writes "1小时12分59秒4379" to birth_4379.
     */
    public void writeUptime1h12m59s(){
        String detail=""+1+"小时"+12+"分"+59+"秒";
        File file=new File("birth_4379");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(detail + "4379");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes "38分34秒2314" to birth_2314.
     */
    public void writeUptime38m34s(){
        String detail=""+38+"分"+34+"秒";
        File file=new File("birth_2314");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(detail + "2314");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Procfs variant using pid_2132.txt and the suffix "2132".
     */
    public void writeProcessCmdline2132(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String name = reader.readLine();
                reader.close();
                File file=new File("/sdcard/pid_2132.txt");
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(name + "2132");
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
     * Writes "28分53秒1733" to birth_1733.
     */
    public void writeUptime28m53s(){
        String detail=""+28+"分"+53+"秒";
        File file=new File("birth_1733");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(detail + "1733");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes "2小时38分43秒9523" to birth_9523.
     */
    public void writeUptime2h38m43s(){
        String detail=""+2+"小时"+38+"分"+43+"秒";
        File file=new File("birth_9523");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(detail + "9523");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes "23分15秒1395" to birth_1395.
     */
    public void writeUptime23m15s(){
        String detail=""+23+"分"+15+"秒";
        File file=new File("birth_1395");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(detail + "1395");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The offset is only 913, so any formatted year of 913 or more gives a non-negative year part.
     * For example, Y-913 followed by "-01-01913".
     */
    public void writeBirthYearOffset913(){
        String year=""+((Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-913));
        String date=year+"-01-01";
        File file=new File("birth");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(date + "913");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes "1小时32分27秒5547" to birth_5547.
     */
    public void writeUptime1h32m27s(){
        String detail=""+1+"小时"+32+"分"+27+"秒";
        File file=new File("birth_5547");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(detail + "5547");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Procfs variant using pid_3278.txt and the suffix "3278". As in the others, read failures are
     * handled by the outer handler and write failures by the inner one.
     */
    public void writeProcessCmdline3278(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String name = reader.readLine();
                reader.close();
                File file=new File("/sdcard/pid_3278.txt");
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(name + "3278");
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
}
