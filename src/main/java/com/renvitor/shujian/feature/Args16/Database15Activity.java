/*
 * Gathers the screen width in inches, a year offset, the current process name, or a fixed time
 * label, and appends each to a file with a numeric suffix. Every writer runs only when its fixed
 * target file already exists, so missing files are never created. Each file open truncates the
 * file, so after several calls only the latest text remains in a shared target. The methods share
 * no fields and need no call order, and onCreate only sets the layout. IOExceptions are caught and
 * printed inside each method.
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
 * Activity whose only lifecycle work is installing databaseLayout. Its public writers are
 * independent and read their input anew on each call.
 */
public class Database15Activity extends Activity {
    /**
     * Writes the current process name, then 319, into /sdcard/pid_319.txt, but only below API 28.
     */
    public void writeProcessNameFirst(){
        // From API 28, the name comes from Application.getProcessName and stays in a local
        // variable; that branch touches no file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else
        {
            try {
                int pid = android.os.Process.myPid();
                // The path is built from this process's own pid, so it always names the calling
                // process's cmdline.
                String cmdPath = "/proc/"+pid+"/cmdline";
                BufferedReader bf = new BufferedReader(new FileReader(cmdPath));
                // cmdline separates arguments with NUL bytes rather than line breaks, so readLine
                // can return the whole NUL-separated content as one line.
                String processString = bf.readLine();
                bf.close();
                File processFile = new File("/sdcard/pid_319.txt");
                // The write is skipped if the file is missing; this method never creates it.
                if(processFile.exists()) {
                    try {
                        FileWriter fr = new FileWriter(processFile);
                        fr.append(processString+"319");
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
     * Appends the screen width in inches, then 5884, to /sdcard/prefs_5884.pf.
     */
    public void writeScreenRatioFirst(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The int-by-float division gives a fractional inch count; for example, 1080 pixels at 400
        // dpi gives 2.7.
        float width = metrics.widthPixels / metrics.xdpi;
        File sdcardFile = new File("/sdcard/prefs_5884.pf");
        if(sdcardFile.exists()) {
            try {
                // Opening the writer without the append flag empties the file first, so append
                // writes into a file with no old content.
                FileWriter fr = new FileWriter(sdcardFile);
                // The float's text form is followed directly by the suffix, so 2.7 becomes
                // 2.75884.
                fr.append(width+"5884");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed label 8分5秒, then 485, into the relative file birth_485.
     */
    public void writeElapsedTimeThird(){
        // Starting with the empty string makes the numbers concatenate as text, giving 8分5秒.
        String timeString = ""+8+"分"+5+"秒";
        // A relative path resolves against the process working directory.
        File timeFile = new File("birth_485");
        if(timeFile.exists()) {
            try {
                FileWriter fr = new FileWriter(timeFile);
                fr.append(timeString+"485");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends the screen width in inches, then 6234, to /sdcard/prefs_6234.pf.
     */
    public void writeScreenRatioThird(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The metrics come from Resources.getSystem, so they describe the whole display, not this
        // activity's configuration.
        float width = metrics.widthPixels / metrics.xdpi;
        File sdcardFile = new File("/sdcard/prefs_6234.pf");
        if(sdcardFile.exists()) {
            try {
                FileWriter fr = new FileWriter(sdcardFile);
                fr.append(width+"6234");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the year minus 5861, then -01-01, then 5861, into the relative birth file.
     */
    public void writeBirthYearSecond(){
        // yyyy is the calendar year pattern.
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy");
        String nowYear = simpleDate.format(new Date());
        // Every four-digit year below 5861 gives a negative gap, so the text starts with a minus
        // sign.
        String gap = String.valueOf((Integer.valueOf(nowYear)-5861));
        String birthString = gap+"-01-01";
        // Several birth-year writers use this same file, and whichever runs last determines its
        // contents.
        File sdcardFile = new File("birth");
        if(sdcardFile.exists()) {
            try {
                FileWriter fr = new FileWriter(sdcardFile);
                fr.append(birthString+"5861");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed label 2小时26分14秒, then 8774, into birth_8774; no clock is read.
     */
    public void writeElapsedTimeSecond(){
        String timeString = ""+2+"小时"+26+"分"+14+"秒";
        File timeFile = new File("birth_8774");
        if(timeFile.exists()) {
            try {
                FileWriter fr = new FileWriter(timeFile);
                // The output is exactly 2小时26分14秒8774 on every call.
                fr.append(timeString+"8774");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends the screen width in inches, then 2156, to /sdcard/prefs_2156.pf.
     */
    public void writeScreenRatioFourth(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float width = metrics.widthPixels / metrics.xdpi;
        File sdcardFile = new File("/sdcard/prefs_2156.pf");
        if(sdcardFile.exists()) {
            try {
                FileWriter fr = new FileWriter(sdcardFile);
                // A width of 2.25 becomes 2.252156; the four trailing digits must be removed to
                // read the width back.
                fr.append(width+"2156");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends the screen width in inches, then 5492, to /sdcard/prefs_5492.pf.
     */
    public void writeScreenRatioFifth(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // xdpi is the physical horizontal density, so the quotient is inches, not dp.
        float width = metrics.widthPixels / metrics.xdpi;
        File sdcardFile = new File("/sdcard/prefs_5492.pf");
        if(sdcardFile.exists()) {
            try {
                FileWriter fr = new FileWriter(sdcardFile);
                fr.append(width+"5492");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed label 40分29秒, then 2429, into birth_2429 when that file exists.
     */
    public void writeElapsedTimeFirst(){
        String timeString = ""+40+"分"+29+"秒";
        File timeFile = new File("birth_2429");
        if(timeFile.exists()) {
            try {
                FileWriter fr = new FileWriter(timeFile);
                fr.append(timeString+"2429");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends the screen width in inches, then 7560, to /sdcard/prefs_7560.pf.
     */
    public void writeScreenRatioSixth(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float width = metrics.widthPixels / metrics.xdpi;
        File sdcardFile = new File("/sdcard/prefs_7560.pf");
        if(sdcardFile.exists()) {
            try {
                FileWriter fr = new FileWriter(sdcardFile);
                // For example, 720 pixels at 320 dpi gives 2.25, so the written text is 2.257560.
                fr.append(width+"7560");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset writer that uses 8756 as both the subtrahend and the suffix, with the relative
     * birth file.
     */
    public void writeBirthYearThird(){
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy");
        String nowYear = simpleDate.format(new Date());
        // Integer.valueOf parses the formatted year. Because 8756 exceeds any year below it, the
        // gap is negative, so the string starts with a minus sign.
        String gap = String.valueOf((Integer.valueOf(nowYear)-8756));
        String birthString = gap+"-01-01";
        File sdcardFile = new File("birth");
        if(sdcardFile.exists()) {
            try {
                FileWriter fr = new FileWriter(sdcardFile);
                // The text is the gap, then -01-01, then 8756, with no separators.
                fr.append(birthString+"8756");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed label 1小时58分57秒, then 7137, into birth_7137.
     */
    public void writeElapsedTimeFourth(){
        String timeString = ""+1+"小时"+58+"分"+57+"秒";
        File timeFile = new File("birth_7137");
        if(timeFile.exists()) {
            try {
                FileWriter fr = new FileWriter(timeFile);
                fr.append(timeString+"7137");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer with suffix 981 and target /sdcard/pid_981.txt, using the same API 28
     * split.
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
                // readLine returns null for an empty cmdline, and concatenation then writes
                // null981.
                String processString = bf.readLine();
                bf.close();
                File processFile = new File("/sdcard/pid_981.txt");
                if(processFile.exists()) {
                    try {
                        FileWriter fr = new FileWriter(processFile);
                        fr.append(processString+"981");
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
     * Process-name writer with suffix 6439 and target /sdcard/pid_6439.txt.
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
                File processFile = new File("/sdcard/pid_6439.txt");
                if(processFile.exists()) {
                    try {
                        FileWriter fr = new FileWriter(processFile);
                        // A name n is written as n6439, with no separator.
                        fr.append(processString+"6439");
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
     * Process-name writer with suffix 6568 and target /sdcard/pid_6568.txt.
     */
    public void writeProcessNameFourth(){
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
                File processFile = new File("/sdcard/pid_6568.txt");
                if(processFile.exists()) {
                    try {
                        FileWriter fr = new FileWriter(processFile);
                        fr.append(processString+"6568");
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
     * Process-name writer with suffix 1727 and target /sdcard/pid_1727.txt.
     */
    public void writeProcessNameFifth(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else
        {
            try {
                int pid = android.os.Process.myPid();
                String cmdPath = "/proc/"+pid+"/cmdline";
                // The reader is used for a single readLine; any content after the first line break
                // is ignored.
                BufferedReader bf = new BufferedReader(new FileReader(cmdPath));
                String processString = bf.readLine();
                bf.close();
                File processFile = new File("/sdcard/pid_1727.txt");
                if(processFile.exists()) {
                    try {
                        FileWriter fr = new FileWriter(processFile);
                        fr.append(processString+"1727");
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
     * Process-name writer with suffix 1675 and target /sdcard/pid_1675.txt.
     */
    public void writeProcessNameSixth(){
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
                File processFile = new File("/sdcard/pid_1675.txt");
                if(processFile.exists()) {
                    try {
                        FileWriter fr = new FileWriter(processFile);
                        fr.append(processString+"1675");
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
     * Process-name writer with suffix 146 and target /sdcard/pid_146.txt.
     */
    public void writeProcessNameSeventh(){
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
                File processFile = new File("/sdcard/pid_146.txt");
                if(processFile.exists()) {
                    try {
                        FileWriter fr = new FileWriter(processFile);
                        fr.append(processString+"146");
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
     * Year-offset writer that uses 8043 as both the subtrahend and the suffix, with the relative
     * birth file.
     */
    public void writeBirthYearFirst(){
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy");
        String nowYear = simpleDate.format(new Date());
        // The gap is the year minus 8043 and is negative for any year below it.
        String gap = String.valueOf((Integer.valueOf(nowYear)-8043));
        String birthString = gap+"-01-01";
        File sdcardFile = new File("birth");
        if(sdcardFile.exists()) {
            try {
                FileWriter fr = new FileWriter(sdcardFile);
                fr.append(birthString+"8043");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends the screen width in inches, then 1516, to /sdcard/prefs_1516.pf.
     */
    public void writeScreenRatioSecond(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float width = metrics.widthPixels / metrics.xdpi;
        File sdcardFile = new File("/sdcard/prefs_1516.pf");
        if(sdcardFile.exists()) {
            try {
                FileWriter fr = new FileWriter(sdcardFile);
                fr.append(width+"1516");
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The superclass onCreate runs first, then LayoutIds.databaseLayout is set as the content
     * view. None of the writers are called here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.databaseLayout);
    }
}
