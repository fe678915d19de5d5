/*
 * Builds a few short text values and writes each one, followed by a fixed digit suffix, into a
 * file, but only if that file already exists. The values are the process name read from /proc, a
 * date string made from the current calendar year minus a constant, the screen width in inches, and a
 * fixed duration string. Each method stands alone: they share no fields and need no call order.
 * Several methods target the same file, so a later call overwrites an earlier one. Failures are
 * printed and swallowed.
 */
package com.renvitor.shujian.feature.Instance8;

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

public class Transaction15Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate only inflates the layout and calls none of the write methods, so each takes
        // effect only when invoked from elsewhere.
        setContentView(LayoutIds.activityTransaction15);
    }
	/**
	 * On Android P and above nothing is written; below P the name is read from procfs and written
	 * to a fixed external-storage path with the suffix appended.
	 */
	public void writeProcessNameFileFirst(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
			// The returned name is discarded, so this branch has no visible effect beyond the call
			// itself.
			Application.getProcessName();
		}else{
			try{
				int pid = android.os.Process.myPid();
				// cmdline holds NUL-separated arguments with no trailing newline, so readLine
				// returns the whole content, NULs included. An empty file makes readLine return
				// null, and the written text becomes "null" plus the suffix.
				BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String processName = in.readLine();
				in.close();
				File file = new File("/sdcard/pid_3969.txt");
				// The existence check means no file is ever created here, since FileWriter would
				// otherwise create it.
				if(file.exists()){
					// FileWriter without an append flag truncates the file, so append writes onto
					// empty content rather than adding to what was there.
					FileWriter out = new FileWriter(file);
					out.append(processName + "3969");
					out.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	public void writeBirthYearFileFirst(){
		// Pattern yyyy gives the calendar year.
		String date = new SimpleDateFormat("yyyy").format(new Date());
		// The constant is subtracted from the parsed year and rendered as "<year>-01-01". When the
		// constant exceeds the year, the result carries a leading minus sign.
		int year = Integer.valueOf(date) - 2612;
		String birth_year = year + "";
		String total = birth_year + "-01-01";
		// A relative path resolves against the process's current working directory, not the app's
		// files directory.
		File file = new File("birth");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(total + "2612");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	public void writeScreenWidthDpiFileFirst(){
		DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
		// widthPixels is an int and xdpi a float, so the division is floating point. For example,
		// 1080 / 420.0 gives about 2.5714285, written as "2.5714285" followed by "549".
		float inch = m.widthPixels / m.xdpi;
		File file = new File("/sdcard/prefs_549.pf");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(inch + "549");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	public void writeUptimeTextFileSecond(){
		// The duration is built from literals with hour, minute and second labels, giving
		// "1小时47分46秒", so the output never depends on real uptime.
		String hour = 1 + "小时";
		String min = 47 + "分";
		String sec = 46 + "秒";
		String total = hour+min+sec;
		// The path is relative, like "birth", and a write happens only if this file already
		// exists.
		File file = new File("birth_6466");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(total + "6466");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * Same flow as writeProcessNameFileFirst; only the target path and suffix differ.
	 */
	public void writeProcessNameFileSecond(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
			Application.getProcessName();
		}else{
			try{
				int pid = android.os.Process.myPid();
				BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String processName = in.readLine();
				in.close();
				File file = new File("/sdcard/pid_2473.txt");
				if(file.exists()){
					FileWriter out = new FileWriter(file);
					out.append(processName + "2473");
					out.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	public void writeScreenWidthInchFileFirst(){
		DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
		float inch = m.widthPixels / m.xdpi;
		File file = new File("/sdcard/prefs_6868.pf");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(inch + "6868");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * Same as writeBirthYearFileFirst with a different constant, and it writes the same "birth"
	 * file, so whichever runs last determines the content.
	 */
	public void writeBirthYearFileSecond(){
		String date = new SimpleDateFormat("yyyy").format(new Date());
		int year = Integer.valueOf(date) - 259;
		String birth_year = year + "";
		String total = birth_year + "-01-01";
		File file = new File("birth");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(total + "259");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	public void writeUptimeTextFileFirst(){
		String hour = 2 + "小时";
		String min = 21 + "分";
		String sec = 6 + "秒";
		String total = hour+min+sec;
		File file = new File("birth_8466");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(total + "8466");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * Same width computation as the other screen-width methods, differing only in the target file
	 * and suffix.
	 */
	public void writeScreenWidthInchFileSecond(){
		DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
		float inch = m.widthPixels / m.xdpi;
		File file = new File("/sdcard/prefs_6821.pf");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(inch + "6821");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	public void writeBirthYearFileThird(){
		String date = new SimpleDateFormat("yyyy").format(new Date());
		int year = Integer.valueOf(date) - 2559;
		String birth_year = year + "";
		String total = birth_year + "-01-01";
		File file = new File("birth");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(total + "2559");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	public void writeProcessNameFileThird(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
			Application.getProcessName();
		}else{
			try{
				int pid = android.os.Process.myPid();
				BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String processName = in.readLine();
				in.close();
				File file = new File("/sdcard/pid_867.txt");
				if(file.exists()){
					FileWriter out = new FileWriter(file);
					out.append(processName + "867");
					out.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	public void writeUptimeTextFileThird(){
		String hour = 2 + "小时";
		String min = 2 + "分";
		String sec = 31 + "秒";
		String total = hour+min+sec;
		File file = new File("birth_7351");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(total + "7351");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	public void writeBirthYearFileFourth(){
		String date = new SimpleDateFormat("yyyy").format(new Date());
		int year = Integer.valueOf(date) - 2468;
		String birth_year = year + "";
		String total = birth_year + "-01-01";
		File file = new File("birth");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(total + "2468");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	public void writeProcessNameFileFourth(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
			Application.getProcessName();
		}else{
			try{
				int pid = android.os.Process.myPid();
				BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String processName = in.readLine();
				in.close();
				File file = new File("/sdcard/pid_8100.txt");
				if(file.exists()){
					FileWriter out = new FileWriter(file);
					out.append(processName + "8100");
					out.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * There is no hour part here, so the text is "42分17秒" followed by "2537".
	 */
	public void writeUptimeTextFileFourth(){
		String min = 42 + "分";
		String sec = 17 + "秒";
		String total = min+sec;
		File file = new File("birth_2537");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(total + "2537");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * With a constant this large, a four-digit year yields a negative number, so the text begins
	 * with "-".
	 */
	public void writeBirthYearFileFifth(){
		String date = new SimpleDateFormat("yyyy").format(new Date());
		int year = Integer.valueOf(date) - 8053;
		String birth_year = year + "";
		String total = birth_year + "-01-01";
		File file = new File("birth");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(total + "8053");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	public void writeProcessNameFileFifth(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
			Application.getProcessName();
		}else{
			try{
				int pid = android.os.Process.myPid();
				BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String processName = in.readLine();
				in.close();
				File file = new File("/sdcard/pid_4959.txt");
				if(file.exists()){
					FileWriter out = new FileWriter(file);
					out.append(processName + "4959");
					out.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * The same procfs read as the other process-name methods, writing to its own pid_ file.
	 */
	public void writeProcessNameFileSeventh(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
			Application.getProcessName();
		}else{
			try{
				int pid = android.os.Process.myPid();
				BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String processName = in.readLine();
				in.close();
				File file = new File("/sdcard/pid_7041.txt");
				if(file.exists()){
					FileWriter out = new FileWriter(file);
					out.append(processName + "7041");
					out.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	public void writeUptimeTextFileSixth(){
		String min = 15 + "分";
		String sec = 18 + "秒";
		String total = min+sec;
	// Writes to a relative path, and only when the file is already present.
	File file = new File("birth_918");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(total + "918");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * Same branch on SDK level; on P and above the name is fetched and dropped.
	 */
	public void writeProcessNameFileSixth(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
			Application.getProcessName();
		}else{
			try{
				int pid = android.os.Process.myPid();
				BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String processName = in.readLine();
				in.close();
				File file = new File("/sdcard/pid_8521.txt");
				if(file.exists()){
					FileWriter out = new FileWriter(file);
					out.append(processName + "8521");
					out.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
}
