/*
 * Collects the process name, a screen-width ratio, a derived year or a fixed elapsed-time text,
 * and writes each into a file that must already exist, adding a numeric suffix per method. The
 * methods are independent public entry points with no fields or shared state, so calls can come in
 * any order or repeat. Two of them target the same prefs_4672.pf path and write identical text,
 * and several year writers share the relative file "birth", so the last call wins. IOException is
 * caught and printed inside each method. onCreate only sets the layout.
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
 * Declares no fields; callers invoke its public writer methods directly.
 */
public class Endpoint18Activity extends Activity {
	/**
	 * Only below API 28, reads the process name from /proc/<pid>/cmdline and writes it plus "1025"
	 * into /sdcard/pid_1025.txt if that file exists.
	 */
	public void writeProcessIdFile1025() {
		// From API 28, Application.getProcessName() supplies the name and no file is opened.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
			String processName = null;
			processName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader processReader = null;
				// For a pid of 4321 the path is /proc/4321/cmdline; only its first line is kept.
				processReader = new BufferedReader(new FileReader("/proc/"+ pid + "/cmdline"));
				String processName = null;
				processName = processReader.readLine();
				processReader.close();
				// The exists check means the method never creates the pid file.
				File f=new File("/sdcard/pid_1025.txt");
				if(f.exists()) {
					FileWriter writer = null;
					try {
						// Opening without the append flag truncates the file, so a repeat call
						// leaves one copy of the text, not two.
						writer = new FileWriter(f);
						writer.append(processName + "1025");
						writer.close();
					} catch(IOException e) {
						e.printStackTrace();
					}
				}
			} catch(IOException e) {
				// An unreadable cmdline lands here and is printed, and the method returns
				// normally.
				e.printStackTrace();
			}
		}
	}
	/**
	 * Subtracts 9903 from the formatted current year and writes the January-first date with the
	 * suffix "9903" into the relative file "birth".
	 */
	public void writeBirthYearFile9903() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String preTenYear = sdf.format(new Date());
		// For a year of 3000: 3000 - 9903 = -6903, so the written text is "-6903-01-019903".
		preTenYear =""+ (Integer.valueOf(preTenYear) - (9903));
		String date = preTenYear + "-01-01";
		// Resolves against the working directory and is shared with writeBirthYearFile9228, 2302
		// and 1671.
		File f=new File("birth");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(date + "9903");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Divides width pixels by horizontal dpi to get the width in inches and writes it plus "4449"
	 * to /sdcard/prefs_4449.pf if that file exists.
	 */
	public void writeScreenDensityFile4449() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		// The int-by-float division keeps the fraction: 720 / 320.0 = 2.25, written as "2.254449".
		float value=dm.widthPixels/dm.xdpi;
		File f=new File("/sdcard/prefs_4449.pf");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(value + "4449");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Performs the same width-in-inches write into /sdcard/prefs_7407.pf with the suffix "7407".
	 */
	public void writeScreenDensityFile7407() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float value=dm.widthPixels/dm.xdpi;
		File f=new File("/sdcard/prefs_7407.pf");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(value + "7407");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Writes the fixed text "2小时35分27秒9327" into the relative file birth_9327, but only if that
	 * file exists.
	 */
	public void writeBirthTimeFile9327() {
		String createTime = 2 + "小时" + 35 + "分" + 27 + "秒";
		File f=new File("birth_9327");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(createTime + "9327");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Repeats the process-name steps for /sdcard/pid_2312.txt with the suffix "2312".
	 */
	public void writeProcessIdFile2312() {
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
				File f=new File("/sdcard/pid_2312.txt");
				if(f.exists()) {
					FileWriter writer = null;
					try {
						writer = new FileWriter(f);
						writer.append(processName + "2312");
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
	 * Repeats the process-name steps for /sdcard/pid_3171.txt with the suffix "3171".
	 */
	public void writeProcessIdFile3171() {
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
				File f=new File("/sdcard/pid_3171.txt");
				if(f.exists()) {
					FileWriter writer = null;
					try {
						writer = new FileWriter(f);
						writer.append(processName + "3171");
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
	 * Performs the width-in-inches write with a three-digit suffix: 2.25 becomes "2.25152" in
	 * /sdcard/prefs_152.pf.
	 */
	public void writeScreenDensityFile152() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float value=dm.widthPixels/dm.xdpi;
		File f=new File("/sdcard/prefs_152.pf");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(value + "152");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Targets the same /sdcard/prefs_4672.pf as writeScreenDensityFile4672 and writes identical
	 * text, so calling either one gives the same file content.
	 */
	public void writeScreenDensityFile4672b() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float value=dm.widthPixels/dm.xdpi;
		File f=new File("/sdcard/prefs_4672.pf");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(value + "4672");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Repeats the process-name steps for /sdcard/pid_5101.txt with the suffix "5101".
	 */
	public void writeProcessIdFile5101() {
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
				File f=new File("/sdcard/pid_5101.txt");
				if(f.exists()) {
					FileWriter writer = null;
					try {
						writer = new FileWriter(f);
						writer.append(processName + "5101");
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
	 * Has no hours part, so the written text is "57分5秒3425", and only into an existing birth_3425.
	 */
	public void writeBirthTimeFile3425() {
		String createTime = 57 + "分" + 5 + "秒";
		File f=new File("birth_3425");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(createTime + "3425");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Repeats the process-name steps for /sdcard/pid_2216.txt with the suffix "2216".
	 */
	public void writeProcessIdFile2216() {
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
				File f=new File("/sdcard/pid_2216.txt");
				if(f.exists()) {
					FileWriter writer = null;
					try {
						writer = new FileWriter(f);
						writer.append(processName + "2216");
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
	 * Applies offset 9228 to the current year, so a year of 3000 yields "-6228-01-019228" in the
	 * shared "birth" file.
	 */
	public void writeBirthYearFile9228() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String preTenYear = sdf.format(new Date());
		preTenYear =""+ (Integer.valueOf(preTenYear) - (9228));
		String date = preTenYear + "-01-01";
		File f=new File("birth");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(date + "9228");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Writes the width ratio plus "4672" to /sdcard/prefs_4672.pf, duplicating
	 * writeScreenDensityFile4672b.
	 */
	public void writeScreenDensityFile4672() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float value=dm.widthPixels/dm.xdpi;
		File f=new File("/sdcard/prefs_4672.pf");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(value + "4672");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Repeats the process-name steps for /sdcard/pid_7877.txt with the suffix "7877".
	 */
	public void writeProcessIdFile7877() {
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
				File f=new File("/sdcard/pid_7877.txt");
				if(f.exists()) {
					FileWriter writer = null;
					try {
						writer = new FileWriter(f);
						writer.append(processName + "7877");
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
	 * Applies offset 2302, so a year of 3000 gives 698, and the written text is "698-01-012302"
	 * with no zero padding.
	 */
	public void writeBirthYearFile2302() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String preTenYear = sdf.format(new Date());
		preTenYear =""+ (Integer.valueOf(preTenYear) - (2302));
		String date = preTenYear + "-01-01";
		File f=new File("birth");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(date + "2302");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Repeats the process-name steps with a three-digit suffix, writing the name plus "515" into
	 * /sdcard/pid_515.txt.
	 */
	public void writeProcessIdFile515() {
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
				File f=new File("/sdcard/pid_515.txt");
				if(f.exists()) {
					FileWriter writer = null;
					try {
						writer = new FileWriter(f);
						writer.append(processName + "515");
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
	 * Writes "2小时3分11秒7391" into birth_7391 if it exists; the minute value is not zero-padded.
	 */
	public void writeBirthTimeFile7391() {
		String createTime = 2 + "小时" + 3 + "分" + 11 + "秒";
		File f=new File("birth_7391");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(createTime + "7391");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Applies offset 1671, so a year of 3000 writes "1329-01-011671" into the shared "birth" file.
	 */
	public void writeBirthYearFile1671() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String preTenYear = sdf.format(new Date());
		preTenYear =""+ (Integer.valueOf(preTenYear) - (1671));
		String date = preTenYear + "-01-01";
		File f=new File("birth");
		if(f.exists()) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(f);
				writer.append(date + "1671");
				writer.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Repeats the process-name steps for /sdcard/pid_729.txt with the suffix "729".
	 */
	public void writeProcessIdFile729() {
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
				File f=new File("/sdcard/pid_729.txt");
				if(f.exists()) {
					FileWriter writer = null;
					try {
						writer = new FileWriter(f);
						writer.append(processName + "729");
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
		// The framework requires the super call; skipping it makes the activity fail when onCreate
		// returns.
		super.onCreate(savedInstanceState);
		// Sets LayoutIds.sdh as the content view; creating the activity triggers none of the
		// writer methods.
		setContentView(LayoutIds.sdh);
	}
}
