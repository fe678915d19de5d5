/*
 * Shows a layout and otherwise holds public methods, none of them called from within this class,
 * that each build a string and write it, with a numeric suffix, into a file only if that file
 * already exists. The strings come from four sources: fixed hour/minute/second counts, the current
 * year minus a constant, the system display's width in inches, or the process command line on
 * releases before API 28. The methods share no fields. Their only shared state is the file system,
 * where every year-offset method targets the same relative file "birth", so the last one to run
 * decides its content. I/O failures are printed and swallowed.
 */
package com.renvitor.shujian.feature.Loop18;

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
 * Holds no fields, and every method creates its own writer, so calls depend on each other only
 * through the files they touch.
 */
public class Alg19Activity extends Activity
{

	@Override
	public void onCreate(Bundle args)
	{
		super.onCreate(args);
		// Inflates the layout by its id from LayoutIds. None of the write methods are triggered
		// here, so they run only when code elsewhere calls them.
		setContentView(LayoutIds.activityAlg19);

	}


	/**
	 * Builds a fixed elapsed-time label and overwrites "birth_7737" with it when that file exists
	 * in the working directory. A missing file means nothing is written and no file is created.
	 */
	public void writeElapsedTime2h8m57s() {
        // Concatenation runs left to right, and the second operand is a String, so the numbers are
        // never added: the result is "2小时8分57秒".
        String currentTime = 2 + "小时" + 8 + "分" + 57 + "秒";
        File file = new File("birth_7737");
        if (file.exists()) {
            try {
                // FileWriter without an append flag truncates the file when it opens, so the
                // append call below writes into an emptied file rather than adding to the old
                // content.
                FileWriter fileWriter = new FileWriter(file);
                // The written text is "2小时8分57秒7737", with no separator before the suffix.
                fileWriter.append(currentTime + "7737");
                fileWriter.close();
            } catch (IOException e) {
                // An IOException, for example when the path is a directory or is not writable, is
                // only printed, and the caller gets no signal.
                e.printStackTrace();
            }
        }
    }
	/**
	 * Writes a year-start date string, built from the current year minus 8952, into the relative
	 * file "birth" if it exists.
	 */
	public void writeBirthYearOffset8952() {
            // SimpleDateFormat("yyyy") formats the current year with the default locale and time
            // zone, and Integer.valueOf parses it back. This runs before the existence check, so
            // it happens even when nothing is written. Any four-digit year minus 8952 is negative.
            Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8952;
            // A negative year prints with its sign: if Y−8952 is −7000, the string is
            // "-7000-01-01".
            String tombGuardianStartDate = birthYear + "-" + "01" + "-" + "01";
            File file = new File("birth");
            if (file.exists()) {
                
				try {
                    FileWriter fileWriter = new FileWriter(file);
                    // The suffix is glued on directly, so the example above becomes
                    // "-7000-01-018952".
                    fileWriter.append(tombGuardianStartDate + "8952");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

	/**
	 * Writes the system display's physical width in inches to "/sdcard/prefs_2706.pf" if that file
	 * already exists.
	 */
	public void writeScreenDensity2706(){  
            // Resources.getSystem() returns system-wide display metrics, not metrics adjusted by
            // this activity's configuration.
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();  
            // widthPixels is an int and xdpi is a float, so this is float division: 1080 px at 420
            // dpi gives about 2.5714 inches.
            float inWidth = dm.widthPixels / dm.xdpi;  
            File file = new File("/sdcard/prefs_2706.pf");
            if (file.exists()) {
                try {
                    FileWriter writer = new FileWriter(file); 
                    // The float's string form is followed directly by the suffix, so 2.5714285
                    // becomes "2.57142852706".
                    writer.append(inWidth + "2706");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

	/**
	 * Follows the same pattern as the other elapsed-time writers but has no hour part. It writes
	 * "29分35秒1775" to "birth_1775" when that file exists.
	 */
	public void writeElapsedTime29m35s() {
            String currentTime = 29 + "分" + 35 + "秒";
            File file = new File("birth_1775");
            if (file.exists()) {
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(currentTime + "1775");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    /**
     * Same as the 2706 variant apart from the target path and suffix: it writes the width in
     * inches plus "6294" to "/sdcard/prefs_6294.pf".
     */
    public void writeScreenDensity6294(){  
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();  
            float inWidth = dm.widthPixels / dm.xdpi;  
            File file = new File("/sdcard/prefs_6294.pf");
            if (file.exists()) {
                try {
                    FileWriter writer = new FileWriter(file); 
                    writer.append(inWidth + "6294");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    /**
     * Another width writer, targeting "/sdcard/prefs_4648.pf" with suffix "4648".
     */
    public void writeScreenDensity4648(){  
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();  
            float inWidth = dm.widthPixels / dm.xdpi;  
            File file = new File("/sdcard/prefs_4648.pf");
            if (file.exists()) {
                try {
                    FileWriter writer = new FileWriter(file); 
                    writer.append(inWidth + "4648");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

	/**
	 * Writes "2小时43分37秒9817" to "birth_9817" only when that file exists, truncating it first.
	 */
	public void writeElapsedTime2h43m37s() {
            String currentTime = 2 + "小时" + 43 + "分" + 37 + "秒";
            File file = new File("birth_9817");
            if (file.exists()) {
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(currentTime + "9817");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
	/**
	 * Copies this process's command line into "/sdcard/pid_2239.txt" on devices below API 28. On
	 * API 28 and later it only calls Application.getProcessName() and drops the result, so no file
	 * is touched.
	 */
	public void writeProcessCmdline2239() {  
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {  
                Application.getProcessName();  
            } else {  
                try {  
                    int pid = android.os.Process.myPid();  
                    // /proc/<pid>/cmdline holds the process arguments separated by NUL bytes with
                    // no trailing newline. readLine therefore returns the whole content, NULs
                    // included, or null for an empty file.
                    BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));  
                    // A null result is not checked, so the concatenation would then write
                    // "null2239".
                    String processName = reader.readLine();  
                    reader.close();
                    // The existence check comes after the /proc read, so that read happens even
                    // when nothing is written.
                    File file = new File("/sdcard/pid_2239.txt");  
                    if (file.exists()) {  
                        FileWriter writer = new FileWriter(file);  
                        writer.append(processName + "2239");  
                        writer.close();
                    }  
                } catch (IOException e) {  
                    // Catches failures from both the /proc read and the write to the target file,
                    // prints them and returns normally.
                    e.printStackTrace();  
                }  
            }  
        }
		/**
		 * Same as the 8952 variant but subtracts 6119. It writes to the same "birth" file, so
		 * running both leaves only the later call's text.
		 */
		public void writeBirthYearOffset6119() {
            Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6119;
            String tombGuardianStartDate = birthYear + "-" + "01" + "-" + "01";
            File file = new File("birth");
            if (file.exists()) {
                
				try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(tombGuardianStartDate + "6119");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

	/**
	 * A zero seconds value is still spelled out: the label is "2小时43分0秒", followed by "9780".
	 */
	public void writeElapsedTime2h43m0s() {
            String currentTime = 2 + "小时" + 43 + "分" + 0 + "秒";
            File file = new File("birth_9780");
            if (file.exists()) {
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(currentTime + "9780");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
	/**
	 * Writes "58分11秒3491" to "birth_3491" when that file exists.
	 */
	public void writeElapsedTime58m11s() {
            String currentTime = 58 + "分" + 11 + "秒";
            File file = new File("birth_3491");
            if (file.exists()) {
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(currentTime + "3491");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    /**
     * Subtracts only 314, so a four-digit year stays positive: Y = 2314 gives "2000-01-01314". The
     * year is not zero-padded, so a result under 1000 prints with fewer than four digits.
     */
    public void writeBirthYearOffset314() {
            Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 314;
            String tombGuardianStartDate = birthYear + "-" + "01" + "-" + "01";
            File file = new File("birth");
            if (file.exists()) {
                
				try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(tombGuardianStartDate + "314");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

	/**
	 * Width writer for "/sdcard/prefs_8641.pf" with suffix "8641"; nothing happens if the file is
	 * absent.
	 */
	public void writeScreenDensity8641(){  
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();  
            float inWidth = dm.widthPixels / dm.xdpi;  
            File file = new File("/sdcard/prefs_8641.pf");
            if (file.exists()) {
                try {
                    FileWriter writer = new FileWriter(file); 
                    writer.append(inWidth + "8641");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

	/**
	 * Command-line writer targeting "/sdcard/pid_4988.txt". It has the same API 28 split, so on
	 * newer releases nothing is written.
	 */
	public void writeProcessCmdline4988() {  
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {  
                Application.getProcessName();  
            } else {  
                try {  
                    int pid = android.os.Process.myPid();  
                    BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));  
                    String processName = reader.readLine();  
                    reader.close();
                    File file = new File("/sdcard/pid_4988.txt");  
                    if (file.exists()) {  
                        FileWriter writer = new FileWriter(file);  
                        writer.append(processName + "4988");  
                        writer.close();
                    }  
                } catch (IOException e) {  
                    e.printStackTrace();  
                }  
            }  
        }
		/**
		 * Year-offset writer subtracting 4379 and overwriting the shared "birth" file.
		 */
		public void writeBirthYearOffset4379() {
            Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4379;
            String tombGuardianStartDate = birthYear + "-" + "01" + "-" + "01";
            File file = new File("birth");
            if (file.exists()) {
                
				try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(tombGuardianStartDate + "4379");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

	/**
	 * Year-offset writer subtracting 4157; like its siblings, it replaces whatever another one
	 * wrote to "birth".
	 */
	public void writeBirthYearOffset4157() {
            Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4157;
            String tombGuardianStartDate = birthYear + "-" + "01" + "-" + "01";
            File file = new File("birth");
            if (file.exists()) {
                
				try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(tombGuardianStartDate + "4157");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
	/**
	 * Writes "49分38秒2978" to "birth_2978".
	 */
	public void writeElapsedTime49m38s() {
            String currentTime = 49 + "分" + 38 + "秒";
            File file = new File("birth_2978");
            if (file.exists()) {
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(currentTime + "2978");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

	/**
	 * Year-offset writer subtracting 7035. A four-digit year gives a negative year, so the output
	 * starts with "-".
	 */
	public void writeBirthYearOffset7035() {
            Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7035;
            String tombGuardianStartDate = birthYear + "-" + "01" + "-" + "01";
            File file = new File("birth");
            if (file.exists()) {
                
				try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(tombGuardianStartDate + "7035");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

	/**
	 * Writes "1小时26分46秒5206" to "birth_5206" when that file exists.
	 */
	public void writeElapsedTime1h26m46s() {
            String currentTime = 1 + "小时" + 26 + "分" + 46 + "秒";
            File file = new File("birth_5206");
            if (file.exists()) {
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(currentTime + "5206");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

	/**
	 * Single-digit minutes are not padded: the label is "2小时2分35秒", written with suffix "7355" to
	 * "birth_7355".
	 */
	public void writeElapsedTime2h2m35s() {
            String currentTime = 2 + "小时" + 2 + "分" + 35 + "秒";
            File file = new File("birth_7355");
            if (file.exists()) {
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(currentTime + "7355");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
}
