/*
 * Provides an Activity that only inflates its layout at creation, alongside twenty public methods
 * this class never calls. Each method computes one value (a fixed duration text, the current year
 * minus an offset, the process name on releases before API 28, or the screen width in inches),
 * joins it with a numeric suffix, and overwrites a file with it only when that file already
 * exists. The methods share no state and need no call order. Exceptions from file access are
 * printed and not rethrown, while the year parsing and metric reads sit outside any catch.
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

public class Repository12Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the layout is set here; the methods below read no views and need no state from this
		// call.
		setContentView(LayoutIds.activityRepository12);
	}


/**
 * Below API 28 the name read from /proc is written to pid_1591.txt followed by 1591; on P and
 * later the value from Application.getProcessName() is dropped and no file is touched.
 */
public  void method0() {
   		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
           Application.getProcessName();
        }else {
               try {
                   // Older releases: read the process name from /proc
                   final int pid = android.os.Process.myPid();
                   // cmdline holds NUL-separated arguments with no trailing newline, so readLine
                   // returns everything up to end of stream, NULs included.
                   BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                   String processName = reader.readLine();
                   reader.close();
                   // The file is on external storage and must already exist; the method never
                   // creates it.
                   File file = new File("/sdcard/pid_1591.txt");
                   if(file.exists()) {
                       FileWriter newFile = null;
                       try {
                           newFile = new FileWriter(file);
                           newFile.append(processName + "1591");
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
 * Subtracts 5014 from the current four-digit year; a year Y produces (Y minus 5014)-01-01 and then
 * 5014, which is negative for any Y below 5014.
 */
public  void method1() {
   		String systemTime = new SimpleDateFormat("yyyy").format(new Date());
   		String birthYear = "" + (Integer.valueOf(systemTime) - 5014);
   		String relationship = birthYear + "-" + "01" + "-" + "01";
   		// The relative name birth is shared by every year-based method in this class, and each
   		// FileWriter opening truncates it, so the last call wins.
   		File file = new File("birth");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "5014");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Joins 2, 小时 (hours), 10, 分 (minutes), 43 and 秒 (seconds) into 2小时10分43秒, then writes it with
 * 7843 to birth_7843.
 */
public  void method2() {
   		String relationship = "" + 2 + "小时" + 10 + "分" + 43 + "秒";
   		File file = new File("birth_7843");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "7843");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * The single-digit seconds value is not padded, so the file gets 1小时14分4秒4444.
 */
public  void method3() {
   		String relationship = "" + 1 + "小时" + 14 + "分" + 4 + "秒";
   		// Relative to the working directory; when the file is absent nothing happens and no error
   		// is reported.
   		File file = new File("birth_4444");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "4444");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Same process-name flow as method0, writing to pid_9844.txt with suffix 9844, and only before API
 * 28.
 */
public  void method4() {
   		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
           Application.getProcessName();
        }else {
               try {
                   // Older releases: read the process name from /proc
                   final int pid = android.os.Process.myPid();
                   BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                   String processName = reader.readLine();
                   reader.close();
                   File file = new File("/sdcard/pid_9844.txt");
                   if(file.exists()) {
                       FileWriter newFile = null;
                       try {
                           newFile = new FileWriter(file);
                           newFile.append(processName + "9844");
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
 * Same process-name flow as method0, writing to pid_7932.txt with suffix 7932.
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
                   File file = new File("/sdcard/pid_7932.txt");
                   if(file.exists()) {
                       FileWriter newFile = null;
                       try {
                           newFile = new FileWriter(file);
                           newFile.append(processName + "7932");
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
 * Writes 2小时17分54秒8274 into birth_8274, replacing any previous content.
 */
public  void method6() {
   		String relationship = "" + 2 + "小时" + 17 + "分" + 54 + "秒";
   		File file = new File("birth_8274");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "8274");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Same year flow as method1 with offset 1840, so for current years the derived year is positive
 * and the file gets (Y minus 1840)-01-011840.
 */
public  void method7() {
   		String systemTime = new SimpleDateFormat("yyyy").format(new Date());
   		String birthYear = "" + (Integer.valueOf(systemTime) - 1840);
   		String relationship = birthYear + "-" + "01" + "-" + "01";
   		File file = new File("birth");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "1840");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Divides the int width in pixels by the float xdpi to get inches: 720 pixels at 320 dpi give
 * 2.25, written as 2.257603.
 */
public  void method8() {
   		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   		// If xdpi were 0 the float division would give Infinity rather than throw, and that text
   		// would be written.
   		float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
   		File file = new File("/sdcard/prefs_7603.pf");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(widthInches + "7603");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Same width value as method8, written to prefs_3590.pf followed by 3590.
 */
public  void method9() {
   		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   		float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
   		File file = new File("/sdcard/prefs_3590.pf");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(widthInches + "3590");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Writes the fixed text 1小时26分7秒5167 to birth_5167 when that file exists.
 */
public  void method10() {
   		String relationship = "" + 1 + "小时" + 26 + "分" + 7 + "秒";
   		File file = new File("birth_5167");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "5167");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Same process-name flow as method0, writing to pid_3571.txt with suffix 3571.
 */
public  void method11() {
   		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
           Application.getProcessName();
        }else {
               try {
                   // Older releases: read the process name from /proc
                   final int pid = android.os.Process.myPid();
                   BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                   String processName = reader.readLine();
                   reader.close();
                   File file = new File("/sdcard/pid_3571.txt");
                   if(file.exists()) {
                       FileWriter newFile = null;
                       try {
                           newFile = new FileWriter(file);
                           newFile.append(processName + "3571");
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
 * Same width in inches as method8, written to prefs_5728.pf with suffix 5728.
 */
public  void method12() {
   		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   		float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
   		File file = new File("/sdcard/prefs_5728.pf");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(widthInches + "5728");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Same process-name flow as method0, writing to pid_3796.txt with suffix 3796.
 */
public  void method13() {
   		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
           Application.getProcessName();
        }else {
               try {
                   // Older releases: read the process name from /proc
                   final int pid = android.os.Process.myPid();
                   BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                   String processName = reader.readLine();
                   reader.close();
                   File file = new File("/sdcard/pid_3796.txt");
                   if(file.exists()) {
                       FileWriter newFile = null;
                       try {
                           newFile = new FileWriter(file);
                           newFile.append(processName + "3796");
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
 * Same process-name flow as method0, writing to pid_5685.txt with suffix 5685.
 */
public  void method14() {
   		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
           Application.getProcessName();
        }else {
               try {
                   // Older releases: read the process name from /proc
                   final int pid = android.os.Process.myPid();
                   BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                   String processName = reader.readLine();
                   reader.close();
                   File file = new File("/sdcard/pid_5685.txt");
                   if(file.exists()) {
                       FileWriter newFile = null;
                       try {
                           newFile = new FileWriter(file);
                           newFile.append(processName + "5685");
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
 * Same screen-width value as method8; 1080 pixels at 480 dpi give 2.25, written as 2.259311.
 */
public  void method15() {
   		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   		float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
   		File file = new File("/sdcard/prefs_9311.pf");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(widthInches + "9311");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Same year flow as method1 with offset 8982, giving a negative year for any year below 8982.
 */
public  void method16() {
   		String systemTime = new SimpleDateFormat("yyyy").format(new Date());
   		String birthYear = "" + (Integer.valueOf(systemTime) - 8982);
   		String relationship = birthYear + "-" + "01" + "-" + "01";
   		File file = new File("birth");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "8982");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Both the minutes and the zero seconds are printed as plain digits, giving 2小时2分0秒7320.
 */
public  void method17() {
   		String relationship = "" + 2 + "小时" + 2 + "分" + 0 + "秒";
   		File file = new File("birth_7320");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "7320");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

/**
 * Same process-name flow as method0, writing to pid_4593.txt with suffix 4593, and only before API
 * 28.
 */
public  void method18() {
   		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
           Application.getProcessName();
        }else {
               try {
                   // Older releases: read the process name from /proc
                   final int pid = android.os.Process.myPid();
                   BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                   String processName = reader.readLine();
                   reader.close();
                   File file = new File("/sdcard/pid_4593.txt");
                   if(file.exists()) {
                       FileWriter newFile = null;
                       try {
                           newFile = new FileWriter(file);
                           newFile.append(processName + "4593");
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
 * Writes 2小时27分27秒8847 into birth_8847, replacing the file's content, and only if the file already
 * exists.
 */
public  void method19() {
   		String relationship = "" + 2 + "小时" + 27 + "分" + 27 + "秒";
   		File file = new File("birth_8847");
   		if(file.exists()) {
   			FileWriter newFile = null;
			try {
				newFile = new FileWriter(file);
				newFile.append(relationship + "8847");
				newFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 
   	    }
}

}
