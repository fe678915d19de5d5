/*
 * Shows the activityConst13 layout and exposes twenty public methods. Each method builds a short
 * text and overwrites a file with it, but only when that file already exists. The methods share no
 * fields and never call each other or run from onCreate, so they can be called in any order and
 * each call stands alone. The texts follow four patterns: the year minus a fixed number, a fixed
 * duration written with the Chinese hour, minute and second markers, the screen width in inches,
 * and the process name from /proc. Every IOException is printed and swallowed, so a caller never
 * sees a write fail.
 */
package com.renvitor.shujian.feature.New119;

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

public class Const13Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set after super.onCreate; none of the methods below reads or changes
		// views.
		setContentView(LayoutIds.activityConst13);
	}

	/**
	 * Writes the formatted year minus 1611 as a -01-01 date, followed directly by 1611, into the
	 * file birth. For a year of 3000: 3000 - 1611 = 1389, so the file holds 1389-01-011611.
	 */
	public void method0() {
		
		// The year text comes from the default time zone, and Integer.valueOf turns it into the
		// int that the subtraction below uses.
		SimpleDateFormat year = new SimpleDateFormat("yyyy");
		String format_that_year = year.format(new Date());
		int current_year = Integer.valueOf(format_that_year);
		int birth = 1611;
		int birthYear = current_year - birth;
		String birthDate = "" + birthYear + "-01-01";
		// This relative path resolves against the process working directory, not the app's own
		// storage; if exists() is false, nothing is written.
		File birth_year = new File("birth");
		if (birth_year.exists()) {
			try {
				// FileWriter without the append flag truncates the file, so append writes the
				// file's whole new content instead of adding to old text.
				FileWriter writer_year = new FileWriter(birth_year);
				writer_year.append(birthDate +birth);
				writer_year.close();
				} catch (IOException e3) {
				e3.printStackTrace();
			}
			
		}
	}

	/**
	 * Same year pattern with 91: a year of 3000 gives 2909, so the file holds 2909-01-0191, with
	 * no separator before the 91.
	 */
	public void method1() {
		
		SimpleDateFormat year = new SimpleDateFormat("yyyy");
		String format_that_year = year.format(new Date());
		int current_year = Integer.valueOf(format_that_year);
		int birth = 91;
		int birthYear = current_year - birth;
		String birthDate = "" + birthYear + "-01-01";
		File birth_year = new File("birth");
		if (birth_year.exists()) {
			try {
				FileWriter writer_year = new FileWriter(birth_year);
				writer_year.append(birthDate +birth);
				writer_year.close();
				} catch (IOException e3) {
				e3.printStackTrace();
			}
			
		}
	}

	/**
	 * Writes 1小时22分40秒4960 into birth_4960: hours, minutes and seconds, each followed by its unit
	 * marker, then the number from the file name.
	 */
	public void method2() {
		
		int hours = 1;
		int minute = 22;
		int second = 40;
		String birthDate = "" + hours + "小时" + minute + "分" + second + "秒";
		File birth_time = new File("birth_4960");
		if (birth_time.exists()) {
			try {
				FileWriter writer_time = new FileWriter(birth_time);
				writer_time.append(birthDate + 4960);
				writer_time.close();
				
			} catch (IOException e3) {
				e3.printStackTrace();
			}
			
		}
	}

	/**
	 * Year pattern with 2266. The year is not zero-padded: 3000 - 2266 = 734 gives 734-01-012266,
	 * so the text is not a fixed width.
	 */
	public void method3() {
		
		SimpleDateFormat year = new SimpleDateFormat("yyyy");
		String format_that_year = year.format(new Date());
		int current_year = Integer.valueOf(format_that_year);
		int birth = 2266;
		int birthYear = current_year - birth;
		String birthDate = "" + birthYear + "-01-01";
		File birth_year = new File("birth");
		if (birth_year.exists()) {
			try {
				FileWriter writer_year = new FileWriter(birth_year);
				writer_year.append(birthDate +birth);
				writer_year.close();
				} catch (IOException e3) {
				e3.printStackTrace();
			}
			
		}
	}

	/**
	 * Writes the screen width in inches, followed by 853, to /sdcard/prefs_853.pf when that file
	 * exists.
	 */
	public void method4() {
		
		float ks = 0;
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		// xdpi is horizontal dots per inch, so pixels divided by it gives the physical width in
		// inches; for example, 1080 / 420 gives 2.5714285. If xdpi is 0, float division yields
		// Infinity, or NaN for 0/0, instead of throwing.
		float density = displayMetrics.xdpi;
		int screen_width = displayMetrics.widthPixels;
		ks = (float) screen_width / density;
		// This is an absolute path on shared storage; the write happens only if the file already
		// exists, and any failure to open it is printed.
		File height = new File("/sdcard/prefs_853.pf");
		if (height.exists()) {
			try {
				FileWriter writer_height = new FileWriter(height);
				// The float's text runs straight into 853, e.g. 2.5714285853, so nothing marks
				// where the width ends.
				writer_height.append(ks + "853");
				writer_height.close();
				
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * Seconds are not zero-padded, so this writes 1小时30分6秒5406 into birth_5406.
	 */
	public void method5() {
		
		int hours =	1;
		int minute =30;
		int second = 6;
		String birthDate = "" + hours + "小时" + minute + "分" + second + "秒";
		File birth_time = new File("birth_5406");
		if (birth_time.exists()) {
			try {
				FileWriter writer_time = new FileWriter(birth_time);
				writer_time.append(birthDate + 5406);
				writer_time.close();
				
			} catch (IOException e3) {
				e3.printStackTrace();
			}
			
		}
	}

	/**
	 * Same width pattern as method4, ending in 6001 and writing to prefs_6001.pf.
	 */
	public void method6() {
		
		float ks = 0;
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float density = displayMetrics.xdpi;
		int screen_width = displayMetrics.widthPixels;
		ks = (float) screen_width / density;
		File height = new File("/sdcard/prefs_6001.pf");
		if (height.exists()) {
			try {
				FileWriter writer_height = new FileWriter(height);
				writer_height.append(ks + "6001");
				writer_height.close();
				
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * Here birth is larger than a present-day year, so the result can be negative: a year of 3000
	 * gives -17, and the file holds -17-01-013017.
	 */
	public void method7() {
		
		SimpleDateFormat year = new SimpleDateFormat("yyyy");
		String format_that_year = year.format(new Date());
		int current_year = Integer.valueOf(format_that_year);
		int birth = 3017;
		int birthYear = current_year - birth;
		String birthDate = "" + birthYear + "-01-01";
		File birth_year = new File("birth");
		if (birth_year.exists()) {
			try {
				FileWriter writer_year = new FileWriter(birth_year);
				writer_year.append(birthDate +birth);
				writer_year.close();
				} catch (IOException e3) {
				e3.printStackTrace();
			}
			
		}
	}

	/**
	 * Writes 1小时9分42秒4182 into birth_4182.
	 */
	public void method8() {
		
		int hours = 1;
		int minute = 9;
		int second = 42;
		String birthDate = "" + hours + "小时" + minute + "分" + second + "秒";
		File birth_time = new File("birth_4182");
		if (birth_time.exists()) {
			try {
				FileWriter writer_time = new FileWriter(birth_time);
				writer_time.append(birthDate + 4182);
				writer_time.close();
				
			} catch (IOException e3) {
				e3.printStackTrace();
			}
			
		}
	}

	/**
	 * Same width pattern, ending in 9267 and writing to prefs_9267.pf.
	 */
	public void method9() {
		
		float ks = 0;
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float density = displayMetrics.xdpi;
		int screen_width = displayMetrics.widthPixels;
		ks = (float) screen_width / density;
		File height = new File("/sdcard/prefs_9267.pf");
		if (height.exists()) {
			try {
				FileWriter writer_height = new FileWriter(height);
				writer_height.append(ks + "9267");
				writer_height.close();
				
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * Writes 2小时1分28秒7288 into birth_7288.
	 */
	public void method10() {
		
		int hours = 2;
		int minute = 1;
		int second = 28;
		String birthDate = "" + hours + "小时" + minute + "分" + second + "秒";
		File birth_time = new File("birth_7288");
		if (birth_time.exists()) {
			try {
				FileWriter writer_time = new FileWriter(birth_time);
				writer_time.append(birthDate + 7288);
				writer_time.close();
				
			} catch (IOException e3) {
				e3.printStackTrace();
			}
			
		}
	}

	/**
	 * Writes 2小时17分42秒8262 into birth_8262.
	 */
	public void method11() {
		
		int hours = 2;
		int minute = 17;
		int second = 42;
		String birthDate = "" + hours + "小时" + minute + "分" + second + "秒";
		File birth_time = new File("birth_8262");
		if (birth_time.exists()) {
			try {
				FileWriter writer_time = new FileWriter(birth_time);
				writer_time.append(birthDate + 8262);
				writer_time.close();
				
			} catch (IOException e3) {
				e3.printStackTrace();
			}
			
		}
	}

	/**
	 * Same width pattern, ending in 2200 and writing to prefs_2200.pf.
	 */
	public void method12() {
		
		float ks = 0;
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float density = displayMetrics.xdpi;
		int screen_width = displayMetrics.widthPixels;
		ks = (float) screen_width / density;
		File height = new File("/sdcard/prefs_2200.pf");
		if (height.exists()) {
			try {
				FileWriter writer_height = new FileWriter(height);
				writer_height.append(ks + "2200");
				writer_height.close();
				
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * Writes 1小时28分19秒5299 into birth_5299.
	 */
	public void method13() {
		
		int hours = 1;
		int minute = 28;
		int second = 19;
		String birthDate = "" + hours + "小时" + minute + "分" + second + "秒";
		File birth_time = new File("birth_5299");
		if (birth_time.exists()) {
			try {
				FileWriter writer_time = new FileWriter(birth_time);
				writer_time.append(birthDate + 5299);
				writer_time.close();
				
			} catch (IOException e3) {
				e3.printStackTrace();
			}
			
		}
	}

	/**
	 * Writes 2小时20分31秒8431 into birth_8431.
	 */
	public void method14() {
		
		int hours = 2;
		int minute = 20;
		int second = 31;
		String birthDate = "" + hours + "小时" + minute + "分" + second + "秒";
		File birth_time = new File("birth_8431");
		if (birth_time.exists()) {
			try {
				FileWriter writer_time = new FileWriter(birth_time);
				writer_time.append(birthDate + 8431);
				writer_time.close();
				
			} catch (IOException e3) {
				e3.printStackTrace();
			}
			
		}
	}

	/**
	 * This duration has no hours part, so the text starts at minutes: 56分50秒3410 goes into
	 * birth_3410.
	 */
	public void method15() {
		
		int minute = 56;
		int second = 50;
		String birthDate = "" + minute + "分" + second + "秒";
		File birth_time = new File("birth_3410");
		if (birth_time.exists()) {
			try {
				FileWriter writer_time = new FileWriter(birth_time);
				writer_time.append(birthDate + 3410);
				writer_time.close();
				
			} catch (IOException e3) {
				e3.printStackTrace();
			}
			
		}
	}

	/**
	 * Year pattern with 1542: a year of 3000 gives 1458, so the file holds 1458-01-011542.
	 */
	public void method16() {
		
		SimpleDateFormat year = new SimpleDateFormat("yyyy");
		String format_that_year = year.format(new Date());
		int current_year = Integer.valueOf(format_that_year);
		int birth = 1542;
		int birthYear = current_year - birth;
		String birthDate = "" + birthYear + "-01-01";
		File birth_year = new File("birth");
		if (birth_year.exists()) {
			try {
				FileWriter writer_year = new FileWriter(birth_year);
				writer_year.append(birthDate +birth);
				writer_year.close();
				} catch (IOException e3) {
				e3.printStackTrace();
			}
			
		}
	}

	/**
	 * Writes the process name read from /proc, followed by 7462, into /sdcard/pid_7462.txt, but
	 * only below API 28.
	 */
	public void method17() {
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			// From API 28 this branch only calls getProcessName and writes no file.
			Application.getProcessName();
		} else {
		
			try {
				int pid = android.os.Process.myPid();
				// /proc/<pid>/cmdline separates arguments with NUL bytes, so readLine returns them
				// as one line, NULs included. An empty file makes readLine return null, and the
				// concatenation then writes the text null7462.
				BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String packageName = bufferedReader.readLine();
				bufferedReader.close();
				File pid_name = new File("/sdcard/pid_7462.txt");
				// The reader is opened and read even when this file is missing; only the write
				// depends on exists().
				if (pid_name.exists()) {
					try {
						FileWriter writer_pid_name = new FileWriter(pid_name);
						writer_pid_name.append(packageName + 7462);
						writer_pid_name.close();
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
	 * Same process-name pattern as method17, writing the name followed by 3042 into pid_3042.txt
	 * below API 28.
	 */
	public void method18() {
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String packageName = bufferedReader.readLine();
				bufferedReader.close();
				File pid_name = new File("/sdcard/pid_3042.txt");
				if (pid_name.exists()) {
					try {
						FileWriter writer_pid_name = new FileWriter(pid_name);
						writer_pid_name.append(packageName + 3042);
						writer_pid_name.close();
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
	 * Writes 1小时58分39秒7119 into birth_7119.
	 */
	public void method19() {
		
		int hours = 1;
		int minute = 58;
		int second = 39;
		String birthDate = "" + hours + "小时" + minute + "分" + second + "秒";
		File birth_time = new File("birth_7119");
		if (birth_time.exists()) {
			try {
				FileWriter writer_time = new FileWriter(birth_time);
				writer_time.append(birthDate + 7119);
				writer_time.close();
				
			} catch (IOException e3) {
				e3.printStackTrace();
			}
			
		}
	}
}
