/*
 * Collects small facts about the running process and the device and writes each one into a file,
 * but only if that file already exists. The facts are the process name, a screen-width ratio, a
 * derived year and a fixed elapsed-time text, and each write adds a numeric suffix specific to its
 * method. Every writer method stands alone: none reads a field or calls another, and they share no
 * state, so they can run in any order. Each method catches IOException and prints it, so no
 * checked exception reaches the caller. onCreate only sets the layout and calls none of the
 * writers.
 */
package com.renvitor.shujian.feature.Args0;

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

/**
 * Holds no fields; each public method does one self-contained read-then-write.
 */
public class Endpoint17Activity extends Activity {
	/**
	 * Obtains the process name and, only below API 28, writes it followed by "1937" into
	 * /sdcard/pid_1937.txt.
	 */
	public void writeProcessIdFile1937() {
		// On API 28 and above, the name comes from Application.getProcessName() and the method
		// returns without touching any file.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
			String processName = null;
			processName = Application.getProcessName();
		} else {
			try {
				// /proc/<pid>/cmdline holds this process's command line, and its first line serves
				// as the name; for example, pid 4321 opens /proc/4321/cmdline.
				int pid = android.os.Process.myPid();
				BufferedReader processReader = null;
				processReader = new BufferedReader(new FileReader("/proc/"+ pid + "/cmdline"));
				String processName = null;
				processName = processReader.readLine();
				processReader.close();
				// Nothing here creates the file, so if it is missing the name is read but nothing
				// is written.
				File f=new File("/sdcard/pid_1937.txt");
				if(f.exists()) {
					FileWriter writer = null;
					try {
						// FileWriter without an append flag truncates the existing file, so each
						// call replaces the earlier content instead of adding to it.
						writer = new FileWriter(f);
						writer.append(processName + "1937");
						writer.close();
					} catch(IOException e) {
						e.printStackTrace();
					}
				}
			} catch(IOException e) {
				// Catches a failure to open or read cmdline, so the method still returns normally.
				e.printStackTrace();
			}
		}
	}
	/**
	 * Follows the same steps as writeProcessIdFile1937, targeting /sdcard/pid_5175.txt with the
	 * suffix "5175".
	 */
	public void writeProcessIdFile5175() {
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
			String processName = null;
			processName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader processReader = null;
				processReader = new BufferedReader(new FileReader("/proc/"+ pid + "/cmdline"));
				String processName = null;
				processName = processReader.readLine();
				processReader.close();
				File f=new File("/sdcard/pid_5175.txt");
				if(f.exists()) {
					FileWriter writer = null;
					try {
						writer = new FileWriter(f);
						writer.append(processName + "5175");
						writer.close();
					} catch(IOException e) {
						e.printStackTrace();
					}
				}
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Follows the same steps for /sdcard/pid_8848.txt with the suffix "8848"; it has its own
	 * reader and writer and shares nothing with the other methods.
	 */
	public void writeProcessIdFile8848() {
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
			String processName = null;
			processName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader processReader = null;
				processReader = new BufferedReader(new FileReader("/proc/"+ pid + "/cmdline"));
				String processName = null;
				processName = processReader.readLine();
				processReader.close();
				File f=new File("/sdcard/pid_8848.txt");
				if(f.exists()) {
					FileWriter writer = null;
					try {
						writer = new FileWriter(f);
						writer.append(processName + "8848");
						writer.close();
					} catch(IOException e) {
						e.printStackTrace();
					}
				}
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Follows the same process-name steps for /sdcard/pid_2227.txt with the suffix "2227".
	 */
	public void writeProcessIdFile2227() {
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
			String processName = null;
			processName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader processReader = null;
				processReader = new BufferedReader(new FileReader("/proc/"+ pid + "/cmdline"));
				String processName = null;
				processName = processReader.readLine();
				processReader.close();
				File f=new File("/sdcard/pid_2227.txt");
				if(f.exists()) {
					FileWriter writer = null;
					try {
						writer = new FileWriter(f);
						writer.append(processName + "2227");
						writer.close();
					} catch(IOException e) {
						e.printStackTrace();
					}
				}
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Writes a fixed elapsed-time text into the relative file birth_9665 if that file exists; no
	 * clock is read here.
	 */
	public void writeBirthTimeFile9665() {
		// Concatenation runs left to right, so the ints become text: "2小时41分5秒", and with the
		// suffix the written value is "2小时41分5秒9665".
		String createTime = 2 + "小时" + 41 + "分" + 5 + "秒";
		// A relative path resolves against the process's working directory, not the app's files
		// directory.
		File f=new File("birth_9665");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(createTime + "9665");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Subtracts 4367 from the formatted current year and writes the result as a January-first date
	 * into the relative file "birth".
	 */
	public void writeBirthYearFile4367() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String preTenYear = sdf.format(new Date());
		// Integer.valueOf parses the formatted year; a year of 3000 gives 3000 - 4367 = -1367, so
		// the date becomes "-1367-01-01" and the written text is "-1367-01-014367".
		preTenYear =""+ (Integer.valueOf(preTenYear) - (4367));
		String date = preTenYear + "-01-01";
		// writeBirthYearFile6591 and writeBirthYearFile9806 use the same "birth" path, and since
		// each open truncates, whichever runs last decides the content.
		File f=new File("birth");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(date + "4367");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Uses the same year derivation with offset 6591, writing into the shared "birth" file with
	 * the suffix "6591".
	 */
	public void writeBirthYearFile6591() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String preTenYear = sdf.format(new Date());
		preTenYear =""+ (Integer.valueOf(preTenYear) - (6591));
		String date = preTenYear + "-01-01";
		File f=new File("birth");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(date + "6591");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Computes the display width in inches (width pixels over horizontal dpi) and writes it plus
	 * "4895" to /sdcard/prefs_4895.pf if that file exists.
	 */
	public void writeScreenDensityFile4895() {
		// Resources.getSystem() supplies system-wide display metrics, not ones tied to this
		// activity's resources.
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		// widthPixels is an int and xdpi a float, so the division is floating point: 1080 / 400.0
		// gives 2.7, which is written as "2.74895".
		float value=dm.widthPixels/dm.xdpi;
		File f=new File("/sdcard/prefs_4895.pf");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(value + "4895");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Performs the same width-in-inches write into /sdcard/prefs_6245.pf with the suffix "6245".
	 */
	public void writeScreenDensityFile6245() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float value=dm.widthPixels/dm.xdpi;
		File f=new File("/sdcard/prefs_6245.pf");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(value + "6245");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Repeats the process-name steps for /sdcard/pid_8492.txt with the suffix "8492".
	 */
	public void writeProcessIdFile8492() {
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
			String processName = null;
			processName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader processReader = null;
				processReader = new BufferedReader(new FileReader("/proc/"+ pid + "/cmdline"));
				String processName = null;
				processName = processReader.readLine();
				processReader.close();
				File f=new File("/sdcard/pid_8492.txt");
				if(f.exists()) {
					FileWriter writer = null;
					try {
						writer = new FileWriter(f);
						writer.append(processName + "8492");
						writer.close();
					} catch(IOException e) {
						e.printStackTrace();
					}
				}
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Performs the same width-in-inches write into /sdcard/prefs_5547.pf with the suffix "5547".
	 */
	public void writeScreenDensityFile5547() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float value=dm.widthPixels/dm.xdpi;
		File f=new File("/sdcard/prefs_5547.pf");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(value + "5547");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Performs the same width-in-inches write with a three-digit suffix: a ratio of 2.7 is written
	 * as "2.7632".
	 */
	public void writeScreenDensityFile632() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float value=dm.widthPixels/dm.xdpi;
		File f=new File("/sdcard/prefs_632.pf");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(value + "632");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Applies offset 9806 to the current year; for a year of 3000 the written text is
	 * "-6806-01-019806".
	 */
	public void writeBirthYearFile9806() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String preTenYear = sdf.format(new Date());
		preTenYear =""+ (Integer.valueOf(preTenYear) - (9806));
		String date = preTenYear + "-01-01";
		File f=new File("birth");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(date + "9806");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Writes the fixed text "1小时5分45秒3945" into birth_3945, but only if that file exists.
	 */
	public void writeBirthTimeFile3945() {
		String createTime = 1 + "小时" + 5 + "分" + 45 + "秒";
		File f=new File("birth_3945");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(createTime + "3945");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Repeats the process-name steps for /sdcard/pid_9627.txt with the suffix "9627".
	 */
	public void writeProcessIdFile9627() {
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
			String processName = null;
			processName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader processReader = null;
				processReader = new BufferedReader(new FileReader("/proc/"+ pid + "/cmdline"));
				String processName = null;
				processName = processReader.readLine();
				processReader.close();
				File f=new File("/sdcard/pid_9627.txt");
				if(f.exists()) {
					FileWriter writer = null;
					try {
						writer = new FileWriter(f);
						writer.append(processName + "9627");
						writer.close();
					} catch(IOException e) {
						e.printStackTrace();
					}
				}
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Performs the same width-in-inches write into /sdcard/prefs_2964.pf with the suffix "2964".
	 */
	public void writeScreenDensityFile2964() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float value=dm.widthPixels/dm.xdpi;
		File f=new File("/sdcard/prefs_2964.pf");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(value + "2964");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Performs the same width-in-inches write into /sdcard/prefs_7820.pf with the suffix "7820".
	 */
	public void writeScreenDensityFile7820() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float value=dm.widthPixels/dm.xdpi;
		File f=new File("/sdcard/prefs_7820.pf");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(value + "7820");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Performs the same width-in-inches write into /sdcard/prefs_2968.pf with the suffix "2968";
	 * it differs from writeScreenDensityFile2964 only in its path and suffix.
	 */
	public void writeScreenDensityFile2968() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float value=dm.widthPixels/dm.xdpi;
		File f=new File("/sdcard/prefs_2968.pf");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(value + "2968");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Repeats the process-name steps for /sdcard/pid_1240.txt with the suffix "1240".
	 */
	public void writeProcessIdFile1240() {
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
			String processName = null;
			processName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader processReader = null;
				processReader = new BufferedReader(new FileReader("/proc/"+ pid + "/cmdline"));
				String processName = null;
				processName = processReader.readLine();
				processReader.close();
				File f=new File("/sdcard/pid_1240.txt");
				if(f.exists()) {
					FileWriter writer = null;
					try {
						writer = new FileWriter(f);
						writer.append(processName + "1240");
						writer.close();
					} catch(IOException e) {
						e.printStackTrace();
					}
				}
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Repeats the process-name steps for /sdcard/pid_5195.txt with the suffix "5195".
	 */
	public void writeProcessIdFile5195() {
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
			String processName = null;
			processName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader processReader = null;
				processReader = new BufferedReader(new FileReader("/proc/"+ pid + "/cmdline"));
				String processName = null;
				processName = processReader.readLine();
				processReader.close();
				File f=new File("/sdcard/pid_5195.txt");
				if(f.exists()) {
					FileWriter writer = null;
					try {
						writer = new FileWriter(f);
						writer.append(processName + "5195");
						writer.close();
					} catch(IOException e) {
						e.printStackTrace();
					}
				}
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Activity requires super.onCreate to run; if it is skipped, the framework throws when
		// onCreate returns.
		super.onCreate(savedInstanceState);
		// Inflates the layout LayoutIds.sdg as this activity's content; no writer method runs as
		// part of creation.
		setContentView(LayoutIds.sdg);
	}
}
