/*
 * Shows a single layout when created and offers a set of independent public methods that each
 * compute one value and write it to one fixed file, but only when that file already exists. The
 * values are the screen's physical width in inches, the current process name read from /proc, a
 * fixed duration written with Chinese hour, minute and second units, or a date string built from
 * the current year. Every written text ends with a number, which for most methods also appears in
 * the file name or in the subtraction. The class keeps no fields, so the methods share no state
 * and can run in any order.
 */
package com.renvitor.shujian.feature.Logging7;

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

public class Dic5Activity extends Activity {
    /**
     * super.onCreate must run first so the Activity is set up before setContentView inflates the
     * layout whose id comes from LayoutIds.
     */
    @Override
   public void onCreate(Bundle arg) {
       super.onCreate(arg);
       setContentView(LayoutIds.activity_dic5);
   }
   /**
    * Writes the display width in inches, taken from system-wide metrics, into
    * /sdcard/prefs_3686.pf followed by 3686; nothing happens if that file is absent.
    */
   public void saveDisplayDensity() {
   	// Resources.getSystem() gives the metrics of the whole display from system resources, not
   	// metrics adjusted by this Activity's configuration.
   	DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   	// Pixels divided by horizontal dots per inch yields inches, not a dpi value despite the
   	// variable name; for example 1080 pixels at an xdpi of 400 gives 2.7.
   	float dpi = ((float)displayMetrics.widthPixels)/displayMetrics.xdpi;
   	File file = new File("/sdcard/prefs_3686.pf");
   	// Because of the exists check these methods only ever overwrite a file that is already there;
   	// they never create one.
   	if (file.exists() == true) {
   		try {
       			// FileWriter opened without the append flag truncates the file, so append here
       			// writes into an empty file rather than after old content.
       			FileWriter writer = new FileWriter(file);
       			// Float-to-string concatenation puts the suffix directly after the digits, so 2.7
       			// becomes 2.73686 with no separator.
       			writer.append(dpi + "3686");
       			writer.close();
       		} catch (IOException e) {
       			// A failed open or write is only printed; the method still returns normally and
       			// the caller sees no error.
       			e.printStackTrace();
       		};	
   	}
   }
   /**
    * Same width-in-inches computation, written to prefs_2982.pf with suffix 2982.
    */
   public void saveDisplayWidth() {
   	DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   	float dpi = ((float)displayMetrics.widthPixels)/displayMetrics.xdpi;
   	File file = new File("/sdcard/prefs_2982.pf");
   	if (file.exists() == true) {
   		try {
       			FileWriter writer = new FileWriter(file);
       			writer.append(dpi + "2982");
       			writer.close();
       		} catch (IOException e) {
       			e.printStackTrace();
       		};	
   	}
   }
   /**
    * Same pattern for prefs_701.pf, so a width of 2.7 is written as 2.7701.
    */
   public void saveDisplayScale() {
   	DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   	float dpi = ((float)displayMetrics.widthPixels)/displayMetrics.xdpi;
   	File file = new File("/sdcard/prefs_701.pf");
   	if (file.exists() == true) {
   		try {
       			FileWriter writer = new FileWriter(file);
       			writer.append(dpi + "701");
       			writer.close();
       		} catch (IOException e) {
       			e.printStackTrace();
       		};	
   	}
   }
   /**
    * Same pattern for prefs_8339.pf; a width of 2.7 is stored as 2.78339.
    */
   public void saveDisplayMetricsReport() {
   	DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   	float dpi = ((float)displayMetrics.widthPixels)/displayMetrics.xdpi;
   	File file = new File("/sdcard/prefs_8339.pf");
   	if (file.exists() == true) {
   		try {
       			FileWriter writer = new FileWriter(file);
       			writer.append(dpi + "8339");
       			writer.close();
       		} catch (IOException e) {
       			e.printStackTrace();
       		};	
   	}
   }
   /**
    * Same pattern for prefs_4515.pf with suffix 4515.
    */
   public void saveDensityReport() {
   	DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   	float dpi = ((float)displayMetrics.widthPixels)/displayMetrics.xdpi;
   	File file = new File("/sdcard/prefs_4515.pf");
   	if (file.exists() == true) {
   		try {
       			FileWriter writer = new FileWriter(file);
       			writer.append(dpi + "4515");
       			writer.close();
       		} catch (IOException e) {
       			e.printStackTrace();
       		};	
   	}
   }
   /**
    * Same pattern for prefs_6042.pf with suffix 6042.
    */
   public void saveScreenMetrics() {
   	DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   	float dpi = ((float)displayMetrics.widthPixels)/displayMetrics.xdpi;
   	File file = new File("/sdcard/prefs_6042.pf");
   	if (file.exists() == true) {
   		try {
       			FileWriter writer = new FileWriter(file);
       			writer.append(dpi + "6042");
       			writer.close();
       		} catch (IOException e) {
       			e.printStackTrace();
       		};	
   	}
   }
   /**
    * Writes the current process name plus 9212 into /sdcard/pid_9212.txt, but only below API 28
    * and only if that file exists.
    */
   public void savePidRecord() {
   	// Application.getProcessName exists only from API 28 (P), so this check keeps older devices
   	// from calling it; on this branch the returned name is not stored and no file is written.
   	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
  		Application.getProcessName();
    	}else{
   	 	try {
           			// Below API 28 the name comes from the kernel's per-process cmdline file,
           			// located through this process's pid.
           			int pid = android.os.Process.myPid();
           			// cmdline separates arguments with NUL bytes rather than newlines, so readLine
           			// returns everything up to end of file, NULs included.
           			BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
           			String processName = reader.readLine();
           			reader.close();
           			File file = new File("/sdcard/pid_9212.txt");
   				// As in the display methods, no file is created here, and write failures are
   				// printed and swallowed.
   				if (file.exists() == true) {
           				try {
               					FileWriter writer = new FileWriter(file);
               					writer.append(processName + "9212");
               					writer.close();
           				} catch (IOException e) {
           					e.printStackTrace();
           				};
   			}
       		}catch (IOException e) {
           			// This outer catch covers opening or reading cmdline, since the
           			// FileNotFoundException that FileReader throws is an IOException.
           			e.printStackTrace();
       		}
       	}
   }
   /**
    * Same as savePidRecord, targeting pid_5415.txt with suffix 5415.
    */
   public void savePidRecordAlt() {
   	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
  		Application.getProcessName();
    	}else{
   	 	try {
           			int pid = android.os.Process.myPid();
           			BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
           			String processName = reader.readLine();
           			reader.close();
           			File file = new File("/sdcard/pid_5415.txt");
   				if (file.exists() == true) {
           				try {
               					FileWriter writer = new FileWriter(file);
               					writer.append(processName + "5415");
               					writer.close();
           				} catch (IOException e) {
           					e.printStackTrace();
           				};
   			}
       		}catch (IOException e) {
           			e.printStackTrace();
       		}
       	}
   }

   /**
    * Builds a fixed duration text from literals and writes it, with suffix 6033, to birth_6033 if
    * that file exists.
    */
   public void saveUptimeText() {
   	int minutes = 40;
  	int hours = 1;
  	int seconds = 33;
  	String hourUnit = "小时";
  	String minuteUnit = "分";
  	String secondUnit = "秒";
   	// Concatenation gives 1小时40分33秒, and the write below then stores 1小时40分33秒6033.
   	String s = "" +hours+hourUnit+minutes+minuteUnit+seconds+secondUnit;
   	String uptime = s;
   	// A relative path such as birth_6033 is resolved against the process's current working
   	// directory, not against /sdcard.
   	File file = new File("birth_6033");
   	if(file.exists() == true){
   		try {
   			FileWriter writer = new FileWriter(file);
   			writer.append(uptime+"6033");
   			writer.close();
   		} catch (IOException e) {
   			e.printStackTrace();
   		};
   	}
   }
   /**
    * Same as savePidRecord for pid_1307.txt and suffix 1307.
    */
   public void savePidCmdline() {
   	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
  		Application.getProcessName();
    	}else{
   	 	try {
           			int pid = android.os.Process.myPid();
           			BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
           			String processName = reader.readLine();
           			reader.close();
           			File file = new File("/sdcard/pid_1307.txt");
   				if (file.exists() == true) {
           				try {
               					FileWriter writer = new FileWriter(file);
               					writer.append(processName + "1307");
               					writer.close();
           				} catch (IOException e) {
           					e.printStackTrace();
           				};
   			}
       		}catch (IOException e) {
           			e.printStackTrace();
       		}
       	}
   }
   /**
    * Same as savePidRecord for pid_7498.txt and suffix 7498.
    */
   public void savePidLog() {
   	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
  		Application.getProcessName();
    	}else{
   	 	try {
           			int pid = android.os.Process.myPid();
           			BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
           			String processName = reader.readLine();
           			reader.close();
           			File file = new File("/sdcard/pid_7498.txt");
   				if (file.exists() == true) {
           				try {
               					FileWriter writer = new FileWriter(file);
               					writer.append(processName + "7498");
               					writer.close();
           				} catch (IOException e) {
           					e.printStackTrace();
           				};
   			}
       		}catch (IOException e) {
           			e.printStackTrace();
       		}
       	}
   }
   /**
    * Same as savePidRecord for pid_2829.txt and suffix 2829.
    */
   public void savePidLogAlt() {
   	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
  		Application.getProcessName();
    	}else{
   	 	try {
           			int pid = android.os.Process.myPid();
           			BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
           			String processName = reader.readLine();
           			reader.close();
           			File file = new File("/sdcard/pid_2829.txt");
   				if (file.exists() == true) {
           				try {
               					FileWriter writer = new FileWriter(file);
               					writer.append(processName + "2829");
               					writer.close();
           				} catch (IOException e) {
           					e.printStackTrace();
           				};
   			}
       		}catch (IOException e) {
           			e.printStackTrace();
       		}
       	}
   }
   /**
    * Minutes and seconds only: writes 4分3秒243 to the relative file birth_243 when it exists.
    */
   public void saveBirthUptime() {
   	int seconds = 3;
  	int minutes = 4;
   	String s = "" +minutes+"分"+seconds+"秒";
   	String uptime = s;
   	File file = new File("birth_243");
   	if(file.exists() == true){
   		try {
   			FileWriter writer = new FileWriter(file);
   			writer.append(uptime+"243");
   			writer.close();
   		} catch (IOException e) {
   			e.printStackTrace();
   		};
   	}
   }
   /**
    * Subtracts 2602 from the current year, appends -01-01, and writes that plus 2602 to the
    * relative file birth, returning early when the file is missing.
    */
   public void saveBirthYearRange() {
   	// In SimpleDateFormat the pattern yyyy is the calendar year; an offset larger than that
   	// year makes the number negative, so the text starts with a minus sign.
   	String birthDate = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2602) + "-01-01";
   	File file = new File("birth");
   	// This returns early instead of nesting the write, but the rule is the same: the file must
   	// already exist.
   	if(file.exists() == false){
   		return;	
   	}
   	try {
   			// Every year method rewrites this same birth file from empty, so whichever method ran
   			// last decides its content.
   			FileWriter writer = new FileWriter(file);
   			writer.append(birthDate+"2602");
   			writer.close();
   	} catch (IOException e) {
   		e.printStackTrace();
   	};
   }
   /**
    * Same as saveBirthYearRange with offset and suffix 4241.
    */
   public void saveBirthYearDelta() {
   	String birthDate = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4241) + "-01-01";
   	File file = new File("birth");
   	if(file.exists() == false){
   		return;	
   	}
   	try {
   			FileWriter writer = new FileWriter(file);
   			writer.append(birthDate+"4241");
   			writer.close();
   	} catch (IOException e) {
   		e.printStackTrace();
   	};
   }
   /**
    * Same as saveBirthYearRange with offset and suffix 6069.
    */
   public void saveBirthYearDate() {
   	String birthDate = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6069) + "-01-01";
   	File file = new File("birth");
   	if(file.exists() == false){
   		return;	
   	}
   	try {
   			FileWriter writer = new FileWriter(file);
   			writer.append(birthDate+"6069");
   			writer.close();
   	} catch (IOException e) {
   		e.printStackTrace();
   	};
   }
   /**
    * Same as saveBirthYearRange with offset and suffix 2502.
    */
   public void saveBirthDateString() {
   	String birthDate = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2502) + "-01-01";
   	File file = new File("birth");
   	if(file.exists() == false){
   		return;	
   	}
   	try {
   			FileWriter writer = new FileWriter(file);
   			writer.append(birthDate+"2502");
   			writer.close();
   	} catch (IOException e) {
   		e.printStackTrace();
   	};
   }
   /**
    * Same as saveBirthYearRange with offset and suffix 2963.
    */
   public void saveBirthOffsetLabel() {
   	String birthDate = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2963) + "-01-01";
   	File file = new File("birth");
   	if(file.exists() == false){
   		return;	
   	}
   	try {
   			FileWriter writer = new FileWriter(file);
   			writer.append(birthDate+"2963");
   			writer.close();
   	} catch (IOException e) {
   		e.printStackTrace();
   	};
   }
   /**
    * Same as saveBirthYearRange with offset and suffix 6702.
    */
   public void saveBirthYearSpan() {
   	String birthDate = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6702) + "-01-01";
   	File file = new File("birth");
   	if(file.exists() == false){
   		return;	
   	}
   	try {
   			FileWriter writer = new FileWriter(file);
   			writer.append(birthDate+"6702");
   			writer.close();
   	} catch (IOException e) {
   		e.printStackTrace();
   	};
   }
   /**
    * With the small offset 233 the year stays positive, giving (year minus 233)-01-01 followed by
    * 233.
    */
   public void saveBirthYearShortOffset() {
   	String birthDate = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 233) + "-01-01";
   	File file = new File("birth");
   	if(file.exists() == false){
   		return;	
   	}
   	try {
   			FileWriter writer = new FileWriter(file);
   			writer.append(birthDate+"233");
   			writer.close();
   	} catch (IOException e) {
   		e.printStackTrace();
   	};
   }
}
