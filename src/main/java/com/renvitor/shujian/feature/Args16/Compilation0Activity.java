/*
 * Collects small facts about the device and process and appends each one to a file, followed by a
 * fixed numeric suffix. The facts are the screen width in inches, an offset from the current year,
 * the current process name, or a fixed hours/minutes/seconds label. Every writer checks that its
 * target file already exists and does nothing otherwise, so no method here creates a file. The
 * methods share no fields and need no call order, and onCreate calls none of them. I/O failures
 * are caught and printed, so no writer passes a checked exception to its caller.
 */
package com.renvitor.shujian.feature.Args16;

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
 * Activity whose lifecycle work is only setting its content view. Each public writer reads its
 * input fresh on every call and is independent of the others.
 */
public class Compilation0Activity extends Activity {
    /**
     * Appends the screen width in inches, then 3982, to /sdcard/prefs_3982.pf.
     */
    public void writeScreenRatioFirst(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so the division is done in float. For
        // example, 1080 pixels at 400 dpi gives 2.7, not a truncated 2.
        float width = metrics.widthPixels / metrics.xdpi;
        File sdcardFile = new File("/sdcard/prefs_3982.pf");
        // The write happens only when the file is already present; if the file is missing, the
        // method has no effect.
        if(sdcardFile.exists()) {
            try {
                // A FileWriter opened without the append flag truncates the existing file. The
                // append call below therefore adds text to an empty file, not after the old
                // content.
                FileWriter fr = new FileWriter(sdcardFile);
                // Float-plus-string concatenation puts the width's text form before the suffix
                // with no separator, so 2.7 is written as 2.73982.
                fr.append(width+"3982");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a string derived from the year, ending in -01-01 and then 2124, into a file named
     * birth.
     */
    public void writeBirthYearFirst(){
        // The lowercase yyyy pattern formats the calendar year.
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy");
        String nowYear = simpleDate.format(new Date());
        // Integer.valueOf parses the formatted year, and 2124 is subtracted from it. A year 100
        // below 2124 gives a gap of -100.
        String gap = String.valueOf((Integer.valueOf(nowYear)-2124));
        String birthString = gap+"-01-01";
        // A relative path resolves against the process working directory, not against external
        // storage.
        File sdcardFile = new File("birth");
        if(sdcardFile.exists()) {
            try {
                FileWriter fr = new FileWriter(sdcardFile);
                // The written text joins the gap, the -01-01 tail and the suffix, so a gap of -100
                // produces -100-01-012124.
                fr.append(birthString+"2124");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records the current process name, followed by 528, in /sdcard/pid_528.txt, but only below
     * API 28.
     */
    public void writeProcessNameFourth(){
        // On API 28 and above, the name comes from Application.getProcessName and is held only in
        // a local variable; that branch touches no file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else
        {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the process arguments separated by NUL bytes. readLine
                // stops only at a line break or end of input, so those NUL bytes can stay in the
                // returned string.
                String cmdPath = "/proc/"+pid+"/cmdline";
                BufferedReader bf = new BufferedReader(new FileReader(cmdPath));
                // readLine returns null on an empty file; string concatenation then writes the
                // word null before the suffix.
                String processString = bf.readLine();
                bf.close();
                File processFile = new File("/sdcard/pid_528.txt");
                // As with every writer here, the target file must exist beforehand and is never
                // created.
                if(processFile.exists()) {
                    try {
                        FileWriter fr = new FileWriter(processFile);
                        fr.append(processString+"528");
                        fr.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer catch handles failure to open or read cmdline; in that case nothing
                // is written.
                e.printStackTrace();
            }

        }
    }

    /**
     * Writes the fixed label 59分27秒, then 3567, into the relative file birth_3567; no clock is
     * read.
     */
    public void writeElapsedTimeThird(){
        // The leading empty string makes the whole expression string concatenation from its first
        // operand, so the numbers appear as digits: 59分27秒.
        String timeString = ""+59+"分"+27+"秒";
        File timeFile = new File("birth_3567");
        if(timeFile.exists()) {
            try {
                FileWriter fr = new FileWriter(timeFile);
                fr.append(timeString+"3567");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same year arithmetic as writeBirthYearFirst, with 6840 as both the subtrahend and
     * the suffix, and the same relative birth file.
     */
    public void writeBirthYearThird(){
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy");
        String nowYear = simpleDate.format(new Date());
        // Every four-digit year below 6840 makes the gap negative, so the written string starts
        // with a minus sign.
        String gap = String.valueOf((Integer.valueOf(nowYear)-6840));
        String birthString = gap+"-01-01";
        // All birth-year writers share this file. Each open truncates it, so whichever writer runs
        // last determines the file's contents.
        File sdcardFile = new File("birth");
        if(sdcardFile.exists()) {
            try {
                FileWriter fr = new FileWriter(sdcardFile);
                fr.append(birthString+"6840");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends the screen width in inches, then 9156, to /sdcard/prefs_9156.pf if that file exists.
     */
    public void writeScreenRatioFourth(){
        // Resources.getSystem gives system-wide display metrics, not metrics tied to this
        // activity's configuration.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float width = metrics.widthPixels / metrics.xdpi;
        File sdcardFile = new File("/sdcard/prefs_9156.pf");
        if(sdcardFile.exists()) {
            try {
                FileWriter fr = new FileWriter(sdcardFile);
                // A 720-pixel width at 320 dpi gives 2.25, so the written text is 2.259156.
                fr.append(width+"9156");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset writer that uses 6871 as both the subtrahend and the suffix; its target is the
     * relative birth file.
     */
    public void writeBirthYearFourth(){
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy");
        String nowYear = simpleDate.format(new Date());
        // The gap is the year minus 6871; a negative result keeps its minus sign in the text.
        String gap = String.valueOf((Integer.valueOf(nowYear)-6871));
        String birthString = gap+"-01-01";
        File sdcardFile = new File("birth");
        if(sdcardFile.exists()) {
            try {
                FileWriter fr = new FileWriter(sdcardFile);
                // The text is the gap, then -01-01, then 6871, with no separators.
                fr.append(birthString+"6871");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed label 1小时33分28秒, then 5608, into birth_5608 when that relative file exists.
     */
    public void writeElapsedTimeFourth(){
        String timeString = ""+1+"小时"+33+"分"+28+"秒";
        File timeFile = new File("birth_5608");
        if(timeFile.exists()) {
            try {
                FileWriter fr = new FileWriter(timeFile);
                // The output is exactly 1小时33分28秒5608, because the label never changes between
                // calls.
                fr.append(timeString+"5608");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer with suffix 8671 and target /sdcard/pid_8671.txt; it uses the same API
     * 28 split as the other process-name writers.
     */
    public void writeProcessNameFifth(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else
        {
            try {
                // myPid returns the calling process's id, so the cmdline path always refers to
                // this process.
                int pid = android.os.Process.myPid();
                String cmdPath = "/proc/"+pid+"/cmdline";
                BufferedReader bf = new BufferedReader(new FileReader(cmdPath));
                String processString = bf.readLine();
                bf.close();
                File processFile = new File("/sdcard/pid_8671.txt");
                if(processFile.exists()) {
                    try {
                        FileWriter fr = new FileWriter(processFile);
                        // The first cmdline line is written followed by 8671, so a name n becomes
                        // n8671.
                        fr.append(processString+"8671");
                        fr.close();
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
     * Writes the label 6分16秒, then 376, into birth_376. Unlike the First and Fourth variants, this
     * label has no hours part.
     */
    public void writeElapsedTimeFifth(){
        String timeString = ""+6+"分"+16+"秒";
        File timeFile = new File("birth_376");
        if(timeFile.exists()) {
            try {
                FileWriter fr = new FileWriter(timeFile);
                fr.append(timeString+"376");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset writer that uses 5746 as both the subtrahend and the suffix, with the same birth
     * file and existence check.
     */
    public void writeBirthYearFifth(){
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy");
        String nowYear = simpleDate.format(new Date());
        // The gap is negative for any year below 5746.
        String gap = String.valueOf((Integer.valueOf(nowYear)-5746));
        String birthString = gap+"-01-01";
        File sdcardFile = new File("birth");
        if(sdcardFile.exists()) {
            try {
                FileWriter fr = new FileWriter(sdcardFile);
                fr.append(birthString+"5746");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer with suffix 5177 and target /sdcard/pid_5177.txt.
     */
    public void writeProcessNameSixth(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else
        {
            try {
                int pid = android.os.Process.myPid();
                String cmdPath = "/proc/"+pid+"/cmdline";
                // The reader over cmdline is read once; any content after the first line break is
                // ignored.
                BufferedReader bf = new BufferedReader(new FileReader(cmdPath));
                String processString = bf.readLine();
                bf.close();
                File processFile = new File("/sdcard/pid_5177.txt");
                if(processFile.exists()) {
                    try {
                        FileWriter fr = new FileWriter(processFile);
                        fr.append(processString+"5177");
                        fr.close();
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
     * Process-name writer with suffix 3153 and target /sdcard/pid_3153.txt.
     */
    public void writeProcessNameFirst(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else
        {
            try {
                int pid = android.os.Process.myPid();
                String cmdPath = "/proc/"+pid+"/cmdline";
                BufferedReader bf = new BufferedReader(new FileReader(cmdPath));
                String processString = bf.readLine();
                bf.close();
                File processFile = new File("/sdcard/pid_3153.txt");
                if(processFile.exists()) {
                    try {
                        FileWriter fr = new FileWriter(processFile);
                        // A name n is written as n3153.
                        fr.append(processString+"3153");
                        fr.close();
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
     * Appends the screen width in inches, then 2566, to /sdcard/prefs_2566.pf.
     */
    public void writeScreenRatioSecond(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // xdpi is the physical horizontal density, so the quotient is the width in inches, not in
        // dp.
        float width = metrics.widthPixels / metrics.xdpi;
        File sdcardFile = new File("/sdcard/prefs_2566.pf");
        if(sdcardFile.exists()) {
            try {
                FileWriter fr = new FileWriter(sdcardFile);
                fr.append(width+"2566");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends the screen width in inches, then 991, to /sdcard/prefs_991.pf.
     */
    public void writeScreenRatioThird(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float width = metrics.widthPixels / metrics.xdpi;
        File sdcardFile = new File("/sdcard/prefs_991.pf");
        if(sdcardFile.exists()) {
            try {
                FileWriter fr = new FileWriter(sdcardFile);
                // A width of 2.7 is written as 2.7991; a reader must remove the three trailing
                // digits to recover the width.
                fr.append(width+"991");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer with suffix 7622 and target /sdcard/pid_7622.txt.
     */
    public void writeProcessNameSecond(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else
        {
            try {
                int pid = android.os.Process.myPid();
                String cmdPath = "/proc/"+pid+"/cmdline";
                BufferedReader bf = new BufferedReader(new FileReader(cmdPath));
                String processString = bf.readLine();
                bf.close();
                File processFile = new File("/sdcard/pid_7622.txt");
                if(processFile.exists()) {
                    try {
                        FileWriter fr = new FileWriter(processFile);
                        fr.append(processString+"7622");
                        fr.close();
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
     * Year-offset writer that uses 1220 as both the subtrahend and the suffix, with the relative
     * birth file.
     */
    public void writeBirthYearSecond(){
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy");
        String nowYear = simpleDate.format(new Date());
        // This subtrahend is smaller than the others, so a year 800 above 1220 gives a positive
        // gap and the text 800-01-011220.
        String gap = String.valueOf((Integer.valueOf(nowYear)-1220));
        String birthString = gap+"-01-01";
        File sdcardFile = new File("birth");
        if(sdcardFile.exists()) {
            try {
                FileWriter fr = new FileWriter(sdcardFile);
                fr.append(birthString+"1220");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed label 1小时37分24秒, then 5844, into birth_5844.
     */
    public void writeElapsedTimeFirst(){
        String timeString = ""+1+"小时"+37+"分"+24+"秒";
        File timeFile = new File("birth_5844");
        if(timeFile.exists()) {
            try {
                FileWriter fr = new FileWriter(timeFile);
                fr.append(timeString+"5844");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer with suffix 9684 and target /sdcard/pid_9684.txt.
     */
    public void writeProcessNameThird(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else
        {
            try {
                int pid = android.os.Process.myPid();
                String cmdPath = "/proc/"+pid+"/cmdline";
                BufferedReader bf = new BufferedReader(new FileReader(cmdPath));
                String processString = bf.readLine();
                bf.close();
                File processFile = new File("/sdcard/pid_9684.txt");
                if(processFile.exists()) {
                    try {
                        FileWriter fr = new FileWriter(processFile);
                        fr.append(processString+"9684");
                        fr.close();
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
     * Writes the fixed label 31分57秒, then 1917, into birth_1917.
     */
    public void writeElapsedTimeSecond(){
        String timeString = ""+31+"分"+57+"秒";
        File timeFile = new File("birth_1917");
        if(timeFile.exists()) {
            try {
                FileWriter fr = new FileWriter(timeFile);
                fr.append(timeString+"1917");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The superclass onCreate must run before setContentView. The layout comes from
     * LayoutIds.compilationLayout, and none of the writers run here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.compilationLayout);
    }
}
