/*
 * Defines a second Activity of the same shape: onCreate only sets a layout, and the other public
 * methods each derive a text value, add their numeric suffix, and write it to a fixed file only
 * when that file already exists. The screen-size methods write to absolute /sdcard paths. The
 * process-name methods read this process's /proc entry on older platforms, and the birth methods
 * build fixed or year-based strings. The birth-year method uses the same relative file "birth" as
 * those in Header4Activity, so calls across both activities overwrite one shared file. Nothing is
 * returned, and every I/O error is printed and ignored.
 */
package com.renvitor.shujian.feature.New119;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Keeps no fields; each method opens its own reader or writer locally, so an instance carries no
 * state between calls.
 */
public class Interpretation8Activity extends Activity {
    public void writeScreenDensity200(){
        // xdpi is a float, so the int width is promoted and the quotient keeps its fraction: a
        // width of 720 at 320.0 gives 2.25, which is written as "2.25200".
        float screenDensity = Resources.getSystem().getDisplayMetrics().widthPixels/
                Resources.getSystem().getDisplayMetrics().xdpi;
        // Each screen method uses its own file under /sdcard named with its digits, so no two of
        // them target the same file.
        File prefsFile = new File("/sdcard/prefs_200.pf");
        // Without braces, this if controls the entire try-catch that follows; a missing file skips
        // the write completely.
        if (prefsFile.exists())
            try {
                // Opening without the append flag empties an existing file first, so repeated
                // calls leave one value rather than a growing list.
                new FileWriter(prefsFile).append(screenDensity+"200").close();
            } catch (IOException e) {
                // Prints the stack trace and returns; the caller cannot tell whether the value
                // reached the file.
                e.printStackTrace();
            }
    }
    public void writeScreenDensity4426(){
        // Reads metrics from Resources.getSystem() rather than from the activity's own resources,
        // and repeats the same width-over-xdpi division.
        float screenDensity = Resources.getSystem().getDisplayMetrics().widthPixels/
                Resources.getSystem().getDisplayMetrics().xdpi;
        File prefsFile = new File("/sdcard/prefs_4426.pf");
        if (prefsFile.exists())
            try {
                new FileWriter(prefsFile).append(screenDensity+"4426").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }
    public void writeScreenDensity3220(){
        float screenDensity = Resources.getSystem().getDisplayMetrics().widthPixels/
                Resources.getSystem().getDisplayMetrics().xdpi;
        File prefsFile = new File("/sdcard/prefs_3220.pf");
        if (prefsFile.exists())
            try {
                new FileWriter(prefsFile).append(screenDensity+"3220").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }
    public void writeProcessName5659() {
        // A version gate: only devices below API 28 reach the /proc read and the file write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            // myPid returns the calling process's id, so the path always names this process's own
            // /proc entry.
            int pid=android.os.Process.myPid();
            BufferedReader br=null;
            try {
                // If opening fails, control goes straight to the outer catch and the target file
                // is never checked.
                br=new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                // Only the first line is taken; because null concatenates as "null", an empty
                // cmdline produces "null5659" in the file.
                String process = br.readLine();
                br.close();
                File processName=new File("/sdcard/pid_5659.txt");
                // The existence check sits inside the read's try, so a failed read skips both the
                // check and the write.
                if (processName.exists()){
                    try {
                        new FileWriter(processName).append(process+"5659").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenDensity7613(){
        float screenDensity = Resources.getSystem().getDisplayMetrics().widthPixels/
                Resources.getSystem().getDisplayMetrics().xdpi;
        File prefsFile = new File("/sdcard/prefs_7613.pf");
        if (prefsFile.exists())
            try {
                new FileWriter(prefsFile).append(screenDensity+"7613").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }
    public void writeProcessName6498() {
        // Identical in structure to writeProcessName5659; the target /sdcard/pid_6498.txt and the
        // trailing digits are the only differences.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            int pid=android.os.Process.myPid();
            BufferedReader br=null;
            try {
                br=new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String process = br.readLine();
                br.close();
                File processName=new File("/sdcard/pid_6498.txt");
                if (processName.exists()){
                    try {
                        new FileWriter(processName).append(process+"6498").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenDensity8993(){
        float screenDensity = Resources.getSystem().getDisplayMetrics().widthPixels/
                Resources.getSystem().getDisplayMetrics().xdpi;
        File prefsFile = new File("/sdcard/prefs_8993.pf");
        if (prefsFile.exists())
            try {
                new FileWriter(prefsFile).append(screenDensity+"8993").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }
    public void writeBirthTime9080() {
        // String concatenation gives "2小时31分20秒", which the suffix extends to "2小时31分20秒9080".
        String birthTime=2+"小时"+31+"分"+20+"秒";
        // A relative name, resolved from the working directory; only this method uses
        // "birth_9080".
        File birthFile=new File("birth_9080");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthTime+"9080").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessName3118() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            int pid=android.os.Process.myPid();
            BufferedReader br=null;
            try {
                br=new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String process = br.readLine();
                br.close();
                File processName=new File("/sdcard/pid_3118.txt");
                if (processName.exists()){
                    try {
                        new FileWriter(processName).append(process+"3118").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenDensity3449(){
        float screenDensity = Resources.getSystem().getDisplayMetrics().widthPixels/
                Resources.getSystem().getDisplayMetrics().xdpi;
        File prefsFile = new File("/sdcard/prefs_3449.pf");
        if (prefsFile.exists())
            try {
                new FileWriter(prefsFile).append(screenDensity+"3449").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }
    public void writeBirthYear6307() {
        // Takes the current year via the "yyyy" pattern, subtracts 6307, and builds a
        // first-of-January text. A year below 6307 gives a leading minus sign, and the digits 6307
        // then follow "-01-01" directly.
        String birthDate=""+((new Integer(new SimpleDateFormat("yyyy")
                .format(new Date())))-6307)+"-01-01";
        // The same relative file as every birth-year method in this document and in
        // Header4Activity, so the last one called decides what it holds.
        File birthFile=new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthDate+"6307").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthTime4721() {
        // Built only from literals, so the value is "1小时18分41秒" on every call.
        String birthTime=1+"小时"+18+"分"+41+"秒";
        File birthFile=new File("birth_4721");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthTime+"4721").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthTime7188() {
        // Minutes 59 and seconds 48 are written exactly as given; no normalisation or range check
        // applies.
        String birthTime=1+"小时"+59+"分"+48+"秒";
        File birthFile=new File("birth_7188");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthTime+"7188").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthTime3864() {
        // Produces "1小时4分24秒3864" after the suffix; single-digit minutes get no leading zero.
        String birthTime=1+"小时"+4+"分"+24+"秒";
        File birthFile=new File("birth_3864");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthTime+"3864").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenDensity5534(){
        float screenDensity = Resources.getSystem().getDisplayMetrics().widthPixels/
                Resources.getSystem().getDisplayMetrics().xdpi;
        File prefsFile = new File("/sdcard/prefs_5534.pf");
        if (prefsFile.exists())
            try {
                new FileWriter(prefsFile).append(screenDensity+"5534").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }
    public void writeProcessName8161() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            int pid=android.os.Process.myPid();
            BufferedReader br=null;
            try {
                br=new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String process = br.readLine();
                br.close();
                File processName=new File("/sdcard/pid_8161.txt");
                if (processName.exists()){
                    try {
                        new FileWriter(processName).append(process+"8161").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthTime2902() {
        // Has no hour component, so the text starts at the minutes: "48分22秒2902".
        String birthTime=48+"分"+22+"秒";
        File birthFile=new File("birth_2902");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthTime+"2902").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessName2898() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            int pid=android.os.Process.myPid();
            BufferedReader br=null;
            try {
                br=new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String process = br.readLine();
                br.close();
                File processName=new File("/sdcard/pid_2898.txt");
                if (processName.exists()){
                    try {
                        new FileWriter(processName).append(process+"2898").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeProcessName6487() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            int pid=android.os.Process.myPid();
            BufferedReader br=null;
            try {
                br=new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String process = br.readLine();
                br.close();
                File processName=new File("/sdcard/pid_6487.txt");
                if (processName.exists()){
                    try {
                        new FileWriter(processName).append(process+"6487").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYear3666() {
        // The date parse and the subtraction sit outside any try, so only the file open and write
        // are covered by the catch below.
        String birthDate=""+((new Integer(new SimpleDateFormat("yyyy")
                .format(new Date())))-3666)+"-01-01";
        File birthFile=new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birthDate+"3666").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before anything else in this method; Activity reports SuperNotCalledException
        // when an override omits it.
        super.onCreate(savedInstanceState);
        // Sets the layout identified by LayoutIds.sfl; none of the write methods above is called
        // from here.
        setContentView(LayoutIds.sfl);
    }
}
