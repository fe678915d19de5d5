/*
 * Each public method computes a small piece of text and overwrites an existing file with it,
 * returning silently when the file is absent. The text is one of four kinds: a fixed duration with
 * a number suffix, a year-month-day string built from the current year minus a fixed offset, the
 * display width in inches, or the process command line on releases before P. Nothing is shared
 * between the methods, so their order matters only where they target the same path. Many of them
 * write the relative file "birth", and the last call wins. All I/O errors are printed to the error
 * stream and swallowed.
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

public class Encapsulation1Activity extends Activity {
    
    public void method0(){
		// The current year is formatted and parsed back to an int so the offset can be subtracted
		// from it.
		int curr = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		int month = 1;
		int day = 1;
		int delta = 6538;
		// The year is never padded or checked. If curr were 1000, the offset 6538 gives "-5538".
		String birth_year = curr-delta + "";
		// Month 1 is shown as "01", because only values above 9 skip the leading zero.
		String birth_month = month > 9 ? month+"" : "0"+month;
		String birth_day = day > 9 ? day+"" : "0"+day;
		String birth = birth_year + "-" + birth_month + "-" + birth_day;
		// The suffix joins the day directly, so the result ends in "-01-016538".
		birth += "6538";
		// This resolves against the working directory and is shared with every other "birth"
		// writer here.
		File f = new File("birth");
		// Without an existing file nothing happens, and the method creates no file.
		if(f.exists()) {
			try {
				// A writer opened without append mode truncates first, so the old contents are
				// lost.
				FileWriter fw = new FileWriter(f);
				fw.append(birth);
				fw.close();
			} catch (IOException e) {
				// Failures are only printed, and callers cannot tell whether the write happened.
				e.printStackTrace();
			}
		}
	}
    public void method1(){
		StringBuilder prc_builder0 = new StringBuilder();
		// Gives "43分53秒", and then the suffix yields "43分53秒2633".
		prc_builder0.append("43").append("分").append("53").append("秒");
		String timeStr = prc_builder0.toString() + "2633";
		File f = new File("birth_2633");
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
    public void method10(){
		int curr = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		int month = 1;
		int day = 1;
		// A small offset keeps the year positive. If curr were 1000, the result is "16-01-01984",
		// with no zero padding on the year.
		int delta = 984;
		String birth_year = curr-delta + "";
		String birth_month = month > 9 ? month+"" : "0"+month;
		String birth_day = day > 9 ? day+"" : "0"+day;
		String birth = birth_year + "-" + birth_month + "-" + birth_day;
		birth += "984";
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
    public void method11(){
		// Follows the same steps with offset 6685, so a curr of 1000 gives "-5685-01-016685".
		int curr = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		int month = 1;
		int day = 1;
		int delta = 6685;
		String birth_year = curr-delta + "";
		String birth_month = month > 9 ? month+"" : "0"+month;
		String birth_day = day > 9 ? day+"" : "0"+day;
		String birth = birth_year + "-" + birth_month + "-" + birth_day;
		birth += "6685";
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
    public void method12(){
		// On P and later only the platform call runs, and no file is touched.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			Application.getProcessName();
		} else {
			// Before P, the process id is used to find this process's cmdline entry.
			int pid = android.os.Process.myPid();
			try {
				// A null from readLine would be written as "null1872". Any failure to open or read
				// goes to the outer catch.
				BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String cmdline = reader.readLine();
				reader.close();
				// The absolute path targets shared external storage and is written only if it
				// already exists.
				File f = new File("/sdcard/pid_1872.txt");
				if(f.exists()) {
					try {
						FileWriter fw = new FileWriter(f);
						fw.append(cmdline + "1872");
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
		// Another copy of the version split, writing into pid_4867.txt with the suffix "4867".
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			Application.getProcessName();
		} else {
			int pid = android.os.Process.myPid();
			try {
				BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				String cmdline = reader.readLine();
				reader.close();
				File f = new File("/sdcard/pid_4867.txt");
				if(f.exists()) {
					try {
						FileWriter fw = new FileWriter(f);
						fw.append(cmdline + "4867");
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
    public void method14(){
		// Offset 2850 drives the same arithmetic, and "2850" follows the padded day.
		int curr = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		int month = 1;
		int day = 1;
		int delta = 2850;
		String birth_year = curr-delta + "";
		String birth_month = month > 9 ? month+"" : "0"+month;
		String birth_day = day > 9 ? day+"" : "0"+day;
		String birth = birth_year + "-" + birth_month + "-" + birth_day;
		birth += "2850";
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
    public void method15(){
		// With offset 9811, a curr of 1000 would produce "-8811-01-019811".
		int curr = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		int month = 1;
		int day = 1;
		int delta = 9811;
		String birth_year = curr-delta + "";
		String birth_month = month > 9 ? month+"" : "0"+month;
		String birth_day = day > 9 ? day+"" : "0"+day;
		String birth = birth_year + "-" + birth_month + "-" + birth_day;
		birth += "9811";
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
		// The system display metrics describe the whole screen, whatever this activity's window
		// size is.
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		// Float division gives a fractional result, for example 720 pixels at 320 xdpi is 2.25.
		float widthInches = dm.widthPixels / dm.xdpi;
		File f = new File("/sdcard/prefs_4792.pf");
		if(f.exists()) {
			try {
				FileWriter fw = new FileWriter(f);
				// String concatenation gives "2.254792" for 2.25, not a numeric sum.
				fw.append(widthInches + "4792");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method17(){
		// Offset 1745, giving "(curr-1745)-01-011745".
		int curr = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		int month = 1;
		int day = 1;
		int delta = 1745;
		String birth_year = curr-delta + "";
		String birth_month = month > 9 ? month+"" : "0"+month;
		String birth_day = day > 9 ? day+"" : "0"+day;
		String birth = birth_year + "-" + birth_month + "-" + birth_day;
		birth += "1745";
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
    public void method18(){
		StringBuilder prc_builder0 = new StringBuilder();
		// Builds "2小时37分58秒", and the suffix makes the text "2小时37分58秒9478".
		prc_builder0.append("2").append("小时").append("37").append("分").append("58").append("秒");
		String timeStr = prc_builder0.toString() + "9478";
		File f = new File("birth_9478");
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
    public void method19(){
		StringBuilder prc_builder0 = new StringBuilder();
		// The text is "44分28秒2668", written only into an existing birth_2668.
		prc_builder0.append("44").append("分").append("28").append("秒");
		String timeStr = prc_builder0.toString() + "2668";
		File f = new File("birth_2668");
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
    public void method2(){
		StringBuilder prc_builder0 = new StringBuilder();
		// Hours, minutes and seconds here give "2小时13分52秒8032".
		prc_builder0.append("2").append("小时").append("13").append("分").append("52").append("秒");
		String timeStr = prc_builder0.toString() + "8032";
		File f = new File("birth_8032");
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
    public void method3(){
		// Offset 2370 feeds the same year arithmetic and two-digit padding as method0.
		int curr = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		int month = 1;
		int day = 1;
		int delta = 2370;
		String birth_year = curr-delta + "";
		String birth_month = month > 9 ? month+"" : "0"+month;
		String birth_day = day > 9 ? day+"" : "0"+day;
		String birth = birth_year + "-" + birth_month + "-" + birth_day;
		birth += "2370";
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
    public void method4(){
		StringBuilder prc_builder0 = new StringBuilder();
		// The written text is "1小时58分11秒7091".
		prc_builder0.append("1").append("小时").append("58").append("分").append("11").append("秒");
		String timeStr = prc_builder0.toString() + "7091";
		File f = new File("birth_7091");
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
    public void method5(){
		StringBuilder prc_builder0 = new StringBuilder();
		// Only seconds are built, so the file receives "21秒21".
		prc_builder0.append("21").append("秒");
		String timeStr = prc_builder0.toString() + "21";
		File f = new File("birth_21");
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
    public void method6(){
		int curr = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		int month = 1;
		int day = 1;
		// A small offset, so a curr of 1000 yields "43-01-01957", with the year unpadded.
		int delta = 957;
		String birth_year = curr-delta + "";
		String birth_month = month > 9 ? month+"" : "0"+month;
		String birth_day = day > 9 ? day+"" : "0"+day;
		String birth = birth_year + "-" + birth_month + "-" + birth_day;
		birth += "957";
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
    public void method7(){
		// Width in inches with its own path prefs_1825.pf and suffix "1825".
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float widthInches = dm.widthPixels / dm.xdpi;
		File f = new File("/sdcard/prefs_1825.pf");
		if(f.exists()) {
			try {
				FileWriter fw = new FileWriter(f);
				fw.append(widthInches + "1825");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    public void method8(){
		StringBuilder prc_builder0 = new StringBuilder();
		// Writes "51秒51" when birth_51 exists.
		prc_builder0.append("51").append("秒");
		String timeStr = prc_builder0.toString() + "51";
		File f = new File("birth_51");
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
    public void method9(){
		// Offset 6608, so a curr of 1000 gives "-5608-01-016608".
		int curr = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		int month = 1;
		int day = 1;
		int delta = 6608;
		String birth_year = curr-delta + "";
		String birth_month = month > 9 ? month+"" : "0"+month;
		String birth_day = day > 9 ? day+"" : "0"+day;
		String birth = birth_year + "-" + birth_month + "-" + birth_day;
		birth += "6608";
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
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must run first, as Activity requires before any content is set.
        super.onCreate(savedInstanceState);
        // Creation only inflates the layout, and none of the methodN routines are invoked here.
        setContentView(LayoutIds.activity_encapsulation1);
    }
}
