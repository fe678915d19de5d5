/*
 * Shows the activityDatabase11 layout and exposes twenty public, independent methods that share no
 * state. Each method derives one text and overwrites a file with it only if that file already
 * exists. The text is one of four kinds: the year minus a fixed number, a fixed duration in
 * Chinese hour, minute and second units, the display width in inches, or the process name. Each
 * kind ends with its own fixed number and has no separator. IOExceptions are caught, printed and
 * not rethrown, so callers get no sign of success or failure.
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

public class Database11Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The methods below need no views; only this call uses the layout.
		setContentView(LayoutIds.activityDatabase11);
	}

	/**
	 * Divides widthPixels by xdpi to get the width in inches, then writes that float followed by
	 * 4018 to /sdcard/prefs_4018.pf if the file exists. For example, 1080 pixels at 420 dpi gives
	 * 2.57142854018.
	 */
	public void method0() {
		
		float ks = 0;
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float density = displayMetrics.xdpi;
		int screen_width = displayMetrics.widthPixels;
		ks = (float) screen_width / density;
		// The exists() check means this method never creates the file; it only replaces the
		// content of a file that is already there.
		File height = new File("/sdcard/prefs_4018.pf");
		if (height.exists()) {
			try {
				FileWriter writer_height = new FileWriter(height);
				// new FileWriter(height) has already truncated the file, so this text replaces
				// everything that was in it.
				writer_height.append(ks + "4018");
				writer_height.close();
				
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * Same width pattern as method0, ending in 9609 and writing to prefs_9609.pf.
	 */
	public void method1() {
		
		float ks = 0;
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float density = displayMetrics.xdpi;
		int screen_width = displayMetrics.widthPixels;
		ks = (float) screen_width / density;
		File height = new File("/sdcard/prefs_9609.pf");
		if (height.exists()) {
			try {
				FileWriter writer_height = new FileWriter(height);
				writer_height.append(ks + "9609");
				writer_height.close();
				
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * Below API 28, reads this process's name from /proc and writes it, followed by 1436, to
	 * /sdcard/pid_1436.txt; from API 28, it calls getProcessName and writes nothing.
	 */
	public void method2() {
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				// cmdline has NUL-separated arguments and no newline, so readLine returns the
				// whole content; if the file is empty it returns null, which becomes the text
				// null1436.
				BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String packageName = bufferedReader.readLine();
				bufferedReader.close();
				File pid_name = new File("/sdcard/pid_1436.txt");
				if (pid_name.exists()) {
					try {
						FileWriter writer_pid_name = new FileWriter(pid_name);
						writer_pid_name.append(packageName + 1436);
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
	 * Writes the year minus 1023 as a -01-01 date, followed by 1023, to the relative file birth.
	 * For a year of 3000: 1977, giving 1977-01-011023.
	 */
	public void method3() {
		
		// The year string parsed below comes from the default time zone.
		SimpleDateFormat year = new SimpleDateFormat("yyyy");
		String format_that_year = year.format(new Date());
		int current_year = Integer.valueOf(format_that_year);
		int birth = 1023;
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
	 * Writes 2小时9分17秒7757 into birth_7757; the values are constants, so every call writes the same
	 * text.
	 */
	public void method4() {
		
		int hours = 2;
		int minute = 9;
		int second = 17;
		String birthDate = "" + hours + "小时" + minute + "分" + second + "秒";
		File birth_time = new File("birth_7757");
		if (birth_time.exists()) {
			try {
				FileWriter writer_time = new FileWriter(birth_time);
				writer_time.append(birthDate + 7757);
				writer_time.close();
				
			} catch (IOException e3) {
				e3.printStackTrace();
			}
			
		}
	}

	/**
	 * Same width pattern, ending in 948. At 1080 pixels and 420 dpi, this writes 2.5714285948.
	 */
	public void method5() {
		
		float ks = 0;
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float density = displayMetrics.xdpi;
		int screen_width = displayMetrics.widthPixels;
		ks = (float) screen_width / density;
		File height = new File("/sdcard/prefs_948.pf");
		if (height.exists()) {
			try {
				FileWriter writer_height = new FileWriter(height);
				writer_height.append(ks + "948");
				writer_height.close();
				
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * With birth 5572 the subtraction goes negative: a year of 3000 gives -2572, so the file holds
	 * -2572-01-015572.
	 */
	public void method6() {
		
		SimpleDateFormat year = new SimpleDateFormat("yyyy");
		String format_that_year = year.format(new Date());
		int current_year = Integer.valueOf(format_that_year);
		int birth = 5572;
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
	 * Same process-name pattern, writing the name followed by 4158 into pid_4158.txt below API 28.
	 */
	public void method7() {
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String packageName = bufferedReader.readLine();
				bufferedReader.close();
				File pid_name = new File("/sdcard/pid_4158.txt");
				if (pid_name.exists()) {
					try {
						FileWriter writer_pid_name = new FileWriter(pid_name);
						writer_pid_name.append(packageName + 4158);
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
	 * Same width pattern, ending in 1636 and writing to prefs_1636.pf.
	 */
	public void method8() {
		
		float ks = 0;
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float density = displayMetrics.xdpi;
		int screen_width = displayMetrics.widthPixels;
		ks = (float) screen_width / density;
		File height = new File("/sdcard/prefs_1636.pf");
		if (height.exists()) {
			try {
				FileWriter writer_height = new FileWriter(height);
				writer_height.append(ks + "1636");
				writer_height.close();
				
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * Year pattern with 90: a year of 3000 gives 2910, so the file holds 2910-01-0190.
	 */
	public void method9() {
		
		SimpleDateFormat year = new SimpleDateFormat("yyyy");
		String format_that_year = year.format(new Date());
		int current_year = Integer.valueOf(format_that_year);
		int birth = 90;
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
	 * Writes 1小时53分42秒6822 into birth_6822.
	 */
	public void method10() {
		
		int hours = 1;
		int minute = 53;
		int second = 42;
		String birthDate = "" + hours + "小时" + minute + "分" + second + "秒";
		File birth_time = new File("birth_6822");
		if (birth_time.exists()) {
			try {
				FileWriter writer_time = new FileWriter(birth_time);
				writer_time.append(birthDate + 6822);
				writer_time.close();
				
			} catch (IOException e3) {
				e3.printStackTrace();
			}
			
		}
	}

	/**
	 * Year pattern with 2082; no zero padding, so a year of 3000 gives 918-01-012082.
	 */
	public void method11() {
		
		SimpleDateFormat year = new SimpleDateFormat("yyyy");
		String format_that_year = year.format(new Date());
		int current_year = Integer.valueOf(format_that_year);
		int birth = 2082;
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
	 * Same width pattern, ending in 7914 and writing to prefs_7914.pf.
	 */
	public void method12() {
		
		float ks = 0;
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float density = displayMetrics.xdpi;
		int screen_width = displayMetrics.widthPixels;
		ks = (float) screen_width / density;
		File height = new File("/sdcard/prefs_7914.pf");
		if (height.exists()) {
			try {
				FileWriter writer_height = new FileWriter(height);
				writer_height.append(ks + "7914");
				writer_height.close();
				
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * Same width pattern, ending in 840 and writing to prefs_840.pf.
	 */
	public void method13() {
		
		float ks = 0;
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float density = displayMetrics.xdpi;
		int screen_width = displayMetrics.widthPixels;
		ks = (float) screen_width / density;
		File height = new File("/sdcard/prefs_840.pf");
		if (height.exists()) {
			try {
				FileWriter writer_height = new FileWriter(height);
				writer_height.append(ks + "840");
				writer_height.close();
				
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * This duration has no hours part: 12分9秒729 goes into birth_729, and the seconds are unpadded.
	 */
	public void method14() {
		
		int minute = 12;
		int second = 9;
		String birthDate = "" + minute + "分" + second + "秒";
		File birth_time = new File("birth_729");
		if (birth_time.exists()) {
			// Like every writer here, it is created only after exists() returns true, so a missing
			// file leads to no write and no exception.
			try {
				FileWriter writer_time = new FileWriter(birth_time);
				writer_time.append(birthDate + 729);
				writer_time.close();
				
			} catch (IOException e3) {
				e3.printStackTrace();
			}
			
		}
	}

	/**
	 * Year pattern with 9775: a year of 3000 gives -6775, so the file holds -6775-01-019775.
	 */
	public void method15() {
		
		SimpleDateFormat year = new SimpleDateFormat("yyyy");
		String format_that_year = year.format(new Date());
		int current_year = Integer.valueOf(format_that_year);
		int birth = 9775;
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
	 * Another duration without hours: 2分14秒134 goes into birth_134.
	 */
	public void method16() {
		
		int minute = 2;
		int second = 14;
		String birthDate = "" + minute + "分" + second + "秒";
		File birth_time = new File("birth_134");
		if (birth_time.exists()) {
			try {
				FileWriter writer_time = new FileWriter(birth_time);
				writer_time.append(birthDate + 134);
				writer_time.close();
				
			} catch (IOException e3) {
				e3.printStackTrace();
			}
			
		}
	}

	/**
	 * Year pattern with 9544: a year of 3000 gives -6544, so the file holds -6544-01-019544.
	 */
	public void method17() {
		
		SimpleDateFormat year = new SimpleDateFormat("yyyy");
		String format_that_year = year.format(new Date());
		int current_year = Integer.valueOf(format_that_year);
		int birth = 9544;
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
	 * Same process-name pattern, writing the name followed by 595 into pid_595.txt below API 28.
	 */
	public void method18() {
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				// The path is built from myPid(), so it always names this process's own cmdline
				// entry.
				BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String packageName = bufferedReader.readLine();
				bufferedReader.close();
				File pid_name = new File("/sdcard/pid_595.txt");
				if (pid_name.exists()) {
					try {
						FileWriter writer_pid_name = new FileWriter(pid_name);
						writer_pid_name.append(packageName + 595);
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
	 * Same process-name pattern, writing the name followed by 3130 into pid_3130.txt below API 28.
	 */
	public void method19() {
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String packageName = bufferedReader.readLine();
				bufferedReader.close();
				File pid_name = new File("/sdcard/pid_3130.txt");
				// An IOException from this write is caught by the inner handler; the outer handler
				// catches only failures to open or read cmdline.
				if (pid_name.exists()) {
					try {
						FileWriter writer_pid_name = new FileWriter(pid_name);
						writer_pid_name.append(packageName + 3130);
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
}
