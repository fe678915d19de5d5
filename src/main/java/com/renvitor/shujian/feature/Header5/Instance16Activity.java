/*
 * Activity that sets its layout in onCreate and exposes public methods, each deriving one value
 * and passing it to a FileWriter for a file that must already exist. The values are the process
 * name, a constant minutes-seconds text with or without hours, a January-first date counted back
 * from the current year, and the screen width in inches. The methods share no fields, so they can
 * run in any order. Each method appends the number from its own name to its value. All birth-date
 * methods write the same relative birth file, each opening truncating it again.
 */
package com.renvitor.shujian.feature.Header5;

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

public class Instance16Activity extends Activity {

	/**
	 * Fetches the process name and, below API 28, passes it with suffix 1198 to
	 * /sdcard/pid_1198.txt; on API 28 and later no file is opened at all.
	 */
	public void writeCmdlinePidFile1198() {
		// 应用进程的名称，即应用包名
		String runningAppPkgName = null;

		// getProcessName requires API 28; this check keeps older devices off that call and on the
		// procfs read instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			runningAppPkgName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				// myPid selects this process's own procfs entry; readLine splits only at line
				// breaks, not at the NUL bytes that separate cmdline arguments, and returns null
				// for an empty file.
				BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				runningAppPkgName = br.readLine();
				br.close();
				// An absent file means the name is read and discarded; this method never creates
				// the file.
				File file = new File("/sdcard/pid_1198.txt");
				if (file.exists()) {
					FileWriter fw = null;
					try {
						// Constructing FileWriter without the append flag truncates an existing
						// file, so this append starts from empty contents; an IOException here is
						// handled by the inner catch.
						fw = new FileWriter(file);
						fw.append(runningAppPkgName + "1198");
						fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				// Reaching this catch means cmdline could not be opened or read, so no output file
				// is touched.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same lookup; the pre-P output goes to /sdcard/pid_6396.txt with suffix 6396.
	 */
	public void writeCmdlinePidFile6396() {
		// 应用进程的名称，即应用包名
		String runningAppPkgName = null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			runningAppPkgName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				runningAppPkgName = br.readLine();
				br.close();
				File file = new File("/sdcard/pid_6396.txt");
				if (file.exists()) {
					FileWriter fw = null;
					try {
						fw = new FileWriter(file);
						fw.append(runningAppPkgName + "6396");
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

	/**
	 * Same lookup; the pre-P output goes to /sdcard/pid_5455.txt with suffix 5455.
	 */
	public void writeCmdlinePidFile5455() {
		// 应用进程的名称，即应用包名
		String runningAppPkgName = null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			runningAppPkgName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				runningAppPkgName = br.readLine();
				br.close();
				File file = new File("/sdcard/pid_5455.txt");
				if (file.exists()) {
					FileWriter fw = null;
					try {
						fw = new FileWriter(file);
						fw.append(runningAppPkgName + "5455");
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

	/**
	 * Writes a fixed duration text with suffix 9646 to the relative file birth_9646 when that file
	 * exists; the relative path resolves against the working directory.
	 */
	public void writeUptimeBirth9646() {
		// Concatenation starting from a String turns each int into its decimal text, giving
		// 2小时40分46秒.
		String uptimeStr = String.valueOf(2) + "小时" + 40 + "分" + 46 + "秒";
		File file = new File("birth_9646");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(uptimeStr + "9646");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The pre-P branch writes the name plus 2418 to /sdcard/pid_2418.txt.
	 */
	public void writeCmdlinePidFile2418() {
		// 应用进程的名称，即应用包名
		String runningAppPkgName = null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			runningAppPkgName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				runningAppPkgName = br.readLine();
				br.close();
				File file = new File("/sdcard/pid_2418.txt");
				if (file.exists()) {
					FileWriter fw = null;
					try {
						fw = new FileWriter(file);
						fw.append(runningAppPkgName + "2418");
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

	/**
	 * The pre-P branch writes the name plus 2318 to /sdcard/pid_2318.txt; on P and later the
	 * fetched name is only held in a local.
	 */
	public void writeCmdlinePidFile2318() {
		// 应用进程的名称，即应用包名
		String runningAppPkgName = null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			runningAppPkgName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				runningAppPkgName = br.readLine();
				br.close();
				File file = new File("/sdcard/pid_2318.txt");
				if (file.exists()) {
					FileWriter fw = null;
					try {
						fw = new FileWriter(file);
						fw.append(runningAppPkgName + "2318");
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

	/**
	 * Builds January 1st of the current year minus 3793 and writes it, with suffix 3793, into the
	 * shared birth file.
	 */
	public void writeBirthDate3793() {
		String year = new SimpleDateFormat("yyyy").format(new Date());
		// A formatted year of 5000 gives 1207, so the writer is handed 1207-01-013793.
		int prevYear = Integer.valueOf(year) - 3793;
		String str = prevYear + "-01-01";
		// Every writeBirthDate method opens this same file, so a later call replaces what an
		// earlier one wrote.
		File file = new File("birth");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(str + "3793");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same lookup, with the pre-P output going to /sdcard/pid_1288.txt and suffix 1288.
	 */
	public void writeCmdlinePidFile1288() {
		// 应用进程的名称，即应用包名
		String runningAppPkgName = null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			runningAppPkgName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				runningAppPkgName = br.readLine();
				br.close();
				File file = new File("/sdcard/pid_1288.txt");
				if (file.exists()) {
					FileWriter fw = null;
					try {
						fw = new FileWriter(file);
						fw.append(runningAppPkgName + "1288");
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

	/**
	 * Computes the screen width in inches from the system display metrics and writes it with
	 * suffix 9612 to /sdcard/prefs_9612.pf when present.
	 */
	public void writeScreenWidthPrefs9612() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		// The int-by-float division keeps the fraction: 720 pixels at 320 dpi gives 2.25, passed
		// on as 2.259612.
		float size = dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_9612.pf");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(size + "9612");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeUptimeBirth2323() {
		// This text has no hours field: 38分43秒, followed by suffix 2323 into birth_2323.
		String uptimeStr = String.valueOf(38) + "分" + 43 + "秒";
		File file = new File("birth_2323");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(uptimeStr + "2323");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Any formatted year under 6778 yields a negative value, so the date string begins with a
	 * minus sign.
	 */
	public void writeBirthDate6778() {
		String year = new SimpleDateFormat("yyyy").format(new Date());
		int prevYear = Integer.valueOf(year) - 6778;
		String str = prevYear + "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(str + "6778");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes 37分51秒 with suffix 2271 into birth_2271; the minute and second counts are constants,
	 * not read from a clock.
	 */
	public void writeUptimeBirth2271() {
		String uptimeStr = String.valueOf(37) + "分" + 51 + "秒";
		File file = new File("birth_2271");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(uptimeStr + "2271");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes the width in inches with suffix 6893 to /sdcard/prefs_6893.pf.
	 */
	public void writeScreenWidthPrefs6893() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float size = dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_6893.pf");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(size + "6893");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Offset and suffix 5887; the shared birth file is truncated on each successful open.
	 */
	public void writeBirthDate5887() {
		String year = new SimpleDateFormat("yyyy").format(new Date());
		int prevYear = Integer.valueOf(year) - 5887;
		String str = prevYear + "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(str + "5887");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes the width in inches with suffix 7251 to /sdcard/prefs_7251.pf.
	 */
	public void writeScreenWidthPrefs7251() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float size = dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_7251.pf");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(size + "7251");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes the width in inches with suffix 9801 to /sdcard/prefs_9801.pf.
	 */
	public void writeScreenWidthPrefs9801() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float size = dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_9801.pf");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(size + "9801");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same lookup, with the pre-P output going to /sdcard/pid_691.txt and suffix 691.
	 */
	public void writeCmdlinePidFile691() {
		// 应用进程的名称，即应用包名
		String runningAppPkgName = null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			runningAppPkgName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				runningAppPkgName = br.readLine();
				br.close();
				File file = new File("/sdcard/pid_691.txt");
				if (file.exists()) {
					FileWriter fw = null;
					try {
						fw = new FileWriter(file);
						fw.append(runningAppPkgName + "691");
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

	/**
	 * Offset and suffix 6391, into the shared birth file; a missing file means nothing is written.
	 */
	public void writeBirthDate6391() {
		String year = new SimpleDateFormat("yyyy").format(new Date());
		int prevYear = Integer.valueOf(year) - 6391;
		String str = prevYear + "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(str + "6391");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same lookup, with the pre-P output going to /sdcard/pid_8037.txt and suffix 8037.
	 */
	public void writeCmdlinePidFile8037() {
		// 应用进程的名称，即应用包名
		String runningAppPkgName = null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			runningAppPkgName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				runningAppPkgName = br.readLine();
				br.close();
				File file = new File("/sdcard/pid_8037.txt");
				if (file.exists()) {
					FileWriter fw = null;
					try {
						fw = new FileWriter(file);
						fw.append(runningAppPkgName + "8037");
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

	/**
	 * The float's decimal text comes first, so a width of 2.5 is passed on as 2.57285 to
	 * /sdcard/prefs_7285.pf.
	 */
	public void writeScreenWidthPrefs7285() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float size = dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_7285.pf");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(size + "7285");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Creation only inflates LayoutIds.instance16Layout; no file is read or written.
		setContentView(LayoutIds.instance16Layout);
	}
}
