/*
 * Inflates its layout on creation and otherwise offers public methods, none called from within
 * this class, that each write a generated string into a file that must already exist, skipping
 * silently when it is absent. Command-line writers form the largest group here. Below API 28 they
 * read /proc/<pid>/cmdline and copy it to a numbered file under /sdcard, while on API 28 and later
 * they call Application.getProcessName() and write nothing. The other methods write the system
 * display width in inches, a fixed elapsed-time label, or the current year minus a constant.
 * Methods keep no fields and interact only through files, notably the shared relative file
 * "birth".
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
 * Has no fields, and each method opens its own reader or writer, so methods can be called in any
 * order. Their only overlap is in the files they write.
 */
public class Args1Activity extends Activity
{

	@Override
	public void onCreate(Bundle args)
	{
		super.onCreate(args);
		// Only the layout is set here; none of the methods below run as part of activity creation.
		setContentView(LayoutIds.activityArgs1);

	}


	/**
	 * On releases below API 28, copies the process command line into "/sdcard/pid_9262.txt" when
	 * that file exists. On newer releases it does nothing observable.
	 */
	public void writeProcessCmdline9262() {  
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {  
                // The name returned on API 28 and later is discarded, so this branch reads nothing
                // and writes nothing.
                Application.getProcessName();  
            } else {  
                try {  
                    int pid = android.os.Process.myPid();  
                    // The cmdline file separates arguments with NUL bytes and has no newline, so
                    // the single readLine call takes its whole content, or null if it is empty.
                    BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));  
                    // If readLine returns null, the later concatenation produces the text
                    // "null9262".
                    String processName = reader.readLine();  
                    reader.close();
                    File file = new File("/sdcard/pid_9262.txt");  
                    // The target file is checked only after /proc has been read, so the read
                    // happens whether or not anything is written.
                    if (file.exists()) {  
                        // Opening FileWriter without an append flag empties the file first, so the
                        // append call writes the only content.
                        FileWriter writer = new FileWriter(file);  
                        writer.append(processName + "9262");  
                        writer.close();
                    }  
                } catch (IOException e) {  
                    // Failures in the /proc read and in the file write both land here; they are
                    // printed and the method returns normally.
                    e.printStackTrace();  
                }  
            }  
        }
	/**
	 * Writes the system display width in inches to "/sdcard/prefs_1795.pf" if that file already
	 * exists.
	 */
	public void writeScreenDensity1795(){  
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();  
            // Integer widthPixels divided by float xdpi is float division: 720 px at 320 dpi gives
            // 2.25, written as "2.251795".
            float inWidth = dm.widthPixels / dm.xdpi;  
            // An absolute path under /sdcard, unlike the relative "birth" names, which resolve
            // against the process working directory.
            File file = new File("/sdcard/prefs_1795.pf");
            if (file.exists()) {
                try {
                    FileWriter writer = new FileWriter(file); 
                    writer.append(inWidth + "1795");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
	/**
	 * Writes the current year minus 6719, formatted as a 1 January date, into the relative file
	 * "birth" when it exists.
	 */
	public void writeBirthYearOffset6719() {
            // The year is produced by formatting the current date as "yyyy" and parsing it back to
            // an Integer. This runs even if the target file turns out to be missing.
            Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6719;
            // If Y−6719 is −4700, the text is "-4700-01-01", and the suffix then makes it
            // "-4700-01-016719".
            String tombGuardianStartDate = birthYear + "-" + "01" + "-" + "01";
            File file = new File("birth");
            if (file.exists()) {
                
				try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(tombGuardianStartDate + "6719");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
	/**
	 * Command-line writer for "/sdcard/pid_9132.txt"; it writes only below API 28 and only if that
	 * file exists.
	 */
	public void writeProcessCmdline9132() {  
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {  
                Application.getProcessName();  
            } else {  
                try {  
                    int pid = android.os.Process.myPid();  
                    BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));  
                    String processName = reader.readLine();  
                    reader.close();
                    File file = new File("/sdcard/pid_9132.txt");  
                    if (file.exists()) {  
                        FileWriter writer = new FileWriter(file);  
                        writer.append(processName + "9132");  
                        writer.close();
                    }  
                } catch (IOException e) {  
                    e.printStackTrace();  
                }  
            }  
        }
	/**
	 * Width writer for "/sdcard/prefs_7012.pf" with suffix "7012".
	 */
	public void writeScreenDensity7012(){  
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();  
            float inWidth = dm.widthPixels / dm.xdpi;  
            File file = new File("/sdcard/prefs_7012.pf");
            if (file.exists()) {
                try {
                    FileWriter writer = new FileWriter(file); 
                    writer.append(inWidth + "7012");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
	/**
	 * The numbers are concatenated into text, not summed, giving "2小时41分29秒9689" for "birth_9689".
	 */
	public void writeElapsedTime2h41m29s() {
            String currentTime = 2 + "小时" + 41 + "分" + 29 + "秒";
            File file = new File("birth_9689");
            if (file.exists()) {
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(currentTime + "9689");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
	/**
	 * Command-line writer for "/sdcard/pid_8084.txt", with the same API 28 split and the same null
	 * and NUL handling.
	 */
	public void writeProcessCmdline8084() {  
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {  
                Application.getProcessName();  
            } else {  
                try {  
                    int pid = android.os.Process.myPid();  
                    BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));  
                    String processName = reader.readLine();  
                    reader.close();
                    File file = new File("/sdcard/pid_8084.txt");  
                    if (file.exists()) {  
                        FileWriter writer = new FileWriter(file);  
                        writer.append(processName + "8084");  
                        writer.close();
                    }  
                } catch (IOException e) {  
                    e.printStackTrace();  
                }  
            }  
        }
		/**
		 * Also writes to "birth", so it overwrites whatever the 6719 or 5929 variant left there,
		 * and they overwrite it in turn.
		 */
		public void writeBirthYearOffset6738() {
            Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6738;
            String tombGuardianStartDate = birthYear + "-" + "01" + "-" + "01";
            File file = new File("birth");
            if (file.exists()) {
                
				try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(tombGuardianStartDate + "6738");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

	/**
	 * Writes "2小时8分16秒7696" to "birth_7696" when that file exists.
	 */
	public void writeElapsedTime2h8m16s() {
            String currentTime = 2 + "小时" + 8 + "分" + 16 + "秒";
            File file = new File("birth_7696");
            if (file.exists()) {
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(currentTime + "7696");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    /**
     * Seconds are not zero-padded, so the text is "1小时33分6秒5586".
     */
    public void writeElapsedTime1h33m6s() {
            String currentTime = 1 + "小时" + 33 + "分" + 6 + "秒";
            File file = new File("birth_5586");
            if (file.exists()) {
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(currentTime + "5586");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
	/**
	 * The label has no hour part: "57分48秒3468" goes to "birth_3468".
	 */
	public void writeElapsedTime57m48s() {
            String currentTime = 57 + "分" + 48 + "秒";
            File file = new File("birth_3468");
            if (file.exists()) {
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(currentTime + "3468");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
	/**
	 * Width writer for "/sdcard/prefs_2315.pf"; the value depends only on the system display, not
	 * on this activity.
	 */
	public void writeScreenDensity2315(){  
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();  
            float inWidth = dm.widthPixels / dm.xdpi;  
            File file = new File("/sdcard/prefs_2315.pf");
            if (file.exists()) {
                try {
                    FileWriter writer = new FileWriter(file); 
                    writer.append(inWidth + "2315");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
	/**
	 * Width writer for "/sdcard/prefs_2859.pf" with suffix "2859".
	 */
	public void writeScreenDensity2859(){  
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();  
            float inWidth = dm.widthPixels / dm.xdpi;  
            File file = new File("/sdcard/prefs_2859.pf");
            if (file.exists()) {
                try {
                    FileWriter writer = new FileWriter(file); 
                    writer.append(inWidth + "2859");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
	/**
	 * Writes "2小时44分20秒9860" to "birth_9860", truncating it first.
	 */
	public void writeElapsedTime2h44m20s() {
            String currentTime = 2 + "小时" + 44 + "分" + 20 + "秒";
            File file = new File("birth_9860");
            if (file.exists()) {
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(currentTime + "9860");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
	/**
	 * Command-line writer for "/sdcard/pid_3780.txt"; nothing is created if that file is absent.
	 */
	public void writeProcessCmdline3780() {  
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {  
                Application.getProcessName();  
            } else {  
                try {  
                    int pid = android.os.Process.myPid();  
                    BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));  
                    String processName = reader.readLine();  
                    reader.close();
                    File file = new File("/sdcard/pid_3780.txt");  
                    if (file.exists()) {  
                        FileWriter writer = new FileWriter(file);  
                        writer.append(processName + "3780");  
                        writer.close();
                    }  
                } catch (IOException e) {  
                    e.printStackTrace();  
                }  
            }  
        }
	/**
	 * Width writer for "/sdcard/prefs_7924.pf" with suffix "7924".
	 */
	public void writeScreenDensity7924(){  
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();  
            float inWidth = dm.widthPixels / dm.xdpi;  
            File file = new File("/sdcard/prefs_7924.pf");
            if (file.exists()) {
                try {
                    FileWriter writer = new FileWriter(file); 
                    writer.append(inWidth + "7924");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
	/**
	 * Year-offset writer subtracting 5929. A four-digit year gives a negative year, and the result
	 * goes into the shared "birth" file.
	 */
	public void writeBirthYearOffset5929() {
            Integer birthYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5929;
            String tombGuardianStartDate = birthYear + "-" + "01" + "-" + "01";
            File file = new File("birth");
            if (file.exists()) {
                
				try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(tombGuardianStartDate + "5929");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
	/**
	 * Command-line writer for "/sdcard/pid_9085.txt".
	 */
	public void writeProcessCmdline9085() {  
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {  
                Application.getProcessName();  
            } else {  
                try {  
                    int pid = android.os.Process.myPid();  
                    BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));  
                    String processName = reader.readLine();  
                    reader.close();
                    File file = new File("/sdcard/pid_9085.txt");  
                    if (file.exists()) {  
                        FileWriter writer = new FileWriter(file);  
                        writer.append(processName + "9085");  
                        writer.close();
                    }  
                } catch (IOException e) {  
                    e.printStackTrace();  
                }  
            }  
        }

	/**
	 * Command-line writer for "/sdcard/pid_3450.txt"; on API 28 and later it only queries the
	 * process name.
	 */
	public void writeProcessCmdline3450() {  
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {  
                Application.getProcessName();  
            } else {  
                try {  
                    int pid = android.os.Process.myPid();  
                    BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));  
                    String processName = reader.readLine();  
                    reader.close();
                    File file = new File("/sdcard/pid_3450.txt");  
                    if (file.exists()) {  
                        FileWriter writer = new FileWriter(file);  
                        writer.append(processName + "3450");  
                        writer.close();
                    }  
                } catch (IOException e) {  
                    e.printStackTrace();  
                }  
            }  
        }
		/**
		 * Command-line writer for "/sdcard/pid_6788.txt", the last of this group, behaving the
		 * same as the others.
		 */
		public void writeProcessCmdline6788() {  
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {  
                Application.getProcessName();  
            } else {  
                try {  
                    int pid = android.os.Process.myPid();  
                    BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));  
                    String processName = reader.readLine();  
                    reader.close();
                    File file = new File("/sdcard/pid_6788.txt");  
                    if (file.exists()) {  
                        FileWriter writer = new FileWriter(file);  
                        writer.append(processName + "6788");  
                        writer.close();
                    }  
                } catch (IOException e) {  
                    // Printing the stack trace is the only failure handling, so callers cannot
                    // tell whether the write happened.
                    e.printStackTrace();  
                }  
            }  
        }
	
}
