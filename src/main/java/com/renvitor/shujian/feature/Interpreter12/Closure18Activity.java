/*
 * Each public method builds a short string from fixed values or device state and writes it into a
 * file, but only if that file already exists, so nothing is ever created. Four patterns repeat: a
 * fixed duration text followed by a number, a year-month-day string taken from the current year
 * minus a fixed offset, the screen width in inches, and the process command line on older Android
 * releases. The methods share no fields and can run in any order. Several of them target the same
 * relative path "birth", so whichever runs last decides what that file holds. Opening or writing
 * errors are printed and swallowed, so callers never see an exception.
 */
package com.renvitor.shujian.feature.Interpreter12;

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

public class Closure18Activity extends Activity {
    
    /**
     * The parts join to "5分1秒", and the suffix makes the written text "5分1秒301".
     */
    public void method0(){
		StringBuilder prc_builder0 = new StringBuilder();
		prc_builder0.append("5").append("分").append("1").append("秒");
		String timeStr = prc_builder0.toString() + "301";
		// A relative path resolves against the process working directory, not against app storage.
		File f = new File("birth_301");
		// A missing file stays missing, because the write only replaces a file that something else
		// already created.
		if(f.exists()) {
			try {
				// A FileWriter made without the append flag truncates the file, so the text
				// replaces the old contents instead of adding to them.
				FileWriter fw = new FileWriter(f);
				fw.append(timeStr);
				fw.close();
			} catch (IOException e) {
				// An I/O failure is only printed, and the method still returns normally.
				e.printStackTrace();
			}
		}
	}
    public void method1(){
		// The formatted year is parsed back to an int so the fixed offset can be subtracted from
		// it.
		int curr = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		int month = 1;
		int day = 1;
		int delta = 1797;
		// The year part is never padded. If curr were 1000, the offset 1797 gives "-797", a
		// leading minus sign and only three digits.
		String birth_year = curr-delta + "";
		// Pads single-digit values with a zero, so month 1 becomes "01", while 12 would stay "12".
		String birth_month = month > 9 ? month+"" : "0"+month;
		String birth_day = day > 9 ? day+"" : "0"+day;
		String birth = birth_year + "-" + birth_month + "-" + birth_day;
		// The offset is appended with no separator, so the text ends in "-01-011797".
		birth += "1797";
		// Several methods also write this same "birth" file, and each one replaces what the
		// previous writer left.
		File f = new File("birth");
		if(f.exists()) {
			try {
				FileWriter fw = new FileWriter(f);
				fw.append(birth);
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method10(){
		StringBuilder prc_builder0 = new StringBuilder();
		// Produces "2小时16分45秒", and the suffix on the next line follows with no separator.
		prc_builder0.append("2").append("小时").append("16").append("分").append("45").append("秒");
		String timeStr = prc_builder0.toString() + "8205";
		File f = new File("birth_8205");
		if(f.exists()) {
			try {
				FileWriter fw = new FileWriter(f);
				fw.append(timeStr);
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method11(){
		// System resources report metrics for the whole display, not for this activity's
		// configuration.
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		// An int divided by a float is float division, so 1080 pixels at an xdpi of 400 gives 2.7
		// inches.
		float widthInches = dm.widthPixels / dm.xdpi;
		File f = new File("/sdcard/prefs_537.pf");
		if(f.exists()) {
			try {
				FileWriter fw = new FileWriter(f);
				// The float becomes text before the suffix is added, so 2.7 is written as
				// "2.7537", not added as a number.
				fw.append(widthInches + "537");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method12(){
		// On Android P and later the name comes from the platform call, and this branch writes
		// nothing.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			Application.getProcessName();
		} else {
			// Releases before P lack that call, so the name is read from the kernel's per-process
			// cmdline entry.
			int pid = android.os.Process.myPid();
			try {
				// An error while opening or reading this file lands in the outer catch. If
				// readLine returns null for an empty entry, the concatenation below writes
				// "null1796".
				BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String cmdline = reader.readLine();
				reader.close();
				// This absolute path points at shared external storage, and the existence check
				// below still applies.
				File f = new File("/sdcard/pid_1796.txt");
				if(f.exists()) {
					try {
						FileWriter fw = new FileWriter(f);
						fw.append(cmdline + "1796");
						fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method13(){
		// Follows the same steps as method1 with offset 4325. If curr were 1000, the text would be
		// "-3325-01-014325".
		int curr = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		int month = 1;
		int day = 1;
		int delta = 4325;
		String birth_year = curr-delta + "";
		String birth_month = month > 9 ? month+"" : "0"+month;
		String birth_day = day > 9 ? day+"" : "0"+day;
		String birth = birth_year + "-" + birth_month + "-" + birth_day;
		birth += "4325";
		File f = new File("birth");
		if(f.exists()) {
			try {
				FileWriter fw = new FileWriter(f);
				fw.append(birth);
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method14(){
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float widthInches = dm.widthPixels / dm.xdpi;
		// Takes the same width-in-inches steps as method11, only with its own file and suffix.
		File f = new File("/sdcard/prefs_3250.pf");
		if(f.exists()) {
			try {
				FileWriter fw = new FileWriter(f);
				fw.append(widthInches + "3250");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method15(){
		// With offset 7720, the year part is curr minus 7720, and the suffix "7720" follows the
		// day.
		int curr = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		int month = 1;
		int day = 1;
		int delta = 7720;
		String birth_year = curr-delta + "";
		String birth_month = month > 9 ? month+"" : "0"+month;
		String birth_day = day > 9 ? day+"" : "0"+day;
		String birth = birth_year + "-" + birth_month + "-" + birth_day;
		birth += "7720";
		File f = new File("birth");
		if(f.exists()) {
			try {
				FileWriter fw = new FileWriter(f);
				fw.append(birth);
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method16(){
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float widthInches = dm.widthPixels / dm.xdpi;
		File f = new File("/sdcard/prefs_9114.pf");
		if(f.exists()) {
			try {
				FileWriter fw = new FileWriter(f);
				fw.append(widthInches + "9114");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method17(){
		StringBuilder prc_builder0 = new StringBuilder();
		// Only seconds are present here, so the text is "22秒22".
		prc_builder0.append("22").append("秒");
		String timeStr = prc_builder0.toString() + "22";
		File f = new File("birth_22");
		if(f.exists()) {
			try {
				FileWriter fw = new FileWriter(f);
				fw.append(timeStr);
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method18(){
		// Follows the same version split as method12, writing into pid_5951.txt on releases before
		// P.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			Application.getProcessName();
		} else {
			int pid = android.os.Process.myPid();
			try {
				BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String cmdline = reader.readLine();
				reader.close();
				File f = new File("/sdcard/pid_5951.txt");
				if(f.exists()) {
					try {
						FileWriter fw = new FileWriter(f);
						fw.append(cmdline + "5951");
						fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method19(){
		// On releases before P it reads the same cmdline entry and writes it with the suffix
		// "1038".
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			Application.getProcessName();
		} else {
			int pid = android.os.Process.myPid();
			try {
				BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String cmdline = reader.readLine();
				reader.close();
				File f = new File("/sdcard/pid_1038.txt");
				if(f.exists()) {
					try {
						FileWriter fw = new FileWriter(f);
						fw.append(cmdline + "1038");
						fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method2(){
		// Offset 6318 feeds the same year arithmetic and padding, and "6318" is appended after the
		// day.
		int curr = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		int month = 1;
		int day = 1;
		int delta = 6318;
		String birth_year = curr-delta + "";
		String birth_month = month > 9 ? month+"" : "0"+month;
		String birth_day = day > 9 ? day+"" : "0"+day;
		String birth = birth_year + "-" + birth_month + "-" + birth_day;
		birth += "6318";
		File f = new File("birth");
		if(f.exists()) {
			try {
				FileWriter fw = new FileWriter(f);
				fw.append(birth);
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method3(){
		StringBuilder prc_builder0 = new StringBuilder();
		// Writes "2小时1分17秒7277" into the relative file birth_7277 when it exists.
		prc_builder0.append("2").append("小时").append("1").append("分").append("17").append("秒");
		String timeStr = prc_builder0.toString() + "7277";
		File f = new File("birth_7277");
		if(f.exists()) {
			try {
				FileWriter fw = new FileWriter(f);
				fw.append(timeStr);
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method4(){
		// With offset 9685, a curr of 1000 would give "-8685-01-019685".
		int curr = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		int month = 1;
		int day = 1;
		int delta = 9685;
		String birth_year = curr-delta + "";
		String birth_month = month > 9 ? month+"" : "0"+month;
		String birth_day = day > 9 ? day+"" : "0"+day;
		String birth = birth_year + "-" + birth_month + "-" + birth_day;
		birth += "9685";
		File f = new File("birth");
		if(f.exists()) {
			try {
				FileWriter fw = new FileWriter(f);
				fw.append(birth);
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method5(){
		// This is another copy of the process-name read, writing into pid_9525.txt.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			Application.getProcessName();
		} else {
			int pid = android.os.Process.myPid();
			try {
				BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String cmdline = reader.readLine();
				reader.close();
				File f = new File("/sdcard/pid_9525.txt");
				if(f.exists()) {
					try {
						FileWriter fw = new FileWriter(f);
						fw.append(cmdline + "9525");
						fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method6(){
		StringBuilder prc_builder0 = new StringBuilder();
		// The built text is "2小时29分18秒", followed by the suffix "8958".
		prc_builder0.append("2").append("小时").append("29").append("分").append("18").append("秒");
		String timeStr = prc_builder0.toString() + "8958";
		File f = new File("birth_8958");
		if(f.exists()) {
			try {
				FileWriter fw = new FileWriter(f);
				fw.append(timeStr);
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method7(){
		// Follows the same cmdline read as method12, with pid_3309.txt and the suffix "3309".
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			Application.getProcessName();
		} else {
			int pid = android.os.Process.myPid();
			try {
				BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String cmdline = reader.readLine();
				reader.close();
				File f = new File("/sdcard/pid_3309.txt");
				if(f.exists()) {
					try {
						FileWriter fw = new FileWriter(f);
						fw.append(cmdline + "3309");
						fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method8(){
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		// Width in inches as in method11, written with the suffix "417", for example "2.7417".
		float widthInches = dm.widthPixels / dm.xdpi;
		File f = new File("/sdcard/prefs_417.pf");
		if(f.exists()) {
			try {
				FileWriter fw = new FileWriter(f);
				fw.append(widthInches + "417");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method9(){
		StringBuilder prc_builder0 = new StringBuilder();
		// Writes "1小时18分36秒4716" into the relative file birth_4716.
		prc_builder0.append("1").append("小时").append("18").append("分").append("36").append("秒");
		String timeStr = prc_builder0.toString() + "4716";
		File f = new File("birth_4716");
		if(f.exists()) {
			try {
				FileWriter fw = new FileWriter(f);
				fw.append(timeStr);
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first, because Activity requires it before the layout is
        // set.
        super.onCreate(savedInstanceState);
        // Only the layout is inflated here, and none of the methodN routines run during creation.
        setContentView(LayoutIds.activity_closure18);
    }
}
