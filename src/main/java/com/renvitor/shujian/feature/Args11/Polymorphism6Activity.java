/*
 * Holds an Activity that sets its layout in onCreate and a set of separate public methods, each of
 * which builds one string and writes it to a file only if that file already exists. The string is
 * followed by a numeric suffix that repeats the digits in the file name. The methods take four
 * forms: screen width in inches from the system display metrics, a fixed hours-minutes-seconds
 * label, a date string offset from the current year, and the process name read on devices older
 * than Android P. They share no fields and need no call order, except that all the date forms
 * target the same relative file named birth. Each one catches and prints its own IOException, so
 * none of them throws to the caller.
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

public class Polymorphism6Activity extends Activity {

	/**
	 * Computes the physical screen width in inches from system-wide metrics. For example, 1080
	 * pixels over an xdpi of 432.0 gives 2.5. The division is done in float because xdpi is a
	 * float, so the fraction is kept.
	 */
	public void method0() {
		final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float width = displayMetrics.widthPixels / displayMetrics.xdpi;
		
		// The exists check means this file is only ever rewritten here, never created. FileWriter
		// without an append flag truncates the file on open, so the append replaces all earlier
		// content; a width of 2.5 becomes the text 2.53710.
		File prefsFile = new File("/sdcard/prefs_3710.pf");
		if(prefsFile.exists()){
			FileWriter writer = null;
			try {
				writer = new FileWriter(prefsFile);
				writer.append(width + "3710");
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Builds a fixed label by left-to-right concatenation: 2 + "小时" becomes the string 2小时 before
	 * the rest joins, giving 2小时27分13秒. No clock is read.
	 */
	public void method1() {
		String sdfTime = 2 + "小时" + 27 + "分" + 13 + "秒";

		// A relative path resolves against the process working directory, so whether this check
		// passes depends on that directory.
		File birthFile = new File("birth_8833");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfTime + "8833");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
	}

	/**
	 * passSeconds is subtracted from the year as a whole number. For a year value Y the text is
	 * the integer Y - 2540, which has a leading minus sign whenever Y is below 2540, and then
	 * -01-01 is appended.
	 */
	public void method10() {
		// 获取当前时间
		int passSeconds = 2540;
		// Formats the current date down to its year digits and parses them back to an int so the
		// offset can be subtracted.
		int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		String sdfDate = currentYear - passSeconds + "";
		sdfDate += "-01-01";
		
		// Every date method in this class checks the same relative file birth, so the last one to
		// run leaves its string there. The suffix written after the date repeats the offset.
		File birthFile = new File("birth");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfDate + "2540");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same year arithmetic as method10 with an offset of 196. For a year value Y this writes Y -
	 * 196, then -01-01, then 196.
	 */
	public void method11() {
		// 获取当前时间
		int passSeconds = 196;
		int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		String sdfDate = currentYear - passSeconds + "";
		sdfDate += "-01-01";
		
		File birthFile = new File("birth");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfDate + "196");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Gets the running process name. On API 28 (P) and later it comes from
	 * Application.getProcessName(); on older versions it comes from the first line of
	 * /proc/<pid>/cmdline. Only the older branch writes anything, so on P and later the method
	 * does nothing beyond that call.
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
                // Opens the kernel's per-process command line. If opening or reading throws, the
                // outer catch prints the error and the write below is skipped.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine();
                reader.close();
                
                // Reached only after a successful read. If readLine returned null for an empty
                // file, concatenation would write the text null6560.
                File prefsFile = new File("/sdcard/pid_6560.txt");
	    		if(prefsFile.exists()){
	    			FileWriter writer = null;
	    			try {
	    				writer = new FileWriter(prefsFile);
	    				writer.append(processName + "6560");
	    				writer.close();
	    			} catch (IOException e) {
	    				e.printStackTrace();
	    			}
	    		}
		    		
                
            } catch (IOException e) { e.printStackTrace(); }
           
        }  
		
	}

	/**
	 * Same name lookup as method12, writing the name plus 4432 to pid_4432.txt, and only on
	 * devices older than P.
	 */
	public void method13() {
		
		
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
                
                File prefsFile = new File("/sdcard/pid_4432.txt");
	    		if(prefsFile.exists()){
	    			FileWriter writer = null;
	    			try {
	    				writer = new FileWriter(prefsFile);
	    				writer.append(processName + "4432");
	    				writer.close();
	    			} catch (IOException e) {
	    				e.printStackTrace();
	    			}
	    		}
		    		
                
            } catch (IOException e) { e.printStackTrace(); }
           
        }  
		
	}

	/**
	 * Same lookup as method12, with target pid_7027.txt and suffix 7027.
	 */
	public void method14() {
		
		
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
                
                File prefsFile = new File("/sdcard/pid_7027.txt");
	    		if(prefsFile.exists()){
	    			FileWriter writer = null;
	    			try {
	    				writer = new FileWriter(prefsFile);
	    				writer.append(processName + "7027");
	    				writer.close();
	    			} catch (IOException e) {
	    				e.printStackTrace();
	    			}
	    		}
		    		
                
            } catch (IOException e) { e.printStackTrace(); }
           
        }  
		
	}

	/**
	 * Writes the fixed label 1小时10分58秒 plus 4258, but only if birth_4258 exists in the working
	 * directory.
	 */
	public void method15() {
		String sdfTime = 1 + "小时" + 10 + "分" + 58 + "秒";

		File birthFile = new File("birth_4258");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfTime + "4258");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
	}

	/**
	 * Subtracts 142 from the year value, appends -01-01 and then 142, and writes the result to the
	 * shared birth file.
	 */
	public void method16() {
		// 获取当前时间
		int passSeconds = 142;
		int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		String sdfDate = currentYear - passSeconds + "";
		sdfDate += "-01-01";
		
		File birthFile = new File("birth");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfDate + "142");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * With an offset of 7437, any year value below 7437 gives a negative leading integer, so the
	 * text begins with a minus sign, for example -5437-01-01 for a value of 2000.
	 */
	public void method17() {
		// 获取当前时间
		int passSeconds = 7437;
		int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		String sdfDate = currentYear - passSeconds + "";
		sdfDate += "-01-01";
		
		File birthFile = new File("birth");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfDate + "7437");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes the fixed label 2小时33分49秒 plus 9229 into birth_9229, only when that file already
	 * exists.
	 */
	public void method18() {
		String sdfTime = 2 + "小时" + 33 + "分" + 49 + "秒";

		File birthFile = new File("birth_9229");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfTime + "9229");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
	}

	/**
	 * Offset 9560 follows the same pattern as method17, so any year value below 9560 produces a
	 * minus-prefixed year before -01-01 and the suffix 9560.
	 */
	public void method19() {
		// 获取当前时间
		int passSeconds = 9560;
		int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		String sdfDate = currentYear - passSeconds + "";
		sdfDate += "-01-01";
		
		File birthFile = new File("birth");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfDate + "9560");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Process-name lookup as in method12, with target pid_5967.txt and suffix 5967.
	 */
	public void method2() {
		
		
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
                
                File prefsFile = new File("/sdcard/pid_5967.txt");
	    		if(prefsFile.exists()){
	    			FileWriter writer = null;
	    			try {
	    				writer = new FileWriter(prefsFile);
	    				writer.append(processName + "5967");
	    				writer.close();
	    			} catch (IOException e) {
	    				e.printStackTrace();
	    			}
	    		}
		    		
                
            } catch (IOException e) { e.printStackTrace(); }
           
        }  
		
	}

	/**
	 * Process-name lookup as in method12, with target pid_3715.txt and suffix 3715.
	 */
	public void method3() {
		
		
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
                
                File prefsFile = new File("/sdcard/pid_3715.txt");
	    		if(prefsFile.exists()){
	    			FileWriter writer = null;
	    			try {
	    				writer = new FileWriter(prefsFile);
	    				writer.append(processName + "3715");
	    				writer.close();
	    			} catch (IOException e) {
	    				e.printStackTrace();
	    			}
	    		}
		    		
                
            } catch (IOException e) { e.printStackTrace(); }
           
        }  
		
	}

	/**
	 * Same width-in-inches computation as method0. The absolute path /sdcard/prefs_1325.pf does
	 * not depend on the working directory, unlike the birth files.
	 */
	public void method4() {
		final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float width = displayMetrics.widthPixels / displayMetrics.xdpi;
		
		File prefsFile = new File("/sdcard/prefs_1325.pf");
		if(prefsFile.exists()){
			FileWriter writer = null;
			try {
				writer = new FileWriter(prefsFile);
				writer.append(width + "1325");
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Same width computation, writing width plus 2145 to prefs_2145.pf if that file exists.
	 */
	public void method5() {
		final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float width = displayMetrics.widthPixels / displayMetrics.xdpi;
		
		File prefsFile = new File("/sdcard/prefs_2145.pf");
		if(prefsFile.exists()){
			FileWriter writer = null;
			try {
				writer = new FileWriter(prefsFile);
				writer.append(width + "2145");
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Process-name lookup as in method12, with target pid_5146.txt and suffix 5146.
	 */
	public void method6() {
		
		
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
                
                File prefsFile = new File("/sdcard/pid_5146.txt");
	    		if(prefsFile.exists()){
	    			FileWriter writer = null;
	    			try {
	    				writer = new FileWriter(prefsFile);
	    				writer.append(processName + "5146");
	    				writer.close();
	    			} catch (IOException e) {
	    				e.printStackTrace();
	    			}
	    		}
		    		
                
            } catch (IOException e) { e.printStackTrace(); }
           
        }  
		
	}

	/**
	 * Year value minus 4023, then -01-01 and 4023, written to the shared birth file, which
	 * overwrites whatever the other date methods left there.
	 */
	public void method7() {
		// 获取当前时间
		int passSeconds = 4023;
		int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		String sdfDate = currentYear - passSeconds + "";
		sdfDate += "-01-01";
		
		File birthFile = new File("birth");
		if(birthFile.exists()){
			try {
				FileWriter fw = new FileWriter(birthFile);
				fw.append(sdfDate + "4023");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Process-name lookup as in method12, with target pid_1330.txt and suffix 1330.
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
                
                File prefsFile = new File("/sdcard/pid_1330.txt");
	    		if(prefsFile.exists()){
	    			FileWriter writer = null;
	    			try {
	    				writer = new FileWriter(prefsFile);
	    				writer.append(processName + "1330");
	    				writer.close();
	    			} catch (IOException e) {
	    				e.printStackTrace();
	    			}
	    		}
		    		
                
            } catch (IOException e) { e.printStackTrace(); }
           
        }  
		
	}

	/**
	 * Process-name lookup as in method12, with target pid_3081.txt and suffix 3081.
	 */
	public void method9() {
		
		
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
                
                File prefsFile = new File("/sdcard/pid_3081.txt");
	    		if(prefsFile.exists()){
	    			FileWriter writer = null;
	    			try {
	    				writer = new FileWriter(prefsFile);
	    				writer.append(processName + "3081");
	    				writer.close();
	    			} catch (IOException e) {
	    				e.printStackTrace();
	    			}
	    		}
		    		
                
            } catch (IOException e) { e.printStackTrace(); }
           
        }  
		
	}



	/**
	 * super.onCreate runs first, as Activity requires, and then the layout named in LayoutIds is
	 * inflated. onCreate calls none of the methods above.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.polymorphism6Activity);
	}

}
