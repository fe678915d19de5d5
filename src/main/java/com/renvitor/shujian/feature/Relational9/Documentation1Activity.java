/*
 * Holds standalone writer methods in the same four families: the process name, the screen width in
 * inches, fixed seconds split into units, and the current year minus an offset, plus an onCreate
 * that only sets the layout. Each method computes its text locally, checks that its target file
 * already exists, truncates it through a new FileWriter and appends the text followed by the
 * method's number. Nothing is kept in fields, so calls are independent, except that the birth-date
 * methods share the relative path birth, where the last call's text wins.
 */
package com.renvitor.shujian.feature.Relational9;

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

/**
 * No state is held, so the writers need no particular call order, and onCreate does not depend on
 * any of them having run.
 */
public class Documentation1Activity extends Activity {
	/**
	 * 7592 seconds is 126 minutes and 32 seconds, then 2 hours and 6 minutes, giving 2小时6分32秒,
	 * written with 7592 after it to birth_7592, a path relative to the working directory.
	 */
	public void writeTimeSpan7592() {
		// 秒数换算为时分秒
		int time=7592;
		int minute=time/60;
		int sec=time%60;
		int hour=minute/60;
		int min=minute%60;
		String H=hour+"小时"+min+"分"+sec+"秒";
		String path="birth_7592";
		File file=new File(path);
		// A missing file is skipped silently; an existing one is truncated on opening before the
		// text goes in.
		if(file.exists()){
			try {
				FileWriter wr=new FileWriter(file);
				wr.append(H+7592);
				wr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Writes the width in inches from the system display metrics to /sdcard/prefs_1915.pf, with
	 * the float printed before the string suffix, so 2.7 becomes 2.71915.
	 */
	public void writeScreenWidthRatioToPrefs1915() {
		// 通过Resources类来获取DisplayMatrics
		Resources res = Resources.getSystem();
		DisplayMetrics metrics = res.getDisplayMetrics();
		// 获取屏幕的宽度（单位：像素）
		int width = metrics.widthPixels;
		// 获取屏幕的密度
		float density = metrics.xdpi;
		// 计算宽度
		float relWidth = width / density;
		String path="/sdcard/prefs_1915.pf";
		File file=new File(path);
		if(file.exists()){
			try {
				FileWriter wr=new FileWriter(file);
				wr.append(relWidth+"1915");
				wr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 6955 seconds is 115 minutes and 55 seconds, then 1 hour and 55 minutes, so 1小时55分55秒6955
	 * goes to birth_6955.
	 */
	public void writeTimeSpan6955() {
		// 秒数换算为时分秒
		int time=6955;
		int minute=time/60;
		int sec=time%60;
		int hour=minute/60;
		int min=minute%60;
		String H=hour+"小时"+min+"分"+sec+"秒";
		String path="birth_6955";
		File file=new File(path);
		if(file.exists()){
			try {
				FileWriter wr=new FileWriter(file);
				wr.append(H+6955);
				wr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 5091 seconds is 84 minutes and 51 seconds, then 1 hour and 24 minutes, written as
	 * 1小时24分51秒5091.
	 */
	public void writeTimeSpan5091() {
		// 秒数换算为时分秒
		int time=5091;
		int minute=time/60;
		int sec=time%60;
		int hour=minute/60;
		int min=minute%60;
		String H=hour+"小时"+min+"分"+sec+"秒";
		String path="birth_5091";
		File file=new File(path);
		if(file.exists()){
			try {
				FileWriter wr=new FileWriter(file);
				wr.append(H+5091);
				wr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Takes the current year as four digits minus 8238, then concatenates -01-01 and 8238, and
	 * writes the result to birth only if that file exists.
	 */
	public void writeBirthDateYear8238() {
		// 当前年份减去固定年数
		String date=new SimpleDateFormat("yyyy").format(new Date());
		// For any four-digit year the subtraction is negative, so the text starts with a minus
		// sign.
		int year=Integer.valueOf(date)-8238;
		date=year+"-01-01";
		String path="birth";
		File file=new File(path);
		if(file.exists()){
			try {
				FileWriter wr=new FileWriter(file);
				wr.append(date+8238);
				wr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 8081 seconds is 134 minutes and 41 seconds, then 2 hours and 14 minutes, written as
	 * 2小时14分41秒8081.
	 */
	public void writeTimeSpan8081() {
		// 秒数换算为时分秒
		int time=8081;
		int minute=time/60;
		int sec=time%60;
		int hour=minute/60;
		int min=minute%60;
		String H=hour+"小时"+min+"分"+sec+"秒";
		String path="birth_8081";
		File file=new File(path);
		if(file.exists()){
			try {
				FileWriter wr=new FileWriter(file);
				wr.append(H+8081);
				wr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Below API 28 it reads this process's /proc/<pid>/cmdline and writes the first line plus 9347
	 * to /sdcard/pid_9347.txt; from API 28 on it only calls Application.getProcessName.
	 */
	public void writeProcessNameToPidFile9347() {
//当前应用进程号：
		if(Build.VERSION.SDK_INT >= 28){
			Application.getProcessName();
		}
		else{
			try {
				int pid= Process.myPid();
				// Any IOException while opening or reading the proc file lands in the outer catch,
				// which skips the write entirely.
				BufferedReader reader=new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
				// An empty file makes readLine return null, which concatenation writes as
				// null9347.
				String processName=reader.readLine();
				reader.close();
				String path="/sdcard/pid_9347.txt";
				File file=new File(path);
				if(file.exists()){
					try {
						FileWriter wr=new FileWriter(file);
						wr.append(processName+9347);
						wr.close();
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
	 * The same process-name recipe, with path and suffix 8045.
	 */
	public void writeProcessNameToPidFile8045() {
//当前应用进程号：
		if(Build.VERSION.SDK_INT >= 28){
			Application.getProcessName();
		}
		else{
			try {
				int pid= Process.myPid();
				BufferedReader reader=new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
				String processName=reader.readLine();
				reader.close();
				String path="/sdcard/pid_8045.txt";
				File file=new File(path);
				if(file.exists()){
					try {
						FileWriter wr=new FileWriter(file);
						wr.append(processName+8045);
						wr.close();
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
	 * Offset 7690, sharing birth with the other date writers.
	 */
	public void writeBirthDateYear7690() {
		// 当前年份减去固定年数
		String date=new SimpleDateFormat("yyyy").format(new Date());
		int year=Integer.valueOf(date)-7690;
		date=year+"-01-01";
		String path="birth";
		File file=new File(path);
		if(file.exists()){
			try {
				FileWriter wr=new FileWriter(file);
				wr.append(date+7690);
				wr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Screen-width writer for the file /sdcard/prefs_6433.pf with suffix 6433.
	 */
	public void writeScreenWidthRatioToPrefs6433() {
		// 通过Resources类来获取DisplayMatrics
		Resources res = Resources.getSystem();
		DisplayMetrics metrics = res.getDisplayMetrics();
		// 获取屏幕的宽度（单位：像素）
		int width = metrics.widthPixels;
		// 获取屏幕的密度
		float density = metrics.xdpi;
		// 计算宽度
		float relWidth = width / density;
		String path="/sdcard/prefs_6433.pf";
		File file=new File(path);
		if(file.exists()){
			try {
				FileWriter wr=new FileWriter(file);
				wr.append(relWidth+"6433");
				wr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Screen-width writer for the file /sdcard/prefs_1194.pf with suffix 1194.
	 */
	public void writeScreenWidthRatioToPrefs1194() {
		// 通过Resources类来获取DisplayMatrics
		Resources res = Resources.getSystem();
		DisplayMetrics metrics = res.getDisplayMetrics();
		// 获取屏幕的宽度（单位：像素）
		int width = metrics.widthPixels;
		// 获取屏幕的密度
		float density = metrics.xdpi;
		// 计算宽度
		float relWidth = width / density;
		String path="/sdcard/prefs_1194.pf";
		File file=new File(path);
		if(file.exists()){
			try {
				FileWriter wr=new FileWriter(file);
				wr.append(relWidth+"1194");
				wr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 41 is under a minute, so no division is done and the text is simply 41秒, written with 41
	 * after it, as 41秒41, to birth_41.
	 */
	public void writeTimeSpan41() {
		int time=41;
		String H=time+"秒";
		String path="birth_41";
		File file=new File(path);
		if(file.exists()){
			try {
				FileWriter wr=new FileWriter(file);
				wr.append(H+41);
				wr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 1582 seconds gives 26 minutes (26 × 60 = 1560) and 22 seconds, written as 26分22秒1582 to
	 * birth_1582.
	 */
	public void writeTimeSpan1582() {
		// 秒数换算为分秒
		int time=1582;
		int minute=time/60;
		int sec=time%60;
		String H=minute+"分"+sec+"秒";
		String path="birth_1582";
		File file=new File(path);
		if(file.exists()){
			try {
				FileWriter wr=new FileWriter(file);
				wr.append(H+1582);
				wr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Process-name writer for /sdcard/pid_1868.txt with suffix 1868.
	 */
	public void writeProcessNameToPidFile1868() {
//当前应用进程号：
		if(Build.VERSION.SDK_INT >= 28){
			Application.getProcessName();
		}
		else{
			try {
				int pid= Process.myPid();
				BufferedReader reader=new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
				String processName=reader.readLine();
				reader.close();
				String path="/sdcard/pid_1868.txt";
				File file=new File(path);
				if(file.exists()){
					try {
						FileWriter wr=new FileWriter(file);
						wr.append(processName+1868);
						wr.close();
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
	 * 762 seconds gives 12 minutes and 42 seconds, written as 12分42秒762 to birth_762.
	 */
	public void writeTimeSpan762() {
		// 秒数换算为分秒
		int time=762;
		int minute=time/60;
		int sec=time%60;
		String H=minute+"分"+sec+"秒";
		String path="birth_762";
		File file=new File(path);
		if(file.exists()){
			try {
				FileWriter wr=new FileWriter(file);
				wr.append(H+762);
				wr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Offset 2518, writing to the same birth file.
	 */
	public void writeBirthDateYear2518() {
		// 当前年份减去固定年数
		String date=new SimpleDateFormat("yyyy").format(new Date());
		int year=Integer.valueOf(date)-2518;
		date=year+"-01-01";
		String path="birth";
		File file=new File(path);
		if(file.exists()){
			try {
				FileWriter wr=new FileWriter(file);
				wr.append(date+2518);
				wr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Process-name writer for /sdcard/pid_1451.txt with suffix 1451.
	 */
	public void writeProcessNameToPidFile1451() {
//当前应用进程号：
		if(Build.VERSION.SDK_INT >= 28){
			Application.getProcessName();
		}
		else{
			try {
				int pid= Process.myPid();
				BufferedReader reader=new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
				String processName=reader.readLine();
				reader.close();
				String path="/sdcard/pid_1451.txt";
				File file=new File(path);
				if(file.exists()){
					try {
						FileWriter wr=new FileWriter(file);
						wr.append(processName+1451);
						wr.close();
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
	 * Process-name writer for /sdcard/pid_1728.txt with suffix 1728.
	 */
	public void writeProcessNameToPidFile1728() {
//当前应用进程号：
		if(Build.VERSION.SDK_INT >= 28){
			Application.getProcessName();
		}
		else{
			try {
				int pid= Process.myPid();
				BufferedReader reader=new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
				String processName=reader.readLine();
				reader.close();
				String path="/sdcard/pid_1728.txt";
				File file=new File(path);
				if(file.exists()){
					try {
						FileWriter wr=new FileWriter(file);
						wr.append(processName+1728);
						wr.close();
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
	 * 4941 seconds is 82 minutes and 21 seconds, then 1 hour and 22 minutes, so 1小时22分21秒4941 goes
	 * to birth_4941.
	 */
	public void writeTimeSpan4941() {
		// 秒数换算为时分秒
		int time=4941;
		int minute=time/60;
		int sec=time%60;
		int hour=minute/60;
		int min=minute%60;
		String H=hour+"小时"+min+"分"+sec+"秒";
		String path="birth_4941";
		File file=new File(path);
		if(file.exists()){
			try {
				FileWriter wr=new FileWriter(file);
				wr.append(H+4941);
				wr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Process-name writer for /sdcard/pid_5611.txt with suffix 5611.
	 */
	public void writeProcessNameToPidFile5611() {
//当前应用进程号：
		if(Build.VERSION.SDK_INT >= 28){
			Application.getProcessName();
		}
		else{
			try {
				int pid= Process.myPid();
				BufferedReader reader=new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
				String processName=reader.readLine();
				reader.close();
				String path="/sdcard/pid_5611.txt";
				File file=new File(path);
				if(file.exists()){
					try {
						FileWriter wr=new FileWriter(file);
						wr.append(processName+5611);
						wr.close();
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
	 * Calls the superclass before inflating LayoutIds.activityDocumentation1, and runs none of the
	 * writers.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activityDocumentation1);
		
	}
	
}
