/*
 * Activity whose onCreate only sets a layout, plus standalone public methods that each derive one
 * value and hand it to a FileWriter, but only when the target file already exists. There are four
 * kinds of value: the process name, a fixed hours-minutes-seconds text, a January-first date
 * counted back from the current year, and the screen width in inches. No fields are shared, so the
 * methods can run in any order. Each method computes its input afresh and appends the number from
 * its own name as a text suffix. All birth-date methods open the same relative file, birth, so
 * each later call truncates what an earlier one left.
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

public class Hostname5Activity extends Activity {

	/**
	 * Gets the process name in one of two ways. Only on the pre-P branch does it pass the name,
	 * with suffix 8956, to /sdcard/pid_8956.txt. Nothing is returned, so the name reaches callers
	 * only through that file.
	 */
	public void writeCmdlinePidFile8956() {
		// 应用进程的名称，即应用包名
		String runningAppPkgName = null;

		// Application.getProcessName is a static call added in API 28, so older releases fall back
		// to procfs; this branch fetches the name but writes no file.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			runningAppPkgName = Application.getProcessName();
		} else {
			try {
				int pid = android.os.Process.myPid();
				// readLine stops only at line breaks, not at the NUL bytes that separate cmdline
				// arguments, so they all arrive as one string. An empty cmdline gives null, which
				// concatenates to null8956.
				BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
				runningAppPkgName = br.readLine();
				br.close();
				// The file is never created here; when it is missing, the name is read and
				// dropped.
				File file = new File("/sdcard/pid_8956.txt");
				if (file.exists()) {
					FileWriter fw = null;
					try {
						// Opening without the append flag truncates the file first, so the
						// following append starts from empty contents rather than adding to
						// earlier text.
						fw = new FileWriter(file);
						fw.append(runningAppPkgName + "8956");
						fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				// An unreadable cmdline surfaces here as FileNotFoundException, before any output
				// file is checked, so nothing is written.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes a constant duration text, not a measured one, with suffix 4631 into birth_4631 when
	 * that file exists.
	 */
	public void writeUptimeBirth4631() {
		// Left-to-right concatenation from a String turns each int into its decimal text, giving
		// 1小时17分11秒.
		String uptimeStr = String.valueOf(1) + "小时" + 17 + "分" + 11 + "秒";
		// A relative path resolves against the process working directory, not against the app's
		// files directory.
		File file = new File("birth_4631");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(uptimeStr + "4631");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds a date string for January 1st of the current year minus 5500 and writes it, with
	 * suffix 5500, into the shared birth file.
	 */
	public void writeBirthDate5500() {
		String year = new SimpleDateFormat("yyyy").format(new Date());
		// For a formatted year of 6000 this gives 500, so str is 500-01-01 and the writer receives
		// 500-01-015500, with no separator.
		int prevYear = Integer.valueOf(year) - 5500;
		String str = prevYear + "-01-01";
		// Every writeBirthDate method targets this same file, so whichever runs later truncates
		// what an earlier one wrote.
		File file = new File("birth");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(str + "5500");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same steps as writeBirthDate5500, with an offset and suffix of 1572.
	 */
	public void writeBirthDate1572() {
		String year = new SimpleDateFormat("yyyy").format(new Date());
		int prevYear = Integer.valueOf(year) - 1572;
		String str = prevYear + "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(str + "1572");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same two-branch lookup, but the pre-P branch targets /sdcard/pid_622.txt and appends 622.
	 */
	public void writeCmdlinePidFile622() {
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
				File file = new File("/sdcard/pid_622.txt");
				if (file.exists()) {
					FileWriter fw = null;
					try {
						fw = new FileWriter(file);
						fw.append(runningAppPkgName + "622");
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
	 * Any formatted year below 6458 gives a negative number, so str starts with a minus sign; year
	 * 6000 yields -458-01-01.
	 */
	public void writeBirthDate6458() {
		String year = new SimpleDateFormat("yyyy").format(new Date());
		int prevYear = Integer.valueOf(year) - 6458;
		String str = prevYear + "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(str + "6458");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeUptimeBirth4060() {
		// Fields are not zero-padded, so the text is 1小时7分40秒.
		String uptimeStr = String.valueOf(1) + "小时" + 7 + "分" + 40 + "秒";
		File file = new File("birth_4060");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(uptimeStr + "4060");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Pre-P only: writes the process name plus 3798 to /sdcard/pid_3798.txt if that file is
	 * present.
	 */
	public void writeCmdlinePidFile3798() {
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
				File file = new File("/sdcard/pid_3798.txt");
				if (file.exists()) {
					FileWriter fw = null;
					try {
						fw = new FileWriter(file);
						fw.append(runningAppPkgName + "3798");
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
	 * Offset and suffix 5060, written into the shared birth file.
	 */
	public void writeBirthDate5060() {
		String year = new SimpleDateFormat("yyyy").format(new Date());
		int prevYear = Integer.valueOf(year) - 5060;
		String str = prevYear + "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(str + "5060");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Offset and suffix 6978; nothing is written when birth is absent.
	 */
	public void writeBirthDate6978() {
		String year = new SimpleDateFormat("yyyy").format(new Date());
		int prevYear = Integer.valueOf(year) - 6978;
		String str = prevYear + "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(str + "6978");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeUptimeBirth594() {
		// There is no hours field, so the text is just 9分54秒, followed by suffix 594.
		String uptimeStr = String.valueOf(9) + "分" + 54 + "秒";
		File file = new File("birth_594");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(uptimeStr + "594");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The pre-P branch writes the name plus 6992 to /sdcard/pid_6992.txt; from P on, the name is
	 * only held in a local.
	 */
	public void writeCmdlinePidFile6992() {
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
				File file = new File("/sdcard/pid_6992.txt");
				if (file.exists()) {
					FileWriter fw = null;
					try {
						fw = new FileWriter(file);
						fw.append(runningAppPkgName + "6992");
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
	 * Suffix and file number 8413; an IOException from either stage is printed, not passed to the
	 * caller.
	 */
	public void writeCmdlinePidFile8413() {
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
				File file = new File("/sdcard/pid_8413.txt");
				if (file.exists()) {
					FileWriter fw = null;
					try {
						fw = new FileWriter(file);
						fw.append(runningAppPkgName + "8413");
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
	 * Computes the screen width in inches and writes it with suffix 4590 to /sdcard/prefs_4590.pf
	 * when that file exists.
	 */
	public void writeScreenWidthPrefs4590() {
		// Resources.getSystem reports the metrics of the system resources rather than this
		// activity's own configuration.
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		// widthPixels is an int but xdpi a float, so the division keeps the fraction: 1080 pixels
		// at 400 dpi gives 2.7, passed on as 2.74590.
		float size = dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_4590.pf");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(size + "4590");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Offset and suffix 9301, into the shared birth file.
	 */
	public void writeBirthDate9301() {
		String year = new SimpleDateFormat("yyyy").format(new Date());
		int prevYear = Integer.valueOf(year) - 9301;
		String str = prevYear + "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(str + "9301");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Offset and suffix 3353; the year is read from the clock at call time.
	 */
	public void writeBirthDate3353() {
		String year = new SimpleDateFormat("yyyy").format(new Date());
		int prevYear = Integer.valueOf(year) - 3353;
		String str = prevYear + "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(str + "3353");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Width-in-inches variant writing to /sdcard/prefs_781.pf with suffix 781.
	 */
	public void writeScreenWidthPrefs781() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float size = dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_781.pf");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(size + "781");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Width-in-inches variant writing to /sdcard/prefs_892.pf with suffix 892.
	 */
	public void writeScreenWidthPrefs892() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		float size = dm.widthPixels / dm.xdpi;
		File file = new File("/sdcard/prefs_892.pf");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(size + "892");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Offset and suffix 6087, into the shared birth file.
	 */
	public void writeBirthDate6087() {
		String year = new SimpleDateFormat("yyyy").format(new Date());
		int prevYear = Integer.valueOf(year) - 6087;
		String str = prevYear + "-01-01";
		File file = new File("birth");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(str + "6087");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void writeUptimeBirth9819() {
		// Produces 2小时43分39秒; the file name birth_9819 carries the same number as the suffix.
		String uptimeStr = String.valueOf(2) + "小时" + 43 + "分" + 39 + "秒";
		File file = new File("birth_9819");
		if (file.exists()) {
			FileWriter fw = null;
			try {
				fw = new FileWriter(file);
				fw.append(uptimeStr + "9819");
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Creating this activity only sets the content view and touches no file.
		setContentView(LayoutIds.set);
	}
}
