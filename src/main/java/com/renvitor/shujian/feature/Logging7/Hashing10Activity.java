/*
 * Displays its layout on creation and exposes public methods that each write one derived value
 * into one fixed file, skipping the write when that file does not exist. Values come from system
 * display metrics (width in inches), from the process name in /proc on devices below API 28, from
 * literal hour, minute and second counts joined with Chinese unit words, or from the current year
 * minus a constant. Each text is followed by a number that, for most methods, also appears in the
 * file name or in the subtraction. No fields exist, so the methods are independent, except that
 * all the year methods rewrite the same birth file.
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

public class Hashing10Activity extends Activity {
    /**
     * The superclass must initialize the Activity before setContentView inflates the layout named
     * in LayoutIds.
     */
    @Override
   public void onCreate(Bundle arg) {
       super.onCreate(arg);
       setContentView(LayoutIds.activity_hashing10);
   }
   /**
    * Writes the width in inches from system metrics into /sdcard/prefs_639.pf when present; for
    * example 720 pixels at an xdpi of 320 gives 2.25, stored as 2.25639.
    */
   public void saveDisplayRatio() {
   	DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   	// The int pixel count is divided by the float xdpi in floating point, so an xdpi of 0 yields
   	// Infinity rather than an exception.
   	float dpi = ((float)displayMetrics.widthPixels)/displayMetrics.xdpi;
   	File file = new File("/sdcard/prefs_639.pf");
   	// Only a file that already exists is written; none is ever created here.
   	if (file.exists() == true) {
   		try {
       			// Opening without the append flag empties the file first, so after this call it
       			// holds only the new text.
       			FileWriter writer = new FileWriter(file);
       			writer.append(dpi + "639");
       			writer.close();
       		} catch (IOException e) {
       			// An IOException is printed and swallowed, so the method returns normally either
       			// way.
       			e.printStackTrace();
       		};	
   	}
   }
   /**
    * Subtracts 8238 from the current year, adds -01-01, and writes that plus 8238 to the relative
    * file birth; an offset above the year makes the text begin with a minus sign.
    */
   public void saveBirthYearOffsetA() {
   	// yyyy in SimpleDateFormat is the calendar year.
   	String birthDate = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8238) + "-01-01";
   	File file = new File("birth");
   	// When birth is absent the method returns without writing anything.
   	if(file.exists() == false){
   		return;	
   	}
   	try {
   			// All year methods truncate this same file, so only the last call's text remains.
   			FileWriter writer = new FileWriter(file);
   			writer.append(birthDate+"8238");
   			writer.close();
   	} catch (IOException e) {
   		e.printStackTrace();
   	};
   }
   /**
    * Same as saveBirthYearOffsetA with offset and suffix 6337.
    */
   public void saveBirthYearOffsetD() {
   	String birthDate = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6337) + "-01-01";
   	File file = new File("birth");
   	if(file.exists() == false){
   		return;	
   	}
   	try {
   			FileWriter writer = new FileWriter(file);
   			writer.append(birthDate+"6337");
   			writer.close();
   	} catch (IOException e) {
   		e.printStackTrace();
   	};
   }
   /**
    * Same width-in-inches write, to prefs_1996.pf with suffix 1996.
    */
   public void saveDisplayScale() {
   	DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   	float dpi = ((float)displayMetrics.widthPixels)/displayMetrics.xdpi;
   	File file = new File("/sdcard/prefs_1996.pf");
   	if (file.exists() == true) {
   		try {
       			FileWriter writer = new FileWriter(file);
       			writer.append(dpi + "1996");
       			writer.close();
       		} catch (IOException e) {
       			e.printStackTrace();
       		};	
   	}
   }
   /**
    * Writes the process name plus 7088 into /sdcard/pid_7088.txt, but only below API 28 and only
    * if the file exists.
    */
   public void savePidLog() {
   	// Application.getProcessName is available only from API 28 (P); on that branch its result is
   	// not kept and nothing is written.
   	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
  		Application.getProcessName();
    	}else{
   	 	try {
           			int pid = android.os.Process.myPid();
           			// cmdline holds NUL-separated arguments with no newline, so readLine returns
           			// the whole content, NULs included.
           			BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
           			String processName = reader.readLine();
           			reader.close();
           			File file = new File("/sdcard/pid_7088.txt");
   				if (file.exists() == true) {
           				try {
               					FileWriter writer = new FileWriter(file);
               					writer.append(processName + "7088");
               					writer.close();
           				} catch (IOException e) {
           					e.printStackTrace();
           				};
   			}
       		}catch (IOException e) {
           			// Also catches failures to open or read cmdline, since FileNotFoundException
           			// is an IOException.
           			e.printStackTrace();
       		}
       	}
   }
   /**
    * Offset 1403 keeps the year positive, so the text is (year minus 1403)-01-01 followed by 1403.
    */
   public void saveBirthYearOffsetE() {
   	String birthDate = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1403) + "-01-01";
   	File file = new File("birth");
   	if(file.exists() == false){
   		return;	
   	}
   	try {
   			FileWriter writer = new FileWriter(file);
   			writer.append(birthDate+"1403");
   			writer.close();
   	} catch (IOException e) {
   		e.printStackTrace();
   	};
   }
   /**
    * Same as savePidLog for pid_8083.txt and suffix 8083.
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
           			File file = new File("/sdcard/pid_8083.txt");
   				if (file.exists() == true) {
           				try {
               					FileWriter writer = new FileWriter(file);
               					writer.append(processName + "8083");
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
    * Same as savePidLog for pid_9554.txt and suffix 9554.
    */
   public void savePidLogB() {
   	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
  		Application.getProcessName();
    	}else{
   	 	try {
           			int pid = android.os.Process.myPid();
           			BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
           			String processName = reader.readLine();
           			reader.close();
           			File file = new File("/sdcard/pid_9554.txt");
   				if (file.exists() == true) {
           				try {
               					FileWriter writer = new FileWriter(file);
               					writer.append(processName + "9554");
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
    * Writes 37分40秒2260 to birth_2260, a path resolved against the process's working directory,
    * only if that file exists.
    */
   public void saveBirthUptime() {
   	int seconds = 40;
  	int minutes = 37;
   	String s = "" +minutes+"分"+seconds+"秒";
   	String uptime = s;
   	File file = new File("birth_2260");
   	if(file.exists() == true){
   		try {
   			FileWriter writer = new FileWriter(file);
   			writer.append(uptime+"2260");
   			writer.close();
   		} catch (IOException e) {
   			e.printStackTrace();
   		};
   	}
   }
   /**
    * Same as saveBirthYearOffsetA with offset and suffix 9913.
    */
   public void saveBirthYearOffsetF() {
   	String birthDate = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9913) + "-01-01";
   	File file = new File("birth");
   	if(file.exists() == false){
   		return;	
   	}
   	try {
   			FileWriter writer = new FileWriter(file);
   			writer.append(birthDate+"9913");
   			writer.close();
   	} catch (IOException e) {
   		e.printStackTrace();
   	};
   }
   /**
    * Same width write to prefs_3516.pf; 2.25 inches becomes 2.253516.
    */
   public void saveDisplayScaleAlt() {
   	DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   	float dpi = ((float)displayMetrics.widthPixels)/displayMetrics.xdpi;
   	File file = new File("/sdcard/prefs_3516.pf");
   	if (file.exists() == true) {
   		try {
       			FileWriter writer = new FileWriter(file);
       			writer.append(dpi + "3516");
       			writer.close();
       		} catch (IOException e) {
       			e.printStackTrace();
       		};	
   	}
   }
   /**
    * Same width write to prefs_6578.pf with suffix 6578.
    */
   public void saveDisplayScaleB() {
   	DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   	float dpi = ((float)displayMetrics.widthPixels)/displayMetrics.xdpi;
   	File file = new File("/sdcard/prefs_6578.pf");
   	if (file.exists() == true) {
   		try {
       			FileWriter writer = new FileWriter(file);
       			writer.append(dpi + "6578");
       			writer.close();
       		} catch (IOException e) {
       			e.printStackTrace();
       		};	
   	}
   }
   /**
    * Same width write to prefs_7443.pf with suffix 7443.
    */
   public void saveDisplayWidthReport() {
   	DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   	float dpi = ((float)displayMetrics.widthPixels)/displayMetrics.xdpi;
   	File file = new File("/sdcard/prefs_7443.pf");
   	if (file.exists() == true) {
   		try {
       			FileWriter writer = new FileWriter(file);
       			writer.append(dpi + "7443");
       			writer.close();
       		} catch (IOException e) {
       			e.printStackTrace();
       		};	
   	}
   }
   /**
    * Offset 899 leaves a positive year, giving (year minus 899)-01-01 followed by 899.
    */
   public void saveBirthYearOffsetB() {
   	String birthDate = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 899) + "-01-01";
   	File file = new File("birth");
   	if(file.exists() == false){
   		return;	
   	}
   	try {
   			FileWriter writer = new FileWriter(file);
   			writer.append(birthDate+"899");
   			writer.close();
   	} catch (IOException e) {
   		e.printStackTrace();
   	};
   }
   /**
    * Same as saveBirthYearOffsetA with offset and suffix 5392.
    */
   public void saveBirthYearOffsetC() {
   	String birthDate = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5392) + "-01-01";
   	File file = new File("birth");
   	if(file.exists() == false){
   		return;	
   	}
   	try {
   			FileWriter writer = new FileWriter(file);
   			writer.append(birthDate+"5392");
   			writer.close();
   	} catch (IOException e) {
   		e.printStackTrace();
   	};
   }
   /**
    * Same as savePidLog for pid_2746.txt and suffix 2746.
    */
   public void savePidRecord() {
   	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
  		Application.getProcessName();
    	}else{
   	 	try {
           			int pid = android.os.Process.myPid();
           			BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
           			String processName = reader.readLine();
           			reader.close();
           			File file = new File("/sdcard/pid_2746.txt");
   				if (file.exists() == true) {
           				try {
               					FileWriter writer = new FileWriter(file);
               					writer.append(processName + "2746");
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
    * Same width write to prefs_2505.pf with suffix 2505.
    */
   public void saveDisplayMetricsRecord() {
   	DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
   	float dpi = ((float)displayMetrics.widthPixels)/displayMetrics.xdpi;
   	File file = new File("/sdcard/prefs_2505.pf");
   	if (file.exists() == true) {
   		try {
       			FileWriter writer = new FileWriter(file);
       			writer.append(dpi + "2505");
       			writer.close();
       		} catch (IOException e) {
       			e.printStackTrace();
       		};	
   	}
   }
   /**
    * Joins minutes and seconds with their unit words and writes 22分24秒1344 to birth_1344 when it
    * exists.
    */
   public void saveUptimeSpan() {
   	int seconds = 24;
  	int minutes = 22;
  	String minuteUnit = "分";
  	String secondUnit = "秒";
   	String s = "" +minutes+minuteUnit+seconds+secondUnit;
   	String uptime = s;
   	File file = new File("birth_1344");
   	if(file.exists() == true){
   		try {
   			FileWriter writer = new FileWriter(file);
   			writer.append(uptime+"1344");
   			writer.close();
   		} catch (IOException e) {
   			e.printStackTrace();
   		};
   	}
   }
   /**
    * Hours, minutes and seconds give 1小时40分37秒, stored as 1小时40分37秒6037 in birth_6037 if that file
    * exists.
    */
   public void saveUptimeText() {
   	int minutes = 40;
  	int hours = 1;
  	int seconds = 37;
  	String hourUnit = "小时";
  	String minuteUnit = "分";
  	String secondUnit = "秒";
   	String s = "" +hours+hourUnit+minutes+minuteUnit+seconds+secondUnit;
   	String uptime = s;
   	File file = new File("birth_6037");
   	if(file.exists() == true){
   		try {
   			FileWriter writer = new FileWriter(file);
   			writer.append(uptime+"6037");
   			writer.close();
   		} catch (IOException e) {
   			e.printStackTrace();
   		};
   	}
   }
   /**
    * Produces 1小时29分57秒 and writes 1小时29分57秒5397 to birth_5397 under the same existence rule.
    */
   public void saveUptimeDuration() {
   	int minutes = 29;
  	int hours = 1;
  	int seconds = 57;
  	String hourUnit = "小时";
  	String minuteUnit = "分";
  	String secondUnit = "秒";
   	String s = "" +hours+hourUnit+minutes+minuteUnit+seconds+secondUnit;
   	String uptime = s;
   	File file = new File("birth_5397");
   	if(file.exists() == true){
   		try {
   			FileWriter writer = new FileWriter(file);
   			writer.append(uptime+"5397");
   			writer.close();
   		} catch (IOException e) {
   			e.printStackTrace();
   		};
   	}
   }
}
