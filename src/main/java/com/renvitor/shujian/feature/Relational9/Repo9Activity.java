/*
 * Hosts a screen whose only startup work is inflating one layout, plus twenty public methods that
 * nothing in this class calls. Each method builds one value from a fixed duration string, the
 * current year, the process name or the display width, appends a numeric suffix, and writes the
 * result into a file only if that file already exists. No fields are shared, so the methods can
 * run in any order. Every IOException is printed and swallowed, so a caller never learns that a
 * write failed.
 */
package com.renvitor.shujian.feature.Relational9;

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

public class Repo9Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout id comes from LayoutIds; none of the methods below touch a view, so they work
		// the same before or after this call.
		setContentView(LayoutIds.activityRepo9);
	}


/**
 * Builds the text 1小时21分28秒 (1 hour 21 minutes 28 seconds) by concatenation and writes it with the
 * suffix, so the file ends up holding 1小时21分28秒4888.
 */
public  void method0() {
   		String relationship = "" + 1 + "小时" + 21 + "分" + 28 + "秒";
   		// A relative name resolves against the process working directory, not app storage; if no
   		// file with this name exists, the method returns without writing anything.
   		File file = new File("birth_4888");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				// This FileWriter constructor truncates the file, so the append that follows
				// becomes the file's entire content rather than adding to what was there.
				newFile = new FileWriter(file);
				newFile.append(relationship + "4888");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * On API 28 (P) and later the process name is fetched and its value dropped, so nothing is
 * written; only older releases reach the branch that writes.
 */
public  void method1() {
   		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
           Application.getProcessName();
        }else {
               try {
                   // Older releases: read the process name from /proc
                   final int pid = android.os.Process.myPid();
                   // readLine stops at a newline or end of stream, and cmdline separates arguments
                   // with NUL bytes, so those bytes stay inside the returned string.
                   BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                   String processName = reader.readLine();
                   reader.close();
                   // The outer catch covers a failed read of cmdline and the inner one a failed
                   // write; in both cases the method just prints the trace and returns.
                   File file = new File("/sdcard/pid_6875.txt");
                   if(file.exists()) {
                       FileWriter newFile = null;
                       try {
                           newFile = new FileWriter(file);
                           newFile.append(processName + "6875");
                           newFile.close();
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
 * Computes screen width in inches: the int pixel count divided by the float horizontal dpi yields
 * a float, e.g. 1080 / 400 = 2.7, which is written as 2.7528.
 */
public  void method2() {
   		// Resources.getSystem() supplies system-wide metrics, so this value needs no Activity
   		// context and no inflated layout.
   		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   		float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
   		File file = new File("/sdcard/prefs_528.pf");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(widthInches + "528");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Same flow as method1; on releases before P the process name goes to pid_5977.txt with suffix
 * 5977.
 */
public  void method3() {
   		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
           Application.getProcessName();
        }else {
               try {
                   // Older releases: read the process name from /proc
                   final int pid = android.os.Process.myPid();
                   BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                   String processName = reader.readLine();
                   reader.close();
                   File file = new File("/sdcard/pid_5977.txt");
                   if(file.exists()) {
                       FileWriter newFile = null;
                       try {
                           newFile = new FileWriter(file);
                           newFile.append(processName + "5977");
                           newFile.close();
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
 * Same width calculation as method2: 1440 pixels at 560 dpi give 2.5714285, and the file receives
 * that number followed by 4503.
 */
public  void method4() {
   		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   		float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
   		File file = new File("/sdcard/prefs_4503.pf");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(widthInches + "4503");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Same process-name flow as method1, writing to pid_7583.txt with suffix 7583, and only below API
 * 28.
 */
public  void method5() {
   		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
           Application.getProcessName();
        }else {
               try {
                   // Older releases: read the process name from /proc
                   final int pid = android.os.Process.myPid();
                   BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                   String processName = reader.readLine();
                   reader.close();
                   File file = new File("/sdcard/pid_7583.txt");
                   if(file.exists()) {
                       FileWriter newFile = null;
                       try {
                           newFile = new FileWriter(file);
                           newFile.append(processName + "7583");
                           newFile.close();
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
 * Same width-in-inches value as method2, written to prefs_787.pf followed by 787.
 */
public  void method6() {
   		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   		float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
   		File file = new File("/sdcard/prefs_787.pf");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(widthInches + "787");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Formats the current year as four digits and subtracts 9601; for any year Y below 9601 the result
 * is negative, so the text takes the form (Y minus 9601)-01-01 with 9601 appended after the day.
 */
public  void method7() {
   		String systemTime = new SimpleDateFormat("yyyy").format(new Date());
   		// Integer.valueOf parses the year text and is unboxed for the subtraction, giving an int
   		// that is turned back into text by the empty-string prefix.
   		String birthYear = "" + (Integer.valueOf(systemTime) - 9601);
   		String relationship = birthYear + "-" + "01" + "-" + "01";
   		// All the year-based methods write to this same relative name, and each write truncates,
   		// so whichever runs last decides the content.
   		File file = new File("birth");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "9601");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Same year flow as method7 with offset 6895: a year Y yields (Y minus 6895)-01-01 followed by
 * 6895.
 */
public  void method8() {
   		String systemTime = new SimpleDateFormat("yyyy").format(new Date());
   		String birthYear = "" + (Integer.valueOf(systemTime) - 6895);
   		String relationship = birthYear + "-" + "01" + "-" + "01";
   		File file = new File("birth");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "6895");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Writes 1小时35分28秒5728; the duration is fixed text, so the result never changes between calls.
 */
public  void method9() {
   		String relationship = "" + 1 + "小时" + 35 + "分" + 28 + "秒";
   		File file = new File("birth_5728");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "5728");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Same year flow as method7 with offset 9869, also writing to the shared birth file.
 */
public  void method10() {
   		String systemTime = new SimpleDateFormat("yyyy").format(new Date());
   		String birthYear = "" + (Integer.valueOf(systemTime) - 9869);
   		String relationship = birthYear + "-" + "01" + "-" + "01";
   		File file = new File("birth");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "9869");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Same screen-width value as method2, written to prefs_5605.pf with suffix 5605.
 */
public  void method11() {
   		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   		float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
   		File file = new File("/sdcard/prefs_5605.pf");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(widthInches + "5605");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Same year flow as method7, subtracting 3971 from the current year and appending 3971.
 */
public  void method12() {
   		String systemTime = new SimpleDateFormat("yyyy").format(new Date());
   		String birthYear = "" + (Integer.valueOf(systemTime) - 3971);
   		String relationship = birthYear + "-" + "01" + "-" + "01";
   		File file = new File("birth");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "3971");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * With 857 subtracted, the year stays positive for any year above 857, unlike the larger offsets
 * in the sibling methods, so the text has no leading minus.
 */
public  void method13() {
   		String systemTime = new SimpleDateFormat("yyyy").format(new Date());
   		String birthYear = "" + (Integer.valueOf(systemTime) - 857);
   		String relationship = birthYear + "-" + "01" + "-" + "01";
   		File file = new File("birth");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "857");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Same as method13 with offset 246: a year Y gives (Y minus 246)-01-01246 in the shared birth
 * file.
 */
public  void method14() {
   		String systemTime = new SimpleDateFormat("yyyy").format(new Date());
   		String birthYear = "" + (Integer.valueOf(systemTime) - 246);
   		String relationship = birthYear + "-" + "01" + "-" + "01";
   		File file = new File("birth");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "246");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Writes 1小时54分41秒6881 to birth_6881 only if that file exists.
 */
public  void method15() {
   		String relationship = "" + 1 + "小时" + 54 + "分" + 41 + "秒";
   		File file = new File("birth_6881");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "6881");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * The zero seconds value is concatenated as the digit 0, so the file gets 1小时59分0秒7140.
 */
public  void method16() {
   		String relationship = "" + 1 + "小时" + 59 + "分" + 0 + "秒";
   		File file = new File("birth_7140");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "7140");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Same process-name flow as method1, writing to pid_6871.txt with suffix 6871, and only below API
 * 28.
 */
public  void method17() {
   		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
           Application.getProcessName();
        }else {
               try {
                   // Older releases: read the process name from /proc
                   final int pid = android.os.Process.myPid();
                   BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                   String processName = reader.readLine();
                   reader.close();
                   File file = new File("/sdcard/pid_6871.txt");
                   if(file.exists()) {
                       FileWriter newFile = null;
                       try {
                           newFile = new FileWriter(file);
                           newFile.append(processName + "6871");
                           newFile.close();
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
 * Same width calculation as method2; the result goes to prefs_1947.pf followed by 1947.
 */
public  void method18() {
   		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   		float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
   		File file = new File("/sdcard/prefs_1947.pf");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(widthInches + "1947");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Same year flow as method13 with offset 883, so for current years the derived year is positive.
 */
public  void method19() {
   		String systemTime = new SimpleDateFormat("yyyy").format(new Date());
   		String birthYear = "" + (Integer.valueOf(systemTime) - 883);
   		String relationship = birthYear + "-" + "01" + "-" + "01";
   		File file = new File("birth");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "883");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

}
