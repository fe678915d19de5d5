/*
 * Holds an Activity that sets its layout in onCreate and a set of independent public methods that
 * each build a string and overwrite a file with it, but only when that file already exists. Each
 * written string ends with a numeric suffix that repeats the digits in the target file name. The
 * strings are either screen width in inches, a fixed duration label in hours, minutes and seconds,
 * a date made by subtracting a number from the current year, or the process name read from /proc
 * on devices older than Android P. No fields are shared and no call order is needed, but every
 * date method writes the same relative file birth. IOExceptions are printed and swallowed inside
 * each method.
 */
package com.renvitor.shujian.feature.Args11;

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

public class Refacted0Activity extends Activity {

	/**
	 * Joins the constants left to right into 1小时12分19秒. If birth_4339 exists, FileWriter truncates
	 * it and the label plus 4339 replaces its content.
	 */
	public void method0() {
		String sdfTime = 1 + "小时" + 12 + "分" + 19 + "秒";

		File birthFile = new File("birth_4339");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfTime + "4339");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
	}

	/**
	 * Width in inches is widthPixels divided by the float xdpi, e.g. 720 / 320.0 = 2.25. That
	 * value would be written as 2.251496.
	 */
	public void method1() {
		final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float width = displayMetrics.widthPixels / displayMetrics.xdpi;
		
		File prefsFile = new File("/sdcard/prefs_1496.pf");
		if(prefsFile.exists()){
			FileWriter writer = null;
			try {
				writer = new FileWriter(prefsFile);
				writer.append(width + "1496");
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * For a year value Y this writes the integer Y - 9404, which is negative for any Y below 9404,
	 * then -01-01 and 9404.
	 */
	public void method10() {
		// 获取当前时间
		int passSeconds = 9404;
		int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		String sdfDate = currentYear - passSeconds + "";
		sdfDate += "-01-01";
		
		File birthFile = new File("birth");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfDate + "9404");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Unlike the other labels, this one has no hours part: 25 + "分" + 43 + "秒" yields 25分43秒.
	 */
	public void method11() {
		String sdfTime = 25 + "分" + 43 + "秒";

		File birthFile = new File("birth_1543");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfTime + "1543");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
	}

	/**
	 * On API 28 and later the name comes from Application.getProcessName() and nothing is written.
	 * Older devices read /proc/<pid>/cmdline and write the name plus 2237 to pid_2237.txt if it
	 * exists.
	 */
	public void method12() {
		
		
        String processName;

        // Android P and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        // Below API 28, read the name from /proc
        else {
            try {
                int pid = android.os.Process.myPid();
                // Only the first line is read. Any failure to open or read goes to the outer
                // catch, which skips the write entirely.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                
                // A null from readLine would still be concatenated, giving the text null2237.
                File prefsFile = new File("/sdcard/pid_2237.txt");
	    		if(prefsFile.exists()){
	    			FileWriter writer = null;
	    			try {
	    				writer = new FileWriter(prefsFile);
	    				writer.append(processName + "2237");
	    				writer.close();
	    			} catch (IOException e) {
	    				e.printStackTrace();
	    			}
	    		}
		    		
                
            } catch (IOException e) { e.printStackTrace(); }
           
        }  
		
	}

	/**
	 * Fixed label 2小时7分21秒 with suffix 7641, written to birth_7641 in the working directory when
	 * present.
	 */
	public void method13() {
		String sdfTime = 2 + "小时" + 7 + "分" + 21 + "秒";

		File birthFile = new File("birth_7641");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfTime + "7641");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
	}

	/**
	 * Fixed label 2小时33分45秒 with suffix 9225, written to birth_9225 when present.
	 */
	public void method14() {
		String sdfTime = 2 + "小时" + 33 + "分" + 45 + "秒";

		File birthFile = new File("birth_9225");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfTime + "9225");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
	}

	/**
	 * Same width computation as method1, written to the absolute path /sdcard/prefs_3909.pf with
	 * suffix 3909.
	 */
	public void method15() {
		final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float width = displayMetrics.widthPixels / displayMetrics.xdpi;
		
		File prefsFile = new File("/sdcard/prefs_3909.pf");
		if(prefsFile.exists()){
			FileWriter writer = null;
			try {
				writer = new FileWriter(prefsFile);
				writer.append(width + "3909");
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Same version split as method12, with target pid_853.txt and the three-digit suffix 853.
	 */
	public void method16() {
		
		
        String processName;

        // Android P and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        // Below API 28, read the name from /proc
        else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                
                File prefsFile = new File("/sdcard/pid_853.txt");
	    		if(prefsFile.exists()){
	    			FileWriter writer = null;
	    			try {
	    				writer = new FileWriter(prefsFile);
	    				writer.append(processName + "853");
	    				writer.close();
	    			} catch (IOException e) {
	    				e.printStackTrace();
	    			}
	    		}
		    		
                
            } catch (IOException e) { e.printStackTrace(); }
           
        }  
		
	}

	/**
	 * Subtracts 919 from the year value, so the result stays positive for year values from 919
	 * upward, then -01-01 and 919 follow.
	 */
	public void method17() {
		// 获取当前时间
		int passSeconds = 919;
		// The formatted year digits are parsed back to an int; the subtraction on the next line is
		// integer arithmetic, and only the result is turned into text.
		int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		String sdfDate = currentYear - passSeconds + "";
		sdfDate += "-01-01";
		
		// Shared with every other date method here, so the last caller's string is what remains in
		// birth.
		File birthFile = new File("birth");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfDate + "919");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same version split as method12, with target pid_9691.txt and suffix 9691.
	 */
	public void method18() {
		
		
        String processName;

        // Android P and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        // Below API 28, read the name from /proc
        else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                
                File prefsFile = new File("/sdcard/pid_9691.txt");
	    		if(prefsFile.exists()){
	    			FileWriter writer = null;
	    			try {
	    				writer = new FileWriter(prefsFile);
	    				writer.append(processName + "9691");
	    				writer.close();
	    			} catch (IOException e) {
	    				e.printStackTrace();
	    			}
	    		}
		    		
                
            } catch (IOException e) { e.printStackTrace(); }
           
        }  
		
	}

	/**
	 * Fixed label 2小时19分45秒 with suffix 8385, written to birth_8385 when present.
	 */
	public void method19() {
		String sdfTime = 2 + "小时" + 19 + "分" + 45 + "秒";

		File birthFile = new File("birth_8385");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfTime + "8385");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
	}

	/**
	 * Year value minus 6709, then -01-01 and 6709, into the shared birth file.
	 */
	public void method2() {
		// 获取当前时间
		int passSeconds = 6709;
		int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		String sdfDate = currentYear - passSeconds + "";
		sdfDate += "-01-01";
		
		File birthFile = new File("birth");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfDate + "6709");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Year value minus 3089, then -01-01 and 3089, into the shared birth file.
	 */
	public void method3() {
		// 获取当前时间
		int passSeconds = 3089;
		int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		String sdfDate = currentYear - passSeconds + "";
		sdfDate += "-01-01";
		
		File birthFile = new File("birth");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfDate + "3089");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Year value minus 3410, then -01-01 and 3410, into the shared birth file.
	 */
	public void method4() {
		// 获取当前时间
		int passSeconds = 3410;
		int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		String sdfDate = currentYear - passSeconds + "";
		sdfDate += "-01-01";
		
		File birthFile = new File("birth");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfDate + "3410");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Year value minus 7978, then -01-01 and 7978, into the shared birth file.
	 */
	public void method5() {
		// 获取当前时间
		int passSeconds = 7978;
		int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		String sdfDate = currentYear - passSeconds + "";
		sdfDate += "-01-01";
		
		File birthFile = new File("birth");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfDate + "7978");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same width computation, writing width plus 3981 to prefs_3981.pf if it exists.
	 */
	public void method6() {
		final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float width = displayMetrics.widthPixels / displayMetrics.xdpi;
		
		File prefsFile = new File("/sdcard/prefs_3981.pf");
		if(prefsFile.exists()){
			FileWriter writer = null;
			try {
				writer = new FileWriter(prefsFile);
				writer.append(width + "3981");
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Same width computation, writing width plus 4238 to prefs_4238.pf if it exists.
	 */
	public void method7() {
		final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float width = displayMetrics.widthPixels / displayMetrics.xdpi;
		
		File prefsFile = new File("/sdcard/prefs_4238.pf");
		if(prefsFile.exists()){
			FileWriter writer = null;
			try {
				writer = new FileWriter(prefsFile);
				writer.append(width + "4238");
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Same version split as method12, with target pid_6374.txt and suffix 6374.
	 */
	public void method8() {
		
		
        String processName;

        // Android P and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        // Below API 28, read the name from /proc
        else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                
                File prefsFile = new File("/sdcard/pid_6374.txt");
	    		if(prefsFile.exists()){
	    			FileWriter writer = null;
	    			try {
	    				writer = new FileWriter(prefsFile);
	    				writer.append(processName + "6374");
	    				writer.close();
	    			} catch (IOException e) {
	    				e.printStackTrace();
	    			}
	    		}
		    		
                
            } catch (IOException e) { e.printStackTrace(); }
           
        }  
		
	}

	/**
	 * Fixed label 2小时41分6秒 with suffix 9666. A single-digit seconds value is not zero-padded.
	 */
	public void method9() {
		String sdfTime = 2 + "小时" + 41 + "分" + 6 + "秒";

		File birthFile = new File("birth_9666");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfTime + "9666");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
	}



	/**
	 * super.onCreate runs before the layout from LayoutIds is inflated. None of the methods above
	 * is called from here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.refacted0Activity);
	}

}
