/*
 * Gathers small text values and writes each, plus a fixed numeric suffix, into files that must
 * already exist. The values are the process name from /proc, the calendar year minus a constant
 * formatted as a January 1 date, the screen width in inches, and fixed minute/second strings. The
 * methods share no state and have no required order. Every birth-year method targets the same
 * relative "birth" file, so the last one called wins. I/O errors are printed and otherwise
 * ignored.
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

public class V19Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set; none of the write methods are called from this lifecycle step.
        setContentView(LayoutIds.activityV19);
    }
	/**
	 * Below Android P, reads /proc/<pid>/cmdline and writes its first line, with the suffix, to a
	 * fixed external-storage file. On P and above the name is fetched but never written.
	 */
	public void writeProcessNameFileFirst(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
			Application.getProcessName();
		}else{
			try{
				int pid = android.os.Process.myPid();
				// Because cmdline is NUL-separated with no newline, readLine returns all arguments
				// joined by NUL characters.
				BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String processName = in.readLine();
				in.close();
				File file = new File("/sdcard/pid_4903.txt");
				// Skipping missing files keeps FileWriter from creating a new one.
				if(file.exists()){
					// Opening without append mode empties the file first, so the append call
					// replaces the old content.
					FileWriter out = new FileWriter(file);
					out.append(processName + "4903");
					out.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * Although named for DPI, this computes inches as widthPixels divided by xdpi, in float
	 * arithmetic.
	 */
	public void writeScreenWidthDpiFileFirst(){
		DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
		// For example, a width of 720 px at 320 dpi gives 2.25, written as "2.257993".
		float inch = m.widthPixels / m.xdpi;
		File file = new File("/sdcard/prefs_7993.pf");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(inch + "7993");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * "yyyy" is the calendar year.
	 * The constant is then subtracted and "-01-01" appended.
	 */
	public void writeBirthYearFileFirst(){
		String date = new SimpleDateFormat("yyyy").format(new Date());
		int year = Integer.valueOf(date) - 8442;
		String birth_year = year + "";
		String total = birth_year + "-01-01";
		// The relative "birth" path resolves against the working directory, and the file is
		// written only if it exists there.
		File file = new File("birth");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(total + "8442");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	public void writeScreenWidthInchFileFirst(){
		DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
		float inch = m.widthPixels / m.xdpi;
		File file = new File("/sdcard/prefs_2503.pf");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(inch + "2503");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * Fixed minute and second literals give "47分16秒"; no clock or uptime source is consulted.
	 */
	public void writeUptimeTextFileFirst(){
		String min = 47 + "分";
		String sec = 16 + "秒";
		String total = min+sec;
		File file = new File("birth_2836");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(total + "2836");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	public void writeUptimeTextFileSecond(){
		String min = 55 + "分";
		String sec = 54 + "秒";
		String total = min+sec;
		File file = new File("birth_3354");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(total + "3354");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	public void writeScreenWidthInchFileSecond(){
		DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
		float inch = m.widthPixels / m.xdpi;
		File file = new File("/sdcard/prefs_1599.pf");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(inch + "1599");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * Same computation as writeBirthYearFileFirst with a larger constant, so a four-digit year
	 * produces a negative year string.
	 */
	public void writeBirthYearFileSecond(){
		String date = new SimpleDateFormat("yyyy").format(new Date());
		int year = Integer.valueOf(date) - 9110;
		String birth_year = year + "";
		String total = birth_year + "-01-01";
		File file = new File("birth");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(total + "9110");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	public void writeProcessNameFileSecond(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
			Application.getProcessName();
		}else{
			try{
				int pid = android.os.Process.myPid();
				BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String processName = in.readLine();
				in.close();
				File file = new File("/sdcard/pid_7596.txt");
				if(file.exists()){
					FileWriter out = new FileWriter(file);
					out.append(processName + "7596");
					out.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	public void writeBirthYearFileThird(){
		String date = new SimpleDateFormat("yyyy").format(new Date());
		int year = Integer.valueOf(date) - 5478;
		String birth_year = year + "";
		String total = birth_year + "-01-01";
		File file = new File("birth");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(total + "5478");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * The text is built as in the other uptime methods and written to its own relative birth_
	 * file.
	 */
	public void writeUptimeTextFileThird(){
		String min = 33 + "分";
		String sec = 41 + "秒";
		String total = min+sec;
		File file = new File("birth_2021");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(total + "2021");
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
				File file = new File("/sdcard/pid_2939.txt");
				if(file.exists()){
					FileWriter out = new FileWriter(file);
					out.append(processName + "2939");
					out.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * With a small constant the result stays positive for current years. The output looks like
	 * "<year>-01-01279".
	 */
	public void writeBirthYearFileFourth(){
		String date = new SimpleDateFormat("yyyy").format(new Date());
		int year = Integer.valueOf(date) - 279;
		String birth_year = year + "";
		String total = birth_year + "-01-01";
		File file = new File("birth");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(total + "279");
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
				File file = new File("/sdcard/pid_245.txt");
				if(file.exists()){
					FileWriter out = new FileWriter(file);
					out.append(processName + "245");
					out.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * Identical to the other screen-width writers apart from the target file and suffix.
	 */
	public void writeScreenWidthDpiFileSecond(){
		DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
		float inch = m.widthPixels / m.xdpi;
		File file = new File("/sdcard/prefs_6959.pf");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(inch + "6959");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	public void writeScreenWidthDpiFileThird(){
		DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
		float inch = m.widthPixels / m.xdpi;
		File file = new File("/sdcard/prefs_9152.pf");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(inch + "9152");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * The system Resources metrics describe the default display, independent of this activity's
	 * configuration.
	 */
	public void writeScreenWidthDpiFileFourth(){
		DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
		float inch = m.widthPixels / m.xdpi;
		File file = new File("/sdcard/prefs_3493.pf");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(inch + "3493");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * Also writes the shared "birth" file, overwriting any value left by the other birth-year
	 * methods.
	 */
	public void writeBirthYearFileFifth(){
		String date = new SimpleDateFormat("yyyy").format(new Date());
		int year = Integer.valueOf(date) - 4607;
		String birth_year = year + "";
		String total = birth_year + "-01-01";
		File file = new File("birth");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(total + "4607");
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
				File file = new File("/sdcard/pid_9207.txt");
				if(file.exists()){
					FileWriter out = new FileWriter(file);
					out.append(processName + "9207");
					out.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	/**
	 * Same width-in-inches calculation; the float's string form is written directly, followed by
	 * "9231".
	 */
	public void writeScreenWidthDpiFileFifth(){
		DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
		float inch = m.widthPixels / m.xdpi;
		File file = new File("/sdcard/prefs_9231.pf");
		if(file.exists()){
			try{
				FileWriter out = new FileWriter(file);
				out.append(inch + "9231");
				out.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
}
